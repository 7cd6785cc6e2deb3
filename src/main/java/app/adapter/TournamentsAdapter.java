/*
 * Binds a tournament feed to a RecyclerView where each FeedEntry's toLayoutCode selects the row.
 * Code 0 is a standard tournament, 1 a current tournament with date, watch and calendar, 2 a
 * section header, 4 an empty current-tournament placeholder, 12 a betting-odds card, 13 a betting
 * banner and 15 an ad slot. onBindViewHolder casts the holder and entry to the pair that code
 * implies, fills in views and colours, and last makes the whole row report its entry to the
 * fragment listener. Colours and the time evaluator are loaded once in the constructor. Ad rows
 * are bound through AdManager, and their host is destroyed in onViewRecycled.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.support.ColorUtils;
import app.support.ImageLoadHelper;
import app.support.JsonPathEvaluator;
import app.data.model.BettingOdds;
import app.data.model.FeedEntry;
import app.data.model.FeedEntry.CaptionedFeedEntry;
import app.data.model.FeedEntry.TitledFeedEntry;
import app.data.model.FeedEntry.TripleFeedEntry;
import app.news.TournamentsFragment;
import org.threeten.bp.ZonedDateTime;

import ui.board.AdManager;
import ui.board.BoardHost;
import ui.overlay.OverlayController;

import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.obraria.SportEvent;
import tv.pdc.pdclib.widget.DynamicCalendar;
import tv.pdc.pdclib.widget.DynamicWatch;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.ArrayList;
import java.util.List;

public class TournamentsAdapter extends RecyclerView.Adapter<TournamentsAdapter.TournamentBaseHolder> {

    private final TournamentsFragment.OnTournamentInteractionListener listener;
    private Context context;
    /**
     * Target width, given by the caller, that banner images and their rows are scaled to.
     */
    private int imageWidth;
    private List<FeedEntry> items;

    /**
     * Positions of bound current-tournament rows, appended during binding.
     */
    private List<Integer> dayPositions;

    /**
     * Resolved once from resources, so binding does not look colours up for each row.
     */
    private int whiteColor;
    private int backgroundColor ;
    private int greyColor ;
    private int darkGreyColor ;
    /**
     * Shared evaluator used to parse each entry's note as a start time and to build its display
     * text.
     */
    private JsonPathEvaluator timeFormatter;


    public TournamentsAdapter(Context context, int width, List<FeedEntry> items, TournamentsFragment.OnTournamentInteractionListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.imageWidth = width;

        initColors();
    }


    /**
     * Also creates the empty dayPositions list and fetches the evaluator, so it must run before
     * any bind.
     */
    private void initColors() {

        this.dayPositions = new ArrayList<>(0);

        this.whiteColor = ContextCompat.getColor(context, R.color.white);
        this.backgroundColor = ContextCompat.getColor(context, R.color.pdc_content_background);
        this.greyColor = ContextCompat.getColor(context, R.color.pdc_watch_grey);
        this.darkGreyColor = ContextCompat.getColor(context, R.color.pdc_dark_grey);
        timeFormatter = JsonPathEvaluator.getInstance();
    }



    /**
     * Reports the holder's current item, which is reassigned on each bind, rather than the item it
     * had when the listener was set. Nothing happens without a listener.
     */
    private void onItemClick(TournamentBaseHolder holder, View view) {
        if (null != listener) {
            listener.onTournamentSelected(holder.item);
        }
    }

    @Override
    public TournamentBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes match FeedEntry.toLayoutCode. Any code not listed gets the empty item layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tournamentslist_current_item, parent, false);
            return new TournamentHolder(view);

        }

        if (viewType == 15) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_adsmanager_banner_item, parent, false);

            return new AdHolder(view);
        }

        if (viewType == 12) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_betting_odds_big_item, parent, false);
            return new OddsHolder(view);
        }

        if (viewType == 13) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_betting_banner_item, parent, false);
            return new BannerHolder(view);
        }

        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tournamentslist_section_item, parent, false);
            return new SectionHolder(view);
        }

        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tournamentslist_standard_item, parent, false);
            return new StandardHolder(view);
        }

        // Type 4 reuses SectionHolder with its own layout. Case 4 binds nothing, so its name view
        // is never read.
        if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tournament_current_empty_item, parent, false);
            return new SectionHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_empty_item, parent, false);
        return new TournamentBaseHolder(view);
    }

    @Override
    public void onBindViewHolder(final TournamentBaseHolder holder, int position) {
        // Stored before the switch so each case casts this position's entry. A holder whose type
        // does not match its entry's class fails the cast.
        holder.item = items.get(position);
        int viewType = holder.getItemViewType();
        switch (viewType) {

            case 0: {
                StandardHolder standardHolder = (StandardHolder) holder;
                TripleFeedEntry entry = (TripleFeedEntry) standardHolder.item;

                standardHolder.titleView.setText(entry.getPrimary());
                standardHolder.periodView.setText(entry.getSecondary());

                int newWidth = 200;
                int newHeight = 200;

                // A missing feed passes an empty URL rather than null.
                String url = entry.getFeed() !=null? entry.getFeed().getTournamentLogo():"";

                ImageLoadHelper.loadImageResized(standardHolder.logo,url,
                        R.drawable.pdc_placeholder,
                        newWidth, newHeight, "center_inside");

                standardHolder.logo.setTag(entry.key);

                break;
            }


            case 12: {
                OddsHolder oddsHolder = (OddsHolder) holder;
                FeedEntry.EntryFeed data = (FeedEntry.EntryFeed)oddsHolder.item;
                // Odds rows carry a BettingOddsDetail inside an EntryFeed. Any other payload fails
                // this cast.
                BettingOdds.BettingOddsDetail oddsData = (BettingOdds.BettingOddsDetail) data.getEntry();

                String imageLogo = oddsData.getData().getLogo();
                String title = oddsData.getData().getTitle();
                String oddPre = oddsData.getData().getOdd_pre();
                String oddSuf = oddsData.getData().getOdd_suf();
                // Colours arrive as strings. Primary becomes the card background and secondary the
                // colour of the odds prefix.
                String backgroundColor = oddsData.getData().getPrimary();
                String textColor = oddsData.getData().getSecondary();

                int newWidth = 200;
                int newHeight = 200;
                
                ImageLoadHelper.loadImageResized(oddsHolder.logo, imageLogo, R.drawable.pdc_placeholder, newWidth, newHeight, "center_inside");
                oddsHolder.title.setText(title);
                oddsHolder.oddPre.setText(oddPre);
                oddsHolder.oddSuf.setText(oddSuf);

                // The arrow drawable is created on each bind, tinted below, and then set.
                Drawable drawable = VectorDrawableCompat.create(oddsHolder.arrow.getResources(),R.drawable.ic_arrow_right, null);



                // Color.parseColor throws on a malformed string. The catch keeps the row bound
                // with whatever was set before the failure, and the arrow stays untinted if the
                // failure came first.
                try {

                    oddsHolder.oddPre.setTextColor(Color.parseColor(textColor));

                    oddsHolder.card.setCardBackgroundColor(Color.parseColor(backgroundColor));

                    // dark text on light cards, white text otherwise
                    int textColor2 = whiteColor;
                    // For example, a white card makes the title, suffix, label and arrow dark
                    // grey, while a dark card leaves them white.
                    if (ColorUtils.isLightColor(Color.parseColor(backgroundColor))) {
                        textColor2 = darkGreyColor;
                    }

                    oddsHolder.title.setTextColor(textColor2);
                    oddsHolder.oddSuf.setTextColor(textColor2);
                    oddsHolder.seeMoreLabel.setTextColor(textColor2);
                    drawable.setTint(textColor2);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Set outside the try so the arrow shows even when tinting failed.
                oddsHolder.arrow.setImageDrawable(drawable);

                // root is the same view as holder.view, so the listener set after the switch
                // replaces this one. Both report the same entry.
                oddsHolder.root.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        listener.onTournamentSelected(data);
                    }
                });



                break;
            }


            case 13: {
                BannerHolder bannerHolder = (BannerHolder) holder;
                FeedEntry.EntryFeed data = (FeedEntry.EntryFeed)bannerHolder.item;
                BettingOdds.BannerContent bannerData = (BettingOdds.BannerContent) data.getEntry();

                try {
                    String bannerURL = bannerData.getData().getBanner();

                    // Picasso delivers the bitmap into this holder's own target, which resizes the
                    // image to the adapter width.
                    ImageLoadHelper.loadTarget(bannerHolder.target, R.drawable.ic_image_placeholder, bannerURL);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                bannerHolder.root.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        listener.onTournamentSelected(data);
                    }

                });



                break;
            }


            case 1: {
                TournamentHolder tournamentHolder = (TournamentHolder) holder;
                CaptionedFeedEntry entry = (CaptionedFeedEntry) tournamentHolder.item;

                // Current-tournament logos are requested at 100x100, half the size of standard
                // rows.
                String url = entry.getFeed() != null ? entry.getFeed().getTournamentLogo() : "";

                ImageLoadHelper.loadImageResized(tournamentHolder.getLogo(),url,
                        R.drawable.pdc_placeholder,
                        100, 100, "center_inside");

                tournamentHolder.getTitleView().setText(entry.getTitle());
                tournamentHolder.getPeriodView().setText(entry.getSubtitle());

                // The note is parsed with SportEvent's start-time formatter, and the watch and
                // calendar both show this same time.
                ZonedDateTime time = timeFormatter.evaluate(entry.getNote(), SportEvent.getStartTimeFormatter());

                tournamentHolder.getWatch().setTime(time);
                tournamentHolder.getCalendar().setTime(time);

                tournamentHolder.getWatch().setTintColor(greyColor);


                // A non-empty label shows the second line with the round name. An empty label
                // hides it.
                if (!entry.getLabel().isEmpty()) {
                    tournamentHolder.getSecondLineContainer().setVisibility(View.VISIBLE);

                    String roundName = entry.getLabel() != null ? entry.getLabel() : "";

                    tournamentHolder.getRoundView().setText(roundName);

                } else {
                    tournamentHolder.getSecondLineContainer().setVisibility(View.GONE);
                }

                // Without a note, the whole bottom date line is hidden.
                if(entry.getNote() != null) {

                    String timeString = timeFormatter.evaluateOrDefault(entry.getNote(),SportEvent.getStartTimeFormatter(),"E MMM d - h:mm a");

                    tournamentHolder.getDateView().setText(timeString);

                    tournamentHolder.getBottomContainer().setVisibility(View.VISIBLE);

                } else {
                    tournamentHolder.getBottomContainer().setVisibility(View.GONE);
                }

                // Appended on every bind of this row, including rebinds after scrolling, so the
                // list can hold the same position more than once.
                dayPositions.add(position);

                break;
            }

            case 2: {

                SectionHolder sectionHolder = (SectionHolder) holder;
                TitledFeedEntry entry = (TitledFeedEntry) sectionHolder.item;

                sectionHolder.getNameView().setText(entry.getTitle());

                // Selectable sections use the content background with white text. Other sections
                // swap the two colours.
                if(entry.selectable) {
                    sectionHolder.getRoot().setBackgroundColor(backgroundColor);
                    sectionHolder.getNameView().setTextColor(whiteColor);
                } else {
                    sectionHolder.getRoot().setBackgroundColor(whiteColor);
                    sectionHolder.getNameView().setTextColor(backgroundColor);
                }

                break;

            }

            case 15: {
                // AdManager attaches the ad through this holder, which exposes the entry as
                // controller and its frame as container.
                AdManager.instance.bindHost((AdHolder) holder);
                break;
            }

            case 4: {
                break;
            }

            default:
                holder.view.setVisibility(View.INVISIBLE);
                break;
        }
        // Set last for every type, so it replaces the listeners the odds and banner cases put on
        // the same view. Clicks report holder.item.
        holder.view.setOnClickListener(v -> onItemClick(holder, v));
    }

    /**
     * Swaps in the caller's list rather than copying it, so later changes to that list show at the
     * next redraw.
     */
    public void updateItems(List<FeedEntry> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
            return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).toLayoutCode();
    }


    @Override
    public void onViewRecycled(TournamentBaseHolder holder) {
        super.onViewRecycled(holder);

        // ad items release their ad view when the holder is recycled
        if (holder.item.toLayoutCode() == 15) {
            // Code 15 entries are AdFeedEntry items bound to an AdHolder. Destroying their host
            // releases the ad before the holder is reused.
            FeedEntry.AdFeedEntry adController = (FeedEntry.AdFeedEntry)((AdHolder) holder).item;
            adController.getHost().destroy();
        }
    }


    /**
     * Base holder for every row. Its item is reassigned on each bind and read by click handlers
     * and by recycling.
     */
    public class TournamentBaseHolder extends RecyclerView.ViewHolder {
        public FeedEntry item;
        public final View view;

        public TournamentBaseHolder(View view) {
            super(view);
            this.view = view;
        }
    }


    /**
     * Each holder keeps its own target, so its banner loads into this holder's image, and the
     * field keeps a strong reference to the Picasso target while a banner loads.
     */
    public class BannerHolder extends TournamentBaseHolder {

        public final View root;
        public final ImageView image;
        public final Target target;

        public BannerHolder(View view) {
            super(view);
            this.root = view;

            this.image = root.findViewById(R.id.image);

            this.target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap source, Picasso.LoadedFrom from) {

                    // scale the banner to the adapter width, keeping its aspect ratio
                    float ratio = (float) source.getHeight()/source.getWidth();
                    // For example, a 600x300 banner gives a ratio of 0.5, so with imageWidth 1080
                    // the image becomes 1080x540. The cast makes the division use floats.
                    float finalHeight = imageWidth * ratio;

                    // The row container is widened as well, so the row matches the image width.
                    ViewGroup.MarginLayoutParams imageParams = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
                    ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();


                    imageParams.height = (int) finalHeight;
                    imageParams.width = imageWidth;
                    containerParams.width = imageWidth;

                    root.setLayoutParams(containerParams);
                    image.setLayoutParams(imageParams);

                    image.setImageBitmap(source);

                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // Shows Picasso's error drawable, which is null when the request set none.
                    image.setImageDrawable(errorDrawable);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) { }
            };



        }



    }

    /**
     * Card for a betting-odds entry: logo, title, odds prefix and suffix, and a see-more label
     * with arrow, all recoloured per entry.
     */
    public class OddsHolder extends TournamentBaseHolder {

        public final View root;

        public ImageView logo;
        public TextView title;
        public TextView oddPre;
        public TextView oddSuf;
        public CardView card;
        public TextView seeMoreLabel;
        public ImageView arrow;

        public OddsHolder(View view) {
            super(view);
            this.root = view;

            this.logo = root.findViewById(R.id.logo);
            this.title = root.findViewById(R.id.title);
            this.oddPre = root.findViewById(R.id.odd_pre);
            this.oddSuf = root.findViewById(R.id.odd_suf);
            this.card = root.findViewById(R.id.card);
            this.seeMoreLabel = root.findViewById(R.id.label_see_more);
            this.arrow = root.findViewById(R.id.arrow);

        }

    }


    /**
     * Current-tournament row. Its fields are assigned in the constructor and declared next to
     * their getters.
     */
    public class TournamentHolder extends TournamentBaseHolder {

        private final View root;

        public TournamentHolder(View view) {
            super(view);
            this.root = view;

            this.titleView = (TextView)root.findViewById(R.id.tournament_title);
            this.periodView = (TextView)root.findViewById(R.id.tournament_period);

            this.dateView = (TextView)root.findViewById(R.id.tournament_date);

            this.watch = (DynamicWatch)root.findViewById(R.id.dw_watch);
            this.calendar = (DynamicCalendar)root.findViewById(R.id.dw_calendar);

            this.roundView = (TextView)root.findViewById(R.id.round);

            this.bottomContainer = root.findViewById(R.id.bottom_container);

            this.secondLineContainer = root.findViewById(R.id.second_line_container);

            this.logo = (ImageView)root.findViewById(R.id.tournament_logo);

        }

        private final TextView titleView;
        public TextView getTitleView() {
            return titleView;
        }

        private final TextView periodView;
        public TextView getPeriodView() {
            return periodView;
        }

        private final DynamicWatch watch;
        public DynamicWatch getWatch() {
            return watch;
        }

        private final DynamicCalendar calendar;
        public DynamicCalendar getCalendar() {
            return calendar;
        }

        private final TextView roundView;
        public TextView getRoundView() {
            return roundView;
        }

        private final View bottomContainer;
        public View getBottomContainer() {
            return bottomContainer;
        }

        private final View secondLineContainer;
        public View getSecondLineContainer() {
            return secondLineContainer;
        }

        private final TextView dateView;
        public TextView getDateView() {
            return dateView;
        }

        private final ImageView logo;
        public ImageView getLogo() {
            return logo;
        }

    }



    /**
     * Section header row. It is also used for the empty placeholder type.
     */
    public class SectionHolder extends TournamentBaseHolder {

        public SectionHolder(View view) {
            super(view);
            this.root = view;

            nameView = (TextView)root.findViewById(R.id.section_name);
        }

        private final View root;
        public View getRoot() {
            return root;
        }

        private final TextView nameView;
        public TextView getNameView() {
            return nameView;
        }
    }

    /**
     * Standard tournament row with title, period and logo.
     */
    public class StandardHolder extends TournamentBaseHolder {
        public final View root;

        public final TextView titleView;
        public final TextView periodView;
        public final ImageView logo;

        public StandardHolder(View view) {
            super(view);
            this.root = view;

            this.titleView = (TextView)root.findViewById(R.id.tournament_title);
            this.periodView = (TextView)root.findViewById(R.id.tournament_period);
            this.logo = (ImageView)root.findViewById(R.id.tournament_logo);
        }
    }


    /**
     * Represents a generic holder for adding and managing ads.
     */
    public class AdHolder extends TournamentBaseHolder implements BoardHost {

        public final View root;
        public FrameLayout adContainer;

        public AdHolder(View view) {
            super(view);
            this.root = view;

            adContainer = (FrameLayout) root.findViewById(R.id.ad_view_container);
        }

        /**
         * The bound entry serves as the ad's controller. An entry that is not an OverlayController
         * fails this cast.
         */
        @Override
        public OverlayController getController() {
            return (OverlayController) this.item;
        }

        @Override
        public View getBoardView() {
            // The whole row is the board view, and the ad goes into adContainer.
            return root;
        }

        @Override
        public FrameLayout getFrameContainer() {
            return adContainer;
        }
    }




}
