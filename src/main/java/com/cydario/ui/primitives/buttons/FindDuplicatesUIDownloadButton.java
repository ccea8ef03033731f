/*
 * Button titled Download, with the WWW icon path passed to the superclass.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIDownloadButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIDownloadButton(String programToDownload) {
        super("Download", "com/cydario/ui/icons/WWW16.gif");
    }

}
