/*
 * Static helpers that copy, reshape and index maps and collections: copying a prefix of a map,
 * substituting elements through a lookup map, accumulating counts or sets per key, popping an
 * element, pairwise and n-way cartesian products, deduplicating strings, inverting a map and
 * compact printing. The methods share no state. Those that take an output collection clear it
 * first and then return it. The n-way product folds its factors left to right through the two-way
 * list helper, and main prints a small three-factor example.
 */
package welnerel.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** 
 * Collection/ Utils
 * 
 */
public class CollectionUtils {

	/**
	 * Take the first n elements from the source map to the target map.
	 */
	public static <K,V> void take(Map<K,V> src, Map<K,V> dst, int n) {
		// Key and value iterators advance together. An n of zero or less copies nothing, and a map
		// smaller than n is copied whole.
		Iterator<K> iterator = src.keySet().iterator();
		Iterator<V> iterator2 = src.values().iterator();
		for (int i=0; iterator.hasNext() && i < n; i++) {
			K key = iterator.next();
			V val = iterator2.next();
			dst.put(key, val);
		}
	}

	public static <T, E extends Collection<T> > E applySubstitution(Collection<T> input, E output, Map<T,T> substitutionMap ){
		output.clear();
		for(T obj : input){
			// Elements missing from substitutionMap add null, and a Set output collapses inputs
			// that map to the same value.
			output.add(substitutionMap.get(obj));
		}
		return output;
	}
	public static <K> void addAndIncrementToMap(K id, Integer n,
			Map<K, Integer> resultMap) {
		// A new key starts at n, and an existing key has n added to its count.
		if(resultMap.containsKey(id)){
			resultMap.put(id,  resultMap.get(id) + n);
		}else{
			resultMap.put(id, n );
		}
	}
	public static <K, V> boolean insertToMap(K id, V n,
			Map<K, Set<V>> resultMap) {
		if(resultMap.containsKey(id)){
			// Returns whether n was newly added; a new key gets a fresh HashSet holding n, so that
			// branch returns true.
			return resultMap.get(id).add(n);
		}else{
			Set<V> list = new HashSet<V>();
			list.add(n);
			resultMap.put(id, list );
			return true;
		}
	}
	public static <T> T take(Collection<T> collection) {
		if(collection.isEmpty()){
			return null;
		}
		T retVal = collection.iterator().next();
		// Removes one element equal to the first one iterated; an empty collection returns null
		// and is left unchanged.
		collection.remove(retVal);
		return retVal ;
	}
	public static <T, E extends Collection<Collection<T>>, G  extends Collection<T> > E cartesianProduct(
			Collection<T> set1, Collection<T> set2, E outputSet) {
		outputSet.clear();

		for (T e1 : set1) {
			for (T e2 : set2) {
				// Each pair becomes a HashSet, so equal e1 and e2 yield a one-element set; for
				// example, {a} x {a,b} gives {a} and {a,b}.
				Collection<T> innerSet = new HashSet<T>();
				innerSet.add(e1);
				innerSet.add(e2);
				outputSet.add(innerSet);
			}
		}
		return outputSet;
	}
	public static <T> List<List<T>> cartesianProduct(List<List<List<T>>> listOfList ) {
		// Starts from the first factor; an empty outer list makes get(0) throw. In main, factors
		// c, a and b give [[C1,A1,B1],[C1,A1,B2],[C1,A2,B1],[C1,A2,B2]].
		List<List<T>> r = listOfList.get(0);

		for(int i = 1; i < listOfList.size(); i++){
			r = cartesianProduct_(r,listOfList.get(i));
		}
		return r;
	}

	public static <T> List<List<T>> cartesianProduct_(
			List<List<T>> set1, List<List<T>> set2) {
		// Each result concatenates one list from set1 with one from set2, with set1 as the outer
		// loop, giving set1.size() times set2.size() lists in order.
		List<List<T>> ret = new ArrayList<List<T>>();
		for(int i = 0; i < set1.size(); i++){
			for(int j = 0; j < set2.size(); j++){
				List<T> inner = new ArrayList<T>();
				inner.addAll(set1.get(i));
				inner.addAll(set2.get(j));
				ret.add(inner);
			}
		}
		return ret;
	}
	
	public static String[] filterUnique(String[] array){
		Set<String> elements = new HashSet<String>(); 
		elements.addAll(Arrays.asList(array));
		// Duplicates are dropped, but the HashSet does not keep the input order.
		return elements.toArray(new String[0]);
	}
	public static <K,V> Map<V,List<K>> invertIndex(Map<K,V> map){
		Map<V,List<K>> invertedIndexMap = new HashMap<V,List<K>>();
		for(K key: map.keySet()){
			V value = map.get(key);
			// Keys sharing a value are collected in the map's key iteration order.
			if(invertedIndexMap.containsKey(value)){
				invertedIndexMap.get(value).add(key);
			}else{
				List<K> keys = new ArrayList<K>();
				keys.add(key);
				
				invertedIndexMap.put(value, keys);
			}
		}
		return invertedIndexMap;
	}
	public static void main(String[] args) {
		
		String []  a_ = {"A1","A2"};
		List<  List<String>  >a = new ArrayList<List<String>>();
		for(int  i =0; i < a_.length; i++){
			List<String> a_elem = new ArrayList<String>();
			a_elem.add( a_[i]);
			a.add(a_elem);
		}
		
		String []  b_ = {"B1","B2"};
		List<  List<String>  >b = new ArrayList<List<String>>();
		for(int  i =0; i < b_.length; i++){
			List<String> b_elem = new ArrayList<String>();
			b_elem.add( b_[i]);
			b.add(b_elem);
		}
		
		String [] c_ = {"C1"};
		List< List<String>  > c = new ArrayList<List<String>>();
		for(int  i =0; i < c_.length; i++){
			List<String> c_elem = new ArrayList<String>();
			c_elem.add( c_[i]);
			c.add(c_elem);
		}
		
		List<List<List<String>>> sets = new ArrayList<List<List<String>>>();

		sets.add(c);
		sets.add(a);
		sets.add(b);
		System.out.println(a);
		System.out.println(b);
		System.out.println(c);
		System.out.println(cartesianProduct(sets));
	}
	
	
	 public static <E> String toString(Collection<E> collection){
		StringBuilder sb = new StringBuilder();
		if(collection == null){
			sb.append(collection);
		}else{
			// More than 50 elements prints only the count, as "[#51]". Smaller collections print
			// the count then the contents, as "#2[x, y]", and null prints "null".
			if(collection.size() > 50){
				sb.append('[').append('#').append(collection.size()).append(']');
			}else{
				
				sb.append('#').append(collection.size()).append(collection);
			}
		}
		return sb.toString();
		
		
	}
}
