/*
 * Declares the same two-method contract as the initially-loading variant, as a separate type.
 */
package renmera;

public interface FindDuplicatesProcessObject
{
    public void runProcess();
    public void handleProcessException(Exception e);
}
