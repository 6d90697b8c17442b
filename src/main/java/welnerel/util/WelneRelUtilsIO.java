/*
 * Static helpers for file input and output and for turning pathway-search results into solution
 * sets. Text helpers read and write whole files or tab-split tables, and Java object serialization
 * saves and loads solution sets and maps, returning null on any load failure. The converters take
 * hypergraph paths, operating-unit maps or a tab-separated table, copy the head and tail arrays
 * for each solution, and map each metabolite to a reaction id with trailing letters cut off by
 * cleanKEGGID. The stoichiometry helper replaces blank or non-numeric coefficients with a default
 * of one.
 */
package welnerel.util;

import welnerel.core.MSolution;
import welnerel.core.ReactionPairSolution;
import welnerel.core.ReactionPairSolutionSet;
import welnerel.core.SolutionOld;
import welnerel.core.SolutionSetNew;
import welnerel.core.SolutionSetOld;
import welnerel.core.components.GenericMetabolite;
import welnerel.core.components.GenericReaction;
import welnerel.core.components.representation.basic.hypergraph.DiHyperEdge;
import welnerel.core.components.representation.basic.hypergraph.DiHyperGraph;
import welnerel.core.components.representation.basic.pgraph.OperatingUnit;
import welnerel.core.data.DataControlCenter;
import welnerel.testdata.KeggSCE;
import welnerel.testdata.SSiMM904;

import container.Container;
import container.interfaces.IContainerBuilder;
import container.io.readers.JSBMLReader;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WelneRelUtilsIO {

	/**
	 * Coefficient used by translateStoichiometry for any blank or non-numeric entry.
	 */
	private static final String		INVALID_PARSE = "1";
	
	/**
	 * Only gates debug printing in translateStoichiometry and buildMetaHypeSolutionSet.
	 */
	private static boolean VERBOSE = false;
	
	// Strips trailing non-digit characters; the first character is always kept
	public static String cleanKEGGID(String id){
		int i;
		// Example: "R00200R" starts at index 6 ('R'), stops at index 5 ('0') and returns "R00200";
		// "ABC" stops at index 0 and returns "A"; an empty string gives substring(0, 0), so "".
		for ( i = id.length() - 1; i > 0 && !Character.isDigit(id.charAt(i)); i--)
			;
		return id.substring(0, i+1);
		
	}
	
	/**
	 * Returns the file's lines joined with no separator between them, so line breaks are lost. A
	 * missing file gives "", and other read errors are ignored, leaving whatever was read so far.
	 */
	public static String readFromFile(String file) {
		StringBuilder sb = new StringBuilder();
		
		try {
		      File file_ptr = new File(file);
		      FileReader reader = new FileReader(file_ptr);
		      String line;
		      BufferedReader br = new BufferedReader(reader);
		      while ((line = br.readLine()) != null) {
		    	  sb.append(line);
		      }
		      br.close();
		      reader.close();
		}
		catch (FileNotFoundException fnfEx) {
			System.err.println("FILE NOT FOUND - " + file);
		}
		catch (IOException ioEx) {

		}
		return sb.toString();
		
	}
	
	/**
	 * Copies data line by line and ends every line, including the last, with the platform line
	 * separator. An IOException is reported on stderr and not rethrown.
	 */
	public static void writeToFile(String data, String file) {
						

		try {
			StringReader stringReader = new StringReader(data);
			BufferedReader bufferedReader = new BufferedReader(stringReader);
			
			FileWriter fileWriter = new FileWriter(file);
			BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);			
			
			String line;
			line = bufferedReader.readLine();
			while (line != null) {
				bufferedWriter.write(line);
				bufferedWriter.newLine();
				line = bufferedReader.readLine();
			}
			
			bufferedReader.close();
			bufferedWriter.close();
			
			fileWriter.close();
			bufferedReader.close();
			stringReader.close();
			
		}
		catch (IOException ioEx) {
			System.err.println("IOEX - " + ioEx.getMessage());
		}
		
	}
	
	/**
	 * Returns null if the reader or container cannot be built, with the message on stderr.
	 * Otherwise it returns the container after verifyDepBetweenClass has run.
	 */
	public static Container readModelFromSBMLFile( String path ) {

		IContainerBuilder reader = null;
		Container ct = null;
		
		try {			
			reader = new JSBMLReader(path,"ORG",false);
			
			ct = new Container(reader);
			
			ct.verifyDepBetweenClass();

		}			
		catch(IOException ioEx ) {
			System.err.println("WelneRelUtilsIO::readModelFromSBMLFile - " + ioEx.getMessage() + " - " + path);
		}
		catch(Exception e ) {
			System.err.println("WelneRelUtilsIO::readModelFromSBMLFile - " + e.getMessage() + " - " + path);
		}
		
		return ct;

	}
	
	/**
	 * Builds a head-to-tail solution from parallel id lists. With no compound ids the result holds
	 * only head and tail, and rprIds is ignored too.
	 */
	public static ReactionPairSolution buildRpairSolution(List<String> cpdIds, List<String> rprIds, String headId, String tailId, DataControlCenter manager){
		GenericMetabolite head = new GenericMetabolite(headId);
		GenericMetabolite tail = new GenericMetabolite(tailId);
		ReactionPairSolution rsol = new ReactionPairSolution();
		rsol.setHead(head);
		rsol.setTail(tail);
		if ( cpdIds.isEmpty() )
			return rsol;
		for ( int k = 0; k < cpdIds.size(); k++ ) {			
			GenericMetabolite met = new GenericMetabolite(cpdIds.get(k));
			rsol.getMetaboliteSequence().add(met);
		}
		for ( int k = 0; k < rprIds.size(); k++ ) {
			String id = rprIds.get(k);
			// Ids longer than seven characters lose their last character before lookup, e.g.
			// "ABCDEFGH" becomes "ABCDEFG"; shorter ids are looked up unchanged.
			if ( id.length() > 7 )
				id = id.substring(0, id.length()-1);
			rsol.getReactionPairSequence().add(manager.getReactionPair(id));
		}
		System.out.println( rsol );
		return rsol;
	}
	
	public static SolutionSetNew fpToSolutionSet(List<DiHyperGraph<String, String>> solutions, String id, String desc, String[] head, String[] tail){
		SolutionSetNew solutionSet = new SolutionSetNew(id, desc);
		
		// Each path becomes one MSolution keyed by its position k in the list.
		for ( int k = 0; k < solutions.size(); k++ ) {			
			DiHyperGraph<String, String> path = solutions.get(k);
			// Head and tail are cloned per solution so no two solutions share the caller's arrays.
			String[] tailArr = tail.clone();
			String[] headArr = head.clone();
			MSolution solution = new MSolution(headArr, tailArr);
			
			for ( String edgeName : path.getEdges() ) {
				// The edge is fetched under its full name, but the solution records the cleaned
				// id, so every in-link (input metabolite) of that edge is mapped to it.
				String rxnId = cleanKEGGID(edgeName);				
				DiHyperEdge<String, String> edge = path.getArc(edgeName);				
				for ( String cpdId : edge.inLinks() ) {
					solution.mapMetaboliteToReaction(cpdId, rxnId);
				}
			}
			
			
			solutionSet.addSolution(k, solution);
			
		}
		return solutionSet;
	}


	/**
	 * The set is sized to the number of outer entries. Solutions are added without an explicit
	 * index, in the map's key iteration order.
	 */
	public static SolutionSetNew ssgToSolutionSet(Map<Integer, Map<String, Set<OperatingUnit<String>>>> ssgSolutions, String id, String desc, String[] head, String[] tail){		
		SolutionSetNew solutionSet = new SolutionSetNew(id, desc, ssgSolutions.size());
		
		for ( Integer ssgSolutionId : ssgSolutions.keySet() ) {
			Map<String, Set<OperatingUnit<String>>> ss = ssgSolutions.get(ssgSolutionId);
			String[] tailArr = tail.clone();
			String[] headArr = head.clone();
			MSolution solution = new MSolution(headArr, tailArr);
			// Each metabolite key is mapped to every operating unit in its set, using the unit id
			// with trailing non-digits removed.
			for ( String m : ss.keySet() ) {
				for ( OperatingUnit<String> opRx : ss.get(m) ) {
					String rxnId = cleanKEGGID(opRx.getID());
					solution.mapMetaboliteToReaction(m, rxnId);
				}
			}
			solutionSet.addSolution(solution);
		}		
		
		return solutionSet;
	}

	
	
	
	@Deprecated
	public static SolutionSetOld findPathToSolutionSet(List<DiHyperGraph<String, String>> solutions, String id, String desc, DataControlCenter manager){
		SolutionSetOld ret = new SolutionSetOld(id, desc);				
		
		// Each path becomes a SolutionOld built from the full reaction objects looked up in the
		// manager.
		for ( int k = 0; k < solutions.size(); k++ ) {
			DiHyperGraph<String, String> path = solutions.get(k);
			Set<String> reactions_n = new HashSet<String>();
			
			for ( String name : path.getEdges() ) {
				String n = name;				
				System.out.println("is\t" + n);
				// A single trailing 'R' is removed, so "X1R" and "X1" count as the same reaction.
				if ( name.charAt(name.length()-1) == 'R' ) {
					n = name.substring(0, name.length()-1);	
				}
				System.out.println("now\t" + n);
				reactions_n.add(n);
			}
			
			// The sizes differ only when two edge names collapse to the same id after the 'R' is
			// removed.
			if ( reactions_n.size() != path.getEdges().size() )
				System.err.println("ERROR SIZES COLLISSION AND MORE !");
			
			Set<GenericReaction> solutionreactions = new HashSet<GenericReaction>();
			
			for ( String rxnId : path.getEdges() ) {
				String n = rxnId;
				// The reaction is looked up by the stripped id, but the arc is still fetched by
				// the edge's full name.
				if ( rxnId.charAt(rxnId.length()-1) == 'R' )
					n = rxnId.substring(0, rxnId.length()-1);
				GenericReaction rxn = manager.getReaction(n);
				DiHyperEdge<String, String> edge = path.getArc(rxnId);
				
				System.out.println(edge.inLinks() + " => " + edge.outLinks());
				System.out.println(rxn.getReactantsID() + " => " + rxn.getProductsID());
				System.out.println("================================================================");
				solutionreactions.add(rxn);
			}
			
			SolutionOld sol = new SolutionOld(solutionreactions);
			ret.addSolution(sol);
		}
		
		return ret;
	}
	
	/**
	 * Writes the map with Java serialization, so MSolution and the map's contents must be
	 * Serializable. Errors are only printed, and the stream is closed in finally.
	 */
	public static void saveMappedSolutionMap(Map<String, Set<MSolution>> solutionMap, String path) {
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(new FileOutputStream(path));
			oos.writeObject(solutionMap);
		} 
		catch (FileNotFoundException e) {
			System.err.println("FNF: " + e.getMessage());
		} 
		catch (IOException e) {
			System.err.println("IO: " + e.getMessage());
		}
		finally {
			try {
				if (oos != null) 
					oos.close();
			} 
			catch (IOException e) { }
		}
	}
	
	@SuppressWarnings("unchecked")
	public static Map<String, Set<MSolution>> loadMappedSolutionMap(String path) {
		Map<String, Set<MSolution>> solutionMap = null;
		File os = new File(path);
		if ( os.exists() ) {
			ObjectInputStream ois = null;
			try{
				ois = new ObjectInputStream(new FileInputStream(os));
				solutionMap = (Map<String, Set<MSolution>>) ois.readObject();
			} 
			catch (FileNotFoundException e) {
			} catch (ClassNotFoundException e) {
			} catch (IOException e) {
			}
			finally {
				try {
					if ( ois != null )
						ois.close();
				} catch (IOException e) { }
			}
		}
		else {
			System.err.println("file not found " + path);
		}
		return solutionMap;
		
	}
	
	/**
	 * Same serialization pattern as saveMappedSolutionMap, applied to a reaction-pair solution
	 * set.
	 */
	public static void saveRSolutionSet(ReactionPairSolutionSet ss, String path) {
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(new FileOutputStream(path));
			oos.writeObject( ss );
		} 
		catch (FileNotFoundException e) {
			System.err.println("FNF: " + e.getMessage());
		} 
		catch (IOException e) {
			System.err.println("IO: " + e.getMessage());
		}
		finally {
			try {
				if (oos != null) 
					oos.close();
			} 
			catch (IOException e) { }
		}
	}
	
	/**
	 * Returns null for a missing file or any read or class-resolution error.
	 */
	public static ReactionPairSolutionSet loadRSolutionSet(String path) {
		ReactionPairSolutionSet solutionSet = null;
		File os = new File(path);
		if ( os.exists() ) {
			ObjectInputStream ois = null;
			try{
				ois = new ObjectInputStream(new FileInputStream(os));
				solutionSet = (ReactionPairSolutionSet) ois.readObject();
			} 
			catch (FileNotFoundException e) {
			} catch (ClassNotFoundException e) {
			} catch (IOException e) {
			}
			finally {
				try {
					if ( ois != null )
						ois.close();
				} catch (IOException e) { }
			}
		}
		else {
			System.err.println("file not found " + path);
		}
		return solutionSet;		
	}
	
	@Deprecated
	public static void saveSolutionSet(SolutionSetOld ss, String path) {
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(new FileOutputStream(path));
			oos.writeObject( ss );
		} 
		catch (FileNotFoundException e) {
			System.err.println("FNF: " + e.getMessage());
		} 
		catch (IOException e) {
			System.err.println("IO: " + e.getMessage());
		}
		finally {
			try {
				if (oos != null) 
					oos.close();
			} 
			catch (IOException e) { }
		}
	}
	
	@Deprecated
	public static SolutionSetOld loadSolutionSet(String path) {
		SolutionSetOld solutionSet = null;
		File os = new File(path);
		if ( os.exists() ) {
			ObjectInputStream ois = null;
			try{
				ois = new ObjectInputStream(new FileInputStream(os));
				solutionSet = (SolutionSetOld) ois.readObject();
			} 
			catch (FileNotFoundException e) {
			} catch (ClassNotFoundException e) {
			} catch (IOException e) {
			}
			finally {
				try {
					if ( ois != null )
						ois.close();
				} catch (IOException e) { }
			}
		}
		else {
			System.err.println("file not found " + path);
		}
		return solutionSet;		
	}
	
	/**
	 * Overload for the newer solution set type, read back by loadSolutionSetNew rather than
	 * loadSolutionSet.
	 */
	public static void saveSolutionSet(SolutionSetNew solutionSet, String path) {
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(new FileOutputStream(path));
			oos.writeObject( solutionSet );
		} 
		catch (FileNotFoundException fnfEx) {
			System.err.println("FNF: " + fnfEx.getMessage());
		} 
		catch (IOException ioEx) {
			System.err.println("IO: " + ioEx.getMessage());
		}
		finally {
			try {
				if (oos != null) 
					oos.close();
			} 
			catch (IOException e) { }
		}
	}
	
	/**
	 * Returns null on any failure. Only an error while closing the stream is printed here.
	 */
	public static SolutionSetNew loadSolutionSetNew(String path) {
		SolutionSetNew solutionSet = null;
		File os = new File(path);
		if ( os.exists() ) {
			ObjectInputStream ois = null;
			try{
				ois = new ObjectInputStream(new FileInputStream(os));
				solutionSet = (SolutionSetNew) ois.readObject();
			} 
			catch (FileNotFoundException e) {
			} catch (ClassNotFoundException e) {
			} catch (IOException e) {
			}
			finally {
				try {
					if ( ois != null )
						ois.close();
				} catch (IOException ioEx) {
					System.err.println(ioEx.getMessage());
				}
			}
		}
		else {
			System.err.println("file not found " + path);
		}
		return solutionSet;		
	}
	
	public static boolean isNumeric(String str) {
		// Accepts an optional minus sign, digits and an optional fractional part with at least one
		// digit. "1.", ".5", "+1" and "1e3" all fail.
		return str.matches("-?\\d+(\\.\\d+)?");
	}
	
	/**
	 * Row 0 holds the left-side coefficients and row 1 the right-side ones, each the same length
	 * as its input list. Example: left ["2", " ", "x"] becomes ["2", "1", "1"], since the blank is
	 * first set to "1" and "x" fails isNumeric.
	 */
	public static String[][] translateStoichiometry(List<String> s_left, List<String> s_right) {
		String[][] ret = new String[2][];
		ret[0] = new String[s_left.size()];
		ret[1] = new String[s_right.size()];
		for ( int i = 0; i < s_left.size(); i++ ) {
			String v = s_left.get(i).trim();
			if ( v.isEmpty() )
				v = INVALID_PARSE;
			if ( isNumeric(v) )
				ret[0][i] = v;
			else
				ret[0][i] = INVALID_PARSE;
			
			if ( VERBOSE )
				System.out.println("L#" + v + "#" + ret[0][i]);
		}
		for ( int i = 0; i < s_right.size(); i++ ) {
			String v = s_right.get(i).trim();
			if ( v.isEmpty() )
				v = INVALID_PARSE;
			if ( isNumeric(v) )
				ret[1][i] = v;
			else
				ret[1][i] = INVALID_PARSE;
			
			if ( VERBOSE )
				System.out.println("R#" + v + "#" + ret[1][i]);
		}
		
		if ( VERBOSE )
			System.out.println(Arrays.toString(ret[0])+ " => " +Arrays.toString(ret[1]));
		
		return ret;
	}
	
	/**
	 * Each line becomes one row split by the regex. Because String.split drops trailing empty
	 * strings, rows can have different lengths. A missing or unreadable file gives the rows read
	 * so far, possibly none.
	 */
	public static String[][] splitFile(String path, String regex){
		ArrayList<String[]> lines = new ArrayList<String[]>();
		String line;
		try{
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(path)));
			while ((line = br.readLine()) != null) {
				String[] line_split = line.split(regex);
				lines.add(line_split);
			}
			
			br.close();
			
		}			
		catch(FileNotFoundException fnfEx ) {
			System.out.println(fnfEx.getMessage());
		}
		catch(IOException ioEx ) {
			System.out.println(ioEx.getMessage());
		}
		
		String[][] ret = new String[lines.size()][];
		for ( int i = 0; i < lines.size(); i++ )
			ret[i] = lines.get(i);
		
		return ret;
	}
	
	
	/**
	 * Reads a tab-separated table whose first row holds metabolite names per column. Each
	 * following row becomes one solution, and column 0 of every row is skipped.
	 */
	public static SolutionSetNew buildMetaHypeSolutionSet(String id, String description, String[] head, String[] tail, String path){
		String[][] fileSplit = splitFile( path, "\t");
		SolutionSetNew solutionSet = new SolutionSetNew(id, description);
		// With an empty file the loop below never runs, so the null header is never read.
		String[] header = fileSplit.length > 0 ? fileSplit[0] : null;
		for ( int i = 1; i < fileSplit.length; i++ ) {
			String[] s_head = head.clone();
			String[] s_tail = tail.clone();
			MSolution solution = new MSolution(s_head, s_tail);
			for ( int j = 1; j < fileSplit[i].length; j++ ) {
				// Only cells longer than four characters count as reaction ids; shorter or empty
				// cells are left out of the solution.
				if ( fileSplit[i][j].length() > 4  )
					solution.mapMetaboliteToReaction(header[j], fileSplit[i][j]);
			}
			if ( VERBOSE )
				System.out.println(solution);
			solutionSet.addSolution(solution);
		}
		
		if ( VERBOSE )
			System.out.println(solutionSet);
		
		return solutionSet;
		
	}
	
	
	
	
	/**
	 * Prints the distinct reaction-id counts of the two test arrays and the size of their
	 * intersection.
	 */
	public static void main(String[] args) {
		Set<String> sceKegg = new HashSet<String>( Arrays.asList( KeggSCE.rxnIdArray ) );
		Set<String> sceSBML = new HashSet<String>( Arrays.asList( SSiMM904.reactions ) );
		
		System.out.println("KEGG: " + sceKegg.size());
		System.out.println("SBML: " + sceSBML.size());
		// retainAll changes sceSBML in place, so the next line prints the intersection size, not
		// the original SBML count.
		sceSBML.retainAll(sceKegg);
		System.out.println("INTERSECT: " + sceSBML.size());
	}
	
}
