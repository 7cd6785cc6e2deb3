/*
 * Holds three integer resource identifier constants shared across the app.
 */
package app.resources3;

public final class ResourceIds {
  public static final int idOne = 0x7f040036;

  public static final int idTwo = 0x7f040249;

  public static final int idThree = 0x7f0402fd;
}
