package welnerel.core.components.representation.basic.graph;

/**
 * An edge joining two vertices, labelled by E (e.g. a reaction pair) and weighted
 * 
 * @param <E>
 * @param <V>
 */
public interface IBinaryEdge<E,V> {
	E getEdge();
	V getFirst();
	/**
	 * Graph treats the edge as undirected; first and second only record the order given.
	 */
	V getSecond();
	double getWeight();
	void setWeight(double weight);
}
