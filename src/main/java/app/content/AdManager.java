package app.content;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AdUnitIds;
import app.support.SharedPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Manager for ad placement positions, ad unit rotation and the ad settings
 * stored in preferences.
 */
//centralized manager for ad placement logic and rules
public class AdManager {

    private static AdManager instance;
    private Context context;
    private int newsBannerInitialPosition;
    private int newsBannerInterval;
    private boolean adBannerEnabled;
    private boolean interstitialEnabled;

    private int tournamentsBannerInitialPosition;
    private int tournamentsBannerInterval;
    /**
     * Replaced on every initAds call. loadInterstitial reads whichever controller was set last.
     */
    private ConsentInformation adController;
    private ConsentForm interstitialAd;
    //slot counters for rotating ad units
    private int tournamentSlotCounter = 0;
    /**
     * These counters only grow. pickAdUnit takes them modulo the number of units, so the ad units
     * are used in turn and the rotation wraps.
     */
    private int tvSlotCounter = 0;
    private int newsSlotCounter = 0;
    private int newsAlertSlotCounter = 0;

    //pick an appropriate ad unit id based on rotation counter
    private String pickAdUnit(HashMap<Integer, String> adUnits, long counter, PositionSupplier positionSupplier) {
        //use the test ad unit id when enabled for this context
        if (hi.a_2.b(context)) {
            // This returns before the rotation, so the counters do not advance while the test unit
            // is in use.
            return "/6499/example/banner";
        }
        try {
            int size = adUnits.size();
            if (size > 0) {
                // Example: 3 units with counter 7 give key 1. The map is looked up by that Integer
                // key, so keys must run from 0 to size-1 or get returns null.
                int adUnitId = (int)(counter % size);
                String aId = adUnits.get(adUnitId);
                //advance the rotation counter
                positionSupplier.nextIndex();
                return aId;
            }
        } catch (Exception e) {
            // Any exception yields an empty id.
            String aId = adUnits.get(0);
            return "";
        }

        // An empty map also yields an empty id rather than null.
        return "";
    }
    //initialize with context and load ad display settings from preferences
    public AdManager(Context context) {

        this.context = context;
        // Only the exact value "no" turns banners off. Anything else, including an unset value,
        // leaves them on.
        if (SharedPrefs.getString2(context, "adbanner").equals("no")) {
            this.adBannerEnabled = false;
        } else {
            this.adBannerEnabled = true;
        }

        if (SharedPrefs.getString2(context, "ad_interstitial").equals("no")) {
            this.interstitialEnabled = false;
        } else {
            this.interstitialEnabled = true;
        }

        tournamentsBannerInitialPosition = SharedPrefs.getInt2(context, "tournamentsBannerInitialPosition");
        tournamentsBannerInterval = SharedPrefs.getInt2(context, "tournamentsBannerInterval");
        newsBannerInitialPosition = SharedPrefs.getInt2(context, "newsBannerInitialPosition");
        newsBannerInterval = SharedPrefs.getInt2(context, "newsBannerInterval");

        //fallback to default values if not configured
        if (tournamentsBannerInitialPosition == -1) {
            // A value of -1 from getInt2 is taken as not set. With the defaults, banners start at
            // index 2 and repeat every 6 items.
            tournamentsBannerInitialPosition = 2;
        }
        if (tournamentsBannerInterval == -1) {
            tournamentsBannerInterval = 6;
        }
        if (newsBannerInitialPosition == -1) {
            newsBannerInitialPosition = 2;
        }
        if (newsBannerInterval == -1) {
            newsBannerInterval = 6;
        }
    }
    //singleton accessor
    public static AdManager getInstance(Context contex) {
        if (instance == null) {
            instance = new AdManager(contex);
        }
       return instance;
    }
    //increments and returns the next slot counter for ad unit C
    private int nextNewsSlot() {
        return newsSlotCounter++;
    }
    //increments and returns the next slot counter for ad unit D
    private int nextNewsAlertSlot() {
        return newsAlertSlotCounter++;
    }
    //increments and returns the next slot counter for ad unit A
    private int nextTournamentSlot() {
        return tournamentSlotCounter++;
    }
    //increments and returns the next slot counter for ad unit B
    private int nextTvSlot() {
        return tvSlotCounter++;
    }
    //builds a list of positions where ads should be displayed based on settings
    public List<Integer> buildPositions(int size, int initialPosition, int interval) {
        List<Integer> positions = new ArrayList<>(0);

        try {
            // Example: size 10, start 2 and interval 6 give [2, 8, 14]. The loop adds the next
            // step before testing it, so the last position can lie past size. If the start exceeds
            // size, the list is empty.
            if (initialPosition <= size) {
                positions.add(initialPosition);
            }

            while (initialPosition <= size) {
                initialPosition = initialPosition + interval;
                positions.add(initialPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return positions;
    }
    //returns positions for news banners in the list
    public List<Integer> getNewsPositions(int size) {
        return buildPositions(size, newsBannerInitialPosition, newsBannerInterval);
    }
    //returns positions for tournament banners in the list
    public List<Integer> getTournamentPositions(int size) {
        return buildPositions(size, tournamentsBannerInitialPosition, tournamentsBannerInterval);
    }
    //fetches ad unit for News banner
    public String getNewsAdUnit() {
        // The current counter value is passed in, and the supplier advances the counter only after
        // an id has been picked.
        PositionSupplier positionSupplier = () -> nextNewsSlot();
        return pickAdUnit(AdUnitIds.newsAdUnits, newsSlotCounter, positionSupplier);
    }
    //fetches ad unit for News Alert banner
    public String getNewsAlertAdUnit() {
        PositionSupplier positionSupplier = () -> nextNewsAlertSlot();
        return pickAdUnit(AdUnitIds.newsAlertAdUnits, newsAlertSlotCounter, positionSupplier);
    }
    //fetches ad unit for Tournament banner
    public String getTournamentAdUnit() {
        PositionSupplier positionSupplier = () -> nextTournamentSlot();
        return pickAdUnit(AdUnitIds.tournamentAdUnits, tournamentSlotCounter, positionSupplier);
    }
    //fetches ad unit for TV banner
    public String getTvAdUnit() {
        PositionSupplier positionSupplier = () -> nextTvSlot();
        return pickAdUnit(AdUnitIds.tvAdUnits, tvSlotCounter, positionSupplier);
    }
    //starts the ad flow without forcing display
    public void showInterstitial(AppCompatActivity activity) {
        // Passing false leaves the display decision to the controller state check in
        // loadInterstitial.
        initAds(activity, false);
    }
    //checks if ad banners are enabled
    public boolean isAdBannerEnabled() {
        return adBannerEnabled;
    }
    //checks if interstitial ads are enabled
    public boolean isInterstitialEnabled() {
        return interstitialEnabled;
    }
    //loads the ad and shows it when the controller state is 2 or showInstantly is set
    public void loadInterstitial(AppCompatActivity activity, boolean showInstantly) {

        UserMessagingPlatform.loadConsentForm(activity,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm ad) {
                        interstitialAd = ad;

                        // The loaded ad is stored in interstitialAd even when it is not shown.
                        if (adController.getConsentStatus() == 2 || showInstantly) {
                            interstitialAd.show(activity, new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError adError) {
                                    }
                            });

                        }
                    }
                }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError error) {
                    }
                });

    }
    //updates the controller and loads the ad when its check passes
    public void initAds(AppCompatActivity activity, boolean showInstantly) {
        ConsentRequestParameters adRequest = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        // A new controller is fetched on each call, replacing the one loadInterstitial would
        // otherwise read.
        this.adController = UserMessagingPlatform.getConsentInformation(activity);

        adController.requestConsentInfoUpdate(activity,
                adRequest,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // Loading starts only from the success callback and only when c() on the
                        // controller returns true. The failure callback does nothing.
                        if (adController.isConsentFormAvailable()) {
                            loadInterstitial(activity, showInstantly);
                        }
                    }
                },

                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError error) {
                    }
                });
    }


}
