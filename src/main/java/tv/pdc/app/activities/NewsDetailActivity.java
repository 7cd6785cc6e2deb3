/*
 * Shows news articles as swipeable pages, one NewsDetailFragment per item, and opens at the
 * article whose id came in the news_id extra. The pager starts empty; loadNews asks NewsRepository
 * for the feed list, then on the main thread replaces the pages and jumps to the requested
 * article. Fragments call onNextPage to move the pager forward. onCreate also shows a notification
 * prompt when it has not been shown before and the permission is missing.
 */
package tv.pdc.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.content.NewsRepository;
import app.data.model.NewsListItem;
import app.news2.NewsDetailFragment;
import app.notification.NotificationPromptSheet;
import app.permissions.PermissionUtils;
import app.support.SharedPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tv.pdc.app.R;

public class NewsDetailActivity extends AppCompatActivity implements NewsDetailFragment.OnNextPageListener {

    private Handler handler;
    private ViewPager viewPager;
    private NewsPagerAdapter pagerAdapter;
    private NewsRepository newsRepository;
    /**
     * Replaced from the news_id extra in onCreate, and null if the extra is absent; it is used
     * only to find the starting page.
     */
    private String newsId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        // Built in onCreate on the main thread, so runnables posted from the repository callbacks
        // run on that thread.
        handler = new Handler();
        newsRepository = NewsRepository.getInstance(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_news);
        setSupportActionBar(toolbar);

        // Show the Up button in the action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        this.newsId = intent.getStringExtra("news_id");


        // The pager shows no pages until loadNews delivers items.
        List<NewsListItem> items = new ArrayList<>(0);
        pagerAdapter = new NewsPagerAdapter(this.getSupportFragmentManager(), items);
        // Set up the ViewPager with the sections adapter.
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);

        loadNews();

        requestNotificationPermission();
    }

    private void requestNotificationPermission() {

        // The prompt needs all three: not shown before, PermissionUtils reporting that a runtime
        // check applies, and POST_NOTIFICATIONS not yet granted.
        boolean isNotificationPromptShown = SharedPrefs.isNotificationPromptShown(this);

        if (!isNotificationPromptShown && PermissionUtils.isPermissionCheckRequired()) {
            if (!PermissionUtils.hasPermission("android.permission.POST_NOTIFICATIONS", this)) {

                new NotificationPromptSheet().show(getSupportFragmentManager(), "NotificationPromptBottomSheet");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // This ID represents the Home or Up button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNextPage(int position) {
        // Ignores positions past the last page, e.g. with 5 pages a request for 5 does nothing.
        if (position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(position, true);
        }
    }


    public class NewsPagerAdapter extends FragmentStatePagerAdapter {

        List<NewsListItem> newsList;

        public NewsPagerAdapter(FragmentManager fm, List<NewsListItem> items) {
            super(fm);
            // Copies the given items, so later changes to the caller's list do not reach the
            // pager; replaceItems is how the pages change.
            this.newsList = new ArrayList<>(0);
            this.newsList.clear();
            this.newsList.addAll(items);
        }

        @Override
        public int getCount() {
            return newsList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // generate news url params based on position
            String newsId = newsList.get(position).getNewsFeed().getNewsId();

            // When no item follows, this fixed string is passed as nextId instead of a real id.
            String nextId = "none_1@";

            if (position + 1 < newsList.size()) {
                nextId = newsList.get(position + 1).getNewsFeed().getNewsId();
            }

            // Each page learns its own position and the id of the next article when it is created.
            return NewsDetailFragment.newInstance(newsId, position, nextId, 10);
        }

        public void replaceItems(List<NewsListItem> newsItems) {

            this.newsList.clear();
            this.newsList.addAll(newsItems);
            // Tells the pager the page count and contents have changed.
            this.notifyDataSetChanged();
        }
    }

    public void loadNews() {

        newsRepository.loadFeedList(new NewsRepository.NewsFeedListener() {
            @Override
            public void onNewsItems(List<NewsListItem> loadedItems) {

                // Execute the data insertion in the main UI thread
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // An empty result leaves the current pages as they are.
                        if (loadedItems.size() > 0) {

                            pagerAdapter.replaceItems(loadedItems);

                            // indexOfNews looks for newsId in loadedItems, and the jump is made
                            // without animation so the requested article is on screen straight
                            // away.
                            int index = newsRepository.indexOfNews(newsId, loadedItems);

                            viewPager.setCurrentItem(index, false);
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }
}
