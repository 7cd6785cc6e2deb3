/*
 * Shows a tournament's matches in a scrolling list under a header with the tournament logo,
 * banner, title, dates and winner. newInstance stores the ids, name and period as arguments, and
 * onCreate reads them back. onCreateView wires the views, the adapter and the scroll handling, and
 * each onResume starts a load. A load issues two separate requests: the event feed fills the logo,
 * banner and winner, and the schedule fills the match list. Both post their UI work through the
 * handler. A DataRefreshEvent, received while registered between onStart and onStop, reloads both.
 */
package app.tournament;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tournament.adapters.MatchListingAdapter;
import app.analytics.Analytics;
import app.content.AdManager;
import app.content.ScheduleManager2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.events.DataRefreshEvent;
import app.data.model.MenuItem2;
import app.repository.EventFeedRepository;
import app.support.ColorUtils;
import app.support.ImageLoadHelper;
import userdetails.EventTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.pdczedcloud.EventFeed;
import tv.pdc.pdclib.database.entities.obraria.Summary;
import tv.pdc.pdclib.widget.DartsProgressBar;

public class MatchListingFragment extends Fragment {

    private AdManager settings;
    private Context context;

    private TextView title;
    private TextView matchDate;


    /**
     * Kept only if no arguments bundle was set; onCreate replaces each one, with null for any
     * missing key.
     */
    private String tournamentId = "-";
    private String tournamentPeriod = "-";
    private String tournamentName = "-";
    private String seasonId = "-";

    private RecyclerView recyclerView;
    private List<MenuItem2> matches;
    private MatchListingAdapter adapter;


    private ScheduleManager2 repository;
    private EventFeedRepository feedRepository;
    private EventTracker eventTracker;
    private RelativeLayout winnerContainer;
    private TextView winnerName;

    private ImageView headerImage;
    private ImageView logo;
    private View headerImageContainer;

    private OnMatchSelectedListener listener;

    private int themeColor;

    private DartsProgressBar progressBar;

    /**
     * Winner from the latest event feed. It is empty until a feed sets it, possibly to null, and
     * it is what the adapter receives when a schedule arrives.
     */
    private String winner = "";

    private View noDataView;
    private LinearLayout sectionHeader;
    private LinearLayout header;
    private TextView sectionName;

    private Handler handler;

    private int sectionIndex = 0;

    /**
     * The static accessors used by the callbacks and the scroll listener read the current field
     * values, so they return null before onCreateView.
     */
    static DartsProgressBar getProgressBar(MatchListingFragment fragment) {
        return fragment.progressBar;
    }

    static Handler getHandler(MatchListingFragment fragment) {
        return fragment.handler;
    }

    static View getHeaderImageContainer(MatchListingFragment fragment) {
        return fragment.headerImageContainer;
    }

    static ImageView getHeaderImage(MatchListingFragment fragment) {
        return fragment.headerImage;
    }

    static ImageView getLogo(MatchListingFragment fragment) {
        return fragment.logo;
    }

    static List getMatches(MatchListingFragment fragment) {
        return fragment.matches;
    }

    static View getNoDataView(MatchListingFragment fragment) {
        return fragment.noDataView;
    }

    static LinearLayout getSectionHeader(MatchListingFragment fragment) {
        return fragment.sectionHeader;
    }

    static MatchListingAdapter getAdapter(MatchListingFragment fragment) {
        return fragment.adapter;
    }

    static LinearLayout getHeader(MatchListingFragment fragment) {
        return fragment.header;
    }

    static TextView getSectionName(MatchListingFragment fragment) {
        return fragment.sectionName;
    }

    static String getWinner(MatchListingFragment fragment) {
        return fragment.winner;
    }

    static void setWinner(MatchListingFragment fragment, String winner) {
        fragment.winner = winner;
    }

    /**
     * Delegates to renderWinner; unlike setWinner, it does not store the value.
     */
    static void showWinner(MatchListingFragment fragment, String winner) {
        fragment.renderWinner(winner);
    }

    /**
     * Called at the end of onCreateView, after title and matchDate have been found.
     */
    private void bindTitle() {
        title.setText(tournamentName);
        matchDate.setText(tournamentPeriod);
    }

    public static MatchListingFragment newInstance(String tournamentId, String seasonId, String tournamentName, String tournamentPeriod) {
        MatchListingFragment fragment = new MatchListingFragment();
        Bundle args = new Bundle();
        args.putString("tournament_id", tournamentId);
        args.putString("season_id", seasonId);
        args.putString("tournament_name", tournamentName);
        args.putString("tournament_period", tournamentPeriod);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadMatches () {
        // The event feed request is started first, but nothing orders its callback against the
        // schedule callback. The winner the adapter gets therefore depends on which one finishes
        // first.
        feedRepository.getEventByTournamentId(tournamentId, new EventFeedRepository.EventCallback() {
            @Override
            public void onEventLoaded(EventFeed eventFeed) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null feed leaves the logo, banner and winner as they were.
                        if (eventFeed != null) {
                            String tournamentLogo = eventFeed.getTournamentLogo();
                            // The logo loads at 200 by 200 with no placeholder; the banner loads
                            // at 800 by 300 with the placeholder drawable.
                            ImageLoadHelper.loadImageResized(getLogo(MatchListingFragment.this), tournamentLogo, null, 200, 200, "center_inside");

                            String bannerImage = eventFeed.getBannerImage();
                            ImageLoadHelper.loadImageResized(getHeaderImage(MatchListingFragment.this), bannerImage, R.drawable.pdc_placeholder, 800, 300, "CenterCrop");
                            // Stored before rendering, so a schedule that arrives afterwards
                            // passes this winner to the adapter.
                            setWinner(MatchListingFragment.this, eventFeed.getWinner());
                            showWinner(MatchListingFragment.this, getWinner(MatchListingFragment.this));
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The winner row is hidden and a null URL makes the banner fall back to
                        // the placeholder. The stored winner field is left unchanged.
                        showWinner(MatchListingFragment.this, null);
                        ImageLoadHelper.loadImageResized(getHeaderImage(MatchListingFragment.this), null, R.drawable.pdc_placeholder, 800, 300, "CenterCrop");
                    }
                });
            }
        });
        // The spinner covers only the schedule request; every schedule callback hides it again.
        progressBar.setVisibility(View.VISIBLE);
        repository.loadSchedule(seasonId, new ScheduleManager2.ScheduleListener() {
            @Override
            public void onSchedule(List<MenuItem2> feed, List<Summary> scores) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-empty feed replaces the contents of matches in place, because the
                        // scroll listener reads positions from that same list object. An empty
                        // feed shows the no-data view and keeps the previous matches.
                        if (feed.size() > 0) {
                            getNoDataView(MatchListingFragment.this).setVisibility(View.GONE);
                            getProgressBar(MatchListingFragment.this).setVisibility(View.GONE);
                            getMatches(MatchListingFragment.this).clear();
                            getMatches(MatchListingFragment.this).addAll(feed);
                            getAdapter(MatchListingFragment.this).updateData(feed, getWinner(MatchListingFragment.this));
                        } else  {
                            getProgressBar(MatchListingFragment.this).setVisibility(View.GONE);
                            getNoDataView(MatchListingFragment.this).setVisibility(View.VISIBLE);
                        }

                    }
                });
            }

            @Override
            public void onError(String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getProgressBar(MatchListingFragment.this).setVisibility(View.GONE);
                        // "feedError" shows the no-data view only when no matches were loaded
                        // before, so an earlier list stays on screen after a failed refresh. Other
                        // errors just hide the spinner.
                        if (error != null && error.equals("feedError")) {
                            if (getMatches(MatchListingFragment.this) != null && getMatches(MatchListingFragment.this).size() == 0) {
                                getNoDataView(MatchListingFragment.this).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

            }
        });

    }

    private void setupViews(View view) {
    }

    /**
     * A null or empty name hides the winner container; any other text is shown in it.
     */
    private void renderWinner(String winner) {
        if (winner != null && !winner.isEmpty()) {
            winnerContainer.setVisibility(View.VISIBLE);
            winnerName.setText(winner);
        } else {
            winnerContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        // Stopped here and started in onResume, so the tracker runs only while the fragment is
        // resumed.
        eventTracker.stop();
        super.onPause();
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        if (isVisibleToUser) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onResume() {
        eventTracker.start();
        super.onResume();
        // Every resume reloads both requests, including a return from the background.
        loadMatches();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop; EventBus throws if the same object is registered twice
        // without unregistering.
        EventBus.getDefault().register(this);
        Bundle data = new Bundle();
        if (seasonId != null){
            data.putString("season_id", seasonId);
        }
        Analytics.logScreenViewedFlagged("Tournament Centre - matches ", data, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        Analytics.logScreenViewed("Tournament Centre - matches ", null);
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so it can start a reload just as onResume
     * does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataRefreshEvent event) {
        loadMatches();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host without the listener interface fails immediately with a
        // RuntimeException.
        if (context instanceof OnMatchSelectedListener) {
            listener = (OnMatchSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPL_NewsListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            tournamentId = getArguments().getString("tournament_id");
            seasonId = getArguments().getString("season_id");
            tournamentName = getArguments().getString("tournament_name");
            tournamentPeriod = getArguments().getString("tournament_period");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tc_matchlisting, container, false);
        context = view.getContext();
        // Created here so that every callback started by loadMatches can post through it.
        handler = new Handler();
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerview);
        settings = new AdManager(context);
        eventTracker = new EventTracker(context);
        repository = ScheduleManager2.getInstance(getContext());
        feedRepository = EventFeedRepository.getInstance(context);
        sectionHeader = (LinearLayout)view.findViewById(R.id.section_header);
        header = (LinearLayout)view.findViewById(R.id.header);
        sectionName = (TextView)sectionHeader.findViewById(R.id.section_name);
        headerImageContainer = view.findViewById(R.id.header_image_container);
        themeColor = ColorUtils.getThemeColor();
        headerImage = (ImageView) header.findViewById(R.id.header_image);
        logo = (ImageView) header.findViewById(R.id.logo);
        title = (TextView) view.findViewById(R.id.title);
        matchDate = (TextView) view.findViewById(R.id.match_date);
        progressBar = (DartsProgressBar) view.findViewById(R.id.progress_bar);
        noDataView = view.findViewById(R.id.no_data_container);
        winnerContainer = (RelativeLayout)view.findViewById(R.id.tournament_winner_container);
        // The name view is looked up inside the winner container, which renderWinner shows or
        // hides as a whole.
        winnerName = (TextView) winnerContainer.findViewById(R.id.player_name);

        // Set up ui components
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(layoutManager);

        matches = new ArrayList<>(0);
        // The adapter receives the still-empty matches list, null as its fourth argument, the
        // title strings and the listener set in onAttach.
        adapter = new MatchListingAdapter(context, themeColor, matches, null, tournamentName, tournamentPeriod, listener);
        recyclerView.setAdapter(adapter);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION, which is
                // negative, when nothing is laid out, so the handler stops there.
                int firstVisiblePosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstVisiblePosition < 0) return;
                getSectionName(MatchListingFragment.this).setText(getMatches(MatchListingFragment.this).get(firstVisiblePosition) != null ? ((MenuItem2) getMatches(MatchListingFragment.this).get(firstVisiblePosition)).getSummary() : null);
                // The section bar shows the first visible item's summary, but it is hidden when
                // that item's subtitle is exactly "-".
                if (getMatches(MatchListingFragment.this).get(firstVisiblePosition) != null && "-".equals(((MenuItem2) getMatches(MatchListingFragment.this).get(firstVisiblePosition)).subtitle)) {
                    getSectionHeader(MatchListingFragment.this).setVisibility(View.GONE);
                } else {
                    getSectionHeader(MatchListingFragment.this).setVisibility(View.VISIBLE);
                }

                // The header is shown only when another item follows the first visible one. With 5
                // items and the first visible at position 4, 5 > 5 fails, so the header and
                // section bar are hidden.
                if (getMatches(MatchListingFragment.this).size() > firstVisiblePosition + 1) {
                    getHeader(MatchListingFragment.this).setVisibility(View.VISIBLE);
                    // Unless the next item's view type is 4, the section bar snaps back to y = 0.
                    if (((MenuItem2) getMatches(MatchListingFragment.this).get(firstVisiblePosition + 1)).toViewType() != 4) {
                        getSectionHeader(MatchListingFragment.this).setY(0);
                    }
                    // For a view type 0 row at y = -120, the header moves to -120. headerTop is
                    // (int)(-120/6) = -20, so the image container moves to y = 20.
                    if (((MenuItem2) getMatches(MatchListingFragment.this).get(firstVisiblePosition)).toViewType() == 0) {
                        // The header follows the first row; the image behind it moves at a sixth of that offset
                        MatchListingAdapter.ItemViewHolder header = (MatchListingAdapter.ItemViewHolder)recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition);
                        View view = header.itemView;
                        int headerTop = (int)(view.getY()/6);
                        getHeaderImageContainer(MatchListingFragment.this).setY(-headerTop);
                        getHeader(MatchListingFragment.this).setY(view.getY());
                    } else {
                        // Otherwise the header is parked one header height above the top, for
                        // example at y = -180 for a 180 px header.
                        getHeader(MatchListingFragment.this).setY(-getHeader(MatchListingFragment.this).getHeight());
                    }
                } else {
                    getSectionHeader(MatchListingFragment.this).setVisibility(View.GONE);
                    getHeader(MatchListingFragment.this).setVisibility(View.GONE);
                }
            }
        });

        setupViews(view);
        bindTitle();

        return view;
    }

    @Override
    public void onDestroy() {
        // eventTracker is null if onCreateView never ran, which is why it is checked here.
        if (eventTracker != null) {
            eventTracker.release();
        }
        super.onDestroy();
    }

    public interface OnMatchSelectedListener {
        void onMatchSelected(MenuItem2 match);
    }




}
