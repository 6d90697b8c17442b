// Stand-in for the SBML model container library (not served by any registry):
// holds the species and reactions that a builder gives and checks that they agree.
package container;

import container.interfaces.IContainerBuilder;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class Container {

	private final Set<String> species;
	private final Map<String, List<String>> reactions;

	public Container(IContainerBuilder builder) {
		species = builder.getSpecies();
		reactions = builder.getReactions();
	}

	/* every species that a reaction names must be declared */
	public void verifyDepBetweenClass() throws Exception {
		for (Map.Entry<String, List<String>> r : reactions.entrySet())
			for (String s : r.getValue())
				if (!species.contains(s))
					throw new Exception("reaction " + r.getKey() + " names undeclared species " + s);
	}
}
