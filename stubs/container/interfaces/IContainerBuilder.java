// Stand-in for the SBML model container library (not served by any registry):
// only what container.Container calls on a builder.
package container.interfaces;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IContainerBuilder {
	/* ids of the declared species */
	Set<String> getSpecies();
	/* reaction id -> ids of the species that its reactants and products name */
	Map<String, List<String>> getReactions();
}
