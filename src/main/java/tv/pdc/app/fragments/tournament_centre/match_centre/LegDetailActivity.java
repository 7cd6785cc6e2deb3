/*
 * Shows the scores of one leg of a match, chosen by leg and set numbers plus match and season ids
 * from the launching intent. Each onResume, and each DataRefreshEvent received while started,
 * starts a five-second timer and resubscribes to the repository's detail stream after disposing
 * the previous subscription. A non-empty result cancels the timer, hides the no-data view and
 * fills the adapter. An empty result, an error with certain messages or the timer running out
 * shows the no-data view instead. Event bus registration follows onStart and onStop, and the
 * subscription is disposed in onDestroy.
 */
package tv.pdc.app.fragments.tournament_centre.match_centre;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.content.MatchRepository;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.garremex.scores.McScoresAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.events.DataRefreshEvent;

import org.greenrobot.eventbus.ThreadMode;

import tv.pdc.app.R;
import tv.pdc.pdclib.widget.DartsProgressBar;

public final class LegDetailActivity extends androidx.appcompat.app.AppCompatActivity {
    private MatchRepository matchRepository;
    private String matchId;
    private DartsProgressBar progressBar;
    private View noDataContainer;
    private McScoresAdapter adapter;
    private CountDownTimer timer;
    private io.reactivex.disposables.Disposable scoresDisposable;
    private int legNumber = 1;
    private int setNumber = 1;
    private String seasonId;
    public Map<Integer, View> viewCache;
    public static final Companion Companion = new Companion();


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leg_detail);
        androidx.appcompat.app.ActionBar supportActionBar = this.getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        supportActionBar = this.getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setTitle(R.string.back);
        }

        // Leg and set fall back to 1 when the extras are absent; the match and season ids are read
        // as given and may be null.
        this.legNumber = this.getIntent().getIntExtra("legNumber", 1);
        this.setNumber = this.getIntent().getIntExtra("setNumber", 1);
        this.matchId = this.getIntent().getStringExtra("matchId");
        this.seasonId = this.getIntent().getStringExtra("seasonId");
        this.matchRepository = MatchRepository.getInstance(this.getApplicationContext());
        this.setupViews();
    }

    private final void setupViews() {
        View recyclerView = this.findViewById(R.id.recycler_view);
        this.noDataContainer = this.findViewById(R.id.no_data_container);
        View progress = this.findViewById(R.id.darts_progressbar);
        this.progressBar = (DartsProgressBar)progress;
        Context publicContext = this.getBaseContext();
        ((RecyclerView)recyclerView).setLayoutManager(new LinearLayoutManager(publicContext));
        Context vContext = this.getApplicationContext();
        this.adapter = new McScoresAdapter(vContext);
        ((RecyclerView)recyclerView).setAdapter(this.adapter);
    }

    @Override
    protected void onDestroy() {
        if (scoresDisposable != null) {
            // Disposing stops results from reaching this activity's views after it is destroyed.
            scoresDisposable.dispose();
        }
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the scores each time the screen comes
        // back to the foreground.
        this.loadLegScores();
    }

    @SuppressLint("CheckResult")
    private final void loadLegScores() {
        if(progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // The timer starts before subscribing, so a stream that stays silent still hides the
        // spinner and shows the no-data view after five seconds.
        this.startTimer();

        // Disposing the earlier subscription keeps an older load, e.g. one still running when a
        // refresh event arrives, from updating the adapter after the new one starts.
        if (scoresDisposable != null) {
            scoresDisposable.dispose();
        }
        scoresDisposable = matchRepository.observeDetails(seasonId, matchId, true, legNumber, setNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            LegDetailActivity.onLegScoresLoaded(LegDetailActivity.this, list);
        }, (error) -> {
            LegDetailActivity.onLegScoresError(LegDetailActivity.this, error);
        });
    }


    private static final void onLegScoresLoaded(LegDetailActivity activity, List scores) {
        // Only a non-empty list cancels the timer; after an empty list the timer keeps running and
        // its finish sets the same no-data and spinner states again.
        if(!(scores == null || scores.isEmpty())) {
            activity.cancelTimer();
            if(activity.noDataContainer != null) {
                View noDataContainer = activity.noDataContainer;
                noDataContainer.setVisibility(View.GONE);
            }

            McScoresAdapter mcScoresAdapter = activity.adapter;

            mcScoresAdapter.updateItems(scores);
        } else if(activity.noDataContainer != null) {
            View noDataContainer = activity.noDataContainer;
            noDataContainer.setVisibility(View.VISIBLE);
        }

        // The spinner is hidden for both outcomes.
        View progressBarLeagueScore = activity.progressBar;
        if(progressBarLeagueScore != null) {
            progressBarLeagueScore.setVisibility(View.GONE);
        }
    }

    private static final void onLegScoresError(LegDetailActivity activity, Throwable error) {
        if(activity.progressBar != null) {
            View progressBarLeagueScore = activity.progressBar;
            progressBarLeagueScore.setVisibility(View.GONE);
        }

        try {
            // Only the messages "feedError" and "no_content" show the no-data view; any other
            // error, including one with a null message, only hides the spinner.
            if(!Objects.equals(error.getMessage(), "feedError") && !Objects.equals(error.getMessage(), "no_content")) {
                return;
            }

            if(activity.noDataContainer != null) {
                View noDataContainer = activity.noDataContainer;
                noDataContainer.setVisibility(View.VISIBLE);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private final void startTimer() {
        // Cancelling first means at most one timer is live, so a reload restarts the five-second
        // window.
        this.cancelTimer();
        // The tick interval equals the total duration of 5000 ms, so onTick has nothing to do and
        // only onFinish acts.
        this.timer = new CountDownTimer(5000L, 5000L) {
            public void onFinish() {
                if(LegDetailActivity.this.noDataContainer != null) {
                    View noDataContainer = LegDetailActivity.this.noDataContainer;
                    noDataContainer.setVisibility(View.VISIBLE);
                }

                if(LegDetailActivity.this.progressBar != null) {
                    View progressBarLeagueScore = LegDetailActivity.this.progressBar;
                    progressBarLeagueScore.setVisibility(View.GONE);
                }
            }

            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    private final void cancelTimer() {
        if(this.timer != null) {
            this.timer.cancel();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(DataRefreshEvent messageEvent) {
        // Delivered on the main thread because of ThreadMode.MAIN, so the reload can touch views
        // directly.
        loadLegScores();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean z0 = false;
        if(item.getItemId() == android.R.id.home) {//Back button is clicked so close the activity
            this.onBackPressed();
            z0 = true;
        } else {
            z0 = super.onOptionsItemSelected(item);
        }

        return z0;
    }

    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so refresh events reach this screen only
        // while it is started.
        EventBus.getDefault().register(this);
        Bundle bundle0 = new Bundle();
        // The match id is added to the analytics bundle only when the intent supplied one.
        if(matchId != null) {
            bundle0.putString("match_id", matchId);
        }

        Analytics.logScreenViewedFlagged("Match Scores", bundle0, true);
    }

    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        Analytics.logScreenViewed("Match Scores", null);
    }

    public LegDetailActivity() {
        super();
        this.viewCache = new LinkedHashMap();
    }

    public static final class Companion {
        private Companion() {
            super();
        }
    }
}
