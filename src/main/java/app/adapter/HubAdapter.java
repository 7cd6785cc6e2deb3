/*
 * Binds a mixed list of hub items to a RecyclerView, choosing a layout and view holder for each
 * integer view type the item reports and filling that holder in onBindViewHolder. Most types copy
 * text and a tournament logo URL from the item model into the holder's views. Carousel types build
 * a nested horizontal RecyclerView, or a ViewPager, with a new adapter on every bind. State shared
 * across binds is the live carousel's last settled scroll position, the news pager's selected page
 * and a map of pending player picture lookups. Those pictures come from a repository as an RxJava
 * Single, fetched on the io scheduler and applied on the main thread. Every bound row forwards
 * root-view clicks to the hub interaction listener.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.news.HubFragment;
import app.news.listeners.PlaybackListener;

import app.data.model.BettingOdds;
import app.data.model.FeedEntry;
import app.data.model.HubItem;
import app.data.model.PlayerSummary;
import app.data.model.NewsListItem;
import pager.PageTransformer;
import app.content.PlayerListRepository;
import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;
import tv.pdc.pdclib.database.entities.promos.Promo;
import tv.pdc.pdclib.database.entities.obraria.SportEvent;
import tv.pdc.pdclib.database.entities.obraria.order_of_merit.Competitor;
import tv.pdc.pdclib.database.entities.obraria.order_of_merit.CompetitorRanking;
import tv.pdc.pdclib.widget.CircleImageView;
import tv.pdc.pdclib.widget.DynamicCalendar;
import tv.pdc.pdclib.widget.DynamicWatch;
import ui.hub.ActiveLiveAdapter;
import ui.hub.NewsCarouselAdapter;
import app.support.ColorUtils;
import app.support.DisplayUtils;
import app.support.ImageLoadHelper;
import app.support.JsonPathEvaluator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The list given to the constructor is held by reference, and replaceItems mutates that same list,
 * so the caller and this adapter share one backing list.
 */
public class HubAdapter extends RecyclerView.Adapter<HubAdapter.HubViewHolder> {


    /**
     * Resolved once in initColors. Betting odds cards use it for text and arrow tint when
     * ColorUtils.isLight judges the card background light.
     */
    private int darkGreyColor;
    /**
     * Counterpart of darkGreyColor, used for betting card text and arrow tint when the background
     * is not judged light.
     */
    private int whiteColor;
    /**
     * Tint applied to the DynamicWatch on pre-event rows (view type 9) on every bind.
     */
    private int watchGreyColor;
    /**
     * Source for getItemCount, getItemViewType and onBindViewHolder; the three must see the same
     * list contents, so any change to it must be followed by a notify call, as replaceItems does.
     */
    private List<HubItem> items;

    /**
     * Used for colour and drawable lookups, for the nested carousels' layout managers and
     * adapters, for circular player picture loads and for starting the link activity; inflation
     * uses the parent's context instead.
     */
    private Context context;
    private PlaybackListener analytics;
    /**
     * Receives the selected HubItem from root-view clicks and betting card clicks, and is passed
     * to the nested ActiveLiveAdapter of the live carousel.
     */
    private final HubFragment.OnTvInteractionListener clickListener;
    /**
     * Handed to a new NewsCarouselAdapter each time a news carousel row (view type 15) is bound.
     */
    private FragmentManager fragmentManager;
    /**
     * Adapter-wide, not per holder: it holds the first visible position of whichever live carousel
     * last came to rest, and every live carousel bind scrolls to it.
     */
    private int scrollPosition = 0;
    /**
     * Selected page of the news carousel, written by its page listener and restored on the next
     * bind, so a recycled carousel reopens on the page the user left.
     */
    private int pagerPosition = 0;
    private PlayerListRepository playerRepository;
    /**
     * Passed to every QuizAdapter built for quiz rows (view type 17).
     */
    private HubFragment.OnBlueBirdsListInteractionListener carouselListener;
    /**
     * Width in pixels given to QuizAdapter and used by betting banners as both row width and image
     * width, with the banner height derived from it.
     */
    private int itemWidth;
    /**
     * Turns an event note string into a ZonedDateTime with the sport event start-time formatter,
     * and into display text with an output pattern, for pre-event rows.
     */
    private JsonPathEvaluator jsonPathEvaluator;
    /**
     * The running player picture lookup for each picture view, so a rebound view drops the
     * result of its earlier lookup.
     */
    private final Map<CircleImageView, io.reactivex.disposables.Disposable> pictureLoads = new HashMap<>();

    public HubAdapter(Context context, int itemWidth, FragmentManager fragmentManager, List<HubItem> items, HubFragment.OnTvInteractionListener clickListener, PlaybackListener analytics, HubFragment.OnBlueBirdsListInteractionListener onBlueBirdsListInteractionListener) {
        new ArrayList<>(0);
        this.items = items;
        this.clickListener = clickListener;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.analytics = analytics;
        this.carouselListener = onBlueBirdsListInteractionListener;
        this.itemWidth = itemWidth;
        // Must run after context is assigned, because it resolves colours and fetches singletons
        // through that context.
        initColors();
    }

    /**
     * Reads three colours from resources and fetches the shared repository and evaluator
     * instances; called only from the constructor.
     */
    private void initColors() {
        watchGreyColor = ContextCompat.getColor(context, R.color.pdc_watch_grey);
        whiteColor = ContextCompat.getColor(context, R.color.white);
        darkGreyColor = ContextCompat.getColor(context, R.color.pdc_dark_grey);
        playerRepository = PlayerListRepository.getInstance(context);
        jsonPathEvaluator = JsonPathEvaluator.getInstance();
    }


    /**
     * Maps each view type to a layout and holder class. Several types share a class: 1, 2 and 3
     * use NewsArticleViewHolder, 5 and 6 use OrderOfMeritViewHolder, 4 and 7 use
     * TournamentViewHolder. onBindViewHolder must therefore branch on the view type, not on the
     * holder class. Any type not listed gets the empty layout and the base holder.
     */
    @Override
    public HubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create a new view.
        if (viewType == 3) {
            // Type 3 reuses the article holder with its own layout; onBindViewHolder sets nothing
            // on it beyond the root click.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_card_twitter_item, parent, false);
            return new NewsArticleViewHolder(v);
        } else if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_card_video_item, parent, false);
            return new NewsArticleViewHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_card_article_item, parent, false);
            return new NewsArticleViewHolder(v);
        } else if (viewType == 15) {
            // News carousel row: its holder wraps a ViewPager and a page indicator, filled per
            // bind in case 15.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_hub_news_carousel_item, parent, false);
            return new NewsCarouselViewHolder(v);
        } else if (viewType == 5) {
            // Types 5 and 6 share one holder over two layouts; only type 5 binds the picture and
            // arrow.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_hub_orderofmerit_item, parent, false);
            return new OrderOfMeritViewHolder(v);
        } else if (viewType == 6) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_hub_pretour_orderofmerit_item, parent, false);
            return new OrderOfMeritViewHolder(v);
        } else if (viewType == 4) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_hub_upcoming_item, parent, false);
            return new TournamentViewHolder(v);
        } else if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_hub_section_item, parent, false);
            return new SectionViewHolder(v);
        } else if (viewType == 7) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournamentslist_standard_item, parent, false);
            return new TournamentViewHolder(v);
        } else if (viewType == 9) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_hub_active_pre_item, parent, false);
            return new ActivePreViewHolder(v);
        } else if (viewType == 8) {
            // Live match card: its holder reaches most views through a nested child view in this
            // layout.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_hub_active_live_item, parent, false);
            return new ActiveLiveViewHolder(v);
        } else if (viewType == 16) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_hub_live_carousel_item, parent, false);
            // Horizontal carousel of live matches; the nested adapter is built on bind.
            return new LiveCarouselViewHolder(v);
        } else if (viewType == 11) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_hub_last_tournament_item, parent, false);
            return new LastTournamentViewHolder(v);
        } else if (viewType == 10) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_hub_active_post_item, parent, false);
            return new ActivePostViewHolder(v);
        } else if (viewType == 12) {
            // Betting odds card whose colours are parsed from strings in its content.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_betting_odds_big_item, parent, false);
            return new BettingOddsViewHolder(v);
        } else if (viewType == 13) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_betting_banner_item, parent, false);
            // Banner whose size is set from the loaded bitmap's proportions.
            return new BettingBannerViewHolder(v);
        } else if (viewType == 18) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_promo_item, parent, false);
            return new PromoViewHolder(v);
        } else if (viewType == 19) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_membershipcard_back_item, parent, false);
            return new MembershipBackViewHolder(v);
        } else if (viewType == 17) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_quizzes_news_list, parent, false);
            return new QuizzesViewHolder(v);
        } else {

            // Fallback for unknown types; the default branch of onBindViewHolder hides this view.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty_item, parent, false);
            return new HubViewHolder(v);
        }
    }

    /**
     * Clears the held list and refills it, then notifies a full change so every row is rebound. If
     * filteredItems is the same list object as items, clear() empties it first, addAll adds
     * nothing, and the adapter ends up empty.
     */
    public void replaceItems(List<HubItem> filteredItems) {
        items.clear();
        items.addAll(filteredItems);
        notifyDataSetChanged();
    }

    /**
     * The holder's view type comes from getItemViewType for the same position, so it matches the
     * item's own getViewType. Each case casts both the holder and the item to the classes its type
     * stands for; an item whose type and class disagree throws ClassCastException here.
     */
    @Override
    public void onBindViewHolder(HubViewHolder holder, int position) {
        // Stored first so the root click listener set after the switch reads the item bound last,
        // even once the holder is recycled.
        holder.item = items.get(position);
        HubItem.SectionItem sectionItem;
        // view types as returned by HubItem.getViewType()
        switch (holder.getItemViewType()) {
            case 1:
                NewsArticleViewHolder articleViewHolder = (NewsArticleViewHolder) holder;
                NewsFeed newsFeed = ((HubItem.NewsItem) articleViewHolder.item).getNewsFeed();
                articleViewHolder.title.setText(newsFeed.getHeadline());
                articleViewHolder.description.setText(newsFeed.getCategory());
                // Built on every bind. The pattern gives an unpadded day, an abbreviated month
                // name and a four-digit year, separated by spaces.
                org.threeten.bp.format.DateTimeFormatter formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("d MMM yyyy");
                String result = newsFeed.getDate_localDateTime().format(formatter);
                articleViewHolder.date.setText(result);
                // Scaled load into the article image, with the placeholder shown until the image
                // arrives.
                ImageLoadHelper.loadImageScaled(articleViewHolder.image, newsFeed.getImage(), R.drawable.ic_image_placeholder, null);
                break;
            case 2:
                NewsArticleViewHolder videoViewHolder = (NewsArticleViewHolder) holder;
                HubItem.NewsItem videoItem = (HubItem.NewsItem) videoViewHolder.item;
                videoViewHolder.title.setText("2018 Betway World Cup Day One");
                videoViewHolder.description.setText("Betway World Cup");
                break;
            case 3:
                break;
            case 0:
                // Section header: title and action text come straight from the section item.
                SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
                sectionItem = (HubItem.SectionItem) sectionViewHolder.item;
                sectionViewHolder.sectionName.setText(sectionItem.getTitle());
                sectionViewHolder.action.setText(sectionItem.getActionText());
                break;
            case 8:
                ActiveLiveViewHolder activeLiveViewHolder = (ActiveLiveViewHolder) holder;
                HubItem.PlayerMatchItem playerMatchItem = (HubItem.PlayerMatchItem) activeLiveViewHolder.item;
                // Every text view on the live card is filled from this one stats object; the names
                // are trimmed so stray spaces in the feed do not shift the layout.
                PlayerSummary.PlayerStats stats = playerMatchItem.getStats();
                activeLiveViewHolder.status.setText(stats.getStatus());
                activeLiveViewHolder.awayScore.setText(stats.getAwayScore());
                activeLiveViewHolder.homeScore.setText(stats.getHomeScore());
                activeLiveViewHolder.homeName.setText(stats.getHomeName().trim());
                activeLiveViewHolder.awayName.setText(stats.getAwayName().trim());
                activeLiveViewHolder.homeSurname.setText(stats.getHomeSurname().trim());
                activeLiveViewHolder.awaySurname.setText(stats.getAwaySurname().trim());
                activeLiveViewHolder.matchDate.setText(stats.getMatchDate());
                activeLiveViewHolder.title.setText(stats.getTitle());
                activeLiveViewHolder.period.setText(stats.getPeriod());
                // Starts as an empty string and is replaced only when stats, tournament feed and
                // logo are all present, so the loader always gets a non-null URL.
                String tournamentLogoUrl =  "";
                if (playerMatchItem.getStats() != null &&
                        playerMatchItem.getStats().getTournamentFeed() != null &&
                        playerMatchItem.getStats().getTournamentFeed().getTournamentLogo() != null){
                    tournamentLogoUrl = playerMatchItem.getStats().getTournamentFeed().getTournamentLogo();
                }
                ImageLoadHelper.loadImageResized(
                        activeLiveViewHolder.tournamentLogo,
                        tournamentLogoUrl,
                        R.drawable.pdc_placeholder,
                        null,
                        null,
                        null
                );
                // Match stats use ObraRia ids; the repository is looked up by player feed id,
                // so both are converted first.
                String homePlayerId = PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(stats.homePlayerId);
                String awayPlayerId = PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(stats.awayPlayerId);
                // Callbacks are empty because live cards need only the picture itself or the
                // fallback drawable, both set inside the loading helpers. The away and home
                // lookups run independently, each keyed by its own picture view in pictureLoads.
                loadPlayerPicture(awayPlayerId, activeLiveViewHolder.awayAvatar, new ImageCallback() {
                    @Override
                    public void onPlayerIdReady(String playerId) {
                    }
                    @Override
                    public void onPlayerFailed() {
                    }
                });
                loadPlayerPicture(homePlayerId, activeLiveViewHolder.homeAvatar, new ImageCallback() {
                    @Override
                    public void onPlayerIdReady(String playerId) {
                    }
                    @Override
                    public void onPlayerFailed() {
                    }
                });
                break;
            case 9:
                ActivePreViewHolder preViewHolder = (ActivePreViewHolder) holder;
                HubItem.EventItem eventItem = (HubItem.EventItem) preViewHolder.item;
                // The entry supplies both the logo (through its feed) and, once cast below, the
                // caption fields.
                FeedEntry preItem = eventItem.getEntry();
                String tournamentLogoUriPre = "";
                if (eventItem.getEntry() != null && eventItem.getEntry().getFeed() != null && eventItem.getEntry().getFeed().getTournamentLogo() != null){
                    tournamentLogoUriPre = eventItem.getEntry().getFeed().getTournamentLogo();
                }
                ImageLoadHelper.loadImageResized(
                        preViewHolder.logo,
                        tournamentLogoUriPre,
                        R.drawable.pdc_placeholder,
                        null,
                        null,
                        null
                );
                // A captioned entry carries four strings used as title, period, round label and a
                // note holding the event start time.
                FeedEntry.CaptionedFeedEntry entry = (FeedEntry.CaptionedFeedEntry) preItem;
                String titleP = entry.getTitle();
                String periodP = entry.getSubtitle();
                String roundP = entry.getLabel();
                String dateP = entry.getNote();
                preViewHolder.title.setText(titleP);
                preViewHolder.period.setText(periodP);
                // The note is parsed once here and the same time drives both the watch and the
                // calendar widgets.
                org.threeten.bp.ZonedDateTime eventTime = jsonPathEvaluator.evaluate(dateP, SportEvent.getStartTimeFormatter());
                preViewHolder.watch.setTime(eventTime);
                preViewHolder.calendar.setTime(eventTime);
                preViewHolder.watch.setTintColor(watchGreyColor);
                // The round line is hidden only for a non-null empty label. A null label takes the
                // else branch, so the line stays visible with empty text; a label such as a round
                // name makes it visible and shows that text.
                if (roundP != null && roundP.isEmpty()){
                    preViewHolder.secondLine.setVisibility(View.GONE);
                } else {
                    preViewHolder.secondLine.setVisibility(View.VISIBLE);
                    String roundTitle = "";
                    if (preItem.getLabel() != null) {
                        roundTitle = preItem.getLabel();
                    }
                    preViewHolder.round.setText(roundTitle);
                }
                // The bottom date row appears only when the note exists; its text comes from
                // converting the note with the start-time formatter and the pattern weekday,
                // month, day, then hour and minute with am/pm.
                if (dateP != null) {
                    String eventDate = jsonPathEvaluator.evaluateOrDefault(preItem.getNote(), SportEvent.getStartTimeFormatter(), "E MMM d - h:mm a");
                    preViewHolder.date.setText(eventDate);
                    preViewHolder.bottomContainer.setVisibility(View.VISIBLE);
                } else {
                    preViewHolder.bottomContainer.setVisibility(View.GONE);
                }
                break;
            case 10:
                ActivePostViewHolder postViewHolder = (ActivePostViewHolder) holder;
                FeedEntry postItem = ((HubItem.EventItem) postViewHolder.item).getEntry();
                // Post-event entries are captioned too; the subtitle is shown as the match date.
                FeedEntry.CaptionedFeedEntry entry2 = (FeedEntry.CaptionedFeedEntry) postItem;
                String title2 = entry2.getTitle();
                String matchDate = entry2.getSubtitle();
                postViewHolder.title.setText(title2);
                postViewHolder.matchDate.setText(matchDate);
                String tournamentLogoUriPost = "";
                if (postItem.getFeed() != null && postItem.getFeed().getTournamentLogo() != null){
                    tournamentLogoUriPost = postItem.getFeed().getTournamentLogo();
                }
                ImageLoadHelper.loadImageResized(
                        postViewHolder.logo,
                        tournamentLogoUriPost,
                        R.drawable.pdc_placeholder,
                        null,
                        null,
                        null
                );
                // The winner row is shown only for a non-null, non-empty winner on the entry's
                // feed; otherwise it is hidden, so a recycled holder does not keep an earlier
                // row's winner.
                if (postItem.getFeed() != null && postItem.getFeed().getWinner() != null && !postItem.getFeed().getWinner().isEmpty()){
                    postViewHolder.winnerContainer.setVisibility(View.VISIBLE);
                    postViewHolder.playerName.setText(postItem.getFeed().getWinner());
                } else {
                    postViewHolder.winnerContainer.setVisibility(View.GONE);
                }
                break;
            case 11:
                LastTournamentViewHolder lastViewHolder = (LastTournamentViewHolder) holder;
                HubItem.EventItem eventItem2 = (HubItem.EventItem) lastViewHolder.item;
                // Last-tournament entries are the three-part kind: primary is the title, secondary
                // the match date, and the badge is shown as the winner.
                FeedEntry.TripleFeedEntry lastItem = (FeedEntry.TripleFeedEntry) eventItem2.getEntry();
                String titleL = lastItem.getPrimary();
                String matchDatel = lastItem.getSecondary();
                String icon = lastItem.key;
                lastViewHolder.title.setText(titleL);
                lastViewHolder.matchDate.setText(matchDatel);
                String tournamentLogoUrlLast = "";
                if (eventItem2.getEntry() != null && eventItem2.getEntry().getFeed() != null && eventItem2.getEntry().getFeed().getTournamentLogo() != null){
                    tournamentLogoUrlLast = eventItem2.getEntry().getFeed().getTournamentLogo();
                }
                ImageLoadHelper.loadImageResized(
                        lastViewHolder.logo,
                        tournamentLogoUrlLast,
                        R.drawable.pdc_placeholder,
                        null,
                        null,
                        null
                );
                String badge = lastItem.getBadge();
                // A null or empty badge hides the winner row; any other badge shows it as the
                // player name.
                if (badge == null || badge.isEmpty()){
                    lastViewHolder.winnerContainer.setVisibility(View.GONE);
                } else {
                    lastViewHolder.winnerContainer.setVisibility(View.VISIBLE);
                    lastViewHolder.playerName.setText(badge);
                }
                break;
            case 16:
                LiveCarouselViewHolder liveCarouselViewHolder = (LiveCarouselViewHolder) holder;
                HubItem.CarouselItem carouselItem = (HubItem.CarouselItem) liveCarouselViewHolder.item;
                // A fresh list holds the carousel's matches, so the nested adapter gets its own
                // list object rather than the item's.
                List<HubItem.PlayerMatchItem> collection = new ArrayList<>(0);
                collection.clear();
                collection.addAll(carouselItem.getItems());
                // A new layout manager and adapter are set on every bind, so the nested list
                // always shows the current carousel item.
                LinearLayoutManager lm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                liveCarouselViewHolder.recyclerView.setLayoutManager(lm);
                ActiveLiveAdapter activeLiveAdapter = new ActiveLiveAdapter(context, collection, clickListener);
                liveCarouselViewHolder.recyclerView.setAdapter(activeLiveAdapter);
                liveCarouselViewHolder.recyclerView.setNestedScrollingEnabled(false);
                liveCarouselViewHolder.recyclerView.setHasFixedSize(true);
                liveCarouselViewHolder.pagerIndicator.attachToRecyclerView(liveCarouselViewHolder.recyclerView);
                // A SnapHelper refuses to attach to a RecyclerView that already has a fling
                // listener and throws IllegalStateException. A recycled holder keeps the helper
                // from its first bind, so it is attached only once.
                if (liveCarouselViewHolder.recyclerView.getOnFlingListener() == null) {
                    androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
                    snapHelper.attachToRecyclerView(liveCarouselViewHolder.recyclerView);
                }
                // Restores the adapter-wide position. For example, a user swipes to the third
                // card; on settle scrollPosition becomes 2, and the next bind of a live carousel
                // calls scrollToPosition(2).
                liveCarouselViewHolder.recyclerView.scrollToPosition(scrollPosition);
                liveCarouselViewHolder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView rv, int newState) {
                        super.onScrollStateChanged(rv, newState);
                        // Only the settled state is recorded, so positions passed during a fling
                        // never overwrite the stored value.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            LinearLayoutManager layoutManager = ((LinearLayoutManager) rv.getLayoutManager());
                            int position = layoutManager.findFirstVisibleItemPosition();
                            scrollPosition = position;
                        }
                    }
                });

                break;
            case 12:
                BettingOddsViewHolder bettingOddsViewHolder = (BettingOddsViewHolder) holder;
                HubItem.BettingItem bettingItem = (HubItem.BettingItem) bettingOddsViewHolder.item;
                // Betting items carry a detail object; for this view type it is the odds detail
                // with logo, title, two odds strings and two colour strings.
                BettingOdds.BettingOddsDetail detail = (BettingOdds.BettingOddsDetail) bettingItem.getDetail();
                String logo = detail.getContent().getLogo();
                String title = detail.getContent().getTitle();
                String odd_pre = detail.getContent().getOdd_pre();
                String odd_suf = detail.getContent().getOdd_suf();
                String type = detail.getContent().getPrimary();
                String link = detail.getContent().getSecondary();
                // Fixed 200 by 200 resize with center_inside, so the logo fits the card without
                // cropping.
                ImageLoadHelper.loadImageResized(
                        bettingOddsViewHolder.logo,
                        logo,
                        R.drawable.pdc_placeholder,
                        200,
                        200,
                        "center_inside");
                bettingOddsViewHolder.title.setText(title);
                bettingOddsViewHolder.oddPre.setText(odd_pre);
                bettingOddsViewHolder.oddSuf.setText(odd_suf);
                // Created on every bind and set on the arrow after the try block, so the arrow is
                // shown even when colour parsing fails; it is then untinted.
                final Drawable drawableArrow = VectorDrawableCompat.create(bettingOddsViewHolder.arrow.getResources(), R.drawable.ic_arrow_right, null);
                try {
                    // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a colour name
                    // and throws IllegalArgumentException otherwise; the secondary string colours
                    // the first odds text and the primary string colours the card.
                    bettingOddsViewHolder.oddPre.setTextColor(Color.parseColor(link));
                    bettingOddsViewHolder.card.setCardBackgroundColor(Color.parseColor(type));
                    int color = Color.parseColor(type);
                    int tintColor;
                    // For example, a primary of #FFFFFF is judged light, so text and arrow turn
                    // dark grey; #000000 gives white.
                    if (ColorUtils.isLight(color)) {
                        tintColor = darkGreyColor;
                        bettingOddsViewHolder.title.setTextColor(darkGreyColor);
                        bettingOddsViewHolder.oddSuf.setTextColor(darkGreyColor);
                        bettingOddsViewHolder.seeMoreLabel.setTextColor(darkGreyColor);
                    } else {
                        tintColor = whiteColor;
                        bettingOddsViewHolder.title.setTextColor(whiteColor);
                        bettingOddsViewHolder.oddSuf.setTextColor(whiteColor);
                        bettingOddsViewHolder.seeMoreLabel.setTextColor(whiteColor);
                    }
                    drawableArrow.setTint(tintColor);
                } catch (Exception e){
                    e.printStackTrace();
                }
                bettingOddsViewHolder.arrow.setImageDrawable(drawableArrow);
                bettingOddsViewHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the betting item itself, which is the same object as holder.item.
                        clickListener.onNewsItemSelected(bettingItem);
                    }
                });
                break;
            case 13:
                BettingBannerViewHolder bettingBannerViewHolder = (BettingBannerViewHolder) holder;
                HubItem.BettingItem bettingItem2 = (HubItem.BettingItem) bettingBannerViewHolder.item;
                BettingOdds.BannerContent detailBanner = (BettingOdds.BannerContent) bettingItem2.getDetail();
                // Content or banner access can fail; the exception is printed and the banner keeps
                // its previous image, while the click listener below is still set.
                try {
                    String banner = detailBanner.getContent().getBanner();
                    // Loads into the holder's Target, whose onBitmapLoaded resizes the row to
                    // itemWidth and the bitmap's proportions.
                    ImageLoadHelper.loadTarget(bettingBannerViewHolder.target, R.drawable.ic_image_placeholder, banner);
                } catch (Exception e){
                    e.printStackTrace();
                }
                bettingBannerViewHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.onNewsItemSelected(bettingItem2);
                    }
                });
                break;
            case 18:
                PromoViewHolder promoViewHolder = (PromoViewHolder) holder;
                Promo promo = ((HubItem.PromoItem) promoViewHolder.item).getPromo();
                // Without an image the promo keeps its layout's default height and no load starts.
                if (promo.getImage() != null) {
                    ImageLoadHelper.loadImageScaled(promoViewHolder.image, promo.getImage(), R.drawable.ic_image_placeholder, null);
                    ViewGroup.LayoutParams params = promoViewHolder.image.getLayoutParams();
                    // Height is 60 percent of the screen width minus 100 pixels; for a 1080 pixel
                    // wide screen, (1080 - 100) * 0.6 = 588.
                    params.height = (int) ((DisplayUtils.getScreenWidth() - 100) * 0.6);
                }
                // Clicks on the image open the promo URL only when one is present; an empty or
                // null URL makes the tap do nothing here.
                promoViewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (promo.getUrl() != null && !promo.getUrl().isEmpty()) {
                            openLink(promo.getUrl());
                        }
                    }
                });
                break;
            case 19:
                MembershipBackViewHolder memberViewHolder = (MembershipBackViewHolder) holder;
                // Membership rows need no binding beyond the item cast and the shared root click.
                HubItem.MembershipItem item = (HubItem.MembershipItem) memberViewHolder.item;
                break;
            case 17:
                QuizzesViewHolder quizzesViewHolder = (QuizzesViewHolder) holder;
                HubItem.QuizItem item2 = (HubItem.QuizItem) quizzesViewHolder.item;
                // Size is not fixed, so the nested list re-measures as quiz cards load.
                quizzesViewHolder.recyclerView.setHasFixedSize(false);
                quizzesViewHolder.recyclerView.setNestedScrollingEnabled(false);
                LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                quizzesViewHolder.recyclerView.setLayoutManager(llm);
                // A new QuizAdapter is built on every bind, sized by itemWidth and reporting taps
                // through the carousel listener.
                QuizAdapter adapter = new QuizAdapter(context, itemWidth, item2.getQuizzes(), carouselListener);
                quizzesViewHolder.recyclerView.setAdapter(adapter);
                // Same guard as the live carousel: a recycled quiz holder already has its
                // SnapHelper's fling listener, and attaching again would throw.
                if (quizzesViewHolder.recyclerView.getOnFlingListener() == null) {
                    androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
                    snapHelper.attachToRecyclerView(quizzesViewHolder.recyclerView);
                }
                break;
            case 15:
                NewsCarouselViewHolder newsCarouselViewHolder = (NewsCarouselViewHolder) holder;
                List<NewsListItem> newsListItems = ((HubItem.NewsCarouselItem) newsCarouselViewHolder.item).getItems();
                NewsCarouselAdapter newsCarouselAdapter = new NewsCarouselAdapter(fragmentManager);
                // Keeps up to five pages on each side of the current one alive, so swiping through
                // the carousel does not recreate nearby pages.
                newsCarouselViewHolder.pager.setOffscreenPageLimit(5);
                newsCarouselViewHolder.pager.setAdapter(newsCarouselAdapter);
                newsCarouselViewHolder.pager.setPageTransformer(true, new PageTransformer());
                newsCarouselViewHolder.indicator.attachToViewPager(newsCarouselViewHolder.pager);
                // The immediate setCurrentItem below runs before setItems at the end of this case;
                // the posted call runs after this bind returns, once setItems has been called, so
                // the stored page is applied to the filled pager.
                newsCarouselViewHolder.pager.post(new Runnable() {
                    @Override
                    public void run() {
                        newsCarouselViewHolder.pager.setCurrentItem(pagerPosition, false);
                    }
                });
                newsCarouselViewHolder.pager.setCurrentItem(pagerPosition, false);
                // A listener is added on every bind. onPageSelected writes the chosen page into
                // the adapter-wide pagerPosition, so selecting page 3 makes the next bind reopen
                // on page 3.
                newsCarouselViewHolder.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }
                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                    @Override
                    public void onPageSelected(int i) {
                        pagerPosition = i;
                    }
                });
                newsCarouselAdapter.setItems(newsListItems);
                break;
            case 5:
                OrderOfMeritViewHolder orderViewHolder = (OrderOfMeritViewHolder) holder;
                HubItem.RankingItem rankingItem = (HubItem.RankingItem) orderViewHolder.item;
                // Each field starts empty, so a missing ranking, competitor or value leaves its
                // text view blank instead of showing an earlier row's data.
                String playerName2 = "";
                String ranking2 = "";
                String prizeMoney2 = "";
                String playerId2 = "";
                CompetitorRanking rank = rankingItem.getRanking();
                if (rank != null && rank.getCompetitor() != null){
                    Competitor competitor = rank.getCompetitor();
                    if (competitor.getId() != null) {
                        // Rankings carry ObraRia competitor ids; the repository expects player
                        // feed ids, so the id is converted before the picture lookup.
                        playerId2 = PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(competitor.getId());
                    }
                    if (competitor.getName() != null) {
                        // Built from forename and surname, though the guard tests getName;
                        // trimming drops the space when one part is empty, so an empty forename
                        // leaves only the surname.
                        playerName2 = (competitor.getForename() + " " + competitor.getSurname()).trim();
                    }
                    if (rank.getRank() != null) {
                        ranking2 = "" + rank.getRank();
                    }
                    if (rank.getPrizeMoney() != null) {
                        prizeMoney2 = rank.getPrizeMoneyAsFormattedString();
                    }
                }
                orderViewHolder.playerName.setText(playerName2);
                orderViewHolder.ranking.setText(ranking2);
                orderViewHolder.prizeMoney.setText(prizeMoney2);
                // On success the arrow is shown and tagged "visible"; on failure it becomes
                // INVISIBLE, which keeps its space so the row layout does not shift.
                loadPlayerPicture(playerId2, orderViewHolder.competitorPicture, new ImageCallback() {
                    @Override
                    public void onPlayerIdReady(String playerId) {
                        orderViewHolder.arrow.setVisibility(View.VISIBLE);
                        orderViewHolder.arrow.setTag("visible");
                    }
                    @Override
                    public void onPlayerFailed() {
                        orderViewHolder.arrow.setVisibility(View.INVISIBLE);
                    }
                });
                break;
            case 6:
                OrderOfMeritViewHolder orderViewHolder3 = (OrderOfMeritViewHolder) holder;
                HubItem.PlayerRankingItem rankingItem3 = (HubItem.PlayerRankingItem) orderViewHolder3.item;
                // Pre-tour rankings read a ready-made summary; this layout's picture and arrow are
                // not bound.
                orderViewHolder3.playerName.setText(rankingItem3.getSummary().getPlayerName());
                orderViewHolder3.ranking.setText("" + rankingItem3.getSummary().getRanking());
                orderViewHolder3.prizeMoney.setText(rankingItem3.getSummary().getPrizeMoneyAsFormattedString());
                break;
            case 7:
                TournamentViewHolder orderViewHolder2 = (TournamentViewHolder) holder;
                HubItem.TournamentItem tournamentItem = (HubItem.TournamentItem) orderViewHolder2.item;
                String tournamentLogoUri2 = "";
                String title3 = tournamentItem.getTitle();
                orderViewHolder2.title.setText(title3);
                orderViewHolder2.period.setText(tournamentItem.getPeriod());
                // The logo URL stays empty unless the item has an event feed with a logo.
                if (tournamentItem.eventFeed != null && tournamentItem.eventFeed.getTournamentLogo() != null){
                    tournamentLogoUri2 = tournamentItem.eventFeed.getTournamentLogo();
                }
                ImageLoadHelper.loadImageResized(
                        orderViewHolder2.logo,
                        tournamentLogoUri2,
                        R.drawable.pdc_placeholder,
                        null,
                        null,
                        null
                );
                // Tags the logo view with the item's tag, making it available to code that later
                // reads the view.
                orderViewHolder2.logo.setTag(tournamentItem.tag);
                break;
            case 4:
                TournamentViewHolder preTViewHolder = (TournamentViewHolder) holder;
                HubItem.EventItem preEventItem = (HubItem.EventItem) preTViewHolder.item;
                // Upcoming events use the three-part entry: primary is the title, secondary the
                // period.
                FeedEntry.TripleFeedEntry preEntry = (FeedEntry.TripleFeedEntry) preEventItem.getEntry();
                String title4 = preEntry.getPrimary();
                String period4 = preEntry.getSecondary();
                String key4 = preEntry.key;
                preTViewHolder.title.setText(title4);
                preTViewHolder.period.setText(period4);
                String tournamentLogoUrlPre = "";
                if (preEventItem.getEntry() != null && preEventItem.getEntry().getFeed() != null && preEventItem.getEntry().getFeed().getTournamentLogo() != null){
                    tournamentLogoUrlPre = preEventItem.getEntry().getFeed().getTournamentLogo();
                }
                ImageLoadHelper.loadImageResized(preTViewHolder.logo, tournamentLogoUrlPre, R.drawable.pdc_placeholder, null, null, null);
                break;
            default:
                // INVISIBLE keeps the row's space. Holders are pooled by view type, so this hidden
                // holder is only ever reused for another unknown type.
                holder.rootView.setVisibility(View.INVISIBLE);
                break;
        }
        // Set after the switch, so it replaces any listener a case put on the root view; root and
        // rootView are the same view. The click sends holder.item, read at click time.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onNewsItemSelected(holder.item);
                }
            }
        });
    }

    /**
     * Tags the view with the image URL, then loads a circular 100 by 100 picture with the small
     * player fallback, and finally reports the feed's player id. The throws clause fits the RxJava
     * Consumer that calls it.
     */
    private void setPlayerPicture(CircleImageView competitorPicture, ImageCallback callback, PlayerFeed playerFeed) throws Exception {
        competitorPicture.setTag(playerFeed.getImage());
        ImageLoadHelper.loadCircleImage(context, competitorPicture, playerFeed.getImage(), R.drawable.ic_player_fallbacksmall, 100, 100);
        if (callback != null) {
            callback.onPlayerIdReady(playerFeed.getPlayerId());
        }
    }

    /**
     * The throwable is not inspected: any lookup error reports failure first and then shows the
     * fallback drawable.
     */
    private void onPlayerPictureError(ImageCallback callback, CircleImageView competitorPicture, Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onPlayerFailed();
        }
        competitorPicture.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_player_fallbacksmall));
    }

    /**
     * Hands the URL to whichever activity handles ACTION_VIEW for it, usually a browser for web
     * links.
     */
    private void openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Holders are recycled, so one picture view can be rebound to another player before the first
     * lookup emits. Disposing the earlier lookup first keeps a late result from overwriting the
     * newer one. For example, a row bound to player A and then to player B shows only B's picture.
     * The emission is delivered on the main thread because the callbacks touch views.
     */
    private void loadPlayerPicture(String playerId, CircleImageView competitorPicture, ImageCallback callback) {
        io.reactivex.disposables.Disposable previous = pictureLoads.remove(competitorPicture);
        if (previous != null) {
            previous.dispose();
        }
        // Repository lookup by player feed id; subscribing starts it on the io scheduler.
        io.reactivex.Single<PlayerFeed> single = playerRepository.getPlayerFeedSingle(playerId);
        io.reactivex.disposables.CompositeDisposable subscriber = new io.reactivex.disposables.CompositeDisposable();
        subscriber.add(single
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        playerFeed -> setPlayerPicture(competitorPicture, callback, playerFeed),
                        throwable -> onPlayerPictureError(callback, competitorPicture, throwable)
                ));
        // The entry stays in the map after the lookup finishes and is replaced on the next load
        // for the same view.
        pictureLoads.put(competitorPicture, subscriber);
    }

    /**
     * Lets a bind react to the picture lookup: onPlayerIdReady comes after a successful lookup
     * with the feed's player id, onPlayerFailed on any error. Both run on the main thread.
     */
    public interface ImageCallback {

        void onPlayerIdReady(String playerId);
        void onPlayerFailed();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }




    @Override
    public int getItemViewType(int position) {
        // Feeds onCreateViewHolder and the switch in onBindViewHolder; the integers returned must
        // match the cases handled there, or the row falls to the empty layout and is hidden.
        return items.get(position).getViewType();
    }

    /**
     * Base for every holder: rootView is the inflated item view, and item is replaced on each bind
     * before any case runs.
     */
    public class HubViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public HubItem item;

        public HubViewHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;
        }
    }

    /**
     * Shared by view types 1, 2 and 3; the lookups use ids common to their three layouts.
     */
    public class NewsArticleViewHolder extends HubViewHolder {

        public final View root;
        public final TextView title;
        public final TextView description;
        public final ImageView image;
        public final TextView date;

        public NewsArticleViewHolder(View view) {
            super(view);
            this.root = view;
            this.title = (TextView) view.findViewById(R.id.tv_title);
            this.description = (TextView) view.findViewById(R.id.tv_description);
            this.image = (ImageView) view.findViewById(R.id.imageview);
            this.date = (TextView) view.findViewById(R.id.tv_date);
        }
    }

    public class SectionViewHolder extends HubViewHolder {

        private final View root;
        private final TextView sectionName;
        private final TextView action;

        public SectionViewHolder(View view) {
            super(view);
            this.root = view;
            this.sectionName = (TextView) view.findViewById(R.id.section_name);
            this.action = (TextView) view.findViewById(R.id.action);
        }
    }

    /**
     * The pager's adapter and listeners are set afresh on every bind in case 15.
     */
    public class NewsCarouselViewHolder extends HubViewHolder {

        private final View root;
        private ViewPager pager;
        private IndefinitePagerIndicator indicator;

        public NewsCarouselViewHolder(View view) {
            super(view);
            this.root = view;
            this.pager = view.findViewById(R.id.viewpager);
            this.indicator = view.findViewById(R.id.recyclerview_pager_indicator);
        }

    }

    /**
     * Serves both ranking layouts; only view type 5 fills the picture and arrow.
     */
    public class OrderOfMeritViewHolder extends HubViewHolder {

        public final View root;
        public TextView playerName;
        public TextView prizeMoney;
        public TextView ranking;
        public CircleImageView competitorPicture;
        public ImageView arrow;

        public OrderOfMeritViewHolder(View view) {
            super(view);
            this.root = view;
            this.playerName = (TextView) view.findViewById(R.id.player_full_name);
            this.prizeMoney = (TextView) view.findViewById(R.id.prize_money);
            this.ranking = (TextView) view.findViewById(R.id.ranking);
            this.competitorPicture = (CircleImageView) view.findViewById(R.id.competitor_profile_picture);
            this.arrow = (ImageView) view.findViewById(R.id.arrow);
        }
    }

    /**
     * Serves upcoming events (type 4) and the standard tournament list (type 7); both bind title,
     * period and logo.
     */
    public class TournamentViewHolder extends HubViewHolder {

        public final View root;
        public final TextView title;
        public final TextView period;
        public final ImageView logo;

        public TournamentViewHolder(View view) {
            super(view);
            this.root = view;
            this.title = (TextView) view.findViewById(R.id.tournament_title);
            this.period = (TextView) view.findViewById(R.id.tournament_period);
            this.logo = (ImageView) view.findViewById(R.id.tournament_logo);
        }
    }

    /**
     * Most views sit inside a nested child layout, while the tournament logo is found on the root
     * view.
     */
    public class ActiveLiveViewHolder extends HubViewHolder {

        private final View root;
        ImageView homePlayerImage, awayPlayerImage, tournamentLogo, icon;
        TextView homeName, homeSurname, awayName, awaySurname, homeScore, awayScore, status, matchDate, period, title;
        DynamicWatch watch;
        CircleImageView homeAvatar;
        CircleImageView awayAvatar;


        public ActiveLiveViewHolder(View view) {
            super(view);
            this.root = view;
            View childView = view.findViewById(R.id.view_hub_active_live_carousel_item);
            this.tournamentLogo = (ImageView) view.findViewById(R.id.tournament_logo);
            // The image fields and the avatar fields below use the same ids, so each pair refers
            // to one view; binding loads pictures through the avatars.
            this.homePlayerImage = (ImageView) childView.findViewById(R.id.home_player_picture);
            this.awayPlayerImage = (ImageView) childView.findViewById(R.id.away_player_picture);
            this.homeName = (TextView) childView.findViewById(R.id.home_player_name);
            this.homeSurname = (TextView) childView.findViewById(R.id.home_player_surname);
            this.awayName = (TextView) childView.findViewById(R.id.away_player_name);
            this.awaySurname = (TextView) childView.findViewById(R.id.away_player_surname);
            this.homeScore = (TextView) childView.findViewById(R.id.home_score);
            this.awayScore = (TextView) childView.findViewById(R.id.away_score);
            this.status = (TextView) childView.findViewById(R.id.status);
            this.watch = (DynamicWatch) childView.findViewById(R.id.dw_watch);
            this.icon = (ImageView) childView.findViewById(R.id.icon);
            this.matchDate = (TextView) childView.findViewById(R.id.match_date);
            this.period = (TextView) childView.findViewById(R.id.period);
            this.title = (TextView) childView.findViewById(R.id.title);
            this.homeAvatar = (CircleImageView) childView.findViewById(R.id.home_player_picture);
            this.awayAvatar = (CircleImageView) childView.findViewById(R.id.away_player_picture);
        }


    }

    /**
     * Pre-event row: the watch and calendar show the parsed start time, while secondLine and
     * bottomContainer are hidden or shown per item.
     */
    public class ActivePreViewHolder extends HubViewHolder {

        private final View root;
        private final TextView title;
        private final TextView period;
        private final TextView date;
        private final DynamicWatch watch;
        private final DynamicCalendar calendar;
        private final TextView round;
        private final View bottomContainer;
        private final View secondLine;
        private final ImageView logo;

        public ActivePreViewHolder(View view) {
            super(view);
            this.root = view;
            this.title = (TextView) view.findViewById(R.id.tournament_title);
            this.period = (TextView) view.findViewById(R.id.tournament_period);
            this.date = (TextView) view.findViewById(R.id.tournament_date);
            this.watch = (DynamicWatch) view.findViewById(R.id.dw_watch);
            this.calendar = (DynamicCalendar) view.findViewById(R.id.dw_calendar);
            this.round = (TextView) view.findViewById(R.id.round);
            this.bottomContainer = view.findViewById(R.id.bottom_container);
            this.secondLine = view.findViewById(R.id.second_line_container);
            this.logo = (ImageView) view.findViewById(R.id.tournament_logo);
        }
    }

    /**
     * Post-event row; winnerContainer is toggled per item.
     */
    public class ActivePostViewHolder extends HubViewHolder {

        private final View root;
        private TextView title;
        private TextView matchDate;
        private ImageView logo;
        private TextView playerName;
        private View winnerContainer;

        public ActivePostViewHolder(View view) {
            super(view);
            this.root = view;
            this.title = (TextView) view.findViewById(R.id.title);
            this.matchDate = (TextView) view.findViewById(R.id.match_date);
            this.logo = (ImageView) view.findViewById(R.id.tournament_logo);
            this.playerName = (TextView) view.findViewById(R.id.player_name);
            this.winnerContainer = view.findViewById(R.id.tournament_winner_container);

        }
    }

    public class LastTournamentViewHolder extends HubViewHolder {

        private final View root;
        private TextView title;
        private TextView matchDate;
        private ImageView logo;
        private TextView playerName;
        private View winnerContainer;

        public LastTournamentViewHolder(View view) {
            super(view);
            this.root = view;
            this.title = (TextView) view.findViewById(R.id.title);
            this.matchDate = (TextView) view.findViewById(R.id.match_date);
            this.logo = (ImageView) view.findViewById(R.id.tournament_logo);
            this.playerName = (TextView) view.findViewById(R.id.player_name);
            this.winnerContainer = view.findViewById(R.id.tournament_winner_container);

        }
    }

    /**
     * Holds the nested horizontal list and the indicator attached to it on every bind.
     */
    public class LiveCarouselViewHolder extends HubViewHolder {

        private final View root;
        RecyclerView recyclerView;
        IndefinitePagerIndicator pagerIndicator;

        public LiveCarouselViewHolder(View view) {
            super(view);
            this.root = view;
            this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
            this.pagerIndicator = (IndefinitePagerIndicator) view.findViewById(R.id.recyclerview_pager_indicator);
        }
    }

    /**
     * Every text view and the card here are recoloured per bind from the item's colour strings.
     */
    public class BettingOddsViewHolder extends HubViewHolder {

        public final View root;
        public ImageView logo;
        public TextView title;
        public TextView oddPre;
        public TextView oddSuf;
        public CardView card;
        public TextView seeMoreLabel;
        public ImageView arrow;

        public BettingOddsViewHolder(View view) {
            super(view);
            this.root = view;
            this.logo = (ImageView) view.findViewById(R.id.logo);
            this.title = (TextView) view.findViewById(R.id.title);
            this.oddPre = (TextView) view.findViewById(R.id.odd_pre);
            this.oddSuf = (TextView) view.findViewById(R.id.odd_suf);
            this.card = (CardView) view.findViewById(R.id.card);
            this.seeMoreLabel = (TextView) view.findViewById(R.id.label_see_more);
            this.arrow = (ImageView) view.findViewById(R.id.arrow);
        }
    }

    public class BettingBannerViewHolder extends HubViewHolder {

        public final View root;
        public ImageView image;
        /**
         * Picasso keeps only a weak reference to a Target, so this field keeps it alive until the
         * load delivers.
         */
        public Target target;

        public BettingBannerViewHolder(View view) {
            super(view);
            this.root = view;
            this.image = (ImageView) view.findViewById(R.id.image);
            // Built once per holder and kept on it, so each banner holder receives its own
            // banner loads.
            target = new Target() {
                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // Shows whatever error drawable the load supplies.
                    image.setImageDrawable(errorDrawable);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Keeps the bitmap's proportions at itemWidth: a 600 by 300 bitmap gives 0.5,
                    // and with itemWidth 900 the image becomes 900 by 450.
                    float heightFactor = bitmap.getHeight() / (float) bitmap.getWidth();
                    float height = itemWidth * heightFactor;
                    ViewGroup.MarginLayoutParams imageViewParams = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
                    ViewGroup.MarginLayoutParams viewParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                    imageViewParams.height = (int) height;
                    imageViewParams.width = itemWidth;
                    viewParams.width = itemWidth;
                    // Both root and image receive the computed size before the bitmap is set, so
                    // the row is laid out at its final size.
                    root.setLayoutParams(viewParams);
                    image.setLayoutParams(imageViewParams);
                    image.setImageBitmap(bitmap);
                }
            };
        }
    }

    public class PromoViewHolder extends HubViewHolder {

        private final View root;
        private ImageView image;

        public PromoViewHolder(View view) {
            super(view);
            this.root = view;
            // Its layout params height is set during bind only when the promo has an image.
            this.image = (ImageView) view.findViewById(R.id.imageview);
        }
    }

    /**
     * Membership back card; no views are bound beyond the root click.
     */
    public class MembershipBackViewHolder extends HubViewHolder {

        private final View root;

        public MembershipBackViewHolder(View view) {
            super(view);
            this.root = view;
        }
    }

    public class QuizzesViewHolder extends HubViewHolder {

        /**
         * A new horizontal layout manager and QuizAdapter are set on this list on every bind.
         */
        RecyclerView recyclerView;
        View container;

        public QuizzesViewHolder(View itemView) {
            super(itemView);
            this.recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            this.container = itemView.findViewById(R.id.container);
        }
    }
}
