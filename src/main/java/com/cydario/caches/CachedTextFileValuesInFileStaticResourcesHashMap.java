package com.cydario.caches;

import java.util.HashMap;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Contains values read from text files and put into a static HashMap object. The 
 * content in the static HashMap object should be cleared when the program exits via
 * {@link #clear()}.
 *
 */
public class CachedTextFileValuesInFileStaticResourcesHashMap
{
    /**
     * One map is shared by every caller, and TreeSet and TreeMap values share a single key space.
     */
    private static final HashMap<String, Object> hashMap = new HashMap<String, Object>();
    
    /**
     * Adds a key value pair to a HashMap if the HashMap does not already have the key.
     * @param key The key to store the TreeSet under.
     * @param valueTreeSet The TreeSet to store.
     * @see #get(String)
     */
    public static void add(String key, TreeSet<String> valueTreeSet)
    {
      // The first value stored for a key wins and later adds with that key are ignored, so
      // replacing a value needs clear() first.
      if(!getHashMap().containsKey(key))
      {
        getHashMap().put(key, valueTreeSet);
      }
    }
    
    /**
     * Same first-wins rule as add; a key already holding a TreeSet is left as it is.
     */
    public static void addTreeMap(String key, TreeMap<String, String> valueTreeMap)
    {
      if(!getHashMap().containsKey(key))
      {
        getHashMap().put(key, valueTreeMap);
      }
    }
    
    /**
     * Get a TreeSet.
     * @param key The key the TreeSet is stored under.
     * @return The TreeSet or a new, empty TreeSet if the HashMap does not contain the key.
     */
    @SuppressWarnings("unchecked")
    public static TreeSet<String> get(String key)
    {
      // The stored set itself is returned, so changes to it affect the cache. For a missing key
      // the new empty set is not stored. A key holding a TreeMap fails the cast with
      // ClassCastException.
      if(getHashMap().containsKey(key))
        return (TreeSet<String>)getHashMap().get(key);
      else
        return new TreeSet<String>();
    }
    
    @SuppressWarnings("unchecked")
    public static TreeMap<String, String> getTreeMap(String key)
    {
      // The same rules as get apply, with the types swapped.
      if(getHashMap().containsKey(key))
        return (TreeMap<String, String>)getHashMap().get(key);
      else
        return new TreeMap<String, String>();
    }
    
    /**
     * 
     * @param key The key to look for.
     * @return true if the HashMap contains the key.
     */
    public static boolean containsKey(String key)
    {
      return getHashMap().containsKey(key);
    }
    
    /**
    *
    * @return The static HashMap object.
    */
    private static HashMap<String, Object> getHashMap()
    {
      return hashMap;
    }
    
    /**
     * Clears the static HashMap object.
     */
    public static void clear()
    {
      hashMap.clear();
    }
}
