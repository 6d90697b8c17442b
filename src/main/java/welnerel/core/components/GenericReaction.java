/*
 * A serializable reaction record holding an id, an orientation flag and the reactant and product
 * id sets, all stored as given. toString always prints id: reactants => products in the stored
 * order, whatever the flag says.
 */
package welnerel.core.components;

import java.io.Serializable;
import java.util.Set;

public class GenericReaction implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String id;
	/* true: as written (reactants => products), false: reversed */
	private final boolean orientation;
	/**
	 * These sets are kept by reference, so later changes made by the caller show through here.
	 */
	private final Set<String> reactantsID;
	private final Set<String> productsID;

	public GenericReaction(String id, boolean orientation, Set<String> reactantsID, Set<String> productsID){
		this.id = id;
		this.orientation = orientation;
		this.reactantsID = reactantsID;
		this.productsID = productsID;
	}

	public String getID(){
		return id;
	}

	public boolean getOrientation(){
		return orientation;
	}

	public Set<String> getReactantsID(){
		return reactantsID;
	}

	public Set<String> getProductsID(){
		return productsID;
	}

	@Override
	public String toString(){
		return id + ": " + reactantsID + " => " + productsID;
	}
}
