package welnerel.core.algorithm.graph;

import welnerel.core.components.representation.basic.graph.DefaultBinaryEdge;
import welnerel.core.components.representation.basic.graph.Graph;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Breadth-First Search writ in Java Note here that this BFS is modified to
 * generate the BFS search tree i.e. Graph G'(V,E) = BFS(G,root) G' :=
 * BFS(G,root)
 * 
 * @param <V>
 * @param <E>
 */
public class BreadthFirstSearch<V,E> {
	
    // input graph
    public final Graph<V,E> G; 
    
    // marking hash table
    public final Map<V, Boolean> marked;
    /**
     * Search tree from the last run; run() clears and rebuilds it, so a returned reference changes
     * on the next run.
     */
    public final Graph<V,E> G_;
	
	/**
	 * Marks are created only for vertices present now. Vertices added to g later have no entry,
	 * and isMarked would then unbox null.
	 */
	public BreadthFirstSearch(final Graph<V,E> g){
		G = g;
		marked = new HashMap<V,Boolean>();
		for(V v : G.getVertices())
			marked.put(v, false);
		G_ = new Graph<V,E>();
	}
	
    public void reset(){
    	for(V v : marked.keySet())
    		marked.put(v, false);
    	G_.clear();
    }
	
    /**
     * Marks a given node
     * @param v
     */
    private void mark(final V v){
    	marked.put(v, true);
    }
    
    /**
     * Whether a given node is marked
     * @param v
     */
    private boolean isMarked(final V v){
    	// Precondition: v must be a key of marked.
    	return marked.get(v);
    }

    /**
     * Run the search with a specified root
     * @param root
     */
    public void run(final V root){
    	// Clears marks and the old tree, so runs from different roots don't share state.
    	reset(); // reset first everything

    	G_.addVertex(root);
    	final ArrayDeque<V> Q = new ArrayDeque<V>();
    	Q.add(root);
    	// The root is marked before the loop so an edge leading back to it never adds it again.
    	mark(root);
    	while(!Q.isEmpty()){
    		final V t = Q.remove();
    		for(final V u : G.getAdjacentVertices(t)){
    			// Marking happens when a vertex is queued, not when it is removed. Each vertex
    			// therefore enters Q once and gets exactly one tree edge, from the vertex that
    			// found it first, which keeps G_ a tree.
    			if(!isMarked(u)){
    				G_.addVertex(u);
    				final double w = G.getWeight(t, u);
                    // Tree edges carry a null label and copy the weight of t->u from G.
                    final DefaultBinaryEdge<E,V> e = new DefaultBinaryEdge<>(null, t, u, w);
                    G_.addEdge(e);
    				mark(u);
    				Q.add(u);
    			}
    		}
    	}
    }
    
    /**
     * get the BFS search tree
     * @return Graph BFS(G,root)
     */
    public Graph<V,E> getSearchTree(){
    	return G_;
    }
}
