/*
 * Tests the edge weighting rules. One rule puts a constant weight on every edge. The other sums
 * the values of the known types in a pair's space-separated type string, taking the pair from the
 * edge label or looking it up by id.
 */
package welnerel.util.graph;

import org.junit.Test;
import welnerel.core.components.GenericReactionPair;
import welnerel.core.components.representation.basic.graph.DefaultBinaryEdge;
import welnerel.core.components.representation.basic.graph.Graph;
import welnerel.core.data.DataControlCenter;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.*;

public class WeightPolicyTest {

	private final Map<String,Double> valueMap = Map.of("main", 1.0, "trans", 2.0);

	@Test
	public void constantWeightSetsEveryEdge(){
		Graph<String,String> g = new Graph<>();
		g.addEdge(new DefaultBinaryEdge<>("e1", "A", "B", 1));
		g.addEdge(new DefaultBinaryEdge<>("e2", "B", "C", 7));
		WeightPolicy.setConstantWeight(g, 2);
		// Both edges become 2 whatever they held before, so the two-edge path costs 4.
		assertEquals(4, g.getPathCost(Arrays.asList("A", "B", "C")), 0);
	}

	@Test
	public void rpairWeightSumsKnownTypes(){
		Graph<String,GenericReactionPair> g = new Graph<>();
		g.addEdge(new DefaultBinaryEdge<>(new GenericReactionPair("RP00001", "main trans"), "A", "B", 0));
		g.addEdge(new DefaultBinaryEdge<>(new GenericReactionPair("RP00002", "main leave"), "B", "C", 0));
		WeightPolicy.setRPairWeight(g, valueMap);
		// "main trans" gives 1 + 2 = 3, while "main leave" gives 1 because leave has no value.
		assertEquals(3, g.getWeight("A", "B"), 0);
		assertEquals(1, g.getWeight("C", "B"), 0);
	}

	@Test
	public void rpairWeightLooksPairsUpInDataControlCenter(){
		DataControlCenter manager = new DataControlCenter();
		manager.addReactionPair(new GenericReactionPair("RP00001", "trans"));
		Graph<String,String> g = new Graph<>();
		g.addEdge(new DefaultBinaryEdge<>("RP00001", "A", "B", 0));
		WeightPolicy.setRPairWeight(g, valueMap, manager);
		// The label is only an id, so the type trans comes from manager and gives 2. The weight is
		// read from the B side because the edge is shared by both vertices.
		assertEquals(2, g.getWeight("B", "A"), 0);
	}
}
