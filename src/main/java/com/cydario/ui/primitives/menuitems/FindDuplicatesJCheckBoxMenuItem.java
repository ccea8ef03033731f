package com.cydario.ui.primitives.menuitems;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;

/**
 * The <CODE>FindDuplicatesJCheckBoxMenuItem</CODE> class is a type
 * of JCheckBoxMenuItem.
 *
 */
public class FindDuplicatesJCheckBoxMenuItem extends JCheckBoxMenuItem
{


   /*
    *
    * Private "object" variables
    *
    */
   // Item listener
   private final class ThisItemListener implements ItemListener
   {
      public void itemStateChanged(ItemEvent itemEvent)
      {
         // This runs on every selection change, so the YES/NO marker in the tool tip follows the
         // check state.
         refreshToolTip();
      }
   }


   /**
    * The constructor - sets superclass super method defaults.
    */
   public FindDuplicatesJCheckBoxMenuItem(String label, boolean isSelected)
   {

      // The font takes its name from the default that super sets, so super must run first. The
      // size comes from the label font preference.
      super(label, isSelected);

      // Font
      setFont(new Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));

      //Add colours
      setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
      setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);

      // Define ItemListener
      addItemListener(new ThisItemListener());

   }


   /**
    * constructor - uses superclass super method defaults.
    */
   public FindDuplicatesJCheckBoxMenuItem(String label, ImageIcon icon)
   {

      // Styling and listener match the other constructor. This one starts unselected.
      super(label, icon);

      // Font
      setFont(new Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));

      //Add colours
      setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
      setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);

      // Define ItemListener
      addItemListener(new ThisItemListener());

   }


   /**
    * CUSTOM
    * Revised setToolTipText method to test for null, "null", or blank 
    * and clear the tool tip if this is true.
    */
   public void setToolTipText(String toolTipText)
   {

      // In Swing, clearing with null also removes the item from the tool-tip manager.
      if(toolTipText == null)
      {

         super.setToolTipText(null);

      }
      else
      {

         // Check if tool-tip is a "null" string or blank
         if(toolTipText.trim().equals("null"))
         {

            super.setToolTipText(null);

         }
         else
         {

            if(toolTipText.trim().equals(""))
            {

               super.setToolTipText(null);

            }
            else
            {

               // The untrimmed text is stored, so surrounding spaces are kept.
               super.setToolTipText(toolTipText);

            }
         }

      }

   }


   /**
    * CUSTOM - private routine refreshes contents of tool tip text when 
    * item state changes, to indicate YES or NO.
    */
   private void refreshToolTip()
   {

      // Text stored through this class's setter is never null-as-text or blank.
      String toolTipString = getToolTipText();

      if(toolTipString == null)
      {

         setToolTipText(null);

      }
      else
      {

         // Only text containing ": " is treated as a YES/NO tool tip.
         if(toolTipString.indexOf(": ") >= 0)
         {

            if(isSelected())
            {

               // The marker must match this exact colour and spacing. For example, ": <FONT
               // COLOR=\"#3737FF\">NO" is turned to YES, while other text keeps its old value.
               toolTipString = BossCatStrings.replace(toolTipString, ": <FONT COLOR=\"#3737FF\">NO", ": <FONT COLOR=\"#3737FF\">YES");

            }
            else
            {

               toolTipString = BossCatStrings.replace(toolTipString, ": <FONT COLOR=\"#3737FF\">YES", ": <FONT COLOR=\"#3737FF\">NO");

            }

            setToolTipText(toolTipString);
         }
         else
         {

            // Text without ": " is dropped, so a plain tool tip set on this item disappears after
            // the first toggle.
            setToolTipText(null);

         }
      }

   }

}
