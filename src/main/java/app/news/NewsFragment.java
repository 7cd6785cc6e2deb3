/*
 * Lists news sections from NewsRepository in a NewsAdapter and manages the loading and empty
 * states around each fetch. loadNews shows the progress bar, starts a 15-second CountDownTimer,
 * and subscribes to getSections on an io thread with results on the main thread. showNews shows
 * either the data container or the no-data view and hides the progress bar. A non-empty result
 * cancels the timer; if the timer finishes first, it shows the no-data view and hides the progress
 * bar. The host must implement PlaybackListener and
 * HubFragment.OnBlueBirdsListInteractionListener; both are passed into the adapter and cleared in
 * onDetach.
 */
package app.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NewsAdapter;
import app.analytics.Analytics;
import app.content.NewsRepository;
import app.data.model.NewsListItem;
import app.news.listeners.PlaybackListener;
import app.support.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import tv.pdc.app.R;

import tv.pdc.pdclib.widget.DartsProgressBar;

/**
 * A fragment representing a list of Items.
 */
public class NewsFragment extends Fragment {

    /**
     * Stays 0 in this class; it is passed as the index argument when the red square is clicked.
     */
    private int selectedIndex = 0;
    private DartsProgressBar progressBar;
    private NewsRepository dataService;
    private Handler handler;
    private List<NewsListItem> newsItems;
    private NewsAdapter newsAdapter;
    private View redSquare;
    private View noDataView;
    private View dataContainer;
    /**
     * The fallback timer from startTimer; cancelTimer stops it once data arrives or before a new
     * one starts.
     */
    private CountDownTimer timer;
    private int listType;
    private PlaybackListener newsDetailsListener;
    private HubFragment.OnBlueBirdsListInteractionListener blueBirdsListener;

    //------------------------------------------------------------------------------------------------------
    // getters to provide access to private members of outer class
    //------------------------------------------------------------------------------------------------------

    static DartsProgressBar getProgressBar(NewsFragment newsFragment) {
        // Static accessors used by the anonymous timer and click listener to reach this fragment's
        // fields.
        return newsFragment.progressBar;
    }
    static PlaybackListener getNewsDetailsListener(NewsFragment newsFragment) {return newsFragment.newsDetailsListener;}
    static int getSelectedIndex(NewsFragment newsFragment){return newsFragment.selectedIndex;}
    static View getNoDataView(NewsFragment newsFragment){return newsFragment.noDataView;}

    /**
     * Null-safe so it can be called before the first timer exists.
     */
    private void cancelTimer(){
        if (timer != null){
            timer.cancel();
        }
    }

    /**
     * A non-empty list replaces the adapter items and cancels the timer, so it cannot later show
     * the no-data view over real data. An empty list shows the no-data view without cancelling the
     * timer; when that timer finishes it sets the same no-data state again. Both cases hide the
     * progress bar.
     */
    private void showNews(List<NewsListItem> news) throws Exception {
        if (news.size() > 0){
            newsAdapter.setItems(news);
            cancelTimer();
            noDataView.setVisibility(View.GONE);
            dataContainer.setVisibility(View.VISIBLE);
        }else{
            noDataView.setVisibility(View.VISIBLE);
            dataContainer.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Errors are dropped. After a failed fetch the progress bar stays visible until the timer
     * finishes 15 seconds later and switches to the no-data view.
     */
    private static void onNewsError(Throwable throwable) throws Exception {

    }

    /**
     * Completion callback of the subscription; it hides the progress bar even when onNext never
     * fired.
     */
    private void hideProgress() throws Exception{
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public NewsFragment() {
    }

    @SuppressWarnings("unused")
    public static NewsFragment newInstance() {
         return new NewsFragment();
    }

    /**
     * Cancels any earlier timer first, so repeated loads keep one countdown. 15000 ms total with
     * 5000 ms ticks gives three empty onTick calls; only onFinish acts.
     */
    private void startTimer(){
        cancelTimer();
        timer = new CountDownTimer(15000, 5000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                getNoDataView(NewsFragment.this).setVisibility(View.VISIBLE);
                getProgressBar(NewsFragment.this).setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        newsDetailsListener = null;
        blueBirdsListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadNews();
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.logTabViewedFlagged("NewsTab",null, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.logTabViewed("NewsTab",null);
    }

    @SuppressLint("CheckResult")
    public void loadNews(){
        // The progress bar and timer are started before subscribing, so a result that arrives
        // quickly still finds a timer for showNews to cancel.
        progressBar.setVisibility(View.VISIBLE);
        startTimer();
        // Method references route onNext to showNews, onError to onNewsError and onComplete to
        // hideProgress.
        dataService.getSections()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showNews, NewsFragment::onNewsError, this::hideProgress);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PlaybackListener) {
            newsDetailsListener = (PlaybackListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnLaunchNewsDetailsListener");
        }
        // Unchecked cast: a host that does not implement this interface fails here with a
        // ClassCastException instead of the descriptive RuntimeException used above.
        blueBirdsListener = (HubFragment.OnBlueBirdsListInteractionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newslist_list, container, false);
        Context context = view.getContext();
        handler = new Handler();
        // NewsRepository is fetched here, so loadNews depends on onCreateView having run first.
        dataService = NewsRepository.getInstance(getContext());
        listType = ColorUtils.newId();
        newsItems = new ArrayList<>(0);
        dataContainer = view.findViewById(R.id.data_container);
        noDataView = view.findViewById(R.id.no_data_container);
        progressBar = view.findViewById(R.id.darts_progressbar);
        redSquare = view.findViewById(R.id.red_square);
        redSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports a click on the red square to the host with a null item, the current
                // selectedIndex and the code 11.
                getNewsDetailsListener(NewsFragment.this).onUpdate(null, getSelectedIndex(NewsFragment.this), 11);
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        // Set the adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with the empty newsItems list and receives rows later through
        // setItems in showNews.
        newsAdapter = new NewsAdapter(context,listType, newsItems, newsDetailsListener,blueBirdsListener);
        recyclerView.setAdapter(newsAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Tells the RecyclerView that adapter content changes do not alter its own size, which
        // lets it skip relayout of itself.
        recyclerView.setHasFixedSize(true);


        return view;
    }

}
