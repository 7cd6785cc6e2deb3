/*
 * Loads a match's players from PlayerRepository and shows them through MatchPlayersAdapter, with a
 * progress bar and a no-data view. The match id travels in the arguments bundle from newInstance
 * to onCreate. onAttach requires the host to be an OnPlayerClickListener, and onCreateView hands
 * that listener to the adapter before it starts loadPlayers. A 15 second timer switches to the
 * no-data view unless a non-empty player list arrives first, and repository callbacks are posted
 * through a Handler so view updates run on the thread that built the views.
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
import app.content.PlayerRepository;
import app.data.model.Player;

import java.util.ArrayList;
import java.util.List;

import tv.pdc.app.R;
import tv.pdc.pdclib.widget.DartsProgressBar;

public class MatchPlayersFragment extends Fragment {

    // VARIABLES
    private static final String KEY_MATCH_ID = "match_id";
    private String matchId;
    private OnPlayerClickListener listener;
    private MatchPlayersAdapter adapter;
    private Context context;
    // COMPONENTS
    private RecyclerView recyclerView;
    private List<Player> players;
    private View noDataView;
    private DartsProgressBar progressBar;
    /**
     * Created in onCreateView with the no-argument constructor, so it is bound to that thread's
     * looper and runnables posted here run where the views were built.
     */
    private Handler handler;

    private CountDownTimer countDownTimer;
    /**
     * Runs for 15000 ms with 5000 ms ticks that do nothing, so only onFinish matters; cancelling
     * any earlier timer first means a restart never leaves two running.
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
    public static MatchPlayersFragment newInstance(String matchId) {
        // Storing the id in the arguments lets a fragment re-created by the system read it back in
        // onCreate.
        MatchPlayersFragment fragment = new MatchPlayersFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    // ACTIONS
    private void loadPlayers() {
        // With a null match id the progress bar still shows and the timer still runs, so after 15
        // seconds the no-data view appears without any request being made.
        progressBar.setVisibility(View.VISIBLE);
        startTimeout();
        PlayerRepository repository = PlayerRepository.getInstance(getContext());
        if (matchId != null) {
            repository.loadRanking(matchId, new PlayerRepository.PlayerListener() {
                @Override
                public void onPlayers(List<Player> playerList) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null or empty list changes nothing here, leaving the progress bar
                            // up until the timeout shows the no-data view.
                            if (playerList != null && playerList.size() > 0) {
                                adapter.setPlayers(playerList);
                                cancelCountDown();
                                noDataView.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Errors do not cancel the timer; when it finishes it sets the same
                            // two visibilities again.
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

        Bundle params = new Bundle();
        if (matchId != null)
            params.putString(KEY_MATCH_ID, matchId);
        Analytics.logScreenViewedFlagged("Match Players", params, true);
    }

    @Override
    public void onStop() {
        super.onStop();

        Analytics.logScreenViewed("Match Players", null);
    }
    // OVERRIDDEN

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so the listener is set by the time the adapter is
        // built there; a host that does not implement the interface fails with a RuntimeException.
        if (context instanceof OnPlayerClickListener) {
            listener = (OnPlayerClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnMC_PlayersListFragmentInteractionListener");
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
        View view = inflater.inflate(R.layout.fragment_mc_players_list, container, false);

        // SET CONTEXT
        context = view.getContext();
        handler = new Handler();

        // FIND COMPONENTS
        noDataView = view.findViewById(R.id.no_data_container);
        progressBar = view.findViewById(R.id.darts_progressbar);

        // SETUP LIST
        players = new ArrayList<>(0);
        adapter = new MatchPlayersAdapter(context, players, listener);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // LOAD PLAYERS
        loadPlayers();

        return view;
    }

    // INTERFACES
    public interface OnPlayerClickListener {
        void onPlayerClick(Player item);
    }
}
