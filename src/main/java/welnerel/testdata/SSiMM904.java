package welnerel.testdata;

/**
 * Reactions of the S. cerevisiae model iMM904, as KEGG reaction ids
 */
public class SSiMM904 {
	/**
	 * 9 ids; R00224 and R00754 are the two that KeggSCE lacks.
	 */
	public static final String[] reactions = {
		"R00299", "R00771", "R04779", "R01070", "R01015", "R01061",
		"R00200", "R00224", "R00754"
	};
}
