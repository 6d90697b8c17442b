/*
 * Tests the WelneRelUtilsIO conversions and file helpers. These turn path hypergraphs,
 * solution-structure maps and tab-separated rows into solution sets, look up reaction pairs, save
 * and load each kind of solution set, parse ids and stoichiometry, and read SBML models. It also
 * checks the printed output of two main methods. Results are compared through toString, so each
 * expected string fixes both content and order.
 */
package welnerel.util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import welnerel.core.MSolution;
import welnerel.core.ReactionPairSolution;
import welnerel.core.ReactionPairSolutionSet;
import welnerel.core.SolutionOld;
import welnerel.core.SolutionSetNew;
import welnerel.core.SolutionSetOld;
import welnerel.core.components.GenericReaction;
import welnerel.core.components.GenericReactionPair;
import welnerel.core.components.representation.basic.hypergraph.DiHyperEdge;
import welnerel.core.components.representation.basic.hypergraph.DiHyperGraph;
import welnerel.core.components.representation.basic.pgraph.OperatingUnit;
import welnerel.core.data.DataControlCenter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.*;

public class WelneRelUtilsIOTest {

	/**
	 * These head and tail compound ids are shared by every solution built here.
	 */
	private static final String[] HEAD = {"C00074"};
	private static final String[] TAIL = {"C00024"};

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/* pep -R00200R-> pyr -R00209-> accoa */
	private List<DiHyperGraph<String,String>> paths(){
		DiHyperGraph<String,String> path = new DiHyperGraph<>();
		path.addEdge(new DiHyperEdge<>(Set.of("C00074"), Set.of("C00022"), "R00200R"));
		path.addEdge(new DiHyperEdge<>(Set.of("C00022"), Set.of("C00024"), "R00209"));
		return List.of(path);
	}

	/**
	 * Runs job with System.err or System.out redirected into a byte buffer and returns what it
	 * printed. The finally block restores the old stream even when job throws, so later tests
	 * print normally.
	 */
	private String run(Runnable job, boolean err){
		PrintStream old = err ? System.err : System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		if(err) System.setErr(new PrintStream(bytes)); else System.setOut(new PrintStream(bytes));
		try{
			job.run();
		}finally{
			if(err) System.setErr(old); else System.setOut(old);
		}
		return bytes.toString();
	}

	@Test
	public void findPathsBecomeSolutions(){
		// Each reaction is keyed by the metabolite it consumes, and R00200R is expected back as
		// R00200. Keys print sorted because MSolution keeps a TreeMap.
		assertEquals("fp - glycolysis [[C00074] => [C00024] {C00022=[R00209], C00074=[R00200]}]",
				WelneRelUtilsIO.fpToSolutionSet(paths(), "fp", "glycolysis", HEAD, TAIL).toString());

		// A single solution structure, at index 0, mapping C00074 to the operating unit R00200R.
		Map<Integer, Map<String, Set<OperatingUnit<String>>>> ssg = Map.of(0, Map.of("C00074", Set.of(new OperatingUnit<>("R00200R"))));
		assertEquals("ssg - pk [[C00074] => [C00024] {C00074=[R00200]}]",
				WelneRelUtilsIO.ssgToSolutionSet(ssg, "ssg", "pk", HEAD, TAIL).toString());

		DataControlCenter manager = new DataControlCenter();
		GenericReaction pk = new GenericReaction("R00200", true, Set.of("C00074"), Set.of("C00022"));
		GenericReaction pdh = new GenericReaction("R00209", true, Set.of("C00022"), Set.of("C00024"));
		manager.addReaction(pk);
		manager.addReaction(pdh);
		// The order of reactions inside a set is not pinned down, so the test checks that each
		// reaction's text is present rather than matching the whole string.
		String old = WelneRelUtilsIO.findPathToSolutionSet(paths(), "old", "d", manager).toString();
		assertTrue(old.startsWith("old - d [["));
		assertTrue(old.contains(pk.toString()) && old.contains(pdh.toString()));
	}

	@Test
	public void metaHypeFileRowsBecomeSolutions() throws Exception{
		File file = folder.newFile("metahype.tsv");
		// The header row names the metabolite columns. Each later row is one solution, whose cell
		// holds the reaction that consumes that column's metabolite, with - meaning none. So row 1
		// yields only C00074=[R00200].
		WelneRelUtilsIO.writeToFile("sol\tC00074\tC00022\n1\tR00200\t-\n2\tR00200\tR00209", file.getPath());
		assertEquals("mh - d [[C00074] => [C00024] {C00074=[R00200]}, [C00074] => [C00024] {C00022=[R00209], C00074=[R00200]}]",
				WelneRelUtilsIO.buildMetaHypeSolutionSet("mh", "d", HEAD, TAIL, file.getPath()).toString());
		// An empty file gives a set with no solutions.
		assertEquals("mh - d []", WelneRelUtilsIO.buildMetaHypeSolutionSet("mh", "d", HEAD, TAIL, folder.newFile().getPath()).toString());
	}

	@Test
	public void rpairSolutionLooksUpPairsWithoutDirectionTag(){
		DataControlCenter manager = new DataControlCenter();
		GenericReactionPair rp = new GenericReactionPair("RP00001", "main");
		manager.addReactionPair(rp);
		// The pair is stored under RP00001 but the path names RP00001R, so the lookup must drop
		// the R. assertSame checks that the stored object itself comes back.
		ReactionPairSolution rsol = WelneRelUtilsIO.buildRpairSolution(List.of("C00074", "C00022"), List.of("RP00001R"), "C00074", "C00022", manager);
		assertSame(rp, rsol.getReactionPairSequence().get(0));
		assertEquals("C00074 => C00022: C00074 -RP00001-> C00022", rsol.toString());
		// Empty sequences print only the head => tail: prefix.
		assertEquals("C00074 => C00022:", WelneRelUtilsIO.buildRpairSolution(List.of(), List.of(), "C00074", "C00022", manager).toString());
	}

	@Test
	public void solutionsSurviveSaveAndLoad() throws Exception{
		String path = folder.newFile().getPath();
		// missing does not exist and dir is a directory. Loading from missing must give null, and
		// saving to dir must print that path on System.err.
		String missing = new File(folder.getRoot(), "missing").getPath();
		String dir = folder.getRoot().getPath();

		MSolution msol = new MSolution(HEAD, TAIL);
		msol.mapMetaboliteToReaction("C00074", "R00200");
		Map<String, Set<MSolution>> map = Map.of("pk", Set.of(msol));
		WelneRelUtilsIO.saveMappedSolutionMap(map, path);
		// Round trips are compared through toString, since none of the solution classes override
		// equals.
		assertEquals(map.toString(), WelneRelUtilsIO.loadMappedSolutionMap(path).toString());
		assertNull(WelneRelUtilsIO.loadMappedSolutionMap(missing));
		assertTrue(run(() -> WelneRelUtilsIO.saveMappedSolutionMap(map, dir), true).contains(dir));

		SolutionSetNew ssn = WelneRelUtilsIO.fpToSolutionSet(paths(), "fp", "d", HEAD, TAIL);
		WelneRelUtilsIO.saveSolutionSet(ssn, path);
		assertEquals(ssn.toString(), WelneRelUtilsIO.loadSolutionSetNew(path).toString());
		assertNull(WelneRelUtilsIO.loadSolutionSetNew(missing));

		SolutionSetOld sso = new SolutionSetOld("old", "d");
		sso.addSolution(new SolutionOld(Set.of(new GenericReaction("R00200", true, Set.of("C00074"), Set.of("C00022")))));
		WelneRelUtilsIO.saveSolutionSet(sso, path);
		assertEquals(sso.toString(), WelneRelUtilsIO.loadSolutionSet(path).toString());
		assertNull(WelneRelUtilsIO.loadSolutionSet(missing));
		assertTrue(run(() -> WelneRelUtilsIO.saveSolutionSet(sso, dir), true).contains(dir));

		DataControlCenter manager = new DataControlCenter();
		manager.addReactionPair(new GenericReactionPair("RP00001", "main"));
		ReactionPairSolutionSet rss = new ReactionPairSolutionSet("rp", "d");
		rss.addSolution(WelneRelUtilsIO.buildRpairSolution(List.of("C00074", "C00022"), List.of("RP00001"), "C00074", "C00022", manager));
		WelneRelUtilsIO.saveRSolutionSet(rss, path);
		assertEquals(rss.toString(), WelneRelUtilsIO.loadRSolutionSet(path).toString());
		assertNull(WelneRelUtilsIO.loadRSolutionSet(missing));
		assertTrue(run(() -> WelneRelUtilsIO.saveRSolutionSet(rss, dir), true).contains(dir));
	}

	@Test
	public void parsingRules() throws Exception{
		// Only a trailing R is removed: RP00001 ends in a digit and stays whole, and a lone C is
		// left as it is.
		assertEquals("R00200", WelneRelUtilsIO.cleanKEGGID("R00200R"));
		assertEquals("RP00001", WelneRelUtilsIO.cleanKEGGID("RP00001"));
		assertEquals("C", WelneRelUtilsIO.cleanKEGGID("C"));
		// Blank and non-numeric coefficients are expected to become 1, while numbers such as 2 and
		// 1.5 pass through as text.
		String[][] s = WelneRelUtilsIO.translateStoichiometry(Arrays.asList("2", " ", "n"), Arrays.asList("1.5"));
		assertArrayEquals(new String[][]{{"2", "1", "1"}, {"1.5"}}, s);

		String file = folder.newFile().getPath();
		WelneRelUtilsIO.writeToFile("a\nb", file);
		// Reading joins the lines with no separator, so a and b come back as ab.
		assertEquals("ab", WelneRelUtilsIO.readFromFile(file));
	}

	@Test
	public void readsSbmlModels() throws Exception{
		assertNotNull(WelneRelUtilsIO.readModelFromSBMLFile("src/test/resources/model.xml"));
		File undeclared = folder.newFile("undeclared.xml");
		// Copies the model so that one reaction names fbp, a species the file does not declare,
		// which trips the container's dependency check.
		Files.writeString(undeclared.toPath(), Files.readString(Path.of("src/test/resources/model.xml")).replace("species=\"f6p\"", "species=\"fbp\""));
		String err = run(() -> assertNull(WelneRelUtilsIO.readModelFromSBMLFile("src/test/resources/none.xml")), true);
		assertTrue(err, err.contains("none.xml"));
		err = run(() -> WelneRelUtilsIO.readModelFromSBMLFile(undeclared.getPath()), true);
		assertTrue(err, err.contains("reaction R00771 names undeclared species fbp"));
	}

	@Test
	public void programsPrintTheirResults(){
		// The counts match the 12 KeggSCE ids, the 9 SSiMM904 ids and the 7 ids the two lists
		// share, each followed by the platform's line end.
		assertEquals(String.format("KEGG: 12%nSBML: 9%nINTERSECT: 7%n"), run(() -> WelneRelUtilsIO.main(new String[0]), false));
		assertTrue(run(() -> CollectionUtils.main(new String[0]), false).contains("[[C1, A1, B1], [C1, A1, B2], [C1, A2, B1], [C1, A2, B2]]"));
		// One list of options gives one single-element combination for each option.
		assertEquals(List.of(List.of("A1"), List.of("A2")), CollectionUtils.cartesianProduct(List.of(List.of(List.of("A1"), List.of("A2")))));
	}
}
