/*
 * Boots the app end to end under Robolectric: start prepares the served feed folder and request
 * routes, drives SplashScreen and then MainActivity by hand on the paused main looper, and prints
 * what each screen shows. The feed server's routes and request log are static state, so the
 * finally block resets them even when a step throws.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.repository.ConfigRepository;
import feedserver.FeedServer;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import streaming.StreamingAccountService;
import tv.pdc.app.MainActivity;
import tv.pdc.app.activities.SplashScreen;

/**
 * The README's start command: runs the app the way its host does, with Robolectric as the device.
 *
 *     mvn -B -o test -Dtest=StartApp -Dfeeds=src/test/resources/start/feeds
 *
 * Starts the feed server stand-in on the folder named by -Dfeeds, lets Robolectric create
 * tv.pdc.app.TestPdcApplication (named in robolectric.properties: PdcApplication with the device's
 * memory figure set and Picasso's singleton cleared), launches the launcher SplashScreen, lets its
 * countdown run out so it opens MainActivity, waits for the hub to fill, and prints the visible
 * texts of each screen. Screenshots go to target/start-app/*.png when Robolectric's native
 * graphics run here.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        File given = new File(System.getProperty("feeds", "src/test/resources/start/feeds"));
        // Feeds are served from a fresh temporary copy, so the given folder is never changed and
        // placeholders are filled anew each run.
        File feeds = Files.createTempDirectory("start-feeds").toFile();
        // The server starts before the copy because its URL is written into the feeds for
        // {{server}}.
        String server = FeedServer.start(feeds);
        copyWithDates(given, feeds, server);
        // images (for example the splash sponsor's) are served as they are
        FeedServer.route("/images/", request -> {
            try {
                // The path drops its leading slash and resolves in the served copy, so
                // /images/sponsor.png reads feeds/images/sponsor.png; any read failure, such as a
                // missing file, answers 404.
                byte[] image = Files.readAllBytes(new File(feeds, request.getPath().substring(1)).toPath());
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(image));
            } catch (Exception e) {
                return new MockResponse().setResponseCode(404);
            }
        });
        // the streaming account service stand-in, with the accounts of the folder's accounts.txt
        // ("email password" a line); it answers no paid subscription
        StreamingAccountService accounts = new StreamingAccountService();
        for (String line : Files.readAllLines(new File(given, "accounts.txt").toPath())) {
            // Each line must hold at least two words after trimming; a blank line splits into one
            // empty word and account[1] throws.
            String[] account = line.trim().split("\\s+");
            accounts.addAccount(account[0], account[1]);
        }
        accounts.route();
        System.out.println("== Feed server on " + server + " serving " + given);
        try {
            ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
            View logo = splash.get().findViewById(tv.pdc.app.R.id.pdc_logo_container);
            // settle returns without failing when time runs out, so a logo that never appears does
            // not stop the run.
            settle(() -> logo.getVisibility() == View.VISIBLE, 10_000);
            // the sponsor shows once its image has loaded or failed; the image loader hands its
            // result over after a short delay, so the clock moves on in small steps (well inside
            // the countdown)
            View sponsor = splash.get().findViewById(tv.pdc.app.R.id.sponsor_container);
            // At most 15 steps, each giving background work 200 ms of real time and then moving
            // the virtual clock 100 ms, so the countdown advances by no more than 1.5 s here.
            for (int step = 0; step < 15 && sponsor.getVisibility() != View.VISIBLE; step++) {
                settle(() -> false, 200);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            show("Splash screen", splash.get());

            Intent next = null;
            // The virtual clock moves one second at a time, up to 60, until SplashScreen has
            // started something; Robolectric only records the started intent, which is why
            // MainActivity is built from it below.
            for (int second = 0; second < 60 && next == null; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = shadowOf(splash.get()).getNextStartedActivity();
            }
            if (next == null) {
                throw new AssertionError("SplashScreen opened nothing within 60 s");
            }
            System.out.println("== SplashScreen opened " + next.getComponent().getClassName());

            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
            androidx.recyclerview.widget.RecyclerView hub = main.get().findViewById(tv.pdc.app.R.id.recyclerview);
            // Waits up to 20 s for the hub's adapter to hold at least one row; the null checks
            // cover a list not found or an adapter set later.
            settle(() -> hub != null && hub.getAdapter() != null && hub.getAdapter().getItemCount() > 0, 20_000);
            // A condition that never holds makes settle spend the full 2 s, letting later feeds
            // fill the rows before they are printed.
            settle(() -> false, 2_000);
            show("Main screen (hub tab)", main.get());
            showRows("Hub rows, scrolled through", hub);
            System.out.println("== Stored config: hub betting mode " + ConfigRepository.getHubBettingMode(main.get()));
        } finally {
            System.out.println("== Feed paths asked: " + FeedServer.requestedPaths());
            FeedServer.reset();
        }
    }

    /**
     * Copies the given feed folder into the served one with "{{date:+n}}" (n days from today,
     * yyyy-MM-dd) and "{{time:+n}}" (n hours from now, ISO offset time) written as real dates, so
     * feeds can hold a live match or a tournament to come whenever they run, and "{{server}}" as
     * the feed server's URL. Files other than .json are copied as they are.
     */
    private static void copyWithDates(File folder, File served, String server) throws Exception {
        Path source = folder.toPath();
        Path target = served.toPath();
        // Group 1 is the kind and group 2 a signed whole number, so {{date:-1}} means yesterday
        // and {{time:+2}} two hours from now.
        Pattern placeholder = Pattern.compile("\\{\\{(date|time):([+-]?\\d+)\\}\\}");
        // Times count from now in UTC with nanoseconds dropped, while dates count from today in
        // the default zone; at 12:00:00 UTC {{time:+2}} becomes 14:00:00 with the offset written
        // as Z, which XXXXX prints for a zero offset.
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0);
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Files.walk yields the source folder itself first, whose empty relative path
                // resolves to the target, and every directory before its contents, so folders
                // exist before their files are written.
                Path copy = target.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                    continue;
                }
                if (!file.toString().endsWith(".json")) {
                    Files.copy(file, copy);
                    continue;
                }
                String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{{server}}", server);
                Matcher matcher = placeholder.matcher(json);
                StringBuffer text = new StringBuffer();
                // appendReplacement copies the text since the previous match plus the new value;
                // appendTail then adds what follows the last match, without which the file would
                // end at its last placeholder.
                while (matcher.find()) {
                    long offset = Long.parseLong(matcher.group(2));
                    matcher.appendReplacement(text, matcher.group(1).equals("date")
                            ? LocalDate.now().plusDays(offset).toString()
                            : now.plusHours(offset).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXXXX")));
                }
                matcher.appendTail(text);
                Files.write(copy, text.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** Runs the main looper while background work goes on, until the condition holds or time is up. */
    private static void settle(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        // The timeout is wall-clock time: under the paused looper, idle runs only main-thread
        // tasks already due and never moves the virtual clock, while the 50 ms sleep gives
        // background threads time to post results; running out of time simply returns.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
    }

    /**
     * Prints the activity's visible texts, gathered depth-first through its whole window, then
     * tries a screenshot of the same root.
     */
    private static void show(String title, Activity activity) {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + title + ": " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("   " + text);
        }
        screenshot(title, root);
    }

    private static void showRows(String title, androidx.recyclerview.widget.RecyclerView list) {
        System.out.println("== " + title + ":");
        int width = list.getWidth();
        int height = list.getHeight();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Each position is scrolled to, then measured and laid out at the list's current size
            // at once, so its row is bound before its holder is looked up; a position still not
            // laid out leaves holder null and prints an empty row.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            List<String> texts = new ArrayList<>();
            if (holder != null) {
                collectTexts(holder.itemView, texts);
            }
            System.out.println("   " + position + ": " + String.join(" | ", texts));
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees add
        // nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void screenshot(String title, View root) {
        try {
            // A root not yet laid out has no size to draw, so no file is written.
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/start-app");
            dir.mkdirs();
            // Runs of anything but letters become single dashes before lower-casing, so Main
            // screen (hub tab) is saved as main-screen-hub-tab-.png.
            File file = new File(dir, title.replaceAll("[^A-Za-z]+", "-").toLowerCase() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (screenshot " + file.getPath() + ")");
        } catch (Throwable e) {
            System.out.println("   (no screenshot: " + e + ")");
        }
    }
}
