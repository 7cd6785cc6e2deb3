package app.resources2;

public final class StyleResources {
  // Resource identifier, assigned at class initialization.
  public static final int styleId;

  static {
    // Assigned in a static block, so it is not a compile-time constant and is not inlined.
    styleId = 0x7f130338;
  }
}
