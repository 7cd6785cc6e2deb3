/*
 * Shows a match's scores list in a RecyclerView through MatchScoresAdapter, and tells the host
 * activity on each scroll state change whether the score bar should be visible. On every resume
 * and every DataRefreshEvent while started, loadScores shows the progress bar, starts a 15-second
 * timer that falls back to the no-data view, and subscribes to the match repository. A non-empty
 * result cancels the timer and replaces the adapter items. The host must implement both listener
 * interfaces, which onAttach checks, and the subscription is disposed on pause and when the view
 * is destroyed.
 */
package tv.pdc.app.fragments.tournament_centre.match_centre;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.content.DisplayMode;
import app.content.MatchRepository;
import app.data.model.PlayerSummary;
import app.events.DataRefreshEvent;
import app.garremex.scores.MatchScoresAdapter;
import app.support.ColorUtils;

import java.util.List;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.ThreadMode;

import tv.pdc.app.R;
import tv.pdc.pdclib.widget.DartsProgressBar;

import org.greenrobot.eventbus.Subscribe;

/**
 * A fragment representing a list of Items.
 */
public class MC_ScoresFragment extends Fragment {

    /**
     * Argument keys shared by newInstance and onCreate; the season goes under "season_id" and the
     * match under "match_id".
     */
    private static final String ARG_PARAM2 = "season_id";
    private static final String ARG_PARAM1 = "match_id";
    private String matchId;

    private RecyclerView recyclerView;
    private Context context;
    private Handler handler;
    private MatchScoresAdapter adapter;
    private DartsProgressBar progressBar;
    /**
     * Set in onAttach and cleared in onDetach; bettingListener is not cleared and is also handed
     * to the adapter.
     */
    private ScoreBarListener scoreBarListener;
    private ScoreBettingListener bettingListener;
    private int layoutMode;
    /**
     * At most one timer runs, because startTimer cancels the previous one before creating a new
     * one.
     */
    private CountDownTimer timer;
    private View noDataView;
    private String seasonId;
    private Disposable scoresDisposable;

    @SuppressWarnings({"unused", "SameParameterValue"})
    public static MC_ScoresFragment newInstance(String seasonId, String matchId) {
        MC_ScoresFragment fragment = new MC_ScoresFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, matchId);
        args.putString(ARG_PARAM2, seasonId);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public MC_ScoresFragment() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        scoreBarListener = null;
    }

    @SuppressLint("CheckResult")
    private void loadScores() {
        // The progress bar and timer start even when matchId is null; in that case no request is
        // made and the timer shows the no-data view after 15 seconds.
        progressBar.setVisibility(View.VISIBLE);
        startTimer();
        // request list of players and create player summaries
        MatchRepository repo = MatchRepository.getInstance(getContext());
        if (matchId != null) {

            // Drops any earlier subscription so that a refresh never leaves two streams updating
            // the adapter.
            disposeScores();
            // Unlike the activity's header query, this passes the season id, true and
            // DisplayMode.SUMMARY.
            scoresDisposable = repo.observeAll(seasonId, matchId, true, DisplayMode.SUMMARY)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<List<PlayerSummary>>() {

                        @Override
                        public void accept(List<PlayerSummary> playerSummaries) throws Exception {
                            // An empty or null list shows the no-data view but leaves the timer
                            // running; when it ends, it shows the same no-data view again.
                            if (playerSummaries != null && playerSummaries.size() > 0) {
                                MC_ScoresFragment.this.cancelTimer();
                                noDataView.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                                adapter.updateItems(playerSummaries);
                            } else {
                                progressBar.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                            }

                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Only the messages "feedError" and "no_content" show the no-data view
                            // at once; other errors just hide the progress bar. A null message
                            // throws inside the try and is printed. In every error case the timer
                            // keeps running and shows no-data after 15 seconds.
                            progressBar.setVisibility(View.GONE);
                            try {
                                if (throwable.getMessage().equals("feedError")) {
                                    noDataView.setVisibility(View.VISIBLE);
                                }
                                if (throwable.getMessage().equals("no_content")) {
                                    noDataView.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    private void startTimer() {
        cancelTimer();
        // Runs 15000 ms in total with 5000 ms ticks that do nothing, so only onFinish has an
        // effect.
        timer = new CountDownTimer(15000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                noDataView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        };
        timer.start();
    }

    private void cancelTimer() {
        // The cancelled timer stays in the field; cancelling it again in a later call is harmless.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void disposeScores() {
        if (scoresDisposable != null) {
            scoresDisposable.dispose();
            scoresDisposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scores reload on every resume, and onPause disposes the subscription, so updates only
        // arrive while the fragment is resumed.
        loadScores();
    }

    @Override
    public void onPause() {
        super.onPause();
        disposeScores();
    }

    @Override
    public void onDestroyView() {
        disposeScores();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so refresh events only trigger reloads while
        // the fragment is started.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        Bundle bundle = new Bundle();
        if(matchId != null){
            bundle.putString("match_id", matchId);
        }
        Analytics.logScreenViewedFlagged( "Match Scores", bundle, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        Analytics.logScreenViewed("Match Scores", null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataRefreshEvent event) {
        loadScores();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both interfaces; any other host makes attach fail with a
        // RuntimeException.
        if (context instanceof ScoreBarListener && context instanceof ScoreBettingListener) {
            scoreBarListener = (ScoreBarListener) context;
            bettingListener = (ScoreBettingListener) context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnMc_ScoreListFragmentInteractionListener"
                    + " && OnMc_ScoreListForBettingFragmentInteractionListener ");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null, and loadScores then makes no request.
        if (getArguments() != null) {
            matchId = getArguments().getString(ARG_PARAM1);
            seasonId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mc_scores_list, container, false);

        // Set the adapter
        context = view.getContext();
        handler = new Handler();
        noDataView = view.findViewById(R.id.no_data_container);
        progressBar = (DartsProgressBar) view.findViewById(R.id.darts_progressbar);
        layoutMode = ColorUtils.getLayoutMode();

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // bettingListener is already set here, because onAttach runs before onCreateView.
        adapter = new MatchScoresAdapter(context, layoutMode, bettingListener, seasonId, matchId);
        recyclerView.setAdapter(adapter);

        // Runs on every scroll state change. When the first completely visible position is above 1
        // the bar is shown; at 0, 1 or -1 (no item fully visible) it is hidden. For example,
        // scrolling until item 2 is the first fully visible item reports true.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if (firstVisibleItem > 1) {
                    scoreBarListener.onScoreBarVisibilityChanged(true);
                } else {
                    scoreBarListener.onScoreBarVisibilityChanged(false);
                }
            }
        });
        return view;
    }

    /**
     * Implemented by the host activity and passed to MatchScoresAdapter, which reports betting
     * selections through it.
     */
    public interface ScoreBettingListener {
        /**
         * Called when player information is loaded
         *
         * @param summary The PlayerSummary that got selected
         */
        void onBettingSelected(PlayerSummary summary);

    }

    /**
     * Implemented by the host activity and called on every scroll state change of the list,
     * including repeats of the same value.
     */
    public interface ScoreBarListener {
        /**
         * Called when scorebar bar visibility changes
         *
         * @param visibility Flag to show or hide scorebar
         */
        void onScoreBarVisibilityChanged(Boolean visibility);
    }
}
