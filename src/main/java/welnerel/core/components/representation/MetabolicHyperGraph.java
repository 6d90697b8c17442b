/*
 * Holds a metabolic network as a directed hypergraph over metabolite ID strings. Each reaction
 * becomes a hyperedge from its reactant IDs to its product IDs, named by the reaction ID plus an
 * orientation tag, and metabolites become vertices by ID. The reaction-pair and removal methods
 * return false and add or remove nothing.
 */
package welnerel.core.components.representation;

import welnerel.core.components.GenericMetabolite;
import welnerel.core.components.GenericReaction;
import welnerel.core.components.GenericReactionPair;
import welnerel.core.components.representation.basic.hypergraph.DiHyperEdge;
import welnerel.core.components.representation.basic.hypergraph.DiHyperGraph;

public class MetabolicHyperGraph extends DiHyperGraph<String,String> implements IMetabolicRepresentation{

    public static String normTag = "";
    public static String reveTag = "R";
    
    @Override
    public final boolean isReactionPair() {
        return false;
    }

    @Override
    public boolean addReactionPair(GenericReactionPair rpr) {
        return false;
    }

    @Override
    public boolean addReactionPair(GenericReactionPair rpr, boolean duplicateForReverse) {
        return false;
    }

    @Override
    public boolean addReaction(final GenericReaction rxn) {
        // An orientation of true appends normTag and false appends reveTag, so a reaction R1 with
        // false orientation gets the edge name R1R.
        final String edgeName = rxn.getID()+(rxn.getOrientation() ? normTag : reveTag);
        DiHyperEdge<String,String> e = new DiHyperEdge<String,String>(rxn.getReactantsID(), rxn.getProductsID(),edgeName);
        return addEdge(e);
    }

    @Override
    public boolean addReaction(final GenericReaction rxn, final boolean duplicateForReverse) {

        boolean orientation = rxn.getOrientation();

        /* Add forward direction reaction */
        final String edgeName = rxn.getID()+(orientation ? normTag : reveTag);
        final DiHyperEdge<String,String> e = new DiHyperEdge<String,String>(rxn.getReactantsID(), rxn.getProductsID(), edgeName);

        /* Add reverse direction reaction */
        if(duplicateForReverse){

            /* note: if rxn orientation is known as --> then we create reverse direction explicitly */
            orientation = !orientation;
            // The flipped orientation selects the other tag, so the reverse edge is named apart
            // from the forward one and runs from products to reactants. It is added before the
            // forward edge; its failure is only printed, and the return value reflects the forward
            // edge alone.
            final String edgeName_ = rxn.getID()+(orientation ? normTag : reveTag);
            final DiHyperEdge<String,String> e_ = new DiHyperEdge<String,String>(rxn.getProductsID(),rxn.getReactantsID(), edgeName_);
                if(!addEdge(e_))
                    System.err.println("ERROR ADD REVERSE: "+rxn);
        }

        return addEdge(e);
    }

    @Override
    public boolean addMetabolite(GenericMetabolite cpd) {
        // A metabolite is stored only as its ID vertex.
        return addVertice(cpd.getID());
    }

    @Override
    public boolean removeReaction() {
        return false;
    }

    @Override
    public boolean removeMetabolite() {
        return false;
    }

}
