/*
 * Shows a season's competitor standings in a vertical list. newInstance stores the season id as an
 * argument, and onCreate reads it back. onCreateView builds the views, a Handler and an empty
 * adapter, then starts one load. The loader's callbacks post their UI work through that handler,
 * which either fills the adapter or shows the no-data panel. The host context must implement
 * OnCompetitorSelectedListener, which is passed to the adapter.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapters.CompetitorsAdapter;
import app.analytics.Analytics;
import app.content.StandingsLoader;
import model.StandingEntry;
import tv.pdc.app.R;

public class CompetitorsFragment extends Fragment {
    private View noDataContainer;

    private RecyclerView recyclerView;
    /**
     * Kept only if no arguments bundle was set; onCreate replaces it, with null when the key is
     * absent.
     */
    private String seasonId = "-";

    private List<StandingEntry> competitors;
    private CompetitorsAdapter adapter;

    private StandingsLoader repository;

    private Context context;

    private OnCompetitorSelectedListener listener;

    private Handler handler;

    private int currentPage = 1;

    /**
     * The static accessors return the current field values, so they give null before onCreateView
     * has run.
     */
    static Handler getHandler(CompetitorsFragment fragment) {
        return fragment.handler;
    }

    static View getNoDataContainer(CompetitorsFragment fragment) {
        return fragment.noDataContainer;
    }

    static CompetitorsAdapter getAdapter(CompetitorsFragment fragment) {
        return fragment.adapter;
    }

    public static CompetitorsFragment newInstance(String seasonId) {
        CompetitorsFragment fragment = new CompetitorsFragment();
        Bundle args = new Bundle();
        args.putString("season_id", seasonId);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadCompetitors () {
        // Each result is re-posted through handler, so the view changes run on the thread whose
        // looper handler was bound to, whatever thread the loader calls back on.
        repository.loadStandings(seasonId, new StandingsLoader.StandingsCallback() {
            @Override
            public void onLoaded(List<StandingEntry> competitors) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-empty list hides the panel and hands the entries to the adapter.
                        // An empty list shows the panel and leaves any rows already in the
                        // adapter.
                        if (competitors.size() > 0) {
                            noDataContainer.setVisibility(View.GONE);
                            adapter.setItems(competitors);
                        } else {
                            noDataContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the "feedError" code shows the no-data panel; any other error
                        // leaves the views unchanged.
                        if (error.equals("feedError")) {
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
        // Cleared on detach; the adapter keeps the reference it was given in onCreateView.
        listener = null;
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        // Becoming the visible page locks the host activity to portrait; becoming hidden does not
        // undo it.
        if (isVisibleToUser) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle data = new Bundle();
        // seasonId is null when the arguments lacked the key, and then an empty bundle is logged.
        if (seasonId != null){
            data.putString("season_id", seasonId);
        }
        Analytics.logScreenViewedFlagged("Tournament Centre - competitors ", data, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.logScreenViewed("Tournament Centre - competitors ", null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host without the listener interface fails immediately with a
        // RuntimeException.
        if (context instanceof OnCompetitorSelectedListener) {
            listener = (OnCompetitorSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnRecordsListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            seasonId = getArguments().getString("season_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tc_competitors, container, false);
        context = view.getContext();
        // Created before loadCompetitors runs, because the load callbacks post through it.
        handler = new Handler();
        repository = StandingsLoader.getInstance(getContext());
        noDataContainer = view.findViewById(R.id.no_data_container);
        // Set up ui components
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        competitors = new ArrayList<>(0);
        // The adapter receives the listener set in onAttach, which runs before onCreateView.
        adapter = new CompetitorsAdapter(context, competitors, listener);
        recyclerView.setAdapter(adapter);
        loadCompetitors();
        return view;
    }

    public interface OnCompetitorSelectedListener {
        void onCompetitorSelected(String competitorId);
    }


}
