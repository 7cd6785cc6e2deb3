/*
 * Loads a match's statistics from StatisticsRepository into MatchStatsAdapter, showing a progress
 * bar while waiting and a no-data view after empty, failed or timed-out loads. newInstance puts
 * the match id in the arguments that onCreate reads. onAttach takes the host as the
 * OnStatClickListener that onCreateView passes to the adapter before the first loadStats. While
 * started, the fragment is registered on the default EventBus and reloads on each
 * DataRefreshEvent, and repository results are posted through a Handler made on the view's thread.
 */
package tv.pdc.app.fragments.tournament_centre.match_centre;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.content.StatisticsRepository;
import app.events.DataRefreshEvent;
import app.data.model.Stat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.pdc.app.R;
import tv.pdc.pdclib.widget.DartsProgressBar;

public class MatchStatsFragment extends Fragment {

    // VARIABLES
    private static final String KEY_MATCH_ID = "match_id";
    private String matchId;
    private OnStatClickListener listener;
    private MatchStatsAdapter adapter;
    private Context context;
    // COMPONENTS
    private RecyclerView recyclerView;
    private List<Stat> stats;
    private View noDataView;
    private DartsProgressBar progressBar;
    private Handler handler;

    private CountDownTimer countDownTimer;
    /**
     * Runs for 15000 ms with 5000 ms ticks that do nothing; cancelling first means a reload from a
     * refresh event restarts the 15 seconds rather than adding a second timer.
     */
    private void startTimeout() {
        cancelCountDown();
        countDownTimer = new CountDownTimer(15*1000, 5*1000) {
            @Override
            public void onTick(long millisUntilFinished) {}
            @Override
            public void onFinish() {
                noDataView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }.start();
    }
    private void cancelCountDown()
    {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    // INITS
    public static MatchStatsFragment newInstance(String matchId) {
        // Keeps the id in the arguments so a fragment re-created by the system gets it back in
        // onCreate.
        MatchStatsFragment fragment = new MatchStatsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    // ACTIONS
    private void loadStats() {
        // Every call, including each refresh, shows the progress bar and restarts the timer; with
        // a null match id no request is made and the no-data view appears once the timer finishes.
        progressBar.setVisibility(View.VISIBLE);
        startTimeout();
        StatisticsRepository repository = StatisticsRepository.getInstance(getContext());
        if (matchId != null) {
            repository.loadStatistics(matchId, new StatisticsRepository.StatisticsCallback() {
                @Override
                public void onStatistics(List<Stat> statList) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // An empty or null result ends loading at once with the no-data view;
                            // the timer keeps running then, but when it finishes it only sets the
                            // same visibilities.
                            if (statList != null && statList.size() > 0) {
                                adapter.setStats(statList);
                                cancelCountDown();
                                noDataView.setVisibility(View.GONE);
                            } else {
                                noDataView.setVisibility(View.VISIBLE);
                            }
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            noDataView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
        }

    }
    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    // LIFECYCLE
    @Override
    public void onStart() {
        super.onStart();

        // Registration is tied to onStart and onStop, so refresh events are handled only while the
        // fragment is started, and the two calls alternate so EventBus never sees this subscriber
        // registered twice.
        EventBus.getDefault().register(this);

        Bundle params = new Bundle();
        if (matchId != null)
            params.putString(KEY_MATCH_ID, matchId);
        Analytics.logScreenViewedFlagged("Match Stats", params, true);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);

        Analytics.logScreenViewed("Match Stats", null);
    }

    /**
     * Delivered on the main thread, so loadStats can touch the views directly; the views already
     * exist because onCreateView runs before onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataRefreshEvent event) {
        loadStats();
    }

    // OVERRIDDEN
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so the listener exists when the adapter is built; a
        // host without the interface fails with a RuntimeException.
        if (context instanceof OnStatClickListener) {
            listener = (OnStatClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnStatsListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchId = getArguments().getString(KEY_MATCH_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mc_stats_list, container, false);

        // SET CONTEXT
        context = view.getContext();
        // Made on the thread that inflates the view, so the posted runnables run on the thread
        // that built the views.
        handler = new Handler();

        // FIND COMPONENTS
        noDataView = view.findViewById(R.id.no_data_container);
        progressBar = view.findViewById(R.id.darts_progressbar);

        // SETUP LIST
        stats = new ArrayList<>(0);
        adapter = new MatchStatsAdapter(context, stats, listener);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // LOAD STATS
        loadStats();

        return view;
    }

    // INTERFACES
    public interface OnStatClickListener {
        void onStatClick(Stat item);
    }
}
