/*
 * Builds one carousel page from string arguments and forwards taps on it to a player list
 * listener. newInstance packs the values into the fragment's argument bundle, which the system
 * keeps across recreation, while the listener is only held in a field; onCreateView therefore
 * falls back to the parent fragment or the activity when that field is empty.
 */
package app.analytics2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.news.PlayersFragment;
import app.support.ImageLoadHelper;

import tv.pdc.app.R;

/**
 * One page of the players ranking carousel: a player's picture, name, rank and nickname. A tap on
 * the page selects that player.
 */
public class PlayerRankingFragment extends Fragment {

    private PlayersFragment.OnPlayerListInteractionListener listener;

    /**
     * All values travel as strings, the rank included, and any of them may be null.
     */
    public static PlayerRankingFragment newInstance(String id, String name, String rank, String subtitle, String image,
                                                    PlayersFragment.OnPlayerListInteractionListener listener) {
        PlayerRankingFragment fragment = new PlayerRankingFragment();
        Bundle args = new Bundle();
        args.putString("player_id", id);
        args.putString("name", name);
        args.putString("rank", rank);
        args.putString("subtitle", subtitle);
        args.putString("image", image);
        fragment.setArguments(args);
        // Not part of the bundle, so a fragment the system recreates starts with a null listener.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_pl_ranking_page, container, false);
        // Throws if the fragment was created without arguments, so it must come from newInstance.
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.tv_title)).setText(args.getString("name"));
        ((TextView) view.findViewById(R.id.ranking)).setText(args.getString("rank"));
        ((TextView) view.findViewById(R.id.tv_nickname)).setText(args.getString("subtitle"));
        String image = args.getString("image");
        // With a null or empty image the layout's own image view content stays in place.
        if (image != null && !image.isEmpty()) {
            ImageLoadHelper.loadImageScaled((ImageView) view.findViewById(R.id.iw_image), image, R.drawable.ic_player_fallbacksmall, null);
        }
        if (listener == null) {
            // The parent fragment is tried first, then the host activity; if neither implements
            // the listener, taps are ignored.
            if (getParentFragment() instanceof PlayersFragment.OnPlayerListInteractionListener) {
                listener = (PlayersFragment.OnPlayerListInteractionListener) getParentFragment();
            } else if (getActivity() instanceof PlayersFragment.OnPlayerListInteractionListener) {
                listener = (PlayersFragment.OnPlayerListInteractionListener) getActivity();
            }
        }
        String playerId = args.getString("player_id");
        view.setOnClickListener(v -> {
            // A null or empty player id makes the page inert.
            if (listener != null && playerId != null && !playerId.isEmpty()) {
                listener.onPlayerSelected(playerId);
            }
        });
        return view;
    }
}
