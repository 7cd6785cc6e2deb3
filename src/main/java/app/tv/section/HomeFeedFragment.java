/*
 * Shows the whole home feed instead of a single section. It reuses TvListFragment's list, adapter,
 * scroll tracking and tap handling, and changes only the data source. repository2 is set in
 * onCreate, which runs before the inherited onCreateView triggers the first loadItems.
 */
package app.tv.section;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.data.model.HomeEntry;

import app.content.ContentRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeFeedFragment extends TvListFragment {


    private ContentRepository repository2;

    public HomeFeedFragment() {
        super();
    }

    /**
     * The arguments bundle is empty, so the inherited feedId stays null; this subclass never reads
     * it.
     */
    public static HomeFeedFragment newInstance() {
        HomeFeedFragment fragment = new HomeFeedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;


    }

    @Override
    @SuppressLint("CheckResult")
    public void loadItems() {
        // Loads all entries rather than one section. The query runs on the io scheduler and
        // results arrive on the main thread, where the views are updated. A null list shows the
        // empty-state view. A non-empty list hides it and returns to the last tracked scroll
        // position.
        repository2.loadAllEntries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<HomeEntry>>() {
                               @Override
                               public void accept(List<HomeEntry> x) throws Exception {
                                   if (x != null) {
                                       adapter.updateItems(x);
                                       recyclerView.scrollToPosition(firstVisiblePosition);
                                       noVideoContainer.setVisibility(x.size() > 0 ? View.GONE : View.VISIBLE);
                                   } else {
                                       noVideoContainer.setVisibility(View.VISIBLE);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {

                            @Override
                            public void accept(Throwable x) throws Exception {
                                // errors are ignored
                            }
                        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository2 = ContentRepository.getInstance(getContext());

    }

}
