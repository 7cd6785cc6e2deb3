/*
 * Feeds a RecyclerView with a tournament's match list: a header with tournament, season and
 * winner, section labels, past, live and upcoming matches, and betting odds and banner rows. Each
 * MenuItem2 reports its own view type. onCreateViewHolder inflates a layout for that type, and
 * onBindViewHolder casts the holder and the item to the matching subclasses before filling them.
 * Match rows load both players' pictures through loadPlayerPicture, which runs a repository lookup
 * off the main thread and caches the resulting URL in the picture view's tag. Clicks on any row
 * reach the listener with the bound item, and updateData swaps the whole list and the winner name.
 */
package app.tournament.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import io.reactivex.Single;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.content.PlayerListRepository;

import app.support.ColorUtils;
import app.support.ImageLoadHelper;
import app.support.JsonPathEvaluator;

import app.data.model.BettingOdds;
import app.data.model.MenuItem2;

import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;
import tv.pdc.pdclib.database.entities.obraria.SportEvent;
import tv.pdc.pdclib.widget.CircleImageView;
import tv.pdc.pdclib.widget.DynamicWatch;

import app.tournament.MatchListingFragment;

/**
 * View types handled: 0 header, 1 past match, 2 future match, 3 current match, 4 section, 14
 * betting odds and 15 banner; any other type gets an empty row that the bind hides.
 */
public class MatchListingAdapter extends RecyclerView.Adapter<MatchListingAdapter.ItemViewHolder> {

    /**
     * Receives the bound item on row clicks; the handler set at the end of each bind checks it for
     * null before calling it.
     */
    private final MatchListingFragment.OnMatchSelectedListener listener;
    /**
     * Kept by reference from the constructor, so updateData clears and refills this same list
     * object and the caller's list changes with it.
     */
    private List<MenuItem2> items;
    /**
     * Winner name for the header row; null or empty hides the winner container but keeps the
     * tournament and season texts.
     */
    private String headerTitle;
    private String tournamentName;
    private String seasonName;
    private Context context;
    /**
     * Colours are resolved once in the constructor, so binds reuse the int values instead of
     * looking up resources for every row.
     */
    private int blueColor;
    private int greyColor;
    private int whiteColor;
    private int darkGreyColor;
    /**
     * Width given to the constructor; banner rows and their images are set to it, and banner
     * height is derived from it.
     */
    private int imageWidth;
    private PlayerListRepository repository;
    private JsonPathEvaluator dateFormatter;
    /**
     * The running player picture lookup for each picture view, so a rebound view drops the
     * result of its earlier lookup.
     */
    private final Map<CircleImageView, io.reactivex.disposables.Disposable> pictureLoads = new HashMap<>();

    /**
     * Colours, the repository and the formatter are all fetched up front, so binding does no
     * resource or singleton lookups; ctx is kept for drawables and image loads during binds.
     */
    public MatchListingAdapter(Context ctx, int width, List<MenuItem2> items, String headerTitle, String tournamentName, String seasonName, MatchListingFragment.OnMatchSelectedListener listener) {
        this.items = items;
        this.headerTitle = headerTitle;
        this.listener = listener;
        this.context = ctx;
        this.tournamentName = tournamentName;
        this.seasonName = seasonName;
        this.blueColor = ContextCompat.getColor(ctx, R.color.pdc_blue);
        this.greyColor = ContextCompat.getColor(ctx, R.color.pdc_icon_tint_grey);
        this.whiteColor = ContextCompat.getColor(ctx, R.color.white);
        this.darkGreyColor = ContextCompat.getColor(ctx, R.color.pdc_dark_grey);
        this.imageWidth = width;

        this.repository = PlayerListRepository.getInstance(ctx);
        this.dateFormatter = JsonPathEvaluator.getInstance();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is the value from getItemViewType, that is, the item's toViewType, and each
        // case here must build the holder class that onBindViewHolder casts to for the same
        // number.
        switch (viewType) {
            case 0:
                return new TournamentWinnerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_matchlisting_header_item,
                        parent, false));
            case 1:
                return new PastMatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_matchlisting_past_match_item,
                        parent, false));
            case 2:
                return new FutureMatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_matchlisting_future_match_item,
                        parent, false));
            case 3:
                return new CurrentMatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_matchlisting_current_match_item,
                        parent, false));
            case 4:
                return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_matchlisting_section_item,
                        parent, false));

            case 14:
                final View root3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_betting_odds_big_item,
                        parent, false);
                return new BettingOddsViewHolder(root3);
            case 15:
                final View root2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_betting_banner_item,
                        parent, false);
                return new BannerViewHolder(root2);
            // Unknown types inflate an empty layout, which onBindViewHolder then makes invisible.
            default:
                ItemViewHolder v = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty_item,
                        parent, false));
                return v;
        }
    }

    /**
     * Loads a player's picture into a circular view, using the view's tag as a per-view cache of
     * the image URL. With no tag, the player feed is fetched from the repository and its image URL
     * is stored in the tag on success. On error the fallback drawable is shown and the tag stays
     * null, so the next bind tries the lookup again. Once a tag is set, later binds for the same
     * player load that URL directly and skip the repository.
     */
    private void loadPlayerPicture(String playerId, CircleImageView holder) {
        // Cancelling the earlier lookup for this view first stops a slow response for the player
        // previously bound here from writing its picture and tag after the view was recycled for
        // another row.
        io.reactivex.disposables.Disposable previous = pictureLoads.remove(holder);
        if (previous != null) {
            previous.dispose();
        }
        // The tag is a Pair of player id and image URL; no tag, or a tag for a different player,
        // means the URL has to be fetched.
        Object tag = holder.getTag();
        // Example: a view tagged ("p1", url) and bound again to "p1" takes the else branch and
        // loads url; bound to "p2" it fetches p2's feed instead.
        if (!(tag instanceof Pair) || !TextUtils.equals(playerId, (String) ((Pair) tag).first)) {
            Single<PlayerFeed> single = repository.getPlayerFeedSingle(playerId);
            // Subscribing on the io scheduler keeps the repository call off the main thread, while
            // observing on the main thread is needed because both callbacks touch the view; the
            // Disposable is stored so the next bind of this view can cancel it.
            pictureLoads.put(holder, single
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(playerFeed -> {
                        // Storing the player id next to the URL ties the cached URL to this
                        // player, so a recycled view bound to someone else does not reuse it.
                        holder.setTag(new Pair<>(playerId, playerFeed.getImage()));
                        // Load the image
                        ImageLoadHelper.loadCircleImage(
                                context,
                                holder,
                                playerFeed.getImage(),
                                R.drawable.ic_player_fallbacksmall,
                                100,
                                100
                        );
                    }, e1 -> {
                        // On error, fallback to default image
                        holder.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_player_fallbacksmall));
                    }));
        }
        else {
            // The cast expects the tag to hold the String URL stored by the success path above.
            ImageLoadHelper.loadCircleImage(
                    context,
                    holder,
                    (String) ((Pair) tag).second,
                    R.drawable.ic_player_fallbacksmall,
                    100,
                    100
            );
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each item chooses its own row type, and the numbers must match the cases in
        // onCreateViewHolder and onBindViewHolder.
        return items.get(position).toViewType();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // The item is stored on the holder so the click handler added at the end reads the row's
        // current item when clicked, even after the holder has been rebound.
        final MenuItem2 item = items.get(position);
        holder.item = item;
        // Switching on the holder's type keeps every cast consistent with the holder class that
        // onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case 0:
                TournamentWinnerViewHolder headerViewHolder = (TournamentWinnerViewHolder) holder;
                final MenuItem2.PlainItem d0 = (MenuItem2.PlainItem) item;
                // Set the tournament name
                headerViewHolder.getTitleView().setText(tournamentName);
                // Set the season name
                headerViewHolder.getDateView().setText(seasonName);

                // Both visibility states are set on every bind, because a recycled header may have
                // been hidden or shown by an earlier bind.
                if (headerTitle == null || headerTitle.isEmpty()) {
                    headerViewHolder.getContainerView().setVisibility(View.GONE);
                    break;
                }
                // Set the winner name
                headerViewHolder.getContainerView().setVisibility(View.VISIBLE);
                headerViewHolder.getPlayerNameView().setText(headerTitle);

                break;

            case 1:
                PastMatchViewHolder matchViewHolder = (PastMatchViewHolder) holder;
                MenuItem2.EventDetail d1 = (MenuItem2.EventDetail) item;
                matchViewHolder.homeNameView.setText(d1.getHomeSecond());
                matchViewHolder.homeSurnameView.setText(d1.getHomeFirst());
                matchViewHolder.awayNameView.setText(d1.getAwaySecond());
                matchViewHolder.awaySurnameView.setText(d1.getAwayFirst());
                String eventDate = dateFormatter.evaluateOrDefault(d1.getStatusLabel(), SportEvent.getStartTimeFormatter(), "E MMM d yyyy");
                matchViewHolder.dateView.setText(eventDate);
                matchViewHolder.getHomeScoreView().setText(d1.getHomeScore());
                matchViewHolder.getAwayScoreView().setText(d1.getAwayScore());
                matchViewHolder.statusView.setText(d1.getVenue());

                // Player ids come from the item's image URL getter for home and its short name
                // getter for away, and are converted to feed ids before the picture lookup.
                loadPlayerPicture(PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(d1.getImageUrl()), matchViewHolder.homePictureView);
                loadPlayerPicture(PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(d1.getShortName()), matchViewHolder.awayPictureView);
                // Both branches set every colour and typeface, because a recycled holder keeps the
                // styling of its previous match; the leading side gets white text and a bold
                // score, and the other side grey text and a normal score.
                if (d1.isLeading()) {
                    matchViewHolder.getHomeScoreView().setTextColor(whiteColor);
                    matchViewHolder.getAwayScoreView().setTextColor(greyColor);
                    matchViewHolder.homeNameView.setTextColor(whiteColor);
                    matchViewHolder.homeSurnameView.setTextColor(whiteColor);
                    matchViewHolder.awayNameView.setTextColor(greyColor);
                    matchViewHolder.awaySurnameView.setTextColor(greyColor);
                    matchViewHolder.getHomeScoreView().setTypeface(null, Typeface.BOLD);
                    matchViewHolder.getAwayScoreView().setTypeface(null, Typeface.NORMAL);
                }
                else {
                    matchViewHolder.getHomeScoreView().setTextColor(greyColor);
                    matchViewHolder.getAwayScoreView().setTextColor(whiteColor);
                    matchViewHolder.homeNameView.setTextColor(greyColor);
                    matchViewHolder.homeSurnameView.setTextColor(greyColor);
                    matchViewHolder.awayNameView.setTextColor(whiteColor);
                    matchViewHolder.awaySurnameView.setTextColor(whiteColor);
                    matchViewHolder.getHomeScoreView().setTypeface(null, Typeface.NORMAL);
                    matchViewHolder.getAwayScoreView().setTypeface(null, Typeface.BOLD);
                }
                break;
            case 2:
                FutureMatchViewHolder futureMatchViewHolder = (FutureMatchViewHolder) holder;
                MenuItem2.EventDetail d2 = (MenuItem2.EventDetail) item;
                futureMatchViewHolder.homeNameView.setText(d2.getHomeSecond());
                futureMatchViewHolder.homeSurnameView.setText(d2.getHomeFirst());
                futureMatchViewHolder.awayNameView.setText(d2.getAwaySecond());
                futureMatchViewHolder.awaySurnameView.setText(d2.getAwayFirst());
                // Unlike past rows, the date view shows the item's subtitle here, and the status
                // view and watch widget are tinted blue on every bind.
                futureMatchViewHolder.dateView.setText(d2.subtitle);
                futureMatchViewHolder.getWatchView().setTime(dateFormatter.evaluate(d2.getStatusLabel(), SportEvent.getStartTimeFormatter()));
                futureMatchViewHolder.getWatchView().setTintColor(blueColor);
                String _date = dateFormatter.evaluateOrDefault(d2.getStatusLabel(), SportEvent.getStartTimeFormatter(), "HH:mm");
                futureMatchViewHolder.statusView.setText(_date);
                futureMatchViewHolder.statusView.setTextColor(blueColor);
                loadPlayerPicture(PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(d2.getImageUrl()), futureMatchViewHolder.homePictureView);
                loadPlayerPicture(PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(d2.getShortName()), futureMatchViewHolder.awayPictureView);
                break;

            case 3:
                CurrentMatchViewHolder currentMatchViewHolder = (CurrentMatchViewHolder) holder;
                final MenuItem2.EventDetail d3 = (MenuItem2.EventDetail) item;
                currentMatchViewHolder.homeNameView.setText(d3.getHomeSecond());
                currentMatchViewHolder.homeSurnameView.setText(d3.getHomeFirst());
                currentMatchViewHolder.awayNameView.setText(d3.getAwaySecond());
                currentMatchViewHolder.awaySurnameView.setText(d3.getAwayFirst());
                // Live rows never change colours or typefaces, so their text keeps the styling
                // from the layout; current holders are only reused for type 3 rows.
                currentMatchViewHolder.dateView.setText(d3.subtitle);
                currentMatchViewHolder.getHomeScoreView().setText(d3.getHomeScore());
                currentMatchViewHolder.getAwayScoreView().setText(d3.getAwayScore());
                currentMatchViewHolder.statusView.setText(d3.getVenue());
                loadPlayerPicture(PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(d3.getImageUrl()), currentMatchViewHolder.homePictureView);
                loadPlayerPicture(PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(d3.getShortName()), currentMatchViewHolder.awayPictureView);
                break;
            case 4:
                SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
                final MenuItem2.LabelledItem d4 = (MenuItem2.LabelledItem) item;
                sectionViewHolder.getSectionNameView().setText(d4.getSummary());
                break;

            case 14:
                BettingOddsViewHolder bettingOddsViewHolder = (BettingOddsViewHolder) holder;
                final MenuItem2.EntryItem d15 = (MenuItem2.EntryItem) item;
                // Type 14 rows must carry a BettingOddsDetail entry, or this cast throws.
                final BettingOdds.BettingOddsDetail bettingDetail = (BettingOdds.BettingOddsDetail) d15.getEntry();
                String logo = bettingDetail.getOdds().getLogo();
                String title = bettingDetail.getOdds().getTitle();
                String odd_pre = bettingDetail.getOdds().getOdd_pre();
                String odd_suf = bettingDetail.getOdds().getOdd_suf();
                String primary = bettingDetail.getOdds().getPrimary();
                String secondary = bettingDetail.getOdds().getSecondary();

                ImageLoadHelper.loadImageResized(bettingOddsViewHolder.logoView, logo, R.drawable.pdc_placeholder, 200, 200, "center_inside");
                bettingOddsViewHolder.titleView.setText(title);
                bettingOddsViewHolder.oddPreView.setText(odd_pre);
                bettingOddsViewHolder.oddSufView.setText(odd_suf);

                Drawable icon = VectorDrawableCompat.create(bettingOddsViewHolder.arrowView.getResources(), R.drawable.ic_arrow_right, null);
                try {
                    // The text colour from secondary is applied before primary is parsed, so a
                    // valid secondary with an unparsable primary still colours the odd prefix.
                    bettingOddsViewHolder.oddPreView.setTextColor(Color.parseColor(secondary));
                    bettingOddsViewHolder.cardView.setCardBackgroundColor(Color.parseColor(primary));
                    // _color starts as white and only the light branch switches it to dark grey,
                    // so the arrow tint always matches the title and label text.
                    int _color = whiteColor;
                    if (ColorUtils.isLightColor(Color.parseColor(primary))) {
                        bettingOddsViewHolder.titleView.setTextColor(darkGreyColor);
                        bettingOddsViewHolder.oddSufView.setTextColor(darkGreyColor);
                        bettingOddsViewHolder.seeMoreView.setTextColor(darkGreyColor);
                        _color = darkGreyColor;
                    } else {
                        bettingOddsViewHolder.titleView.setTextColor(whiteColor);
                        bettingOddsViewHolder.oddSufView.setTextColor(whiteColor);
                        bettingOddsViewHolder.seeMoreView.setTextColor(whiteColor);
                    }

                    icon.setTint(_color);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                // The arrow is set after the try block, so it still appears, untinted, when colour
                // parsing fails.
                bettingOddsViewHolder.arrowView.setImageDrawable(icon);

                bettingOddsViewHolder.root3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMatchSelected(d15);
                    }
                });
                break;

            case 15:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                final MenuItem2.EntryItem d16 = (MenuItem2.EntryItem) item;
                // Type 15 rows must carry a BannerContent entry, or this cast throws.
                final BettingOdds.BannerContent bannerDetail = (BettingOdds.BannerContent) d16.getEntry();

                // Any exception while reading the banner URL or starting the load is printed, and
                // the row keeps whatever image it had.
                try {
                    String banner = bannerDetail.getBannerData().getBanner();
                    // The load goes to this holder's own Target, whose callback sizes the image to
                    // the bitmap before showing it.
                    ImageLoadHelper.loadTarget(bannerViewHolder.target, R.drawable.ic_image_placeholder, banner);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                bannerViewHolder.root2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMatchSelected(d16);
                    }
                });
                break;

            default:
                // Only empty holders reach this case, and RecyclerView reuses holders only for the
                // same view type, so the hidden state never carries over to visible row types.
                holder.root.setVisibility(View.INVISIBLE);
                break;
        }

        // root is the item view itself, so this replaces any click listener set on the odds or
        // banner root inside the switch; the item passed is the same, and the listener is now
        // checked for null.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMatchSelected(holder.item);
                }
            }
        });
    }

    /**
     * Replaces every row and the winner name, then rebinds everything, including the header. data
     * must be a different list object from the one held, because the held list is cleared before
     * data is copied in.
     */
    public void updateData(List<MenuItem2> data, String winner) {
        this.items.clear();
        this.items.addAll(data);
        this.headerTitle = winner;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Custom RecyclerView view holder that holds each item in the list
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reassigned on every bind; the click handler reads it at click time.
         */
        public MenuItem2 item;
        public final View root;

        public ItemViewHolder(View itemView) {
            super(itemView);
            root = itemView;
        }
    }

    /**
     * Tournament winner view holder
     */
    public class TournamentWinnerViewHolder extends MatchViewHolder {

        private final View root8;
        private RelativeLayout containerView;
        private TextView playerNameView;
        private TextView titleView;
        private TextView dateView;

        public TournamentWinnerViewHolder(View itemView) {
            super(itemView);
            this.root8 = itemView;
            this.containerView = (RelativeLayout) itemView.findViewById(R.id.tournament_winner_container);
            // The player name is looked up inside the winner container, which the header bind
            // hides or shows as a whole.
            this.playerNameView = (TextView) containerView.findViewById(R.id.player_name);
            this.titleView = (TextView) itemView.findViewById(R.id.title);
            this.dateView = (TextView) itemView.findViewById(R.id.match_date);
        }

        public RelativeLayout getContainerView() {
            return containerView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getDateView() {
            return dateView;
        }

        public TextView getPlayerNameView() {
            return playerNameView;
        }
    }

    /**
     * Past match view holder
     */
    public class PastMatchViewHolder extends MatchViewHolder {

        private final View root9;
        private TextView homeScoreView;
        private TextView awayScoreView;

        public PastMatchViewHolder(View itemView) {
            super(itemView);
            this.root9 = itemView;
            this.homeScoreView = (TextView) itemView.findViewById(R.id.home_score);
            this.awayScoreView = (TextView) itemView.findViewById(R.id.away_score);
        }

        public TextView getHomeScoreView() {
            return homeScoreView;
        }

        public TextView getAwayScoreView() {
            return awayScoreView;
        }
    }

    /**
     * Match view holder with watch feature
     */
    public class FutureMatchViewHolder extends MatchViewHolder {

        private final View root7;
        private final DynamicWatch watchView;

        public FutureMatchViewHolder(View itemView) {
            super(itemView);
            this.root7 = itemView;
            this.watchView = (DynamicWatch) itemView.findViewById(R.id.dw_watch);
        }

        public DynamicWatch getWatchView() {
            return watchView;
        }
    }

    /**
     * Match view holder to show live matches
     */
    public class CurrentMatchViewHolder extends MatchViewHolder {

        private final View root6;
        private TextView homeScoreView;
        private TextView awayScoreView;

        public CurrentMatchViewHolder(View itemView) {
            super(itemView);
            this.root6 = itemView;
            this.homeScoreView = (TextView) itemView.findViewById(R.id.home_score);
            this.awayScoreView = (TextView) itemView.findViewById(R.id.away_score);
        }

        public TextView getAwayScoreView() {
            return awayScoreView;
        }

        public TextView getHomeScoreView() {
            return homeScoreView;
        }
    }

    /**
     * Basic match view holder which serves as base class for all the match views
     */
    public class MatchViewHolder extends ItemViewHolder {

        protected final View root5;
        protected final TextView homeNameView;
        protected final TextView homeSurnameView;
        protected final TextView awayNameView;
        protected final TextView awaySurnameView;
        protected final TextView dateView;
        protected final TextView statusView;
        protected final CircleImageView homePictureView;
        protected final CircleImageView awayPictureView;

        /**
         * Past, future and current holders inherit these lookups and add only their score or watch
         * views. TournamentWinnerViewHolder also extends this class, so the same lookups run on
         * the header layout, although the header bind never reads them.
         */
        public MatchViewHolder(View itemView) {
            super(itemView);
            this.root5 = itemView;
            this.homeNameView = (TextView) itemView.findViewById(R.id.home_player_name);
            this.homeSurnameView = (TextView) itemView.findViewById(R.id.home_player_surname);
            this.awayNameView = (TextView) itemView.findViewById(R.id.away_player_name);
            this.awaySurnameView = (TextView) itemView.findViewById(R.id.away_player_surname);
            this.dateView = (TextView) itemView.findViewById(R.id.tournament_date);
            this.statusView = (TextView) itemView.findViewById(R.id.status);
            this.homePictureView = (CircleImageView) itemView.findViewById(R.id.home_player_picture);
            this.awayPictureView = (CircleImageView) itemView.findViewById(R.id.away_player_picture);
        }
    }

    /**
     * Tournament section view holder
     */
    public class SectionViewHolder extends ItemViewHolder {

        private final View root4;
        private final TextView sectionNameView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            this.root4 = itemView;
            this.sectionNameView = (TextView) itemView.findViewById(R.id.section_name);
        }

        public TextView getSectionNameView() {
            return sectionNameView;
        }
    }

    /**
     * Banner row whose image height follows the loaded bitmap's aspect ratio. Constructing one
     * creates this row's own picasso Target, which the bind uses to load the banner.
     */
    public class BannerViewHolder extends ItemViewHolder {

        private final View root2;
        private ImageView bannerView;
        private Target target;

        public BannerViewHolder(View itemView) {
            super(itemView);
            this.root2 = itemView;
            this.bannerView = (ImageView) itemView.findViewById(R.id.image);

            // Created once per holder and reused for every banner that this holder binds.
            target = new Target() {
                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The height keeps the bitmap's aspect ratio at imageWidth: a 1200 by 600
                    // bitmap gives a ratio of 0.5, so with imageWidth 1080 the image becomes 1080
                    // by 540.
                    float ratio = (float) bitmap.getHeight() / (float) bitmap.getWidth();
                    float height = imageWidth * ratio;
                    // Both casts expect margin layout params from the parents; the row width is
                    // also set to imageWidth so that the row and the image line up.
                    ViewGroup.MarginLayoutParams imgLayoutParams = (ViewGroup.MarginLayoutParams) bannerView.getLayoutParams();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) root2.getLayoutParams();
                    imgLayoutParams.height = (int) height;
                    imgLayoutParams.width = imageWidth;
                    layoutParams.width = imageWidth;
                    root2.setLayoutParams(layoutParams);
                    bannerView.setLayoutParams(imgLayoutParams);
                    bannerView.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // On failure only the drawable changes, so the image keeps the size set by the
                    // last successful load in this holder.
                    bannerView.setImageDrawable(errorDrawable);
                }
            };
        }
    }

    /**
     * Holder for type 14 rows; its views are public because onBindViewHolder sets them directly.
     */
    public class BettingOddsViewHolder extends ItemViewHolder {

        private final View root3;
        public ImageView logoView;
        public TextView titleView;
        public TextView oddPreView;
        public TextView oddSufView;
        public CardView cardView;
        public TextView seeMoreView;
        public ImageView arrowView;

        public BettingOddsViewHolder(View itemView) {
            super(itemView);
            this.root3 = itemView;
            this.logoView = (ImageView) itemView.findViewById(R.id.logo);
            this.titleView = (TextView) itemView.findViewById(R.id.title);
            this.oddPreView = (TextView) itemView.findViewById(R.id.odd_pre);
            this.oddSufView = (TextView) itemView.findViewById(R.id.odd_suf);
            this.cardView = (CardView) itemView.findViewById(R.id.card);
            this.seeMoreView = (TextView) itemView.findViewById(R.id.label_see_more);
            this.arrowView = (ImageView) itemView.findViewById(R.id.arrow);
        }
    }
}
