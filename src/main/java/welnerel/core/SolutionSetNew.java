/*
 * A named list of metabolite-to-reaction solutions that can be appended to or inserted into at a
 * position. It prints as id - desc followed by the list.
 */
package welnerel.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SolutionSetNew implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String id;
	private final String desc;
	private final List<MSolution> solutions;

	public SolutionSetNew(String id, String desc){
		this(id, desc, 10);
	}

	public SolutionSetNew(String id, String desc, int size){
		this.id = id;
		this.desc = desc;
		// size only sets the starting capacity, which is 10 through the two-argument constructor.
		// The list starts empty, so addSolution(k, …) needs 0 <= k <= current count.
		solutions = new ArrayList<>(size);
	}

	public void addSolution(int k, MSolution solution){
		solutions.add(k, solution);
	}

	public void addSolution(MSolution solution){
		solutions.add(solution);
	}

	@Override
	public String toString(){
		return id + " - " + desc + " " + solutions;
	}
}
