package com.cydario.caches;

/**
 * Holds cached values in static members.
 */
public class CachedValues
{
  /**
   * This static field is shared and can be changed by any caller; it stays null until something
   * assigns it.
   */
  public static String[][] cachedPreviewedDataStringArray = null;
}
