/*
 * Feeds a RecyclerView of news-hub rows whose layout and binding are both picked by each
 * NewsListItem's viewType. onCreateViewHolder inflates a layout and a holder subclass for each
 * type, and onBindViewHolder switches on the same numbers to fill it. Video, article and tweet
 * cards (0, 1, 2) and carousel cards (20) send taps through the PlaybackListener with the item's
 * actionType, while odds and banner promos (14, 15) send code 16. Types 200 and 201 host a
 * horizontal paging RecyclerView with a fresh QuizAdapter or nested NewsAdapter, type 300 hands
 * its holder to AdManager and releases the ad on recycle, and other types become empty, hidden
 * rows.
 */
package app.adapter;

import org.threeten.bp.format.DateTimeFormatter;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.news.HubFragment;
import app.news.listeners.PlaybackListener;
import app.data.model.BettingOdds;
import app.data.model.NewsListItem;
import app.support.ColorUtils;
import app.support.ImageLoadHelper;
import app.support.TextUtil;
import ui.board.AdManager;
import ui.board.BoardHost;
import ui.overlay.OverlayController;

import java.util.List;

import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;
import tv.pdc.pdclib.widget.LabelView;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    private final PlaybackListener listener;
    private final List<NewsListItem> items;
    /**
     * Width passed in by the caller; it sizes carousel cards and loaded banners and is handed on
     * to the nested adapters.
     */
    private int width;
    private HubFragment.OnBlueBirdsListInteractionListener itemListener;
    private int whiteColor;
    /**
     * Used to build the nested layout managers and adapters for the strip rows.
     */
    private Context context;
    private int darkGreyColor;

    /**
     * The list is stored as given, not copied, so setItems later changes the caller's list in
     * place.
     */
    public NewsAdapter(Context context, int w, List<NewsListItem> items, PlaybackListener listener, HubFragment.OnBlueBirdsListInteractionListener itemListener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        // Both colors are resolved once here so odds rows can switch text and arrow tint on each
        // bind without a resource lookup.
        this.darkGreyColor = ContextCompat.getColor(context, R.color.pdc_dark_grey);
        this.whiteColor = ContextCompat.getColor(context, R.color.white);
        this.width = w;
        this.itemListener = itemListener;
    }

    /**
     * Carousel cards (type 20) route taps here; the bound item and its actionType go to the
     * listener only when one was supplied.
     */
    private void onPrimaryClick(NewsViewHolder holder, int pos, View view) {
        if (this.listener != null) {
            this.listener.onUpdate(holder.item, pos, holder.item.actionType);
        }
    }

    /**
     * Plain cards (types 0, 1, 2) route taps here and make the same listener call as
     * onPrimaryClick.
     */
    private void onSecondaryClick(NewsViewHolder holder, int pos, View view) {
        if (this.listener != null) {
            this.listener.onUpdate(holder.item, pos, holder.item.actionType);
        }
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // The item is stored on the holder first because the typed branches cast holder.item and
        // the click lambdas read it later.
        holder.item = items.get(position);
        // This matches items.get(position).viewType through getItemViewType, so the casts below
        // line up with the holder class that onCreateViewHolder made.
        int viewType = holder.getItemViewType();
        // Only types 0, 1, 2 and 20 assign this; types 14 and 15 set their own listener on root.
        View.OnClickListener clickListener = null;
        switch (viewType) {
            case 0:
            case 2:
            case 1: {
                NewsFeed item = holder.item.getNewsFeed();
                holder.titleView.setText(item.getHeadline());
                holder.descriptionView.setText(item.getCategory());
                ImageLoadHelper.loadImageScaled(holder.imageView, item.getField_news_teaser_image(), R.drawable.ic_image_placeholder, null);
                // The pattern prints the day without padding, a short month name and a four-digit
                // year; getDate_localDateTime must return a value or format cannot be called.
                String formatStr = "d MMM yyyy";
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(formatStr);
                String strDate = item.getDate_localDateTime().format(formatter);
                holder.dateView.setText(strDate);
                // The lambda captures the position at bind time, so the tap reports the index the
                // row had when it was last bound.
                clickListener = view -> onSecondaryClick(holder, position, view);
                break;
            }
            case 20: {
                CarouselNewsViewHolder carouselHolder = (CarouselNewsViewHolder) holder;
                NewsFeed item = holder.item.getNewsFeed();
                // Unlike types 0 to 2, carousel headline and category pass through TextUtil.format
                // before display.
                String title = TextUtil.format(item.getHeadline());
                carouselHolder.getTitleView().setText(title);
                String category = TextUtil.format(item.getCategory());
                carouselHolder.getCategoryView().setText(category);
                ImageLoadHelper.loadImageScaled(carouselHolder.getImageView(), item.getField_news_teaser_image(),
                        R.drawable.ic_image_placeholder, null);
                String strformat = "d MMM yyyy";
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(strformat);
                String strDate = item.getDate_localDateTime().format(formatter);
                carouselHolder.getDateView().setText(strDate);
                clickListener = view -> onPrimaryClick(holder, position, view);
                break;
            }
            case 200:
                QuizCarouselViewHolder quizCarouselHolder = (QuizCarouselViewHolder) holder;
                NewsListItem.QuizCarouselItem quizItem = (NewsListItem.QuizCarouselItem) quizCarouselHolder.item;
                // A new layout manager and adapter are built on every bind, so a recycled strip
                // row always shows the quizzes of its current item.
                quizCarouselHolder.recyclerView.setHasFixedSize(false);
                quizCarouselHolder.recyclerView.setNestedScrollingEnabled(false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                quizCarouselHolder.recyclerView.setLayoutManager(layoutManager);
                // The quiz adapter gets the same row width for its three-quarter cards and the hub
                // listener so quiz taps reach HubFragment.
                QuizAdapter quizAdapter = new QuizAdapter(context, width, quizItem.getQuizzes(), itemListener);
                quizCarouselHolder.recyclerView.setAdapter(quizAdapter);
                // SnapHelper.attachToRecyclerView throws IllegalStateException when the
                // RecyclerView already has an OnFlingListener, which a snap helper from an earlier
                // bind of this recycled holder leaves behind; checking first attaches a snap
                // helper only once per RecyclerView.
                if (quizCarouselHolder.recyclerView.getOnFlingListener() == null) {
                    SnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
                    snapHelper.attachToRecyclerView(quizCarouselHolder.recyclerView);
                }
                break;
            case 201:
                TrendingViewHolder trendingViewHolder = (TrendingViewHolder) holder;
                NewsListItem.TrendingItem trendingItem = (NewsListItem.TrendingItem) trendingViewHolder.item;
                trendingViewHolder.getRecyclerView().setHasFixedSize(false);
                trendingViewHolder.getRecyclerView().setNestedScrollingEnabled(false);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                trendingViewHolder.getRecyclerView().setLayoutManager(layoutManager2);
                // The nested adapter shares both listeners, so taps on trending rows reach the
                // same PlaybackListener, and those rows are bound by this same switch.
                NewsAdapter newsAdapter = new NewsAdapter(context, width, trendingItem.getNewsItems(), listener, itemListener);
                trendingViewHolder.getRecyclerView().setAdapter(newsAdapter);
                if (trendingViewHolder.getRecyclerView().getOnFlingListener() == null) {
                    SnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
                    snapHelper.attachToRecyclerView(trendingViewHolder.getRecyclerView());
                }
                break;
            case 202:
                SectionViewHolder sectionHolder = (SectionViewHolder) holder;
                NewsListItem.SectionTitleItem sectionItem = (NewsListItem.SectionTitleItem) sectionHolder.item;
                sectionHolder.sectionTitle.setText(sectionItem.getTitle());
                break;
            case 300:
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                // AdManager receives the holder as a BoardHost, which gives it the row view, the
                // ad container and the bound item as its controller.
                AdManager.INSTANCE.loadAd(adViewHolder);
                break;
            case 14:
                OddsViewHolder oddsHolder = (OddsViewHolder) holder;
                NewsListItem.PromoItem promo = (NewsListItem.PromoItem) oddsHolder.item;
                // A type-14 PromoItem must carry a BettingOdds.BettingOddsDetail, or this cast
                // throws ClassCastException.
                BettingOdds.BettingOddsDetail detail = (BettingOdds.BettingOddsDetail) promo.getContent();

                String logo = detail.getData().getLogo();
                String title = detail.getData().getTitle();
                String oddPre = detail.getData().getOdd_pre();
                String oddSuf = detail.getData().getOdd_suf();
                String backgroundHex = detail.getData().getPrimary();
                String textHex = detail.getData().getSecondary();

                // The sponsor logo is requested at 200 by 200 with center_inside scaling and falls
                // back to the placeholder.
                ImageLoadHelper.loadImageResized(oddsHolder.logo, logo, R.drawable.pdc_placeholder, 200, 200, "center_inside");
                oddsHolder.title.setText(title);
                oddsHolder.oddPre.setText(oddPre);
                oddsHolder.oddSuf.setText(oddSuf);
                Drawable arrowDrawable = VectorDrawableCompat.create(oddsHolder.arrow.getResources(), R.drawable.ic_arrow_right, null);
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse; a
                // failure here skips the remaining color steps, so those views keep their earlier
                // colors, and the arrow is still set below without a tint.
                try {
                    oddsHolder.oddPre.setTextColor(Color.parseColor(textHex));
                    oddsHolder.card.setCardBackgroundColor(Color.parseColor(backgroundHex));
                    int color;
                    // Text contrast follows the background: dark grey when ColorUtils judges it
                    // light, white otherwise, and the same color tints the arrow so it matches the
                    // labels.
                    if (ColorUtils.isLightColor(Color.parseColor(backgroundHex))) {
                        oddsHolder.title.setTextColor(darkGreyColor);
                        oddsHolder.oddSuf.setTextColor(darkGreyColor);
                        oddsHolder.seeMoreLabel.setTextColor(darkGreyColor);
                        color = darkGreyColor;
                    } else {
                        oddsHolder.title.setTextColor(whiteColor);
                        oddsHolder.oddSuf.setTextColor(whiteColor);
                        oddsHolder.seeMoreLabel.setTextColor(whiteColor);
                        color = whiteColor;
                    }
                    arrowDrawable.setTint(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                oddsHolder.arrow.setImageDrawable(arrowDrawable);
                // Each bind sets a new listener holding this promo and position, and it reports
                // the fixed action code 16 instead of the item's actionType.
                oddsHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onUpdate(promo, position, 16);
                    }
                });
                break;
            case 15:
                BannerViewHolder bannerHolder = (BannerViewHolder) holder;
                NewsListItem.PromoItem banner = (NewsListItem.PromoItem) bannerHolder.item;
                BettingOdds.BannerContent bannerContent = (BettingOdds.BannerContent) banner.getContent();

                try {
                    String bannerUrl = bannerContent.getData().getBanner();
                    // The loaded bitmap is delivered to the holder's imageTarget, which resizes
                    // the banner to the row width before showing it.
                    ImageLoadHelper.loadTarget(bannerHolder.imageTarget, R.drawable.ic_image_placeholder, bannerUrl);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                bannerHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onUpdate(banner, position, 16);
                    }
                });
                break;
            default:
                // Unhandled types are hidden but keep the space of the empty layout that
                // onCreateViewHolder inflated for them.
                holder.rootView.setVisibility(View.INVISIBLE);
                break;
        }
        // RecyclerView reuses a holder only for the same view type, so a card holder of type 0 to
        // 2 or 20 gets its click listener replaced on every bind.
        if (clickListener != null) {
            holder.rootView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void onViewRecycled(NewsViewHolder holder) {
        super.onViewRecycled(holder);
        // Only ad rows own something to release: when such a row is recycled, its AdItem's ad is
        // destroyed, reading the item stored at bind time.
        if (holder.item.viewType == 300) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            NewsListItem.AdItem wall = (NewsListItem.AdItem) adHolder.item;
            wall.getAd().destroy();
        }
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 20) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_news_carousel_item, parent, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Carousel cards take three quarters of the width with integer division: 1080 gives
            // 1080 - 270 = 810, and 1001 gives 1001 - 250 = 751.
            params.width = width - width / 4;
            view.setLayoutParams(params);
            return new CarouselNewsViewHolder(view);
        } else if (viewType == 201) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_trending_news_cell_list, parent, false);
            return new TrendingViewHolder(view);
        } else if (viewType == 200) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_quizzes_news_list, parent, false);
            return new QuizCarouselViewHolder(view);
        } else if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_card_video_item, parent, false);
            // Types 0, 1 and 2 share the base holder class with different layouts, so each layout
            // must provide the ids the base constructor looks up.
            return new NewsViewHolder(view);
        } else if (viewType == 14) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_betting_odds_big_item, parent, false);
            return new OddsViewHolder(view);
        } else if (viewType == 15) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_betting_banner_item, parent, false);
            return new BannerViewHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_card_article_item, parent, false);
            return new NewsViewHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_card_twitter_item, parent, false);
            return new NewsViewHolder(view);
        } else if (viewType == 202) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_news_section_item, parent, false);
            return new SectionViewHolder(view);
        } else if (viewType == 300) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_adsmanager_banner_item, parent, false);
            return new AdViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty_item, parent, false);
            return new NewsViewHolder(view);
        }
    }

    /**
     * Replaces the contents of the list held since construction and redraws all rows, because no
     * per-item change is reported.
     */
    public void setItems(List<NewsListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    /**
     * Every subclass runs this constructor, so the four lookups happen for every layout;
     * findViewById returns null for ids a layout lacks, and only types 0 to 2 read these fields.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public NewsListItem item;
        public TextView titleView;
        public TextView descriptionView;
        public ImageView imageView;
        public TextView dateView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.tv_title);
            descriptionView = itemView.findViewById(R.id.tv_description);
            imageView = itemView.findViewById(R.id.imageview);
            dateView = itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * Lets AdManager place an ad: the whole row serves as the board view and ad_view_container is
     * the frame the ad goes into.
     */
    public class AdViewHolder extends NewsViewHolder implements BoardHost {
        public final View root;
        public FrameLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            adContainer = itemView.findViewById(R.id.ad_view_container);

        }

        @Override
        public OverlayController getController() {
            // This cast works only when the bound ad item is also an OverlayController.
            return (OverlayController) item;
        }

        @Override
        public View getBoardView() {
            return root;
        }

        @Override
        public FrameLayout getFrameContainer() {
            return adContainer;
        }
    }

    public class BannerViewHolder extends NewsViewHolder {
        public final View root;
        public ImageView banner;
        public Target imageTarget;

        public BannerViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            banner = itemView.findViewById(R.id.image);
            // Assigns this holder's own imageTarget, so the target refers to this holder's banner
            // and root.
            imageTarget = new Target() {
                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // A failed load shows whatever error drawable the loader passes in.
                    banner.setImageDrawable(errorDrawable);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Get the original width and height
                    int originalWidth = bitmap.getWidth();
                    int originalHeight = bitmap.getHeight();
                    // The height keeps the bitmap's aspect ratio at the adapter width: a 600 by
                    // 200 bitmap with width 1080 gives a ratio of 0.333 and a height of 360.
                    float ratio = (float) originalHeight / originalWidth;
                    float h = width * ratio;
                    // Both layouts must use MarginLayoutParams for these casts to succeed; the
                    // root is also widened so the row matches the banner.
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
                    ViewGroup.MarginLayoutParams mlpRoot = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                    mlp.height = (int) h;
                    mlp.width = width;
                    mlpRoot.width = width;
                    root.setLayoutParams(mlpRoot);
                    banner.setLayoutParams(mlp);
                    banner.setImageBitmap(bitmap);
                }
            };
        }


    }

    public class OddsViewHolder extends NewsViewHolder {
        public final View root;
        public ImageView logo;
        public TextView title;
        public TextView oddPre;
        public TextView oddSuf;
        public CardView card;
        public TextView seeMoreLabel;
        public ImageView arrow;

        public OddsViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            logo = itemView.findViewById(R.id.logo);
            title = itemView.findViewById(R.id.title);
            oddPre = itemView.findViewById(R.id.odd_pre);
            oddSuf = itemView.findViewById(R.id.odd_suf);
            card = itemView.findViewById(R.id.card);
            seeMoreLabel = itemView.findViewById(R.id.label_see_more);
            arrow = itemView.findViewById(R.id.arrow);
        }
    }

    public class SectionViewHolder extends NewsViewHolder {
        /**
         * Filled from SectionTitleItem.getTitle for type-202 rows.
         */
        TextView sectionTitle;
        View container;

        public SectionViewHolder(View itemView) {
            super(itemView);
            sectionTitle = itemView.findViewById(R.id.section);
            container = itemView.findViewById(R.id.container);
        }


    }

    public class QuizCarouselViewHolder extends NewsViewHolder {
        RecyclerView recyclerView;
        View container;

        public QuizCarouselViewHolder(View itemView) {
            super(itemView);
            // The quiz layout uses the id recyclerview, while the trending layout uses
            // recycler_view.
            recyclerView = itemView.findViewById(R.id.recyclerview);
            container = itemView.findViewById(R.id.container);
        }

    }

    public class TrendingViewHolder extends NewsViewHolder {
        private RecyclerView recyclerView;
        private View container;

        public TrendingViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            recyclerView = view.findViewById(R.id.recycler_view);
        }

        public RecyclerView getRecyclerView() {
            return recyclerView;
        }
    }

    /**
     * These fields hide the base holder's fields of the same names, so type-20 binding goes
     * through the getters to reach the carousel layout's views.
     */
    public class CarouselNewsViewHolder extends NewsViewHolder {

        private LabelView titleView;
        private ImageView imageView;
        private LabelView dateView;
        private LabelView categoryView;

        public CarouselNewsViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.lv_title);
            imageView = view.findViewById(R.id.iw_image);
            dateView = view.findViewById(R.id.date_time);
            // Clipping to the outline makes the image follow the view's outline shape instead of
            // drawing past it.
            imageView.setClipToOutline(true);
            categoryView = view.findViewById(R.id.lv_category);
        }

        public ImageView getImageView() {
            return imageView;
        }

        public LabelView getDateView() {
            return dateView;
        }

        public LabelView getTitleView() {
            return titleView;
        }

        public LabelView getCategoryView() {
            return categoryView;
        }
    }

}
