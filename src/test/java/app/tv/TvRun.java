/*
 * Builds the environment every TV test runs in. The constructor clears the app's singletons,
 * serves a temp copy of the bundled /tv/feeds resources through FeedServer with each SERVER
 * placeholder replaced by the server's base URL, and registers one account on
 * StreamingAccountService before routing it. close() resets the feed server and clears the
 * singletons again, so one TvRun belongs before any app code runs and its close() after. await()
 * is the polling loop tests use while background requests finish.
 */
package app.tv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import feedserver.FeedServer;
import streaming.StreamingAccountService;

/**
 * What the TV tests share: the feed server stand-in on a copy of the TV feeds (live URLs pointed at
 * it), the streaming account service stand-in behind the billing and portal paths, fresh
 * singletons, and waiting for the app's background work while the main looper runs.
 */
public final class TvRun {
    /**
     * Credentials of the only account the constructor registers; tests store them in the app's
     * prefs to make a tap sign in.
     */
    public static final String EMAIL = "fan@darts.example";
    public static final String PASSWORD = "180-please";

    public final StreamingAccountService accounts = new StreamingAccountService();

    public TvRun() throws Exception {
        // Cleared first, before any app class is used, so nothing built in this run picks up an
        // earlier test's instance.
        resetSingletons();
        File dir = Files.createTempDirectory("tv-feeds").toFile();
        String server = FeedServer.start(dir);
        copy(Paths.get(resource("/tv/feeds")), dir.toPath(), server);
        accounts.addAccount(EMAIL, PASSWORD);
        accounts.route();
    }

    public void close() throws IOException {
        FeedServer.reset();
        resetSingletons();
    }

    /** Runs the main looper until the condition holds (the app's requests run on background threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Fails after 30 s of wall-clock time; a condition already true on entry returns after one
        // idle and no sleep.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Background threads post their results to the main looper; idling runs those posts so
            // the condition can see them.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    private static java.net.URI resource(String name) throws URISyntaxException {
        URL url = TvRun.class.getResource(name);
        // A resource missing from the test classpath makes getResource return null, and toURI then
        // throws NullPointerException.
        return url.toURI();
    }

    private static void copy(Path from, Path to, String server) throws IOException {
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Paths are resolved by their string form because the resource tree and the temp
                // directory can lie on different file systems; Files.walk lists a directory before
                // its contents, so each target folder exists before its files are written.
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                    Files.write(target, text.replace("SERVER", base).getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    /** The app's singletons keep the first test's context and state; each test starts without them. */
    private static void resetSingletons() {
        for (String name : new String[]{"app.content.LoginManager", "app.content.ContentRepository",
                "app.content.LiveStreamCache", "app.repository.TvSectionsRepository",
                "app.repository.StreamCalendarRepository", "app.repository.LoginRepository",
                "app.repository.CustomerInfoRepository", "tv.pdc.pdclib.database.PdcDatabase"}) {
            try {
                Class<?> type = Class.forName(name);
                for (Field field : type.getDeclaredFields()) {
                    // Only static, non-final fields typed as the class itself are nulled, which
                    // hits an instance-holder field and leaves constants alone.
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                            && field.getType() == type) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            } catch (ClassNotFoundException | IllegalAccessException e) {
                // A name in the list that no longer loads fails the setup at once instead of
                // leaving a singleton in place.
                throw new IllegalStateException(e);
            }
        }
    }
}
