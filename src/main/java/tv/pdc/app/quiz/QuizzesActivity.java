/*
 * Lists quizzes and opens one when it is tapped. onCreate wires up the views, the repository and a
 * RecyclerView whose adapter reports taps through adapterListener. onResume calls loadQuizzes,
 * which shows the progress bar, fetches on an io thread and delivers results on the main thread to
 * three handlers. Those handlers fill the adapter and switch the no-content view and the progress
 * bar. A tapped quiz entry goes through openQuiz, which starts QuizActivity with the quiz id as a
 * string extra.
 */
package tv.pdc.app.quiz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuizAdapter;
import app.content.QuizRepository;
import app.data.model.NewsBlock;
import app.news.HubFragment;
import app.support.DisplayUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import tv.pdc.app.R;

public final class QuizzesActivity extends AppCompatActivity {
    private QuizAdapter adapter;
    private QuizRepository quizRepository;

    private View noContentView;

    private View progressBar;

    private int userId;

    private Context context;

    private Handler handler;

    private RecyclerView recyclerView;

    public Map<Integer, View> viewCache;

    /**
     * Only blocks whose type is 300 are handled; they are cast to NewsBlock.QuizEntry. Any other
     * type is ignored, and so is an entry whose post id is null. The id is passed on as its
     * decimal long form, so 42 becomes "42".
     */
    private final HubFragment.OnBlueBirdsListInteractionListener adapterListener = new HubFragment.OnBlueBirdsListInteractionListener() {
        @Override
        public void onBlueBirdSelected(NewsBlock newsBlock) {
            Intrinsics.checkNotNull(newsBlock);
            if (newsBlock.type == 300) {
                Number quizId = ((NewsBlock.QuizEntry) newsBlock).getPost().getPostId();
                if (quizId != null) {
                    QuizzesActivity.this.openQuiz(String.valueOf(quizId.longValue()));
                }
            }
        }
    };

    public QuizzesActivity() {
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * onNext handler. It replaces the adapter's items with the fetched list and shows the
     * no-content view when the list is empty, hiding it otherwise. It then hides the progress bar.
     * The views are null-checked because findViewById may not have found them.
     */
    private static final void handleQuizzesLoaded(QuizzesActivity quizzesActivity, List list) {
        Intrinsics.checkNotNullParameter(quizzesActivity, "this$0");
        QuizAdapter quizAdapter = quizzesActivity.adapter;
        Intrinsics.checkNotNull(quizAdapter);
        quizAdapter.setItems(list);
        if (list.isEmpty()) {
            View view = quizzesActivity.noContentView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            View view2 = quizzesActivity.noContentView;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
        }
        View view3 = quizzesActivity.progressBar;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
    }

    /**
     * onError handler. Only an error whose message is exactly "404" shows the no-content view;
     * after any other error that view keeps its previous visibility. The progress bar is hidden in
     * both cases.
     */
    private static final void handleLoadError(QuizzesActivity quizzesActivity, Throwable th) {
        Intrinsics.checkNotNullParameter(quizzesActivity, "this$0");
        if (Intrinsics.areEqual(th.getMessage(), "404")) {
            View view = quizzesActivity.noContentView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        View view2 = quizzesActivity.progressBar;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
    }

    /**
     * onComplete handler. It reads the adapter's current item count rather than a list. A stream
     * that completes without emitting therefore still shows the no-content view, while an earlier
     * non-empty emission keeps it hidden.
     */
    private static final void handleLoadComplete(QuizzesActivity quizzesActivity) {
        Intrinsics.checkNotNullParameter(quizzesActivity, "this$0");
        QuizAdapter quizAdapter = quizzesActivity.adapter;
        Intrinsics.checkNotNull(quizAdapter);
        if (quizAdapter.getItemCount() > 0) {
            View view = quizzesActivity.noContentView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            View view2 = quizzesActivity.noContentView;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
        }
        View view3 = quizzesActivity.progressBar;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    public final void loadQuizzes() {
        // The progress bar is shown before the request starts, and each of the three handlers
        // hides it again.
        View view = this.progressBar;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        // Each stage is null-checked. If the repository or any returned observable is null,
        // nothing is subscribed and the progress bar stays visible.
        QuizRepository repository = this.quizRepository;
        if(repository != null) {
            Observable quizzes = repository.fetchQuizzesOnce();

            if(quizzes != null) {
                // The fetch runs on the io scheduler, and results are observed on the main thread
                // because every handler touches views.
                Observable item = quizzes.subscribeOn(io.reactivex.schedulers.Schedulers.io());

                if(item != null) {
                    Observable st = item.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

                    if(st != null) {
                        st.subscribe(
                                q -> handleQuizzesLoaded(this, (List) q),     // Next method
                                err -> handleLoadError(this, (Throwable) err),
                                () -> handleLoadComplete(this)              // Completed method
                        );
                    }
                }
            }
        }
    }

    /*
        Open quiz detail, starting QuizActivity
     */
    public final void openQuiz(String quizId) {
        Intrinsics.checkNotNullParameter(quizId, "quiz_id");
        // Open detail, starting the activity
        Intent intent = new Intent(QuizzesActivity.this, QuizActivity.class);
        // QuizActivity reads this key and throws if it is missing.
        intent.putExtra("arg_quiz_id", quizId);
        intent.putExtra("arg_source_activity", "Quizzes");
        QuizzesActivity.this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_quizzes);

        this.context = this;
        // The screen width from DisplayUtils is stored in userId and passed to the adapter.
        this.userId = DisplayUtils.getScreenWidth();
        this.progressBar = findViewById(R.id.container_progress_bar);
        this.noContentView = findViewById(R.id.container_no_content);
        this.handler = new Handler();
        // This must be set before onResume runs, because loadQuizzes does nothing but show the
        // progress bar while the repository is null.
        this.quizRepository = QuizRepository.Companion.getInstance(this);

        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(false);
        }
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        // The adapter starts with an empty list; items arrive later through handleQuizzesLoaded.
        this.adapter = new QuizAdapter(this, this.userId, new ArrayList<>(), this.adapterListener);
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, including a return from a quiz.
        loadQuizzes();
    }
}
