/*
 * Singleton function object that turns a Number into its decimal text; SegmentTimeline passes it
 * in when building its slot-flag string.
 */
package app.stream.analytics;

import app.functions.l_2;

import oe.j_2;

final class IndexFormatter extends j_2 implements l_2 {
    public static final IndexFormatter INSTANCE = new IndexFormatter();

    IndexFormatter() {
        super(1);
    }

    /**
     * The argument must be a Number; intValue truncates fractions, so 3.9 gives "3".
     */
    @Override
    public Object a(Object value) {
        return this.formatIndex(((Number) value).intValue());
    }

    public final CharSequence formatIndex(int index) {
        return String.valueOf(index);
    }
}
