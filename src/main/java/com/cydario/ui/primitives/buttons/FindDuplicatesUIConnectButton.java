/*
 * Connect button whose icon path points at the database-connection image.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIConnectButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIConnectButton() {
        super("Connect", "com/cydario/ui/icons/ConnectToDatabase16.gif");
    }

}
