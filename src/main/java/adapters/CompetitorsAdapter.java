/*
 * Shows one row per StandingEntry.Row in a RecyclerView list of competitors, filling each row's
 * name and surname from the row's Competitor and a round picture slot. The adapter keeps the list
 * it was built with and refills that same list object in setItems, so binding always reads from
 * one list. A tap looks up the player's feed entry off the main thread and hands its player id to
 * the listener back on the main thread.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.content.PlayerListRepository;
import app.support.ImageLoadHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.tournament.CompetitorsFragment;
import model.StandingEntry;
import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.obraria.Competitor;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;
import tv.pdc.pdclib.widget.CircleImageView;

/**
 * The tournament centre's competitors: one row per competitor with picture, first name and
 * surname. A tap reports the competitor's player id to the listener.
 */
public class CompetitorsAdapter extends RecyclerView.Adapter<CompetitorsAdapter.CompetitorHolder> {

    private final Context context;
    /**
     * The caller's list object itself; setItems clears and refills it in place, so the caller sees
     * the same contents.
     */
    private final List<StandingEntry> items;
    private final CompetitorsFragment.OnCompetitorSelectedListener listener;

    public CompetitorsAdapter(Context context, List<StandingEntry> items, CompetitorsFragment.OnCompetitorSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Refills the list given to the constructor.
     */
    public void setItems(List<StandingEntry> entries) {
        items.clear();
        items.addAll(entries);
        // A full refresh: every visible row is rebound, with no item animations.
        notifyDataSetChanged();
    }

    @Override
    public CompetitorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_competitors_item, parent, false);
        return new CompetitorHolder(view);
    }

    @Override
    public void onBindViewHolder(CompetitorHolder holder, int position) {
        // Every item must be a StandingEntry.Row; any other StandingEntry subtype fails here with
        // a ClassCastException.
        Competitor competitor = ((StandingEntry.Row) items.get(position)).getCompetitor();
        holder.nameView.setText(competitor.getCompetitor_name());
        holder.surnameView.setText(competitor.getCompetitor_surname());
        ImageLoadHelper.loadCircleImage(context, holder.pictureView, null, R.drawable.ic_player_fallbacksmall, 100, 100);
        // Set on each bind because holders are reused; the lambda captures this position's
        // competitor and replaces the listener of the row the holder showed before.
        holder.itemView.setOnClickListener(v -> {
            // A tap with no listener or no competitor id does nothing.
            if (listener != null && competitor.getId() != null) {
                // As in the other lists, the competitor id is converted and resolved to the
                // player's feed id; a player that doesn't resolve opens nothing.
                PlayerListRepository.getInstance(context)
                        .getPlayerFeedSingle(PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(competitor.getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(feed -> listener.onCompetitorSelected(feed.getPlayerId()), error -> { });
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks its three views up once per inflated row, so binding does no findViewById calls.
     */
    static class CompetitorHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView surnameView;
        final CircleImageView pictureView;

        CompetitorHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.player_name);
            surnameView = view.findViewById(R.id.player_surname);
            pictureView = view.findViewById(R.id.competitor_profile_picture);
        }
    }
}
