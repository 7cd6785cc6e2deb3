/*
 * Shows one content section as a vertical list and routes taps to playback. onCreateView builds
 * the view and reads the section id from the arguments. It also wires the adapter's item and
 * fixture callbacks to playItem and playFixture, tracks the first visible row and starts the first
 * load. Later loads come from refresh events, and each replaces the adapter's items and scrolls
 * back to the tracked row.
 */
package app.tv.section;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.content.ContentRepository;
import app.content.LoginManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.streamAmg.ItemDatum;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.Fixture;

public class TvListFragment extends BaseTvFragment {
    /**
     * Argument key shared by newInstance and onCreateView.
     */
    protected static String feedIdKey = "feed_id";

    protected SectionAdapter adapter;
    protected RecyclerView recyclerView;
    /**
     * Updated on scroll-state changes and reapplied after each reload, so a refresh keeps the
     * user's place; it starts at the top.
     */
    protected int firstVisiblePosition = 0;
    protected String feedId;
    protected ContentRepository repository;
    protected LoginManager dataStore;
    protected View noVideoContainer;
    protected Context viewContext;
    protected Handler handler;

    private void onItemClick(ItemDatum item, String ksession, int errCode) {
        playItem(item, ksession, errCode);
    }
    private void onFixtureClick(Fixture item, String ksession, int errCode) {
        playFixture(item, ksession, errCode);
    }
    /**
     * With 12 entries, the empty-state view hides and the list scrolls to the saved row. An empty
     * list shows the empty-state view. A null list also shows it but leaves the adapter's old
     * items in place.
     */
    private void showList(List x) throws Exception {
        if (x != null) {
            adapter.updateItems(x);
            recyclerView.scrollToPosition(firstVisiblePosition);
            noVideoContainer.setVisibility(x.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            noVideoContainer.setVisibility(View.VISIBLE);
        }
    }
    private static void ignoreError(Throwable x) throws Exception {
        // errors are ignored
    }

    public TvListFragment() {
        super();
    }

    public static TvListFragment newInstance(String feedId) {
        TvListFragment fragment = new TvListFragment();
        Bundle args = new Bundle();
        args.putString(feedIdKey, feedId);
        fragment.setArguments(args);
        return fragment;


    }

    @Override
    @SuppressLint("CheckResult")
    public void loadItems() {

        // Fetches on the io scheduler and delivers on the main thread, where showList touches
        // views; failures go to ignoreError and leave the current list unchanged.
        repository.loadSectionEntries(feedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> showList(x), x -> ignoreError(x));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv_list, container, false);
        viewContext = view.getContext();
        repository = ContentRepository.getInstance(viewContext);
        dataStore = LoginManager.getInstance(viewContext);
        handler = new Handler();

        // Without arguments, feedId stays null and is passed to loadSectionEntries as is.
        if (getArguments() != null) {
            feedId = getArguments().getString(feedIdKey);
        }
        noVideoContainer = view.findViewById(R.id.no_video_container);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(viewContext));

        // The adapter starts empty and is filled by loadItems; requireNonNull throws here if the
        // fragment has no activity.
        adapter = new SectionAdapter(viewContext,
                Objects.requireNonNull(getActivity()).getSupportFragmentManager(),
                new ArrayList<>(0),
                (item, ksession, errCode) -> onItemClick(item, ksession, errCode),
                (fixture, ksession, errCode) -> onFixtureClick(fixture, ksession, errCode),
                null);

        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The cast holds because the layout manager set above is a LinearLayoutManager.
                // NO_POSITION, returned when no row is visible, is skipped so the last real
                // position is kept.
                int temp = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (temp != RecyclerView.NO_POSITION)
                    firstVisiblePosition = temp;

            }
        });

        // Runs after the adapter and the empty-state view exist, since showList uses both.
        loadItems();
        return view;
    }


}
