/*
 * Pages through one tournament's news items, starting at the item the caller tapped. onCreate
 * reads the start position and the news id from the intent, attaches an empty
 * FragmentStatePagerAdapter and starts loading. When the provider returns a non-empty list, the
 * adapter's copy is replaced on the UI thread and the pager jumps to the start position. Each page
 * fragment gets its own id, its index and the next item's id, and moves the pager forward through
 * onNextPage.
 */
package tv.pdc.app.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.content.TournamentNewsProvider;
import app.data.model.NewsListItem;
import app.news2.NewsDetailFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tv.pdc.app.R;

/**
 * TournamentNewsDetailActivity pages through a tournament's news items loaded asynchronously.
 */
public class TournamentNewsDetailActivity extends androidx.appcompat.app.AppCompatActivity implements NewsDetailFragment.OnNextPageListener {
    /**
     * Start page taken from the intent, or -1 if the extra is missing.
     */
    private int position = 0;
    private ViewPager viewPager;
    /**
     * The default is overwritten in onCreate by the sport_radar_id extra, which may be null.
     */
    private String obraRiaId = "-";
    private NewsPagerAdapter pagerAdapter;
    private TournamentNewsProvider newsRepository;
    private Handler handler;

    /**
     * An empty result or an error leaves the pager with no pages; results are posted to the
     * handler because the callback may arrive off the UI thread.
     */
    public void loadNews() {
        newsRepository.loadNews(obraRiaId, new TournamentNewsProvider.NewsItemsCallback() {
            @Override
            public void onNewsLoaded(final List<NewsListItem> newsItems) {
                handler.post( new Runnable() {
                    @Override
                    public void run() {

                        if(newsItems.size() > 0) {
                            pagerAdapter.replaceNews( newsItems );
                            // Jumps without animation; ViewPager clamps out-of-range values, so a
                            // missing position of -1 shows the first item.
                            viewPager.setCurrentItem(position, false);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        handler = new Handler();
        newsRepository = TournamentNewsProvider.getInstance(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_news);
        setSupportActionBar(toolbar);
        // Throws if setSupportActionBar did not produce an action bar; the next line depends on
        // the same non-null result.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        position = getIntent().getIntExtra("position", -1);
        obraRiaId = getIntent().getStringExtra("sport_radar_id");

        List<NewsListItem> listItems = new ArrayList<NewsListItem>(0);
        // The adapter starts empty, so the pager shows nothing until loadNews delivers items.
        pagerAdapter = new NewsPagerAdapter(getSupportFragmentManager(), listItems);
        viewPager = (ViewPager)findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);

        loadNews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if( id == android.R.id.home ) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public class NewsPagerAdapter extends FragmentStatePagerAdapter {
        List<NewsListItem> newsItems;

        public NewsPagerAdapter(FragmentManager fm, List<NewsListItem> newsItems) {
            super(fm);
            // The adapter keeps its own list, so replaceNews never changes a list passed in by a
            // caller.
            this.newsItems = new ArrayList<NewsListItem>(0);
            this.newsItems.clear();
            this.newsItems.addAll(newsItems);
        }

        @Override
        public int getCount() {
            return newsItems.size();
        }

        @Override
        public Fragment getItem(int i) {

            // The last item gets a fixed sentinel string as its next id; for example, with 3
            // items, index 2 has no successor and passes "none_1@".
            String currentId = newsItems.get(i).getNewsFeed().getNewsId();
            String nextId = "none_1@";
            if((i+1) < newsItems.size()) {
                nextId = newsItems.get(i+1).getNewsFeed().getNewsId();
            }

            return NewsDetailFragment.newInstance(
                    currentId, // Current news id
                    i, // Current index position
                    nextId, // Next ID
                    newsItems.get(i).actionType
            );
        }


        /**
         * Clears the list and adds the new items in place, then notifies the pager so the page
         * count is updated.
         */
        public void replaceNews(List<NewsListItem> newsItems) {
            this.newsItems.clear();
            this.newsItems.addAll(newsItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onNextPage(int page) {
        if(page < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(page, true);
        }
    }
}
