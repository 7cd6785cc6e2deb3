package tv.pdc.app.quiz;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import oe.g_2;
import oe.i_2;

import quiz.carousel.QuizItemListener;

import tv.pdc.app.R;

/**
 * Hosts one quiz, chosen by the "arg_quiz_id" extra that QuizzesActivity.openQuiz puts in the
 * intent.
 */
public final class QuizActivity extends AppCompatActivity {

    public static final Companion companion = new Companion(null);

    public Map<Integer, View> viewCache;

    public QuizActivity() {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        ActionBar actionBar = u0();
        Objects.requireNonNull(actionBar);
        actionBar.r(true);
        ActionBar actionBar2 = u0();
        i_2.c(actionBar2);
        actionBar2.w(true);
        ActionBar actionBar3 = u0();
        i_2.c(actionBar3);
        actionBar3.t(true);
        ActionBar actionBar4 = u0();
        i_2.c(actionBar4);
        actionBar4.B("News");

        // The id arrives as a decimal string. When the fragment is first added below, it must be
        // present.
        String quizId = getIntent().getStringExtra("arg_quiz_id");

        // The fragment is added only on first creation. On recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = j0().p();
            QuizItemListener.Companion fragmentCompanion = QuizItemListener.companion;
            i_2.c(quizId);
            transaction.r(R.ResourceIds.container, fragmentCompanion.newInstance(quizId)).l();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        i_2.f(menuItem, "menuItem");
        // The Up arrow closes this screen. The item is still passed on to super, whose result is
        // returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }
}
