/*
 * Supplies the customer account feed as an RxJava stream. The stream first yields the copy stored
 * in the local database. Then, when the device is online and the inherited throttle allows the
 * CUSTOMER_INFO key, it fetches the account from the payments API and replaces the stored copy.
 * loadFeed concatenates loadCachedFeed with fetchFromNetwork, so the network request starts only
 * after the cached source completes. fetchFeed drives the network emitter, and emitFeed passes
 * each fetched feed on before storing it.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import api.PaymentsApiClient;

import app.support.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.streamAmg.customer_info.CustomerInfoFeed;

import app.network.ResponseCallback;
import io.reactivex.schedulers.Schedulers;

public class CustomerInfoRepository extends RequestThrottle {
  private static volatile CustomerInfoRepository instance = null;
  private PdcDatabase database;

  public CustomerInfoRepository(Context context) {
    super(context);
    database = PdcDatabase.getInstance(context);
  }

  public static CustomerInfoRepository getInstance(Context context) {
    if (instance == null) {
      synchronized (CustomerInfoRepository.class) {
        if (instance == null) {
          instance = new CustomerInfoRepository(context);
        }
      }
    }
    return instance;
  }

  /**
   * Emits before storing, so the subscriber gets the feed without waiting for the database write;
   * onComplete is sent only after cacheFeed returns.
   */
  private void emitFeed(ObservableEmitter emitter, CustomerInfoFeed feed) throws Exception {
    emitter.onNext(feed);
    cacheFeed(feed);
    emitter.onComplete();
  }

  /**
   * Three outcomes. Online and allowed: the API result or error goes to the emitter. Online but
   * throttled: the emitter completes empty, so loadFeed yields only the cached feed. Offline: the
   * CUSTOMER_INFO timestamp is cleared, then not_connected is raised unless the subscriber has
   * disposed.
   */
  private void fetchFeed(ResponseCallback responseCallback, String key, ObservableEmitter emitter) throws Exception {
    if (NetworkUtils.isConnected(context)) {
      if (shouldFetch("CUSTOMER_INFO")) {
        new PaymentsApiClient(context).createServiceWithListener(responseCallback)
            .getAccount(key)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe(feed -> emitFeed(emitter, feed), new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {

                // Every API failure becomes the fixed message feedError; the original throwable is
                // not passed on.
                if (!emitter.isDisposed()) {
                  emitter.onError(new Throwable("feedError"));
                }
              }
            });
      } else {
        emitter.onComplete();
      }
    } else {
      clearTimestamp("CUSTOMER_INFO");
      if(!emitter.isDisposed()) {
        emitter.onError(new Throwable("not_connected"));
      }
    }
  }

  /**
   * Replaces the whole stored table with this one feed: deleteAll, then insert. A null feed is
   * skipped. Because run() is called directly, both writes execute on the current thread rather
   * than a new one.
   */
  private void cacheFeed(final CustomerInfoFeed feed) {
    if (feed != null) {
      new Thread(new Runnable() {
        @Override
        public void run() {
          database.getCustomerInfoFeedDao().deleteAll();
          database.getCustomerInfoFeedDao().insert(feed);
        }
      }).run();
    }
  }

  /**
   * Reads the stored feed on the io scheduler and delivers it on the computation scheduler.
   */
  public Observable<CustomerInfoFeed> loadCachedFeed() {
    return database.getCustomerInfoFeedDao().getCustomerInfo()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .toObservable();
  }

  @SuppressLint("CheckResult")
  public Observable<CustomerInfoFeed> fetchFromNetwork(String key, ResponseCallback responseCallback) {
    Observable<CustomerInfoFeed> feed = Observable.create(emitter -> fetchFeed(responseCallback, key, emitter));
    feed.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation());
    return feed;
  }

  /**
   * concat subscribes to the network source only after the cached source completes, so any stored
   * feed arrives first. An error from the cache read ends the stream before any fetch starts.
   * cache() shares one upstream run among all subscribers to the returned Observable, so one
   * loadFeed call fetches at most once.
   */
  @SuppressLint("CheckResult")
  public synchronized Observable<CustomerInfoFeed> loadFeed(String key, ResponseCallback responseCallback) {
    List<Observable<CustomerInfoFeed>> sources = new ArrayList<>(0);
    sources.clear();
    sources.add(loadCachedFeed());
    sources.add(fetchFromNetwork(key, responseCallback));
    return Observable.concat(sources).cache();
  }
}
