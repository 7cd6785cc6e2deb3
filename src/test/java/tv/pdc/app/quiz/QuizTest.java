package tv.pdc.app.quiz;

import static app.player.PlayersTestSupport.awaitTrue;
import static app.player.PlayersTestSupport.feeds;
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

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.player.PlayersTestSupport;
import feedserver.FeedServer;
import tv.pdc.app.R;
import tv.pdc.app.user.UserFormActivity;
import tv.pdc.pdclib.widget.WbaQuizQuestionElement;

/**
 * Playing a quiz in QuizActivity's carousel (right and wrong answers, the summary's score) and the
 * entry form, on the quizzes feed of src/test/resources/players.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        PlayersTestSupport.resetSingletons();
        context = ApplicationProvider.getApplicationContext();
        PlayersTestSupport.picasso(context);
        FeedServer.start(feeds());
    }

    @After
    public void tearDown() throws Exception {
        FeedServer.reset();
        PlayersTestSupport.resetSingletons();
    }

    /** The card shown at the carousel's current position. */
    private static View card(RecyclerView carousel, int position) throws Exception {
        awaitTrue(() -> {
            layout(carousel);
            RecyclerView.ViewHolder holder = carousel.findViewHolderForAdapterPosition(position);
            return holder != null && holder.itemView.getLeft() == 0;
        });
        return carousel.findViewHolderForAdapterPosition(position).itemView;
    }

    private static WbaQuizQuestionElement choice(View card, int index) {
        return (WbaQuizQuestionElement) ((ViewGroup) card.findViewById(R.id.container_choices)).getChildAt(index);
    }

    private static int style(WbaQuizQuestionElement element) {
        return shadowOf(element.getContainer_main().getBackground()).getCreatedFromResId();
    }

    private static void afterTheAnswerDelay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void aRightAndAWrongAnswerShowTheirStylesAndTheSummaryTheScore() throws Exception {
        Intent intent = new Intent(context, QuizActivity.class);
        intent.putExtra("arg_quiz_id", "42");
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        RecyclerView carousel = activity.findViewById(R.id.recyclerview);
        awaitTrue(() -> carousel.getAdapter() != null && carousel.getAdapter().getItemCount() == 5);

        View start = card(carousel, 0);
        assertTrue(texts(start).containsAll(Arrays.asList("World Championship Quiz", "Three questions on the Worlds.")));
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
        assertEquals(R.drawable.bg_quiz_element_correct, style(choice(second, 0)));
        assertEquals(View.VISIBLE, choice(second, 1).getIw_arrow().getVisibility());
        assertEquals(View.GONE, choice(second, 0).getIw_arrow().getVisibility());
        afterTheAnswerDelay();

        choice(card(carousel, 3), 0).performClick();
        afterTheAnswerDelay();

        View summary = card(carousel, 4);
        awaitTrue(() -> "/3".equals(((TextView) summary.findViewById(R.id.lv_questions_count_bottom)).getText().toString()));
        assertEquals("2", ((TextView) summary.findViewById(R.id.lv_score)).getText().toString());
        assertEquals("3", ((TextView) summary.findViewById(R.id.lv_questions_count)).getText().toString());
        // 2 of 3 is the middle band.
        List<String> middleBand = Arrays.asList(context.getResources().getStringArray(R.array.quiz_phrases_band_2_lead_line));
        assertTrue(middleBand.contains(((TextView) summary.findViewById(R.id.lv_lead_text)).getText().toString()));
        assertEquals(3, ((ViewGroup) ((ViewGroup) summary.findViewById(R.id.quiz_answer)).getChildAt(0)).getChildCount());

        // The summary's details lead to the entry form for this quiz.
        summary.findViewById(R.id.container_details).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("42", form.getStringExtra("arg_quiz_id"));
    }

    private static void type(UserFormActivity activity, int layoutId, String text) {
        ((TextInputLayout) activity.findViewById(layoutId)).getEditText().setText(text);
    }

    @Test
    public void theEntryFormRefusesAnEmptyEmailAndPostsAGoodEntry() throws Exception {
        Intent intent = new Intent(context, UserFormActivity.class);
        intent.putExtra("arg_quiz_id", "42");
        UserFormActivity activity = Robolectric.buildActivity(UserFormActivity.class, intent).setup().get();
        TextView outro = activity.findViewById(R.id.lv_outro);
        awaitTrue(() -> "Enter the draw to win a signed shirt.".equals(outro.getText().toString()));

        type(activity, R.id.ti_layout_first_name, "Ada");
        type(activity, R.id.ti_layout_last_name, "Lovelace");
        type(activity, R.id.ti_layout_date_of_birthday, "1990-12-10");
        type(activity, R.id.ti_layout_phone_number, "07700900123");
        type(activity, R.id.ti_layout_postcode, "AB1 2CD");
        activity.findViewById(R.id.container_button).performClick();
        assertEquals("Please enter a valid email address",
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.ti_layout_email)).getError()));
        Thread.sleep(200);
        assertTrue(FeedServer.postedBodies().isEmpty());

        type(activity, R.id.ti_layout_email, "ada@example.com");
        activity.findViewById(R.id.checkbox_subscribe).performClick();
        activity.findViewById(R.id.container_button).performClick();
        awaitTrue(() -> FeedServer.postedBodies().size() == 1);
        JSONObject entry = new JSONObject(FeedServer.postedBodies().get(0));
        assertEquals(42L, entry.getLong("quiz_id"));
        assertEquals("Ada", entry.getString("first_name"));
        assertEquals("Lovelace", entry.getString("last_name"));
        assertEquals("ada@example.com", entry.getString("email"));
        assertEquals("07700900123", entry.getString("phone_number"));
        assertEquals("1990-12-10", entry.getString("date_of_birth"));
        assertEquals("AB1 2CD", entry.getString("postcode"));
        assertTrue(entry.getBoolean("opt_in"));
        // The server's 200 closes the form.
        awaitTrue(activity::isFinishing);
    }
}
