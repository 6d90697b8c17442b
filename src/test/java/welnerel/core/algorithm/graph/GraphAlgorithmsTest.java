/*
 * Tests the graph search classes on a small weighted graph: breadth-first search trees, Dijkstra
 * distances and paths, and Yen's k shortest paths. It also covers an unreachable target and checks
 * that the shared graph keeps its weights after Yen runs.
 */
package welnerel.core.algorithm.graph;

import org.junit.Before;
import org.junit.Test;
import welnerel.core.components.representation.basic.graph.DefaultBinaryEdge;
import welnerel.core.components.representation.basic.graph.Graph;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class GraphAlgorithmsTest {

	/**
	 * setUp rebuilds this graph before each test, so weight changes made in one test do not reach
	 * the next.
	 */
	private Graph<String,String> g;

	/* A-B-C-D costs 3, A-B-D costs 4, A-D costs 5; Z stands alone */
	@Before
	public void setUp(){
		g = new Graph<>();
		g.addEdge(new DefaultBinaryEdge<>("e1", "A", "B", 1));
		g.addEdge(new DefaultBinaryEdge<>("e2", "B", "C", 1));
		g.addEdge(new DefaultBinaryEdge<>("e3", "C", "D", 1));
		g.addEdge(new DefaultBinaryEdge<>("e4", "A", "D", 5));
		g.addEdge(new DefaultBinaryEdge<>("e5", "B", "D", 3));
		g.addVertex("Z");
	}

	/**
	 * Builds a new graph from {first, second, weight} rows. Each edge label is the two vertex
	 * names joined, so {"M","Z","1"} gives edge MZ with weight 1.
	 */
	private Graph<String,String> graph(String[][] edges){
		Graph<String,String> h = new Graph<>();
		for(String[] e : edges)
			h.addEdge(new DefaultBinaryEdge<>(e[0]+e[1], e[0], e[1], Double.parseDouble(e[2])));
		return h;
	}

	@Test
	public void breadthFirstSearchBuildsTreeOfReachableVertices(){
		BreadthFirstSearch<String,String> bfs = new BreadthFirstSearch<>(g);
		bfs.run("A");
		Graph<String,String> tree = bfs.getSearchTree();
		// From A the tree holds A, B, C and D but not the isolated Z. A tree over four vertices
		// has three edges. Each undirected edge is counted from both of its ends, hence edges / 2.
		assertEquals(4, tree.size());
		int edges = 0;
		for(String v : tree.getVertices())
			for(String u : tree.getAdjacentVertices(v)){
				// Every tree edge must keep the weight it has in g.
				assertEquals(g.getWeight(v, u), tree.getWeight(v, u), 0);
				edges++;
			}
		assertEquals(3, edges / 2);

		bfs.run("Z");
		assertEquals(Arrays.asList("Z"), List.copyOf(bfs.getSearchTree().getVertices()));

		/* level order: C is two steps from M through Z, three through A and B */
		Graph<String,String> h = graph(new String[][]{{"M","Z","1"},{"M","A","1"},{"A","B","1"},{"Z","C","1"},{"B","C","1"}});
		bfs = new BreadthFirstSearch<>(h);
		bfs.run("M");
		assertTrue(bfs.getSearchTree().getAdjacentVertices("Z").contains("C"));
	}

	@Test
	public void dijkstraTakesCheapestRoute(){
		Dijkstra<String,String> dijkstra = new Dijkstra<>(g, "A");
		dijkstra.run();
		assertEquals(3, dijkstra.getDistanceTo("D"), 0);
		assertEquals(Arrays.asList("A", "B", "C", "D"), dijkstra.getShortestPath("D"));
		assertEquals(Arrays.asList("e1", "e2", "e3"), dijkstra.getShortestPathEdge("D"));
		assertEquals("A ---e1---> B ---e2---> C ---e3---> D", dijkstra.printPath("D"));
		assertFalse(dijkstra.isConnected("Z"));
		assertEquals("A -X-> Z", dijkstra.printPath("Z"));
	}

	@Test
	public void yenFindsKPathsInCostOrderAndKeepsGraph(){
		YenKShortestPath<String,String> yen = new YenKShortestPath<>(g, 3, "A", "D");
		yen.run();
		assertEquals(Arrays.asList(Arrays.asList("A", "B", "C", "D"), Arrays.asList("A", "B", "D"), Arrays.asList("A", "D")), yen.getKSP());
		assertEquals(Arrays.asList("e1", "e5"), yen.getShortestPathEdge(1));
		assertEquals(Arrays.asList("e4"), yen.getShortestPathEdge(2));
		// The first path's edges are checked after run, so g must come back with its original
		// weights.
		assertEquals(1, g.getWeight("A", "B"), 0);
		assertEquals(1, g.getWeight("B", "C"), 0);

		YenKShortestPath<String,String> none = new YenKShortestPath<>(g, 3, "A", "Z");
		none.run();
		// No path reaches Z, so the list is expected to be empty.
		assertTrue(none.getKSP().isEmpty());

		/* the third path is found although the first is shorter than the second's root paths */
		Graph<String,String> h = graph(new String[][]{{"S","T","1"},{"S","A","1"},{"A","B","1"},{"B","T","1"},{"S","C","1"},{"C","D","1"},{"D","T","2"}});
		yen = new YenKShortestPath<>(h, 3, "S", "T");
		yen.run();
		assertEquals(Arrays.asList("S", "C", "D", "T"), yen.getKSP().get(2));
	}
}
