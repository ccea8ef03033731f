/*
 * HTML markup fragments for building rich text: document open and close tags, a line break, bold
 * tags and font-colour opening tags.
 */
package com.cydario.constants.html;

public class HTMLConstants
{
    public static final String HTML_START_OF_HTML = "<HTML>";
    
    public static final String HTML_END_OF_HTML = "</HTML>";
    
    public static final String HTML_LINE_BREAK = "<BR>";
    
    public static final String HTML_FONT_COLOR_BLACK = "<FONT COLOR=\"#000000\">";
    
    public static final String HTML_FONT_COLOR_DELETED_BLUE = "<FONT COLOR=\"#3737FF\">";
    
    public static final String HTML_FONT_COLOR_DARK_GREEN = "<FONT COLOR=\"#009966\">";
    
    public static final String HTML_FONT_COLOR_DARK_GRAY = "<FONT COLOR=000096>";
    
    public static final String HTML_FONT_COLOR_YELLOW = "<FONT COLOR=FFFF96>";
    
    public static final String HTML_FONT_COLOR_RED = "<FONT COLOR=\"#FF0000\">";
    
    public static final String HTML_START_OF_BOLD_FONT = "<B>";
    
    public static final String HTML_END_OF_BOLD_FONT = "</B>";
    
    /**
     * Closes one FONT tag, so each colour tag that is opened needs one of these after its text,
     * e.g. HTML_FONT_COLOR_RED + text + HTML_END_OF_FONT.
     */
    public static final String HTML_END_OF_FONT = "</FONT>";
}
