/*
 * Shows a logo screen at launch and, when the repository delivers a splash whose date window
 * contains the current time, a sponsor image and title, then moves on to the main activity when a
 * countdown ends. onResume asks the repository for splash content and starts the countdown
 * straight away. Repository callbacks are posted to the UI-thread handler before they touch any
 * view. A valid sponsor entry can replace the default timeout, and doing so restarts the running
 * countdown so the new period counts from that moment. When the countdown finishes it opens the
 * main activity and finishes this one, and onStop cancels it so leaving the screen does not
 * trigger that launch.
 */
package tv.pdc.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.Analytics;
import app.content.SplashRepository;
import app.support.ImageLoadHelper;

import com.squareup.picasso.Callback;

import tv.pdc.app.MainActivity;
import tv.pdc.app.R;
import tv.pdc.pdclib.database.entities.othermedia.splashscreen.Splash;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * Shows the logo on entry to the application, with an optional sponsor image, title and timeout.
 */
public class SplashScreen extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Singleton repository obtained in bindViews, which onCreate calls before any load is
     * requested.
     */
    private SplashRepository splashLoader;
    private View pdcLogoContainer;
    private View sponsorContainer;
    private ImageView sponsorBanner;
    private TextView  sponsorLabel;
    /**
     * Created in bindViews during onCreate, so runnables posted to it run on the UI thread and may
     * safely change view visibility.
     */
    private Handler  handler;

    // Default timeout ms
    private Long timeoutMillis = 4000L;

    /**
     * The countdown currently running; it is null before the first start and after
     * cancelCountdown, and setTimeout relies on that to decide whether to restart.
     */
    private CountDownTimer countdownTimer;
    private Object stateLock = new Object();
    /**
     * Set true on every countdown tick and false on cancel, always written while holding
     * stateLock.
     */
    private boolean tickReceived = false;

    final String screenName = "Splash Screen";

    /**
     * Load content and set screen visibilities
     */
    private void loadSplash() {
        // The listener may be called off the UI thread, so each branch posts its view changes to
        // the handler instead of touching views directly.
        splashLoader.loadSplash(new SplashRepository.SplashListener() {
            @Override
            public void onSplash(final Splash splash) {
                handler.post( new Runnable() {
                    @Override
                    public void run() {
                        showSponsor(splash);
                    }
                });
            }

            // On a load error only the logo is shown; the sponsor container keeps whatever
            // visibility the layout gives it.
            @Override
            public void onError(String errorMessage) {

                handler.post( new Runnable() {
                    @Override
                    public void run() {
                        pdcLogoContainer.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        // The countdown starts before the splash result arrives, so it first runs with the current
        // timeoutMillis (4000 ms by default) and is restarted if the splash supplies its own
        // timeout.
        startCountdown();
    }

    /**
     * Wraps the tick flag write in stateLock because CountDownTimer callbacks and cancelCountdown
     * both change it.
     */
    private void setTicking(boolean ticking) {
        synchronized (stateLock) {
            tickReceived = ticking;
        }
    }

    private void showSponsor(Splash splash) {
        // The sponsor is used only when the splash and both of its dates are non-null and the
        // current time lies strictly inside the range; otherwise only the logo is shown.
        if(splash != null && splash.getStateDate() != null && splash.getEndDate() != null &&
                isWithinDates(splash.getStateDate(), splash.getEndDate())) {
            final String imageUrl = splash.getImage();
            String sponsorTitle = "";
            boolean hasSponsorTitle = false;

            // A null or empty title leaves sponsorTitle as an empty string, so the label is
            // cleared instead of showing stale text.
            if (splash.getTitle() != null && splash.getTitle().isEmpty() == false) {
                sponsorTitle = splash.getTitle();
                hasSponsorTitle = true;
            }

            // Copied into a final local so the anonymous image callback below can read it.
            final boolean finalHasSponsorTitle = hasSponsorTitle;
            // A null timeout keeps the current timeoutMillis, so the countdown already running is
            // left untouched.
            Integer timeout = splash.getTimeout();
            if(timeout != null) {
                setTimeout(timeout);
            }

            // Show the title
            sponsorLabel.setText(sponsorTitle);

            // Load the image; if it fails, keep the sponsor container only when there is a title
            ImageLoadHelper.loadImage(sponsorBanner, imageUrl, null, new Callback() {
                // The image loaded, so both the logo and the sponsor block become visible
                // together.
                @Override
                public void onSuccess() {
                    pdcLogoContainer.setVisibility(View.VISIBLE);
                    sponsorContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    // Without an image the sponsor block stays visible only when there is a title
                    // to show in it; for example, an empty title with a failed image hides the
                    // block completely.
                    pdcLogoContainer.setVisibility(View.VISIBLE);
                    if( finalHasSponsorTitle ) {
                        sponsorContainer.setVisibility(View.VISIBLE);
                    } else {
                        sponsorContainer.setVisibility(View.GONE);
                    }
                }
            }, true );
        } else {
            // Covers a null splash, missing dates, and a current time outside the date window.
            pdcLogoContainer.setVisibility(View.VISIBLE);
        }
    }

    /***
     * static helper for checking date ranges from Unix timestamps in seconds
     * @param startDate start date as seconds since epoch
     * @param endDate end date as seconds since epoch
     * @return  bool true if the current device date is between the start and end dates
     */
    public static boolean isWithinDates(Long startDate, Long endDate) {
        // Returns false if either bound is null. For example, start 1000 and end 2000 seconds
        // become 1,000,000 and 2,000,000 ms, and the current time must be strictly after the first
        // and before the second, so a time equal to either bound gives false.
        boolean withinRange = false;

        if(startDate != null && endDate != null) {
            // dates come through in seconds
            startDate = startDate * 1000;
            endDate = endDate * 1000;

            // current date
            ZonedDateTime currentDate = ZonedDateTime.now();

            // store the start and end epoch.
            ZonedDateTime startTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(startDate), ZoneId.systemDefault());
            // Both bounds use the system zone, but isAfter and isBefore compare instants, so the
            // zone does not change the result.
            ZonedDateTime endTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(endDate), ZoneId.systemDefault());

            // check if the current time is between start and end time.
            if(currentDate.isAfter(startTime) && currentDate.isBefore(endTime)) {
                withinRange = true;
            }
        }

        return withinRange;
    }

    /**
     * The incoming value is treated as seconds despite the parameter name; for example, 5 becomes
     * 5000 ms. The cast to long happens before multiplying, so large values do not overflow int.
     */
    private void setTimeout(Integer milliseconds) {
        timeoutMillis = (long)milliseconds*1000L;
        // The countdown is restarted only if one has already been started and not cancelled;
        // otherwise the new value is used by the next startCountdown call.
        if (countdownTimer != null) {
            startCountdown();
        }
    }

    private void bindViews() {
        // The handler is built here so it belongs to the thread running onCreate, the UI thread.
        handler = new Handler();

        // These lookups need the content view, so bindViews must run after setContentView.
        pdcLogoContainer = findViewById(R.id.pdc_logo_container);
        sponsorContainer = findViewById(R.id.sponsor_container);
        sponsorBanner = (ImageView)findViewById(R.id.iw_sponsor_banner);
        sponsorLabel = (TextView)findViewById(R.id.sponsor_label);

        splashLoader = SplashRepository.getInstance(this);
    }

    /**
     * Setting the field to null also stops a later setTimeout, for example one arriving from a
     * late splash callback, from restarting the countdown after the screen has stopped.
     */
    public void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            setTicking(false);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added to the intent that opens the main screen; the caller then
     * finishes this activity.
     */
    void openMainActivity() {
        // Start the next activity
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
    }

    /**
     * Cancelling any earlier timer first guarantees that only one countdown can fire onFinish at a
     * time.
     */
    public void startCountdown() {

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        // Ticks come every 1000 ms, so the default 4000 ms gives about four ticks before onFinish
        // opens the main activity and finishes this screen.
        countdownTimer = new CountDownTimer(timeoutMillis, 1000) {

            @Override
            public void onFinish() {
                openMainActivity();
                finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                setTicking(true);
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading runs on every resume, so returning to this screen after onStop cancelled the
        // timer starts a fresh load and a full new countdown.
        loadSplash();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The start and stop screen-view events are paired through onStart and onStop.
        Analytics.logScreenViewedFlagged( screenName, null, true );
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.logScreenViewed( screenName, null );
        // Cancelling here prevents the main activity from opening after the user has left the
        // splash.
        cancelCountdown();
    }
}
