/*
 * Shows news articles as swipeable pages. onCreate builds a pager whose adapter starts empty, then
 * calls loadNews, which subscribes to the news manager's list on an io thread and takes the first
 * list on the main thread. That list replaces the adapter's items, and the pager then jumps to the
 * page index from the "position" extra. Each page is a NewsDetailFragment built from its item's id
 * and the next item's id, and a fragment moves the pager forward through onNextPage. The handler,
 * adapter, pager and position fields are assigned in onCreate before loadNews runs, because the
 * asynchronous callback reads them.
 */
package tv.pdc.app.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.MaybeObserver;

import app.content.NewsManager;
import app.data.model.NewsListItem;
import app.news2.NewsDetailFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tv.pdc.app.R;

public class TrendingNewsDetailActivity extends AppCompatActivity implements NewsDetailFragment.OnNextPageListener {
    private Handler handler;
    private NewsPagerAdapter adapter;
    private ViewPager viewPager;
    /**
     * Page to show once the list arrives; onCreate sets it from the "position" extra, which gives
     * -1 when the extra is absent.
     */
    private int position = 0;
    private NewsManager newsRepository;

    public void loadNews() {
        // firstElement turns the stream into a Maybe, so only the first emitted list reaches
        // onSuccess and any later emission is dropped.
        newsRepository.getNewsList().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement()
                .subscribe(new MaybeObserver<List<NewsListItem>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(List<NewsListItem> newsList) {

                        // The handler was created on the main thread in onCreate, so the update
                        // runs there as a later message.
                        handler.post(new Runnable() {
                            public void run() {
                                // An empty list leaves the pager empty and the requested position
                                // unused.
                                if (newsList.size() > 0) {
                                    adapter.updateItems(newsList);
                                    viewPager.setCurrentItem(position, false);
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        handler = new Handler();
        newsRepository = NewsManager.getInstance(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_news);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        position = getIntent().getIntExtra("position", -1);
        List<NewsListItem> newsItems = new ArrayList<>(0);
        adapter = new NewsPagerAdapter(getSupportFragmentManager(), newsItems);
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive as fragments.
        viewPager.setOffscreenPageLimit(3);

        loadNews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNextPage(int position) {
        // Moves only to an index below the number of loaded items; with 5 items, onNextPage(5) is
        // ignored.
        if (position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(position, false);
        }
    }

    public class NewsPagerAdapter extends FragmentStatePagerAdapter {
        List<NewsListItem> items;

        /**
         * The caller's items are copied into the adapter's own list, so later changes to the
         * caller's list do not affect the pages.
         */
        public NewsPagerAdapter(@NonNull FragmentManager fm, @NonNull List<NewsListItem> listItems) {
            super(fm);
            items = new ArrayList<>(0);
            items.clear();
            items.addAll(listItems);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // For item 2 of 5, nextId becomes item 3's id; for the last item (index 4) nextId
            // keeps the placeholder string.
            String id = items.get(position).getNewsFeed().getNewsId();
            String nextId = "none_1@";
            if ((position + 1) < items.size()) {
                nextId = items.get(position + 1).getNewsFeed().getNewsId();
            }
            return NewsDetailFragment.newInstance(id, position, nextId, 11);
        }

        public void updateItems(List<NewsListItem> newsList) {
            items.clear();
            items.addAll(newsList);
            // Makes the pager ask for getCount and its pages again, so the new list becomes
            // visible.
            notifyDataSetChanged();
        }
    }

}
