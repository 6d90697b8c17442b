package welnerel.core.components.representation.basic.pgraph;

/**
 * Operating unit of a P-graph: one reaction of a solution structure
 * 
 * @param <M> material (metabolite) type
 */
public class OperatingUnit<M> {

	/**
	 * Without equals or hashCode, two units with the same id stay distinct in a set.
	 */
	private final String id;

	public OperatingUnit(String id){
		this.id = id;
	}

	public String getID(){
		return id;
	}
}
