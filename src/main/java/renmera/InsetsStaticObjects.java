/*
 * Shares uniform java.awt.Insets of zero to five pixels per side. Insets fields are public and
 * mutable, so changing one constant's fields changes it for every component using it.
 */
package renmera;

import java.awt.Insets;

public class InsetsStaticObjects
{
    public static final Insets zeroZeroZeroZeroInsets = new Insets(0, 0, 0, 0);
    public static final Insets oneOneOneOneInsets = new Insets(1, 1, 1, 1);
    public static final Insets twoTwoTwoTwoInsets = new Insets(2, 2, 2, 2);
    public static final Insets threeThreeThreeInsets = new Insets(3, 3, 3, 3);
    public static final Insets fourFourFourInsets = new Insets(4, 4, 4, 4);
    public static final Insets fiveFiveFiveInsets = new Insets(5, 5, 5, 5);
}
