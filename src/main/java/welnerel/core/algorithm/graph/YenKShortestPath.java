/*
 * Computes up to K ranked source-to-target paths with Yen's scheme, using Dijkstra for each
 * search. run first stores Dijkstra's shortest path. For each next rank it treats every node of
 * the previous path as a spur node and blocks, in a working graph, the next arc of each stored
 * path that shares the same root prefix. It then joins that root to Dijkstra's path from the spur
 * node. Candidates gather in one set across ranks, and the cheapest by getPathCost becomes the
 * next path. The getters read the stored paths, so they need run first.
 */
package welnerel.core.algorithm.graph;

import welnerel.core.components.representation.basic.graph.Graph;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 * Yen's K-Shortest Path algorithm
 * 
 * @param <V>
 * @param <E>
 */
public class YenKShortestPath<V,E> {

	public static boolean VERBOSE = false;
	
	/* Graph data */
	private final Graph<V,E> G;
	/**
	 * K caps how many paths run stores; kSPs holds them in rank order, with index 0 the shortest.
	 */
	private int K;
	private List<List<V>> kSPs;

	private V source;
	private V target;
	
	public YenKShortestPath(final Graph<V,E> g, int k, V s, V t){
		G = g;
		K = k;
		kSPs = new ArrayList<>(K);
		source = s;
		target = t;
	}
	
	/**
	 * Extracts only [from,to) elements from list l
	 */
	private final List<V> extract(final List<V> l, final int from, final int to){
		List<V> ret = new ArrayList<V>();
		for(int i=from;i<to;i++){
			ret.add(l.get(i));
		}
		return ret;
	}
	
	/**
	 * Compares all the elements of two lists p1 and p2
	 */
	private final boolean comparePath(final List<V> p1, final List<V> p2){
		boolean equal = true;
		if(p1.size() != p2.size()) return false;
		for(int i=0;i<p1.size();i++){
			if(!p1.get(i).equals(p2.get(i))){
				equal = false;
				break;
			}
		}
		return equal;
	}
	
	/**
	 * select the best path out of a set of candidate paths by looking at cost
	 * @param paths
	 * @return
	 */
	public List<V> selectBestPath(Set<List<V>> paths){
		
		double best = Double.MAX_VALUE;
		List<V> bestPath = null;
		
		for(final List<V> path : paths){
			
			double cost = G.getPathCost(path);
			
			// Strict < keeps the first of equal-cost paths in the set's iteration order; an empty
			// set would return null.
			if(cost < best){
				best = cost;
				bestPath = path;
			}
		}
		
		return bestPath;
	}
	
	public void run(){
		
		Graph<V,E> G_ = new Graph<>(G);
        // Dijkstra works on G_, so the weights blocked below only change G_, which is rebuilt from
        // G by clear and merge at the end of each rank.
        Dijkstra<V,E> dijkstraAlgorithm = new Dijkstra<>(G_, source);
		
		// find the first shortest path
		dijkstraAlgorithm.run();
		
		// we do not have a path so just return
		if(!dijkstraAlgorithm.isConnected(target)){
			kSPs.clear();
			return;
		}
		
		// shortest path from source to target A_0
		List<V> A0 = dijkstraAlgorithm.getShortestPath(target);
		kSPs.add(0, A0);

		if(VERBOSE)
			System.out.println("A0 "+A0);
		
		// Do k-shortest paths
		Set<List<V>> B = new HashSet<List<V>>();
		for(int k=1;k<K;k++){
			
			if(VERBOSE)
				System.out.println("Finding A"+k+" ...");

			// root path up to the current spur node
			List<V> rootPath = null;
			
			// Every node but the last of the previous path becomes a spur node: for [s,a,t], i=0
			// gives spur s with root [s], and i=1 gives spur a with root [s,a].
			for(int i=0;i<kSPs.get(k-1).size()-1;i++){
				V spurNode = kSPs.get(k-1).get(i);
				rootPath = extract(kSPs.get(k-1), 0, i+1);
				
				if(VERBOSE)
					System.out.println("SpurNode: "+spurNode+" RootPath: "+rootPath);
				
				for(int p=0;p<k;p++){
					
					if(i+1 > kSPs.get(p).size()) continue;
					List<V> pPath = extract(kSPs.get(p), 0, i+1);
					
					if(VERBOSE)
						System.out.println("A"+p+" "+pPath);
					
					if(comparePath(rootPath, pPath)){
						if(VERBOSE)
							System.out.println("set arc "+kSPs.get(p).get(i)+" -> "+kSPs.get(p).get(i+1)+" = inf");
						// A weight of Double.MAX_VALUE makes Dijkstra's test distance+weight <
						// distance fail, so this arc cannot be taken in the following search.
						G_.setWeight(kSPs.get(p).get(i), kSPs.get(p).get(i+1), Double.MAX_VALUE);
					}
				}
				
                dijkstraAlgorithm.clear();
                dijkstraAlgorithm.setSource(spurNode);
				dijkstraAlgorithm.run();
				if(dijkstraAlgorithm.getDistanceTo(target) != Double.MAX_VALUE){
					List<V> spurPath = dijkstraAlgorithm.getShortestPath(target);
					
					if(VERBOSE)
						System.out.println(spurPath+" "+dijkstraAlgorithm.getDistanceTo(target));
						
					// k-shortest path as root+spur
					List<V> totalPath = new ArrayList<>();
					for(int n=0;n<rootPath.size();n++)
						totalPath.add(rootPath.get(n));
					// Starting at 1 skips the spur node, which already ends the root: root [s,a]
					// and spur [a,c,t] give [s,a,c,t].
					for(int n=1;n<spurPath.size();n++)
						totalPath.add(spurPath.get(n));
					
					if(VERBOSE)
						System.out.println("B"+i+": "+totalPath);
					
					// add potential path
					B.add(totalPath);
				}
				else{
					if(VERBOSE)
						System.out.println("NO PATH FOUND !!!");
				}
				
			}
				
			if(VERBOSE)
				System.out.println("B: "+B);
				
			if(B.isEmpty()){
				if(VERBOSE)
					System.out.println("terminated no more paths");
				return;
			}
			
			List<V> bestPath = selectBestPath(B);
			
			if(VERBOSE)
				System.out.println("Best: "+bestPath);
			
			kSPs.add(k, bestPath);
			// B keeps unchosen candidates for later ranks; as a set of lists compared by their
			// elements, equal paths are kept once.
			B.remove(bestPath);
				
			G_.clear();
			G_.merge(G);
		}
	}
	
    public List<V> getShortestPath(int index){
        return kSPs.get(index);
    }

    public List<E> getShortestPathEdge(int index){
        List<E> path = new ArrayList<E>();
        List<V> vpath = kSPs.get(index);
        for(int i=1;i<vpath.size();i++)
            path.add(G.getEdge(vpath.get(i-1), vpath.get(i)));
        return path;
    }
	
	public List<List<V>> getKSP(){
		List<List<V>> kSP = new ArrayList<List<V>>();
		for(int i=0;i<kSPs.size();i++)
			kSP.add(new ArrayList<V>(kSPs.get(i)));
		return kSP;
	}

}
