/*
 * Defines string codes for table relationship cardinalities, relationship sources and
 * update/delete actions, with checks and a reversing map over them. Each getter builds a new array
 * on every call, and the static validators loop over that array, so the accepted strings for those
 * checks are set in the getters. isValidRelationship repeats the same 21 cardinality codes as a
 * chain of comparisons, so the list and the chain must be edited together. Every check and the
 * reversing map call equals on the argument, so matching is case-sensitive and a null argument
 * throws NullPointerException.
 */
package com.cydario.constants.system;

public class TableRelationshipsConstants {

	/**
	 * Fifteen codes pair a left side of ONE, ONE_OR_MORE or MORE_THAN_ONE with a right side of
	 * ZERO, ONE, ONE_OR_MORE, ZERO_OR_ONE or MORE_THAN_ONE (3 x 5 = 15).
	 */
	public static final String ONE_TO_ZERO = "ONE_TO_ZERO";
	public static final String ONE_TO_ONE = "ONE_TO_ONE";
	public static final String ONE_TO_ONE_OR_MORE = "ONE_TO_ONE_OR_MORE";
	public static final String ONE_TO_ZERO_OR_ONE = "ONE_TO_ZERO_OR_ONE";
	public static final String ONE_TO_MORE_THAN_ONE = "ONE_TO_MORE_THAN_ONE";
	public static final String ONE_OR_MORE_TO_ZERO = "ONE_OR_MORE_TO_ZERO";
	public static final String ONE_OR_MORE_TO_ONE = "ONE_OR_MORE_TO_ONE";
	public static final String ONE_OR_MORE_TO_ONE_OR_MORE = "ONE_OR_MORE_TO_ONE_OR_MORE";
	public static final String ONE_OR_MORE_TO_ZERO_OR_ONE = "ONE_OR_MORE_TO_ZERO_OR_ONE";
	public static final String ONE_OR_MORE_TO_MORE_THAN_ONE = "ONE_OR_MORE_TO_MORE_THAN_ONE";
	public static final String MORE_THAN_ONE_TO_ZERO = "MORE_THAN_ONE_TO_ZERO";
	public static final String MORE_THAN_ONE_TO_ONE = "MORE_THAN_ONE_TO_ONE";
	public static final String MORE_THAN_ONE_TO_ONE_OR_MORE = "MORE_THAN_ONE_TO_ONE_OR_MORE";
	public static final String MORE_THAN_ONE_TO_ZERO_OR_ONE = "MORE_THAN_ONE_TO_ZERO_OR_ONE";
	public static final String MORE_THAN_ONE_TO_MORE_THAN_ONE = "MORE_THAN_ONE_TO_MORE_THAN_ONE";
	
	/**
	 * Six more codes take ANY or ZERO_OR_MORE_THAN_ONE as the right side, one of each for the
	 * three left sides, making 21 cardinality codes in all.
	 */
	public static final String ONE_TO_ANY = "ONE_TO_ANY";
	public static final String ONE_OR_MORE_TO_ANY = "ONE_OR_MORE_TO_ANY";
	public static final String MORE_THAN_ONE_TO_ANY = "MORE_THAN_ONE_TO_ANY";
	public static final String ONE_TO_ZERO_OR_MORE_THAN_ONE = "ONE_TO_ZERO_OR_MORE_THAN_ONE";
	public static final String ONE_OR_MORE_TO_ZERO_OR_MORE_THAN_ONE = "ONE_OR_MORE_TO_ZERO_OR_MORE_THAN_ONE";
	public static final String MORE_THAN_ONE_TO_ZERO_OR_MORE_THAN_ONE = "MORE_THAN_ONE_TO_ZERO_OR_MORE_THAN_ONE";

	/**
	 * The parentheses are part of each source string, so no source code can equal a cardinality
	 * code.
	 */
	public static final String ASSUMED = "(ASSUMED)";
	public static final String IMPORTED_KEYS = "(IMPORTED_KEYS)";
	public static final String EXPORTED_KEYS = "(EXPORTED_KEYS)";
	public static final String CUSTOM = "(CUSTOM)";
	
	public static final String DELETE = "DELETE";
	public static final String UPDATE = "UPDATE";

	/**
	 * Returns a new two-element array on each call, so a caller may change it without altering
	 * later results.
	 */
	public static String[] getTableUpdateDeleteRelationshipTypes() {
		String[] tableRelationships =
			{DELETE, UPDATE};
		return tableRelationships;
	}
	
	
	/**
	 * Needs an instance, unlike isValidTableRelationship, yet accepts the same 21 codes; an empty
	 * string or a change of letter case returns false.
	 */
	public boolean isValidRelationship(final String relationship) {
		
	  if (relationship.equals(TableRelationshipsConstants.ONE_TO_ZERO)
		|| relationship.equals(TableRelationshipsConstants.ONE_TO_ONE)
	    || relationship.equals(TableRelationshipsConstants.ONE_TO_ONE_OR_MORE)
	    || relationship.equals(TableRelationshipsConstants.ONE_TO_ZERO_OR_ONE)
	    || relationship.equals(TableRelationshipsConstants.ONE_TO_MORE_THAN_ONE)
	    || relationship.equals(TableRelationshipsConstants.ONE_OR_MORE_TO_ZERO)
	    || relationship.equals(TableRelationshipsConstants.ONE_OR_MORE_TO_ONE)
	    || relationship.equals(TableRelationshipsConstants.ONE_OR_MORE_TO_ONE_OR_MORE)
	    || relationship.equals(TableRelationshipsConstants.ONE_OR_MORE_TO_ZERO_OR_ONE)
	    || relationship.equals(TableRelationshipsConstants.ONE_OR_MORE_TO_MORE_THAN_ONE)
	    || relationship.equals(TableRelationshipsConstants.MORE_THAN_ONE_TO_ZERO)
	    || relationship.equals(TableRelationshipsConstants.MORE_THAN_ONE_TO_ONE)
	    || relationship.equals(TableRelationshipsConstants.MORE_THAN_ONE_TO_ONE_OR_MORE)
	    || relationship.equals(TableRelationshipsConstants.MORE_THAN_ONE_TO_ZERO_OR_ONE)
	    || relationship.equals(TableRelationshipsConstants.MORE_THAN_ONE_TO_MORE_THAN_ONE)
		|| relationship.equals(TableRelationshipsConstants.ONE_TO_ANY)
		|| relationship.equals(TableRelationshipsConstants.ONE_OR_MORE_TO_ANY)
		|| relationship.equals(TableRelationshipsConstants.MORE_THAN_ONE_TO_ANY)
		|| relationship.equals(TableRelationshipsConstants.ONE_TO_ZERO_OR_MORE_THAN_ONE)
		|| relationship.equals(TableRelationshipsConstants.ONE_OR_MORE_TO_ZERO_OR_MORE_THAN_ONE)
		|| relationship.equals(TableRelationshipsConstants.MORE_THAN_ONE_TO_ZERO_OR_MORE_THAN_ONE))
	  {
		return true;
	  }
	  else {
		return false;
	  }
	}
	
	
	/**
	 * Compares the argument with DELETE and UPDATE, rebuilding the array for every loop test;
	 * "delete" in lower case returns false because equals is case-sensitive.
	 */
	public static boolean isValidUpdateDeleteRelationship(String assumedCustomRelationshipType) {

		for (int i = 0; i < getTableUpdateDeleteRelationshipTypes().length; i++) {
			if (assumedCustomRelationshipType.equals(getTableUpdateDeleteRelationshipTypes()[i])) {
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Four source codes, returned in a new array on each call.
	 */
	public static String[] getTableAssumedCustomRelationshipTypes() {
		String[] tableRelationships =
			{ASSUMED, IMPORTED_KEYS, EXPORTED_KEYS, CUSTOM};
		return tableRelationships;
	}
	
	
	/**
	 * Example: "(CUSTOM)" matches on the fourth pass and returns true, while "CUSTOM" without
	 * parentheses matches nothing and returns false.
	 */
	public static boolean isValidAssumedCustomRelationship(String assumedCustomRelationshipType) {

		for (int i = 0; i < getTableAssumedCustomRelationshipTypes().length; i++) {
			if (assumedCustomRelationshipType.equals(getTableAssumedCustomRelationshipTypes()[i])) {
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Order here is the order callers see: the 15 fixed combinations come first, then the six ANY
	 * and ZERO_OR_MORE_THAN_ONE codes.
	 */
	public static String[] getTableRelationshipTypes() {
		String[] tableRelationships =
			{ONE_TO_ZERO,
			ONE_TO_ONE,
			ONE_TO_ONE_OR_MORE,
			ONE_TO_ZERO_OR_ONE,
			ONE_TO_MORE_THAN_ONE,
			ONE_OR_MORE_TO_ZERO,
			ONE_OR_MORE_TO_ONE,
			ONE_OR_MORE_TO_ONE_OR_MORE,
			ONE_OR_MORE_TO_ZERO_OR_ONE,
			ONE_OR_MORE_TO_MORE_THAN_ONE,
			MORE_THAN_ONE_TO_ZERO,
			MORE_THAN_ONE_TO_ONE,
			MORE_THAN_ONE_TO_ONE_OR_MORE,
			MORE_THAN_ONE_TO_ZERO_OR_ONE,
			MORE_THAN_ONE_TO_MORE_THAN_ONE,			
			ONE_TO_ANY,
			ONE_OR_MORE_TO_ANY,
			MORE_THAN_ONE_TO_ANY,
			ONE_TO_ZERO_OR_MORE_THAN_ONE,
			ONE_OR_MORE_TO_ZERO_OR_MORE_THAN_ONE,
			MORE_THAN_ONE_TO_ZERO_OR_MORE_THAN_ONE};
		return tableRelationships;
	}

	/**
	 * Gives the same answer as isValidRelationship for any non-null input but needs no instance; a
	 * miss makes 21 comparisons before returning false.
	 */
	public static boolean isValidTableRelationship(String relationshipType) {

		for (int i = 0; i < getTableRelationshipTypes().length; i++) {
			if (relationshipType.equals(getTableRelationshipTypes()[i])) {
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Maps a code to the code for the reverse direction; for example ONE_TO_MORE_THAN_ONE gives
	 * MORE_THAN_ONE_TO_ONE, which maps back to ONE_TO_MORE_THAN_ONE. Each result is one of the 15
	 * fixed combinations, never an ANY or ZERO_OR_MORE_THAN_ONE code, so every non-empty result
	 * passes isValidTableRelationship.
	 */
	public static String getReverseOfRelationship(final String relationship) {
		// Branch order does not change the result, because the constants are distinct strings and
		// at most one branch can match.
		if (relationship.equals(ONE_TO_ZERO)) {
			return ONE_OR_MORE_TO_ZERO;
		}
		else if (relationship.equals(ONE_TO_ONE)) {
			return ONE_TO_ONE;
		}
		else if (relationship.equals(ONE_TO_ONE_OR_MORE)) {
			return ONE_OR_MORE_TO_ONE;
		}
		else if (relationship.equals(ONE_TO_ZERO_OR_ONE)) {
			return ONE_TO_ONE;
		}
		else if (relationship.equals(ONE_TO_MORE_THAN_ONE)) {
			return MORE_THAN_ONE_TO_ONE;
		}
		else if (relationship.equals(ONE_OR_MORE_TO_ZERO)) {
			// Some codes map to themselves, so applying the method twice need not restore the
			// input: ONE_TO_ZERO gives ONE_OR_MORE_TO_ZERO, which then stays ONE_OR_MORE_TO_ZERO.
			return ONE_OR_MORE_TO_ZERO;
		}
		else if (relationship.equals(ONE_OR_MORE_TO_ONE)) {
			return ONE_TO_ONE_OR_MORE;
		}
		else if (relationship.equals(ONE_OR_MORE_TO_ONE_OR_MORE)) {
			return ONE_OR_MORE_TO_ONE_OR_MORE;
		}
		else if (relationship.equals(ONE_OR_MORE_TO_ZERO_OR_ONE)) {
			return ONE_TO_ONE_OR_MORE;
		}
		else if (relationship.equals(ONE_OR_MORE_TO_MORE_THAN_ONE)) {
			return MORE_THAN_ONE_TO_ONE_OR_MORE;
		}
		else if (relationship.equals(MORE_THAN_ONE_TO_ZERO)) {
			return ONE_OR_MORE_TO_ZERO;
		}
		else if (relationship.equals(MORE_THAN_ONE_TO_ONE)) {
			return ONE_TO_MORE_THAN_ONE;
		}
		else if (relationship.equals(MORE_THAN_ONE_TO_ONE_OR_MORE)) {
			return ONE_OR_MORE_TO_MORE_THAN_ONE;
		}
		else if (relationship.equals(MORE_THAN_ONE_TO_ZERO_OR_ONE)) {
			return ONE_TO_MORE_THAN_ONE;
		}
		else if (relationship.equals(MORE_THAN_ONE_TO_MORE_THAN_ONE)) {
			return MORE_THAN_ONE_TO_MORE_THAN_ONE;
		}
		///the following are possible errors:
		else if (relationship.equals(ONE_TO_ANY)) {
			// Open-ended codes map to concrete ones; ONE_TO_ANY yields ONE_OR_MORE_TO_ONE.
			return ONE_OR_MORE_TO_ONE;
		}
		else if (relationship.equals(ONE_OR_MORE_TO_ANY)) {
			return ONE_OR_MORE_TO_ONE_OR_MORE;
		}
		else if (relationship.equals(MORE_THAN_ONE_TO_ANY)) {
			return ONE_OR_MORE_TO_MORE_THAN_ONE;
		}
		else if (relationship.equals(ONE_TO_ZERO_OR_MORE_THAN_ONE)) {
			return MORE_THAN_ONE_TO_ONE;
		}
		else if (relationship.equals(ONE_OR_MORE_TO_ZERO_OR_MORE_THAN_ONE)) {
			return MORE_THAN_ONE_TO_ONE_OR_MORE;
		}
		else if (relationship.equals(MORE_THAN_ONE_TO_ZERO_OR_MORE_THAN_ONE)) {
			return MORE_THAN_ONE_TO_MORE_THAN_ONE;
		}
		// Any unmatched string, the empty string included, returns "" instead of null or an
		// exception, so callers can test the result with isEmpty.
		return "";
	}
}
