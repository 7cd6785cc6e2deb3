/*
 * Serves the event feed list through callbacks. loadEvents reads the stored list, reports it
 * unless FeedHasher gives it the value 1, and then calls fetchEvents to refresh it from the
 * content API. A fetched list is saved and reported only when its FeedHasher value differs from
 * the stored one. Refreshes of the content key are throttled to one per 60 seconds through
 * lastFetchTimes. getTagsByObraRiaId and getEventByTournamentId run loadEvents and search each
 * reported list for a matching ObraRia id, so their callbacks can fire once for the stored list
 * and again after a fetch.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import app.analytics.Analytics;
import hashing.FeedHasher;
import app.contentapi.ContentApiClient;
import app.support.NetworkUtils;

import io.reactivex.MaybeObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.pdczedcloud.EventFeed;
import tv.pdc.pdclib.database.entities.obraria.Tournament;

import io.reactivex.schedulers.Schedulers;

public class EventFeedRepository {
  private static volatile EventFeedRepository instance = null;
  private Context context;
  private PdcDatabase database;

  // throttling
  private final String feedKey = "content";
  /**
   * Set in the constructor and only reassigned afterwards, so it is never null and shouldRefresh
   * always consults lastFetchTimes.
   */
  private Calendar lastFetchTime;
  /**
   * Time of the last allowed refresh, in epoch milliseconds, per tag. onEventsError removes the
   * entry so the next call can fetch at once.
   */
  private Map<String, Long> lastFetchTimes;

  // feed status
  private int initialValue = 1;

  public EventFeedRepository(Context context) {
    this.context = context;
    database = PdcDatabase.getInstance(context);
    lastFetchTimes = new androidx.collection.ArrayMap<>(0);
    lastFetchTime = Calendar.getInstance();
  }

  /**
   * Returns false while the tag's last refresh is 60 seconds old or less. Otherwise it records now
   * for the tag and returns true, so a true result also starts the next window. Example: a refresh
   * at t=0 s, then a call at t=60 s gets false and one at t=61 s gets true. It is synchronized
   * because the map is touched from callbacks on scheduler threads.
   */
  private synchronized boolean shouldRefresh(String tag) {
    // ignore the throttling and refresh if time is not set
    if (lastFetchTime != null) {
      Calendar nowTime = Calendar.getInstance();
      if(lastFetchTimes.containsKey(tag)) {

        lastFetchTime = Calendar.getInstance();
        lastFetchTime.setTimeInMillis(lastFetchTimes.get(tag));
        lastFetchTime.add(Calendar.SECOND, 60);
        // if 60 seconds ago is less than now, then refresh
        if (lastFetchTime.compareTo(nowTime) >= 0) {
          return false;
        }
      }
    }
    lastFetchTime = Calendar.getInstance();
    lastFetchTimes.put(tag, lastFetchTime.getTimeInMillis());
    return true;
  }

  public static EventFeedRepository getInstance(Context context) {
    if (instance == null) {
      synchronized (EventFeedRepository.class) {
        if (instance == null) {
          instance = new EventFeedRepository(context);
        }
      }
    }
    return instance;
  }

  /**
   * Fetches when the throttle allows it or when lastSize is 1, the value used for no usable stored
   * list. shouldRefresh is evaluated first, so it records a timestamp even when lastSize alone
   * would trigger the fetch. When throttled with a usable stored list, no callback fires at all.
   */
  @SuppressLint("CheckResult")
  private void fetchEvents(int lastSize, EventsCallback callback) {
    if (NetworkUtils.isConnected(context)) {
      if (shouldRefresh(feedKey) || lastSize == 1) {
        new ContentApiClient().createApiService()
            .getEventFeed()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe(eventFeeds -> onEventsFetched(lastSize, callback, eventFeeds), throwable -> onEventsError(callback, throwable));
      }
    } else {
      // Offline with nothing stored: onEventsLoaded(null) is delivered before not_connected, so
      // callers get an empty result followed by the error.
      if (lastSize == initialValue) {
        callback.onEventsLoaded(null);
      }
      callback.onError("not_connected");
    }
  }

  /**
   * Compares the FeedHasher values of the stored and fetched lists. Example: stored value 1
   * (nothing usable) and a fetched list hashing to any other value means the list is saved and
   * reported. An unchanged list produces no second callback. A null response is ignored silently,
   * and success is logged only for a non-null response.
   */
  private void onEventsFetched(int lastSize, EventsCallback callback, List eventFeeds) throws Exception {
    if (eventFeeds != null) {
      int newSize = FeedHasher.hash(eventFeeds);
      Analytics.logSuccessEvent("Acme Request", "event-feed", "true");
      if (lastSize != newSize) {
        saveEvents(eventFeeds);
        callback.onEventsLoaded(eventFeeds);
      }
    }
  }

  /**
   * Logs the failure, drops the content timestamp so the next loadEvents fetches without waiting
   * 60 seconds, and reports feedError.
   */
  private void onEventsError(EventsCallback callback, Throwable throwable) throws Exception {
    Analytics.logSuccessEvent("Acme Request", "event-feed", "false");
    lastFetchTimes.remove(feedKey);
    callback.onError("feedError");
  }

  /**
   * A null or empty list leaves the stored events untouched; otherwise the whole table is
   * replaced.
   */
  public void saveEvents(List<EventFeed> feeds) {
    if (feeds != null && feeds.size() > 0) {
      database.getEventFeedDao().deleteAll();
      database.getEventFeedDao().insertAll(feeds);
    }
  }

  /**
   * A stored list is reported first, then a fetch follows. When the read completes empty or fails,
   * the fetch uses initialValue, so the throttle is bypassed.
   */
  public void loadEvents(EventsCallback callback) {
    database.getEventFeedDao().getEventFeeds()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .subscribe(new MaybeObserver<List<EventFeed>>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onSuccess(List<EventFeed> feed) {
            if (feed == null) {
              feed = new ArrayList<>(0);
            }
            // The value 1 marks the stored list as unusable: it is not reported, and fetchEvents
            // then ignores the throttle.
            int lastSize = FeedHasher.hash(feed);
            if (lastSize != 1) {
              callback.onEventsLoaded(feed);
            }
            fetchEvents(lastSize, callback);
          }

          @Override
          public void onComplete() {
            fetchEvents(initialValue, callback);
          }

          @Override
          public void onError(Throwable e) {
            // The read error's message is reported and a fetch is still attempted, so a later
            // onEventsLoaded can follow this error.
            callback.onError(e.getMessage());
            fetchEvents(initialValue, callback);
          }
        });
  }

  /**
   * Matches the id exactly as passed, with no conversion. Every failure is reported as none_1@: an
   * upstream error, no match, or a matching event without tags. Because loadEvents can report more
   * than once, this callback can fire more than once.
   */
  public void getTagsByObraRiaId(String obraRiaId, TagCallback callback) {
    loadEvents(new EventsCallback() {
      @Override
      public void onEventsLoaded(List<EventFeed> eventFeeds) {
        if (eventFeeds != null && eventFeeds.size() > 0) {
          for (int i = 0; i < eventFeeds.size(); i++) {
            EventFeed feed = eventFeeds.get(i);
            if (feed.getObraRiaId() != null && feed.getObraRiaId() != null) {
              if (feed.getObraRiaId().equals(obraRiaId)) {
                if (feed.getTags() != null) {
                  callback.onTagsLoaded(eventFeeds.get(i).getTags());
                } else {
                  callback.onError("none_1@");
                }
                return;
              }
            }
          }
        }
        callback.onError("none_1@");
      }

      @Override
      public void onError(String errorCode) {
        callback.onError("none_1@");
      }
    });
  }

  public void getEventByTournamentId(String tournamentId, EventCallback callback) {
    // Converts to the short id before matching; getTagsByObraRiaId does not convert, so its
    // caller passes a short id.
    String shortId = Tournament.convertObraRiaTournamentidToShort_id(tournamentId);
    loadEvents(new EventsCallback() {
      @Override
      public void onEventsLoaded(List<EventFeed> eventFeeds) {
        if (eventFeeds != null && eventFeeds.size() > 0) {
          for (int i = 0; i < eventFeeds.size(); i++) {
            EventFeed feed = eventFeeds.get(i);
            if (feed.getObraRiaId() != null && feed.getObraRiaId().equals(shortId)) {
              callback.onEventLoaded(feed);
              return;
            }
          }
        }
        // Also reached when eventFeeds is null, which happens on the offline path with nothing
        // stored.
        callback.onError("none_1@");
      }

      @Override
      public void onError(String errorCode) {
        // The upstream error code is passed through unchanged, unlike getTagsByObraRiaId.
        callback.onError(errorCode);
      }
    });
  }

  public interface EventCallback {
    void onEventLoaded(EventFeed eventFeed);

    void onError(String errorCode);
  }

  /**
   * onEventsLoaded can receive null when offline with nothing stored, and it can be called twice
   * for one loadEvents.
   */
  public interface EventsCallback {
    void onEventsLoaded(List<EventFeed> feeds);

    void onError(String errorCode);
  }

  public interface TagCallback {
    void onTagsLoaded(String tags);

    void onError(String errorCode);
  }
}
