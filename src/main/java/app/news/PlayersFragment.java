/*
 * Shows a ranking list from PlayerListRepository in a PlayersAdapter and shows a no-data view when
 * the list is empty. onCreateView wires the list, adapter and no-data view, and every onResume
 * calls loadPlayers. loadPlayers fetches entries on an io thread and applies them on the main
 * thread. The host must implement OnPlayerListInteractionListener; it is stored in onAttach,
 * passed into the adapter and cleared in onDetach.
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

import app.adapter.PlayersAdapter;
import app.analytics.Analytics;
import app.content.PlayerListRepository;
import app.data.model.RankingEntry;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import tv.pdc.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A fragment representing a list of Items.
 */
public class PlayersFragment extends Fragment {

    /**
     * Host callback set in onAttach; it is handed to the adapter, which reports a selected player
     * by uuid.
     */
    private OnPlayerListInteractionListener listener;
    private RecyclerView recyclerView;
    private PlayersAdapter adapter;
    private List<RankingEntry> players;
    private PlayerListRepository playerService;
    private Context context;
    private Handler handler;
    private View noDataView;
    //------------------------------------------------------------------------------------------------------
    // getters to provide access to private members of outer class
    //------------------------------------------------------------------------------------------------------

    static View getNoDataView(PlayersFragment playersFragment) {return playersFragment.noDataView;}
    static PlayersAdapter getAdapter(PlayersFragment playersFragment) {
        return playersFragment.adapter;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public PlayersFragment() {
    }

    @SuppressWarnings("unused")
    public static PlayersFragment newInstance() {
        PlayersFragment fragment = new PlayersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPlayers();
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.logTabViewedFlagged("PlayersTab",null, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.logTabViewed("PlayersTab",null);
    }

    /**
     * Subscribes to the repository's player observable, fetching on the io scheduler and
     * delivering on the main thread. It requires playerService, adapter and noDataView from
     * onCreateView.
     */
    public void loadPlayers(){
        playerService.getPlayersObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RankingEntry>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<RankingEntry> entries) {
                        // A non-empty list hides the no-data view and updates the adapter. An
                        // empty list shows the no-data view but leaves the previous rows in the
                        // adapter.
                        if (entries.size() > 0){
                            getNoDataView(PlayersFragment.this).setVisibility(View.GONE);
                            getAdapter(PlayersFragment.this).updateItems(entries);
                        }else{
                            getNoDataView(PlayersFragment.this).setVisibility(View.VISIBLE);
                        }
                    }

                    // Errors are ignored, so the list and no-data view keep whatever state they
                    // had before the fetch.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching to a context without this interface throws a RuntimeException, which stops the
        // fragment from being attached.
        if (context instanceof OnPlayerListInteractionListener) {
            listener = (OnPlayerListInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListPlayerFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playerlist_list, container, false);
        // The repository instance is taken from the fragment's context when the view is created.
        playerService = PlayerListRepository.getInstance(getContext());
        // The list, adapter and no-data view are wired on every view creation;
        // loadPlayers depends on adapter and noDataView being assigned.
        {
            context = view.getContext();
            handler = new Handler();
            noDataView = view.findViewById(R.id.no_data_container);
            players = new ArrayList<>(0);
            // Named childFragmentManager but taken from the activity's support fragment manager;
            // requireNonNull throws if no activity is attached.
            FragmentManager childFragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
            recyclerView = view.findViewById(R.id.recyclerview);
            // Set the adapter
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setNestedScrollingEnabled(false);
            // The adapter starts with the empty players list and gets rows through updateItems.
            adapter = new PlayersAdapter(context,childFragmentManager,players, listener);
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

    /**
     * Implemented by the host to learn which player was chosen, identified by its uuid string.
     */
    public interface OnPlayerListInteractionListener {
        void onPlayerSelected(String uuid);
    }
}
