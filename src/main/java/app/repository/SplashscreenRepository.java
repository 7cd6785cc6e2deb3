/*
 * Delivers the splash screen feed through a callback. getSplashscreen reports the stored feed when
 * present, then fetchSplashscreen asks the API for a new one. Fetches are throttled to one per 20
 * seconds per key through lastFetchTimes. A fetched feed whose hashCode differs from the stored
 * feed's is reported and then saved as the only row. A fetch error whose message contains 404
 * deletes the stored feed.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import app.network2.ApiClient;
import app.support.NetworkUtils;

import io.reactivex.MaybeObserver;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.othermedia.splashscreen.SplashscreenFeed;

import io.reactivex.schedulers.Schedulers;

public class SplashscreenRepository {
  private static volatile SplashscreenRepository instance = null;
  private Context context;
  private PdcDatabase database;

  // throttling
  private final String feedKey = "content_splashscreen";
  private Calendar lastFetchTime;
  /**
   * Epoch milliseconds of the last allowed fetch per key. It is cleared when offline and on fetch
   * errors.
   */
  private Map<String, Long> lastFetchTimes;

  // feed status
  private int initialValue = 1;

  public SplashscreenRepository(Context context) {
    this.context = context;
    database = PdcDatabase.getInstance(context);
    lastFetchTimes = new androidx.collection.ArrayMap<>(0);
    lastFetchTime = Calendar.getInstance();
  }

  /**
   * Returns false while the last allowed fetch is 20 seconds old or less; otherwise it records now
   * and returns true. Example: a fetch at t=0 s, then t=20 s gets false and t=21 s gets true.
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

  private void clearSplashscreen() {
    database.getSplashscreenFeedDao().deleteAll();
  }

  public static SplashscreenRepository getInstance(Context context) {
    if (instance == null) {
      synchronized (SplashscreenRepository.class) {
        if (instance == null) {
          instance = new SplashscreenRepository(context);
        }
      }
    }
    return instance;
  }

  /**
   * Fetches when the throttle allows it or when lastHash is 1, the value used when nothing is
   * stored. If throttled while a stored feed exists, no callback fires. Offline clears the
   * timestamp and reports not_connected, even if a stored feed was just reported.
   */
  @SuppressLint("CheckResult")
  private void fetchSplashscreen(int lastHash, SplashscreenCallback callback) {
    if (NetworkUtils.isConnected(context)) {
      if (shouldRefresh(feedKey) || lastHash == 1) {
        new ApiClient().createApiService().getSplashscreen()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe(feed -> onSplashscreenFetched(lastHash, callback, feed), e -> onSplashscreenError(callback, e));
      }
    } else {
      lastFetchTimes.remove(feedKey);
      callback.onError("not_connected");
    }
  }

  /**
   * The feed is reported to the callback before it is saved, so the database write runs after the
   * callback returns, on the same computation thread.
   */
  private void onSplashscreenFetched(int lastHash, SplashscreenCallback callback, SplashscreenFeed feed) throws Exception {
    if (lastHash != feed.hashCode()) {
      feed.setId("0");
      callback.onSplashscreenLoaded(feed);
      saveSplashscreen(feed);
    }
  }

  /**
   * A 404 empties the stored feed, so the next getSplashscreen reports nothing from the cache and
   * fetches with the throttle bypassed.
   */
  private void onSplashscreenError(SplashscreenCallback callback, Throwable e) throws Exception {
    if (e.getMessage() != null) {
      if (e.getMessage().contains("404")) {
        clearSplashscreen();
      }
    }
    lastFetchTimes.remove(feedKey);
    callback.onError("feedError");
  }

  /**
   * Keeps at most one stored feed by deleting all rows before inserting.
   */
  private void saveSplashscreen(SplashscreenFeed feed) {
    database.getSplashscreenFeedDao().deleteAll();
    database.getSplashscreenFeedDao().insert(feed);
  }

  /**
   * onComplete, meaning no stored row, fetches with initialValue. onError only reports the message
   * and does not attempt a fetch.
   */
  public void getSplashscreen(SplashscreenCallback callback) {
    database.getSplashscreenFeedDao().getSplashscreenFeed()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .subscribe(new MaybeObserver<SplashscreenFeed>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onSuccess(SplashscreenFeed feed) {
            int lastHash = initialValue;
            if (feed != null) {
              lastHash = feed.hashCode();
              // A stored feed whose hashCode is 1 is treated like no feed: it is not reported, and
              // the fetch then ignores the throttle.
              if (lastHash != 1) {
                callback.onSplashscreenLoaded(feed);
              }
            }
            fetchSplashscreen(lastHash, callback);
          }

          @Override
          public void onComplete() {
            fetchSplashscreen(initialValue, callback);
          }

          @Override
          public void onError(Throwable e) {
            callback.onError(e.getMessage());
          }
        });
  }

  public interface SplashscreenCallback {
    void onSplashscreenLoaded(SplashscreenFeed feed);

    void onError(String errorCode);
  }
}
