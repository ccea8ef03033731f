/*
 * Builds base file paths once, at class load, from the user.dir system property, passed through
 * BossCatStrings.replace with a backslash and a slash, and then given a trailing slash.
 */
package com.cydario.constants.filesanddirectories;

import com.cydario.bosscat.BossCatStrings;

public class FileDirectoriesConstants
{
    public static final String USER_DIR = "user.dir";
    
    public static final String DATA_MEDIC_BASE_DIRECTORY = BossCatStrings.replace(System.getProperty(USER_DIR),"\\","/")+"/";

    public static final String GLOBAL_TIPS_OF_THE_DAY_FILE = DATA_MEDIC_BASE_DIRECTORY+"GenericTipsOftheDay/"+"GenericTipsOftheDay.txt";
}
