/*
 * Supplies one NewsCarouselFragment per news item to a pager. setItems replaces the whole list and
 * notifies the pager, and each page fragment gets its item's id, passed through
 * DateFormatter.format, plus its position.
 */
package ui.hub;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.data.model.NewsListItem;
import app.support.DateFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A class to provide fragments based on [NewsListItems].
 */
public class NewsCarouselAdapter extends FragmentStatePagerAdapter {

    private final List<NewsListItem> newsItems = new ArrayList<>(0);


    public NewsCarouselAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return newsItems.size();
    }

    @Override
    public Fragment getItem(int position) {

        final NewsListItem item = newsItems.get(position);
        return NewsCarouselFragment.newInstance(DateFormatter.format(item.getNewsFeed().getNewsId()), position);
    }

    public void setItems(List<NewsListItem> items) {
        // The old items are dropped before the new ones are added, then the pager refreshes.
        newsItems.clear();
        newsItems.addAll(items);
        this.notifyDataSetChanged();
    }
}
