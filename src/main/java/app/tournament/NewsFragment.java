/*
 * Shows a tournament's news in a list, with a spinner while loading and a no-data view when
 * nothing arrives. onCreateView builds the views and the adapter over newsItems and then calls
 * loadNews once. loadNews shows the spinner, starts a 15-second timer and asks the news provider
 * for items; its callbacks are posted to handler so they run on the main thread. The timer and the
 * callbacks compete: a non-empty result cancels the timer, while an empty or null result does
 * nothing, so the timer later shows the no-data view. The host activity must implement both
 * listener interfaces, which are passed to the adapter.
 */
package app.tournament;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NewsAdapter;
import app.analytics.Analytics;
import app.content.TournamentNewsProvider;
import app.data.model.NewsListItem;
import app.news.HubFragment;
import app.news.listeners.PlaybackListener;
import app.support.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import tv.pdc.app.R;
import tv.pdc.pdclib.widget.DartsProgressBar;

/**
 * A fragment representing a list of the tournament's news.
 * <p/>
 * Activities containing this fragment MUST implement {@link PlaybackListener}
 * and {@link HubFragment.OnBlueBirdsListInteractionListener}.
 */
public class NewsFragment extends Fragment {

    private static final String ARG_TOURNAMENT_ID = "tournament_id";
    private String tournamentId = "-";
    /**
     * Cast from the host in onAttach and cleared in onDetach together with newsListener.
     */
    private HubFragment.OnBlueBirdsListInteractionListener listener;
    private Context context;
    private PlaybackListener newsListener;
    private int screenSize;
    private DartsProgressBar progressBar;
    private View noDataContainer;
    /**
     * The adapter receives this same list at construction, and loadNews refills it in place.
     */
    private List<NewsListItem> newsItems;

    private TournamentNewsProvider newsRepository;
    private NewsAdapter adapter;
    private Handler handler;

    /**
     * Holds the current timeout so cancelTimer can stop it; only one timeout is kept at a time.
     */
    private CountDownTimer timeoutTimer;

    private void cancelTimer(){
        if(timeoutTimer != null){
            timeoutTimer.cancel();
        }
    }

    /**
     * Empty constructor needed so the framework can recreate the fragment; arguments come back
     * through getArguments in onCreate.
     */
    public NewsFragment() {
    }

    @SuppressWarnings("unused")
    public static NewsFragment newInstance(String tournamentId) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TOURNAMENT_ID, tournamentId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The spinner is shown and the timeout started before the request, so even a request that
     * never calls back ends with the spinner hidden after 15 seconds.
     */
    private void loadNews(){
        progressBar.setVisibility(View.VISIBLE);
        startTimeout();
        newsRepository.loadNews(tournamentId, new TournamentNewsProvider.NewsItemsCallback() {
            @Override
            public void onNewsLoaded(final List<NewsListItem> items) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a non-empty list cancels the timeout; a null or empty one leaves
                        // the spinner running until the timer fires.
                        if(items != null && items.size() > 0){
                            cancelTimer();
                            newsItems.clear();
                            newsItems.addAll(items);
                            noDataContainer.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            adapter.setItems(items);
                        }
                    }
                });
            }

            @Override
            public void onError(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        // A "feedError" shows the no-data view only if nothing is loaded yet,
                        // while the other two listed codes always show it. This path does not
                        // cancel the timer, so the no-data view also appears when it finishes.
                        if ((error.equals("feedError") && newsItems.size() == 0)
                                || error.equals("none_1@")
                                || error.equals("no_content")){
                            noDataContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    // Shows the no-data view if the news have not arrived within 15 seconds
    private void startTimeout(){
        // Cancelling first means calling loadNews again restarts the 15 seconds instead of leaving
        // an older timer running.
        cancelTimer();

        // Runs for 15000 ms with an empty tick every 5000 ms; only onFinish has an effect.
        timeoutTimer = new CountDownTimer(15000, 5000){
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                noDataContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        newsListener = null;
        listener = null;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Locks the host activity to portrait whenever this fragment's menu becomes visible.
        if (menuVisible) {
            Activity activity = getActivity();
            if(activity != null)
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onStart(){
        super.onStart();

        Bundle params = new Bundle();
        if(tournamentId != null)
            params.putString(ARG_TOURNAMENT_ID, tournamentId);
        // Logs the screen view with the tournament ID, which is left out of the bundle when it is
        // null.
        Analytics.logScreenViewedFlagged("Tournament Centre - news ", params, true);
    }

    @Override
    public void onStop(){
        super.onStop();
        Analytics.logScreenViewed("Tournament Centre - news ", null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only PlaybackListener is checked; the second cast throws ClassCastException if the host
        // does not also implement the list interaction interface.
        if (context instanceof PlaybackListener) {
            newsListener = (PlaybackListener) context;
            listener = (HubFragment.OnBlueBirdsListInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnLaunchNewsDetailsListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tournamentId = getArguments().getString(ARG_TOURNAMENT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tc_news, container, false);
        // Kept in a field for the repository lookup and the adapter built below.
        context = view.getContext();
        // Created on the main thread, so the posted callbacks update views there.
        handler = new Handler();
        newsRepository = TournamentNewsProvider.getInstance(context);
        newsItems = new ArrayList<>(0);
        screenSize = ColorUtils.getScreenSize();
        noDataContainer = view.findViewById(R.id.no_data_container);
        progressBar = view.findViewById(R.id.progress_bar);

        // Set the adapter
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Both host listeners go to the adapter, so they must already be set by onAttach when the
        // view is created.
        adapter = new NewsAdapter(context, screenSize, newsItems, newsListener, listener);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        // News is requested once per view creation, not on every resume.
        loadNews();

        return view;
    }
}
