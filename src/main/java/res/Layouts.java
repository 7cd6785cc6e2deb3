/*
 * Holds the question element's layout as one constant; the private constructor prevents instances.
 */
package res;

import tv.pdc.app.R;

/**
 * Layouts inflated by the library widgets.
 */
public final class Layouts {
    public static final int questionElement = R.layout.view_quiz_question_element;

    private Layouts() {
    }
}
