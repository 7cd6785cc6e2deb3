/*
 * Defines a value type with five identifier properties, built only through create, which passes
 * them to AutoValue_IdentifierInfo.
 */
package app.ads;

import com.google.ads.interactivemedia.v3.internal.sg_2;

/**
 * Identifier information carried by an ads request.
 */
@sg_2(a = AutoValue_IdentifierInfo.class)
public abstract class IdentifierInfo {

  /**
   * Arguments go through positionally. Three are Strings, so swapping identifier, namespace or
   * value still compiles.
   */
  public static IdentifierInfo create(
      String identifier, String namespace, boolean isOptOut, String value, int identifierType) {
    return new AutoValue_IdentifierInfo(identifier, namespace, isOptOut, value, identifierType);
  }

  public abstract String getIdentifier();

  public abstract String getNamespace();

  public abstract boolean isOptOut();


  public abstract String getValue();

  public abstract int getIdentifierType();
}
