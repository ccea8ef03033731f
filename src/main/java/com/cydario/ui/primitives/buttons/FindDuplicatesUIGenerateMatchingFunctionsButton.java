/*
 * Button titled Generate Match Criteria that reuses the column-analysis icon path.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIGenerateMatchingFunctionsButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIGenerateMatchingFunctionsButton() {
        super("Generate Match Criteria", "com/cydario/ui/icons/AnalyseColumnData16.gif");
    }

}
