package priritec.dialogs;

import priritec.constants.FindDuplicateRecordsConstants;
import priritec.functions.ColumnConversionFunctionsTest;

/**
 * The conversion alias editor: the match alias editor with no matching functions, editing the
 * conversion alias file. A definition is one or more conversion functions, for example
 * "ALIAS_TRIM_UPPER()   TRIM()   CASE_UPPER()". isCancelled is the one inherited from
 * EditMatchAliasesDialog: true on open, false only after a successful save.
 */
class EditConversionAliasesDialog extends EditMatchAliasesDialog
{
   /**
    * Builds the modal dialog and shows it; the constructor returns when the dialog is disposed.
    */
   public EditConversionAliasesDialog(final FindDuplicatesUI parentFrame)
   {
      super(parentFrame);
   }

   /**
    * No matching functions: the matching lists are left out and a definition needs none.
    */
   @Override
   String[] getMatchingFunctions()
   {
      return new String[0];
   }

   @Override
   boolean isMatchingFunction(final String function)
   {
      return false;
   }

   @Override
   String getAliasKind()
   {
      return "Conversion";
   }

   @Override
   String getAliasFileName()
   {
      return FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_CONVERSION_ALIAS_FILE;
   }

   @Override
   String getNewAliasDefinition()
   {
      return "NONE()";
   }

   @Override
   void setInTest(final boolean inTest)
   {
      ColumnConversionFunctionsTest.setInTest(inTest);
   }
}
