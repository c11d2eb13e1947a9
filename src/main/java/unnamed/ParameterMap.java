/*
 * A multimap from parameter names to sorted value sets. The TreeMap keeps keys in ascending order,
 * and each key's values are ordered and free of duplicates. Callers choose on each call whether
 * keys and values pass through OAuthUtils.encode before storage, and lookups use the key as
 * stored. SignatureBaseStringBuilder walks its keys and renders each as query pairs, while header
 * builders read single values.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

public class ParameterMap implements Serializable, Map {
	
	private TreeMap<String, SortedSet<String>> entries = new TreeMap<String, SortedSet<String>>();
	
	public Object get(Object key) {
		return getValues(key);
	}

	/**
	 * Map.put takes a raw value, so it must be a SortedSet of strings or the cast fails.
	 */
	public Object put(Object key, Object value) {
		return putValues((String)key, (SortedSet<String>)value);
	}

	public Object remove(Object key) {
		return removeValues(key);
	}

	public SortedSet<String> putValues(String k, SortedSet<String> values) {
		return entries.put(k, values);
	}
	
	public SortedSet<String> replaceValues(String k, SortedSet<String> values, boolean encodeKeyAndValues) {
		SortedSet<String> replacedValues;
		if (encodeKeyAndValues) {
			this.removeValues(k);
			for (String s : values) {
				this.addValue(k, s, true);
			}
			replacedValues = this.getValues(k);
		} else {
			replacedValues = entries.put(k, values);
		}
		return replacedValues;
	}
	
	public String addValue(String k, String v) {
		return this.addValue(k, v, false);
	}

	public String addValue(String k, String v, boolean encodeKeyAndValue) {
		String key = encodeKeyAndValue ? OAuthUtils.encode(k) : k;
		SortedSet<String> vals = entries.get(key);
		// The key is created even when v is null, so a key can exist with an empty value set.
		if (vals == null) {
			vals = new TreeSet<String>();
			entries.put(key, vals);
		}
	
		if (v != null) {
			if (encodeKeyAndValue) {
				v = OAuthUtils.encode(v);
			}
			vals.add(v);
		}
		
		return v;
	}

	public void putAll(Map map) {
		entries.putAll(map);
	}
	
	public void putAllValues(Map<? extends String,? extends SortedSet<String>> map, boolean encodeKeyAndValues) {
		if (encodeKeyAndValues) {
			for (String key : map.keySet()) {
				replaceValues(key, map.get(key), true);
			}
		} else {
			entries.putAll(map);
		}
	}
	
	public void addPairs(String[] pairs, boolean encodeKeyAndValues) {
		// Pairs are read as name, value, name, value; an odd trailing element is ignored, so a
		// 5-element array adds two pairs.
		for (int i = 0; i < pairs.length - 1; i += 2) {
			addValue(pairs[i], pairs[i+1], encodeKeyAndValues);
		}
	}

	public SortedSet<String> getValues(Object k) {
		return entries.get(k);
	}
	
	public String getValue(Object k) {
		return getValue(k, false);
	}
	
	public String getValue(Object k, boolean decode) {
		String val;
		SortedSet<String> vals = entries.get(k);
		// An absent key and an empty set both yield null; otherwise the smallest value in sort
		// order is returned.
		if (vals != null && !vals.isEmpty()) {
			val = vals.first();
			if (decode) {
				val = OAuthUtils.decode(val);
			}
		} else {
			val = null;
		}
		
		return val;
	}
	
	public String toQueryString(Object k) {
		String q;
		StringBuilder qBuilder = new StringBuilder();
		// The key is encoded before lookup, so callers pass the decoded name, and a missing key
		// renders as "name=". Values are written as stored: {a, b} under k gives "k=a&k=b".
		String key = OAuthUtils.encode((String)k);
		
		Set<String> vals = entries.get(key);
		if (vals == null) {
			q = key + "=";
		} else {
			Iterator<String> iter = vals.iterator();
			while (iter.hasNext()) {
				String val = iter.next();
				qBuilder.append(key + "=" + val);
				if (iter.hasNext()) {
					qBuilder.append("&");
				}
			}
			
			q = qBuilder.toString();
		}
		
		return q;
	}
	
	public String toHeaderPair(String k) {
		String value = getValue(k);
		// Example: value abc under oauth_nonce gives oauth_nonce="abc"; an absent key gives null.
		return value == null ? null : k + "=" + "\"" + value + "\"";
	}

	public boolean containsKey(Object o) {
		return entries.containsKey(o);
	}

	public boolean containsValue(Object o) {
		boolean contains = false;
		for (Set<String> vals : entries.values()) {
			if (vals.contains(o)) {
				contains = true;
				break;
			} 
		}
		
		return contains;
	}

	/**
	 * Counts values, not keys: {a: [1, 2], b: []} has size 2, while isEmpty looks only at keys and
	 * returns false for it.
	 */
	public int size() {
		int size = 0;
		for (String key : entries.keySet()) {
			size += entries.get(key).size();
		}
		
		return size;
	}

	public boolean isEmpty() {
		return this.entries.isEmpty();
	}

	public void clear() {
		entries.clear();
	}

	public SortedSet<String> removeValues(Object key) {
		return entries.remove(key);
	}

	public Set<String> keySet() {
		return entries.keySet();
	}

	public Collection<SortedSet<String>> values() {
		return entries.values();
	}

	public Set<Map.Entry<String, SortedSet<String>>> entrySet() {
		return entries.entrySet();
	}

}
