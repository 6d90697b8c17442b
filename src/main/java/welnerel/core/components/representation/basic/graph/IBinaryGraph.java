package welnerel.core.components.representation.basic.graph;

import java.util.Set;

/**
 * Graph of vertices V joined by weighted edges labelled by E
 * 
 * @param <V>
 * @param <E>
 */
public interface IBinaryGraph<V,E> {
	Set<V> getVertices();
	/* number of vertices */
	int size();
	Set<V> getAdjacentVertices(V v);
	/* Double.MAX_VALUE when a and b are not joined */
	double getWeight(V a, V b);
	/**
	 * Graph gives null when a and b are not joined.
	 */
	E getEdge(V a, V b);
}
