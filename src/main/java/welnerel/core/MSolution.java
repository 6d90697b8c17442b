package welnerel.core;

import welnerel.util.CollectionUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Pathway solution between the head and the tail compounds: maps each metabolite
 * to the reactions that consume it
 */
public class MSolution implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String[] head;
	private final String[] tail;
	/**
	 * TreeMap keeps metabolites sorted by id, so toString lists them in order, e.g. {C00022=[...],
	 * C00074=[...]}. String comparisons of solutions rely on this order.
	 */
	private final Map<String, Set<String>> metaboliteToReaction = new TreeMap<>();

	public MSolution(String[] head, String[] tail){
		this.head = head;
		this.tail = tail;
	}

	public void mapMetaboliteToReaction(String metabolite, String reaction){
		CollectionUtils.insertToMap(metabolite, reaction, metaboliteToReaction);
	}

	@Override
	public String toString(){
		return Arrays.toString(head) + " => " + Arrays.toString(tail) + " " + metaboliteToReaction;
	}
}
