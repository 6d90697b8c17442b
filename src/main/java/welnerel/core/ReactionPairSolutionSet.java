/*
 * A named, described list of reaction-pair path solutions kept in insertion order. toString prints
 * the id, the description and each solution's own text.
 */
package welnerel.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReactionPairSolutionSet implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String id;
	private final String desc;
	/**
	 * Duplicates are kept, because addSolution only appends.
	 */
	private final List<ReactionPairSolution> solutions = new ArrayList<>();

	public ReactionPairSolutionSet(String id, String desc){
		this.id = id;
		this.desc = desc;
	}

	public void addSolution(ReactionPairSolution solution){
		solutions.add(solution);
	}

	@Override
	public String toString(){
		return id + " - " + desc + " " + solutions;
	}
}
