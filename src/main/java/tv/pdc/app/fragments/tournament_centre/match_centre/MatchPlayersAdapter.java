/*
 * Shows a list of match players as rows with photo, full name, nickname and ranking, and reports
 * taps through the fragment's click listener. The list passed to the constructor is kept and
 * refilled in place by setPlayers, so the fragment that owns it sees the same contents.
 * onBindViewHolder reads each row's player from that list by position and stores it on the holder,
 * where the click handler picks it up.
 */
package tv.pdc.app.fragments.tournament_centre.match_centre;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.content.PlayerListRepository;
import app.data.model.Player;
import app.support.ImageLoadHelper;

import java.util.List;

import tv.pdc.app.R;

public class MatchPlayersAdapter extends RecyclerView.Adapter<MatchPlayersAdapter.PlayerViewHolder> {

    /**
     * Shared with the caller; setPlayers clears and refills this same object rather than replacing
     * it.
     */
    private final List<Player> players;
    private final MatchPlayersFragment.OnPlayerClickListener listener;
    private Context context;
    private PlayerListRepository repository;

    public MatchPlayersAdapter(Context context, List<Player> players, MatchPlayersFragment.OnPlayerClickListener listener) {
        this.players = players;
        this.listener = listener;
        this.context = context;
        repository = PlayerListRepository.getInstance(context);
    }

    /**
     * A null or empty URL sets the small fallback drawable directly; otherwise the helper gets the
     * same drawable as fallback, a 300 by 300 size and a CenterCrop mode.
     */
    private void loadImage(String imageUrl, ImageView imageView){
        if (imageUrl!=null && !imageUrl.isEmpty()) {
            ImageLoadHelper.loadImageResized(imageView, imageUrl, R.drawable.ic_player_fallbacksmall, 300, 300, "CenterCrop");
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_player_fallbacksmall));
        }
    }

    // Allows the class to set the RecyclerView's players data from an outside class
    public void setPlayers(List<Player> players) {
        this.players.clear();
        this.players.addAll(players);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_mc_players_player_item, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {
        // The player is stored on the holder so the click handler below reads it at tap time, and
        // a recycled holder rebound to another position reports its new player.
        holder.player = players.get(position);
        // Every item must be a Player.MatchPlayer, or this cast throws.
        Player.MatchPlayer entry = (Player.MatchPlayer) holder.player;
        String ranked = entry.getRanked();

        // An empty nickname or ranking hides its view; the VISIBLE branch is needed too, because a
        // recycled row may have been hidden by an earlier bind.
        if (entry.getNickname().isEmpty()) {
            holder.nickname.setVisibility(View.GONE);
        } else {
            holder.nickname.setText(entry.getNickname());
            holder.nickname.setVisibility(View.VISIBLE);
        }

        if (ranked.isEmpty()) {
            holder.ranked.setVisibility(View.GONE);
        } else {
            holder.ranked.setText(ranked);
            holder.ranked.setVisibility(View.VISIBLE);
        }
        holder.fullName.setText(entry.getFullName());
        loadImage(entry.getImageUrl(), holder.image);

        // A new listener replaces the previous one on each bind; a null listener makes taps do
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlayerClick(holder.player);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    /**
     * Looks up the row's four views once at creation so every bind reuses them.
     */
    public class PlayerViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final ImageView image;
        public final TextView fullName;
        public final TextView nickname;
        public final TextView ranked;
        public Player player;

        public PlayerViewHolder(View view) {
            super(view);
            itemView = view;
            image = view.findViewById(R.id.iv_image);
            fullName = view.findViewById(R.id.tv_full_name);
            nickname = view.findViewById(R.id.tv_nickname);
            ranked = view.findViewById(R.id.tv_ranked);
        }
    }
}
