package genericfunctions;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatSleep;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.io.File;
import java.util.Arrays;

/**
 * The Class RuleFileInternalFunctions lists the internal functions usable in rule files,
 * checks their arguments and tests them.
 */
public class RuleFileInternalFunctions {

	//The Constant EQUAL_SIGN.
	private static final String EQUAL_SIGN = "=(S)";
	
	//The Constant NOT_EQUAL_SIGN.
	private static final String NOT_EQUAL_SIGN = "!=(S)";
	
	//The Constant GREATER_THAN_SIGN.
	private static final String GREATER_THAN_SIGN = ">(S)";
	
	//The Constant GREATER_THAN_EQUAL_SIGN.
	private static final String GREATER_THAN_EQUAL_SIGN = ">=(S)";
	
	//The Constant LESS_THAN_SIGN.
	private static final String LESS_THAN_SIGN = "<(S)";
	
	//The Constant LESS_THAN_EQUAL_SIGN.
	private static final String LESS_THAN_EQUAL_SIGN = "<=(S)";
	
	//The Constant BETWEEN.
	private static final String BETWEEN = "BETWEEN(S1,S2)";
    
    //The Constant CONTAINS_ALL.
    private static final String CONTAINS_ALL = "CONTAINS_ALL(S1,S2,...)";
    
    //The Constant CONTAINS_ALL_IC.
    private static final String CONTAINS_ALL_IC = "CONTAINS_ALL_IC(S1,S2,...)";
    
    //The Constant CONTAINS_ANY.
    private static final String CONTAINS_ANY = "CONTAINS_ANY(S1,S2,...)";
    
    //The Constant CONTAINS_ANY_IC.
    private static final String CONTAINS_ANY_IC = "CONTAINS_ANY_IC(S1,S2,...)";
	
	//The Constant DAMERAU.
	private static final String DAMERAU = "DAMERAU(S,N)";

	//The Constant DAMERAU_IC.
	private static final String DAMERAU_IC = "DAMERAU_IC(S,N)";
	
	//The Constant DAMERAU_KB.
	private static final String DAMERAU_KB = "DAMERAU_KB(S,N)";

	//The Constant DAMERAU_KB_IC.
	private static final String DAMERAU_KB_IC = "DAMERAU_KB_IC(S,N)";
	
	//The Constant DAMERAU_WBL.
	private static final String DAMERAU_WBL = "DAMERAU_WBL(S,N)";

	//The Constant DAMERAU_WBL_IC.
	private static final String DAMERAU_WBL_IC = "DAMERAU_WBL_IC(S,N)";
	
	//The Constant ENDSWITH.
	private static final String ENDSWITH = "ENDSWITH(S)";
	
	//The Constant ENDSWITH_IC.
	private static final String ENDSWITH_IC = "ENDSWITH_IC(S)";
	
	//The Constant ENDSWITH_ANY.
	private static final String ENDSWITH_ANY = "ENDSWITH_ANY(S)";
	
	//The Constant ENDSWITH_ANY_IC.
	private static final String ENDSWITH_ANY_IC = "ENDSWITH_ANY_IC(S)";
	
	//The Constant GREATER_THAN_IC.
	private static final String GREATER_THAN_IC = "GREATER_THAN_IC(S)";
	
	//The Constant GREATER_THAN_EQUAL_IC.
	private static final String GREATER_THAN_EQUAL_IC = "GREATER_THAN_EQUAL_IC(S)";
	
	//The Constant IN.
	private static final String IN = "IN(S1,S2,...)";
		
	//The Constant IN_IC.
	private static final String IN_IC = "IN_IC(S1,S2,...)";
		
	//The Constant IS_CUBE_OF_NUMBER.
	private static final String IS_CUBE_OF_NUMBER = "IS_CUBE_OF_NUMBER()";
	
	//The Constant IS_DIVISIBLE_BY.
	private static final String IS_DIVISIBLE_BY = "IS_DIVISIBLE_BY(D)";
	
	//The Constant IS_EVEN.
	private static final String IS_EVEN = "IS_EVEN()";

	//The Constant IS_MULTIPLE_OF.
	private static final String IS_MULTIPLE_OF = "IS_MULTIPLE_OF(D)";
	
	//The Constant IS_ODD.
	private static final String IS_ODD = "IS_ODD()";
	
	//The Constant IS_REAL_NUMBER.
	private static final String IS_REAL_NUMBER = "IS_REAL_NUMBER()";
	
	//The Constant NOT_IS_REAL_NUMBER.
	private static final String NOT_IS_REAL_NUMBER = "NOT_IS_REAL_NUMBER()";
	
	//The Constant IS_WHOLE_NUMBER.
	private static final String IS_WHOLE_NUMBER = "IS_WHOLE_NUMBER()";
	
	//The Constant NOT_IS_WHOLE_NUMBER.
	private static final String NOT_IS_WHOLE_NUMBER = "NOT_IS_WHOLE_NUMBER()";
	
	//The Constant IS_PRIME.
	private static final String IS_PRIME = "IS_PRIME()";
	
	//The Constant IS_SQUARE_OF_NUMBER.
	private static final String IS_SQUARE_OF_NUMBER = "IS_SQUARE_OF_NUMBER()";
	
	//The Constant IS_DATE_IN_FORMAT.
	private static final String IS_DATE_IN_FORMAT = "IS_DATE_IN_FORMAT(S)";

	//The Constant NOT_IS_DATE_IN_FORMAT.
	private static final String NOT_IS_DATE_IN_FORMAT = "NOT_IS_DATE_IN_FORMAT(S)";
	
	//The Constant IS_IN_DATA_CLASS.
	private static final String IS_IN_DATA_CLASS = "IS_IN_DATA_CLASS(S)";
	
	//The Constant NOT_IS_IN_DATA_CLASS.
	private static final String NOT_IS_IN_DATA_CLASS = "NOT_IS_IN_DATA_CLASS(S)";

	//The Constant CONTAINS_DATA_IN_DATA_CLASS.
	private static final String CONTAINS_DATA_IN_DATA_CLASS = "CONTAINS_DATA_IN_DATA_CLASS(S)";
	
	//The Constant NOT_CONTAINS_DATA_IN_DATA_CLASS.
	private static final String NOT_CONTAINS_DATA_IN_DATA_CLASS = "NOT_CONTAINS_DATA_IN_DATA_CLASS(S)";

	//The Constant JACCARD_SIMILARITY.
	private static final String JACCARD_SIMILARITY = "JACCARD_SIMILARITY(S,N)";
	
	//The Constant JACCARD_SIMILARITY_IC.
	private static final String JACCARD_SIMILARITY_IC = "JACCARD_SIMILARITY_IC(S,N)";
	
	//The Constant JARO_SIMILARITY.
	private static final String JARO_SIMILARITY = "JARO_SIMILARITY(S,N)";
	
	//The Constant JARO_SIMILARITY_IC.
	private static final String JARO_SIMILARITY_IC = "JARO_SIMILARITY_IC(S,N)";
	
	//The Constant JARO_WINKLER_SIMILARITY.
	private static final String JARO_WINKLER_SIMILARITY = "JARO_WINKLER_SIMILARITY(S,N)";
	
	//The Constant JARO_WINKLER_SIMILARITY_IC.
	private static final String JARO_WINKLER_SIMILARITY_IC = "JARO_WINKLER_SIMILARITY_IC(S,N)";
	
	//The Constant LENGTH_EQUAL.
	private static final String LENGTH_EQUAL = "LENGTH_EQUAL(N)";
	
	//The Constant LENGTH_GREATER_THAN.
	private static final String LENGTH_GREATER_THAN = "LENGTH_GREATER_THAN(N)";

	//The Constant LENGTH_GREATER_THAN_EQUAL.
	private static final String LENGTH_GREATER_THAN_EQUAL = "LENGTH_GREATER_THAN_EQUAL((N)";
	
	//The Constant LENGTH_LESS_THAN.
	private static final String LENGTH_LESS_THAN = "LENGTH_LESS_THAN(N)";

	//The Constant LENGTH_LESS_THAN_EQUAL.
	private static final String LENGTH_LESS_THAN_EQUAL = "LENGTH_LESS_THAN_EQUAL(N)";
	
	//The Constant LENGTH_RANGE.
	private static final String LENGTH_RANGE = "LENGTH_RANGE(N1,N2)";

	//The Constant TRIMMED_LENGTH_RANGE.
	private static final String TRIMMED_LENGTH_RANGE = "TRIMMED_LENGTH_RANGE(N1,N2)";
	
	//The Constant LETTER_PAIR_SIMILARITY.
	private static final String LETTER_PAIR_SIMILARITY = "LETTER_PAIR_SIMILARITY(S,D)";
	
	//The Constant LETTER_PAIR_SIMILARITY_IC.
	private static final String LETTER_PAIR_SIMILARITY_IC = "LETTER_PAIR_SIMILARITY_IC(S,D)";
	
	//The Constant LEVENSCHTEIN.
	private static final String LEVENSCHTEIN = "LEVENSCHTEIN(S,N)";
	
	//The Constant LEVENSCHTEIN_IC.
	private static final String LEVENSCHTEIN_IC = "LEVENSCHTEIN_IC(S,N)";
	
	//The Constant LEVENSCHTEIN_KB.
	private static final String LEVENSCHTEIN_KB = "LEVENSCHTEIN_KB(S,N)";
	
	//The Constant LEVENSCHTEIN_KB_IC.
	private static final String LEVENSCHTEIN_KB_IC = "LEVENSCHTEIN_KB_IC(S,N)";
	
	//The Constant LEVENSCHTEIN_WBL.
	private static final String LEVENSCHTEIN_WBL = "LEVENSCHTEIN_WBL(S,N)";
	
	//The Constant LEVENSCHTEIN_WBL_IC.
	private static final String LEVENSCHTEIN_WBL_IC = "LEVENSCHTEIN_WBL_IC(S,N)";
	
	//The Constant LESS_THAN_IC.
	private static final String LESS_THAN_IC = "LESS_THAN_IC(S)";
	
	//The Constant LESS_THAN_EQUAL_IC.
	private static final String LESS_THAN_EQUAL_IC = "LESS_THAN_EQUAL_IC(S)";
	
	//The Constant NOT_BETWEEN.
	private static final String NOT_BETWEEN = "NOT_BETWEEN(S1,S2)";
	
	//The Constant NOT_CAVERPHONE2.
	private static final String NOT_CAVERPHONE2 = "NOT_CAVERPHONE2(S)";

	
	//The Constant NOT_CAVERPHONE1.
	private static final String NOT_CAVERPHONE1 = "NOT_CAVERPHONE1(S)";
		
	//The Constant NOT_CONTAINS_ALL.
    private static final String NOT_CONTAINS_ALL = "NOT_CONTAINS_ALL(S1,S2,...)";
    
    //The Constant NOT_CONTAINS_ALL_IC.
    private static final String NOT_CONTAINS_ALL_IC = "NOT_CONTAINS_ALL_IC(S1,S2,...)";
    
    //The Constant NOT_CONTAINS_ANY.
    private static final String NOT_CONTAINS_ANY = "NOT_CONTAINS_ANY(S1,S2,...)";
    
    //The Constant NOT_CONTAINS_ANY_IC.
    private static final String NOT_CONTAINS_ANY_IC = "NOT_CONTAINS_ANY_IC(S1,S2,...)";
	
	//The Constant NOT_DAMERAU.
	private static final String NOT_DAMERAU = "NOT_DAMERAU(S,N)";

	//The Constant NOT_DAMERAU_IC.
	private static final String NOT_DAMERAU_IC = "NOT_DAMERAU_IC(S,N)";
	
	//The Constant NOT_DAMERAU_KB.
	private static final String NOT_DAMERAU_KB = "NOT_DAMERAU_KB(S,N)";

	//The Constant NOT_DAMERAU_KB_IC.
	private static final String NOT_DAMERAU_KB_IC = "NOT_DAMERAU_KB_IC(S,N)";
	
	//The Constant NOT_DAMERAU_WBL.
	private static final String NOT_DAMERAU_WBL = "NOT_DAMERAU_WBL(S,N)";

	//The Constant NOT_DAMERAU_WBL_IC.
	private static final String NOT_DAMERAU_WBL_IC = "NOT_DAMERAU_WBL_IC(S,N)";
	
	//The Constant NOT_ENDSWITH.
	private static final String NOT_ENDSWITH = "NOT_ENDSWITH(S)";
	
	//The Constant NOT_ENDSWITH_IC.
	private static final String NOT_ENDSWITH_IC = "NOT_ENDSWITH_IC(S)";
	
	//The Constant NOT_ENDSWITH_ANY.
	private static final String NOT_ENDSWITH_ANY = "NOT_ENDSWITH_ANY(S)";
	
	//The Constant NOT_ENDSWITH_ANY_IC.
	private static final String NOT_ENDSWITH_ANY_IC = "NOT_ENDSWITH_ANY_IC(S)";
	
	//The Constant NOT_GREATER_THAN_IC.
	private static final String NOT_GREATER_THAN_IC = "NOT_GREATER_THAN_IC(S)";
	
	//The Constant NOT_GREATER_THAN_EQUAL_IC.
	private static final String NOT_GREATER_THAN_EQUAL_IC = "NOT_GREATER_THAN_EQUAL_IC(S)";
	
	//The Constant NOT_IN.
	private static final String NOT_IN = "NOT_IN(S1,S2,...)";
		
	//The Constant NOT_IN_IC.
	private static final String NOT_IN_IC = "NOT_IN_IC(S1,S2,...)";
		
	//The Constant NOT_IS_CUBE_OF_NUMBER.
	private static final String NOT_IS_CUBE_OF_NUMBER = "NOT_IS_CUBE_OF_NUMBER(D)";
	
	//The Constant NOT_IS_DIVISIBLE_BY.
	private static final String NOT_IS_DIVISIBLE_BY = "NOT_IS_DIVISIBLE_BY(D)";
	
	//The Constant NOT_IS_MULTIPLE_OF.
	private static final String NOT_IS_MULTIPLE_OF = "NOT_IS_MULTIPLE_OF(D)";
	
	//The Constant NOT_IS_PRIME.
	private static final String NOT_IS_PRIME = "NOT_IS_PRIME()";
	
	//The Constant NOT_IS_SQUARE_OF_NUMBER.
	private static final String NOT_IS_SQUARE_OF_NUMBER = "NOT_IS_SQUARE_OF_NUMBER()";

	//The Constant NOT_JACCARD_SIMILARITY.
	private static final String NOT_JACCARD_SIMILARITY = "NOT_JACCARD_SIMILARITY(S,N)";
	
	//The Constant NOT_JACCARD_SIMILARITY_IC.
	private static final String NOT_JACCARD_SIMILARITY_IC = "NOT_JACCARD_SIMILARITY_IC(S,N)";
	
	//The Constant NOT_JARO_SIMILARITY.
	private static final String NOT_JARO_SIMILARITY = "NOT_JARO_SIMILARITY(S,N)";
	
	//The Constant NOT_JARO_SIMILARITY_IC.
	private static final String NOT_JARO_SIMILARITY_IC = "NOT_JARO_SIMILARITY_IC(S,N)";
	
	//The Constant NOT_JARO_WINKLER_SIMILARITY.
	private static final String NOT_JARO_WINKLER_SIMILARITY = "NOT_JARO_WINKLER_SIMILARITY(S,N)";
	
	//The Constant NOT_JARO_WINKLER_SIMILARITY_IC.
	private static final String NOT_JARO_WINKLER_SIMILARITY_IC = "NOT_JARO_WINKLER_SIMILARITY_IC(S,N)";
	
	//The Constant COSINE_SIMILARITY.
	private static final String COSINE_SIMILARITY = "COSINE_SIMILARITY(S,N)";
	
	//The Constant NOT_COSINE_SIMILARITY.
	private static final String NOT_COSINE_SIMILARITY = "NOT_COSINE_SIMILARITY(S,N)";
	
	//The Constant DICE_SIMILARITY.
	private static final String DICE_SIMILARITY = "DICE_SIMILARITY(S,N)";
	
	//The Constant NOT_DICE_SIMILARITY.
	private static final String NOT_DICE_SIMILARITY = "NOT_DICE_SIMILARITY(S,N)";
	
	//The Constant EUCLIDEAN_DISTANCE.
	private static final String EUCLIDEAN_DISTANCE = "EUCLIDEAN_DISTANCE(S,N)";
	
	//The Constant NOT_EUCLIDEAN_DISTANCE.
	private static final String NOT_EUCLIDEAN_DISTANCE = "NOT_EUCLIDEAN_DISTANCE(S,N)";
	
	//The Constant MATCHING_COEFFICIENT.
	private static final String MATCHING_COEFFICIENT = "MATCHING_COEFFICIENT(S,N)";
	
	//The Constant NOT_MATCHING_COEFFICIENT.
	private static final String NOT_MATCHING_COEFFICIENT = "NOT_MATCHING_COEFFICIENT(S,N)";
	
	//The Constant OVERLAP_COEFFICIENT.
	private static final String OVERLAP_COEFFICIENT = "OVERLAP_COEFFICIENT(S,N)";
	
	//The Constant NOT_OVERLAP_COEFFICIENT.
	private static final String NOT_OVERLAP_COEFFICIENT = "NOT_OVERLAP_COEFFICIENT(S,N)";
			
	//The Constant NEEDLEMAN_WUNCH.
	private static final String NEEDLEMAN_WUNCH = "NEEDLEMAN_WUNCH(S,N)";
	
	//The Constant NOT_NEEDLEMAN_WUNCH.
	private static final String NOT_NEEDLEMAN_WUNCH = "NOT_NEEDLEMAN_WUNCH(S,N)";
	
	//The Constant MONGE_ELKAN.
	private static final String MONGE_ELKAN = "MONGE_ELKAN(S,N)";
	
	//The Constant NOT_MONGE_ELKAN.
	private static final String NOT_MONGE_ELKAN = "NOT_MONGE_ELKAN(S,N)";
	
	//The Constant SMITH_WATERMAN.
	private static final String SMITH_WATERMAN = "SMITH_WATERMAN(S,N)";
	
	//The Constant NOT_SMITH_WATERMAN.
	private static final String NOT_SMITH_WATERMAN = "NOT_SMITH_WATERMAN(S,N)";
	
	//The Constant SMITH_WATERMAN_GOTOH.
	private static final String SMITH_WATERMAN_GOTOH = "SMITH_WATERMAN_GOTOH(S,N)";
	
	//The Constant NOT_SMITH_WATERMAN_GOTOH.
	private static final String NOT_SMITH_WATERMAN_GOTOH = "NOT_SMITH_WATERMAN_GOTOH(S,N)";
		
	//The Constant COSINE_SIMILARITY_IC.
	private static final String COSINE_SIMILARITY_IC = "COSINE_SIMILARITY_IC(S,N)";

	
    //The Constant NOT_COSINE_SIMILARITY_IC.
	private static final String NOT_COSINE_SIMILARITY_IC = "NOT_COSINE_SIMILARITY_IC(S,N)";

	
	//The Constant DICE_SIMILARITY_IC.
	private static final String DICE_SIMILARITY_IC = "DICE_SIMILARITY_IC(S,N)";

	
	//The Constant NOT_DICE_SIMILARITY_IC.
	private static final String NOT_DICE_SIMILARITY_IC = "NOT_DICE_SIMILARITY_IC(S,N)";

	
	//The Constant EUCLIDEAN_DISTANCE_IC.
	private static final String EUCLIDEAN_DISTANCE_IC = "EUCLIDEAN_DISTANCE_IC(S,N)";
	

	//The Constant NOT_EUCLIDEAN_DISTANCE_IC.
	private static final String NOT_EUCLIDEAN_DISTANCE_IC = "NOT_EUCLIDEAN_DISTANCE_IC(S,N)";

	
	//The Constant MATCHING_COEFFICIENT_IC.
	private static final String MATCHING_COEFFICIENT_IC = "MATCHING_COEFFICIENT_IC(S,N)";

	
	//The Constant NOT_MATCHING_COEFFICIENT_IC.
	private static final String NOT_MATCHING_COEFFICIENT_IC = "NOT_MATCHING_COEFFICIENT_IC(S,N)";

	
	//The Constant OVERLAP_COEFFICIENT_IC.
	private static final String OVERLAP_COEFFICIENT_IC = "OVERLAP_COEFFICIENT_IC(S,N)";

	
	//The Constant NOT_OVERLAP_COEFFICIENT_IC.
	private static final String NOT_OVERLAP_COEFFICIENT_IC = "NOT_OVERLAP_COEFFICIENT_IC(S,N)";

			
	//The Constant NEEDLEMAN_WUNCH_IC.
	private static final String NEEDLEMAN_WUNCH_IC = "NEEDLEMAN_WUNCH_IC(S,N)";

	
	//The Constant NOT_NEEDLEMAN_WUNCH_IC.
	private static final String NOT_NEEDLEMAN_WUNCH_IC = "NOT_NEEDLEMAN_WUNCH_IC(S,N)";

	
	//The Constant MONGE_ELKAN_IC.
	private static final String MONGE_ELKAN_IC = "MONGE_ELKAN_IC(S,N)";

	
	//The Constant NOT_MONGE_ELKAN_IC.
	private static final String NOT_MONGE_ELKAN_IC = "NOT_MONGE_ELKAN_IC(S,N)";

	
	//The Constant SMITH_WATERMAN_IC.
	private static final String SMITH_WATERMAN_IC = "SMITH_WATERMAN_IC(S,N)";

	
	//The Constant NOT_SMITH_WATERMAN_IC.
	private static final String NOT_SMITH_WATERMAN_IC = "NOT_SMITH_WATERMAN_IC(S,N)";

	
	//The Constant SMITH_WATERMAN_GOTOH_IC.
	private static final String SMITH_WATERMAN_GOTOH_IC = "SMITH_WATERMAN_GOTOH_IC(S,N)";
	
	//The Constant NOT_SMITH_WATERMAN_GOTOH_IC.
	private static final String NOT_SMITH_WATERMAN_GOTOH_IC = "NOT_SMITH_WATERMAN_GOTOH_IC(S,N)";
			
	//The Constant NOT_LENGTH_EQUAL.
	private static final String NOT_LENGTH_EQUAL = "NOT_LENGTH_EQUAL(N)";
	
	//The Constant NOT_LENGTH_GREATER_THAN.
	private static final String NOT_LENGTH_GREATER_THAN = "NOT_LENGTH_GREATER_THAN(N)";

	//The Constant NOT_LENGTH_GREATER_THAN_EQUAL.
	private static final String NOT_LENGTH_GREATER_THAN_EQUAL = "NOT_LENGTH_GREATER_THAN_EQUAL((N)";
	
	//The Constant NOT_LENGTH_LESS_THAN.
	private static final String NOT_LENGTH_LESS_THAN = "NOT_LENGTH_LESS_THAN(N)";

	//The Constant NOT_LENGTH_LESS_THAN_EQUAL.
	private static final String NOT_LENGTH_LESS_THAN_EQUAL = "NOT_LENGTH_LESS_THAN_EQUAL(N)";
	
	//The Constant NOT_LENGTH_RANGE.
	private static final String NOT_LENGTH_RANGE = "NOT_LENGTH_RANGE(N1,N2)";

	//The Constant NOT_TRIMMED_LENGTH_RANGE.
	private static final String NOT_TRIMMED_LENGTH_RANGE = "NOT_TRIMMED_LENGTH_RANGE(N1,N2)";
	
	//The Constant NOT_LETTER_PAIR_SIMILARITY.
	private static final String NOT_LETTER_PAIR_SIMILARITY = "NOT_LETTER_PAIR_SIMILARITY(S,D)";
	
	//The Constant NOT_LETTER_PAIR_SIMILARITY_IC.
	private static final String NOT_LETTER_PAIR_SIMILARITY_IC = "NOT_LETTER_PAIR_SIMILARITY_IC(S,D)";
	
	//The Constant NOT_LEVENSCHTEIN.
	private static final String NOT_LEVENSCHTEIN = "NOT_LEVENSCHTEIN(S,N)";
	
	//The Constant NOT_LEVENSCHTEIN_IC.
	private static final String NOT_LEVENSCHTEIN_IC = "NOT_LEVENSCHTEIN_IC(S,N)";
	
	//The Constant NOT_LEVENSCHTEIN_KB.
	private static final String NOT_LEVENSCHTEIN_KB = "NOT_LEVENSCHTEIN_KB(S,N)";
	
	//The Constant NOT_LEVENSCHTEIN_KB_IC.
	private static final String NOT_LEVENSCHTEIN_KB_IC = "NOT_LEVENSCHTEIN_KB_IC(S,N)";
	
	//The Constant NOT_LEVENSCHTEIN_WBL.
	private static final String NOT_LEVENSCHTEIN_WBL = "NOT_LEVENSCHTEIN_WBL(S,N)";
	
	//The Constant NOT_LEVENSCHTEIN_WBL_IC.
	private static final String NOT_LEVENSCHTEIN_WBL_IC = "NOT_LEVENSCHTEIN_WBL_IC(S,N)";
	
	//The Constant NOT_LESS_THAN_IC.
	private static final String NOT_LESS_THAN_IC = "NOT_LESS_THAN_IC(S)";
	
	//The Constant NOT_LESS_THAN_EQUAL_IC.
	private static final String NOT_LESS_THAN_EQUAL_IC = "NOT_LESS_THAN_EQUAL_IC(S)";
	
	//The Constant NOT_QGRAMS_DISTANCE.
	private static final String NOT_QGRAMS_DISTANCE = "NOT_QGRAMS_DISTANCE(S,N)";
	
	//The Constant NOT_QGRAMS_DISTANCE_IC.
	private static final String NOT_QGRAMS_DISTANCE_IC = "NOT_QGRAMS_DISTANCE_IC(S,N)";
		
	//The Constant NOT_SOUNDEX.
	private static final String NOT_SOUNDEX = "NOT_SOUNDEX(S)";
	
	//The Constant NOT_DAITCH_MOKOTOFF_SOUNDEX.
	private static final String NOT_DAITCH_MOKOTOFF_SOUNDEX = "NOT_DAITCH_MOKOTOFF_SOUNDEX(S)";
	
	//The Constant NOT_REVERSE_SOUNDEX.
	private static final String NOT_REVERSE_SOUNDEX = "NOT_REVERSE_SOUNDEX(S)";
	
	//The Constant NOT_REFINED_SOUNDEX.
	private static final String NOT_REFINED_SOUNDEX = "NOT_REFINED_SOUNDEX(S)";
	
	//The Constant NOT_METAPHONE.
	private static final String NOT_METAPHONE = "NOT_METAPHONE(S)";
	
	//The Constant NOT_DOUBLE_METAPHONE.
	private static final String NOT_DOUBLE_METAPHONE = "NOT_DOUBLE_METAPHONE(S)";
	
	//The Constant NOT_STARTSWITH.
	private static final String NOT_STARTSWITH = "NOT_STARTSWITH(S)";
	
	//The Constant NOT_STARTSWITH_IC
	private static final String NOT_STARTSWITH_IC = "NOT_STARTSWITH_IC(S)";
	
	//The Constant NOT_STARTSWITH_ANY.
	private static final String NOT_STARTSWITH_ANY = "NOT_STARTSWITH_ANY(S)";
	
	//The Constant NOT_STARTSWITH_ANY_IC.
	private static final String NOT_STARTSWITH_ANY_IC = "NOT_STARTSWITH_ANY_IC(S)";
	
	//The Constant NOT_WORD_COUNT_RANGE.
	private static final String NOT_WORD_COUNT_RANGE = "NOT_WORD_COUNT_RANGE(N1,N2)";
	
	//The Constant DAITCH_MOKOTOFF_SOUNDEX.
	private static final String DAITCH_MOKOTOFF_SOUNDEX = "DAITCH_MOKOTOFF_SOUNDEX(S)";
	
	//The Constant QGRAMS_DISTANCE.
	private static final String QGRAMS_DISTANCE = "QGRAMS_DISTANCE(S,N)";
	
	//The Constant QGRAMS_DISTANCE_IC.
	private static final String QGRAMS_DISTANCE_IC = "QGRAMS_DISTANCE_IC(S,N)";
		
	//The Constant REVERSE_SOUNDEX.
	private static final String REVERSE_SOUNDEX = "REVERSE_SOUNDEX(S)";
		
	//The Constant REFINED_SOUNDEX.
	private static final String REFINED_SOUNDEX = "REFINED_SOUNDEX(S)";
		
	//The Constant METAPHONE.
	private static final String METAPHONE = "METAPHONE(S)";
	
	//The Constant CAVERPHONE1.
	private static final String CAVERPHONE1 = "CAVERPHONE1(S)";
	
	//The Constant CAVERPHONE2.
	private static final String CAVERPHONE2 = "CAVERPHONE2(S)";

	//The Constant DOUBLE_METAPHONE.
	private static final String DOUBLE_METAPHONE = "DOUBLE_METAPHONE(S)";
	
	//The Constant SOUNDEX.
	private static final String SOUNDEX = "SOUNDEX(S)";
	
	//The Constant STARTSWITH.
	private static final String STARTSWITH = "STARTSWITH(S)";
	
	//The Constant STARTSWITH_IC
	private static final String STARTSWITH_IC = "STARTSWITH_IC(S)";
	
	//The Constant STARTSWITH_ANY.
	private static final String STARTSWITH_ANY = "STARTSWITH_ANY(S)";
	
	//The Constant STARTSWITH_ANY_IC.
	private static final String STARTSWITH_ANY_IC = "STARTSWITH_ANY_IC(S)";
	
	//The Constant WORD_COUNT_RANGE.
	private static final String WORD_COUNT_RANGE = "WORD_COUNT_RANGE(N1,N2)";
	
	
	
	//The Constant EQUAL_SIGN_FUNCTION_BODY.
	public static final String EQUAL_SIGN_FUNCTION_BODY = "=";
	
	//The Constant NOT_EQUAL_SIGN_FUNCTION_BODY.
	public static final String NOT_EQUAL_SIGN_FUNCTION_BODY = "!=";
	
	//The Constant GREATER_THAN_SIGN_FUNCTION_BODY.
	public static final String GREATER_THAN_SIGN_FUNCTION_BODY = ">";
	
	//The Constant GREATER_THAN_EQUAL_SIGN_FUNCTION_BODY.
	public static final String GREATER_THAN_EQUAL_SIGN_FUNCTION_BODY = ">=";
	
	//The Constant LESS_THAN_SIGN_FUNCTION_BODY.
	public static final String LESS_THAN_SIGN_FUNCTION_BODY = "<";
	
	//The Constant LESS_THAN_EQUAL_SIGN_FUNCTION_BODY.
	public static final String LESS_THAN_EQUAL_SIGN_FUNCTION_BODY = "<=";
	
	//The Constant BETWEEN_FUNCTION_BODY.
	public static final String BETWEEN_FUNCTION_BODY= "BETWEEN";
	
	//The Constant CONTAINS_ALL_FUNCTION_BODY.
	public static final String CONTAINS_ALL_FUNCTION_BODY = "CONTAINS_ALL";
    
    //The Constant CONTAINS_ALL_IC_FUNCTION_BODY.
    public static final String CONTAINS_ALL_IC_FUNCTION_BODY = "CONTAINS_ALL_IC";
    
    //The Constant CONTAINS_ANY_FUNCTION_BODY.
    public static final String CONTAINS_ANY_FUNCTION_BODY = "CONTAINS_ANY";
    
    //The Constant CONTAINS_ANY_IC_FUNCTION_BODY.
    public static final String CONTAINS_ANY_IC_FUNCTION_BODY = "CONTAINS_ANY_IC";
	
	//The Constant DAMERAU_FUNCTION_BODY.
	public static final String DAMERAU_FUNCTION_BODY= "DAMERAU";

	//The Constant DAMERAU_IC_FUNCTION_BODY.
	public static final String DAMERAU_IC_FUNCTION_BODY= "DAMERAU_IC";
	
	//The Constant DAMERAU_KB_FUNCTION_BODY.
	public static final String DAMERAU_KB_FUNCTION_BODY= "DAMERAU_KB";

	//The Constant DAMERAU_KB_IC_FUNCTION_BODY.
	public static final String DAMERAU_KB_IC_FUNCTION_BODY= "DAMERAU_KB_IC";
	
	//The Constant DAMERAU_WBL_FUNCTION_BODY.
	public static final String DAMERAU_WBL_FUNCTION_BODY= "DAMERAU_WBL";

	//The Constant DAMERAU_WBL_IC_FUNCTION_BODY.
	public static final String DAMERAU_WBL_IC_FUNCTION_BODY= "DAMERAU_WBL_IC";
	
	//The Constant ENDSWITH_ANY_FUNCTION_BODY.
	public static final String ENDSWITH_ANY_FUNCTION_BODY= "ENDSWITH_ANY";
	
	//The Constant ENDSWITH_ANY_IC_FUNCTION_BODY.
	public static final String ENDSWITH_ANY_IC_FUNCTION_BODY = "ENDSWITH_ANY_IC";
	
	//The Constant ENDSWITH_FUNCTION_BODY.
	public static final String ENDSWITH_FUNCTION_BODY= "ENDSWITH";
	
	//The Constant ENDSWITH_IC_FUNCTION_BODY.
	public static final String ENDSWITH_IC_FUNCTION_BODY= "ENDSWITH_IC";
	
	//The Constant GREATER_THAN_IC_FUNCTION_BODY
	public static final String GREATER_THAN_IC_FUNCTION_BODY= "GREATER_THAN_IC";
	
	//The Constant GREATER_THAN_EQUAL_IC_FUNCTION_BODY
	public static final String GREATER_THAN_EQUAL_IC_FUNCTION_BODY= "GREATER_THAN_EQUAL_IC";
	
	//The Constant IN_FUNCTION_BODY.
	public static final String IN_FUNCTION_BODY= "IN";
		
	//The Constant IN_IC_FUNCTION_BODY.
	public static final String IN_IC_FUNCTION_BODY= "IN_IC";
	
	//The Constant IS_CUBE_OF_NUMBER_FUNCTION_BODY.
	public static final String IS_CUBE_OF_NUMBER_FUNCTION_BODY = "IS_CUBE_OF_NUMBER";
	
	//The Constant IS_DIVISIBLE_BY_FUNCTION_BODY.
	public static final String IS_DIVISIBLE_BY_FUNCTION_BODY = "IS_DIVISIBLE_BY";
	
	//The Constant IS_EVEN_FUNCTION_BODY.
	public static final String IS_EVEN_FUNCTION_BODY = "IS_EVEN";
	
	//The Constant IS_MULTIPLE_OF_FUNCTION_BODY.
	public static final String IS_MULTIPLE_OF_FUNCTION_BODY = "IS_MULTIPLE_OF";
	
	//The Constant IS_ODD_FUNCTION_BODY.
	public static final String IS_ODD_FUNCTION_BODY = "IS_ODD";
	
	//The Constant IS_PRIME_FUNCTION_BODY.
	public static final String IS_PRIME_FUNCTION_BODY = "IS_PRIME";
	
	//The Constant IS_REAL_NUMBER_FUNCTION_BODY
	public static final String IS_REAL_NUMBER_FUNCTION_BODY = "IS_REAL_NUMBER";
	
	//The Constant NOT_IS_REAL_NUMBER_FUNCTION_BODY
	public static final String NOT_IS_REAL_NUMBER_FUNCTION_BODY = "NOT_IS_REAL_NUMBER";
	
	//The Constant IS_WHOLE_NUMBER_FUNCTION_BODY
	public static final String IS_WHOLE_NUMBER_FUNCTION_BODY = "IS_WHOLE_NUMBER";

	//The Constant NOT_IS_WHOLE_NUMBER_FUNCTION_BODY
	public static final String NOT_IS_WHOLE_NUMBER_FUNCTION_BODY = "NOT_IS_WHOLE_NUMBER";
	
	//The Constant IS_SQUARE_OF_NUMBER_FUNCTION_BODY.
	public static final String IS_SQUARE_OF_NUMBER_FUNCTION_BODY = "IS_SQUARE_OF_NUMBER";
	
	//The Constant IS_DATE_IN_FORMAT_FUNCTION_BODY.
	public static final String IS_DATE_IN_FORMAT_FUNCTION_BODY = "IS_DATE_IN_FORMAT";
	
	//The Constant NOT_IS_DATE_IN_FORMAT_FUNCTION_BODY.
	public static final String NOT_IS_DATE_IN_FORMAT_FUNCTION_BODY = "NOT_IS_DATE_IN_FORMAT";
	
	//The Constant IS_IN_DATA_CLASS_FUNCTION_BODY.
	public static final String IS_IN_DATA_CLASS_FUNCTION_BODY = "IS_IN_DATA_CLASS";
	
	//The Constant NOT_IS_IN_DATA_CLASS_FUNCTION_BODY.
	public static final String NOT_IS_IN_DATA_CLASS_FUNCTION_BODY = "NOT_IS_IN_DATA_CLASS";

	//The Constant CONTAINS_DATA_IN_DATA_CLASS_FUNCTION_BODY.
	public static final String CONTAINS_DATA_IN_DATA_CLASS_FUNCTION_BODY = "CONTAINS_DATA_IN_DATA_CLASS";
	
	//The Constant NOT_CONTAINS_DATA_IN_DATA_CLASS_FUNCTION_BODY.
	public static final String NOT_CONTAINS_DATA_IN_DATA_CLASS_FUNCTION_BODY = "NOT_CONTAINS_DATA_IN_DATA_CLASS";

	//The Constant JACCARD_SIMILARITY_FUNCTION_BODY.
	public static final String JACCARD_SIMILARITY_FUNCTION_BODY = "JACCARD_SIMILARITY";
	
	//The Constant JACCARD_SIMILARITY_IC_FUNCTION_BODY.
	public static final String JACCARD_SIMILARITY_IC_FUNCTION_BODY = "JACCARD_SIMILARITY_IC";
	
	//The Constant JARO_SIMILARITY_FUNCTION_BODY.
	public static final String JARO_SIMILARITY_FUNCTION_BODY = "JARO_SIMILARITY";
	
	//The Constant JARO_SIMILARITY_IC_FUNCTION_BODY.
	public static final String JARO_SIMILARITY_IC_FUNCTION_BODY = "JARO_SIMILARITY_IC";
	
	//The Constant JARO_WINKLER_SIMILARITY_FUNCTION_BODY.
	public static final String JARO_WINKLER_SIMILARITY_FUNCTION_BODY = "JARO_WINKLER_SIMILARITY";
	
	//The Constant JARO_WINKLER_SIMILARITY_IC_FUNCTION_BODY.
	public static final String JARO_WINKLER_SIMILARITY_IC_FUNCTION_BODY = "JARO_WINKLER_SIMILARITY_IC";
	
	//The Constant NOT_JARO_WINKLER_SIMILARITY_FUNCTION_BODY.
	public static final String NOT_JARO_WINKLER_SIMILARITY_FUNCTION_BODY = "NOT_JARO_WINKLER_SIMILARITY";
	
	//The Constant NOT_JARO_WINKLER_SIMILARITY_IC_FUNCTION_BODY.
	public static final String NOT_JARO_WINKLER_SIMILARITY_IC_FUNCTION_BODY = "NOT_JARO_WINKLER_SIMILARITY_IC";
	
	//The Constant COSINE_SIMILARITY_FUNCTION_BODY.
	public static final String COSINE_SIMILARITY_FUNCTION_BODY = "COSINE_SIMILARITY";
	
	//The Constant NOT_COSINE_SIMILARITY_FUNCTION_BODY.
	public static final String NOT_COSINE_SIMILARITY_FUNCTION_BODY = "NOT_COSINE_SIMILARITY";
	
	//The Constant DICE_SIMILARITY_FUNCTION_BODY.
	public static final String DICE_SIMILARITY_FUNCTION_BODY = "DICE_SIMILARITY";
	
	//The Constant NOT_DICE_SIMILARITY_FUNCTION_BODY.
	public static final String NOT_DICE_SIMILARITY_FUNCTION_BODY = "NOT_DICE_SIMILARITY";
	
	//The Constant EUCLIDEAN_DISTANCE_FUNCTION_BODY.
	public static final String EUCLIDEAN_DISTANCE_FUNCTION_BODY = "EUCLIDEAN_DISTANCE";
	
	//The Constant NOT_EUCLIDEAN_DISTANCE_FUNCTION_BODY.
	public static final String NOT_EUCLIDEAN_DISTANCE_FUNCTION_BODY = "NOT_EUCLIDEAN_DISTANCE";
	
	//The Constant MATCHING_COEFFICIENT_FUNCTION_BODY.
	public static final String MATCHING_COEFFICIENT_FUNCTION_BODY = "MATCHING_COEFFICIENT";
	
	//The Constant NOT_MATCHING_COEFFICIENT_FUNCTION_BODY.
	public static final String NOT_MATCHING_COEFFICIENT_FUNCTION_BODY = "NOT_MATCHING_COEFFICIENT";
	
	//The Constant OVERLAP_COEFFICIENT_FUNCTION_BODY.
	public static final String OVERLAP_COEFFICIENT_FUNCTION_BODY = "OVERLAP_COEFFICIENT";
	
	//The Constant NOT_OVERLAP_COEFFICIENT_FUNCTION_BODY.
	public static final String NOT_OVERLAP_COEFFICIENT_FUNCTION_BODY = "NOT_OVERLAP_COEFFICIENT";
	
	//The Constant NEEDLEMAN_WUNCH_FUNCTION_BODY.
	public static final String NEEDLEMAN_WUNCH_FUNCTION_BODY = "NEEDLEMAN_WUNCH";
	
	//The Constant NOT_NEEDLEMAN_WUNCH_FUNCTION_BODY.
	public static final String NOT_NEEDLEMAN_WUNCH_FUNCTION_BODY = "NOT_NEEDLEMAN_WUNCH";
	
	//The Constant MONGE_ELKAN_FUNCTION_BODY.
	public static final String MONGE_ELKAN_FUNCTION_BODY = "MONGE_ELKAN";

	//The Constant NOT_MONGE_ELKAN_FUNCTION_BODY.
	public static final String NOT_MONGE_ELKAN_FUNCTION_BODY = "NOT_MONGE_ELKAN";
	
	//The Constant SMITH_WATERMAN_FUNCTION_BODY.
	public static final String SMITH_WATERMAN_FUNCTION_BODY = "SMITH_WATERMAN";
	
	//The Constant NOT_SMITH_WATERMAN_FUNCTION_BODY.
	public static final String NOT_SMITH_WATERMAN_FUNCTION_BODY = "NOT_SMITH_WATERMAN";
	
	//The Constant SMITH_WATERMAN_GOTOH_FUNCTION_BODY.
	public static final String SMITH_WATERMAN_GOTOH_FUNCTION_BODY = "SMITH_WATERMAN_GOTOH";
	
	//The Constant NOT_SMITH_WATERMAN_GOTOH_FUNCTION_BODY.
	public static final String NOT_SMITH_WATERMAN_GOTOH_FUNCTION_BODY = "NOT_SMITH_WATERMAN_GOTOH";
	
	//The Constant COSINE_SIMILARITY_IC_FUNCTION_BODY.
	public static final String COSINE_SIMILARITY_IC_FUNCTION_BODY = "COSINE_SIMILARITY_IC";
	

	
	//The Constant NOT_COSINE_SIMILARITY_IC_FUNCTION_BODY.
	public static final String NOT_COSINE_SIMILARITY_IC_FUNCTION_BODY = "NOT_COSINE_SIMILARITY_IC";
	
	
	//The Constant DICE_SIMILARITY_IC_FUNCTION_BODY.
	public static final String DICE_SIMILARITY_IC_FUNCTION_BODY = "DICE_SIMILARITY_IC";
	
	
	//The Constant NOT_DICE_SIMILARITY_IC_FUNCTION_BODY.
	public static final String NOT_DICE_SIMILARITY_IC_FUNCTION_BODY = "NOT_DICE_SIMILARITY_IC";
	
	//The Constant EUCLIDEAN_DISTANCE_IC_FUNCTION_BODY.
	public static final String EUCLIDEAN_DISTANCE_IC_FUNCTION_BODY = "EUCLIDEAN_DISTANCE_IC";
	
	
	//The Constant NOT_EUCLIDEAN_DISTANCE_IC_FUNCTION_BODY.
	public static final String NOT_EUCLIDEAN_DISTANCE_IC_FUNCTION_BODY = "NOT_EUCLIDEAN_DISTANCE_IC";
	
	//The Constant MATCHING_COEFFICIENT_IC_FUNCTION_BODY.
	public static final String MATCHING_COEFFICIENT_IC_FUNCTION_BODY = "MATCHING_COEFFICIENT_IC";
	
	//The Constant NOT_MATCHING_COEFFICIENT_IC_FUNCTION_BODY.
	public static final String NOT_MATCHING_COEFFICIENT_IC_FUNCTION_BODY = "NOT_MATCHING_COEFFICIENT_IC";
	
	//The Constant OVERLAP_COEFFICIENT_IC_FUNCTION_BODY.
	public static final String OVERLAP_COEFFICIENT_IC_FUNCTION_BODY = "OVERLAP_COEFFICIENT_IC";
	
	//The Constant NOT_OVERLAP_COEFFICIENT_IC_FUNCTION_BODY.
	public static final String NOT_OVERLAP_COEFFICIENT_IC_FUNCTION_BODY = "NOT_OVERLAP_COEFFICIENT_IC";
	
	//The Constant NEEDLEMAN_WUNCH_IC_FUNCTION_BODY.
	public static final String NEEDLEMAN_WUNCH_IC_FUNCTION_BODY = "NEEDLEMAN_WUNCH_IC";
	
	//The Constant NOT_NEEDLEMAN_WUNCH_IC_FUNCTION_BODY.
	public static final String NOT_NEEDLEMAN_WUNCH_IC_FUNCTION_BODY = "NOT_NEEDLEMAN_WUNCH_IC";
	
	//The Constant MONGE_ELKAN_IC_FUNCTION_BODY.
	public static final String MONGE_ELKAN_IC_FUNCTION_BODY = "MONGE_ELKAN_IC";

	//The Constant NOT_MONGE_ELKAN_IC_FUNCTION_BODY.
	public static final String NOT_MONGE_ELKAN_IC_FUNCTION_BODY = "NOT_MONGE_ELKAN_IC";
	
	//The Constant SMITH_WATERMAN_IC_FUNCTION_BODY.
	public static final String SMITH_WATERMAN_IC_FUNCTION_BODY = "SMITH_WATERMAN_IC";
	
	//The Constant NOT_SMITH_WATERMAN_IC_FUNCTION_BODY.
	public static final String NOT_SMITH_WATERMAN_IC_FUNCTION_BODY = "NOT_SMITH_WATERMAN_IC";
	
	//The Constant SMITH_WATERMAN_GOTOH_IC_FUNCTION_BODY.
	public static final String SMITH_WATERMAN_GOTOH_IC_FUNCTION_BODY = "SMITH_WATERMAN_GOTOH_IC";
	
	//The Constant NOT_SMITH_WATERMAN_GOTOH_IC_FUNCTION_BODY.
	public static final String NOT_SMITH_WATERMAN_GOTOH_IC_FUNCTION_BODY = "NOT_SMITH_WATERMAN_GOTOH_IC";
	
	//The Constant LENGTH_EQUAL_FUNCTION_BODY.
	public static final String LENGTH_EQUAL_FUNCTION_BODY = "LENGTH_EQUAL";
	
	//The Constant LENGTH_GREATER_THAN_FUNCTION_BODY.
	public static final String LENGTH_GREATER_THAN_FUNCTION_BODY= "LENGTH_GREATER_THAN";
	
	//The Constant LENGTH_GREATER_THAN_EQUAL_FUNCTION_BODY.
	public static final String LENGTH_GREATER_THAN_EQUAL_FUNCTION_BODY= "LENGTH_GREATER_THAN_EQUAL";
	
	//The Constant LENGTH_LESS_THAN_FUNCTION_BODY.
	public static final String LENGTH_LESS_THAN_FUNCTION_BODY= "LENGTH_LESS_THAN";
	
	//The Constant LENGTH_LESS_THAN_EQUAL_FUNCTION_BODY.
	public static final String LENGTH_LESS_THAN_EQUAL_FUNCTION_BODY= "LENGTH_LESS_THAN_EQUAL";
	
	//The Constant LENGTH_RANGE_FUNCTION_BODY.
    public static final String LENGTH_RANGE_FUNCTION_BODY = "LENGTH_RANGE";
	
	//The Constant TRIMMED_LENGTH_RANGE_FUNCTION_BODY.
    public static final String TRIMMED_LENGTH_RANGE_FUNCTION_BODY = "TRIMMED_LENGTH_RANGE";
	
	//The Constant LETTER_PAIR_SIMILARITY_FUNCTION_BODY.
	public static final String LETTER_PAIR_SIMILARITY_FUNCTION_BODY= "LETTER_PAIR_SIMILARITY";
	
	//The Constant LETTER_PAIR_SIMILARITY_IC_FUNCTION_BODY.
	public static final String LETTER_PAIR_SIMILARITY_IC_FUNCTION_BODY= "LETTER_PAIR_SIMILARITY_IC";
	
	//The Constant LEVENSCHTEIN_FUNCTION_BODY.
	public static final String LEVENSCHTEIN_FUNCTION_BODY= "LEVENSCHTEIN";
	
	//The Constant LEVENSCHTEIN_IC_FUNCTION_BODY.
	public static final String LEVENSCHTEIN_IC_FUNCTION_BODY= "LEVENSCHTEIN_IC";
	
	//The Constant LEVENSCHTEIN_KB_FUNCTION_BODY.
	public static final String LEVENSCHTEIN_KB_FUNCTION_BODY= "LEVENSCHTEIN_KB";
	
	//The Constant LEVENSCHTEIN_KB_IC_FUNCTION_BODY.
	public static final String LEVENSCHTEIN_KB_IC_FUNCTION_BODY= "LEVENSCHTEIN_KB_IC";
	
	//The Constant LEVENSCHTEIN_WBL_FUNCTION_BODY.
	public static final String LEVENSCHTEIN_WBL_FUNCTION_BODY= "LEVENSCHTEIN_WBL";
	
	//The Constant LEVENSCHTEIN_WBL_IC_FUNCTION_BODY.
	public static final String LEVENSCHTEIN_WBL_IC_FUNCTION_BODY= "LEVENSCHTEIN_WBL_IC";
	
	//The Constant LESS_THAN_IC_FUNCTION_BODY.
	public static final String LESS_THAN_IC_FUNCTION_BODY= "LESS_THAN_IC";
	
	//The Constant LESS_THAN_EQUAL_IC_FUNCTION_BODY.
	public static final String LESS_THAN_EQUAL_IC_FUNCTION_BODY= "LESS_THAN_EQUAL_IC";
	
	//The Constant NOT_BETWEEN_FUNCTION_BODY.
	public static final String NOT_BETWEEN_FUNCTION_BODY= "NOT_BETWEEN";
	
	//The Constant NOT_CONTAINS_ALL_FUNCTION_BODY.
	public static final String NOT_CONTAINS_ALL_FUNCTION_BODY = "NOT_CONTAINS_ALL";
    
    //The Constant NOT_CONTAINS_ALL_IC_FUNCTION_BODY.
    public static final String NOT_CONTAINS_ALL_IC_FUNCTION_BODY = "NOT_CONTAINS_ALL_IC";
    
    //The Constant NOT_CONTAINS_ANY_FUNCTION_BODY.
    public static final String NOT_CONTAINS_ANY_FUNCTION_BODY = "NOT_CONTAINS_ANY";
    
    //The Constant NOT_CONTAINS_ANY_IC_FUNCTION_BODY.
    public static final String NOT_CONTAINS_ANY_IC_FUNCTION_BODY = "NOT_CONTAINS_ANY_IC";
	
	//The Constant NOT_DAMERAU_FUNCTION_BODY.
	public static final String NOT_DAMERAU_FUNCTION_BODY = "NOT_DAMERAU";
	
	//The Constant NOT_DAMERAU_IC_FUNCTION_BODY.
	public static final String NOT_DAMERAU_IC_FUNCTION_BODY = "NOT_DAMERAU_IC";
	
	//The Constant NOT_DAMERAU_KB_FUNCTION_BODY.
	public static final String NOT_DAMERAU_KB_FUNCTION_BODY = "NOT_DAMERAU_KB";
	
	//The Constant NOT_DAMERAU_KB_IC_FUNCTION_BODY.
	public static final String NOT_DAMERAU_KB_IC_FUNCTION_BODY = "NOT_DAMERAU_KB_IC";
	
	//The Constant NOT_DAMERAU_WBL_FUNCTION_BODY.
	public static final String NOT_DAMERAU_WBL_FUNCTION_BODY = "NOT_DAMERAU_WBL";
	
	//The Constant NOT_DAMERAU_WBL_IC_FUNCTION_BODY.
	public static final String NOT_DAMERAU_WBL_IC_FUNCTION_BODY = "NOT_DAMERAU_WBL_IC";
	
	//The Constant NOT_ENDSWITH_ANY_FUNCTION_BODY.
	public static final String NOT_ENDSWITH_ANY_FUNCTION_BODY = "NOT_ENDSWITH_ANY";
	
	//The Constant NOT_ENDSWITH_ANY_IC_FUNCTION_BODY.
	public static final String NOT_ENDSWITH_ANY_IC_FUNCTION_BODY = "NOT_ENDSWITH_ANY_IC";
	
	//The Constant NOT_ENDSWITH_FUNCTION_BODY.
	public static final String NOT_ENDSWITH_FUNCTION_BODY= "NOT_ENDSWITH";
	
	//The Constant NOT_ENDSWITH_IC_FUNCTION_BODY.
	public static final String NOT_ENDSWITH_IC_FUNCTION_BODY= "NOT_ENDSWITH_IC";
	
	//The Constant NOT_GREATER_THAN_IC_FUNCTION_BODY
	public static final String NOT_GREATER_THAN_IC_FUNCTION_BODY= "NOT_GREATER_THAN_IC";
	 
	//The Constant NOT_GREATER_THAN_EQUAL_IC_FUNCTION_BODY
	public static final String NOT_GREATER_THAN_EQUAL_IC_FUNCTION_BODY= "NOT_GREATER_THAN_EQUAL_IC";
	
	//The Constant NOT_IN_FUNCTION_BODY.
	public static final String NOT_IN_FUNCTION_BODY= "NOT_IN";
		
	//The Constant NOT_IN_IC_FUNCTION_BODY.
	public static final String NOT_IN_IC_FUNCTION_BODY= "NOT_IN_IC";
	
	//The Constant NOT_IS_CUBE_OF_NUMBER_FUNCTION_BODY.
	public static final String NOT_IS_CUBE_OF_NUMBER_FUNCTION_BODY = "NOT_IS_CUBE_OF_NUMBER";
	
	//The Constant NOT_IS_DIVISIBLE_BY_FUNCTION_BODY.
	public static final String NOT_IS_DIVISIBLE_BY_FUNCTION_BODY = "NOT_IS_DIVISIBLE_BY";
	
	//The Constant NOT_IS_MULTIPLE_OF_FUNCTION_BODY.
	public static final String NOT_IS_MULTIPLE_OF_FUNCTION_BODY = "NOT_IS_MULTIPLE_OF";
	
	//The Constant NOT_IS_PRIME_FUNCTION_BODY.
	public static final String NOT_IS_PRIME_FUNCTION_BODY = "NOT_IS_PRIME";
	
	//The Constant NOT_IS_SQUARE_OF_NUMBER_FUNCTION_BODY.
	public static final String NOT_IS_SQUARE_OF_NUMBER_FUNCTION_BODY = "NOT_IS_SQUARE_OF_NUMBER";
	
	//The Constant NOT_JACCARD_SIMILARITY_FUNCTION_BODY.
	public static final String NOT_JACCARD_SIMILARITY_FUNCTION_BODY = "NOT_JACCARD_SIMILARITY";
	
	//The Constant NOT_JACCARD_SIMILARITY_IC_FUNCTION_BODY.
	public static final String NOT_JACCARD_SIMILARITY_IC_FUNCTION_BODY = "NOT_JACCARD_SIMILARITY_IC";
	
	//The Constant NOT_JARO_SIMILARITY_FUNCTION_BODY.
	public static final String NOT_JARO_SIMILARITY_FUNCTION_BODY = "NOT_JARO_SIMILARITY";
	
	//The Constant NOT_JARO_SIMILARITY_IC_FUNCTION_BODY.
	public static final String NOT_JARO_SIMILARITY_IC_FUNCTION_BODY = "NOT_JARO_SIMILARITY_IC";
	
	//The Constant NOT_LENGTH_EQUAL_FUNCTION_BODY.
	public static final String NOT_LENGTH_EQUAL_FUNCTION_BODY = "NOT_LENGTH_EQUAL";
	
	//The Constant NOT_LENGTH_GREATER_THAN_FUNCTION_BODY.
	public static final String NOT_LENGTH_GREATER_THAN_FUNCTION_BODY= "NOT_LENGTH_GREATER_THAN";

	//The Constant NOT_LENGTH_GREATER_THAN_EQUAL_FUNCTION_BODY.
	public static final String NOT_LENGTH_GREATER_THAN_EQUAL_FUNCTION_BODY= "NOT_LENGTH_GREATER_THAN_EQUAL";

	//The Constant NOT_LENGTH_LESS_THAN_FUNCTION_BODY.
	public static final String NOT_LENGTH_LESS_THAN_FUNCTION_BODY= "NOT_LENGTH_LESS_THAN";

	//The Constant NOT_LENGTH_LESS_THAN_EQUAL_FUNCTION_BODY.
	public static final String NOT_LENGTH_LESS_THAN_EQUAL_FUNCTION_BODY= "NOT_LENGTH_LESS_THAN_EQUAL";

	//The Constant NOT_LENGTH_RANGE_FUNCTION_BODY.
	public static final String NOT_LENGTH_RANGE_FUNCTION_BODY = "NOT_LENGTH_RANGE";

	//The Constant NOT_TRIMMED_LENGTH_RANGE_FUNCTION_BODY.
	public static final String NOT_TRIMMED_LENGTH_RANGE_FUNCTION_BODY = "NOT_TRIMMED_LENGTH_RANGE";

	//The Constant NOT_LETTER_PAIR_SIMILARITY_FUNCTION_BODY.
	public static final String NOT_LETTER_PAIR_SIMILARITY_FUNCTION_BODY= "NOT_LETTER_PAIR_SIMILARITY";

	//The Constant NOT_LETTER_PAIR_SIMILARITY_IC_FUNCTION_BODY.
	public static final String NOT_LETTER_PAIR_SIMILARITY_IC_FUNCTION_BODY= "NOT_LETTER_PAIR_SIMILARITY_IC";

	//The Constant NOT_LEVENSCHTEIN_FUNCTION_BODY.
	public static final String NOT_LEVENSCHTEIN_FUNCTION_BODY= "NOT_LEVENSCHTEIN";

	//The Constant NOT_LEVENSCHTEIN_IC_FUNCTION_BODY.
	public static final String NOT_LEVENSCHTEIN_IC_FUNCTION_BODY= "NOT_LEVENSCHTEIN_IC";

	//The Constant NOT_LEVENSCHTEIN_KB_FUNCTION_BODY.
	public static final String NOT_LEVENSCHTEIN_KB_FUNCTION_BODY= "NOT_LEVENSCHTEIN_KB";

	//The Constant NOT_LEVENSCHTEIN_KB_IC_FUNCTION_BODY.
	public static final String NOT_LEVENSCHTEIN_KB_IC_FUNCTION_BODY= "NOT_LEVENSCHTEIN_KB_IC";

	//The Constant NOT_LEVENSCHTEIN_WBL_FUNCTION_BODY.
	public static final String NOT_LEVENSCHTEIN_WBL_FUNCTION_BODY= "NOT_LEVENSCHTEIN_WBL";

	//The Constant NOT_LEVENSCHTEIN_WBL_IC_FUNCTION_BODY.
	public static final String NOT_LEVENSCHTEIN_WBL_IC_FUNCTION_BODY= "NOT_LEVENSCHTEIN_WBL_IC";

	//The Constant NOT_LESS_THAN_IC_FUNCTION_BODY.
	public static final String NOT_LESS_THAN_IC_FUNCTION_BODY= "NOT_LESS_THAN_IC";

	//The Constant NOT_LESS_THAN_EQUAL_IC_FUNCTION_BODY.
	public static final String NOT_LESS_THAN_EQUAL_IC_FUNCTION_BODY= "NOT_LESS_THAN_EQUAL_IC";
	
	//The Constant NOT_DAITCH_MOKOTOFF_SOUNDEX_FUNCTION_BODY.
	public static final String NOT_DAITCH_MOKOTOFF_SOUNDEX_FUNCTION_BODY = "NOT_DAITCH_MOKOTOFF_SOUNDEX";
	
	//The Constant NOT_QGRAMS_DISTANCE_FUNCTION_BODY.
	public static final String NOT_QGRAMS_DISTANCE_FUNCTION_BODY = "NOT_QGRAMS_DISTANCE";
	
	//The Constant NOT_QGRAMS_DISTANCE_IC_FUNCTION_BODY.
	public static final String NOT_QGRAMS_DISTANCE_IC_FUNCTION_BODY = "NOT_QGRAMS_DISTANCE_IC";
	
	//The Constant NOT_REVERSE_SOUNDEX_FUNCTION_BODY.
	public static final String NOT_REVERSE_SOUNDEX_FUNCTION_BODY = "NOT_REVERSE_SOUNDEX";
		
	//The Constant NOT_REFINED_SOUNDEX_FUNCTION_BODY.
	public static final String NOT_REFINED_SOUNDEX_FUNCTION_BODY = "NOT_REFINED_SOUNDEX";
		
	//The Constant NOT_METAPHONE_FUNCTION_BODY.
	public static final String NOT_METAPHONE_FUNCTION_BODY = "NOT_METAPHONE";
	
	//The Constant NOT_DOUBLE_METAPHONE_FUNCTION_BODY.
	public static final String NOT_DOUBLE_METAPHONE_FUNCTION_BODY = "NOT_DOUBLE_METAPHONE";

	//The Constant NOT_CAVERPHONE1_FUNCTION_BODY.
	public static final String NOT_CAVERPHONE1_FUNCTION_BODY = "NOT_CAVERPHONE1";

	//The Constant NOT_CAVERPHONE2_FUNCTION_BODY.
	public static final String NOT_CAVERPHONE2_FUNCTION_BODY = "NOT_CAVERPHONE2";

	//The Constant CAVERPHONE1_FUNCTION_BODY.
	public static final String CAVERPHONE1_FUNCTION_BODY = "CAVERPHONE1";

	//The Constant CAVERPHONE2_FUNCTION_BODY.
	public static final String CAVERPHONE2_FUNCTION_BODY = "CAVERPHONE2";

	//The Constant NOT_SOUNDEX_FUNCTION_BODY.
	public static final String NOT_SOUNDEX_FUNCTION_BODY = "NOT_SOUNDEX";
	
	//The Constant NOT_STARTSWITH_FUNCTION_BODY.
	public static final String NOT_STARTSWITH_FUNCTION_BODY = "NOT_STARTSWITH";
	
	//The Constant NOT_STARTSWITH_IC_FUNCTION_BODY.
	public static final String NOT_STARTSWITH_IC_FUNCTION_BODY = "NOT_STARTSWITH_IC";
	//The Constant NOT_STARTSWITH_ANY_FUNCTION_BODY.
	public static final String NOT_STARTSWITH_ANY_FUNCTION_BODY = "NOT_STARTSWITH_ANY";
	
	//The Constant NOT_STARTSWITH_ANY_IC_FUNCTION_BODY.
	public static final String NOT_STARTSWITH_ANY_IC_FUNCTION_BODY = "NOT_STARTSWITH_ANY_IC";
	
	//The Constant NOT_WORD_COUNT_RANGE_FUNCTION_BODY.
	public static final String NOT_WORD_COUNT_RANGE_FUNCTION_BODY = "NOT_WORD_COUNT_RANGE";
	
	
	//The Constant DAITCH_MOKOTOFF_SOUNDEX_FUNCTION_BODY.
	public static final String DAITCH_MOKOTOFF_SOUNDEX_FUNCTION_BODY = "DAITCH_MOKOTOFF_SOUNDEX";
	
	//The Constant QGRAMS_DISTANCE_FUNCTION_BODY.
	public static final String QGRAMS_DISTANCE_FUNCTION_BODY = "QGRAMS_DISTANCE";
	
	//The Constant QGRAMS_DISTANCE_IC_FUNCTION_BODY.
	public static final String QGRAMS_DISTANCE_IC_FUNCTION_BODY = "QGRAMS_DISTANCE_IC";
	
	//The Constant REVERSE_SOUNDEX_FUNCTION_BODY.
	public static final String REVERSE_SOUNDEX_FUNCTION_BODY = "REVERSE_SOUNDEX";
		
	//The Constant REFINED_SOUNDEX_FUNCTION_BODY.
	public static final String REFINED_SOUNDEX_FUNCTION_BODY = "REFINED_SOUNDEX";
	
	//The Constant METAPHONE_FUNCTION_BODY.
	public static final String METAPHONE_FUNCTION_BODY = "METAPHONE";

	//The Constant DOUBLE_METAPHONE_FUNCTION_BODY.
	public static final String DOUBLE_METAPHONE_FUNCTION_BODY = "DOUBLE_METAPHONE";

	//The Constant SOUNDEX_FUNCTION_BODY.
	public static final String SOUNDEX_FUNCTION_BODY = "SOUNDEX";
	
	//The Constant STARTSWITH_FUNCTION_BODY.
	public static final String STARTSWITH_FUNCTION_BODY = "STARTSWITH";
	
	//The Constant STARTSWITH_IC_FUNCTION_BODY.
	public static final String STARTSWITH_IC_FUNCTION_BODY = "STARTSWITH_IC";
	//The Constant STARTSWITH_ANY_FUNCTION_BODY.
	public static final String STARTSWITH_ANY_FUNCTION_BODY = "STARTSWITH_ANY";
	
	//The Constant STARTSWITH_ANY_IC_FUNCTION_BODY.
	public static final String STARTSWITH_ANY_IC_FUNCTION_BODY = "STARTSWITH_ANY_IC";
	
	//The Constant WORD_COUNT_RANGE_FUNCTION_BODY.
	public static final String WORD_COUNT_RANGE_FUNCTION_BODY = "WORD_COUNT_RANGE";

	
	// The internal functions string array.
	private static final String[] internalFunctionsStringArray = {EQUAL_SIGN, NOT_EQUAL_SIGN, GREATER_THAN_SIGN, GREATER_THAN_EQUAL_SIGN, LESS_THAN_SIGN, LESS_THAN_EQUAL_SIGN, 
			                                                      BETWEEN, CONTAINS_ALL, CONTAINS_ALL_IC, CONTAINS_ANY, CONTAINS_ANY_IC, DAMERAU, DAMERAU_IC, DAMERAU_KB, DAMERAU_KB_IC, DAMERAU_WBL, DAMERAU_WBL_IC, ENDSWITH, ENDSWITH_IC, ENDSWITH_ANY, ENDSWITH_ANY_IC, GREATER_THAN_IC, GREATER_THAN_EQUAL_IC, IN, IN_IC, IS_CUBE_OF_NUMBER, IS_DIVISIBLE_BY, 
			                                                      IS_EVEN, IS_MULTIPLE_OF, IS_ODD,IS_REAL_NUMBER, NOT_IS_REAL_NUMBER, IS_WHOLE_NUMBER, NOT_IS_WHOLE_NUMBER, IS_PRIME, IS_SQUARE_OF_NUMBER,
			                                                      IS_DATE_IN_FORMAT, NOT_IS_DATE_IN_FORMAT, IS_IN_DATA_CLASS, NOT_IS_IN_DATA_CLASS,  CONTAINS_DATA_IN_DATA_CLASS, NOT_CONTAINS_DATA_IN_DATA_CLASS, 
			                                                      JACCARD_SIMILARITY, JACCARD_SIMILARITY_IC, JARO_SIMILARITY, JARO_SIMILARITY_IC, JARO_WINKLER_SIMILARITY, JARO_WINKLER_SIMILARITY_IC,  LENGTH_EQUAL, LENGTH_GREATER_THAN, LENGTH_GREATER_THAN_EQUAL, 
			                                                      LENGTH_LESS_THAN, LENGTH_LESS_THAN_EQUAL, LENGTH_RANGE, TRIMMED_LENGTH_RANGE, LETTER_PAIR_SIMILARITY, LETTER_PAIR_SIMILARITY_IC,  LEVENSCHTEIN, LEVENSCHTEIN_IC, LEVENSCHTEIN_KB, LEVENSCHTEIN_KB_IC, 
			                                                      LEVENSCHTEIN_WBL, LEVENSCHTEIN_WBL_IC,  LESS_THAN_IC, LESS_THAN_EQUAL_IC, NOT_BETWEEN, NOT_CONTAINS_ALL, NOT_CONTAINS_ALL_IC, NOT_CONTAINS_ANY, NOT_CONTAINS_ANY_IC, 
			                                                      NOT_DAMERAU, NOT_DAMERAU_IC, NOT_DAMERAU_KB, NOT_DAMERAU_KB_IC, NOT_DAMERAU_WBL, NOT_DAMERAU_WBL_IC, NOT_ENDSWITH, NOT_ENDSWITH_IC, NOT_ENDSWITH_ANY, NOT_ENDSWITH_ANY_IC, NOT_GREATER_THAN_IC, NOT_GREATER_THAN_EQUAL_IC, NOT_IN, NOT_IN_IC, NOT_IS_CUBE_OF_NUMBER, NOT_IS_DIVISIBLE_BY, NOT_IS_MULTIPLE_OF, NOT_IS_PRIME, NOT_IS_SQUARE_OF_NUMBER, NOT_JACCARD_SIMILARITY, NOT_JACCARD_SIMILARITY_IC, NOT_JARO_SIMILARITY, 
			                                                      NOT_JARO_SIMILARITY_IC, NOT_JARO_WINKLER_SIMILARITY, NOT_JARO_WINKLER_SIMILARITY_IC, COSINE_SIMILARITY, NOT_COSINE_SIMILARITY, DICE_SIMILARITY, NOT_DICE_SIMILARITY, EUCLIDEAN_DISTANCE, NOT_EUCLIDEAN_DISTANCE, 
			                                                      MATCHING_COEFFICIENT, NOT_MATCHING_COEFFICIENT, OVERLAP_COEFFICIENT, NOT_OVERLAP_COEFFICIENT, NEEDLEMAN_WUNCH, NOT_NEEDLEMAN_WUNCH, MONGE_ELKAN, NOT_MONGE_ELKAN, SMITH_WATERMAN, NOT_SMITH_WATERMAN, 
			                                                      SMITH_WATERMAN_GOTOH, COSINE_SIMILARITY_IC, NOT_COSINE_SIMILARITY_IC, DICE_SIMILARITY_IC, NOT_DICE_SIMILARITY_IC, EUCLIDEAN_DISTANCE_IC, NOT_EUCLIDEAN_DISTANCE_IC, MATCHING_COEFFICIENT_IC, NOT_MATCHING_COEFFICIENT_IC, 
			                                                      OVERLAP_COEFFICIENT_IC, NOT_OVERLAP_COEFFICIENT_IC, NEEDLEMAN_WUNCH_IC, NOT_NEEDLEMAN_WUNCH_IC, MONGE_ELKAN_IC, NOT_MONGE_ELKAN_IC, SMITH_WATERMAN_IC, NOT_SMITH_WATERMAN_IC, SMITH_WATERMAN_GOTOH_IC, NOT_SMITH_WATERMAN_GOTOH, NOT_SMITH_WATERMAN_GOTOH_IC, 
					                                              NOT_LENGTH_EQUAL, NOT_LENGTH_GREATER_THAN, NOT_LENGTH_GREATER_THAN_EQUAL, NOT_LENGTH_LESS_THAN, NOT_LENGTH_LESS_THAN_EQUAL, NOT_LENGTH_RANGE , NOT_TRIMMED_LENGTH_RANGE, NOT_LETTER_PAIR_SIMILARITY, NOT_LETTER_PAIR_SIMILARITY_IC, NOT_LEVENSCHTEIN, NOT_LEVENSCHTEIN_IC, NOT_LEVENSCHTEIN_KB, 
					                                              NOT_LEVENSCHTEIN_KB_IC, NOT_LEVENSCHTEIN_WBL, NOT_LEVENSCHTEIN_WBL_IC, NOT_LESS_THAN_IC, NOT_LESS_THAN_EQUAL_IC, NOT_QGRAMS_DISTANCE, NOT_QGRAMS_DISTANCE_IC,NOT_DAITCH_MOKOTOFF_SOUNDEX, NOT_REVERSE_SOUNDEX, NOT_REFINED_SOUNDEX, NOT_METAPHONE, NOT_CAVERPHONE1, NOT_CAVERPHONE2, NOT_DOUBLE_METAPHONE, NOT_SOUNDEX, NOT_STARTSWITH, NOT_STARTSWITH_IC, NOT_STARTSWITH_ANY,
					                                              NOT_STARTSWITH_ANY_IC, NOT_WORD_COUNT_RANGE, DAITCH_MOKOTOFF_SOUNDEX, QGRAMS_DISTANCE, QGRAMS_DISTANCE_IC, REVERSE_SOUNDEX, REFINED_SOUNDEX, METAPHONE, CAVERPHONE1, CAVERPHONE2, DOUBLE_METAPHONE, SOUNDEX, STARTSWITH, STARTSWITH_IC, STARTSWITH_ANY, STARTSWITH_ANY_IC, WORD_COUNT_RANGE};
			           
 
	
	//<BODY> <ARG_COUNT> <ARG_TYPE_1> <ARG_TYPE_2> ... ; an ARG_COUNT of -1 means any number of arguments
	// The internal Functions Argument Count And Type String Array.
	public static final String[][] internalFunctionsArgCountAndTypeStringArray = {
		  {EQUAL_SIGN, "1", "ANY"},
          {NOT_EQUAL_SIGN, "1", "ANY"},
          {GREATER_THAN_SIGN, "1", "ANY"},
          {GREATER_THAN_EQUAL_SIGN, "1", "ANY"},
          {LESS_THAN_SIGN, "1", "ANY"},
          {LESS_THAN_EQUAL_SIGN, "1", "ANY"},
          {BETWEEN, "2", "ANY", "ANY"},
          {CAVERPHONE1, "1", "STRING"},
          {CAVERPHONE2, "1", "STRING"},
          {CONTAINS_ANY, "-1", "ANY"},
          {CONTAINS_ANY_IC, "-1", "ANY"},
          {CONTAINS_ALL, "-1", "ANY"},
          {CONTAINS_ALL_IC, "-1", "STRING"},
          {DAMERAU, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {DAMERAU_IC, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {DAMERAU_KB, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {DAMERAU_KB_IC, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {DAMERAU_WBL, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {DAMERAU_WBL_IC, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {ENDSWITH, "1", "STRING"},
          {ENDSWITH_IC, "1", "STRING"},
          {ENDSWITH_ANY, "-1", "STRING"},
          {ENDSWITH_ANY_IC, "-1", "STRING"},
          {GREATER_THAN_IC, "1", "STRING"},
          {GREATER_THAN_EQUAL_IC, "1", "STRING"},
          {IN, "-1", "ANY"},
          {IN_IC, "-1", "ANY"},
          {IS_CUBE_OF_NUMBER, "0", "ANY"},
          {IS_DIVISIBLE_BY, "1", "REAL_NUMBER"},
          {IS_EVEN, "0", "ANY"},
          {IS_MULTIPLE_OF, "1", "REAL_NUMBER"},
          {IS_ODD, "0", "ANY"},
          {IS_REAL_NUMBER, "0", "ANY"},
          {NOT_IS_REAL_NUMBER, "0", "ANY"},
          {IS_WHOLE_NUMBER, "0", "ANY"},
          {NOT_IS_WHOLE_NUMBER, "0", "ANY"},
          {IS_PRIME, "0", "ANY"},
          {IS_SQUARE_OF_NUMBER, "0", "ANY"},
          {IS_DATE_IN_FORMAT, "1", "STRING"},
          {NOT_IS_DATE_IN_FORMAT, "1", "STRING"},
          {IS_IN_DATA_CLASS, "1", "STRING"},
          {NOT_IS_IN_DATA_CLASS, "1", "STRING"},
          {CONTAINS_DATA_IN_DATA_CLASS, "1", "STRING"},
          {NOT_CONTAINS_DATA_IN_DATA_CLASS, "1", "STRING"},        
          {JACCARD_SIMILARITY, "2", "STRING", "WHOLE_NUMBER"},
          {JACCARD_SIMILARITY_IC, "2", "STRING", "WHOLE_NUMBER"},
          {JARO_SIMILARITY, "2", "STRING", "WHOLE_NUMBER"},
          {JARO_SIMILARITY_IC, "2", "STRING", "WHOLE_NUMBER"},
          {JARO_WINKLER_SIMILARITY, "2", "STRING", "WHOLE_NUMBER"},
          {JARO_WINKLER_SIMILARITY_IC, "2", "STRING", "WHOLE_NUMBER"},
          {LENGTH_EQUAL, "1", "POSITIVE_WHOLE_NUMBER"},
          {LENGTH_GREATER_THAN, "1", "POSITIVE_WHOLE_NUMBER"},
          {LENGTH_GREATER_THAN_EQUAL, "1", "POSITIVE_WHOLE_NUMBER"},
          {LENGTH_LESS_THAN, "1", "POSITIVE_WHOLE_NUMBER"},
          {LENGTH_LESS_THAN_EQUAL, "1", "POSITIVE_WHOLE_NUMBER"},
          {LENGTH_RANGE, "2", "POSITIVE_WHOLE_NUMBER", "POSITIVE_WHOLE_NUMBER"},
          {TRIMMED_LENGTH_RANGE, "2", "POSITIVE_WHOLE_NUMBER", "POSITIVE_WHOLE_NUMBER"},          
          {LETTER_PAIR_SIMILARITY, "2", "STRING", "POSITIVE_REAL_NUMBER"},
          {LETTER_PAIR_SIMILARITY_IC, "2", "STRING", "POSITIVE_REAL_NUMBER"},
          {LEVENSCHTEIN, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {LEVENSCHTEIN_IC, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {LEVENSCHTEIN_KB, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {LEVENSCHTEIN_KB_IC, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {LEVENSCHTEIN_WBL, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {LEVENSCHTEIN_WBL_IC, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {LESS_THAN_IC, "1", "STRING"},
          {LESS_THAN_EQUAL_IC, "1", "STRING"},
          {NOT_BETWEEN, "2", "ANY", "ANY"},
          {NOT_CONTAINS_ANY, "-1", "ANY"},
          {NOT_CONTAINS_ANY_IC, "-1", "ANY"},
          {NOT_CONTAINS_ALL, "-1", "ANY"},
          {NOT_CONTAINS_ALL_IC, "-1", "STRING"},
          {NOT_DAMERAU, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {NOT_DAMERAU_IC, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {NOT_DAMERAU_KB, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {NOT_DAMERAU_KB_IC, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {NOT_DAMERAU_WBL, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {NOT_DAMERAU_WBL_IC, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {NOT_ENDSWITH, "1", "STRING"},
          {NOT_ENDSWITH_IC, "1", "STRING"},
          {NOT_ENDSWITH_ANY, "-1", "STRING"},
          {NOT_ENDSWITH_ANY_IC, "-1", "STRING"},
          {NOT_GREATER_THAN_IC, "1", "STRING"},
          {NOT_GREATER_THAN_EQUAL_IC, "1", "STRING"},
          {NOT_IN, "-1", "ANY"},
          {NOT_IN_IC, "-1", "ANY"},
          {NOT_IS_CUBE_OF_NUMBER, "0", "ANY"},
          {NOT_IS_DIVISIBLE_BY, "1", "REAL_NUMBER"},
          {NOT_IS_MULTIPLE_OF, "1", "REAL_NUMBER"},
          {NOT_IS_PRIME, "0", "ANY"},
          {NOT_IS_SQUARE_OF_NUMBER, "0", "ANY"},
          {NOT_JACCARD_SIMILARITY, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_JACCARD_SIMILARITY_IC, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_JARO_SIMILARITY, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_JARO_SIMILARITY_IC, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_JARO_WINKLER_SIMILARITY, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_JARO_WINKLER_SIMILARITY_IC, "2", "STRING", "WHOLE_NUMBER"},
          {COSINE_SIMILARITY, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_COSINE_SIMILARITY, "2", "STRING", "WHOLE_NUMBER"},
          {DICE_SIMILARITY, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_DICE_SIMILARITY, "2", "STRING", "WHOLE_NUMBER"},
          {EUCLIDEAN_DISTANCE, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_EUCLIDEAN_DISTANCE, "2", "STRING", "WHOLE_NUMBER"},
          {MATCHING_COEFFICIENT, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_MATCHING_COEFFICIENT, "2", "STRING", "WHOLE_NUMBER"},
          {OVERLAP_COEFFICIENT, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_OVERLAP_COEFFICIENT, "2", "STRING", "WHOLE_NUMBER"},
          {NEEDLEMAN_WUNCH, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_NEEDLEMAN_WUNCH, "2", "STRING", "WHOLE_NUMBER"},
          {MONGE_ELKAN, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_MONGE_ELKAN, "2", "STRING", "WHOLE_NUMBER"},
          {SMITH_WATERMAN, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_SMITH_WATERMAN, "2", "STRING", "WHOLE_NUMBER"},
          {SMITH_WATERMAN_GOTOH, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_SMITH_WATERMAN_GOTOH, "2", "STRING","WHOLE_NUMBER"},
          {COSINE_SIMILARITY_IC, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_COSINE_SIMILARITY_IC, "2", "STRING", "WHOLE_NUMBER"},
          {DICE_SIMILARITY_IC, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_DICE_SIMILARITY_IC, "2", "STRING", "WHOLE_NUMBER"},
          {EUCLIDEAN_DISTANCE_IC, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_EUCLIDEAN_DISTANCE_IC, "2", "STRING", "WHOLE_NUMBER"},
          {MATCHING_COEFFICIENT_IC, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_MATCHING_COEFFICIENT_IC, "2", "STRING", "WHOLE_NUMBER"},
          {OVERLAP_COEFFICIENT_IC, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_OVERLAP_COEFFICIENT_IC, "2", "STRING", "WHOLE_NUMBER"},
          {NEEDLEMAN_WUNCH_IC, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_NEEDLEMAN_WUNCH_IC, "2", "STRING", "WHOLE_NUMBER"},
          {MONGE_ELKAN_IC, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_MONGE_ELKAN_IC, "2", "STRING", "WHOLE_NUMBER"},
          {SMITH_WATERMAN_IC, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_SMITH_WATERMAN_IC, "2", "STRING", "WHOLE_NUMBER"},
          {SMITH_WATERMAN_GOTOH_IC, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_SMITH_WATERMAN_GOTOH_IC, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_LENGTH_EQUAL, "1", "POSITIVE_WHOLE_NUMBER"},
          {NOT_LENGTH_GREATER_THAN, "1", "POSITIVE_WHOLE_NUMBER"},
          {NOT_LENGTH_GREATER_THAN_EQUAL, "1", "POSITIVE_WHOLE_NUMBER"},
          {NOT_LENGTH_LESS_THAN, "1", "POSITIVE_WHOLE_NUMBER"},
          {NOT_LENGTH_LESS_THAN_EQUAL, "1", "POSITIVE_WHOLE_NUMBER"},
          {NOT_LENGTH_RANGE, "2", "POSITIVE_WHOLE_NUMBER", "POSITIVE_WHOLE_NUMBER"},
          {NOT_TRIMMED_LENGTH_RANGE, "2", "POSITIVE_WHOLE_NUMBER", "POSITIVE_WHOLE_NUMBER"},
          {NOT_LETTER_PAIR_SIMILARITY, "2", "STRING", "POSITIVE_REAL_NUMBER"},
          {NOT_LETTER_PAIR_SIMILARITY_IC, "2", "STRING", "POSITIVE_REAL_NUMBER"},
          {NOT_LEVENSCHTEIN, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {NOT_LEVENSCHTEIN_IC, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {NOT_LEVENSCHTEIN_KB, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {NOT_LEVENSCHTEIN_KB_IC, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {NOT_LEVENSCHTEIN_WBL, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {NOT_LEVENSCHTEIN_WBL_IC, "2", "STRING", "POSITIVE_WHOLE_NUMBER"},
          {NOT_LESS_THAN_IC, "1", "STRING"},
          {NOT_LESS_THAN_EQUAL_IC, "1", "STRING"},
          {NOT_DAITCH_MOKOTOFF_SOUNDEX, "1", "STRING"},
          {NOT_QGRAMS_DISTANCE, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_QGRAMS_DISTANCE_IC, "2", "STRING", "WHOLE_NUMBER"},
          {NOT_REVERSE_SOUNDEX, "1", "STRING"},
          {NOT_REFINED_SOUNDEX, "1", "STRING"},
          {NOT_METAPHONE, "1", "STRING"},
          {NOT_DOUBLE_METAPHONE, "1", "STRING"},
          {NOT_CAVERPHONE1, "1", "STRING"},
          {NOT_CAVERPHONE2, "1", "STRING"},
          {NOT_SOUNDEX, "1", "STRING"},
          {NOT_STARTSWITH, "1", "STRING"},
          {NOT_STARTSWITH_IC, "1", "STRING"},
          {NOT_STARTSWITH_ANY, "-1", "STRING"},
          {NOT_STARTSWITH_ANY_IC, "-1", "STRING"},          
          {NOT_WORD_COUNT_RANGE, "2", "POSITIVE_WHOLE_NUMBER", "POSITIVE_WHOLE_NUMBER"},
          {DAITCH_MOKOTOFF_SOUNDEX, "1", "STRING"},
          {QGRAMS_DISTANCE, "2", "STRING", "WHOLE_NUMBER"},
          {QGRAMS_DISTANCE_IC, "2", "STRING", "WHOLE_NUMBER"},
          {REVERSE_SOUNDEX, "1", "STRING"},
          {REFINED_SOUNDEX, "1", "STRING"},
          {METAPHONE, "1", "STRING"},
          {DOUBLE_METAPHONE, "1", "STRING"},
          {SOUNDEX, "1", "STRING"},
          {STARTSWITH, "1", "STRING"},
          {STARTSWITH_IC, "1", "STRING"},
          {STARTSWITH_ANY, "-1", "STRING"},
          {STARTSWITH_ANY_IC, "-1", "STRING"},          
          {WORD_COUNT_RANGE, "2", "POSITIVE_WHOLE_NUMBER", "POSITIVE_WHOLE_NUMBER"}
	};
   
	//The Test Results Info String Buffer.
	private static StringBuffer testResultsInfoStringBuffer = new StringBuffer("");
	
	
	/**
	 * Gets the expected number of parameters for this function.
	 *
	 * @param functionBodyName the function body name
	 * @return the expected number parameters for function, -1 if not found
	 */
	public static int getExpectedNumberOfParametersForFunction(String functionBodyName) {
		for (int i = 0; i < internalFunctionsArgCountAndTypeStringArray.length; i++) {
			// The comparison is against the name before the placeholder list in column 0.
			// Case and surrounding whitespace are ignored on both sides.
			if (internalFunctionsArgCountAndTypeStringArray[i][0].toUpperCase().trim().
					     startsWith(functionBodyName.toUpperCase().trim() + "(")) {
				// Column 1 must hold integer text such as "-1", "0", "1" or "2". Anything else
				// makes Integer.parseInt throw NumberFormatException.
				return Integer.parseInt(internalFunctionsArgCountAndTypeStringArray[i][1].trim());
			}
		}
		// Returns -1 when no row matches, which is the same value the table stores for functions
		// that take any number of arguments.
		return -1;
	}

	
	/**
	 * Gets the expected type for parameter number for function.
	 *
	 * @param functionBodyName the function body name
	 * @param nthParameter the nth parameter
	 * @return the expected type for parameter n for function, ANY if the function is not found
	 */
	public static String getExpectedTypeOfParameterNForFunction(String functionBodyName, int nthParameter) {
		// i is declared outside the loop because its final value is the result of the search. A
		// break leaves it on the matching row, and running off the end leaves it equal to the
		// table length.
		int i;
		for (i = 0; i < internalFunctionsArgCountAndTypeStringArray.length; i++) {
			if (internalFunctionsArgCountAndTypeStringArray[i][0].toUpperCase().trim().
					     equals(functionBodyName.toUpperCase().trim())) {
				break;
			} else if (internalFunctionsArgCountAndTypeStringArray[i][0].toUpperCase().trim().contains("(")) {
				if (                         functionBodyName.toUpperCase().trim().
					     equals(internalFunctionsArgCountAndTypeStringArray[i][0].toUpperCase().trim().
					                                             substring(0, internalFunctionsArgCountAndTypeStringArray[i][0].
					                                                                                          toUpperCase().trim().indexOf("(")))) {
					break;
				}
			}
		}
		// Names missing from the table get ANY, so an unknown name passes every type check that
		// uses this method. Rejecting unknown names is left to isAnInternalFunctionBodyName.
		if (i >= internalFunctionsArgCountAndTypeStringArray.length) {
			return "ANY";
		}
		// A column 1 of "-1" marks a function that takes any number of arguments. For these the
		// method returns the string "-1" instead of a type name, and the type columns of the row
		// are not read. In validateFunctionAndArgumentsOfLegalFunction "-1" equals none of ANY,
		// WHOLE_NUMBER or REAL_NUMBER, so no argument of such a function gets a type check.
		if (internalFunctionsArgCountAndTypeStringArray[i][1].toUpperCase().trim().equals("-1")) {
			return internalFunctionsArgCountAndTypeStringArray[i][1].toUpperCase().trim();
		}
		// Column 0 holds the signature and column 1 the count, so the type of parameter n sits in
		// column n + 2. For DAMERAU(S,N) and n = 1 that is column 3, POSITIVE_WHOLE_NUMBER. An n
		// at or past the number of type columns throws ArrayIndexOutOfBoundsException.
		return internalFunctionsArgCountAndTypeStringArray[i][nthParameter + 2].toUpperCase().trim();
	}

	
	/**
	 * Checks if is an internal function body name.
	 *
	 * @param functionBodyName the function body name
	 * @return true, if is an internal function body name
	 */
	public static boolean isAnInternalFunctionBodyName(String functionBodyName) {
		for (int i = 0; i < internalFunctionsArgCountAndTypeStringArray.length; i++) {
			if (                      internalFunctionsArgCountAndTypeStringArray[i][0].
					              toUpperCase().trim().startsWith(functionBodyName.toUpperCase().trim() + "(")) {
				return true;
			}
		}
		return false;
	}
	

	/**
	 * Tests the rule file internal functions with the tests read from the internal functions test file.
	 *
	 * @param parentFrame the parent frame
	 */
	public static void test(FindDuplicatesJFrame parentFrame) {
		// The buffer is replaced, not cleared. Results of an earlier run are dropped, and a caller
		// still holding the old buffer keeps the old text.
		setTestResultsInfoStringBuffer(new StringBuffer("\n\n" + "Test Of Rule File Functions" + "\n" + "-----------------------------------------" + "\n\n"));
		
    	Object[][] testInternalLegalIfIllegalIfInternalFunctions       = null;

		File testInternalLegalIfIllegalIfInternalFunctionsFile = new File(parentFrame.systemInternalRuleFileInternalFunctionsFileName);

		// The file is read only if it exists, is readable and is a regular file. Otherwise the
		// table stays null, no test runs, and the summary reports 0 tests.
		if (testInternalLegalIfIllegalIfInternalFunctionsFile.exists() &&
			testInternalLegalIfIllegalIfInternalFunctionsFile.canRead() && 
			testInternalLegalIfIllegalIfInternalFunctionsFile.isFile()) {
			
    	    testInternalLegalIfIllegalIfInternalFunctions       = BossCatReadFile.readInternalLegalIllegalFunctionsFile(parentFrame.systemInternalRuleFileInternalFunctionsFileName);
		}

		parentFrame.setCurrentProcessPhase("Test Of Rule File Functions ...");	

    	// With no table the total is 0, so the progress display has nothing to count.
    	parentFrame.setCurrentProcessTotal(testInternalLegalIfIllegalIfInternalFunctions == null ? 0 : testInternalLegalIfIllegalIfInternalFunctions.length);

    	boolean               isParameterTypesAndCountCorrect;

		int                   failCount = 0;
		int                   passCount = 0;

    	// The null check sits in the loop condition, so a missing file skips the loop instead of
    	// throwing.
    	for (int i = 0; testInternalLegalIfIllegalIfInternalFunctions != null && i < testInternalLegalIfIllegalIfInternalFunctions.length; i++)  {
    		// Every test waits 10 ms before it runs, so a run takes at least 10 ms per row: 500
    		// rows add 5 seconds.
    		BossCatSleep.sleep(10);

    		// Cancelling returns at once. No summary line is written, and the buffer holds only
    		// the failures found so far.
    		if (parentFrame.isProcessCancelledByUser()) {
    			return;
    		}
    		
        	parentFrame.setCurrentProcessNumber(i + 1);

        	// Each row of the test table is read as follows: column 0 is the function call, 1 the
        	// column type, 2 the value to test, and 3 the expected result.
        	String               functionToTest             = testInternalLegalIfIllegalIfInternalFunctions[i][0].toString();
        	
        	// Every test function must contain "(". The body is the text before the first "(", and
        	// the arguments run up to the last ")". "DAMERAU('abc',2)" gives the body "DAMERAU"
        	// and the arguments "'abc',2". Without a "(" the substring call throws
        	// StringIndexOutOfBoundsException.
        	String               functionToTestBody         = functionToTest.substring(0, functionToTest.indexOf("("));
        	String               functionArguments          = functionToTest.substring(functionToTest.indexOf("(") + 1, functionToTest.lastIndexOf(")"));
        	
        	
        	String               columnType                 = testInternalLegalIfIllegalIfInternalFunctions[i][1].toString();
        	String               valueBeingTested           = testInternalLegalIfIllegalIfInternalFunctions[i][2].toString();
           	String               expectedOutput             = testInternalLegalIfIllegalIfInternalFunctions[i][3].toString();
           	// Column 3 must hold a Boolean object. Any other type throws ClassCastException here,
           	// and a null throws NullPointerException on unboxing; either ends the whole run.
           	boolean              isExpectedOutput           = (Boolean)testInternalLegalIfIllegalIfInternalFunctions[i][3];
           	
           	StringBuilder        sb                         = new StringBuilder("");
        	sb.append("Function         : ").append(functionToTest + "\n");

        	sb.append("FunctionBody     : ").append(functionToTestBody + "\n");
        	sb.append("FunctionArgs     : ").append(functionArguments+ "\n");

        	sb.append("ColumnType       : ").append(columnType + "\n");

        	sb.append("Input            : ").append(valueBeingTested + "\n");
        	sb.append("Expected Output  : ").append(expectedOutput + "\n");

        	//only needed if DATE or TIMESTAMP
        	String               columnFormat               = ".*";
        	
        	

        	// Only the exact upper-case names DATE and TIMESTAMP get a date pattern; every other
        	// column type keeps ".*". Both patterns put the day first, then the month, then a
        	// four-digit year.
        	if (columnType.equals("DATE")) {
        		columnFormat = "dd-MM-yyyy";
        	}
        	else
        		if (columnType.equals("TIMESTAMP")) {
        		columnFormat = "dd-MM-yyyy HH:mm:ss";
        	}

        	// Wrapping the call in LEGAL_IF( ... ) gives it the shape of a rule-file line. The
        	// argument splitter then sees exactly one argument, the function under test.
        	isParameterTypesAndCountCorrect = isArgumentsCountAndTypeCorrect("LEGAL_IF(" + functionToTest + ")");

        	if (isParameterTypesAndCountCorrect) {
        		sb.append("Args Type & Count: Pass.\n");

        		// Arguments are taken from the original test text, not the upper-cased copy used
        		// for validation, so the case of literals reaches passesTest unchanged.
        		// "DAMERAU('abc',2)" becomes "abc,2".
        		String functionArgumentsDequoted = returnArgumentsDequoted(functionToTest);
        		
        		boolean resultOfTestBoolean  = RecordFilterHelper.passesTest(parentFrame, valueBeingTested, functionArgumentsDequoted, functionToTestBody, 0, columnType, columnFormat);
                sb.append("Actual   Output  : ").append(resultOfTestBoolean + "\n");
                
        	    // A mismatch in either direction counts as a fail, including a true result where
        	    // false was expected.
        	    if (resultOfTestBoolean != isExpectedOutput) {
        	       failCount++;
        	         
		      		// Only failing tests are written out with their details. Passing tests only
		      		// add to passCount.
		      		getTestResultsInfoStringBuffer().append(sb.toString());					
		      		getTestResultsInfoStringBuffer().append("\nResult           : " + "Fail" + ". (Output)" + "." + "\n\n");
        	    }
        	    else
        	    {
        	        passCount++;
        	    }
        	}
        	else
        	{ //Args Type & Count
        		// These details have no "Actual Output" line, because the function is not run when
        		// its arguments fail the check.
        		getTestResultsInfoStringBuffer().append(sb.toString());          
				
				getTestResultsInfoStringBuffer().append("\nArgs Type & Count: " + "Fail" + ".");
				getTestResultsInfoStringBuffer().append("\n\n");

        		failCount++;
        	}
         }
    	
		// Both branches write the same summary and differ only in the total, which is the table
		// length here. Pass and fail counts are set to a width of 5 with a space as filler.
		if (testInternalLegalIfIllegalIfInternalFunctions != null && testInternalLegalIfIllegalIfInternalFunctions.length > 0) {
			getTestResultsInfoStringBuffer().append("\n\nTotal Tests  : ").append(testInternalLegalIfIllegalIfInternalFunctions.length).
			   append("   Pass : ").append(BossCatStrings.setLength(Integer.toString(passCount), 5, ' ')).
			      append(" Fail : ").append(BossCatStrings.setLength(Integer.toString(failCount), 5, ' ')).append(".\n\n\n");
		}
		else
		{
			// Here passCount and failCount are both still 0, since no row was run.
			getTestResultsInfoStringBuffer().append("\n\nTotal Tests  : ").append(0).
			   append("   Pass : ").append(BossCatStrings.setLength(Integer.toString(passCount), 5, ' ')).
			      append(" Fail : ").append(BossCatStrings.setLength(Integer.toString(failCount), 5, ' ')).append(".\n\n\n");
		}
    }

	/**
	 * Returns the arguments of the function with enclosing quotes removed, joined by commas.
	 *
	 * @param functionToTest the function to test
	 * @return the dequoted arguments
	 */
	private static String returnArgumentsDequoted(String functionToTest) {
		// The arguments are the text between the first "(" and the last ")".
		String functionArgumentsDequoted = functionToTest.substring(functionToTest.indexOf("(") + 1, functionToTest.lastIndexOf(")")).trim();
		
		StringBuffer sb = new StringBuffer("");
		// The split on ',' is done by getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes.
		String[] innerArguments = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(functionArgumentsDequoted, ',');
		
		for(int i = 0; i < innerArguments.length; i++) {
			// Enclosing quotes are removed from each piece: "'abc'" becomes "abc", and an unquoted
			// number such as 2 is kept as it is.
			innerArguments[i] = BossCatRemoveCharactersFromString.removeEnclosingQuoteCharacters(innerArguments[i]);
			
			// A comma goes before every piece except the first, so the result has no leading or
			// trailing comma. "DAMERAU('abc',2)" gives "abc,2".
			if (i > 0) {
				sb.append(",");
			}
			sb.append(innerArguments[i]);
		}
		
		return sb.toString();
	}
	
	
	
	/**
	 * Checks if is arguments count and type correct.
	 *
	 * @param functionToTest the function to test
	 * @return true, if is arguments count and type correct
	 */
	public static boolean isArgumentsCountAndTypeCorrect(String functionToTest) {

		// Each top-level call inside the outer brackets is validated on its own. The method
		// returns false at the first invalid call and true when there are no calls, so
		// "LEGAL_IF()" passes.
		int argumentCount = getArgumentCountOfLegalIllegalFunction(functionToTest);
		
		for (int i = 0; i < argumentCount; i++) {
			// The argument is upper-cased here, so quoted literals are checked in upper case.
			// Within test() the text passed to RecordFilterHelper.passesTest is taken from the
			// original call, not from this copy.
			String argument = getArgumentOfLegalIllegalFunction(functionToTest, i).trim().toUpperCase();
			
			if (!validateFunctionAndArgumentsOfLegalFunction(argument)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Gets the argument count of legal if illegal if field test function without parsing each argument.
	 *
	 * @param functionName the function name
	 * @return the argument count of function
	 */
	private static int getArgumentCountOfLegalIllegalFunction(String functionName) {

		// The inner text runs from the first "(" to the last ")". For "LEGAL_IF(DAMERAU('abc',2))"
		// that is "DAMERAU('abc',2)", the single wrapped call.
		String  s                  = functionName.substring(functionName.indexOf("(") + 1, functionName.lastIndexOf(")")).trim();
		boolean isInSingleQuotes   = false;
		int     bracketsOwed       = 0;
		int     argCount           = 0;
		char    c                  = 0;
		
		// Empty brackets, as in "LEGAL_IF()", give no arguments.
		if (s.trim().equals("")) {
			return 0;
		}
		
		// The bracket walk runs only when both brackets appear. Inner text with neither bracket,
		// or with only one of them, is treated as one plain argument.
		if (s.trim().contains("(") && s.trim().contains(")")) {
			for (int i = 0; i < s.length(); i++) {
				c = s.charAt(i);
				
				// Each single quote flips the state, so a doubled quote inside a literal flips
				// twice and leaves the state unchanged. In 'it''s' the four quotes end outside
				// quotes. Brackets inside quotes, as in 'a(b', are not counted.
				if (c == '\'') {
					isInSingleQuotes = !isInSingleQuotes;
				}
				else
				if (c == '(' && !isInSingleQuotes) {
					bracketsOwed++;
				}
				else
				if (c == ')' && !isInSingleQuotes) {
					bracketsOwed--;
					// Only a closing bracket that brings the depth back to 0 ends an argument.
					// "LEGAL_IF(IN('a(b'),LENGTH_EQUAL(3))" has the inner text
					// "IN('a(b'),LENGTH_EQUAL(3)" and a count of 2. A nested call such as B(C(2))
					// counts once.
					if (bracketsOwed == 0) {
						argCount++;
					}
				}
	    	}
			// Text after the last closing bracket, as in "A(1),2", counts as one more argument.
			if (!s.trim().endsWith(")")) {
				argCount++;
			}
			return argCount;
		}
		else
		{
			return 1;
		}
	}
	
	/**
	 * Gets the argument with the given number of a legal if illegal if function.
	 *
	 * @param localColumnMatchingFunction the local column matching function
	 * @param argumentNumber the argument number
	 * @return the argument, or null if not found
	 */
	private static String getArgumentOfLegalIllegalFunction(String localColumnMatchingFunction, int argumentNumber) {
		
		// This uses the same inner-text rule as getArgumentCountOfLegalIllegalFunction, from the
		// first "(" to the last ")", so both methods see the same argument boundaries.
		String  s                  = localColumnMatchingFunction.substring(localColumnMatchingFunction.indexOf("(") + 1, localColumnMatchingFunction.lastIndexOf(")")).trim();
		char    c                  = 0;
		
		if (s.trim().contains("(") && s.trim().contains(")")) {
		    //parse
			boolean       isInSingleQuotes           = false;
			int           bracketsOwed               = 0;
			int           argCount                   = 0;
			StringBuffer  argument                   = new StringBuffer("");
			
			
			
			for (int i = 0; i < s.length(); i++) {
				c = s.charAt(i);
				//skip the comma separating arguments
				if (argument.length() == 0 && c == ',') {
					// After a top-level closing bracket the buffer is reset, so a comma that
					// arrives while the buffer is still empty is the separator and is dropped.
					// Whitespace before that comma is appended first, which keeps the comma inside
					// the next argument.
					continue;
				}
							
				argument.append(c);
				
				if (c == '\'') {
					isInSingleQuotes = !isInSingleQuotes;
				}
				else
				if (c == '(' && !isInSingleQuotes) {
					bracketsOwed++;
				}
				else
				if (c == ')' && !isInSingleQuotes) {
					bracketsOwed--;
					if (bracketsOwed == 0) {
						// An argument is complete only when its closing bracket brings the depth
						// back to 0, so nested calls and brackets inside single quotes stay within
						// one argument. Numbering starts at 0: for "A(1),B(C(2))" index 1 yields
						// "B(C(2))".
						if (argCount == argumentNumber) {
							return argument.toString(); //found argument number
						}
						argCount++;
						argument                   = new StringBuffer("");
					}
				}
	    	}
		
		    // Reached when argumentNumber lies past the last argument that ends in a top-level
		    // closing bracket. Text after the final closing bracket is returned as the argument
		    // that follows it; any later number gives null.
		    if (argCount == argumentNumber && argument.length() > 0) {
		        return argument.toString();
		    }
		    return null;
		}
		else
		{
			// Without a bracket pair the whole inner text is one argument, whatever argumentNumber
			// asks for. This agrees with the count of 1 that
			// getArgumentCountOfLegalIllegalFunction returns in the same case.
			return s;
		}
	}	
	
	/**
	 * Validate the function and its arguments.
	 *
	 * @param legalFunction the legal function
	 * @return true, if successful
	 */
	private static boolean validateFunctionAndArgumentsOfLegalFunction(String legalFunction) {
		
		// The argument must end with ")". This rejects plain values such as "3", which the
		// splitter returns when no brackets are present.
		if (!legalFunction.trim().endsWith(")")) {//MUST END WITH BRACKET
			return false;
		}
		
        //name of function
		String functionBodyName = legalFunction.substring(0, legalFunction.indexOf("("));

		// Upper-casing keeps lookups in line with the upper-case table entries.
		functionBodyName = functionBodyName.trim().toUpperCase();
        
		//if passed in from previous function e.g. ,LENGTH_EQUAL()
		if (functionBodyName.startsWith(",")) {
			// A leading comma reaches this point when whitespace comes before the comma between
			// two arguments. For "A(1) ,B(2)" the splitter in getArgumentOfLegalIllegalFunction
			// drops a comma only when it is the first character of an argument, so the second
			// argument becomes " ,B(2)", which the caller trims to ",B(2)". Removing the comma
			// here leaves the body name "B".
			functionBodyName = functionBodyName.substring(1).trim();
		}
		
		
		// Unknown names are rejected here, before any table lookup that would fall back to ANY or
		// -1.
		if (!isAnInternalFunctionBodyName(functionBodyName)) {
			return false;
		}
		
		// All text between the first "(" and the last ")" is the parameter list. Nested calls
		// inside it are not parsed further.
		String functionParametersAsAWhole = legalFunction.substring(legalFunction.indexOf("(") + 1, legalFunction.lastIndexOf(")"));
	
		//get all parameters
		String[] individualFunctionParameters = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(functionParametersAsAWhole, ',');
		
		//Check correct number of parameters
    	int expectedNumberOfParametersForFunction = getExpectedNumberOfParametersForFunction(functionBodyName);
    	
    	//-1 means any amount of arguments e.g. IN()
    	if (expectedNumberOfParametersForFunction >= 0 &&
    	    (functionParametersAsAWhole.trim().isEmpty() ? 0 : individualFunctionParameters.length) != expectedNumberOfParametersForFunction) 
    	{
    		return false;
    	} 
    	
        //Check if parameters are correct type
    	String parameterN;
    	// Every parameter found is checked, including those of functions that take any number of
    	// arguments.
    	for (int i = 0; i < individualFunctionParameters.length; i++) {
    		
    		parameterN = individualFunctionParameters[i];
    		
    		// Type names other than ANY, WHOLE_NUMBER and REAL_NUMBER match no branch below and
    		// are accepted without a check. This covers STRING, POSITIVE_WHOLE_NUMBER, and the
    		// "-1" returned for functions with any number of arguments.
    		String expectedTypeOfParameterN = getExpectedTypeOfParameterNForFunction(functionBodyName, i).toUpperCase().trim();

    		//ANY accepts anything
    		if (expectedTypeOfParameterN.equals("ANY")) {
    		    //OK
    		}
    		//WHOLE NUMBER e.g. JACCARD_SIMILARITY
    		else
    		if (expectedTypeOfParameterN.equals("WHOLE_NUMBER")) {
    			if (!BossCatStrings.parsesToLong(parameterN)) {
    				return false;
    			}
    		}
    		//REAL NUMBER e.g. IS_DIVISIBLE_BY
    		else
    		if (expectedTypeOfParameterN.equals("REAL_NUMBER")) {
    			// The parameter is trimmed before parsing, so surrounding spaces around a value
    			// such as 2.5 do not affect the check.
    			if (!BossCatStrings.parsesToDouble(parameterN.trim())) {
    				return false;
    			}
    		}
    		
    	}
		
    	return true;
	}	


	/**
	 * Gets the test results info string buffer.
	 *
	 * @return the test results info string buffer
	 */
	public static StringBuffer getTestResultsInfoStringBuffer() {		
		// The returned buffer is the one test() writes to, until test() or
		// setTestResultsInfoStringBuffer replaces it.
		return testResultsInfoStringBuffer;
	}



	/**
	 * Sets the test results info string buffer.
	 *
	 * @param testResultsInfoStringBuffer the test results info string buffer
	 */
	public static void setTestResultsInfoStringBuffer(StringBuffer testResultsInfoStringBuffer) {		
		// Replaces the shared static buffer. Later appends by test() go to the new buffer.
		RuleFileInternalFunctions.testResultsInfoStringBuffer = testResultsInfoStringBuffer;
	}
		

	/**
	 * Sorts and gets the internal functions string array.
	 *
	 * @return the sorted internal functions string array
	 */
	public static String[] getInternalfunctionsStringArray() {
		String[] s = internalFunctionsStringArray.clone();
		// Arrays.sort works on the array it is given, and s is a copy of
		// internalFunctionsStringArray. The class's own list keeps its declaration order, and
		// writes into the returned array do not change it.
		Arrays.sort(s);
		return s;
	}	
	
	/**
	 * Gets the internal functions string array.
	 *
	 * @return the internal functions string array
	 */
	public static String[] getInternalfunctionsstringarray() {
		// Returns the class's own array object, in declaration order.
		return internalFunctionsStringArray;
	}	
	
}
