/*
 * Holds a summary row's two scores, two team pictures, title and score-summary container, looked
 * up once from the inflated layout.
 */
package app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.pdc.app.R;
import tv.pdc.pdclib.widget.CircleImageView;

public class SummaryViewHolder extends BaseViewHolder {

    /**
     * Final, so these are bound once in the constructor and cannot be repointed when the holder is
     * recycled.
     */
    public final TextView homeScore, awayScore, title;
    public final CircleImageView homePicture, awayPicture;
    public final LinearLayout scoreSummary;

    public SummaryViewHolder(View view) {
        super(view);

        homeScore = (TextView) view.findViewById(R.id.home_score);
        awayScore = (TextView) view.findViewById(R.id.away_score);

        // The layout must declare these ids as CircleImageView or the cast fails when the holder
        // is created.
        homePicture = (CircleImageView) view.findViewById(R.id.home_picture);
        awayPicture = (CircleImageView) view.findViewById(R.id.away_picture);
        title = (TextView) view.findViewById(R.id.title);

        scoreSummary = (LinearLayout) view.findViewById(R.id.score_summary);
    }
}
