/*
 * Turns a list of HomeEntry rows into the views of a TV section screen, picking a layout and
 * holder for each row from the entry's viewType. Carousel rows build a child SectionAdapter over
 * their own sub-list and put it in a horizontal, snapping RecyclerView inside the row. Video and
 * fixture taps ask LoginManager for a session string for the media entry id, show a progress bar
 * while waiting, then post the result back through a Handler to the click listeners. Hub items
 * inside a live carousel hand their fixture up to the parent adapter's loadFixtureStream through
 * FixtureSelectListener. Ad rows are bound through AdManager and their host is destroyed when
 * RecyclerView recycles the row.
 */
package app.tv.section;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.List;

import app.content.LoginManager;
import app.data.model.HomeEntry;
import app.repository.ImageCache;
import app.support.DateFormatter;
import app.support.DisplayUtils;
import app.support.ImageLoadHelper;
import org.threeten.bp.format.DateTimeFormatter;
import app.tv.section.BaseTvFragment.FixtureClickListener;
import app.tv.section.BaseTvFragment.ItemClickListener;
import ui.board.AdManager;
import ui.board.BoardHost;
import ui.overlay.OverlayController;

import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.streamAmg.ItemDatum;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.Fixture;
import tv.pdc.pdclib.widget.CircularProgressBar;
import tv.pdc.pdclib.widget.LabelView;

/**
 * The same class serves both the outer section list and every nested carousel, so each instance
 * may hold only some of the three listeners, depending on which row type created it.
 */
public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.ItemHolder> {

    /**
     * Used for drawables, launching intents and building nested adapters, so it must be able to
     * start activities when the subscribe link is used.
     */
    private Context context;
    /**
     * Shared instance fetched once per adapter; its requestSession answers through a callback that
     * may arrive on another thread, hence the handler.
     */
    private LoginManager streamManager;

    private List<HomeEntry> items;
    private ImageCache session;

    /**
     * Receives video taps from loadVideoStream; it is null in adapters created for live carousels.
     */
    private ItemClickListener itemClickListener;
    /**
     * Receives fixture taps from loadFixtureStream; it is null in adapters created for live
     * carousels.
     */
    private FixtureClickListener fixtureClickListener;
    /**
     * Called by hub carousel items; it is null in the top-level adapter only if the caller passes
     * null, and is always null in adapters built for video carousels.
     */
    private FixtureSelectListener fixtureListener;
    private FragmentManager fragmentManager;
    /**
     * Read once at construction, so a later size change does not resize type 2 rows created
     * afterwards.
     */
    int screenWidth;

    /**
     * A no-argument Handler binds to the Looper of the thread that built the adapter, so session
     * results are delivered on that thread where views may be touched.
     */
    private Handler handler;

    /**
     * Lets a nested adapter pass a chosen fixture to whoever created it, which then starts the
     * stream lookup.
     */
    public interface FixtureSelectListener {
        void onFixtureSelected(Fixture fixture);
    }

    /**
     * Any listener may be null; the adapter only dereferences each one on the path that needs it.
     */
    public SectionAdapter(Context context, FragmentManager fragmentManager, List<HomeEntry> items,
                          ItemClickListener itemClickListener, FixtureClickListener fixtureClickListener
            , FixtureSelectListener fixtureListener
    ) {
        this.items = items;
        this.context = context;
        streamManager = LoginManager.getInstance(this.context);
        session = ImageCache.getInstance(this.context);
        this.fixtureListener = fixtureListener;
        this.itemClickListener = itemClickListener;
        this.fixtureClickListener = fixtureClickListener;
        this.fragmentManager = fragmentManager;
        handler = new Handler();
        screenWidth = DisplayUtils.getScreenWidth();
    }

    /**
     * Passing the parent with attachToRoot false gives the view the parent's layout params while
     * leaving attachment to RecyclerView, which would throw if the view already had a parent.
     */
    private View inflate(int resID, ViewGroup container) {
        return LayoutInflater.from(container.getContext()).inflate(resID, container, false);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The viewType values come from HomeEntry.viewType through getItemViewType, and each maps
        // to one layout and one holder class; any value not listed gets an empty placeholder row.
        if (viewType == 0) {
            view = inflate(R.layout.view_tv_video_section_item, parent);
            return new SectionHeaderHolder(view);
        } else if (viewType == 7) {
            view = inflate(R.layout.view_tv_section_item, parent);
            return new SectionTitleHolder(view);
        } else if (viewType == 6) {
            view = inflate(R.layout.view_calendar_fixture_item, parent);
            return new FixtureHolder(view);
        } else if (viewType == 1) {
            view = inflate(R.layout.view_tv_video_simple_item, parent);
            return new VideoSimpleHolder(view);
        } else if (viewType == 3) {
            view = inflate(R.layout.view_tv_header_no_livestream, parent);
            return new LiveHeaderHolder(view);
        } else if (viewType == 9) {
            view = inflate(R.layout.view_tv_carousel_live_videoitem, parent);
            return new LiveCarouselHolder(view);
        } else if (viewType == 8) {
            view = inflate(R.layout.hub_carousel_item, parent);
            return new HubCarouselHolder(view);
        } else if (viewType == 5) {
            view = inflate(R.layout.view_tv_carousel_videoitem, parent);
            return new VideoCarouselHolder(view);
        } else if (viewType == 2) {
            view = inflate(R.layout.view_tv_video_withpreview_item, parent);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Rows are sized to eleven twelfths of the screen using integer division, e.g. a width
            // of 1000 gives 1000 - 83 = 917 pixels.
            int wd=screenWidth-(screenWidth/12);
            params.width=wd;
            view.setLayoutParams(params);

            return new VideoHolder(view);
        } else if (viewType == 10) {
           // The holder itself is the BoardHost that AdManager fills during binding.
           return  new AdViewHolder(inflate(R.layout.view_adsmanager_banner_item, parent));
        } else {
            // Unknown types still return a holder so RecyclerView never receives null;
            // onBindViewHolder has no case for them, so they stay empty.
            view = inflate(R.layout.view_empty_item, parent);
            return new ItemHolder(view);
        }


    }

    /**
     * Only a fixture with a live media entry whose id is non-empty triggers a session request;
     * otherwise the listener is told at once with an empty string and -100, and the progress bar
     * is never shown.
     */
    private void loadFixtureStream(Fixture fixture, CircularProgressBar pBar) {
        if ((fixture.getLive_mediaDatum() != null) && (fixture.getLive_mediaDatum().getEntryId() != null)
                && (!fixture.getLive_mediaDatum().getEntryId().isEmpty())
        ) {
            String entryId = fixture.getLive_mediaDatum().getEntryId();
            pBar.setVisibility(View.VISIBLE);

            // Both callback branches post to the handler so the listener call and the progress bar
            // change run on the adapter's thread rather than the callback's.
            streamManager.requestSession(entryId, new LoginManager.KsessionCallback() {
                @Override
                public void onKsession(final String scheduledStreamUrl) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null or empty session string hides the spinner without notifying
                            // the listener, so the tap then has no visible result.
                            if (scheduledStreamUrl != null && !scheduledStreamUrl.isEmpty()) {
                                fixtureClickListener.onFixtureClick(fixture, scheduledStreamUrl, -100);
                            }
                            pBar.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onSessionError(final int errorcode) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the listener still fires, with an empty string and the
                            // callback's error code, so the receiver can tell this case apart from
                            // success.
                            fixtureClickListener.onFixtureClick(fixture, "", errorcode);
                            pBar.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            fixtureClickListener.onFixtureClick(fixture, "", -100);
        }
    }

    /**
     * Same request and posting pattern as loadFixtureStream, but for a catalogue video, without
     * the checks on the entry id and always showing the progress bar first.
     */
    private void loadVideoStream(ItemDatum itemDatum, CircularProgressBar pBar) {
        String entryId = itemDatum.getMediaData().getEntryId();
        pBar.setVisibility(View.VISIBLE);

        streamManager.requestSession(entryId, new LoginManager.KsessionCallback() {
            @Override
            public void onKsession(final String ksession) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // As with fixtures, an empty or null session only hides the spinner and
                        // the listener is not called.
                        if (ksession != null && !ksession.isEmpty()) {
                            itemClickListener.onItemClick(itemDatum, ksession, -100);
                        }
                        pBar.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onSessionError(final int errorcode) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        itemClickListener.onItemClick(itemDatum, "", errorcode);
                        pBar.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    // Releases the ad of an ad row handed back by the RecyclerView
    @Override
    public void onViewRecycled(ItemHolder holder) {
        super.onViewRecycled(holder);
        // Reads the type from the bound entry, not from the holder, so for type 10 the entry must
        // be an AdHomeEntry and the holder an AdViewHolder, or the casts throw.
        if (holder.item.viewType == 10){
            ((HomeEntry.AdHomeEntry)((AdViewHolder)holder).item).getHost().destroy();
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {

        ItemHolder item = holder;
        // The entry is stored on the holder before the switch so every case,
        // AdViewHolder.getController and onViewRecycled see the entry for this position.
        item.item = items.get(position);

        switch (holder.getItemViewType()) {
            case 10: {
                // Binding is delegated entirely; AdManager reaches the entry and container through
                // the BoardHost methods on the holder.
                AdManager.INSTANCE.bind((AdViewHolder) holder);

                break;

            }
            case 3: {
                LiveHeaderHolder videoHolder = (LiveHeaderHolder) holder;

                HomeEntry.ExpandableHomeEntry labelEntry = (HomeEntry.ExpandableHomeEntry) videoHolder.item;
                // The header text follows the entry's expanded flag on every bind, so a recycled
                // holder never keeps a previous row's visibility.
                if (labelEntry.isExpanded()) {
                    videoHolder.headerText.setVisibility(View.VISIBLE);
                } else {
                    videoHolder.headerText.setVisibility(View.GONE);
                }
                // The listener is re-set on each bind; it opens the subscription page via
                // onSubscribeClick.
                videoHolder.learnMore.setOnClickListener(v -> onSubscribeClick(v));
                break;
            }
            case 6: {
                FixtureHolder fHolder = (FixtureHolder) holder;

                HomeEntry.FixtureHomeEntry entry = (HomeEntry.FixtureHomeEntry) fHolder.item;
                Fixture fixture = entry.getFixture();
                String desc, title, date;

                desc = DateFormatter.format(fixture.getDescription());
                title = DateFormatter.format(fixture.getName());

                DateTimeFormatter formatter;
                // The date pattern gives a two-digit day, short month name and four-digit year
                // with a trailing space; a missing start time leaves the label empty.
                formatter = DateTimeFormatter.ofPattern("dd MMM yyyy ");
                date = fixture.getStartDateLocalDateTime() == null ? "" : DateFormatter.format(fixture.getStartDateLocalDateTime().format(formatter));
                fHolder.dateLabel.setText(date);

                // Venue and competition are cleared explicitly when absent so a recycled row does
                // not show another fixture's text.
                if (fixture.getStadium() != null) {
                    String venue = DateFormatter.format(fixture.getStadium().getName());
                    fHolder.venueLabel.setText(venue);
                } else {
                    fHolder.venueLabel.setText("");
                }
                fHolder.titleLabel.setText(title);
                fHolder.descriptionLabel.setText(desc);
                if (fixture.getCompetition() != null) {
                    String compet = DateFormatter.format(fixture.getCompetition().getName());

                    fHolder.competitionLabel.setText(compet);
                } else {
                    fHolder.competitionLabel.setText("");
                }

                // The same start time is formatted again as 24-hour hours and minutes, so five
                // past seven in the evening shows as 19:05.
                formatter = DateTimeFormatter.ofPattern("HH:mm");
                date = fixture.getStartDateLocalDateTime() == null ? "" : DateFormatter.format(fixture.getStartDateLocalDateTime().format(formatter));
                fHolder.timeLabel.setText(date);

                break;
            }
            case 2: {


                VideoHolder videoHolder = (VideoHolder) holder;
                HomeEntry.ItemHomeEntry entry = (HomeEntry.ItemHomeEntry) videoHolder.item;

                // Flag
                videoHolder.flagView.setImageDrawable(null);
                // A span of 0 or 1 shows no flag; any other value shows the free-flag drawable.
                int v = entry.span;
                if ((v == 1) || (v == 0)) {
                    videoHolder.flagView.setImageDrawable(null);
                } else {
                    Drawable flag = ContextCompat.getDrawable(context, R.drawable.ic_free_flag);
                    videoHolder.flagView.setImageDrawable(flag);
                }

                // Image
                String url = "";
                if ((entry.getItem() != null) && (entry.getItem().getMediaData() != null))
                    url = entry.getItem().getMediaData().getThumbnailUrl();

                // With no item or media data the url stays empty and the loader is given the
                // placeholder resource.
                ImageLoadHelper.loadImageScaled(videoHolder.thumbnail, url, R.drawable.ic_image_placeholder, null);

                // Title
                if ((entry.getItem() != null) && (entry.getItem().getMetaData() != null)) {
                    String title = entry.getItem().getMetaData().getTitle();
                    videoHolder.titleView.setText(title);


                    // The description falls back in order: competitions, then tours, then the
                    // first category, and is hidden when none has text. When the item or its
                    // metadata is null, title and description keep whatever the holder showed
                    // before.
                    String comp = entry.getItem().getMetaData().getCompetitions();
                    String tours = entry.getItem().getMetaData().getTours();
                    if (comp.isEmpty()) {
                        if (!tours.isEmpty()) {
                            videoHolder.descriptionView.setVisibility(View.VISIBLE);
                            videoHolder.descriptionView.setText(tours);
                        } else {
                            List<String> categories = entry.getItem().getMetaData().getCategories();
                            if ((categories != null) && (categories.size() > 0)) {
                                comp = categories.get(0);
                                if (!comp.isEmpty()) {

                                    videoHolder.descriptionView.setVisibility(View.VISIBLE);
                                    videoHolder.descriptionView.setText(comp);
                                } else {
                                    videoHolder.descriptionView.setVisibility(View.GONE);
                                }
                            } else {
                                videoHolder.descriptionView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        videoHolder.descriptionView.setVisibility(View.VISIBLE);
                        videoHolder.descriptionView.setText(comp);
                    }
                }


                // Date
                if ((entry.getItem() != null) && (entry.getItem().getPublicationData() != null)) {


                    // Duration is only set when publication data is present, even though it comes
                    // from the metadata.
                    String date = entry.getItem().getPublicationData().getOnlyVideoDate();
                    videoHolder.dateView.setText(date);

                    if (entry.getItem().getMetaData() != null) {
                        String duration = entry.getItem().getMetaData().getFormattedVideoDuration();
                        videoHolder.durationView.setText(duration);
                    }

                }

                // The tap carries the holder so its own progress bar is shown while the session
                // request runs.
                videoHolder.thumbnail.setOnClickListener(view -> onVideoClick(entry, videoHolder, view));

                break;
            }
            case 5: {

                VideoCarouselHolder videoHolder = (VideoCarouselHolder) holder;
                HomeEntry.SectionHomeEntry labelEntry = (HomeEntry.SectionHomeEntry) videoHolder.item;
                if (labelEntry.getSection() != null) {
                    String sName = DateFormatter.format(labelEntry.getSection().getName());
                    videoHolder.squareLabel.setText(sName);
                    List<HomeEntry> sublist = labelEntry.getSection().getItems();
                    if (sublist != null) {
                        // A new child adapter is created on every bind; passing null as the select
                        // listener means hub items in this carousel cannot report a fixture.
                        SectionAdapter itemAdapter = new SectionAdapter(context, fragmentManager, sublist, itemClickListener, fixtureClickListener, null);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                                videoHolder.recyclerView.setLayoutManager(layoutManager);
                        videoHolder.recyclerView.setAdapter(itemAdapter);
                        videoHolder.recyclerView.setNestedScrollingEnabled(false);

                        videoHolder.recyclerView.invalidateItemDecorations();

                        // Attaching a snap helper to a RecyclerView that already has an
                        // OnFlingListener throws IllegalStateException, so a rebound holder whose
                        // list already snaps is skipped.
                        if (videoHolder.recyclerView.getOnFlingListener() == null) {
                            new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(videoHolder.recyclerView);
                        }
                    }
                }
                break;
            }
            case 9: {
                LiveCarouselHolder carouselHolder = (LiveCarouselHolder) holder;
                HomeEntry.GroupHomeEntry groupEntry = (HomeEntry.GroupHomeEntry) carouselHolder.item;
                // The child adapter gets no click listeners of its own; its hub items report
                // through this listener, which runs the parent's loadFixtureStream with the
                // carousel row's progress bar.
                SectionAdapter itemAdapter = new SectionAdapter(context, fragmentManager, groupEntry.getItems()
                        , null, null, new FixtureSelectListener() {
                    @Override
                    public void onFixtureSelected(Fixture fixture) {
                        loadFixtureStream(fixture, carouselHolder.progressBar);
                    }
                });

                carouselHolder.getRecyclerView().setAdapter(itemAdapter);
                carouselHolder.getRecyclerView().setHasFixedSize(false);
                carouselHolder.getRecyclerView().setNestedScrollingEnabled(false);
                if (carouselHolder.getRecyclerView().getOnFlingListener() == null) {
                    new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(carouselHolder.getRecyclerView());
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                carouselHolder.getRecyclerView().setLayoutManager(layoutManager);

                // The page indicator is only attached for two or more items; with zero or one
                // item, or a null list, it is made invisible instead.
                if ((groupEntry.getItems() != null) && (groupEntry.getItems().size() > 1)) {
                    carouselHolder.getPagerIndicator().attachToRecyclerView(carouselHolder.getRecyclerView());
                } else
                    carouselHolder.getPagerIndicator().setVisibility(View.INVISIBLE);

                break;
            }
            case 8: {
                HubCarouselHolder videoHolder = (HubCarouselHolder) holder;
                HomeEntry.LiveFixtureEntry labelEntry = (HomeEntry.LiveFixtureEntry) videoHolder.item;
                Fixture fixture = labelEntry.getFixture();
                String title="";
                if (fixture != null) {
                    // A missing name falls back to an empty title, and a missing description
                    // clears the subtitle, so recycled rows don't keep old text.
                    if (fixture.getName() != null)
                        title = fixture.getName();
                    videoHolder.getTitle().setText(title);
                    if (fixture.getDescription() != null)
                        videoHolder.getSubtitle().setText(fixture.getDescription());
                    else videoHolder.getSubtitle().setText("");

                    String url="";
                    // Without thumbnail flavors or a source the url stays empty and the
                    // placeholder is used.
                    if (fixture.getThumbnailFlavors() != null) {

                        if (fixture.getThumbnailFlavors().getSource() != null)
                            url = fixture.getThumbnailFlavors().getSource();
                    }
                    // The image is requested resized to 400 by 400 with a centre-crop mode string.
                    ImageLoadHelper.loadImageResized(videoHolder.getImage(), url, R.drawable.ic_image_placeholder, 400, 400, "CenterCrop");

                    videoHolder.getImage().setOnClickListener(new View.OnClickListener()

                    {
                        @Override
                        public void onClick(View v) {
                            // Forwards to the listener given by the parent carousel, which starts
                            // the stream lookup there.
                            if (fixture != null) {
                                fixtureListener.onFixtureSelected(fixture);
                            }

                        }
                    });
                }

                break;
            }

            case 0: {
                SectionHeaderHolder fixtureHolder = (SectionHeaderHolder) holder;
                HomeEntry.HeaderFooterEntry labelEntry = (HomeEntry.HeaderFooterEntry) fixtureHolder.item;
                // Header text and footer action text come straight from the entry with no
                // formatting.
                fixtureHolder.getSectionName().setText(labelEntry.getHeader());
                fixtureHolder.getAction().setText(labelEntry.getFooter());
                break;
            }
            case 7: {
                SectionTitleHolder fixtureHolder = (SectionTitleHolder) holder;
                HomeEntry.LabelHomeEntry labelEntry = (HomeEntry.LabelHomeEntry) fixtureHolder.item;

                // Shows the label unformatted, unlike section names in video carousels, which pass
                // through DateFormatter.format.
                fixtureHolder.getSectionName().setText(labelEntry.getLabel());

                break;
            }

        }

    }

    /**
     * Holder for type 2 rows; its progress bar is the one loadVideoStream toggles when the
     * thumbnail is tapped.
     */
    public class VideoHolder extends ItemHolder {
        public final View view;
        public ImageView thumbnail;
        public ImageView flagView;
        public TextView titleView;
        public TextView descriptionView;
        public TextView dateView;
        public TextView durationView;
        public CircularProgressBar progressBar;


        public VideoHolder(View view) {
            super(view);

            this.view = view;

            flagView = view.findViewById(R.id.flag);
            titleView = view.findViewById(R.id.tv_title);
            descriptionView = view.findViewById(R.id.tv_description);
            thumbnail = view.findViewById(R.id.imageview);
            dateView = view.findViewById(R.id.tv_date);
            durationView = view.findViewById(R.id.tv_videoduration);
            progressBar = view.findViewById(R.id.progress_bar);
        }

    }

    /**
     * Holder for type 10 rows; it also serves as the BoardHost that AdManager binds into, exposing
     * the row view and the frame the ad is placed in.
     */
    public class AdViewHolder extends ItemHolder implements BoardHost {

        public final View view;
        public FrameLayout adContainer;


        public AdViewHolder(View view) {
            super(view);
            this.view = view;
            adContainer = view.findViewById(R.id.ad_view_container);
        }

        @Override
        public OverlayController getController() {
            // The bound entry must also be an OverlayController, otherwise this cast throws when
            // AdManager asks for it.
            return (OverlayController) this.item;
        }

        @Override
        public View getBoardView() {
            return view;
        }

        @Override
        public FrameLayout getFrameContainer() {
            return adContainer;
        }
    }


    /**
     * Holder for type 1 rows; onBindViewHolder has no case for this type, so the inflated layout
     * is shown as is.
     */
    public class VideoSimpleHolder extends ItemHolder {
        public final View view;


        public VideoSimpleHolder(View inflate) {
            super(inflate);
            this.view = inflate;
        }

    }

    /**
     * Holder for type 6 fixture rows; each label is filled or cleared on every bind.
     */
    public class FixtureHolder extends ItemHolder {
        public final View view;
        public LabelView dateLabel;
        public LabelView titleLabel;
        public LabelView timeLabel;
        public LabelView competitionLabel;
        public LabelView descriptionLabel;
        public LabelView venueLabel;


        public FixtureHolder(View inflate) {
            super(inflate);
            this.view = inflate;
            dateLabel = view.findViewById(R.id.lv_date);
            titleLabel = view.findViewById(R.id.lv_title);
            timeLabel = view.findViewById(R.id.lv_time);
            competitionLabel = view.findViewById(R.id.lv_competition);
            descriptionLabel = view.findViewById(R.id.lv_description);
            venueLabel = view.findViewById(R.id.lv_venue);
        }

    }

    /**
     * Holder for type 5 rows; the nested list gets its adapter, horizontal layout manager and
     * snapping during binding, not here.
     */
    public class VideoCarouselHolder extends ItemHolder {
        LabelView squareLabel;
        RecyclerView recyclerView;

        public VideoCarouselHolder(View view) {
            super(view);

            squareLabel = view.findViewById(R.id.lv_square);
            recyclerView = view.findViewById(R.id.recyclerview);
        }
    }

    // Hub carousel item
    public class HubCarouselHolder extends ItemHolder {
        private final View view;
        private final ImageView image;
        private final TextView title;
        private final TextView subtitle;

        public HubCarouselHolder(View view) {
            super(view);
            this.view = view;
            image = (ImageView) view.findViewById(R.id.imageview);
            title = (TextView) view.findViewById(R.id.tv_title);
            subtitle = (TextView) view.findViewById(R.id.sub_title);
        }

        public TextView getTitle() {
            return title;
        }

        public ImageView getImage() {
            return image;
        }

        public TextView getSubtitle() {
            return subtitle;
        }
    }

    /**
     * Holder for type 9 rows; the view pager is looked up but binding only uses the recycler view,
     * indicator and progress bar.
     */
    public class LiveCarouselHolder extends ItemHolder {
        public final View view;
        private ViewPager viewPager;
        private RecyclerView recyclerView;
        private IndefinitePagerIndicator pagerIndicator;
        private View redSquare;
        public CircularProgressBar progressBar;


        public LiveCarouselHolder(View view) {
            super(view);
            this.view = view;

            // The carousel's own views are looked up inside this sub-layout, so it must contain
            // the recycler view, indicator and red square ids.
            View carView = view.findViewById(R.id.layout_hub_carousel);

            viewPager = carView.findViewById(R.id.viewpager_);
            recyclerView = carView.findViewById(R.id.recyclerview);
            pagerIndicator = carView.findViewById(R.id.recyclerview_pager_indicator);
            redSquare = carView.findViewById(R.id.red_square);
            // The red square is made visible once when the holder is created, not on each bind.
            redSquare.setVisibility(View.VISIBLE);
            // Looked up on the outer view rather than the carousel sub-layout; loadFixtureStream
            // shows it while a hub item's session request runs.
            progressBar = view.findViewById(R.id.progress_bar);

        }

        public RecyclerView getRecyclerView() {
            return recyclerView;
        }


        public IndefinitePagerIndicator getPagerIndicator() {
            return pagerIndicator;
        }

    }

    // Header shown when there is no live stream
    public class LiveHeaderHolder extends ItemHolder {
        public final View view;
        public final TextView headerText;
        public final TextView learnMore;


        public LiveHeaderHolder(View view) {
            super(view);

            this.view = view;
            headerText = (TextView) view.findViewById(R.id.line1);
            learnMore = (TextView) view.findViewById(R.id.text_learn_more);
        }

    }

    /**
     * Holder for type 0 rows, showing an entry's header and footer text.
     */
    public class SectionHeaderHolder extends ItemHolder {
        private final View view;
        private final TextView sectionName;
        private final TextView action;

        public SectionHeaderHolder(View view) {
            super(view);
            this.view = view;
            sectionName = (TextView) view.findViewById(R.id.section_name);
            action = (TextView) view.findViewById(R.id.action);
        }

        public TextView getAction() {
            return action;
        }

        public TextView getSectionName() {
            return sectionName;
        }
    }

    /**
     * Holder for type 7 rows, showing a single label.
     */
    public class SectionTitleHolder extends ItemHolder {
        private final View view;
        private final TextView sectionName;

        public SectionTitleHolder(View view) {
            super(view);
            this.view = view;
            sectionName = (TextView) view.findViewById(R.id.section_name);
        }

        public TextView getSectionName() {
            return sectionName;
        }
    }

    /**
     * Base holder for every row type and the one used directly for unknown types.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        /**
         * Set on each bind and read by onViewRecycled and AdViewHolder.getController, so it refers
         * to the row's current entry only after onBindViewHolder has run.
         */
        public HomeEntry item;

        public ItemHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
        }

    }


    /**
     * Opens a fixed subscription page whatever view was tapped.
     */
    private void onSubscribeClick(View v) {
        openUrl("https://video.streaming.example/subscribe/");
    }

    /**
     * Hands the url to any app that can view it; if none can, startActivity throws.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    //--------------Sub Items Clicks

    private void onVideoClick(HomeEntry.ItemHomeEntry entry, VideoHolder videoHolder, View v) {

        // The item is passed on without a null check, so loadVideoStream needs an entry with item
        // and media data.
        ItemDatum fixture = entry.getItem();
        // open video details
        loadVideoStream(fixture, videoHolder.progressBar);
    }


    /**
     * The old list is cleared before the reference is replaced, which also empties it for any
     * other holder of that list; the new list is kept as given and every row is rebound.
     */
    public void updateItems(List<HomeEntry> newItems) {
        items.clear();
        this.items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so it changes only after updateItems replaces it.
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The entry's own viewType picks the holder in onCreateViewHolder and the case in
        // onBindViewHolder, so both must know the same values.
        return items.get(position).viewType;
    }


}
