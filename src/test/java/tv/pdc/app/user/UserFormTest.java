/*
 * Robolectric test of UserFormActivity opened for quiz 42. It waits for the outro text from the
 * quizzes feed, then submits the form without an email and checks the field error and that nothing
 * was posted. Next it fills in the email, ticks the opt-in box and checks the JSON body FeedServer
 * records. FeedServer and PlayersTestSupport's singletons are set up before each test and reset
 * after it.
 */
package tv.pdc.app.user;

import static app.player.PlayersTestSupport.awaitTrue;
import static app.player.PlayersTestSupport.feeds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.player.PlayersTestSupport;
import feedserver.FeedServer;
import tv.pdc.app.R;

/**
 * The quiz entry form (UserFormActivity with UserDetailsForm), on the quizzes feed of
 * src/test/resources/players and the feed server stand-in's quiz entry service.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFormTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        PlayersTestSupport.resetSingletons();
        context = ApplicationProvider.getApplicationContext();
        FeedServer.start(feeds());
    }

    @After
    public void tearDown() throws Exception {
        FeedServer.reset();
        PlayersTestSupport.resetSingletons();
    }

    /**
     * The form's fields are TextInputLayouts, so the text goes into the EditText each one wraps.
     */
    private static void type(UserFormActivity activity, int layoutId, String text) {
        ((TextInputLayout) activity.findViewById(layoutId)).getEditText().setText(text);
    }

    @Test
    public void theEntryFormRefusesAnEmptyEmailAndPostsAGoodEntry() throws Exception {
        Intent intent = new Intent(context, UserFormActivity.class);
        // The quiz id goes in as a string extra and comes back as the number 42 in the posted
        // quiz_id.
        intent.putExtra("arg_quiz_id", "42");
        UserFormActivity activity = Robolectric.buildActivity(UserFormActivity.class, intent).setup().get();
        TextView outro = activity.findViewById(R.id.lv_outro);
        // The outro comes from the quizzes feed, so seeing it shows the feed load has been
        // delivered before the form is filled.
        awaitTrue(() -> "Enter the draw to win a signed shirt.".equals(outro.getText().toString()));

        type(activity, R.id.ti_layout_first_name, "Ada");
        type(activity, R.id.ti_layout_last_name, "Lovelace");
        type(activity, R.id.ti_layout_date_of_birthday, "1990-12-10");
        type(activity, R.id.ti_layout_phone_number, "07700900123");
        type(activity, R.id.ti_layout_postcode, "AB1 2CD");
        // Email is the only field left empty, so the email error is the one expected.
        activity.findViewById(R.id.container_button).performClick();
        assertEquals("Please enter a valid email address",
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.ti_layout_email)).getError()));
        // A fixed sleep gives any request that was sent time to arrive before the empty check,
        // since an await cannot prove that nothing happens.
        Thread.sleep(200);
        assertTrue(FeedServer.postedBodies().isEmpty());

        type(activity, R.id.ti_layout_email, "ada@example.com");
        // The click ticks the box, which is sent as opt_in true.
        activity.findViewById(R.id.checkbox_subscribe).performClick();
        activity.findViewById(R.id.container_button).performClick();
        // Exactly one body, because the refused attempt posted nothing.
        awaitTrue(() -> FeedServer.postedBodies().size() == 1);
        JSONObject entry = new JSONObject(FeedServer.postedBodies().get(0));
        // quiz_id is posted as a number, not as the string extra.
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
