package welnerel.core.components.representation.basic.graph;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Undirected graph with at most one edge per pair of vertices: the edge is shared
 * by both of its vertices, so getEdge(a,b) and getEdge(b,a) name the same edge
 * 
 * @param <V>
 * @param <E>
 */
public class Graph<V,E> implements IBinaryGraph<V,E> {

	/* vertex -> (adjacent vertex -> edge) */
	private final Map<V, Map<V, IBinaryEdge<E,V>>> vertexEdgeMap = new LinkedHashMap<>();

	public Graph(){
	}

	public Graph(Graph<V,E> g){
		merge(g);
	}

	public void addVertex(V v){
		// putIfAbsent keeps an existing vertex's edges, so adding it again drops nothing.
		vertexEdgeMap.putIfAbsent(v, new LinkedHashMap<>());
	}

	public void addEdge(IBinaryEdge<E,V> e){
		addVertex(e.getFirst());
		addVertex(e.getSecond());
		// Both ends hold the same edge object. A later edge between the same pair replaces it in
		// both maps.
		vertexEdgeMap.get(e.getFirst()).put(e.getSecond(), e);
		vertexEdgeMap.get(e.getSecond()).put(e.getFirst(), e);
	}

	public Map<V, Map<V, IBinaryEdge<E,V>>> getVertexEdgeMap(){
		return vertexEdgeMap;
	}

	public Collection<IBinaryEdge<E,V>> getEdges(V v){
		// An unknown vertex throws NullPointerException here and in getAdjacentVertices.
		return vertexEdgeMap.get(v).values();
	}

	public Set<V> getVertices(){
		return vertexEdgeMap.keySet();
	}

	public int size(){
		return vertexEdgeMap.size();
	}

	public Set<V> getAdjacentVertices(V v){
		return vertexEdgeMap.get(v).keySet();
	}

	public double getWeight(V a, V b){
		IBinaryEdge<E,V> e = vertexEdgeMap.get(a).get(b);
		// An unknown a throws NullPointerException; known but unjoined vertices give
		// Double.MAX_VALUE.
		return e == null ? Double.MAX_VALUE : e.getWeight();
	}

	public E getEdge(V a, V b){
		IBinaryEdge<E,V> e = vertexEdgeMap.get(a).get(b);
		return e == null ? null : e.getEdge();
	}

	public void setWeight(V a, V b, double weight){
		// Throws NullPointerException when a and b are not joined.
		vertexEdgeMap.get(a).get(b).setWeight(weight);
	}

	public double getPathCost(List<V> path){
		double cost = 0.0;
		// A path of fewer than two vertices costs 0. A-B-C with weights 2 and 2 costs 4.
		for(int i=1;i<path.size();i++)
			cost += getWeight(path.get(i-1), path.get(i));
		return cost;
	}

	public void clear(){
		vertexEdgeMap.clear();
	}

	/**
	 * Adds the vertices of g and copies of its edges, so that the weights of g stay its own
	 */
	public void merge(Graph<V,E> g){
		for(V v : g.getVertices()){
			addVertex(v);
			for(IBinaryEdge<E,V> e : g.getEdges(v))
				addEdge(new DefaultBinaryEdge<>(e.getEdge(), e.getFirst(), e.getSecond(), e.getWeight()));
		}
	}
}
