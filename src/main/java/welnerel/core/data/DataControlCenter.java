/*
 * Two lookup tables: reactions keyed by getID, and reaction pairs keyed by toString, which for a
 * pair is its id. Adding an entry whose key is already present replaces the old one. Looking up an
 * unknown id gives null.
 */
package welnerel.core.data;

import welnerel.core.components.GenericReaction;
import welnerel.core.components.GenericReactionPair;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the reactions and the reaction pairs by their id
 */
public class DataControlCenter {

	private final Map<String, GenericReaction> reactions = new HashMap<>();
	private final Map<String, GenericReactionPair> reactionPairs = new HashMap<>();

	public void addReaction(GenericReaction rxn){
		reactions.put(rxn.getID(), rxn);
	}

	public void addReactionPair(GenericReactionPair rpr){
		reactionPairs.put(rpr.toString(), rpr);
	}

	public GenericReaction getReaction(String id){
		return reactions.get(id);
	}

	public GenericReactionPair getReactionPair(String id){
		return reactionPairs.get(id);
	}
}
