/*
 * Shows a home feed in a RecyclerView backed by a HubAdapter. onCreateView builds the list, layout
 * manager and adapter. The adapter receives the three host listeners that onAttach collected, so
 * onAttach must run first. onResume and every DataRefreshEvent call loadNews. loadNews saves the
 * current scroll position, fetches items from HomeFeedLoader on an io thread, and then, on the
 * main thread, replaces the adapter items and restores that position. The fragment is registered
 * on the default EventBus from onStart to onStop, so refresh events reach it only while it is
 * started.
 */
package app.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HubAdapter;
import app.analytics.Analytics;
import app.content.HomeFeedLoader;
import app.data.model.HubItem;
import app.data.model.NewsBlock;
import app.data.model.NewsListItem;
import app.events.DataRefreshEvent;
import app.news.listeners.PlaybackListener;
import app.support.ColorUtils;

import io.reactivex.Observer;

import org.greenrobot.eventbus.ThreadMode;

import tv.pdc.app.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A fragment representing a list of Items.
 */
public class HubFragment extends Fragment {

    /**
     * Host callbacks taken from the context in onAttach and handed to the adapter in onCreateView;
     * tvListener is cleared again in onDetach.
     */
    private OnTvInteractionListener tvListener;
    private PlaybackListener newsListener;
    private OnBlueBirdsListInteractionListener blueBirdsListener;
    private HomeFeedLoader dataManager ;
    private Context context;
    // region View Model components
    private List<NewsListItem> hubItems;
    private List<HubItem> newsItems;
    private int sessionId;
    private HubAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Adapter position of the first visible row, captured before each fetch;
     * findFirstVisibleItemPosition yields -1 when no row is shown, and onNext skips restoring in
     * that case.
     */
    private int scrollIndex;
    /**
     * Pixel offset of the first visible row's top from the list's top padding, negative when the
     * row is partly scrolled off.
     */
    private int scrollOffset;
    private Handler handler;
    // endregion

    //------------------------------------------------------------------------------------------------------
    // getters to provide access to private members of outer class
    //------------------------------------------------------------------------------------------------------

    static HubAdapter getAdapter(HubFragment hubFragment) {
        return hubFragment.adapter;
    }

    static LinearLayoutManager getLayoutManager(HubFragment hubFragment) {
        return hubFragment.layoutManager;
    }

    static int getScrollIndex(HubFragment hubFragment) {
        return hubFragment.scrollIndex;
    }

    static int getScrollOffset(HubFragment hubFragment) {
        return hubFragment.scrollOffset;
    }

    /**
     * Refreshes the feed while keeping the user's place: it saves the scroll position, subscribes
     * to HomeFeedLoader.getItems, and reapplies the position after the new items are in the
     * adapter.
     */
    private void loadNews() {
        //Store current scroll index
        if ((layoutManager != null ) && (recyclerView != null)){
            int currentIndex=layoutManager.findFirstVisibleItemPosition();
            scrollIndex = currentIndex;
            View targetView = recyclerView.getChildAt(0);
            if (targetView != null) {
                // For example, a first child with top 10 in a list with top padding 16 gives
                // offset -6, so restoring shifts that row up by 6 pixels.
                scrollOffset = targetView.getTop() - recyclerView.getPaddingTop();
            }else {
                scrollOffset = 0;
            }
        }
        // The fetch runs on the io scheduler and results are delivered on the Android main thread,
        // because the adapter and layout manager may only be touched there.
        dataManager.getItems()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HubItem>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<HubItem> value) {
                        // An empty result leaves the current rows on screen; errors are dropped in
                        // onError, so a failed fetch also keeps the old rows.
                        if (value.size() > 0){
                            getAdapter(HubFragment.this).replaceItems(value);
                            // Restores the saved position only after replaceItems, so the target
                            // index exists in the new data. With index 4 and offset -6, row 4 ends
                            // up 6 pixels above the padding edge.
                            if (getScrollIndex(HubFragment.this) != -1) {
                                getLayoutManager(HubFragment.this).scrollToPositionWithOffset(getScrollIndex(HubFragment.this), getScrollOffset(HubFragment.this));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public HubFragment() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressWarnings({"unused", "RedundantSuppression"})
    public static HubFragment newInstance() {
        HubFragment fragment = new HubFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        tvListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadNews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart logs a flagged tab view with the true flag, and onStop logs the unflagged
        // variant for the same "HubTab" name.
        Analytics.logTabViewedFlagged("HubTab",null, true);
        // The isRegistered check keeps register from running twice for this fragment. It is
        // paired with unregister in onStop.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.logTabViewed("HubTab",null);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onMessageEvent(DataRefreshEvent event) {
        loadNews();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement all three listener interfaces; the first one missing
        // raises a RuntimeException and aborts the attach.
        if (context instanceof OnTvInteractionListener) {
            tvListener = (OnTvInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnTvFragmentInteractionListener");
        }
        if (context instanceof PlaybackListener) {
            newsListener = (PlaybackListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLaunchNewsDetailsListener");
        }
        if (context instanceof OnBlueBirdsListInteractionListener) {
            blueBirdsListener = (OnBlueBirdsListInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnBlueBirdsListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hub_list, container, false);
        context = view.getContext();
        // The loader is obtained here, so loadNews relies on onCreateView having run, which the
        // fragment lifecycle ensures before onResume.
        dataManager = HomeFeedLoader.getInstance(context);
        handler = new Handler();
        // Set the adapter
        sessionId = ColorUtils.newId();
        // Despite its name, this is the activity's support fragment manager, not
        // getChildFragmentManager. requireNonNull throws if the fragment has no activity.
        FragmentManager childFragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        hubItems = new ArrayList<>(0);
        newsItems = new ArrayList<>(0);
        recyclerView = view.findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with the empty newsItems list and gets its rows later through
        // replaceItems; the listeners passed here are those set in onAttach.
        adapter = new HubAdapter(context,sessionId,childFragmentManager,newsItems,tvListener,newsListener,blueBirdsListener);
        recyclerView.setAdapter(adapter);
        return view;
    }
    /**
     * Implemented by the host to receive a NewsBlock chosen in the feed.
     */
    public interface OnBlueBirdsListInteractionListener {
        void onBlueBirdSelected(NewsBlock item);
    }
    /**
     * Implemented by the host to receive a HubItem chosen in the feed.
     */
    public interface OnTvInteractionListener {
        void onNewsItemSelected(HubItem item);
    }
}
