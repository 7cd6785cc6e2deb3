/*
 * Shows a tournament's finished matches in a list under a header with the tournament's title,
 * period, logo, banner image and winner. onCreate reads the arguments set by newInstance, and
 * onCreateView looks up the views, gets the two repository singletons, builds the adapter over
 * matchItems and adds the scroll listener. loadData runs on every onResume and on every
 * DataRefreshEvent received between onStart and onStop. It sends two separate requests whose
 * callbacks are posted to handler: the event feed fills the header and winner, and the results
 * schedule fills the list. The winner passed to the adapter is whatever the event callback has
 * stored when the schedule arrives.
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

import app.analytics.Analytics;
import app.content.ScheduleManager2;
import app.data.model.MenuItem2;
import app.events.DataRefreshEvent;
import app.repository.EventFeedRepository;
import app.support.ColorUtils;
import app.support.ImageLoadHelper;
import app.tournament.adapters.MatchListingAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.pdczedcloud.EventFeed;
import tv.pdc.pdclib.database.entities.obraria.Summary;
import tv.pdc.pdclib.widget.DartsProgressBar;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link app.tournament.MatchListingFragment.OnMatchSelectedListener}
 * interface.
 */
public class MatchResultsFragment extends Fragment {

    private static final String ARG_TOURNAMENT_ID = "tournament_id";
    private static final String ARG_SEASON_ID = "season_id";
    private static final String ARG_TOURNAMENT_NAME = "tournament_name";
    private static final String ARG_TOURNAMENT_PERIOD = "tournament_period";
    /**
     * Defaults used only when no arguments bundle exists; if a bundle exists but lacks a key,
     * onCreate stores null instead.
     */
    private String tournamentId = "-";
    private String seasonId = "-";
    private String tournamentName = "-";
    private String tournamentPeriod = "-";

    /**
     * Taken from the host in onAttach, handed to the adapter in onCreateView and cleared in
     * onDetach.
     */
    private MatchListingFragment.OnMatchSelectedListener listener;

    private MatchListingAdapter adapter;
    private Handler handler;
    private int screenSize;

    /**
     * The same list instance is given to the adapter and read by the scroll listener, so loadData
     * refills it in place with clear and addAll rather than replacing it.
     */
    private List<MenuItem2> matchItems;

    private EventFeedRepository eventFeedRepository;
    private ScheduleManager2 matchRepository;

    private RecyclerView recyclerView;
    private LinearLayout sectionHeader;
    private LinearLayout header;
    private View headerImageContainer;
    private TextView sectionName;
    private ImageView headerImage;
    private ImageView logo;
    private TextView title;
    private TextView matchDate;
    private RelativeLayout winnerContainer;
    private TextView winnerName;
    private DartsProgressBar progressBar;
    private View noDataContainer;
    private TextView messageText;

    private int pendingRequests = 0;

    /**
     * Set by the event feed callback and passed to the adapter with the schedule; it stays "" if
     * the schedule callback runs first.
     */
    private String winner = "";

    /**
     * Runs at the end of onCreateView, after the views are looked up, so the header shows the name
     * and period from the arguments before any request returns.
     */
    private void bindHeaderTexts() {
        title.setText(tournamentName);
        matchDate.setText(tournamentPeriod);
        messageText.setText("There are no results, please check later");
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public MatchResultsFragment() {
    }

    /**
     * Each value goes into the arguments bundle, so onCreate can read it again when the framework
     * recreates the fragment with the empty constructor.
     */
    @SuppressWarnings("unused")
    public static MatchResultsFragment newInstance(String tournamentId, String seasonId, String name, String period) {
        MatchResultsFragment fragment = new MatchResultsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TOURNAMENT_ID, tournamentId);
        args.putString(ARG_SEASON_ID, seasonId);
        args.putString(ARG_TOURNAMENT_NAME, name);
        args.putString(ARG_TOURNAMENT_PERIOD, period);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both requests are sent back to back and may finish in either order, and each result is
     * posted to handler so the views are only changed on the thread that created it.
     */
    private void loadData(){

        eventFeedRepository.getEventByTournamentId(tournamentId, new EventFeedRepository.EventCallback() {
            @Override
            public void onEventLoaded(final EventFeed eventFeed) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null feed leaves the logo, banner and winner as they were.
                        if(eventFeed != null){
                            String logoUrl = eventFeed.getTournamentLogo();
                            // The logo is fitted inside 200 by 200 with no placeholder, while the
                            // banner is cropped to 800 by 300 and falls back to the placeholder
                            // drawable.
                            ImageLoadHelper.loadImageResized(logo, logoUrl, null, 200, 200, "center_inside");
                            String headerUrl = eventFeed.getBannerImage();
                            ImageLoadHelper.loadImageResized(headerImage, headerUrl, R.drawable.pdc_placeholder, 800, 300, "CenterCrop");
                            winner = eventFeed.getWinner();
                            showWinner(winner);
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null URL with the placeholder makes the banner show the placeholder
                        // drawable after a failed feed request.
                        ImageLoadHelper.loadImageResized(headerImage, null, R.drawable.pdc_placeholder, 800, 300, "CenterCrop");
                    }
                });
            }
        });

        // The spinner follows only the schedule request; the event feed callbacks never hide it.
        progressBar.setVisibility(View.VISIBLE);

        matchRepository.loadResultsSchedule(seasonId, new ScheduleManager2.ScheduleListener() {
            @Override
            public void onSchedule(final List<MenuItem2> items, List<Summary> finished) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty result shows the no-data view but leaves matchItems and the
                        // adapter unchanged, so rows from an earlier load stay in the list.
                        if(items.size() > 0){
                            noDataContainer.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            matchItems.clear();
                            matchItems.addAll(items);
                            adapter.updateData(items, winner);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            noDataContainer.setVisibility(View.VISIBLE);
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
                        if(error != null){
                            // Only a "feedError" with nothing loaded yet shows the no-data view;
                            // any other error just hides the spinner and keeps the current list.
                            if(error.equals("feedError")){
                                if(matchItems.size() == 0){
                                    noDataContainer.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Null and "" are treated the same: both hide the winner row.
     */
    private void showWinner(String name){
        if(name != null && !name.isEmpty()){
            winnerContainer.setVisibility(View.VISIBLE);
            winnerName.setText(name);
        } else {
            winnerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Whenever this fragment's menu becomes visible, the host activity is locked to portrait.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            Activity activity = getActivity();
            if(activity != null)
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen always fetches fresh data.
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop so the pair stays balanced; EventBus throws
        // if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        Bundle params = new Bundle();
        if(seasonId != null)
            params.putString(ARG_SEASON_ID, seasonId);
        // Logs the screen view with the season ID, which is left out of the bundle when it is
        // null.
        Analytics.logScreenViewedFlagged("Tournament Centre - Results matches ", params, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        Analytics.logScreenViewed("Tournament Centre - Results matches ", null);
    }

    /**
     * Delivered on the main thread, and only while the fragment is between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataRefreshEvent event) {
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here at attach time rather than later
        // when a row is tapped.
        if (context instanceof MatchListingFragment.OnMatchSelectedListener) {
            listener = (MatchListingFragment.OnMatchSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement TC_MatchListingFragment.OnMatchListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment declares an options menu to the host.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            tournamentId = getArguments().getString(ARG_TOURNAMENT_ID);
            seasonId = getArguments().getString(ARG_SEASON_ID);
            tournamentName = getArguments().getString(ARG_TOURNAMENT_NAME);
            tournamentPeriod = getArguments().getString(ARG_TOURNAMENT_PERIOD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tc_matchlisting, container, false);
        Context context = view.getContext();
        // Created on the main thread during onCreateView, so every runnable the repository
        // callbacks post runs on the main thread.
        handler = new Handler();
        recyclerView = view.findViewById(R.id.recyclerview);
        screenSize = ColorUtils.getScreenSize();

        matchRepository = ScheduleManager2.getInstance(getContext());
        eventFeedRepository = EventFeedRepository.getInstance(context);

        sectionHeader = view.findViewById(R.id.section_header);
        header = view.findViewById(R.id.header);
        sectionName = sectionHeader.findViewById(R.id.section_name);
        headerImageContainer = view.findViewById(R.id.header_image_container);
        headerImage = header.findViewById(R.id.header_image);
        logo = header.findViewById(R.id.logo);
        title = view.findViewById(R.id.title);
        matchDate = view.findViewById(R.id.match_date);

        progressBar = view.findViewById(R.id.progress_bar);
        noDataContainer = view.findViewById(R.id.no_data_container);
        messageText = view.findViewById(R.id.tv_message);
        winnerContainer = view.findViewById(R.id.tournament_winner_container);
        winnerName = winnerContainer.findViewById(R.id.player_name);

        // Set the adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty; loadData fills it, and the scroll listener indexes into it by adapter
        // position.
        matchItems = new ArrayList<>(0);
        adapter = new MatchListingAdapter(context, screenSize, matchItems, null, tournamentName, tournamentPeriod, listener);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // False because the row count changes on each reload.
        recyclerView.setHasFixedSize(false);

        // Keeps the sticky section header and the parallax header in step with the list
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The scroll listener keeps the section label and the parallax header in line with
                // the first visible row.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing
                // is laid out, and indexing matchItems with it would throw.
                if(firstVisiblePosition < 0) return;
                // The section label copies the first visible row's subtitle; a row whose subtitle
                // is "-" hides the section header.
                sectionName.setText(matchItems.get(firstVisiblePosition) != null ? matchItems.get(firstVisiblePosition).subtitle : null);
                if(matchItems.get(firstVisiblePosition) != null && "-".equals(matchItems.get(firstVisiblePosition).subtitle)){
                    sectionHeader.setVisibility(View.GONE);
                } else {
                    sectionHeader.setVisibility(View.VISIBLE);
                }


                // Both headers are only placed while at least one row follows the first visible
                // one; at the last row both are hidden.
                if(matchItems.size() > firstVisiblePosition + 1){
                    header.setVisibility(View.VISIBLE);
                    // When the next row is not view type 4, the section header is put back at the
                    // top with a Y of 0.
                    if(matchItems.get(firstVisiblePosition + 1) != null
                            && matchItems.get(firstVisiblePosition + 1).toViewType() == 4){
                        MatchListingAdapter.ItemViewHolder nextHolder = (MatchListingAdapter.ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition + 1);
                    } else {
                        sectionHeader.setY(0);
                    }

                    // While a row of view type 0 is first visible, the header follows that row and
                    // the banner moves at one sixth of its speed. Example: a row at Y -120 gives
                    // scrollY -20, so the banner container goes to Y 20 and the header to -120.
                    // For any other type, the header is moved up by its own height, just out of
                    // view.
                    if(matchItems.get(firstVisiblePosition) != null
                            && matchItems.get(firstVisiblePosition).toViewType() == 0){
                        MatchListingAdapter.ItemViewHolder holder = (MatchListingAdapter.ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition);
                        View itemView = holder.itemView;
                        int scrollY = (int) (itemView.getY() / 6f);
                        headerImageContainer.setY(-scrollY);
                        header.setY(itemView.getY());
                    } else {
                        header.setY(-header.getHeight());
                    }
                } else {
                    sectionHeader.setVisibility(View.GONE);
                    header.setVisibility(View.GONE);
                }

            }
        });
        // Must run after the lookups above, since it writes to title, matchDate and messageText.
        bindHeaderTexts();
        return view;
    }



}
