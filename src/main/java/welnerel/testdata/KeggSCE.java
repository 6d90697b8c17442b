package welnerel.testdata;

/**
 * KEGG reaction ids of Saccharomyces cerevisiae (glycolysis and its neighbours)
 */
public class KeggSCE {
	/**
	 * 12 ids, of which 7 also appear in SSiMM904.reactions.
	 */
	public static final String[] rxnIdArray = {
		"R00299", "R00771", "R04779", "R01070", "R01015", "R01061",
		"R01512", "R01518", "R00658", "R00200", "R00209", "R00351"
	};
}
