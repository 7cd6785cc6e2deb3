/*
 * Shows the news items in NewsContent.ITEMS as a vertical list and sends item clicks to the host
 * activity, which must implement NewsListListener. onAttach stores the host as the listener, and
 * onCreateView passes that listener to the NewsAdapter. The adapter therefore gets whichever
 * listener was set when the view was built, and onDetach clears the fragment's own reference.
 */
package app.player.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NewsAdapter;
import app.adapters.NewsAdapter.NewsViewHolder;

import app.news.NewsContent;
import feed.NewsFeed.NewsItem;

import tv.pdc.app.R;

public class NewsListFragment extends Fragment {
    private NewsListListener listener;

    public static NewsListFragment newInstance() {
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time with a RuntimeException
        // that includes the host's toString.
        if (context instanceof NewsListListener) {
            this.listener = (NewsListListener) context;
            return;
        }
        String obj = context.toString();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(obj);
        stringBuilder.append(" must implement OnPL_NewsListFragmentInteractionListener");
        throw new RuntimeException(stringBuilder.toString());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_pl_news_list, container, false);
        Context context = inflate.getContext();
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new NewsAdapter(NewsContent.ITEMS, this.listener));
        // With nested scrolling off, the list moves with its parent instead of scrolling on its
        // own. Fixed size tells RecyclerView that adapter changes never change its own size, so it
        // can skip a relayout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        return inflate;
    }

    public interface NewsListListener {
        void onItemClick(NewsItem newsItem, int i, NewsViewHolder newsViewHolder);
    }
}
