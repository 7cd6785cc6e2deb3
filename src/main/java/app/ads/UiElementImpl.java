/*
 * Named UI element whose equality, hash and string form depend only on its name.
 */
package app.ads;

import com.google.ads.interactivemedia.v3.internal.rw;

import java.util.Arrays;

import api.UiElement;

public final class UiElementImpl implements UiElement {

  /**
   * Shared static instance created from UiElementImplParser.
   */
  public static final rw<UiElementImpl> PARSER = new UiElementImplParser();

  private final String name;

  public UiElementImpl(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null) {
      return false;
    }

    if (!(o instanceof UiElementImpl)) {
      return false;
    }

    UiElementImpl element = (UiElementImpl)o;

    // The constructor does not check name for null, so a null name makes this line throw
    // NullPointerException. hashCode still works with a null name, returning 31.
    return name.equals(element.name);
  }

  @Override public int hashCode() {
    return Arrays.hashCode(new Object[] {
        name
    });
  }

  @Override public String toString() {
    return "UiElementImpl[" + "name=" + name + ']';
  }
}
