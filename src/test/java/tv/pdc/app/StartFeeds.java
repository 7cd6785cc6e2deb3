/*
 * Test helpers for the app's start-up chain. reset passes the hub's singletons and MORE_SINGLETONS
 * to HubFeeds, so no test sees a repository filled by an earlier one. write lays out feed JSON in
 * a folder that FeedServer is then started on. await and idle drive the main looper so results
 * posted by background loads get delivered. Tests call them in that order: reset, write,
 * FeedServer.start, then await.
 */
package tv.pdc.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.content.HubFeeds;

/** Feed folders and a fresh app for the start chain's tests. */
public final class StartFeeds {

    /** Singletons the start chain reaches beyond the hub's (those HubFeeds forgets). */
    private static final String[] MORE_SINGLETONS = {
            "app.content.SplashRepository", "app.repository.SplashscreenRepository",
            "app.content.PlayerListRepository", "app.content.NewsRepository", "app.content.AdManager"};

    private StartFeeds() {
    }

    public static void reset() throws Exception {
        HubFeeds.resetSingletons();
        // The hub's singletons are cleared first, then the start chain's extra classes, named as
        // strings.
        HubFeeds.forget(MORE_SINGLETONS);
    }

    /** Writes one feed file under folder/relativePath. */
    public static void write(File folder, String relativePath, String json) throws Exception {
        File file = new File(folder, relativePath);
        // mkdirs creates the nested host and path folders the relative path names, such as
        // sports-api.example/production/ for splash.json; without them Files.write fails with
        // NoSuchFileException.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper while the feeds load on background threads, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        HubFeeds.await(condition);
    }

    public static void idle() {
        // Runs only the tasks already due on the main looper and returns; unlike await it never
        // waits for background threads.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
