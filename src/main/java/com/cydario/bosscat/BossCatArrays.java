package com.cydario.bosscat;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * A few useful routines that save having to declare an Object[].
 *
 *
 */
public final class BossCatArrays {

	/**
	 * Appends the object to the end of the Object array.
	 *
	 * @param array
	 * @param objectValue
	 * @return Object[] - a new bigger array containing the added object
	 */
	public static Object[] append(Object[] array, Object objectValue){
		// Wraps the single value so the array overload does the work. A null array gives back a
		// one-element Object[] holding just the value.
		return append(array, new Object[] {objectValue});
	}

	/**
	 * Every element must itself be a String[], or the cast throws ClassCastException. Rows are the
	 * list's own arrays, not copies.
	 */
	public static String[][] toTwoDimensionalStringArray(ArrayList<?> stringValuesArraylist){
		String[][] values = new String[stringValuesArraylist.size()][];
		for (int i = 0; i < stringValuesArraylist.size(); i++) {
			values[i] = (String[]) stringValuesArraylist.get(i);

		}
		return values;
	}


	/**
	 * Each string becomes a one-column row, e.g. {"a","b"} becomes {{"a"},{"b"}}.
	 */
	public static String[][] toTwoDimensionalStringArray(String[] stringValuesArraylist){
		String[][] values = new String[stringValuesArraylist.length][1];
		for (int i = 0; i < stringValuesArraylist.length; i++) {
			values[i][0] = stringValuesArraylist[i];
		}
		return values;
	}

	/**
	 * This method should not be used from outside the class
	 *
	 * @param inStringArray
	 * @param optionalValues
	 * @param isCaseSensitive
	 * @return
	 */
	private static boolean containsAny(String[] inStringArray, String[] optionalValues, boolean isCaseSensitive) {

		// Returns on the first matching pair. Two nulls count as a match.
		for(int x=0; x < inStringArray.length; x++){
			for(int y=0; y < optionalValues.length; y++){
				if(optionalValues[y] == null && inStringArray[x] == null){
					return true;
				}
				if(optionalValues[y] == null || inStringArray[x] == null){
					continue;
				}
				if(isCaseSensitive){
					if(inStringArray[x].equals(optionalValues[y])){
						return true;
					}
				}
				else{
					// Both sides are uppercased for the case-insensitive comparison.
					if(inStringArray[x].toUpperCase().equals(optionalValues[y].toUpperCase())){
						return true;
					}
				}
			}
		}
		return false;
	}



	/**
	 * Optimised contains - uses knowledge it is a String.
	 *
	 * @param inStringArray
	 * @param optionalStringValue
	 * @return
	 */
	public static boolean contains(String[] inStringArray, String optionalStringValue, boolean isCaseSensitive) {
		return containsAny(inStringArray, new String[]{optionalStringValue}, isCaseSensitive);
	}







	/**
	 * Boolean method that tests if an object array contains the expected object object.
	 * @param inObjectArray
	 * @param optionalObjectValue
	 * @return
	 */
	public static boolean contains(Object[] inObjectArray, Object optionalObjectValue) {
		// Elements are compared with equals. A null only matches a null.
		return containsAny(inObjectArray, new Object[]{optionalObjectValue});
	}



	/**
	 * Boolean method that tests if a char array contains a character.
	 *
	 * @param inCharArray
	 * @param optionalCharacterValue
	 * @return boolean
	 */
	public static boolean contains(char[] inCharArray, char optionalCharacterValue) {
		return containsAny(inCharArray, optionalCharacterValue);
	}

	/**
	 * Method used to identify the presence of a char in a char array.
	 *
	 * @param inCharArray
	 * @param optionalValue
	 * @return boolean
	 */
	private static boolean containsAny(char[] inCharArray, char optionalValue) {
		for(int x=0; x < inCharArray.length; x++){
			if(inCharArray[x] == optionalValue){
				return true;
			}
		}
		return false;
	}



	/**
	 * Method used to identify the presence of a object in a object array.
	 *
	 * @param inObjectArray
	 * @param optionalObjectValues
	 * @return boolean
	 */
	private static boolean containsAny(Object[] inObjectArray, Object[] optionalObjectValues) {

		for(int x=0; x < inObjectArray.length; x++){
			for(int y=0; y < optionalObjectValues.length; y++){
				// Two nulls count as a match. A null on just one side is skipped rather than
				// passed to equals.
				if(optionalObjectValues[y] == null && inObjectArray[x] == null){
					return true;
				}
				if(inObjectArray[x] != null && optionalObjectValues[y] != null){
					if(inObjectArray[x].equals(optionalObjectValues[y])){
						return true;
					}
				}
			}
		}
		return false;
	}



	/**
	 * Method returns a String array of all the toString of the individual Collection elements.
	 * If Collection is empty returns a zero length String array.
	 *
	 * @param collectionOfObjectValues
	 * @return String[]
	 */
	public static String[] toStringArray(Collection<?> collectionOfObjectValues){

		// An empty collection gives a zero-length array. Element order follows the collection's
		// iterator.
		if(collectionOfObjectValues.isEmpty()){
			return new String[0];
		}
		String[] returnStringArray = new String[collectionOfObjectValues.size()];

		int x = 0;
		for (Iterator<?> iterator = collectionOfObjectValues.iterator(); iterator.hasNext();) {

			Object objectValue = (Object) iterator.next();
			returnStringArray[x] = objectValue.toString();
			x++;
		}
		return returnStringArray;
	}



	/**
	 * A convenience method that adds the new value onto the end of the int array.
	 * @param array
	 * @param valueToAdd
	 * @return int[] - a new bigger array containing the added value at the end
	 */
	public static int[] append(int[] array, int valueToAdd){
		// The input array is left unchanged; the result is always one element longer.
		int[] newIntArray = new int[array.length + 1];
		for(int x=0; x < newIntArray.length - 1; x++){
			newIntArray[x] = array[x];
		}
		newIntArray[newIntArray.length -1] = valueToAdd;
		return newIntArray;
	}

	/**
	 * A convenience method that adds the new objects onto the end of the array.
	 * @param array
	 * @param objects
	 * @return Object[] - a new bigger array containing the added objects added après
	 */
	public static Object[] append(Object[] array, Object[] objects){
		// Inserting at array.length puts every object after the existing elements.
		int insertAfterPosition = array == null ? 0 : array.length;
		return insert(array, insertAfterPosition, objects);
	}

	private static Object[] insert(Object[] array, int insertBeforePosition, Object[] valuesToInsert){
		// When either argument is null the other one is returned as is, so the caller may get back
		// one of its own arrays rather than a copy.
		if(array == null){
			return valuesToInsert;
		}
		else if(valuesToInsert == null){
			return array;
		}
		// A negative position is clamped to 0.
		if(insertBeforePosition < 0){
			insertBeforePosition = 0;
		}

		ArrayList<Object> arrayList = new ArrayList<Object>((valuesToInsert.length + array.length));
		arrayList.addAll(Arrays.asList(array));
		int position = insertBeforePosition;
		for(int x=0; x < valuesToInsert.length; x++){
			// position never changes inside the loop. At or beyond the last index, every value is
			// appended. Otherwise the values go in one after another at rising indexes, keeping
			// their order: {a,b,c} with {x,y} at 1 gives {a,x,y,b,c}.
			if(position > array.length -1){
				arrayList.add(valuesToInsert[x]);
			}
			else{
				arrayList.add(insertBeforePosition, valuesToInsert[x]);
				insertBeforePosition++;
			}
		}
		// The result keeps the runtime component type of the input array, so a String[] input
		// yields a String[]. Storing a value of another type into it throws ArrayStoreException.
		Object[] tmpObjectArray = (Object[]) Array.newInstance(array.getClass().getComponentType(), arrayList.size());
		for(int x=0; x < tmpObjectArray.length; x++){
			tmpObjectArray[x] = arrayList.get(x);
		}
		return tmpObjectArray;
	}

    /**
     * Tests if the int array contains the given value.
     *
     * @param primaryKeyColumns
     * @param key
     * @return
     */
	public static boolean contains(int[] primaryKeyColumns, int key) {
		for (int i = 0; i < primaryKeyColumns.length; i++) {
			if (primaryKeyColumns[i] == key) {
				return true;
			}
		}
		return false;
	}

	/**
	 *
	 * Uppercases the string array.
	 * @param words
	 * @return
	 */
	public static String[] toUpperCase(String[] words) {
		String[] wordsOut;
		// A null or empty input gives a zero-length array, never null.
		if (words == null || words.length == 0) {
			wordsOut = new String[0];
		}
		else {
			wordsOut = new String[words.length];
			for(int x = 0; x < words.length; x++){
				wordsOut[x] = words[x].toUpperCase();
			}
		}
		return wordsOut;
	}

}
