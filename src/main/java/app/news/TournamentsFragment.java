/*
 * Lists FeedEntry tournaments with a sticky footer that points back to the selected entry stored
 * in UserDetailsStore. onCreateView builds the views and adapter and then calls setupListeners,
 * which needs footerView and recyclerView already assigned. Each onResume calls loadTournaments,
 * which refills the shared tournaments list, passes it to the adapter and the store, and jumps to
 * the selected index. On every scroll state change, the visible range is written to the store, the
 * footer title follows the selected entry, and the footer slides away while the selected row is on
 * screen. When the selected row is off screen, the footer slides back in with its arrow turned
 * toward it, and tapping the footer smooth-scrolls back to that row.
 */
package app.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TournamentsAdapter;
import app.analytics.Analytics;
import app.content.ScheduleManager;
import app.data.model.FeedEntry;
import app.support.ColorUtils;
import app.userdetails.UserDetailsStore;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import tv.pdc.app.R;

import tv.pdc.pdclib.widget.LinearLayoutManagerWithSmoothScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class TournamentsFragment extends Fragment {

    /**
     * Host callback set in onAttach and passed to the adapter; cleared in onDetach.
     */
    private OnTournamentInteractionListener tournamentListener;
    /**
     * Shared store for the selected index, the visible range and the current items, read by the
     * scroll and click listeners.
     */
    private UserDetailsStore preferences;
    private RecyclerView recyclerView;
    private TournamentsAdapter tournamentAdapter;
    /**
     * The same list instance is given to the adapter and refilled in place by showTournaments, so
     * the adapter and scroll listener see one data set.
     */
    private List<FeedEntry> tournaments;
    private ScheduleManager tournamentService;
    private Handler handler;
    private View noTournamentView;
    private TextView titleView;
    private ImageView arrowView;
    private View footerView;
    private int pageSize;
    /**
     * Footer height measured just before its first draw; a translationY of this value pushes the
     * footer down by its own height, out of view.
     */
    private int stickyOffset;
    private int currentStickyIndex = 1;
    //------------------------------------------------------------------------------------------------------
    // getters and setters to provide access to private members of outer class
    //------------------------------------------------------------------------------------------------------
    static Handler getHandler(TournamentsFragment tournamentsFragment) {return tournamentsFragment.handler;}

    static TextView getTitleView(TournamentsFragment tournamentsFragment) {return tournamentsFragment.titleView;}

    static View getNoTournamentView(TournamentsFragment tournamentsFragment) {
        return tournamentsFragment.noTournamentView;
    }

    static RecyclerView getRecyclerView(TournamentsFragment tournamentsFragment) {
        return tournamentsFragment.recyclerView;
    }

    static TournamentsAdapter getTournamentAdapter(TournamentsFragment tournamentsFragment) {
        return tournamentsFragment.tournamentAdapter;
    }

    static List<FeedEntry> getTournaments(TournamentsFragment tournamentsFragment) {
        return tournamentsFragment.tournaments;
    }
    static UserDetailsStore getPreferences(TournamentsFragment tournamentsFragment) {
        return tournamentsFragment.preferences;
    }

    static View getFooterView(TournamentsFragment tournamentsFragment) {return tournamentsFragment.footerView;}

    static ImageView getArrowView(TournamentsFragment tournamentsFragment) {return tournamentsFragment.arrowView;}

    static int getStickyOffset(TournamentsFragment tournamentsFragment) {return tournamentsFragment.stickyOffset;}
    static void setStickyOffset(TournamentsFragment tournamentsFragment, int height) {tournamentsFragment.stickyOffset = height;}

    /**
     *  Sets up main listeners
     */
    private void setupListeners() {
        // The schedule service is obtained here, so loadTournaments in onResume relies on
        // setupListeners having run from onCreateView.
        tournamentService = ScheduleManager.getInstance(getContext());
        footerView.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                // Smooth-scrolls back to the entry whose index the store reports as selected.
                int selectedIndex = getPreferences(TournamentsFragment.this).selectedIndex();
                getRecyclerView(TournamentsFragment.this).smoothScrollToPosition(selectedIndex);
            }
        });
        // Runs once before the footer's first draw, when its height is known. The listener removes
        // itself first so later frames do not re-measure, then stores the height and hides the
        // footer by shifting it down that far. Returning true lets the frame draw.
        footerView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    public boolean onPreDraw() {
                        getFooterView(TournamentsFragment.this).getViewTreeObserver().removeOnPreDrawListener(this);
                        setStickyOffset(TournamentsFragment.this,getFooterView(TournamentsFragment.this).getHeight());
                        getFooterView(TournamentsFragment.this).setTranslationY(getStickyOffset(TournamentsFragment.this));
                        return true;
                    }
                });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                // The first index counts only fully visible rows while the last counts partly
                // visible ones; both are saved to the store on each scroll state change.
                int firstIndex = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                int lastIndex = mLayoutManager.findLastVisibleItemPosition();
                getPreferences(TournamentsFragment.this).setFirstVisible(firstIndex);
                getPreferences(TournamentsFragment.this).setLastVisible(lastIndex);
                int selectedIndex = getPreferences(TournamentsFragment.this).selectedIndex();
                // The size check keeps get from going past the end when the selected index points
                // beyond the loaded entries, for example before the first load when the list is
                // empty.
                if (getTournaments(TournamentsFragment.this).size() > selectedIndex){
                    FeedEntry tournament = getTournaments(TournamentsFragment.this).get(selectedIndex);
                    // Entries whose layout code is 2 are treated as FeedEntry.TitledFeedEntry and
                    // give their title to the footer; other entries leave the title unchanged.
                    if (tournament.toLayoutCode() == 2){
                        String headerTitle = ((FeedEntry.TitledFeedEntry) tournament).getTitle();
                        getTitleView(TournamentsFragment.this).setText(headerTitle);
                    }
                }
                // With first 3 and last 8, a selected index of 5 is on screen, so the footer
                // slides down out of view. An index of 12 brings the footer back with the arrow at
                // 90 degrees, and an index of 1 brings it back at -90 degrees.
                if ((firstIndex <= selectedIndex) && (lastIndex >= selectedIndex)){
                    getFooterView(TournamentsFragment.this).animate().translationY(getStickyOffset(TournamentsFragment.this)).start();
                }else{
                    getFooterView(TournamentsFragment.this).animate().translationY(0).start();
                    if (firstIndex < selectedIndex){
                        getArrowView(TournamentsFragment.this).setRotation(90);
                    }else if (selectedIndex < lastIndex){
                        getArrowView(TournamentsFragment.this).setRotation(-90);
                    }
                }
            }
        });
    }

    @SuppressWarnings("unused")
    public static TournamentsFragment newInstance() {
        TournamentsFragment fragment = new TournamentsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadTournaments(){
        // Fetches on the io scheduler and delivers results on the main thread to the Observer
        // below.
        tournamentService.getTournaments(true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FeedEntry>>() {
                    // Applies a result on the main thread. A null or empty result shows the
                    // no-tournament view and keeps the rows already loaded.
                    private void showTournaments(List<FeedEntry> tournaments){
                        getNoTournamentView(TournamentsFragment.this).setVisibility(View.GONE);
                        if ((tournaments != null) && (tournaments.size() > 0)) {
                            // clear followed by addAll keeps the list instance shared with the
                            // adapter instead of replacing it.
                            getTournaments(TournamentsFragment.this).clear();
                            getTournaments(TournamentsFragment.this).addAll(tournaments);
                            getTournamentAdapter(TournamentsFragment.this).updateItems(getTournaments(TournamentsFragment.this));
                            // The store gets the same list before selectedIndex is read, so the
                            // index is taken against the new entries.
                            getPreferences(TournamentsFragment.this).setItems(getTournaments(TournamentsFragment.this));
                            int selectedIndex = getPreferences(TournamentsFragment.this).selectedIndex();
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)getRecyclerView(TournamentsFragment.this).getLayoutManager();
                            // Jumps without animation to the selected entry, unlike the footer
                            // tap, which smooth-scrolls.
                            linearLayoutManager.scrollToPosition(selectedIndex);
                        }else{
                            getNoTournamentView(TournamentsFragment.this).setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<FeedEntry> entries) {
                        // Although observeOn already delivers on the main thread, the result is
                        // posted through the handler, so it is applied in a later main-loop
                        // message.
                        getHandler(TournamentsFragment.this).post(() -> showTournaments(entries));
                    }


                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        tournamentListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadTournaments();
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.logTabViewedFlagged("TournamentsTab",null, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.logTabViewed("TournamentsTab",null);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching to a context that lacks this interface throws a RuntimeException before any
        // view is built.
        if (context instanceof OnTournamentInteractionListener) {
            tournamentListener = (OnTournamentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnTournamentListFragmentInteraction");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournamentslist, container, false);
        preferences = UserDetailsStore.getInstance(getContext());
        handler = new Handler();
        pageSize = ColorUtils.newId();
        footerView = view.findViewById(R.id.view_tournamentlist_footer);
        titleView = footerView.findViewById(R.id.lb_title);
        arrowView = footerView.findViewById(R.id.arrow);
        noTournamentView = view.findViewById(R.id.no_tournament_container);
        recyclerView = view.findViewById(R.id.recyclerview);
        // Set the adapter
        Context context = view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(context));
        tournaments = new ArrayList<>(0);
        // The adapter receives the still-empty tournaments list and the listener that onAttach
        // set.
        tournamentAdapter = new TournamentsAdapter(getContext(),pageSize, tournaments, tournamentListener);
        recyclerView.setAdapter(tournamentAdapter);
        // Runs last because the listeners it installs use footerView, recyclerView and the other
        // views assigned above.
        setupListeners();
        return view;
    }

    public interface OnTournamentInteractionListener {
        void onTournamentSelected(FeedEntry tournament);
    }
}
