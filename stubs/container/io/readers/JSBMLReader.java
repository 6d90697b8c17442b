// Stand-in for the SBML model container library (not served by any registry):
// reads an SBML file through JSBML and gives its species and reactions.
package container.io.readers;

import container.interfaces.IContainerBuilder;
import org.sbml.jsbml.Model;
import org.sbml.jsbml.Reaction;
import org.sbml.jsbml.SBMLReader;
import org.sbml.jsbml.Species;
import org.sbml.jsbml.SpeciesReference;

import javax.xml.stream.XMLStreamException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JSBMLReader implements IContainerBuilder {

	private final Set<String> species = new LinkedHashSet<>();
	private final Map<String, List<String>> reactions = new LinkedHashMap<>();

	/* organism and the flag are not used by this stand-in */
	public JSBMLReader(String path, String organism, boolean flag) throws IOException, XMLStreamException {
		Model model = new SBMLReader().readSBML(path).getModel();
		for (Species s : model.getListOfSpecies())
			species.add(s.getId());
		for (Reaction r : model.getListOfReactions()) {
			List<String> named = new ArrayList<>();
			for (SpeciesReference sr : r.getListOfReactants())
				named.add(sr.getSpecies());
			for (SpeciesReference sr : r.getListOfProducts())
				named.add(sr.getSpecies());
			reactions.put(r.getId(), named);
		}
	}

	public Set<String> getSpecies() {
		return species;
	}

	public Map<String, List<String>> getReactions() {
		return reactions;
	}
}
