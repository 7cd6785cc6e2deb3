/*
 * Shows a single quiz. It sets up the action bar with up navigation and a fixed title, then hosts
 * a quiz fragment built from the id passed in the launching intent under "arg_quiz_id", which
 * QuizzesActivity sets. Pressing home finishes the activity.
 */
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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import quiz.carousel.QuizItemListener;

import tv.pdc.app.R;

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

        // Each action bar lookup is checked for null, so a theme without a support action bar
        // makes these calls throw before the fragment is added.
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar2);
        actionBar2.setHomeButtonEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar3);
        actionBar3.setDisplayShowHomeEnabled(true);
        ActionBar actionBar4 = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar4);
        actionBar4.setTitle("News");

        String quizId = getIntent().getStringExtra("arg_quiz_id");

        // The fragment is added only on first creation. After a configuration change the fragment
        // manager restores the existing fragment, and adding another would put a second copy in
        // the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            QuizItemListener.Companion fragmentCompanion = QuizItemListener.companion;
            // This throws if the intent carried no quiz id, so the screen must always be started
            // with that extra set.
            Intrinsics.checkNotNull(quizId);
            transaction.add(R.id.container, fragmentCompanion.newInstance(quizId)).commit();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem.getItemId() == android.R.id.home) {
            // The event is still passed to the superclass after finishing, and its result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
