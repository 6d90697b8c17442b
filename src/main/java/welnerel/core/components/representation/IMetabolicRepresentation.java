/*
 * Contract for a metabolic network representation: reactions, reaction pairs and metabolites are
 * added with a boolean result, reactions and pairs optionally with a reverse copy, and the removal
 * methods take no arguments.
 */
package welnerel.core.components.representation;

import welnerel.core.components.GenericMetabolite;
import welnerel.core.components.GenericReaction;
import welnerel.core.components.GenericReactionPair;

public interface IMetabolicRepresentation {
    
    public boolean isReactionPair();
    public boolean addReactionPair(final GenericReactionPair rpr);
    public boolean addReactionPair(final GenericReactionPair rpr, final boolean duplicateForReverse);
    public boolean addReaction(final GenericReaction rxn);
    public boolean addReaction(final GenericReaction rxn, final boolean duplicateForReverse);
    public boolean addMetabolite(final GenericMetabolite cpd);
    
    public boolean removeReaction();
    public boolean removeMetabolite();
}
