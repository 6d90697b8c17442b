/*
 * Tests how reactions become named hyperedges. A reaction with orientation false is expected under
 * its id plus R, with its reactants as in-links, and adding the same reaction again is refused.
 * With true as the second argument, addReaction also adds the reversed arc, with in-links and
 * out-links swapped.
 */
package welnerel.core.components.representation;

import org.junit.Test;
import welnerel.core.components.GenericMetabolite;
import welnerel.core.components.GenericReaction;

import java.util.Set;

import static org.junit.Assert.*;

public class MetabolicHyperGraphTest {

	@Test
	public void reactionsBecomeNamedHyperedges(){
		MetabolicHyperGraph hg = new MetabolicHyperGraph();
		assertTrue(hg.addMetabolite(new GenericMetabolite("C00022")));
		// A second metabolite with an id already present is refused.
		assertFalse(hg.addMetabolite(new GenericMetabolite("C00022")));

		GenericReaction reversed = new GenericReaction("R00200", false, Set.of("C00074"), Set.of("C00022"));
		assertTrue(hg.addReaction(reversed));
		assertEquals(Set.of("R00200R"), hg.getEdges());
		assertEquals(Set.of("C00074"), hg.getArc("R00200R").inLinks());
		assertFalse(hg.addReaction(reversed));

		assertTrue(hg.addReaction(new GenericReaction("R00771", true, Set.of("C00092"), Set.of("C05345")), true));
		assertEquals(Set.of("C00092"), hg.getArc("R00771").inLinks());
		assertEquals(Set.of("C00092"), hg.getArc("R00771R").outLinks());
		assertEquals(Set.of("C05345"), hg.getArc("R00771R").inLinks());
	}
}
