/*
 * Prepares the hub tests' feed folders and keeps tests apart. feeds merges resource folders into a
 * temporary directory, replacing date and time placeholders with values relative to the current
 * moment. forget and resetSingletons clear cached singletons by reflection, and await pumps the
 * main looper while background loads finish. Tests call resetSingletons before and after, pass the
 * result of feeds to the feed server, and then await their condition.
 */
package app.content;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * The hub's feeds under src/test/resources/content (a current tournament with a live match and a
 * match to come, a tournament to come, trending and latest news, a quiz, the order of merit and a
 * promo), with "{{date:+n}}"/"{{time:+n}}" written as real dates relative to now; and a fresh app
 * for each test.
 */
public final class HubFeeds {

    /**
     * These are the fully qualified names of classes whose static self-typed field gets cleared.
     * forget skips any name missing from the build, so the list may name more classes than exist.
     */
    private static final String[] SINGLETONS = {
            "tv.pdc.pdclib.database.PdcDatabase", "app.repository.SportsRepository", "app.repository.EventFeedRepository",
            "app.repository.TimelineRepository", "app.repository.BettingRepository", "app.repository.ConfigRepository",
            "app.repository.NewsFeedRepository", "app.repository.TrendingNewsRepository", "app.repository.QuizzesRepository",
            "app.repository.PromosRepository", "app.repository.OrderOfMeritRepository", "app.repository.OrderOfMeritRepository2",
            "app.repository.PlayerRepository", "app.content.BettingPicker", "app.content.ScheduleManager",
            "app.content.NewsManager", "app.content.MatchRepository", "app.content.QuizRepository",
            "app.content.PromoRepository", "app.content.LoginManager", "app.content.HomeFeedLoader",
            "app.analytics.RefreshTimer"};

    private HubFeeds() {
    }

    /** The given resource folders copied over each other into one temporary folder. */
    public static File feeds(String... folders) throws Exception {
        // Creates a fresh directory on every call, so tests never share rewritten files.
        Path target = Files.createTempDirectory("hub-feeds");
        // Matches {{date:n}} or {{time:n}} with an optional sign; group 1 holds the kind and group
        // 2 the offset.
        Pattern placeholder = Pattern.compile("\\{\\{(date|time):([+-]?\\d+)\\}\\}");
        // Read once, so every time placeholder in every file shares the same base instant,
        // truncated to whole seconds.
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0);
        // Folders are copied in the given order. A later folder's file with the same relative path
        // overwrites the earlier one, because Files.write truncates an existing file.
        for (String folder : folders) {
            Path source = new File(HubFeeds.class.getResource(folder).toURI()).toPath();
            try (Stream<Path> files = Files.walk(source)) {
                // Files.walk visits the source root first. The root relativizes to an empty path,
                // so the target itself is passed to createDirectories, which accepts an existing
                // directory.
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path copy = target.resolve(source.relativize(file).toString());
                    if (Files.isDirectory(file)) {
                        Files.createDirectories(copy);
                        continue;
                    }
                    // Every file is read and written as UTF-8 text, whether or not it holds
                    // placeholders.
                    Matcher matcher = placeholder.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                    StringBuffer text = new StringBuffer();
                    while (matcher.find()) {
                        long offset = Long.parseLong(matcher.group(2));
                        // A date offset counts days from today's date in the default time zone, so
                        // {{date:-1}} becomes yesterday as yyyy-MM-dd. A time offset counts hours
                        // from the UTC base, so {{time:2}} becomes two hours ahead, with the zero
                        // offset written as Z. The replacements contain no $ or backslash, so
                        // appendReplacement takes them literally.
                        matcher.appendReplacement(text, matcher.group(1).equals("date")
                                ? LocalDate.now().plusDays(offset).toString()
                                : now.plusHours(offset).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXXXX")));
                    }
                    matcher.appendTail(text);
                    Files.write(copy, text.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return target.toFile();
    }

    /** Forgets the singletons the hub reaches (and closes the database). */
    public static void resetSingletons() throws Exception {
        forget(SINGLETONS);
    }

    /** Forgets the named classes' singletons (closing a database), skipping classes not in the build. */
    public static void forget(String... names) throws Exception {
        for (String name : names) {
            Class<?> type;
            try {
                type = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                // Only static, non-final fields whose declared type is exactly the class are
                // cleared; a singleton held in a field of another type, or in a final field, is
                // left in place.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && field.getType() == type) {
                    field.setAccessible(true);
                    Object instance = field.get(null);
                    // The database instance is closed before its reference is dropped, so the next
                    // test opens a new one.
                    if (instance instanceof tv.pdc.pdclib.database.PdcDatabase) {
                        ((tv.pdc.pdclib.database.PdcDatabase) instance).close();
                    }
                    field.set(null, null);
                }
            }
        }
    }

    /** Runs the main looper until the condition holds (the feeds load on background threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up silently after 20 s, and the caller's assertions then fail on whatever state
        // was reached.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs the main-looper tasks that background work has posted so far, then sleeps
            // briefly so those threads can post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
