/*
 * Loads news for a tournament in two stages. First, getNews converts the ObraRia id to the short
 * id and asks EventFeedRepository for that event's tag string. Then loadNews reports the news
 * stored for that tag, and fetchNews requests fresh news for it from the content API. tagNews
 * stamps fetched items with the tag and short id; they are saved and reported only when their
 * FeedHasher value differs from the stored list. Refreshes are throttled per tag to one per 20
 * seconds through lastFetchTimes, and an error clears that tag's entry.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import app.analytics.Analytics;
import hashing.FeedHasher;
import app.contentapi.ContentApiClient;
import app.support.NetworkUtils;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.pdczedcloud.TournamentNewsFeed;
import tv.pdc.pdclib.database.entities.obraria.Tournament;

import io.reactivex.schedulers.Schedulers;

public class TournamentNewsRepository {
  private static volatile TournamentNewsRepository instance = null;
  private Context context;
  private PdcDatabase database;

  // throttling
  private final String feedKey = "content";
  /**
   * Never null after construction, so shouldRefresh always checks lastFetchTimes.
   */
  private Calendar lastFetchTime;
  /**
   * Epoch milliseconds of the last allowed fetch, keyed by tag id rather than feedKey.
   */
  private Map<String, Long> lastFetchTimes;

  // feed status
  private int sentinel = 1;

  //Tournament repository
  private EventFeedRepository eventFeedRepository;

  public TournamentNewsRepository(Context context) {
    this.context = context;
    database = PdcDatabase.getInstance(context);
    lastFetchTimes = new androidx.collection.ArrayMap<>(0);
    lastFetchTime = Calendar.getInstance();

    // The shared EventFeedRepository singleton supplies the tag lookup used by getNews.
    eventFeedRepository = EventFeedRepository.getInstance(context);
  }

  /**
   * Returns false while the tag's last allowed fetch is 20 seconds old or less; otherwise it
   * records now and returns true. Example: t=0 s, then t=20 s gets false and t=21 s gets true.
   */
  private synchronized boolean shouldRefresh(String tag) {
    // ignore the throttling and refresh if time is not set
    if (lastFetchTime != null) {
      Calendar nowTime = Calendar.getInstance();
      if(lastFetchTimes.containsKey(tag)) {

        lastFetchTime = Calendar.getInstance();
        lastFetchTime.setTimeInMillis(lastFetchTimes.get(tag));
        lastFetchTime.add(Calendar.SECOND, 20);
        // if 20 seconds ago is less than now, then refresh
        if (lastFetchTime.compareTo(nowTime) >= 0) {
          return false;
        }
      }
    }
    lastFetchTime = Calendar.getInstance();
    lastFetchTimes.put(tag, lastFetchTime.getTimeInMillis());
    return true;
  }

  public static TournamentNewsRepository getInstance(Context context) {
    if (instance == null) {
      synchronized (TournamentNewsRepository.class) {
        if (instance == null) {
          instance = new TournamentNewsRepository(context);
        }
      }
    }
    return instance;
  }

  /**
   * Throttles per tagId, so different tournaments do not block each other, and lastSize 1 bypasses
   * the throttle. tagNews runs in map before onNewsFetched. If it throws, for example on a failed
   * cast, the error reaches onNewsError. Offline reports not_connected and leaves the timestamp in
   * place.
   */
  @SuppressLint("CheckResult")
  private void fetchNews(String obraRiaId, String tagId, int lastSize, NewsCallback callback) {
    if (NetworkUtils.isConnected(context)) {
      if (shouldRefresh(tagId) || lastSize == 1) {
        new ContentApiClient().createApiService()
            .getTournamentNews(tagId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map(newsFeeds -> tagNews(tagId, obraRiaId, newsFeeds))
            .subscribe(newsFeeds -> onNewsFetched(lastSize, tagId, callback, newsFeeds),
                throwable -> onNewsError(tagId, callback, throwable));
      }
    } else {
      callback.onError("not_connected");
    }
  }

  /**
   * The stored news is read by tag. onComplete and onError fetch with sentinel, so the throttle is
   * bypassed when nothing usable is stored.
   */
  private void loadNews(String obraRiaId, String tagId, NewsCallback callback) {
    database.getTournamentNewsFeedDao().getNewsFeedList(tagId)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .subscribe(new MaybeObserver<List<TournamentNewsFeed>>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onSuccess(List<TournamentNewsFeed> feed) {
            if (feed == null) {
              feed = new ArrayList<>(0);
            }
            int lastSize = FeedHasher.hash(feed);
            // A FeedHasher value of 1 marks the stored list as unusable: it is not reported, and
            // the fetch ignores the throttle.
            if (lastSize != 1) {
              callback.onNewsLoaded(feed);
            }
            fetchNews(obraRiaId, tagId, lastSize, callback);
          }

          @Override
          public void onComplete() {
            fetchNews(obraRiaId, tagId, sentinel, callback);
          }

          @Override
          public void onError(Throwable e) {
            callback.onError(e.getMessage());
            fetchNews(obraRiaId, tagId, sentinel, callback);
          }
        });
  }

  /**
   * Mutates each fetched item in place and returns the same list, so the saved rows carry the tag
   * they were requested for and the short id.
   */
  private static List tagNews(String tag, String obraRiaId, List newsFeeds) throws Exception {
    for (int i = 0; i < newsFeeds.size(); i++) {
      ((TournamentNewsFeed)newsFeeds.get(i)).setTag_Id(tag);
      ((TournamentNewsFeed)newsFeeds.get(i)).setSport_radar_id(obraRiaId);
    }
    return newsFeeds;
  }

  /**
   * Saves and reports only when the FeedHasher value changed, so an unchanged list produces no
   * second callback. A null response is ignored without logging.
   */
  private void onNewsFetched(int lastSize, String tagId, NewsCallback callback, List newsFeeds) throws Exception {
    if (newsFeeds != null) {
      int newSize = FeedHasher.hash(newsFeeds);
      Analytics.logSuccessEvent("Acme Request", "Tournaments news", "true");
      if (lastSize != newSize) {
        saveNews(tagId, newsFeeds);
        callback.onNewsLoaded(newsFeeds);
      }
    }
  }

  /**
   * Clears only this tag's timestamp, so the next request for the same tag can fetch immediately.
   */
  private void onNewsError(String tagId, NewsCallback callback, Throwable throwable) throws Exception {
    Analytics.logSuccessEvent("Acme Request", "Tournaments news", "false");
    lastFetchTimes.remove(tagId);
    callback.onError("feedError");
  }

  /**
   * Returns the DAO's Maybe as is, with no schedulers applied, unlike loadNews.
   */
  public Maybe<TournamentNewsFeed> loadCachedNews(String tagId) {
    return database.getTournamentNewsFeedDao().getNewsFeed(tagId);
  }

  /**
   * getTagsByObraRiaId only delivers non-null tags. An empty tag string becomes no_content, and
   * lookup errors are passed through unchanged. Because the lookup can report twice, loadNews and
   * its fetch can also start twice for one call.
   */
  public void getNews(String obraRiaId, NewsCallback callback) {
    String shortId = Tournament.convertObraRiaTournamentidToShort_id(obraRiaId);
    eventFeedRepository.getTagsByObraRiaId(shortId, new EventFeedRepository.TagCallback() {
      @Override
      public void onTagsLoaded(String tags) {
        if (!tags.isEmpty()) {
          loadNews(shortId, tags, callback);
        } else {
          callback.onError("no_content");
        }
      }

      @Override
      public void onError(String errorCode) {
        callback.onError(errorCode);
      }
    });
  }

  /**
   * A null or empty list leaves this tag's stored news untouched.
   */
  public void saveNews(String tagId, List<TournamentNewsFeed> feed) {
    if (feed != null && feed.size() > 0) {
      // replace the cached news for this tag
      database.getTournamentNewsFeedDao().deleteNewsFeeds(tagId);
      database.getTournamentNewsFeedDao().insertAll(feed);
    }
  }

  public interface NewsCallback {
    void onNewsLoaded(List<TournamentNewsFeed> newsFeeds);

    void onError(String errorCode);
  }
}
