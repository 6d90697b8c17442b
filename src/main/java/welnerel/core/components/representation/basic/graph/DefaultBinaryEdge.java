/*
 * A plain edge record for the graph classes. The label and both endpoints are fixed at
 * construction, while the weight stays changeable through setWeight.
 */
package welnerel.core.components.representation.basic.graph;

public class DefaultBinaryEdge<E,V> implements IBinaryEdge<E,V> {

	private final E edge;
	private final V first;
	private final V second;
	private double weight;

	public DefaultBinaryEdge(E edge, V first, V second, double weight){
		this.edge = edge;
		this.first = first;
		this.second = second;
		this.weight = weight;
	}

	public E getEdge(){
		return edge;
	}

	public V getFirst(){
		return first;
	}

	public V getSecond(){
		return second;
	}

	public double getWeight(){
		return weight;
	}

	public void setWeight(double weight){
		this.weight = weight;
	}
}
