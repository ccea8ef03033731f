/*
 * Holds the fixed AWT colours used as foregrounds and backgrounds across the user interface, each
 * created once when the class loads. Many names share one RGB triple, such as (255, 255, 204) for
 * preview, editing, result and generated-data areas, and (0, 153, 0) for several labels and
 * buttons. Each new Color call is still a separate object, so compare these with equals rather
 * than ==, and expect a change to one constant to leave its look-alikes untouched. The
 * three-argument constructor makes every built colour fully opaque.
 */
package com.cydario.constants.column;

import java.awt.Color;

public class SystemColours {

    /**
     * Color.white and Color.WHITE are the same constant, so the mixed lower and upper case names
     * in this class never change a value.
     */
    public static final Color DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR = Color.white;
    public static final Color DATA_CONVERSION_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;

    /**
     * This (204, 255, 204) triple is repeated for the column definitions, function highlighting,
     * help text and custom generation backgrounds.
     */
    public static final Color DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR = new Color(204, 255, 204);
    public static final Color DATA_COLUMN_MATCHING_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;

    public static final Color DATA_RECORD_MATCHING_FUNCTION_BACKGROUND_COLOUR = new Color(204, 204, 0);
    public static final Color DATA_RECORD_MATCHING_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;

    /**
     * darker() multiplies each channel by 0.7 and truncates, so cyan (0, 255, 255) becomes (0,
     * 178, 178).
     */
    public static final Color ALIAS_FUNCTION_FOREGROUND_COLOUR = Color.cyan.darker();

    public static final Color COLUMN_NAME_LABEL_FOREGROUND_COLOR = Color.BLACK;
    /**
     * (204, 204, 204) is a lighter grey than Color.LIGHT_GRAY, which is (192, 192, 192) and is
     * used for the column name label background.
     */
    public static final Color RECORD_NUMBER_BACKGROUND_COLOUR = new Color(204,204,204);

    /**
     * The same (0, 153, 0) green is rebuilt for the help, button, splash and generate foregrounds,
     * and the darker green lowers it to (0, 102, 51).
     */
    public static final Color DATA_MEDIC_FAMILY_GREEN_COLOUR = new Color(0, 153 ,0);

    public static final Color DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR = new Color(0, 102 ,51);

    public static final Color COLUMN_DEFINITIONS_BACKGROUND_COLOUR = new Color(204, 255, 204);
    public static final Color COLUMN_DEFINITIONS_FOREGROUND_COLOUR = Color.black;

    public static final Color COLUMN_OTHER_LIST_BACKGROUND_COLOUR = new Color(255,204,153);
    public static final Color COLUMN_OTHER_LIST_FOREGROUND_COLOUR = Color.black;

    public static final Color COLUMN_NAME_LABEL_BACKGROUND_COLOR = Color.LIGHT_GRAY;

    public static final Color FILE_PREVIEW_BACKGROUND_COLOUR = new Color(255, 255, 204);
    public static final Color FILE_PREVIEW_FOREGROUND_COLOUR = Color.BLUE;

    public static final Color COLUMN_DEFINITIONS_TEXT_AREA_BACKGROUND_COLOUR = new Color(226, 255, 255);
    public static final Color COLUMN_DEFINITIONS_TEXT_AREA_FOREGROUND_COLOUR = Color.black;

    public static final Color EDIT_RULE_FILE_BACKGROUND_COLOUR = new Color(255, 255, 204);
    public static final Color EDIT_RULE_FILE_FOREGROUND_COLOUR = Color.BLUE;

    public static final Color EDIT_LIST_FILE_BACKGROUND_COLOUR = new Color(255, 255, 204);
    public static final Color EDIT_LIST_FILE_FOREGROUND_COLOUR = Color.BLUE;

    public static final Color EDIT_DICTIONARY_BACKGROUND_COLOUR = new Color(255, 255, 204);
    public static final Color EDIT_DICTIONARY_FOREGROUND_COLOUR = Color.BLUE;

    public static final Color RESULTS_SOURCE_FILE_BACKGROUND_COLOUR = new Color(255, 255, 204);
    public static final Color RESULTS_SOURCE_FILE_FOREGROUND_COLOUR = Color.BLUE;

    public static final Color INTERNAL_TEST_RESULTS_TEXT_AREA_FOREGROUND_COLOUR = Color.BLUE;
    public static final Color INTERNAL_TEST_RESULTS_TEXT_AREA_BACKGROUND_COLOUR = new Color(255, 255, 204);
    
    public static final Color COLUMN_DEFINITION_FUNCTIONS_HIGHLIGHTING_BACKGROUND_COLOUR = new Color(204, 255, 204);
    
    public static final Color HELP_ABOUT_LABELS_FOREGROUND_COLOUR = new Color(0, 153 ,0);
    
    public static final Color FINDDATABUGS_BUTTON_FOREGROUND_COLOUR = new Color(0, 153 ,0);
    
    public static final Color SPLASH_SCREEN_LABELS_FOREGROUND_COLOUR = new Color(0, 153 ,0);

    public static final Color HELP_TEXT_BACKGROUND_COLOUR = new Color(204, 255, 204);
    public static final Color HELP_TEXT_FOREGROUND_COLOUR = Color.black;
    
    public static final Color FILE_PREVIEW_PANEL_FOREGROUND_COLOUR = Color.BLUE;
    public static final Color FILE_PREVIEW_PANEL_BACKGROUND_COLOUR = new Color(255, 255, 204);
    
    public static final Color EDIT_DATA_RESOURCE_FILE_BACKGROUND_COLOR = new Color(255, 255, 204);

    public static final Color COLOURED_PANEL_BACKGROUND_COLOUR = new Color(255, 255, 204);
    
    public static final Color GENERATE_BUTTON_FOREGROUND_COLOUR = new Color(0, 153 ,0);
    
    /**
     * Previewed generated data is drawn in red, and final generated data in black.
     */
    public static final Color PREVIEWED_GENERATED_DATA_FOREGROUND_COLOUR = Color.RED;
    public static final Color GENERATED_DATA_FOREGROUND_COLOUR = Color.BLACK;

    /**
     * Each file-level function category pairs a strong background with a black foreground.
     */
    public static final Color FILE_LEVEL_DATA_GENERATION_FUNCTION_BACKGROUND_COLOUR = new Color(153, 204, 0);
    public static final Color FILE_LEVEL_DATA_GENERATION_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;

    public static final Color FILE_LEVEL_DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR = new Color(255, 153, 51);
    public static final Color FILE_LEVEL_DATA_CONVERSION_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;

    public static final Color FILE_LEVEL_DATA_ASSERTION_FUNCTION_BACKGROUND_COLOUR = new Color(255, 153, 153);
    public static final Color FILE_LEVEL_DATA_ASSERTION_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;

    public static final Color FILE_LEVEL_DATA_CONDITIONAL_FUNCTION_BACKGROUND_COLOUR = new Color(153, 153, 255);
    public static final Color FILE_LEVEL_DATA_CONDITIONAL_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;

    public static final Color FILE_LEVEL_DATA_OTHER_FUNCTION_BACKGROUND_COLOUR = new Color(255, 102, 255);
    public static final Color FILE_LEVEL_DATA_OTHER_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;

    /**
     * For the assertion, conditional and other categories, the column-level backgrounds raise the
     * low channels of the file-level ones, for example assertion goes from (255, 153, 153) to
     * (255, 204, 204).
     */
    public static final Color COLUMN_LEVEL_DATA_GENERATION_FUNCTION_BACKGROUND_COLOUR = new Color(153, 255, 153);
    public static final Color COLUMN_LEVEL_DATA_GENERATION_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;

    public static final Color COLUMN_LEVEL_CUSTOM_DATA_GENERATION_FUNCTION_BACKGROUND_COLOUR = new Color(204, 255, 204);
    public static final Color COLUMN_LEVEL_CUSTOM_DATA_GENERATION_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;

    public static final Color COLUMN_LEVEL_DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR = new Color(255, 204, 0);
    public static final Color COLUMN_LEVEL_DATA_CONVERSION_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;

    public static final Color COLUMN_LEVEL_DATA_ASSERTION_FUNCTION_BACKGROUND_COLOUR = new Color(255, 204, 204);
    public static final Color COLUMN_LEVEL_DATA_ASSERTION_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;

    public static final Color COLUMN_LEVEL_DATA_CONDITIONAL_FUNCTION_BACKGROUND_COLOUR = new Color(204, 204, 255);
    public static final Color COLUMN_LEVEL_DATA_CONDITIONAL_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;

    public static final Color COLUMN_LEVEL_DATA_OTHER_FUNCTION_BACKGROUND_COLOUR = new Color(255, 204, 255);
    public static final Color COLUMN_LEVEL_DATA_OTHER_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;
    

    /**
     * Builds its own darker cyan, equal in value to ALIAS_FUNCTION_FOREGROUND_COLOUR, and pairs it
     * with a white foreground.
     */
    public static final Color COLUMN_LEVEL_DATA_ALIAS_FUNCTION_BACKGROUND_COLOUR = Color.cyan.darker();
    public static final Color COLUMN_LEVEL_DATA_ALIAS_FUNCTION_FOREGROUND_COLOUR = Color.WHITE;
    
    public static final Color EDIT_EQUIVALENTS_FILE_FOREGROUND_COLOR = Color.blue;
    public static final Color EDIT_DATA_RESOURCE_FILE_FOREGROUND_COLOR = Color.blue;

    public static final Color GENERATED_DATA_BACKGROUND_COLOUR = new Color(255, 255, 204);
    
    public static final Color TEST_RESULTS_BACKGROUND_COLOUR = new Color(255, 255, 204);
    public static final Color TEST_RESULTS_FOREGROUND_COLOUR = Color.BLUE;
    
    /**
     * Key words and lines in error both get a pure red (255, 0, 0) background.
     */
    public static final Color KEY_WORD_BACKGROUND_COLOUR = Color.RED;
    public static final Color KEY_WORD_FOREGROUND_COLOUR = Color.BLACK;
    
    public static final Color LINE_IN_ERROR_BACKGROUND_COLOR = Color.RED;
    
    /**
     * Color.yellow is (255, 255, 0) and Color.pink is (255, 175, 175).
     */
    public static final Color RULE_FILE_FUNCTION_BACKGROUND_COLOUR = Color.yellow;
    public static final Color RULE_FILE_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;
    
    public static final Color COLUMN_RULE_FILE_FUNCTION_BACKGROUND_COLOUR = Color.pink;
    public static final Color COLUMN_LEGAL_IF_FUNCTION_FOREGROUND_COLOUR = Color.BLACK;
    
    /**
     * Both conversion shades keep red at 255 and raise green and blue toward white: (255, 222,
     * 173), then (255, 235, 205).
     */
    public static final Color COLUMN_LEVEL_DATA_CONVERSION_FUNCTION_LIGHTER_BACKGROUND_COLOUR = new Color(255, 222, 173);
    public static final Color COLUMN_LEVEL_DATA_CONVERSION_FUNCTION_LIGHTER_LIGHTER_BACKGROUND_COLOUR = new Color(255, 235, 205);

    /**
     * Keep green at or near full, ending in the almost-white (245, 255, 250).
     */
    public static final Color DATA_COLUMN_MATCHING_FUNCTION_LIGHTER_BACKGROUND_COLOUR = new Color(175, 255, 47);
    public static final Color DATA_COLUMN_MATCHING_FUNCTION_LIGHTER_LIGHTER_BACKGROUND_COLOUR = new Color(152, 251, 152);
    public static final Color DATA_COLUMN_MATCHING_FUNCTION_LIGHTER_LIGHTER_LIGHTER_BACKGROUND_COLOUR = new Color(245, 255, 250);
    
    
    /**
     * The first rule-file shade has the same value as the column assertion background, and the
     * later shades move toward white through (255, 229, 204) to (255, 250, 250).
     */
    public static final Color COLUMN_RULE_FILE_FUNCTION_LIGHTER_BACKGROUND_COLOUR = new Color(255, 204, 204);
    public static final Color COLUMN_RULE_FILE_FUNCTION_LIGHTER_LIGHTER_BACKGROUND_COLOUR = new Color(255, 229, 204);
    public static final Color COLUMN_RULE_FILE_FUNCTION_LIGHTER_LIGHTER_LIGHTER_BACKGROUND_COLOUR = new Color(255, 250, 250);
    
    
    
}
