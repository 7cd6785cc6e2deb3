/*
 * Shows one news card in the hub carousel. The arguments carry a news id and a position; the view
 * looks the news up in TrendingNewsRepository and fills in the headline, category and image. A
 * click hands the item and position to the hosting PlaybackListener. The host context must
 * implement PlaybackListener, and attaching to anything else throws.
 */
package ui.hub;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.news.listeners.PlaybackListener;
import app.repository.TrendingNewsRepository;
import app.content.NewsManager;
import app.data.model.NewsListItem;
import app.support.ImageLoadHelper;

import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;

public class NewsCarouselFragment extends Fragment {

    private String newsId;
    private NewsListItem newsItem;
    private TextView headlineView;
    private TextView categoryView;
    private PlaybackListener listener;
    private ImageView imageView;
    private Context context;
    private TrendingNewsRepository newsRepository;
    private int position = 0;

    public NewsCarouselFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param newsId Parameter 1, the id of the news item
     * @param position Parameter2, the position of the news card
     * @return A new instance of fragment NewsCarouselFragment.
     */
    public static NewsCarouselFragment newInstance(String newsId, int position) {
        // Arguments are stored under news_id and position, the same keys onCreate reads back, so
        // they survive the system re-creating the fragment.
        NewsCarouselFragment fragment = new NewsCarouselFragment();
        Bundle args = new Bundle();

        args.putString("news_id", newsId);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep its host after detaching.
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot receive clicks.
        if (context instanceof PlaybackListener) {
            listener = (PlaybackListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnLaunchNewsDetailsListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.newsId = getArguments().getString("news_id");
        this.position = getArguments().getInt("position");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.hub_carousel_item, container, false);
        // The repository is set up from the inflated view's context on every onCreateView.
        context = layout.getContext();
        newsRepository = TrendingNewsRepository.getInstance(context);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until newsItem is set, which happens only when the lookup
                // below finds the news.
                if (newsItem != null) {
                    listener.onUpdate(newsItem, position, 11);
                }
            }
        });


        // The lookup runs on the calling thread. When it returns null, the views stay as inflated
        // and the card does nothing on click.
        NewsFeed newsfeed = newsRepository.getNews(newsId);
        if (newsfeed != null) {
            newsItem = NewsManager.toNewsItem(newsfeed);
            imageView = (ImageView) layout.findViewById(R.id.imageview);
            headlineView = (TextView) layout.findViewById(R.id.tv_title);
            categoryView = (TextView) layout.findViewById(R.id.sub_title);

            headlineView.setText(newsfeed.getHeadline());
            categoryView.setText(newsfeed.getCategory());

            ImageLoadHelper.loadImageScaled(imageView, newsfeed.getImage(),
                    R.drawable.ic_image_placeholder, null);
        }

        return layout;
    }
}
