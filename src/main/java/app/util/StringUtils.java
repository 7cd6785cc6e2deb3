/*
 * Null-safe string helpers: an emptiness test for any CharSequence, and a capitalize that
 * title-cases only the first code point.
 */
package app.util;

 public class StringUtils{

    public static boolean isEmpty(CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

     public static String capitalize(String str) {
        int strLen;
         if (str != null && (strLen = str.length()) != 0) {
            int firstCodePoint = str.codePointAt(0);
            // Works on code points, so a leading supplementary character is handled whole. If the
            // first letter is unchanged, the same string comes back, as for "Abc"; "abc" becomes
            // "Abc".
            int newCodePoint = Character.toTitleCase(firstCodePoint);
            if (firstCodePoint == newCodePoint) {
                return str;
            } else {
                // Sized by char count, which is never less than the code point count; outOffset
                // marks the used length.
                int[] newCodePoints = new int[strLen];
                int outOffset = 0;
                newCodePoints[outOffset++] = newCodePoint;

                int codePoint;
                for(int inOffset = Character.charCount(firstCodePoint); inOffset < strLen; inOffset += Character.charCount(codePoint)) {
                    codePoint = str.codePointAt(inOffset);
                    newCodePoints[outOffset++] = codePoint;
                }

                return new String(newCodePoints, 0, outOffset);
            }
        } else {
            return str;
        }
    }
}
