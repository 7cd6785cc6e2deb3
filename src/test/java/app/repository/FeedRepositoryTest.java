/*
 * Robolectric tests that drive EventFeedRepository and NewsFeedRepository through their callback
 * interfaces, against FeedServer serving a resource folder. Each test starts with the database
 * forgotten and the server on /data/feeds, and ends with the server reset and the database
 * forgotten again. The Events and News callbacks record every delivery in synchronized lists. The
 * tests poll those lists, the stored EventFeed rows and the server's request log through
 * awaitTrue.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.content.HubFeeds;
import feedserver.FeedServer;
import io.reactivex.schedulers.Schedulers;
import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.pdczedcloud.EventFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;

/**
 * The rules the screens rest on, through the repositories as their callers ask them: network then
 * cache, the refresh throttle, a changed feed written and an unchanged one not, and a feed error
 * reaching the caller's error path. Feeds come from the feed server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedRepositoryTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // Forgetting the database first means rows cached by an earlier test cannot satisfy this
        // test's cache checks.
        resetDatabase();
        FeedServer.start(feeds("feeds"));
    }

    @After
    public void tearDown() throws Exception {
        FeedServer.reset();
        resetDatabase();
    }

    @Test
    public void eventsComeFromTheFeedServerThenFromTheCacheWithTheServerGone() throws Exception {
        Events first = new Events();
        new EventFeedRepository(context).loadEvents(first);
        first.await(() -> first.loads.size() == 1);
        assertEquals(titles("World Championship", "Premier League"), titlesOf(first.loads.get(0)));
        // The load callback can arrive before both rows are written. The test therefore waits for
        // the stored rows before stopping the server, or the second load could find an empty
        // cache.
        awaitTrue(() -> storedEvents().size() == 2);

        FeedServer.stop();
        Events second = new Events();
        new EventFeedRepository(context).loadEvents(second);
        // With the server stopped, the two cached rows are still delivered once, and the failed
        // request arrives as feedError through onError.
        second.await(() -> second.loads.size() == 1 && second.errors.size() == 1);
        assertEquals(titles("World Championship", "Premier League"), titlesOf(second.loads.get(0)));
        assertEquals("feedError", second.errors.get(0));
    }

    @Test
    public void aSecondLoadInsideTheThrottleWindowAsksTheServerNoMore() throws Exception {
        // Both loads share one instance. In the next test each load uses a new repository and the
        // server log shows a second request, so the throttle counted here follows the instance.
        EventFeedRepository repository = new EventFeedRepository(context);
        Events first = new Events();
        repository.loadEvents(first);
        first.await(() -> first.loads.size() == 1);
        awaitTrue(() -> storedEvents().size() == 2);

        Events second = new Events();
        repository.loadEvents(second);
        second.await(() -> second.loads.size() == 1);
        // The sleep gives a late network request time to reach the server log. Without it the
        // count of 1 could be read before a second request was sent.
        Thread.sleep(300);
        assertEquals(1, eventFeedRequests());
        assertEquals(1, second.loads.size());
    }

    @Test
    public void aChangedFeedIsWrittenAndAnUnchangedOneIsNot() throws Exception {
        Events first = new Events();
        new EventFeedRepository(context).loadEvents(first);
        first.await(() -> first.loads.size() == 1);
        awaitTrue(() -> storedEvents().size() == 2);

        // Same feed again: the cache is delivered, the network copy hashes the same and is dropped.
        Events unchanged = new Events();
        new EventFeedRepository(context).loadEvents(unchanged);
        // A new repository is not throttled, so a second event-feed request reaches the server.
        // The 500 ms sleep lets any delivery of the network copy arrive before the test asserts
        // that only the cached list came.
        awaitTrue(() -> eventFeedRequests() == 2);
        Thread.sleep(500);
        assertEquals(1, unchanged.loads.size());
        assertEquals(titles("World Championship", "Premier League"), titlesOf(storedEvents()));

        // A changed feed replaces the stored one and is delivered after the cache.
        FeedServer.start(feeds("feeds-changed"));
        Events changed = new Events();
        new EventFeedRepository(context).loadEvents(changed);
        // Index 0 is the cached old feed and index 1 is the network copy, whose Premier League
        // title differs.
        changed.await(() -> changed.loads.size() == 2);
        assertEquals(titles("World Championship", "Premier League Finals"), titlesOf(changed.loads.get(1)));
        // The stored rows may change after the delivery, hence the polling.
        awaitTrue(() -> titlesOf(storedEvents()).equals(titles("World Championship", "Premier League Finals")));
    }

    @Test
    public void aFeedErrorOrNoNetworkReachesTheErrorPath() throws Exception {
        // The news feed is not in the folder, so the server answers 404.
        News missing = new News();
        new NewsFeedRepository(context).loadContent(missing);
        awaitTrue(() -> missing.errors.size() == 1);
        assertEquals("feedError", missing.errors.get(0));
        // The 404 yields only the error, and the reset database holds no cached news to deliver
        // first.
        assertTrue(missing.lists.isEmpty());

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Robolectric's ConnectivityManager report no connection. The
        // asserted code then differs from the 404 case.
        shadowOf(manager).setActiveNetworkInfo(null);
        News offline = new News();
        new NewsFeedRepository(context).loadContent(offline);
        awaitTrue(() -> offline.errors.size() == 1);
        assertEquals("not_connected", offline.errors.get(0));
    }

    // --- helpers ---

    private static File feeds(String name) throws Exception {
        // Folders under /data on the test classpath. As the tests use them, feeds and
        // feeds-changed differ in the second event title.
        return new File(FeedRepositoryTest.class.getResource("/data/" + name).toURI());
    }

    private List<EventFeed> storedEvents() {
        // blockingGet waits on the test thread for the DAO query, which is subscribed on an io
        // thread.
        return PdcDatabase.getInstance(context).getEventFeedDao().getEventFeeds()
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    private static long eventFeedRequests() {
        // Counts every requested path that contains event-feed, so each load that reaches the
        // network adds one.
        return FeedServer.requestedPaths().stream().filter(p -> p.contains("event-feed")).count();
    }

    private static List<String> titles(String... titles) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, titles);
        // Sorting lets comparisons ignore the order the server or the database returns rows in.
        // titlesOf sorts the same way.
        Collections.sort(list);
        return list;
    }

    private static List<String> titlesOf(List<EventFeed> feeds) {
        List<String> list = new ArrayList<>();
        for (EventFeed feed : feeds) {
            list.add(feed.getTitle());
        }
        Collections.sort(list);
        return list;
    }

    private static void awaitTrue(BooleanSupplier condition) throws InterruptedException {
        // Same loop as PlayersTestSupport.awaitTrue: up to 30 seconds, idling the main looper
        // between checks.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void resetDatabase() throws Exception {
        // Only the database is forgotten, because these tests build their repositories with new.
        HubFeeds.forget("tv.pdc.pdclib.database.PdcDatabase");
    }

    /**
     * Synchronized lists, because a callback may run on a repository thread while the test thread
     * polls the sizes.
     */
    private static class Events implements EventFeedRepository.EventsCallback {
        final List<List<EventFeed>> loads = Collections.synchronizedList(new ArrayList<>());
        final List<String> errors = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void onEventsLoaded(List<EventFeed> feeds) {
            // A null list is rejected at delivery rather than recorded.
            assertNotNull(feeds);
            loads.add(feeds);
        }

        @Override
        public void onError(String errorCode) {
            errors.add(errorCode);
        }

        void await(BooleanSupplier condition) throws InterruptedException {
            awaitTrue(condition);
        }
    }

    private static class News implements NewsFeedRepository.FeedListCallback {
        final List<List<NewsFeed>> lists = Collections.synchronizedList(new ArrayList<>());
        final List<String> errors = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void onFeedList(List<NewsFeed> posts) {
            lists.add(posts);
        }

        @Override
        public void onError(String msg) {
            errors.add(msg);
        }
    }
}
