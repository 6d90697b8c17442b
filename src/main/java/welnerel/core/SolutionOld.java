/*
 * Wraps a set of reactions as one serializable solution whose text is just that set's text.
 */
package welnerel.core;

import welnerel.core.components.GenericReaction;

import java.io.Serializable;
import java.util.Set;

@Deprecated
public class SolutionOld implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The caller's set is stored directly.
	 */
	private final Set<GenericReaction> reactions;

	public SolutionOld(Set<GenericReaction> reactions){
		this.reactions = reactions;
	}

	@Override
	public String toString(){
		return reactions.toString();
	}
}
