/*
 * Feeds a RecyclerView with standings: section headings and one row per ranked competitor. Each
 * RankedItem gives its own view type. onCreateViewHolder inflates the section or row layout for
 * it, and onBindViewHolder casts the holder and the item to the matching subclasses and fills the
 * texts. The row layout may leave out the win, draw, loss, for and against columns; the row holder
 * then leaves those views null and the bind skips them. Clicks on any row pass the bound item to
 * the listener, and updateRows replaces the list contents and redraws.
 */
package app.tournament.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.data.model.RankedItem;

import app.tournament.StandingsFragment;

import tv.pdc.app.R;

public class StandingsAdapter extends RecyclerView.Adapter<StandingsAdapter.StandingsItemViewHolder> {

    private final StandingsFragment.StandingsListener listener;
    /**
     * Kept by reference, so updateRows clears and refills this same list and data must be a
     * different list object.
     */
    private final List<RankedItem> rows;
    private Context context;
    /**
     * Rank text colours: rankColor for the "E" label, white when the shown rank equals the numeric
     * rank, and green otherwise.
     */
    private int rankColor;
    private int greenColor;
    private int whiteColor;

    public StandingsAdapter(Context ctx, List<RankedItem> rows, StandingsFragment.StandingsListener listener) {
        this.rows = rows;
        this.listener = listener;
        this.context = ctx;

        this.rankColor = ContextCompat.getColor(ctx, R.color.pdcRed);
        this.greenColor = ContextCompat.getColor(this.context, R.color.pdc_green);
        this.whiteColor = ContextCompat.getColor(this.context, R.color.white);
    }

    @Override
    public StandingsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a section heading, 1 a standing row, and any other type an empty row that the
        // bind hides.
        switch (viewType) {
            case 0:
                return new StandingsSectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_standings_section_item,
                        parent, false));
            case 1:
                return new StandingsRowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_standings_item,
                        parent, false));
            default:
                return new StandingsItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty_item,
                        parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).toViewType();
    }

    @Override
    public void onBindViewHolder(final StandingsItemViewHolder holder, int position) {
        final RankedItem item = rows.get(position);
        // Stored so the click handler reads the item bound last, not one captured by an earlier
        // bind.
        holder.item = item;

        switch (holder.getItemViewType()) {
            case 0:
                StandingsSectionViewHolder sectionViewHolder = (StandingsSectionViewHolder) holder;
                RankedItem.PlainRow d0 = (RankedItem.PlainRow) item;
                sectionViewHolder.getSectionNameView().setText(d0.getSummary());
                break;

            case 1:
                StandingsRowViewHolder standingsViewHolder = (StandingsRowViewHolder) holder;
                RankedItem.StandingRow d1 = (RankedItem.StandingRow) item;

                // The colour is chosen by comparing the display label: "E" takes rankColor; with
                // getRank() 4, the label "4" takes white and any other label, such as "T4", takes
                // green.
                if (d1.getStanding().getRank_toDisplay().equals("E")) {
                    standingsViewHolder.getRankView().setTextColor(rankColor);
                }
                else if (d1.getStanding().getRank_toDisplay().equals(String.valueOf(d1.getStanding().getRank()))) {
                    standingsViewHolder.getRankView().setTextColor(whiteColor);
                }
                else {
                    standingsViewHolder.getRankView().setTextColor(greenColor);
                }
                standingsViewHolder.getRankView().setText(d1.getStanding().getRank_toDisplay());
                standingsViewHolder.getPlayerNameView().setText(d1.getStanding().getCompetitor().getCompetitor_name());
                standingsViewHolder.getSurnameView().setText(d1.getStanding().getCompetitor().getCompetitor_surname());
                // Joining with an empty string makes setText receive characters; a bare int would
                // be read by TextView as a string resource id.
                standingsViewHolder.getPlayedView().setText("" + d1.getStanding().getPlayed());
                standingsViewHolder.getScoreDiffView().setText("" + d1.getStanding().getScoreDiff());
                standingsViewHolder.getPointsView().setText("" + d1.getStanding().getPoints());
                // These columns exist only in some row layouts, and the holder leaves the field
                // null when the id is absent.
                if (standingsViewHolder.getGoalsAgainstView() != null) {
                    standingsViewHolder.getGoalsAgainstView().setText("" + d1.getStanding().getScoreAgainst());
                }
                if (standingsViewHolder.getGoalsForView() != null) {
                    standingsViewHolder.getGoalsForView().setText("" + d1.getStanding().getScoreFor());
                }
                if (standingsViewHolder.getLossesView() != null) {
                    standingsViewHolder.getLossesView().setText("" + d1.getStanding().getLoss());
                }
                if (standingsViewHolder.getDrawsView() != null) {
                    standingsViewHolder.getDrawsView().setText("" + d1.getStanding().getDraw());
                }
                if (standingsViewHolder.getWinsView() != null) {
                    standingsViewHolder.getWinsView().setText("" + d1.getStanding().getWin());
                }
                break;

            default:
                // Only empty holders reach this case, and holders are reused per view type, so the
                // hidden state stays within unknown-type rows.
                holder.root.setVisibility(View.INVISIBLE);
                break;
        }

        // Set on every bind; the listener may be null and is checked when the row is clicked.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStandingSelected(holder.item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Clears before copying, so passing the held list itself would leave it empty;
     * notifyDataSetChanged then rebinds every row.
     */
    public void updateRows(List<RankedItem> data) {
        this.rows.clear();
        this.rows.addAll(data);

        notifyDataSetChanged();
    }

    /**
     * Custom RecyclerView view holder that holds each item in the list
     */
    public class StandingsItemViewHolder extends RecyclerView.ViewHolder {
        public RankedItem item;
        public final View root;

        public StandingsItemViewHolder(View itemView) {
            super(itemView);
            root = itemView;
        }
    }

    /**
     * Standings section view holder
     */
    public class StandingsSectionViewHolder extends StandingsItemViewHolder {

        private final TextView sectionNameView;

        public StandingsSectionViewHolder(View itemView) {
            super(itemView);
            this.sectionNameView = (TextView) itemView.findViewById(R.id.section_name);
        }

        public TextView getSectionNameView() {
            return sectionNameView;
        }
    }

    /**
     * Holder for standing rows; the optional columns are looked up only when they are present in
     * the inflated layout.
     */
    public class StandingsRowViewHolder extends StandingsItemViewHolder {

        private TextView rankView;
        private TextView playerNameView;
        private TextView surnameView;
        private TextView playedView;
        private TextView scoreDiffView;
        private TextView pointsView;
        private TextView winsView;
        private TextView drawsView;
        private TextView lossesView;
        private TextView goalsForView;
        private TextView goalsAgainstView;

        public StandingsRowViewHolder(View itemView) {
            super(itemView);
            this.rankView = (TextView) itemView.findViewById(R.id.rank);
            this.playerNameView = (TextView) itemView.findViewById(R.id.player_name);
            this.surnameView = (TextView) itemView.findViewById(R.id.player_surname);
            this.playedView = (TextView) itemView.findViewById(R.id.score_p);
            this.scoreDiffView = (TextView) itemView.findViewById(R.id.score_diff);
            this.pointsView = (TextView) itemView.findViewById(R.id.score_pts);
            // A missing id leaves the field null, which the getter returns as it is and the bind
            // checks before use.
            if (itemView.findViewById(R.id.score_w) != null) {
                this.winsView = (TextView) itemView.findViewById(R.id.score_w);
            }
            if (itemView.findViewById(R.id.score_d) != null) {
                this.drawsView = (TextView) itemView.findViewById(R.id.score_d);
            }
            if (itemView.findViewById(R.id.score_l) != null) {
                this.lossesView = (TextView) itemView.findViewById(R.id.score_l);
            }
            if (itemView.findViewById(R.id.score_f) != null) {
                this.goalsForView = (TextView) itemView.findViewById(R.id.score_f);
            }
            if (itemView.findViewById(R.id.score_a) != null) {
                this.goalsAgainstView = (TextView) itemView.findViewById(R.id.score_a);
            }
        }

        public TextView getPlayerNameView() {
            return playerNameView;
        }

        public TextView getSurnameView() {
            return surnameView;
        }

        public TextView getRankView() {
            return rankView;
        }

        public TextView getGoalsAgainstView() {
            return goalsAgainstView;
        }

        public TextView getDrawsView() {
            return drawsView;
        }

        public TextView getScoreDiffView() {
            return scoreDiffView;
        }

        public TextView getGoalsForView() {
            return goalsForView;
        }

        public TextView getLossesView() {
            return lossesView;
        }

        public TextView getPlayedView() {
            return playedView;
        }

        public TextView getPointsView() {
            return pointsView;
        }

        public TextView getWinsView() {
            return winsView;
        }
    }
}
