/*
 * Holds user-facing message texts as string constants for saving, reading and overwriting
 * analysis, Schema Center and settings files. Short headings and full sentences sit side by side:
 * OVERWRITE_EXISTING_FILE reads as a title, while
 * ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE is a complete question.
 */
package welrodex;

public class MessagesAndErrors
{
    public static final String ANALYSIS_FILE_SAVED_OK = "Analysis File Saved OK.";
    public static final String OVERWRITE_CURRENT_ANALYSIS = "Overwrite current analysis ?";
    public static final String THE_FILE_IS_NOT_WRITABLE = "The file is not writable.";
    public static final String THE_FILE_IS_NOT_READABLE = "The file is not readable.";
    public static final String THE_EXISTING_FILE_CANNOT_BE_OVERWRITTEN = "The existing file cannot be overwritten.";
    public static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
    public static final String ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE = "Are you sure you wish to overwrite an existing file?";
    public static final String OVERWRITE_EXISTING_FILE = "Overwrite Existing File?";
    public static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
    public static final String SCHEMA_CENTER_FILES_SAVED_OK = "Schema Center File Saved OK.";
    public static final String OVERWRITE_CURRENT_SETTINGS = "Overwrite Current Settings?";

}
