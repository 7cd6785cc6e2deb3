/*
 * Shows a match's scores as a list of mixed rows: player headers, set and leg scores, betting odds
 * cards, betting banners and a no-data row. getItemViewType returns each item's type number, and
 * onCreateViewHolder inflates a layout and holder for that number. onBindViewHolder stores the
 * item on the holder, then casts both to the bind method for that number. The item list, colours,
 * score helpers and picture loading are inherited helpers. Tapping a leg row opens a leg-detail
 * screen with the season and match ids given at construction, and tapping an odds card or banner
 * hands the item to the listener.
 */
package app.garremex.scores;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.data.model.BettingOdds;
import app.data.model.PlayerSummary;
import app.support.ColorUtils;
import app.support.ImageLoadHelper;
import app.support.JsonPathEvaluator;
import app.viewholders.BaseViewHolder;
import app.viewholders.SummaryViewHolder;

import tv.pdc.app.R;
import tv.pdc.app.fragments.tournament_centre.match_centre.LegDetailActivity;
import tv.pdc.app.fragments.tournament_centre.match_centre.MC_ScoresFragment;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;
import tv.pdc.pdclib.database.entities.obraria.SportEvent;
import tv.pdc.pdclib.widget.CircleImageView;
import tv.pdc.pdclib.widget.DynamicWatch;

public class MatchScoresAdapter extends BaseScoresAdapter {

    /**
     * Receives the content item when a betting odds card or banner row is tapped.
     */
    private final MC_ScoresFragment.ScoreBettingListener listener;

    /**
     * Colours are resolved from resources once here, so binding a row does no resource lookups for
     * them.
     */
    private final int greenColor;
    private final int blackColor;
    private final int darkGreyColor;
    private final int whiteColor;
    private final Context context;
    /**
     * Screen width from the caller, used as the target width when sizing banner images.
     */
    private final int width;
    /**
     * seasonId and matchId are sent unchanged to the leg-detail screen with every leg tap.
     */
    private final String seasonId;
    private final String matchId;
    /**
     * Shared instance from getInstance, used to turn an item's start time into watch time and
     * status text.
     */
    private final JsonPathEvaluator evaluator;

    public MatchScoresAdapter(Context context, int screenWidth, MC_ScoresFragment.ScoreBettingListener listener, String seasonId, String matchId) {
        super(context);
        this.listener = listener;
        this.context = context;
        greenColor = ContextCompat.getColor(context, R.color.pdc_green);
        blackColor = ContextCompat.getColor(context, R.color.black);
        darkGreyColor = ContextCompat.getColor(context, R.color.pdc_dark_grey);
        whiteColor = ContextCompat.getColor(context, R.color.white);
        this.width = screenWidth;
        this.seasonId = seasonId;
        this.matchId = matchId;
        evaluator = JsonPathEvaluator.getInstance();
    }

    /**
     * Holds a Picasso Target as a field, so the load callback lives as long as the holder and can
     * resize the row once the bitmap arrives.
     */
    public class BannerViewHolder extends BaseViewHolder {

        public ImageView image;
        public Target target;
        public final View rootView2;

        public BannerViewHolder(View itemView) {
            super(itemView);
            rootView2 = itemView;

            image = itemView.findViewById(R.id.image);
            target = new Target() {
                // Scales the banner to the adapter width, keeping the image's aspect ratio
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                    // The height is scaled to keep the aspect ratio at the given width. For
                    // example, a 1200x400 bitmap gives a ratio of 0.333, and with width 1080 the
                    // image becomes 1080x360.
                    float imageHeight = (float) bitmap.getHeight();
                    float imageWidth = (float)bitmap.getWidth();
                    float imageRatio = imageHeight / imageWidth;
                    float imageHeightResized = width * imageRatio;

                    // Both views' layout params are cast to MarginLayoutParams, so the banner
                    // layout and its parent must supply that type or the cast throws a
                    // ClassCastException.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
                    ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) rootView2.getLayoutParams();
                    layoutParams.height = (int)imageHeightResized;
                    layoutParams.width = width;
                    // The row root is also set to the full width so the card matches the image and
                    // isn't narrower.
                    layoutParams2.width = width;

                    // The new params must be set back on the views for the height and width
                    // changes to take effect before the bitmap is shown.
                    rootView2.setLayoutParams(layoutParams2);
                    image.setLayoutParams(layoutParams);
                    image.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // Shows the error drawable Picasso passes in. The layout size from any earlier
                    // successful load is kept.
                    image.setImageDrawable(errorDrawable);
                }

                // Does nothing here, so whatever the ImageView showed before stays until the load
                // finishes or fails.
                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };

        }
    }

    /**
     * Views for one betting odds card. bindBettingOdds colours the card, texts and arrow from the
     * item's primary and secondary colour strings.
     */
    public class BettingOddsViewHolder extends BaseViewHolder {

        public ImageView logo;
        public TextView title;
        public TextView oddPre;
        public TextView oddSuf;
        public CardView card;
        public TextView seeMoreLabel;
        public ImageView arrow;

        public final View rootView3;

        public BettingOddsViewHolder(View itemView) {
            super(itemView);
            rootView3 = itemView;

            logo = itemView.findViewById(R.id.logo);
            title = itemView.findViewById(R.id.title);
            oddPre = itemView.findViewById(R.id.odd_pre);
            oddSuf = itemView.findViewById(R.id.odd_suf);
            card = itemView.findViewById(R.id.card);
            seeMoreLabel = itemView.findViewById(R.id.label_see_more);
            arrow = itemView.findViewById(R.id.arrow);
        }
    }

    /**
     * Adds only the winner name to the basic header. Because the base constructor runs first, the
     * full-header layout must also contain every basic-header id, including the watch, or the
     * watch tint call throws on a null view.
     */
    public class HeaderFullViewHolder extends HeaderBasicViewHolder {

        TextView winnerName;

        private final View rootView5;

        public HeaderFullViewHolder(View itemView) {
            super(itemView);
            rootView5 = itemView;

            winnerName = itemView.findViewById(R.id.winner_name);
        }
    }

    /**
     * Looks up every header view once at creation. bindHeaderBasic and bindHeaderFull then read
     * from these fields.
     */
    public class HeaderBasicViewHolder extends BaseViewHolder {

        ImageView homePlayerPicture;
        ImageView awayPlayerPicture;
        TextView homePlayerName;
        TextView homePlayerSurname;
        TextView awayPlayerName;
        TextView awayPlayerSurname;
        TextView homeScore;
        TextView awayScore;
        TextView homeTotalScore;
        TextView awayTotalScore;
        TextView status;
        DynamicWatch watch;
        ImageView icon;
        TextView matchDate;

        TextView period;
        CircleImageView homePlayerCircle;
        CircleImageView awayPlayerCircle;
        TextView homeScoreTmp;
        TextView awayScoreTmp;
        TextView awaySecondScore;
        TextView homeSecondScore;
        TextView title;

        private final View rootView4;

        public HeaderBasicViewHolder(View itemView) {
            super(itemView);
            rootView4 = itemView;

            homePlayerPicture = itemView.findViewById(R.id.home_player_picture);
            awayPlayerPicture = itemView.findViewById(R.id.away_player_picture);
            homePlayerName = itemView.findViewById(R.id.home_player_name);
            homePlayerSurname = itemView.findViewById(R.id.home_player_surname);

            awayPlayerName = itemView.findViewById(R.id.away_player_name);
            awayPlayerSurname = itemView.findViewById(R.id.away_player_surname);


            homeScore = itemView.findViewById(R.id.home_score);
            awayScore = itemView.findViewById(R.id.away_score);
            homeTotalScore = itemView.findViewById(R.id.home_tv_total_score);
            awayTotalScore = itemView.findViewById(R.id.away_tv_total_score);

            status = itemView.findViewById(R.id.status);
            watch = itemView.findViewById(R.id.dw_watch);
            // The watch is tinted once when the holder is created, not on each bind.
            watch.setTintColor(getBlueColor());

            icon = itemView.findViewById(R.id.icon);
            matchDate = itemView.findViewById(R.id.match_date);
            period = itemView.findViewById(R.id.period);

            title = itemView.findViewById(R.id.title);

            // These look up the same ids as homePlayerPicture and awayPlayerPicture, so both pairs
            // of fields refer to the same views. The bind methods load pictures through the circle
            // fields.
            homePlayerCircle = itemView.findViewById(R.id.home_player_picture);
            awayPlayerCircle = itemView.findViewById(R.id.away_player_picture);

            homeScoreTmp = itemView.findViewById(R.id.home_score_tmp);
            awayScoreTmp = itemView.findViewById(R.id.away_score_tmp);

            awaySecondScore = itemView.findViewById(R.id.away_tv_second_score);
            homeSecondScore = itemView.findViewById(R.id.home_tv_second_score);
        }
    }

    /**
     * The tapped view is not used. Only the leg and set numbers of the item are forwarded.
     */
    private void onLegClicked(PlayerSummary.LegScoreItem item, View view) {
        openLegDetail(item.getLegNumber(), item.getSetNumber());
    }


    /**
     * The extra keys must match what LegDetailActivity reads. The activity is started from the
     * context passed to the constructor.
     */
    private void openLegDetail(int legNumber, int setNumber) {
        Intent intent = new Intent(context, LegDetailActivity.class);
        intent.putExtra("legNumber", legNumber);
        intent.putExtra("setNumber", setNumber);
        intent.putExtra("seasonId", seasonId);
        intent.putExtra("matchId", matchId);
        context.startActivity(intent);
    }

    /**
     * Fills a header for a match. An empty status is treated as not started: the watch shows the
     * start time. Any other status shows the in-play dart icon in green.
     */
    private void bindHeaderBasic(HeaderBasicViewHolder holder) {

        PlayerSummary.PlayerStats item = ((PlayerSummary.PlayerStats) holder.item);
        holder.status.setText(item.getStatus());
        holder.awayScore.setText(item.getAwayScore());
        holder.homeScore.setText(item.getHomeScore());
        // trim() needs non-null name and surname strings from the item, or it throws a
        // NullPointerException.
        holder.homePlayerName.setText(item.getHomePlayerName().trim());
        holder.awayPlayerName.setText(item.getAwayPlayerName().trim());
        holder.homePlayerSurname.setText(item.getHomePlayerSurname().trim());
        holder.awayPlayerSurname.setText(item.getAwayPlayerSurname().trim());
        holder.homeTotalScore.setText(item.getHomeTotalScore());
        holder.awayTotalScore.setText(item.getAwayTotalScore());
        holder.matchDate.setText(item.getMatchDate());
        holder.title.setText(item.getTitle());
        holder.period.setText(item.getPeriod());
        holder.homeTotalScore.setText(item.getHomeTotalScore());
        holder.awayTotalScore.setText(item.getAwayTotalScore());

        // getStatus() must be non-null here. An empty string picks the not-started branch.
        if (item.getStatus().isEmpty()) {
            holder.icon.setVisibility(View.INVISIBLE);
            holder.watch.setVisibility(View.VISIBLE);
            holder.watch.setTime(evaluator.evaluate(item.getStartTime(), SportEvent.getStartTimeFormatter()));
            // The empty status set above is replaced by the evaluated start time, and the text is
            // coloured blue to match the watch tint.
            String displayedStartTime = evaluator.evaluateOrDefault(item.getStartTime(), SportEvent.getStartTimeFormatter(), "HH:mm");
            holder.status.setText(displayedStartTime);
            holder.status.setTextColor(getBlueColor());


        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.watch.setVisibility(View.INVISIBLE);
            holder.status.setTextColor(greenColor);
            // The icon is recoloured through an inherited helper, unlike bindHeaderFull, which
            // builds and tints the drawable inline.
            setIconWithTint(holder.icon, R.drawable.ic_inplaydart, greenColor);
        }

        holder.homeSecondScore.setText(item.getHomeSecondScore());
        holder.awaySecondScore.setText(item.getAwaySecondScore());

        // Picture loading needs picture-feed ids, so the item's player ids are converted first.
        String pictureHomeNew = PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(item.homePlayerId);
        String pictureAwayNew = PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(item.awayPlayerId);

        loadPlayerPicture(pictureAwayNew, holder.awayPlayerCircle);
        loadPlayerPicture(pictureHomeNew, holder.homePlayerCircle);
    }

    /**
     * Loads the banner image into the holder's Target. Any exception while reading the banner or
     * starting the load is printed and the row stays without an image.
     */
    private void bindBanner(BannerViewHolder holder) {
        PlayerSummary.ContentItem item = (PlayerSummary.ContentItem) holder.item;
        BettingOdds.BannerContent content = (BettingOdds.BannerContent) item.getContent();
        try {
            String banner = content.getInfo().getBanner();
            ImageLoadHelper.loadTarget(holder.target, R.drawable.ic_image_placeholder, banner);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The click listener is attached after the try block, so the row still responds to taps
        // when the image fails to load.
        holder.rootView2.setOnClickListener(v -> listener.onBettingSelected(item));
    }

    /**
     * Fills an odds card from the item's info: logo, title, odd prefix and suffix, plus primary
     * and secondary colour strings that style the card.
     */
    private void bindBettingOdds(BettingOddsViewHolder holder) {
        PlayerSummary.ContentItem item = (PlayerSummary.ContentItem) holder.item;
        BettingOdds.BettingOddsDetail detail = (BettingOdds.BettingOddsDetail) item.getContent();

        String logo = detail.getInfo().getLogo();
        String title = detail.getInfo().getTitle();
        String oddPre = detail.getInfo().getOdd_pre();
        String oddSuf = detail.getInfo().getOdd_suf();
        String primary = detail.getInfo().getPrimary();
        String secondary = detail.getInfo().getSecondary();

        // The logo is requested at 200x200 with center_inside scaling and the placeholder drawable
        // as fallback.
        ImageLoadHelper.loadImageResized(holder.logo, logo, R.drawable.pdc_placeholder, 200, 200, "center_inside");
        holder.title.setText(title);
        holder.oddPre.setText(oddPre);
        holder.oddSuf.setText(oddSuf);
        // A new arrow drawable is created on each bind, so tinting it doesn't change the arrow
        // shown in other rows.
        Drawable drawable = VectorDrawableCompat.create(holder.arrow.getResources(), R.drawable.ic_arrow_right, null);

        // Color.parseColor throws IllegalArgumentException on an unknown or badly formed string.
        // The catch then skips every later colour step in this block, so the text and arrow keep
        // their current colours.
        try {
            holder.oddPre.setTextColor(Color.parseColor(secondary));
            holder.card.setCardBackgroundColor(Color.parseColor(primary));
            int colorForText;

            // Text colour follows how dark the primary colour is: dark grey on light cards and
            // white on dark ones. The same colour goes to the title, suffix, see-more label and
            // arrow.
            if (!ColorUtils.isDark(Color.parseColor(primary))) {
                holder.title.setTextColor(darkGreyColor);
                holder.oddSuf.setTextColor(darkGreyColor);
                holder.seeMoreLabel.setTextColor(darkGreyColor);
                colorForText = darkGreyColor;
            } else {
                holder.title.setTextColor(whiteColor);
                holder.oddSuf.setTextColor(whiteColor);
                holder.seeMoreLabel.setTextColor(whiteColor);
                colorForText = whiteColor;
            }

            drawable.setTint(colorForText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set outside the try, so the arrow always appears, untinted if parsing failed.
        holder.arrow.setImageDrawable(drawable);

        // The whole card row sends the item to the listener on tap.
        holder.rootView3.setOnClickListener(v -> listener.onBettingSelected(item));
    }

    /**
     * The lint suppression covers the "Set: " text built by concatenation below.
     */
    @SuppressLint("SetTextI18n")
    private void bindPeriodScore(PeriodScoreViewHolder holder) {
        // Fills a set score row. The inherited helpers set each score text and colour the two
        // scores by the item's winner.
        PlayerSummary.PeriodScoreItem item = (PlayerSummary.PeriodScoreItem) holder.item;
        setScoreText(item.getAwayScore(), holder.awayScore);
        setScoreText(item.getHomeScore(), holder.homeScore);

        setScoreTextColors(item.getWinner(), holder.homeScore, holder.awayScore);
        String setNumber = item.getSetNumber();
        // With no set number, the period text is left as it is.
        if (setNumber != null) {
            holder.period.setText("Set: "+ setNumber);
        }
        loadPlayerPicture(PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(item.homePlayerId), holder.homePicture);
        loadPlayerPicture(PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(item.awayPlayerId), holder.awayPicture);
    }

    /**
     * The base class binds the shared leg-score views first. This adds the tap that opens leg
     * detail and the per-leg score summary.
     */
    @Override
    protected void bindLegScore(SummaryViewHolder holder) {
        super.bindLegScore(holder);

        PlayerSummary.LegScoreItem item = (PlayerSummary.LegScoreItem) holder.item;
        holder.rootView.setOnClickListener((View v) -> onLegClicked(item, v));
        showScoreSummary(item.getScores(), holder.scoreSummary);
    }

    /**
     * Fills a header for a match, including the winner name. Ended or cancelled status (any letter
     * case) switches the display to the tmp score views. Any other status shows the in-play dart
     * icon.
     */
    private void bindHeaderFull(HeaderFullViewHolder holder) {
        PlayerSummary.PlayerStats item = (PlayerSummary.PlayerStats) holder.item;
        holder.status.setText(item.getStatus());
        holder.awayScore.setText(item.getAwayScore());
        holder.homeScore.setText(item.getHomeScore());
        holder.homePlayerName.setText(item.getHomePlayerName().trim());
        holder.awayPlayerName.setText(item.getAwayPlayerName().trim());
        holder.homePlayerSurname.setText(item.getHomePlayerSurname().trim());
        holder.awayPlayerSurname.setText(item.getAwayPlayerSurname().trim());
        holder.homeTotalScore.setText(item.getHomeTotalScore());
        holder.awayTotalScore.setText(item.getAwayTotalScore());
        // The winner name is trimmed, so the item must supply a non-null string.
        holder.winnerName.setText(item.getWinnerName().trim());
        holder.matchDate.setText(item.getMatchDate());
        holder.title.setText(item.getTitle());
        holder.period.setText(item.getPeriod());

        // The tmp views get the same scores as the main views. They are only made visible in the
        // ended or cancelled branch.
        holder.homeScoreTmp.setText(item.getHomeScore());
        holder.awayScoreTmp.setText(item.getAwayScore());

        String pictureHomeNew = PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(item.homePlayerId);
        String pictureAwayNew = PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(item.awayPlayerId);

        loadPlayerPicture(pictureHomeNew, holder.homePlayerCircle);
        loadPlayerPicture(pictureAwayNew, holder.awayPlayerCircle);

        // For a finished or cancelled match, the scoredots icon is shown in black and the status
        // in grey. The tmp scores are shown and the main and total scores hidden.
        if (item.getStatus().equalsIgnoreCase("ended") || item.getStatus().equalsIgnoreCase("cancelled")) {
            Drawable drawable = VectorDrawableCompat.create(holder.icon.getResources(), R.drawable.ic_scoredots, null);
            drawable.setTint(blackColor);
            holder.icon.setImageDrawable(drawable);
            holder.status.setTextColor(getGreyColor());
            holder.homeScoreTmp.setVisibility(View.VISIBLE);
            holder.awayScoreTmp.setVisibility(View.VISIBLE);

            holder.awayScore.setVisibility(View.INVISIBLE);
            holder.homeScore.setVisibility(View.INVISIBLE);

            holder.homeTotalScore.setVisibility(View.INVISIBLE);
            holder.awayTotalScore.setVisibility(View.INVISIBLE);

        } else {
            // For any other status, the dart icon is tinted green. This branch leaves view
            // visibility as it is.
            Drawable drawable = VectorDrawableCompat.create(holder.icon.getResources(), R.drawable.ic_inplaydart, null);
            drawable.setTint(greenColor);
            holder.icon.setImageDrawable(drawable);
        }
    }


    @Override
    public int getItemCount() {
        // The row count equals the size of the inherited item list.
        return getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own type number. It picks the layout in onCreateViewHolder
        // and the bind method in onBindViewHolder.
        return getItems().get(position).getType();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The item is stored before the switch because every bind method reads it back from
        // holder.item.
        holder.item = getItems().get(position);
        // Each case casts the holder to the class that onCreateViewHolder built for the same
        // number. Types 1 and 2 get holders there but have no case here, so they reach the default
        // and are hidden.
        switch (holder.getItemViewType()) {
            case 3:
                bindLegScore((SummaryViewHolder) holder);
                break;
            case 8:
                bindPeriodScore((PeriodScoreViewHolder) holder);
                break;
            case 4:
                bindHeaderBasic((HeaderBasicViewHolder) holder);
                break;
            case 5:
                bindHeaderFull((HeaderFullViewHolder) holder);
                break;
            // Type 7 uses a fixed layout, so there is nothing to bind.
            case 7:
                //there are no data in the card
                break;
            case 14:
                bindBettingOdds((BettingOddsViewHolder) holder);
                break;
            case 15:
                bindBanner((BannerViewHolder) holder);
                break;
            default:
                // INVISIBLE hides the row's content but keeps its space in the list.
                holder.rootView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 share the dart layout with a plain BaseViewHolder. Any number not checked
        // below gets the empty-item layout.
        if (viewType == 2) {
            View dart = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_mc_scores_dart_item, parent, false);
            return new BaseViewHolder(dart);
        }
        if (viewType == 14) {
            View bettingOdds = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_betting_odds_big_item, parent, false);
            return new BettingOddsViewHolder(bettingOdds);
        }
        if (viewType == 15) {
            View bettingBanner = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_betting_banner_item, parent, false);
            return new BannerViewHolder(bettingBanner);
        }
        if (viewType == 1) {
            View soccer = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_mc_scores_dart_item, parent, false);
            return new BaseViewHolder(soccer);
        }
        if (viewType == 5) {
            View headerFull = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_mc_scores_header_full_item, parent, false);
            return new HeaderFullViewHolder(headerFull);
        }
        if (viewType == 4) {
            View headerBasic = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_mc_scores_header_basic_item, parent, false);
            return new HeaderBasicViewHolder(headerBasic);
        }
        if (viewType == 8) {
            View periodScore = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_mc_scores_period_score_item, parent, false);
            return new PeriodScoreViewHolder(periodScore);
        }
        if (viewType == 3) {
            View legScore = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_mc_scores_leg_score_item, parent, false);
            return new SummaryViewHolder(legScore);
        }
        if (viewType == 7) {
            View noDataHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_mc_scores_no_data_item, parent, false);
            return new BaseViewHolder(noDataHeader);
        }
        // Fallback for unknown view types. onBindViewHolder hides these rows through its default
        // case.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty_item, parent, false);
        return new BaseViewHolder(view);

    }

    /**
     * Views for one set score row. bindPeriodScore loads both players' pictures into the two
     * circle views.
     */
    public class PeriodScoreViewHolder extends BaseViewHolder {

        private final TextView homeScore;
        private final TextView awayScore;
        private final TextView period;
        private final CircleImageView homePicture;
        private final CircleImageView awayPicture;
        private final View rootView6;

        public PeriodScoreViewHolder(View itemView) {
            super(itemView);
            rootView6 = itemView;
            homeScore = itemView.findViewById(R.id.home_score);
            awayScore = itemView.findViewById(R.id.away_score);
            period = itemView.findViewById(R.id.period);
            homePicture = itemView.findViewById(R.id.home_picture);
            awayPicture = itemView.findViewById(R.id.away_picture);
        }
    }
}
