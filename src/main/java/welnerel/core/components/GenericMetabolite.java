/*
 * A serializable metabolite known only by its id string, which getID returns and toString prints
 * unchanged.
 */
package welnerel.core.components;

import java.io.Serializable;

public class GenericMetabolite implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String id;

	public GenericMetabolite(String id){
		this.id = id;
	}

	public String getID(){
		return id;
	}

	@Override
	public String toString(){
		return id;
	}
}
