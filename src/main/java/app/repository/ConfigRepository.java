/*
 * Fetches a remote configuration feed at most once per 120 seconds and copies its values into
 * SharedPrefs, where the static getters read them back. refresh() checks connectivity and the
 * shouldFetch throttle, requests the feed on the io scheduler and hands the result, on the
 * computation scheduler, to saveConfig. A failed request or a call made while offline removes the
 * throttle entry, so the next refresh tries again at once. The static getters need no instance and
 * read the same keys that saveConfig writes. One shared instance is created lazily by getInstance.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import app.support.DateFormatter;
import app.support.NetworkUtils;
import app.support.SharedPrefs;

import configapi.ConfigApiClient;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.othermedia.config.Android;
import tv.pdc.pdclib.database.entities.othermedia.config.ConfigFeed;

public class ConfigRepository {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    private static volatile ConfigRepository instance;

    private Context context;
    private PdcDatabase pdcDatabase;

    // last times of fetch for each feed
    private Map<String, Long> lastFetchTimes;

    // check if we should attempt to reconnect (if some time has passed)
    private Calendar lastFetchTime;

    /**
     * Single throttle key used by refresh, shouldFetch and onConfigError. All three must use the
     * same string, or an error or offline call would not reset the window.
     */
    private final String contentKey = "content";

    private int attemptCount = 1;
    private int maxAttempts = 1;

    /**
     * Public, so callers can build instances beside the one from getInstance, and each instance
     * has its own fetch-time map. The map starts empty, so the first shouldFetch for any key
     * returns true.
     */
    public ConfigRepository(Context context) {
        this.context = context;
        pdcDatabase = PdcDatabase.getInstance(context);

        lastFetchTimes = new androidx.collection.ArrayMap<>(0);
        lastFetchTime = Calendar.getInstance();
    }

    // Returns false while the last fetch for this key is less than 120 seconds old
    private synchronized boolean shouldFetch(final String CONTENT_KEY) {
        // lastFetchTime is set in the constructor and is not nulled here, so this test passes; the
        // real decision is whether the key already has a stored time.
        if (lastFetchTime != null) {
            final Calendar calendarNow = Calendar.getInstance();
            if (lastFetchTimes.containsKey(CONTENT_KEY)) {
                final Calendar calendarFetch = Calendar.getInstance();
                // Example: stored 1,000,000 ms, now 1,090,000 ms. Stored plus 120 s is 1,120,000,
                // which is not before now, so the method returns false and keeps the stored time.
                // At exactly 1,120,000 it still returns false; from 1,120,001 ms it falls through
                // and records the new time.
                calendarFetch.setTimeInMillis(lastFetchTimes.get(CONTENT_KEY));

                // lastFetchTime is reused as scratch space for the expiry moment; it is
                // overwritten below whenever the method returns true.
                lastFetchTime = calendarFetch;
                lastFetchTime.add(Calendar.SECOND, 120);
                if (lastFetchTime.compareTo(calendarNow) >= 0) {
                    return false;
                }
            }
        }
        // The time is recorded before any request is made, so a second caller inside the window is
        // refused even while the first request is still in flight.
        lastFetchTime = Calendar.getInstance();
        lastFetchTimes.put(CONTENT_KEY, lastFetchTime.getTimeInMillis());
        return true;
    }

    /**
     * Maps the two stored flags to a code: 2 when banners and odds are both on, 1 for banners
     * only, 0 for odds only and 3 for neither. The flags are the ones saveConfig writes under
     * hubBettingBanners and hubBettingOdds.
     */
    public static int getHubBettingMode(Context context) {
        boolean enableBetBanners = SharedPrefs.getBoolean2(context, "hubBettingBanners");
        boolean enableOdds = SharedPrefs.getBoolean2(context, "hubBettingOdds");

        if(enableBetBanners && enableOdds)
            return 2;
        else if(enableBetBanners)
            return 1;
        else if(enableOdds)
            return 0;
        else
            return 3;
    }

    /**
     * Lazily creates the shared instance with double-checked locking. Only the first caller's
     * context is kept; later contexts are ignored.
     */
    public static ConfigRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigRepository.class) {
                if (instance == null) instance = new ConfigRepository(context);
            }
        }
        return instance;
    }


    /**
     * Same mapping as getHubBettingMode, applied to the garreMex keys.
     */
    public static int getGarreMexBettingMode(Context context) {
        boolean enableBetBanners = SharedPrefs.getBoolean2(context, "garreMexBettingBanners");
        boolean enableOdds = SharedPrefs.getBoolean2(context, "garreMexBettingOdds");

        if(enableBetBanners && enableOdds)
            return 2;
        else if(enableBetBanners)
            return 1;
        else if(enableOdds)
            return 0;
        else
            return 3;
    }

    /**
     * Same mapping as getHubBettingMode, applied to the news keys.
     */
    public static int getNewsBettingMode(Context context) {
        boolean enableBetBanners = SharedPrefs.getBoolean2(context, "newsBettingBanners");
        boolean enableOdds = SharedPrefs.getBoolean2(context, "newsBettingOdds");

        if(enableBetBanners && enableOdds)
            return 2;
        else if(enableBetBanners)
            return 1;
        else if(enableOdds)
            return 0;
        else
            return 3;
    }

    /**
     * Same mapping as getHubBettingMode, applied to the tournaments keys.
     */
    public static int getTournamentsBettingMode(Context context) {
        boolean enableBetBanners = SharedPrefs.getBoolean2(context, "tournamentsBettingBanners");
        boolean enableOdds = SharedPrefs.getBoolean2(context, "tournamentsBettingOdds");

        if(enableBetBanners && enableOdds)
            return 2;
        else if(enableBetBanners)
            return 1;
        else if(enableOdds)
            return 0;
        else
            return 3;
    }

    /**
     * Same mapping as getHubBettingMode, applied to the tournament centre keys.
     */
    public static int getTournamentCentreBettingMode(Context context) {
        boolean enableBetBanners = SharedPrefs.getBoolean2(context, "tournamentCentreBettingBanners");
        boolean enableOdds = SharedPrefs.getBoolean2(context, "tournamentCentreBettingOdds");

        if(enableBetBanners && enableOdds)
            return 2;
        else if(enableBetBanners)
            return 1;
        else if(enableOdds)
            return 0;
        else
            return 3;
    }


    /**
     * Returns the URL that saveConfig stored. When the stored value is the marker "none_1@", the
     * fixed default below is returned instead.
     */
    public static String getTvSubscribeUrl(Context context) {
        String url = SharedPrefs.getString2(context, "tvSubscribeURL");
        if (url.equals("none_1@")) {
            url = "https://subscribe.example/subscribe/";
        }

        return url;
    }

    /**
     * Same fallback rule as getTvSubscribeUrl, applied to the password-reset URL.
     */
    public static String getTvForgottenPasswordUrl(Context context) {
        String url = SharedPrefs.getString2(context, "tvForgottenPasswordURL");
        if (url.equals("none_1@")) {
            url = "https://billing.example/account/reset/?lang=en";
        }

        return url;
    }

    /**
     * Success handler of refresh; it runs on the computation scheduler. The throttle entry is
     * kept, so the next fetch waits out the full 120 seconds.
     */
    private void onConfigFeed(ConfigFeed feed) throws Exception {
        saveConfig(feed);
    }

    /**
     * Error handler of refresh. Dropping the key makes the next shouldFetch return true at once
     * instead of after 120 seconds. The error itself is not passed on.
     */
    private void onConfigError(Throwable ex) throws Exception {
        lastFetchTimes.remove(contentKey);
    }

    /**
     * Copies the feed into SharedPrefs. getFeatureFlags() and getAndroid() are read without a null
     * check, so both must be present. The strings section and the package list are optional, and
     * their keys keep their previous values when these are absent.
     */
    private void saveConfig(ConfigFeed configFeed) {
        final String tvSubscribeUrl = configFeed.getTvSubscribeURL();
        final String tvForgottenPasswordUrl = configFeed.getTvForgottenPasswordURL();

        final List<String> packages = configFeed.getMembershipPackages();

        final Android androidFlags = configFeed.getFeatureFlags().getAndroid();

        boolean hubBettingBanners = androidFlags.getHubBettingBanners();
        boolean hubBettingOdds = androidFlags.getHubBettingOdds();
        boolean adInterstitials = androidFlags.getAdInterstitials();

        boolean tournamentsBettingBanners = androidFlags.getTournamentsBettingBanners();
        boolean tournamentsBettingOdds = androidFlags.getTournamentsBettingOdds();

        boolean tournamentCentreBettingBanners = androidFlags.getTournamentCentreBettingBanners();
        boolean tournamentCentreBettingOdds = androidFlags.getTournamentCentreBettingOdds();

        boolean newsBettingBanners = androidFlags.getNewsBettingBanners();
        boolean newsBettingOdds = androidFlags.getNewsBettingOdds();

        boolean garreMexBettingBanners = androidFlags.getGarreMexBettingBanners();
        boolean garreMexBettingOdds = androidFlags.getGarreMexBettingOdds();

        boolean adBanners = androidFlags.getAdBanners();

        int tournamentsBannerInitialPosition = configFeed.getTournamentsBannerInitialPosition();
        int tournamentsBannerInterval = configFeed.getTournamentsBannerInterval();

        int newsBannerInitialPosition = configFeed.getNewsBannerInitialPosition();
        int newsBannerInterval = configFeed.getNewsBannerInterval();

        // Only the en-GB texts are stored, and each one passes through DateFormatter.format before
        // it is saved.
        if(configFeed.getStrings() != null && configFeed.getStrings().getEnGB() != null) {
            String notificationsLocationPromptHeader = configFeed.getStrings().getEnGB().getNotificationsLocationPromptHeader();
            String notificationsLocationPromptText = configFeed.getStrings().getEnGB().getNotificationsLocationPromptText();
            String notificationsLocationPromptAcceptButton = configFeed.getStrings().getEnGB().getNotificationsLocationPromptAcceptButton();
            String notificationsLocationPromptDenyButton = configFeed.getStrings().getEnGB().getNotificationsLocationPromptDenyButton();

            SharedPrefs.putString2(context, "NOTIFICATIONLOCATIONPROMPTHEADER", DateFormatter.format(notificationsLocationPromptHeader));
            SharedPrefs.putString2(context, "NOTIFICATIONLOCATIONPROMPTTEXT", DateFormatter.format(notificationsLocationPromptText));
            SharedPrefs.putString2(context, "NOTIFICATIONLOCATIONPROMPTACCEPTBUTTON", DateFormatter.format(notificationsLocationPromptAcceptButton));
            SharedPrefs.putString2(context, "NOTIFICATIONLOCATIONPROMPTDENYBUTTON", DateFormatter.format(notificationsLocationPromptDenyButton));
        }

        SharedPrefs.putInt2(context, "tournamentsBannerInitialPosition", tournamentsBannerInitialPosition);
        SharedPrefs.putInt2(context, "tournamentsBannerInterval", tournamentsBannerInterval);
        SharedPrefs.putInt2(context, "newsBannerInitialPosition", newsBannerInitialPosition);
        SharedPrefs.putInt2(context, "newsBannerInterval", newsBannerInterval);

        // Ad flags are stored as the strings "ok" or "no" rather than as booleans, so readers of
        // ad_interstitial and adbanner must compare against those strings.
        final String strPreAdInterstitial = adInterstitials ? "ok" : "no";
        final String strPreAdBanner = adBanners ? "ok" : "no";

        // The list is stored as a JSON array through Gson, for example ["a","b"]. A null list
        // leaves the previous MEMBERSHIPPACKAGES value in place.
        if(packages != null) {
            final com.google.gson.Gson jsonSerializer = new com.google.gson.Gson();
            final String strPackages = jsonSerializer.toJson(packages);
            SharedPrefs.putString2(context, "MEMBERSHIPPACKAGES", strPackages);
        }
       //config feed
        SharedPrefs.putString2(context, "ad_interstitial", strPreAdInterstitial);
        SharedPrefs.putString2(context, "adbanner", strPreAdBanner);

        // These are the keys that the static BettingMode getters read back.
        SharedPrefs.putBoolean2(context, "garreMexBettingBanners", garreMexBettingBanners);
        SharedPrefs.putBoolean2(context, "garreMexBettingOdds", garreMexBettingOdds);

        SharedPrefs.putBoolean2(context, "hubBettingBanners", hubBettingBanners);
        SharedPrefs.putBoolean2(context, "hubBettingOdds", hubBettingOdds);

        SharedPrefs.putBoolean2(context, "tournamentsBettingBanners", tournamentsBettingBanners);
        SharedPrefs.putBoolean2(context, "tournamentsBettingOdds", tournamentsBettingOdds);

        SharedPrefs.putBoolean2(context, "tournamentCentreBettingBanners", tournamentCentreBettingBanners);
        SharedPrefs.putBoolean2(context, "tournamentCentreBettingOdds", tournamentCentreBettingOdds);

        SharedPrefs.putBoolean2(context, "newsBettingBanners", newsBettingBanners);
        SharedPrefs.putBoolean2(context, "newsBettingOdds", newsBettingOdds);

        // Read back by getTvSubscribeUrl and getTvForgottenPasswordUrl.
        SharedPrefs.putString2(context, "tvSubscribeURL", tvSubscribeUrl);
        SharedPrefs.putString2(context, "tvForgottenPasswordURL", tvForgottenPasswordUrl);
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept, so the
     * request cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    public void refresh() {
        if (NetworkUtils.isConnected(context)) {
            if (shouldFetch(contentKey)) {
                // The request runs on the io scheduler and both handlers run on the computation
                // scheduler, so saveConfig writes prefs off the calling thread.
                new ConfigApiClient().createService().getConfig()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.computation())
                        .subscribe(
                                configFeed -> onConfigFeed(configFeed),
                                throwable -> onConfigError(throwable));
            }
        } else {
            // Offline calls clear the window, so the first call after reconnecting fetches
            // immediately.
            lastFetchTimes.remove(contentKey);
        }
    }
}
