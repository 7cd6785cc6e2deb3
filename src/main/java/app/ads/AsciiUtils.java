package app.ads;

public final class AsciiUtils {
  /**
   * Two nulls are equal. A null first argument never equals a non-null second.
   */
  public static boolean equal(Object a, Object b) {
    if (a == b) {
      return true;
    } else if (a == null) {
      return false;
    } else {
      return a.equals(b);
    }
  }

  /**
   * Scans first and returns the same instance when no character qualifies. Otherwise it copies
   * once and rewrites from the first match onward.
   */
  public static String toUpperAscii(String string) {
    int length = string.length();

    int i;
    for(i = 0; i < length && !isLowerAscii(string.charAt(i)); ++i) {
    }

    if (i == length) {
      return string;
    } else {
      char[] chars = string.toCharArray();

      while(i < length) {
        char c = chars[i];
        if (isLowerAscii(c)) {
          chars[i] = (char)(c ^ 32);
        }

        ++i;
      }

      return String.valueOf(chars);
    }
  }

  public static String toLowerAscii(String string) {
    int length = string.length();

    int i;
    for(i = 0; i < length && !isUpperAscii(string.charAt(i)); ++i) {
    }

    if (i == length) {
      return string;
    } else {
      char[] chars = string.toCharArray();

      while(i < length) {
        char c = chars[i];
        if (isUpperAscii(c)) {
          chars[i] = (char)(c ^ 32);
        }

        ++i;
      }

      return String.valueOf(chars);
    }
  }

  /**
   * Reads sequence1's length before the identity check, so a null sequence1 always throws.
   */
  public static boolean equalsIgnoreCaseAscii(CharSequence sequence1, CharSequence sequence2) {
    int length = sequence1.length();
    if (sequence1 == sequence2) {
      return true;
    } else if (length != sequence2.length()) {
      return false;
    } else {
      for(int i = 0; i < length; ++i) {
        char c1 = sequence1.charAt(i);
        char c2 = sequence2.charAt(i);
        if (c1 != c2) {
          int index = alphabetIndex(c1);
          // Characters that differ still match only when both are the same ASCII letter. Any
          // non-letter mismatch fails.
          if (index >= 26 || index != alphabetIndex(c2)) {
            return false;
          }
        }
      }

      return true;
    }
  }

  public static boolean isLowerAscii(char c) {
    return c >= 97 && c <= 122 ? true : false;
  }

  public static boolean isUpperAscii(char c) {
    return c >= 65 && c <= 90 ? true : false;
  }

  private static int alphabetIndex(char c) {
    // The char cast wraps negatives to large values, so one check against 26 covers both ends. For
    // example, 'B' gives 1 and '0' gives 65487.
    return (char)((c | 32) - 97);
  }
}
