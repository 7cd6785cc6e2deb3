/*
 * Provides the quizzes feed as a ReplaySubject. The subject is filled by concatenating the feed
 * stored under id "0" with a network fetch that saves and emits a new feed. The fetch runs only
 * when the device is online and no fetch was allowed in the last 30 seconds. getQuizzes subscribes
 * immediately, so work starts on the call itself, and subscribers that join the subject later
 * still receive every item. fetchQuizzes drives the network emitter, and onQuizzesFetched or
 * onFetchError terminates it. Throttle state lives in lastFetchTimes under the QuizzesFeed key.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import app.network2.ApiClient;
import app.support.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.quiz.QuizzesFeed;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.subjects.ReplaySubject;

public class QuizzesRepository {
  private static volatile QuizzesRepository instance = null;
  private Context context;
  private PdcDatabase database;

  // throttling
  private final String feedKey = "QuizzesFeed";
  /**
   * Never null after construction, so shouldRefresh always checks lastFetchTimes.
   */
  private Calendar lastFetchTime;
  /**
   * Epoch milliseconds of the last allowed fetch per key. It is cleared on fetch error and when
   * offline, so the next call fetches at once.
   */
  private Map<String, Long> lastFetchTimes;

  // feed status
  private int initialValue = 1;
  private int retryValue = 1;

  public QuizzesRepository(Context context) {
    this.context = context;
    database = PdcDatabase.getInstance(context);
    lastFetchTimes = new androidx.collection.ArrayMap<>(0);
    lastFetchTime = Calendar.getInstance();
  }

  /**
   * Returns false while the last allowed fetch is 30 seconds old or less; otherwise it records now
   * and returns true. Example: a fetch at t=0 s, then t=30 s gets false and t=31 s gets true.
   */
  private synchronized boolean shouldRefresh(String key) {
    // ignore the throttling and refresh if time is not set
    if (lastFetchTime != null) {
      Calendar nowTime = Calendar.getInstance();
      if (lastFetchTimes.containsKey(key)) {
        lastFetchTime = Calendar.getInstance();
        lastFetchTime.setTimeInMillis(lastFetchTimes.get(key));
        lastFetchTime.add(Calendar.SECOND, 30);
        // if 30 seconds ago is less than now, then refresh
        if (lastFetchTime.compareTo(nowTime) >= 0) {
          return false;
        }
      }
    }
    lastFetchTime = Calendar.getInstance();
    lastFetchTimes.put(key, lastFetchTime.getTimeInMillis());
    return true;
  }

  public static QuizzesRepository getInstance(Context context) {
    if (instance == null) {
      synchronized (QuizzesRepository.class) {
        if (instance == null) {
          instance = new QuizzesRepository(context);
        }
      }
    }
    return instance;
  }

  /**
   * Saves before emitting. saveQuizzes sets id "0" on this same object, so subscribers receive the
   * feed as stored.
   */
  private void onQuizzesFetched(ObservableEmitter emitter, QuizzesFeed feed) throws Exception {
    saveQuizzes(feed);
    emitter.onNext(feed);
    emitter.onComplete();
  }

  /**
   * Clears the timestamp so the next getQuizzes can retry immediately. The onComplete that follows
   * has no effect once onError has been delivered.
   */
  private void onFetchError(ObservableEmitter emitter, Throwable e) throws Exception {
    lastFetchTimes.remove(feedKey);
    if (!emitter.isDisposed()) {
      emitter.onError(e);
    }
    emitter.onComplete();
  }

  /**
   * Both the throttled and the offline paths complete without an item, so getQuizzes then ends
   * with only the cached feed. Only the offline path clears the timestamp.
   */
  private void fetchQuizzes(ObservableEmitter emitter) throws Exception {
    if (NetworkUtils.isConnected(context)) {
      if (shouldRefresh(feedKey)) {
        new ApiClient().createApiService().getQuizzes()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe(feed -> onQuizzesFetched(emitter, feed), e -> onFetchError(emitter, e));
      } else {
        emitter.onComplete();
      }
    } else {
      lastFetchTimes.remove(feedKey);
      emitter.onComplete();
    }
  }

  /**
   * Forces id "0", the only key loadCachedQuizzes reads, then replaces the table's contents.
   */
  private void saveQuizzes(QuizzesFeed feed) {
    feed.setId("0");
    database.getQuizzesFeedDao().deleteAll();
    database.getQuizzesFeedDao().insert(feed);
  }

  /**
   * Reads the feed stored under id "0", the key saveQuizzes always writes.
   */
  public Observable<QuizzesFeed> loadCachedQuizzes() {
    return database.getQuizzesFeedDao().getById("0")
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .toObservable();
  }

  @SuppressLint("CheckResult")
  private Observable<QuizzesFeed> buildNetworkSource() {
    Observable<QuizzesFeed> networkSource = Observable.create(this::fetchQuizzes);
    networkSource.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation());
    return networkSource;
  }

  /**
   * Passing true to observeOn delays errors, so items already queued, such as the cached feed,
   * reach the subject before the error does. A failing cache read ends concat before the network
   * source is subscribed.
   */
  @SuppressLint("CheckResult")
  public synchronized ReplaySubject<QuizzesFeed> getQuizzes() {
    ReplaySubject<QuizzesFeed> result = ReplaySubject.create();
    List<Observable<QuizzesFeed>> sources = new ArrayList<>(0);
    sources.clear();
    sources.add(loadCachedQuizzes());
    sources.add(buildNetworkSource());
    Observable.concat(sources)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation(), true)
        .subscribe(new Observer<QuizzesFeed>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onNext(QuizzesFeed feed) {
            // Null feeds are dropped.
            if (feed != null && result != null) {
              result.onNext(feed);
            }
          }

          @Override
          public void onError(Throwable e) {
            // When nobody is subscribed to the subject yet, the error is dropped and the subject
            // is never terminated.
            if (result.hasObservers()) {
              result.onError(e);
            }
          }

          @Override
          public void onComplete() {
            result.onComplete();
          }
        });
    return result;
  }
}
