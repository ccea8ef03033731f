/*
 * Declares a unit of work, runProcess, paired with an exception callback, handleProcessException.
 */
package renmera;

public interface FindDuplicatesInitiallyLoadingProcessObject
{
    public void runProcess();
    public void handleProcessException(Exception e);
}
