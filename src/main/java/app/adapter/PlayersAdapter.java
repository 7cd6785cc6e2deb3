/*
 * Shows a ranking list in a RecyclerView where each entry picks its own row layout through
 * getViewType. Type 0 gives a player row, type 1 gives a carousel header that pages through the
 * ranked players, and any other value gives an invisible empty row. Player rows and the carousel's
 * red square both report a selection by passing a player id to the fragment's interaction
 * listener. Each bind of a carousel builds a fresh RankingPagerAdapter on the shared
 * FragmentManager. updateItems refills the list the adapter was built with and redraws every row.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import app.repository.ImageCache;
import app.support.ImageLoadHelper;
import app.support.TextUtil;
import app.news.PlayersFragment;
import app.data.model.RankingEntry;
import app.data.model.RankingEntry.CarouselEntry;
import app.data.model.RankingEntry.PlayerRankingEntry;
import pager.PageTransformer;

import tv.pdc.app.R;
import tv.pdc.pdclib.widget.CircleImageView;

import java.util.List;

public class PlayersAdapter extends RecyclerView.Adapter<PlayersAdapter.BaseHolder> {

    /**
     * Held by reference and refilled in place by updateItems, so the contents of the list given to
     * the constructor are the ones that change.
     */
    private final List<RankingEntry> items;
    private final PlayersFragment.OnPlayerListInteractionListener listener;
    private Context context;

    private ImageCache imageLoader;
    /**
     * Index of the page last selected in any carousel bound by this adapter. The red square's
     * click reads its own pager's current item instead. It starts at 0.
     */
    private int currentPage =0;
    /**
     * Handed to each RankingPagerAdapter created while binding a carousel.
     */
    private FragmentManager fragmentManager;

    public PlayersAdapter(Context context, FragmentManager fragmentManager, List<RankingEntry> items, PlayersFragment.OnPlayerListInteractionListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;

        this.fragmentManager = fragmentManager;

        this.imageLoader = ImageCache.getInstance(context);
    }

    /**
     * Forwards only the player's id. Clicks are dropped when no listener was given, and the
     * clicked view is not used.
     */
    private void onPlayerClick(PlayerRankingEntry playerItem, View view) {
        if (null != listener) {
            listener.onPlayerSelected(playerItem.getPlayer().getPlayerId());
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The codes come from getItemViewType, which reads each entry's getViewType.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_pl_players_item, parent, false);
            return new PlayerHolder(view);

        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_pl_header_item, parent, false);

            return new CarouselHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_empty_item, parent, false);
            return new BaseHolder(view);

        }

    }


    @Override
    public void onBindViewHolder(final BaseHolder holder, int position) {
        // The entry is stored on the holder before the switch so the casts below read this
        // position's item. The holder type and the entry class must agree, or the cast fails.
        holder.item = items.get(position);
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 0:

                PlayerHolder playerHolder = (PlayerHolder) holder;

                PlayerRankingEntry ranking = (PlayerRankingEntry)playerHolder.item;

                // The name is normalized, parsed as HTML and turned back into plain text, so
                // markup is dropped and entities such as &amp; become plain characters.
                Spanned txtSpan = Html.fromHtml(TextUtil.normalize(ranking.getPlayer().getName()));
                String name = txtSpan.toString();
                playerHolder.nameView.setText(name);

                // Requested size for the circular player picture. A missing image falls back to
                // the small player drawable.
                int w = 100;
                int h = 100;

                ImageLoadHelper.loadCircleImage(context, playerHolder.pictureView, ranking.getPlayer().getImage(), R.drawable.ic_player_fallbacksmall, w, h);

                // The lambda captures this bind's entry, so a reused holder reports the player it
                // now shows.
                holder.view.setOnClickListener(v -> onPlayerClick(ranking, v));

                break;

            case 1:

                CarouselHolder channelHolder = (CarouselHolder) holder;

                CarouselEntry carouselEntry = (CarouselEntry) channelHolder.item;

                // A new pager adapter is built on every bind. With one player or none, no items
                // are set on it here.
                RankingPagerAdapter pagerAdapter = new RankingPagerAdapter(fragmentManager, listener);

                // the first player is left out of the carousel pages
                if(carouselEntry.getPlayers() != null && carouselEntry.getPlayers().size()> 1) {
                    // With five players, the pages show players 1 to 4, so page 0 is the
                    // second-ranked player.
                    pagerAdapter.setItems(carouselEntry.getPlayers().subList(1, carouselEntry.getPlayers().size()));
                }

                channelHolder.getRedSquare().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            // The pager index maps straight into the pager adapter's items. For
                            // example, current item 2 of a five-player list gives the player at
                            // list index 3. When the page list has no entry at that index, the
                            // lookup throws and the click is only logged.
                            String playerId = ((PlayerRankingEntry)pagerAdapter.getItems().get(channelHolder.getViewPager().getCurrentItem())).getPlayer().getPlayerId();
                            listener.onPlayerSelected(playerId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                channelHolder.getViewPager().setAdapter(pagerAdapter);
                // Passing true makes ViewPager draw pages from last to first, while
                // PageTransformer sets each page's look as it scrolls.
                channelHolder.getViewPager().setPageTransformer(true, new PageTransformer());
                // Keeps up to three pages on each side of the current one alive, so nearby pages
                // are not rebuilt while swiping.
                channelHolder.getViewPager().setOffscreenPageLimit(3);
                // Attached after the adapter is set, so the indicator follows this pager's pages.
                channelHolder.getPagerIndicator().attachToViewPager(channelHolder.getViewPager());

                channelHolder.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        currentPage =position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                break;

            default:
                // Unknown types still take up a row but draw nothing.
                holder.view.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Clears and refills the list in place, then redraws everything because no finer change is
     * reported.
     */
    public void updateItems(List<RankingEntry> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }


    /**
     * Base holder for every row. Its item is reassigned on each bind.
     */
    public class BaseHolder extends RecyclerView.ViewHolder {
        public RankingEntry item;
        public final View view;

        public BaseHolder(View view) {
            super(view);
            this.view = view;
        }
    }

    /**
     * Row showing the player's name and circular picture.
     */
    public class PlayerHolder extends BaseHolder {

        public final View root;
        public final TextView nameView;
        public final CircleImageView pictureView;

        public PlayerHolder(View view) {
            super(view);
            this.root = view;

            nameView = (TextView) root.findViewById(R.id.player_name);
            pictureView = (CircleImageView) root.findViewById(R.id.competitor_profile_picture);
        }
    }

    /**
     * Header row that holds the carousel pager, its page indicator and the red square that selects
     * the current page's player.
     */
    public class CarouselHolder extends BaseHolder {

        private final View root;
        private IndefinitePagerIndicator pagerIndicator;
        private ViewPager viewPager;
        private View redSquare;

        public CarouselHolder(View view) {
            super(view);
            this.root = view;

            // The pager and indicator are looked up inside the carousel layout, and the red square
            // from the row root.
            View layoutCarousel = root.findViewById(R.id.layout_screen_carousel);
            this.viewPager = (ViewPager) layoutCarousel.findViewById(R.id.viewpager);
            this.pagerIndicator = (IndefinitePagerIndicator) layoutCarousel.findViewById(R.id.recyclerview_pager_indicator);

            this.redSquare = root.findViewById(R.id.red_square);
        }

        public IndefinitePagerIndicator getPagerIndicator() {
            return pagerIndicator;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        public View getRedSquare() {
            return redSquare;
        }
    }

}
