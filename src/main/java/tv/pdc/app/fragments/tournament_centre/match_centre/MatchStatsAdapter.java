/*
 * Shows match statistics as rows with a title and a home and an away value, colouring the
 * highlighted side from each entry's type. The stats list passed in is shared with the caller and
 * refilled in place by setStats. Taps on a row go to the fragment's OnStatClickListener with the
 * stat bound to that holder.
 */
package tv.pdc.app.fragments.tournament_centre.match_centre;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Stat;

import java.util.List;

import tv.pdc.app.R;

public class MatchStatsAdapter extends RecyclerView.Adapter<MatchStatsAdapter.StatViewHolder> {

    private final List<Stat> stats;
    private final MatchStatsFragment.OnStatClickListener listener;
    private Context context;
    private int whiteColor;
    private int greyColor;

    public MatchStatsAdapter(Context context, List<Stat> stats, MatchStatsFragment.OnStatClickListener listener) {
        this.stats = stats;
        this.listener = listener;
        this.context = context;
        // Both colors are resolved once here rather than on every bind.
        whiteColor = ContextCompat.getColor(context, R.color.white);
        greyColor = ContextCompat.getColor(context, R.color.pdc_light_grey);
    }

    @NonNull
    @Override
    public StatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_mc_stats_item, parent, false);
        return new StatViewHolder(view);
    }

    // Allows the class to set the RecyclerView's stats data from an outside class
    public void setStats(List<Stat> stats) {
        this.stats.clear();
        this.stats.addAll(stats);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StatViewHolder holder, int position) {
        holder.stat = stats.get(position);
        // Items that are not Stat.Entry make this cast throw a ClassCastException.
        Stat.Entry entry = (Stat.Entry) holder.stat;

        holder.homeValue.setText(entry.getHomeValue());
        holder.awayValue.setText(entry.getAwayValue());
        holder.title.setText(entry.getTitle());

        // "home" whitens the home value and greys the away value, "away" does the reverse, and
        // "pair" whitens both; each of these branches sets both colors, so a recycled row loses
        // its earlier highlight.
        switch (entry.getType()) {
            case "home":
                holder.homeValue.setTextColor(whiteColor);
                holder.awayValue.setTextColor(greyColor);
                break;
            case "away":
                holder.homeValue.setTextColor(greyColor);
                holder.awayValue.setTextColor(whiteColor);
                break;
            case "pair":
                holder.homeValue.setTextColor(whiteColor);
                holder.awayValue.setTextColor(whiteColor);
                break;
        }

        // The handler reads holder.stat at tap time, so it reports whatever stat the holder is
        // bound to then; a null listener ignores taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStatClick(holder.stat);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return stats.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return stats.size();
    }

    public class StatViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public Stat stat;
        public TextView homeValue;
        public TextView awayValue;
        public TextView title;

        public StatViewHolder(View view) {
            super(view);
            itemView = view;
            homeValue = view.findViewById(R.id.home_value);
            awayValue = view.findViewById(R.id.away_value);
            title = view.findViewById(R.id.title);
        }
    }
}
