package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import app.network2.ApiClient;
import app.support.Connectivity;

import cd.k_2;
import cd.l_2;
import cd.o_2;

import fd.c_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.quiz.QuizzesFeed;

import yd.a_2;

import zd.b_2;

/**
 * Caches the single quizzes feed under id "0"; network fetches are throttled to one every 30
 * seconds on key "QuizzesFeed".
 */
public class QuizzesRepository {
  private static QuizzesRepository instance = null;
  private Context context;
  private PdcDatabase database;

  // throttling
  private final String feedKey = "QuizzesFeed";
  private Calendar lastFetchTime;
  private Map<String, Long> lastFetchTimes;

  // feed status
  private int initialValue = 1;
  private int retryValue = 1;

  public QuizzesRepository(Context context) {
    this.context = context;
    database = PdcDatabase.getInstance(context);
    lastFetchTimes = new q.a_2<>(0);
    lastFetchTime = Calendar.getInstance();
  }

  /**
   * True when the key has no record or its record is over 30 seconds old; a true result records
   * now. Example: recorded at t, t+30s gives false, t+31s gives true.
   */
  private boolean shouldRefresh(String key) {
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

  private void onQuizzesFetched(l_2 emitter, QuizzesFeed feed) throws Exception {
    saveQuizzes(feed);
    emitter.d(feed);
    emitter.a();
  }

  private void onFetchError(l_2 emitter, Throwable e) throws Exception {
    // Dropping the record lets the next call retry at once. onError is skipped when h() is true,
    // but a() is always called.
    lastFetchTimes.remove(feedKey);
    if (!emitter.h()) {
      emitter.onError(e);
    }
    emitter.a();
  }

  private void fetchQuizzes(l_2 emitter) throws Exception {
    if (Connectivity.isConnected(context)) {
      if (shouldRefresh(feedKey)) {
        new ApiClient().createApiService().getQuizzes()
            .J(a_2.c())
            .y(a_2.a())
            .F(feed -> onQuizzesFetched(emitter, feed), e -> onFetchError(emitter, e));
      } else {
        emitter.a();
      }
    } else {
      // Offline: the record is dropped and only a() is called, so no error reaches getQuizzes.
      lastFetchTimes.remove(feedKey);
      emitter.a();
    }
  }

  private void saveQuizzes(QuizzesFeed feed) {
    // Id "0" is the key loadCachedQuizzes reads; deleteAll keeps a single row.
    feed.setId("0");
    database.quizzesDao().deleteAll();
    database.quizzesDao().insert(feed);
  }

  public k_2<QuizzesFeed> loadCachedQuizzes() {
    return database.quizzesDao().getQuizzesById("0")
        .j(a_2.c())
        .e(a_2.a())
        .l();
  }

  @SuppressLint("CheckResult")
  private k_2<QuizzesFeed> buildNetworkSource() {
    k_2<QuizzesFeed> networkSource = k_2.k(this::fetchQuizzes);
    networkSource.J(a_2.c())
        .y(a_2.a());
    return networkSource;
  }

  @SuppressLint("CheckResult")
  public synchronized b_2<QuizzesFeed> getQuizzes() {
    // The returned result gets the cached feed first, then the network feed, after this method has
    // returned.
    b_2<QuizzesFeed> result = b_2.O();
    List<k_2<QuizzesFeed>> sources = new ArrayList<>(0);
    sources.clear();
    sources.add(loadCachedQuizzes());
    sources.add(buildNetworkSource());
    k_2.i(sources)
        .J(a_2.c())
        .z(a_2.a(), true)
        .b(new o_2<QuizzesFeed>() {
          @Override
          public void c(c_2 d) {
          }

          @Override
          public void d(QuizzesFeed feed) {
            // Null feeds are dropped, and nothing is forwarded unless result.P() is true.
            if (feed != null && result != null && result.P()) {
              result.d(feed);
            }
          }

          @Override
          public void onError(Throwable e) {
            if (result.P()) {
              result.onError(e);
            }
          }

          @Override
          public void a() {
            // a() is forwarded without the P() check that d() and onError get.
            result.a();
          }
        });
    return result;
  }
}
