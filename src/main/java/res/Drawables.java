/*
 * Holds the drawable references of the quiz widgets as static int constants: two answer icons and
 * three element backgrounds, one each for the neutral, wrong and correct states.
 */
package res;

import tv.pdc.app.R;

/**
 * Drawables of the quiz widgets.
 */
public final class Drawables {
    public static final int answerIcon = R.drawable.ic_quiz_answer_bar;
    public static final int activeIcon = R.drawable.ic_quiz_answer_tick;
    public static final int elementNeutral = R.drawable.bg_quiz_element_neutral;
    public static final int elementWrong = R.drawable.bg_quiz_element_wrong;
    public static final int elementCorrect = R.drawable.bg_quiz_element_correct;

    private Drawables() {
    }
}
