/*
 * Robolectric tests of the quiz screens against the hub and players feeds that FeedServer serves.
 * The first finds the quiz row in MainActivity's hub and opens quiz 42 in QuizActivity. It plays
 * the five-card carousel (a start card, three questions, a summary) with a right, a wrong and a
 * right answer, then checks the 2-of-3 score and the link to the entry form. The second opens quiz
 * 43 from QuizzesActivity's list. The helpers find cards and choices and read each choice's
 * background resource id, which tells correct, wrong and neutral styling apart.
 */
package tv.pdc.app.quiz;

import static app.player.PlayersTestSupport.awaitTrue;
import static app.player.PlayersTestSupport.layout;
import static app.player.PlayersTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.adapter.HubAdapter;
import app.content.HubFeeds;
import app.player.PlayersTestSupport;
import feedserver.FeedServer;
import tv.pdc.app.R;
import tv.pdc.app.MainActivity;
import tv.pdc.app.user.UserFormActivity;
import tv.pdc.pdclib.widget.WbaQuizQuestionElement;

/**
 * Quizzes on the quizzes feed of src/test/resources/players (two quizzes): one opened from the hub's
 * quiz row and played in QuizActivity's carousel (right and wrong answers, the summary's score),
 * and the quiz list.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        HubFeeds.resetSingletons();
        PlayersTestSupport.resetSingletons();
        context = ApplicationProvider.getApplicationContext();
        // Both resource folders are served at once, since MainActivity loads the hub and the
        // quizzes come from the players feeds.
        FeedServer.start(HubFeeds.feeds("/content/hub", "/players/feeds"));
    }

    @After
    public void tearDown() throws Exception {
        FeedServer.reset();
        HubFeeds.resetSingletons();
        PlayersTestSupport.resetSingletons();
    }

    /** The quiz cards of the hub's quiz row. */
    private static RecyclerView hubQuizRow(MainActivity activity) throws Exception {
        // The quiz row is one item of the hub's outer list and holds its own inner RecyclerView
        // with the same id.
        RecyclerView hub = activity.findViewById(R.id.recyclerview);
        // A one-slot array lets the lambda hand the found row out, since a lambda can only capture
        // effectively final locals.
        RecyclerView[] row = new RecyclerView[1];
        awaitTrue(() -> {
            if (hub.getAdapter() == null) {
                return false;
            }
            for (int i = 0; i < hub.getAdapter().getItemCount(); i++) {
                // Items off screen have no view holder, so each position is scrolled to and laid
                // out before it is looked up.
                hub.scrollToPosition(i);
                layout(hub);
                RecyclerView.ViewHolder holder = hub.findViewHolderForAdapterPosition(i);
                if (holder instanceof HubAdapter.QuizzesViewHolder) {
                    row[0] = holder.itemView.findViewById(R.id.recyclerview);
                    // Stops at the first quiz holder found, and the wait goes on until its inner
                    // list holds both quizzes.
                    return row[0].getAdapter() != null && row[0].getAdapter().getItemCount() == 2;
                }
            }
            return false;
        });
        // Laid out once more so getChildAt(0) in the test returns the first quiz card.
        layout(row[0]);
        return row[0];
    }

    /** The card shown at the carousel's current position. */
    private static View card(RecyclerView carousel, int position) throws Exception {
        awaitTrue(() -> {
            layout(carousel);
            RecyclerView.ViewHolder holder = carousel.findViewHolderForAdapterPosition(position);
            // A card counts as shown once its left edge is at 0, which is once the carousel has
            // scrolled fully onto it.
            return holder != null && holder.itemView.getLeft() == 0;
        });
        return carousel.findViewHolderForAdapterPosition(position).itemView;
    }

    private static WbaQuizQuestionElement choice(View card, int index) {
        // Choices are the children of container_choices, by index, so index 0 is the first answer.
        return (WbaQuizQuestionElement) ((ViewGroup) card.findViewById(R.id.container_choices)).getChildAt(index);
    }

    private static int style(WbaQuizQuestionElement element) {
        // Gives the drawable resource the background was created from, for example
        // R.drawable.bg_quiz_element_correct.
        return shadowOf(element.getContainer_main().getBackground()).getCreatedFromResId();
    }

    private static void afterTheAnswerDelay() {
        // Advances the main looper by 600 ms, so the step to the next card that follows an answer
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void aQuizFromTheHubShowsARightAndAWrongAnswerAndTheSummaryTheScore() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the first quiz card only records the start of QuizActivity; the test builds
        // that activity itself from the recorded intent.
        hubQuizRow(main).getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("42", intent.getStringExtra("arg_quiz_id"));

        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        RecyclerView carousel = activity.findViewById(R.id.recyclerview);
        // 5 cards: the start card, three questions and the summary.
        awaitTrue(() -> carousel.getAdapter() != null && carousel.getAdapter().getItemCount() == 5);

        View start = card(carousel, 0);
        assertTrue(texts(start).containsAll(Arrays.asList("World Championship Quiz", "Three questions on the Worlds.")));
        // The start card's button moves the carousel on to the first question.
        start.findViewById(R.id.container_button).performClick();

        // Right answer: only it is styled, as correct, and the card is blocked.
        View first = card(carousel, 1);
        assertEquals("Who won the 2024 World Championship?", ((TextView) first.findViewById(R.id.lv_title)).getText().toString());
        choice(first, 0).performClick();
        assertEquals(R.drawable.bg_quiz_element_correct, style(choice(first, 0)));
        assertEquals(R.drawable.bg_quiz_element_neutral, style(choice(first, 1)));
        assertEquals(View.VISIBLE, first.findViewById(R.id.blocking).getVisibility());
        afterTheAnswerDelay();

        // Wrong answer: the chosen one is wrong and marked, the right one shown correct.
        View second = card(carousel, 2);
        choice(second, 1).performClick();
        assertEquals(R.drawable.bg_quiz_element_wrong, style(choice(second, 1)));
        // On a wrong answer the right choice is also styled correct, and only the chosen wrong one
        // shows its arrow.
        assertEquals(R.drawable.bg_quiz_element_correct, style(choice(second, 0)));
        assertEquals(View.VISIBLE, choice(second, 1).getIw_arrow().getVisibility());
        assertEquals(View.GONE, choice(second, 0).getIw_arrow().getVisibility());
        afterTheAnswerDelay();

        // The third question is answered right, which makes 2 of 3.
        choice(card(carousel, 3), 0).performClick();
        afterTheAnswerDelay();

        View summary = card(carousel, 4);
        // Awaited because the summary's counts fill in after the last answer; the bottom count
        // reads /3.
        awaitTrue(() -> "/3".equals(((TextView) summary.findViewById(R.id.lv_questions_count_bottom)).getText().toString()));
        assertEquals("2", ((TextView) summary.findViewById(R.id.lv_score)).getText().toString());
        assertEquals("3", ((TextView) summary.findViewById(R.id.lv_questions_count)).getText().toString());
        // 2 of 3 is the middle band.
        List<String> middleBand = Arrays.asList(context.getResources().getStringArray(R.array.quiz_phrases_band_2_lead_line));
        assertTrue(middleBand.contains(((TextView) summary.findViewById(R.id.lv_lead_text)).getText().toString()));
        // The answer recap holds one row per question, 3 here.
        assertEquals(3, ((ViewGroup) ((ViewGroup) summary.findViewById(R.id.quiz_answer)).getChildAt(0)).getChildCount());

        // The summary's details lead to the entry form for this quiz.
        summary.findViewById(R.id.container_details).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("42", form.getStringExtra("arg_quiz_id"));
    }

    @Test
    public void theQuizListShowsBothQuizzesAndOpensOne() throws Exception {
        QuizzesActivity activity = Robolectric.buildActivity(QuizzesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The count of 2 matches the feed's two quizzes; layout then creates both row views.
        awaitTrue(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertTrue(texts(list.getChildAt(0)).contains("World Championship Quiz"));
        assertTrue(texts(list.getChildAt(1)).contains("Premier League Quiz"));

        // The second row is quiz 43.
        list.getChildAt(1).performClick();
        Intent quiz = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("43", quiz.getStringExtra("arg_quiz_id"));
    }
}
