/*
 * A named list of reaction-set solutions, appended in order. It prints as id - desc followed by
 * the text of each solution.
 */
package welnerel.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SolutionSetOld implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String id;
	private final String desc;
	private final List<SolutionOld> solutions = new ArrayList<>();

	public SolutionSetOld(String id, String desc){
		this.id = id;
		this.desc = desc;
	}

	public void addSolution(SolutionOld solution){
		solutions.add(solution);
	}

	@Override
	public String toString(){
		return id + " - " + desc + " " + solutions;
	}
}
