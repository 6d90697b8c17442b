package welnerel.core.algorithm.graph;

import welnerel.core.components.representation.basic.graph.IBinaryGraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of the classic Dijkstra single source shortest path search algorithm.
 * Note that this implementation should be applicable to any graph
 * @param <V>
 * @param <E>
 */
public class Dijkstra<V,E>{

	/**
	 * Static, so it is shared by every instance.
	 */
	public static boolean VERBOSE = false;
	
	/* state of the graph */
	private int iteration = 0;
	
	/* graph data */
	private final IBinaryGraph<V,E> G;
	private final Map<V,V> previous;
	private final Map<V,Double> distance;
	private final Map<V,Boolean> known;
	
	/* detsting node set*/
	private List<V> X; 
	
	/* shortest path from source */
	private V source;
	
	public Dijkstra(IBinaryGraph<V,E> g, V source){
        G = g;
        previous = new HashMap<>();
        known = new HashMap<>();
        distance = new HashMap<>();
        X = new ArrayList<>();
        this.source = source;
	}
	
	public void clear(){
		X.clear();
		init();
	}
	
	private void init(){
		for(final V v : G.getVertices()){
			previous.put(v, null);
			// Double.MAX_VALUE stands for "not reached"; run() stops once no unknown vertex is
			// below it.
			distance.put(v, Double.MAX_VALUE);
			known.put(v, false);
		}
	}
	
	public String getAlgorithmRunDetails(){
		return "Iterations: "+iteration;
	}
	
	/**
	 * Uses a linear scan for the minimum instead of a priority queue, so the cost is quadratic in
	 * the vertex count.
	 */
	public void run(){

		init();
		iteration = 0;

		// source node distance is 0
		distance.put(source, 0.0);
		
		V next = null;
		// X is emptied only by clear(), so running again needs clear() first, or the loop may end
		// at once.
		while(X.size() < G.size()){

			double shortest = Double.MAX_VALUE;
			
			// get the smallest distance in trainset
			for(final V i : G.getVertices()){
				// The comparison is strict, so a vertex still at MAX_VALUE is never picked. Ties
				// go to the first vertex in getVertices() order.
				if(!known.get(i) && distance.get(i) < shortest){
					shortest = distance.get(i);
					next = i;
				}
			}

			// If shortest is still MAX_VALUE, next is the previous pick, but the break below comes
			// before it is used.
			final V curr = next;
			
			// may have unconnected nodes which are not reachable from the source so terminate when this happens
			if(shortest == Double.MAX_VALUE) break;
			
			// extend the test set
			X.add(curr); known.put(curr, true);

			// updtate the non kwown nodes
			for(final V j : G.getAdjacentVertices(curr)){

				// d_{ij} at 
				double d = G.getWeight(curr, j);

				// for only positive weights since there's a relation between them
				if(d > 0 && distance.get(curr)+d < distance.get(j)){
					// Only weights above zero get here; zero or negative weights act as missing
					// edges. A weight of MAX_VALUE never relaxes, because distance(curr)+MAX_VALUE
					// is at least MAX_VALUE.
					distance.put(j, distance.get(curr)+d);
					previous.put(j, curr);
				}

			}

			iteration++;
		}

		if(VERBOSE)
			System.out.println("Terminated on Iteration: "+iteration);
	}

	public V getSource() {
		return source;
	}

	public void setSource(V src) {
		this.source = src;
	}
	
	/**
	 * Returns MAX_VALUE for an unreachable vertex.
	 */
	public double getDistanceTo(V v){
		return distance.get(v);
	}

	/**
	 * Based on previous, so the source itself counts as not connected and gets an empty path.
	 */
	public boolean isConnected(V v){
		if(previous.get(v) != null)
			return true;
		return false;
	}
	
	public List<V> getShortestPath(V v){
        
        List<V> rev_path = new ArrayList<>();
        if(!isConnected(v)){
            System.err.println("[WARN] No path");
            return rev_path;
        }

	    rev_path.add(v);
        V node = previous.get(v);
        rev_path.add(node);
        // Follows previous back to the source. A direct neighbour gives [v, source] without
        // entering the loop.
        while(!node.equals(source)){
            node = previous.get(node);
            rev_path.add(node);
        }

        // now do reverse
        List<V> path = new ArrayList<>();
        for(int i=(rev_path.size()-1);i>=0;i--)
            path.add(rev_path.get(i));
        return path;
	}

    public List<E> getShortestPathEdge(V v){

        List<E> rev_path = new ArrayList<>();
        if(!isConnected(v)){
            System.err.println("[WARN] No path");
            return rev_path;
        }

        V last = v;
        while(!last.equals(source)){
            final V aux = previous.get(last);
            rev_path.add(G.getEdge(aux, last));
            last = aux;
        }

        // now do reverse
        List<E> path = new ArrayList<>();
        for(int i=(rev_path.size()-1);i>=0;i--)
            path.add(rev_path.get(i));
        return path;
    }
	
	/**
	 * Edges number one fewer than vertices, so edge i-1 sits between vertex i-1 and vertex i, as
	 * in "s ---e---> v".
	 */
	public String printPath(V v){
        List<V> cpdPath = getShortestPath(v);
        if(cpdPath.isEmpty())
            return source+" -X-> "+v;
        List<E> rprPath = getShortestPathEdge(v);
        StringBuilder sb = new StringBuilder();
        sb.append(cpdPath.get(0));
        for(int i=1;i<cpdPath.size();i++){
            sb.append(" ---"+rprPath.get(i-1)+"---> ");
            sb.append(cpdPath.get(i));
        }
        return sb.toString();
	}
}
