/*
 * Assigns weights to the edges of a graph in place, either one constant or a sum looked up per
 * reaction-pair type. Edges are reached through each key of the graph's vertex-edge map. One
 * overload resolves each pair from the edge's string form through the data manager, and the other
 * reads the pair directly from the edge.
 */
package welnerel.util.graph;

import welnerel.core.components.GenericReactionPair;
import welnerel.core.components.representation.basic.graph.Graph;
import welnerel.core.components.representation.basic.graph.IBinaryEdge;
import welnerel.core.data.DataControlCenter;

import java.util.Map;

public class WeightPolicy {
	
	public static <V,E> void setConstantWeight(Graph<V,E> graph, double value){
		for(V vertex : graph.getVertexEdgeMap().keySet()){
			for(IBinaryEdge<E,V> edge :  graph.getEdges(vertex)){
				edge.setWeight(value);
			}
		}
	}
	
	public static <V,E> void setRPairWeight(Graph<V,E> graph,Map<String,Double> valueMap ,DataControlCenter manager){
		for(V vertex : graph.getVertexEdgeMap().keySet()){
			for(IBinaryEdge<E,V> edge :  graph.getEdges(vertex)){
				GenericReactionPair rpr = manager.getReactionPair(edge.getEdge().toString());
				
				// The type is split on single spaces and the weights of known tokens are summed;
				// for example, "a b" with a=1.0 and b=0.5 gives 1.5. Unknown tokens add nothing
				// and are reported on stderr.
				String [] typeArray = rpr.getType().split(" ");
				double w = 0.0;
				for(int i =0; i <  typeArray.length; i ++){
					if(valueMap.containsKey(typeArray[i])){
						w += valueMap.get(typeArray[i]);
					}else{
						System.err.println("Type: " + typeArray[i] + " not found !");
						
					}
				}
				edge.setWeight(w );
			}
		}
	}
	
    
	public static <V> void setRPairWeight(Graph<V,GenericReactionPair> graph,Map<String,Double> valueMap ){
		for(V vertex : graph.getVertexEdgeMap().keySet()){
			for(IBinaryEdge<GenericReactionPair,V> edge :  graph.getEdges(vertex)){
				// Same summation as the manager overload, but the pair is the edge object itself.
				GenericReactionPair rpr = edge.getEdge();
				
				String [] typeArray = rpr.getType().split(" ");
				double w = 0.0;
				for(int i =0; i <  typeArray.length; i ++){
					if(valueMap.containsKey(typeArray[i])){
						w += valueMap.get(typeArray[i]);
					}else{
						System.err.println("Type: " + typeArray[i] + " not found !");
						
					}
				}
				edge.setWeight(w );
			}
		}
	}
	
}
