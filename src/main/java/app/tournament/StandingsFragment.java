/*
 * Shows one season's ranked standings in a list with a sticky section header. onCreate reads the
 * season id written by newInstance. onAttach must store the host as listener before onCreateView
 * passes it to the adapter. onCreateView then builds the list and starts the load, whose results
 * are posted through a Handler to either fill the adapter or show the empty-state view. A scroll
 * listener reads the same standings field to label and move the header.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;
import app.content.StandingsManager;
import app.data.model.RankedItem;
import app.tournament.adapters.StandingsAdapter;

import tv.pdc.app.R;

public class StandingsFragment extends Fragment {

    private StandingsListener listener;
    private Context context;

    /**
     * Stays "-" only when there is no arguments bundle; a bundle without the key makes onCreate
     * set it to null, which onResume checks for.
     */
    private String seasonId = "-";

    private StandingsManager repository;

    private RecyclerView recyclerView;
    private StandingsAdapter adapter;
    private List<RankedItem> standings;
    private LinearLayout sectionHeader;
    private View noDataContainer;
    private TextView sectionName;

    private Handler handler;

    /**
     * The season id goes in the arguments bundle so the fragment gets it back in onCreate after
     * being recreated.
     */
    public static StandingsFragment newInstance(String seasonId) {
        StandingsFragment fragment = new StandingsFragment();
        Bundle args = new Bundle();
        args.putString("season_id", seasonId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both callbacks post to handler, so every view change runs on the thread that created it in
     * onCreateView.
     */
    private void loadStandings() {
        repository.loadStandings(seasonId, new StandingsManager.StandingsListener() {
            @Override
            public void onStandingsLoaded(final List<RankedItem> standings) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty result keeps the previous rows and only shows the empty-state
                        // view.
                        if (standings.size() > 0) {
                            // Replacing the field makes the scroll listener index the same rows
                            // the adapter was given.
                            StandingsFragment.this.standings = standings;
                            noDataContainer.setVisibility(View.GONE);
                            adapter.updateRows(standings);
                        }
                        else {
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
                        // Only these two error strings show the empty-state view; any other error
                        // leaves the screen unchanged.
                        if (error.equals("feedError") || error.equals("none_1@")) {
                            noDataContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming the visible page lets the screen follow the device sensor again; being hidden
        // changes nothing.
        if (isVisibleToUser) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle params = new Bundle();
        // getString returns null when the key is absent, so the parameter is added only when it is
        // present.
        if (seasonId != null) {
            params.putString("season_id", seasonId);
        }
        Analytics.logScreenViewedFlagged("Tournament Centre - standings ", params, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.logScreenViewed("Tournament Centre - standings ", null);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Fails at once if the host cannot receive row selections, because onCreateView hands this
        // listener to the adapter.
        if (context instanceof StandingsListener) {
            listener = (StandingsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPL_NewsListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            seasonId = getArguments().getString("season_id");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tc_standings, container, false);
        context = rootView.getContext();

        // A no-argument Handler uses the looper of the thread running onCreateView, so load
        // callbacks posted to it run there.
        handler = new Handler();

        repository = StandingsManager.getInstance(getContext());

        sectionHeader = rootView.findViewById(R.id.section_header);
        sectionName = sectionHeader.findViewById(R.id.section_name);

        noDataContainer = rootView.findViewById(R.id.no_data_container);

        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        standings = new ArrayList<>(0);
        adapter = new StandingsAdapter(context, standings, listener);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int pos = layoutManager.findFirstVisibleItemPosition();
                // With no visible item, or a position past the known rows, the header is left as
                // it is.
                if (pos < 0 || pos >= standings.size()) {
                    return;
                }

                sectionName.setText(standings.get(pos).getSummary());
                if (standings.size() > 0) {
                    sectionHeader.setVisibility(View.VISIBLE);
                }

                // If the first visible row is the last row, no row follows it and the header is
                // hidden.
                if (standings.size() > pos + 1) {
                    // Push the sticky header up while the next section row scrolls into its place
                    if (standings.get(pos + 1).toViewType() == 0) {
                        StandingsAdapter.StandingsItemViewHolder nextHolder = (StandingsAdapter.StandingsItemViewHolder) recyclerView.findViewHolderForAdapterPosition(pos + 1);
                        if (nextHolder == null) {
                            sectionHeader.setY(0);
                            return;
                        }
                        View nextView = nextHolder.itemView;
                        int nextHeight = nextView.getHeight();

                        // If the first visible row is itself a section row, the header keeps its
                        // current offset.
                        if (standings.get(pos).toViewType() == 0) {
                            return;
                        }

                        StandingsAdapter.StandingsItemViewHolder firstHolder = (StandingsAdapter.StandingsItemViewHolder) recyclerView.findViewHolderForAdapterPosition(pos);
                        if (firstHolder == null) {
                            sectionHeader.setY(0);
                            return;
                        }
                        View firstView = firstHolder.itemView;
                        int firstHeight = firstView.getHeight();

                        // The push starts once more of the first row has scrolled above the top
                        // than its height exceeds the next row's height. For example, with heights
                        // 120 and 48 it starts after 72 px. The header is then placed one next-row
                        // height above that row, so the incoming section row slides it away.
                        if (-firstView.getY() > firstHeight - nextHeight) {
                            sectionHeader.setY(nextView.getY() - nextHeight);
                            return;
                        }
                    }
                    // Every case that does not push the header resets it to the top.
                    sectionHeader.setY(0);
                } else {
                    sectionHeader.setVisibility(View.GONE);
                }
            }
        });

        loadStandings();

        return rootView;
    }

    public interface StandingsListener {
        void onStandingSelected(RankedItem standing);
    }
}
