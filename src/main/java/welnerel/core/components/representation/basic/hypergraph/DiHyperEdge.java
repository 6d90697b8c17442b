package welnerel.core.components.representation.basic.hypergraph;

import java.util.Set;

/**
 * Directed hyperedge from the vertex set tail to the vertex set head
 * 
 * @param <V>
 * @param <E>
 */
public class DiHyperEdge<V,E> {

	/**
	 * tail holds the inputs (inLinks) and head the outputs (outLinks); both sets are kept as
	 * passed.
	 */
	private final Set<V> tail;
	private final Set<V> head;
	private final E name;

	public DiHyperEdge(Set<V> tail, Set<V> head, E name){
		this.tail = tail;
		this.head = head;
		this.name = name;
	}

	public Set<V> inLinks(){
		return tail;
	}

	public Set<V> outLinks(){
		return head;
	}

	public E getName(){
		return name;
	}
}
