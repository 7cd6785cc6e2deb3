/*
 * Lists Pro Tour Order of Merit rows, each showing a player's name, ranking and formatted prize
 * money. setItems swaps the contents of the list given to the constructor in place and redraws, so
 * the caller's list object changes too.
 */
package ui.hub;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.pdczedcloud.ProtourOrderOfMeritFeed;
import tv.pdc.pdclib.widget.CircleImageView;

/**
 * A class to show the Pro Tour Order of Merit rankings
 */
public class OrderOfMeritAdapter extends RecyclerView.Adapter<OrderOfMeritAdapter.OrderOfMeritViewHolder>{

    private final List<ProtourOrderOfMeritFeed> items;


    private final Context context;

    public OrderOfMeritAdapter(Context context, List<ProtourOrderOfMeritFeed> items) {
        this.items = items;
        this.context = context;
    }


    /**
     * Holds the views of one ranking row.
     */
    public class OrderOfMeritViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public ProtourOrderOfMeritFeed feed;

        public TextView playerNameView;
        public TextView prizeMoneyView;
        public TextView rankingView;
        public CircleImageView profileImage;

        public OrderOfMeritViewHolder(View view) {

            super(view);
            itemView = view;
            playerNameView = (TextView) view.findViewById(R.id.player_full_name);
            prizeMoneyView = (TextView) view.findViewById(R.id.prize_money);
            rankingView = (TextView) view.findViewById(R.id.ranking);
            profileImage = (CircleImageView) view.findViewById(R.id.competitor_profile_picture);
        }
    }

    @Override
    public void onBindViewHolder(OrderOfMeritViewHolder holder, int position) {

        // The holder remembers which feed it shows.
        final ProtourOrderOfMeritFeed item = items.get(position);
        holder.feed = item;
        holder.playerNameView.setText(item.getPlayerName());
        // Concatenating with an empty string turns the ranking into text before setText.
        holder.rankingView.setText(""+ item.getRanking());
        holder.prizeMoneyView.setText(item.getPrizeMoneyAsFormattedString());
    }

    @Override
    public OrderOfMeritViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_hub_pretour_orderofmerit_item, parent, false);
        return new OrderOfMeritViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ProtourOrderOfMeritFeed> items) {
        // The same list object is cleared and refilled, so getItemCount sees the new size right
        // away.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
