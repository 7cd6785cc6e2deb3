/*
 * Caches the scoreboard row's widgets by looking each one up once in the constructor, so binding a
 * row does not search the view tree again. The home and away fields are paired, one of each per
 * team.
 */
package app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.pdc.app.R;

public class ScoreboardViewHolder extends BaseViewHolder {

    /**
     * Refers to the same view as rootView.
     */
    public final View containerView;

    public TextView centerLabel;

    public TextView homeTotalScore;
    public TextView awayTotalScore;

    public TextView homeScores;
    public TextView awayScores;

    public TextView homeMainScore;
    public TextView awayMainScore;

    public ImageView homeIcon;
    public ImageView awayIcon;


    public ScoreboardViewHolder(View view) {
        super(view);
        containerView = view;

        // findViewById returns null when the layout has no such id. A wrong widget type throws
        // ClassCastException here, at construction.
        centerLabel = (TextView) view.findViewById(R.id.tv_center);
        homeTotalScore = (TextView) view.findViewById(R.id.home_tv_total_score);
        awayTotalScore = (TextView) view.findViewById(R.id.away_tv_total_score);
        homeScores = (TextView) view.findViewById(R.id.home_tv_scores);
        awayScores = (TextView) view.findViewById(R.id.away_tv_scores);
        homeMainScore = (TextView) view.findViewById(R.id.home_main_score);
        awayMainScore = (TextView) view.findViewById(R.id.away_main_score);
        homeIcon = (ImageView) view.findViewById(R.id.home_icon);
        awayIcon = (ImageView) view.findViewById(R.id.away_icon);

    }
}
