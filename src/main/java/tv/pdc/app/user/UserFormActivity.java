/*
 * Shows a user details form for a quiz together with that quiz's outro text. onCreate reads the
 * quiz id from the intent, builds UserDetailsForm on the main container with a callback, then
 * calls loadOutro. loadOutro observes the quiz from QuizCache and writes its outro into a
 * LabelView. The callback finishes the activity when the form reports it is done and shows an
 * error toast when the form fails. The outro subscription is kept so that onDestroy can dispose
 * it.
 */
package tv.pdc.app.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.content.QuizCache;
import app.userdetails.UserDetailsForm;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.quiz.Quiz;
import tv.pdc.pdclib.database.entities.sso.onCallBack;
import tv.pdc.pdclib.widget.LabelView;

public final class UserFormActivity extends AppCompatActivity {

    public static final UserFormActivity.Companion companion = new UserFormActivity.Companion(null);

    private LabelView outroView;

    private String quizId;

    private QuizCache repository;

    private UserDetailsForm userDetailsForm;

    private Disposable outroDisposable;

    public Map<Integer, View> viewCache;

    public UserFormActivity() {
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Links UserDetailsForm back to this activity. onError ignores the message and shows a generic
     * toast, and onFinish closes the screen.
     */
    private final onCallBack callback = new onCallBack() {

        @Override
        public void onError(String str) {
            UserFormActivity.this.showError();
        }

        @Override
        public void onFinish() {
            UserFormActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_form);

        Intent intent = getIntent();
        if (intent != null) {
            this.quizId = intent.getStringExtra("arg_quiz_id");
        }

        this.outroView = (LabelView) findViewById(R.id.lv_outro);
        this.repository = QuizCache.companion.getOrCreate(this);
        View mainContainer = findViewById(R.id.main_container);
        String str = this.quizId;
        // This throws before the form is constructed if the layout has no main_container view.
        Intrinsics.checkNotNullExpressionValue(mainContainer, "main_container");
        this.userDetailsForm = new UserDetailsForm(this, str, mainContainer, this.callback);

        loadOutro();
    }

    @SuppressLint("CheckResult")
    public final void loadOutro() {
        // Without a quiz id nothing is observed, and the outro label keeps its layout text.
        String str = this.quizId;
        if (str != null) {
            QuizCache quizCache = this.repository;
            if (quizCache != null) {
                Intrinsics.checkNotNull(str);
                Observable conctx = quizCache.observeQuiz(str);

                if(conctx != null) {
                    Observable item = conctx.subscribeOn(io.reactivex.schedulers.Schedulers.io());

                    if(item != null) {
                        Observable st = item.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

                        if(st != null) {
                            // The disposable is kept so that onDestroy can stop delivery. Each
                            // emission replaces the label text, and errors are only logged.
                            this.outroDisposable = st.subscribe(
                                    q -> handleOutroLoaded(this, (Quiz) q),     // Next method
                                    err -> logError((Throwable) err)
                            );
                        }
                    }
                }
            }
        }
    }

    /**
     * A null quiz or a null outro leaves the label unchanged; otherwise the outro becomes the
     * label text.
     */
    private static final void handleOutroLoaded(UserFormActivity userFormActivity, Quiz quiz) {
        Intrinsics.checkNotNullParameter(userFormActivity, "this$0");
        if (quiz == null) {
            return;
        }
        String outro = quiz.getOutro();
        if (outro != null) {
            LabelView labelView = userFormActivity.outroView;
            if (labelView != null) {
                labelView.setText(outro);
                return;
            }
            return;
        }
    }

    private static final void logError(Throwable th) {
        Log.d("aaa", "on error quiz" + th.getMessage());
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops the handlers from touching views of a destroyed
        // activity. Clearing the field makes a second call do nothing.
        if (this.outroDisposable != null) {
            this.outroDisposable.dispose();
            this.outroDisposable = null;
        }
        super.onDestroy();
    }


    /**
     * The toast is posted to the main looper, so this can be called from any thread, for example
     * from the form's error callback, and the toast still appears on the main thread.
     */
    public final void showError() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            private final void showErrorToast(UserFormActivity userFormActivity) {
                Intrinsics.checkNotNullParameter(userFormActivity, "this$0");
                Toast.makeText(userFormActivity, "Error !!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void run() {
                showErrorToast(UserFormActivity.this);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
