/*
 * Holds one path as two parallel lists: the metabolites and the reaction pairs between them, with
 * the head and tail endpoints set on their own. Callers fill the lists through the getters, which
 * hand out the live lists. toString interleaves the two lists so that metabolite i is followed by
 * pair i.
 */
package welnerel.core;

import welnerel.core.components.GenericMetabolite;
import welnerel.core.components.GenericReactionPair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Path from head to tail: compounds joined one after another by reaction pairs
 */
public class ReactionPairSolution implements Serializable {

	private static final long serialVersionUID = 1L;

	private GenericMetabolite head;
	private GenericMetabolite tail;
	private final List<GenericMetabolite> metaboliteSequence = new ArrayList<>();
	private final List<GenericReactionPair> reactionPairSequence = new ArrayList<>();

	public void setHead(GenericMetabolite head){
		this.head = head;
	}

	public void setTail(GenericMetabolite tail){
		this.tail = tail;
	}

	public List<GenericMetabolite> getMetaboliteSequence(){
		return metaboliteSequence;
	}

	public List<GenericReactionPair> getReactionPairSequence(){
		return reactionPairSequence;
	}

	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder(head + " => " + tail + ":");
		// The loop runs to the longer list, so n metabolites and n-1 pairs print as m0 -p0-> m1
		// with no trailing arrow. Empty lists leave only the "head => tail:" prefix.
		for(int i=0;i<metaboliteSequence.size() || i<reactionPairSequence.size();i++){
			if(i < metaboliteSequence.size())
				sb.append(" ").append(metaboliteSequence.get(i));
			if(i < reactionPairSequence.size())
				sb.append(" -").append(reactionPairSequence.get(i)).append("->");
		}
		return sb.toString();
	}
}
