package welnerel.core.components.representation.basic.hypergraph;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Directed hypergraph: vertices V and hyperedges named by E
 * 
 * @param <V>
 * @param <E>
 */
public class DiHyperGraph<V,E> {

	private final Set<V> vertices = new LinkedHashSet<>();
	private final Map<E, DiHyperEdge<V,E>> edges = new LinkedHashMap<>();

	public boolean addVertice(V v){
		return vertices.add(v);
	}

	/**
	 * Adds e and its vertices; false when an edge of that name is already there
	 */
	public boolean addEdge(DiHyperEdge<V,E> e){
		// Names are unique. An edge with a taken name is refused whole, so none of its vertices
		// are added.
		if(edges.containsKey(e.getName()))
			return false;
		// Its vertices join the graph even if addVertice was never called for them.
		vertices.addAll(e.inLinks());
		vertices.addAll(e.outLinks());
		edges.put(e.getName(), e);
		return true;
	}

	public Set<E> getEdges(){
		return edges.keySet();
	}

	public DiHyperEdge<V,E> getArc(E name){
		return edges.get(name);
	}
}
