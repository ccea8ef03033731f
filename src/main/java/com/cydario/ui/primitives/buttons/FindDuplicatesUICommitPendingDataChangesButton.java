/*
 * Button titled Commit Pending Data Changes, with a matching icon path passed to the superclass.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUICommitPendingDataChangesButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUICommitPendingDataChangesButton() {
        super("Commit Pending Data Changes", "com/cydario/ui/icons/CommitPendingDataChanges16.gif");
    }

}
