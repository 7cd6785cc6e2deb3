/*
 * Fills a RecyclerView with news cards, choosing each card's layout from the item's own view type
 * and passing taps to a listener. getItemViewType hands the item's type to onCreateViewHolder,
 * which inflates the video, article, tweet or empty layout. onBindViewHolder then sets the title
 * and description for article and video cards only, and installs the click handler. The
 * constructor keeps the caller's list by reference, so later changes to it show up only after the
 * adapter is notified.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import feed.NewsFeed;
import app.player.ui.NewsListFragment;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private final List<NewsFeed.NewsItem> items;
    private final NewsListFragment.NewsListListener listener;

    public NewsAdapter(List<NewsFeed.NewsItem> items, NewsListFragment.NewsListListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here reaches onCreateViewHolder as viewType, so items need type 0, 1
        // or 2 to get a real card.
        return items.get(position).getViewType();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater;
        int resourceId;
        // Type 1 is a video card, 0 an article and 2 a tweet; any other value, e.g. 5, gets
        // view_empty_item.
        if (viewType == 1) {
            inflater = LayoutInflater.from(parent.getContext());
            resourceId = tv.pdc.app.R.layout.news_card_video_item;
        }else if(viewType == 0){
            inflater = LayoutInflater.from(parent.getContext());
            resourceId = tv.pdc.app.R.layout.news_card_article_item;
        }else if(viewType == 2){
            inflater = LayoutInflater.from(parent.getContext());
            resourceId = tv.pdc.app.R.layout.news_card_twitter_item;
        }else{
            inflater = LayoutInflater.from(parent.getContext());
            resourceId = tv.pdc.app.R.layout.view_empty_item;
        }
        View view = inflater.inflate(resourceId, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NewsAdapter.NewsViewHolder holder, final int position) {
        // Stored on the holder so the click handler, which reads holder.newsItem at tap time,
        // reports the item bound most recently.
        holder.newsItem = items.get(position);
        int mode = holder.getItemViewType();
        // article (0) and video (1) cards show a title and a description
        if(mode == 0 || mode == 1){
            holder.titleView.setText(items.get(position).title);
            holder.descriptionView.setText(items.get(position).description);
        }

        // Each bind installs a new listener in place of the old one; the position passed on is the
        // one given to this bind.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(holder.newsItem, position, holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public final View root;
        public final TextView titleView;
        public final TextView descriptionView;
        public final ImageView imageView;

        public NewsFeed.NewsItem newsItem;

        public NewsViewHolder(View view) {
            super(view);
            this.root = view;
            // If the inflated layout has no view with one of these ids, findViewById leaves that
            // field null; onBindViewHolder touches the text views only for types 0 and 1.
            titleView = view.findViewById(tv.pdc.app.R.id.tv_title);
            descriptionView = view.findViewById(tv.pdc.app.R.id.tv_description);
            imageView = view.findViewById(tv.pdc.app.R.id.imageviewnews);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + descriptionView.getText() + "'";
        }
    }
}
