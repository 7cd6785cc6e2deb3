package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import api.PaymentsApiClient;

import app.connectivity.NetworkStatus;

import cd.k_2;
import cd.l_2;

import hd.d_2;

import java.util.ArrayList;
import java.util.List;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.streamAmg.customer_info.CustomerInfoFeed;

import app.network.ResponseCallback;
import yd.a_2;

/**
 * Singleton repository for the customer info feed; the context and the shouldFetch/clearTimestamp
 * throttling come from RequestThrottle.
 */
public class CustomerInfoRepository extends RequestThrottle {
  private static CustomerInfoRepository instance = null;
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
   * The feed is passed to the emitter before it is cached, and a() is called last; cacheFeed
   * ignores a null feed.
   */
  private void emitFeed(l_2 emitter, CustomerInfoFeed feed) throws Exception {
    emitter.d(feed);
    cacheFeed(feed);
    emitter.a();
  }

  /**
   * The network is only used when connected and shouldFetch allows the "CUSTOMER_INFO" key; when
   * throttled only a() is called.
   */
  private void fetchFeed(ResponseCallback responseCallback, String key, l_2 emitter) throws Exception {
    if (NetworkStatus.isConnected(context)) {
      if (shouldFetch("CUSTOMER_INFO")) {
        new PaymentsApiClient(context).createServiceWithListener(responseCallback)
            .getCustomerInfo(key)
            .J(a_2.c())
            .y(a_2.a())
            .F(feed -> emitFeed(emitter, feed), new d_2<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {

                // h() is checked first so no error goes to an emitter that reports h() as true.
                if (!emitter.h()) {
                  emitter.onError(new Throwable("feedError"));
                }
              }
            });
      } else {
        emitter.a();
      }
    } else {
      // Clearing the timestamp while offline lets the next connected call fetch without waiting
      // out the throttle.
      clearTimestamp("CUSTOMER_INFO");
      if(!emitter.h()) {
        emitter.onError(new Throwable("not_connected"));
      }
    }
  }

  private void cacheFeed(final CustomerInfoFeed feed) {
    if (feed != null) {
      new Thread(new Runnable() {
        @Override
        public void run() {
          // Delete then insert keeps at most one customer info row.
          database.customerInfoDao().deleteAll();
          database.customerInfoDao().insert(feed);
        }
      }).run();
    }
  }

  public k_2<CustomerInfoFeed> loadCachedFeed() {
    return database.customerInfoDao().getCustomerInfo()
        .j(a_2.c())
        .e(a_2.a())
        .l();
  }

  @SuppressLint("CheckResult")
  public k_2<CustomerInfoFeed> fetchFromNetwork(String key, ResponseCallback responseCallback) {
    k_2<CustomerInfoFeed> feed = k_2.k(emitter -> fetchFeed(responseCallback, key, emitter));
    feed.J(a_2.c())
        .y(a_2.a());
    return feed;
  }

  @SuppressLint("CheckResult")
  public synchronized k_2<CustomerInfoFeed> loadFeed(String key, ResponseCallback responseCallback) {
    List<k_2<CustomerInfoFeed>> sources = new ArrayList<>(0);
    sources.clear();
    // The cached source is added before the network source.
    sources.add(loadCachedFeed());
    sources.add(fetchFromNetwork(key, responseCallback));
    return k_2.i(sources).l();
  }
}
