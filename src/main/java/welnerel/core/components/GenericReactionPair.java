package welnerel.core.components;

import java.io.Serializable;

public class GenericReactionPair implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String id;
	/* KEGG RPAIR types separated by spaces, e.g. "main trans" */
	private final String type;

	public GenericReactionPair(String id, String type){
		this.id = id;
		this.type = type;
	}

	public String getType(){
		return type;
	}

	/**
	 * DataControlCenter keys pairs by this string, so changing it changes lookups.
	 */
	@Override
	public String toString(){
		return id;
	}
}
