/*
 * Plays a video in a full-screen player view and lets the user cast it or move it to
 * picture-in-picture. onCreate reads the session, entry id, title and thumbnail from the intent
 * extras, sets up the player and loads the entry. It then wires the PiP button and calls initCast,
 * which finds the cast controls, stores each stream URL the player reports, and gets the shared
 * CastContext. While the cast button exists and is not GONE, onResume attaches cast state and
 * session listeners and refreshes the current CastSession; onDestroy detaches them and clears the
 * session. The CastPlayerHost methods give the casting code the URL, session, metadata, context
 * and playback position.
 */
package tv.pdc.app.activities;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;
import androidx.mediarouter.app.MediaRouteButton;

import kotlin.Unit;

import casting.CastPlayerHost;
import casting.SessionMgrListener;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.images.WebImage;
import com.streamamg.amg_playkit.AMGPlayKit;

import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.support.DisplayUtils;

import tv.pdc.app.R;

public final class VideoPlayerCustomActivity extends AppCompatActivity implements CastPlayerHost {
    /**
     * Used when the "video_title" extra is absent, and sent as the cast title by getMediaMetadata.
     */
    private String videoTitle = "Example Video";
    protected AMGPlayKit playKit;
    private String analyticsTag = "";
    /**
     * Empty until the URL callback registered in initCast stores a value; getCurrentUrl hands it
     * to the casting code.
     */
    private String currentUrl = "";
    private TextView castingText;
    private MediaRouteButton castButton;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Holds the current CastSession. refreshCastSession sets it, onDestroy clears it, and the
     * field may be null whenever no session is active.
     */
    private CastSession mediaItem;
    private CastContext castContext;
    private SessionManagerListener<CastSession> sessionManagerListener;
    private CastStateListener castStateListener;

    private ImageView pipButton;
    /**
     * Static, so it is shared by every instance; it stays empty until initCast first runs.
     */
    private static String className = "";
    public static final Companion Companion = new Companion();

    @Override
    public final String getCurrentUrl() {
        return this.currentUrl;
    }

    @Override
    public final CastSession getCastSession() {
        return mediaItem;
    }

    protected final void initCast() {
        className = VideoPlayerCustomActivity.class.getName();
        castingText = findViewById(R.id.casting_text);
        castButton = findViewById(R.id.cast_button);

        // The cast button is made visible here because resumeCastSession acts only while the
        // button is not GONE.
        if (castButton != null) {
            castButton.setVisibility(View.VISIBLE);
        }

        sessionManagerListener = new SessionMgrListener(this);
        castStateListener = VideoPlayerCustomActivity::logCastState;
        // Registers a callback that stores each URL the player reports into currentUrl as a
        // string.
        AMGPlayKit.z(getPlayKit(), null, new Function1<URL, Unit>() {
            public final void onUrlReceived(URL url) {
                setCurrentUrl(String.valueOf(url));
            }

            @Override
            public Unit invoke(URL url) {
                onUrlReceived(url);
                return Unit.INSTANCE;
            }
        }, 1, null);

        MediaRouteButton mediaRouteButton = castButton;
        // Without a cast button the method returns before castContext is set, so castContext stays
        // null and the listener methods do nothing.
        if (mediaRouteButton == null) {
            return;
        }
        CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton);
        castContext = CastContext.getSharedInstance(this);
    }

    public static final String getClassName() {
        return className;
    }

    private final void configureWindowInsets() {
        Window window = getWindow();
        WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(window.getDecorView());

        if (insetsController == null) {
            return;
        }
        insetsController.setSystemBarsBehavior(2);
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * Does nothing unless both the listener from initCast and the cast context exist.
     */
    private final void addSessionListener() {
        if (sessionManagerListener == null)
            return;

        CastContext castContext = this.castContext;
        if (castContext != null) {
            SessionManager sessionManager = castContext.getSessionManager();
            if (sessionManager != null)
                sessionManager.addSessionManagerListener(sessionManagerListener, CastSession.class);
        }
    }

    private final void removeSessionListener() {
        if (sessionManagerListener == null)
            return;

        CastContext castContext = this.castContext;
        if (castContext != null) {
            SessionManager sessionManager = castContext.getSessionManager();
            if (sessionManager != null)
                sessionManager.removeSessionManagerListener(sessionManagerListener, CastSession.class);
        }
    }

    private final void resumeCastSession() {
        // Cast listeners are attached only when the cast button was found and is not hidden, so a
        // layout without the button skips casting on resume.
        if (castButton != null && castButton.getVisibility() != View.GONE) {
            CastContext castContext = this.castContext;
            if (castContext != null)
                castContext.addCastStateListener(castStateListener);

            addSessionListener();
            refreshCastSession();
        }
    }

    /**
     * Takes the session from the stored context first, then falls back to the shared CastContext
     * when the context is null or has no current session. The result stays null when no session is
     * active.
     */
    private final void refreshCastSession() {
        CastContext castContext = this.castContext;
        SessionManager sessionManager = null;
        if (castContext != null)
            sessionManager = castContext.getSessionManager();

        setCastSession(sessionManager == null ? null : sessionManager.getCurrentCastSession());
        if (getCastSession() == null) {
            setCastSession(CastContext.getSharedInstance(this)
                    .getSessionManager().getCurrentCastSession());
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public void setCastSession(CastSession mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        // A null title or thumbnail becomes an empty string, so putString and Uri.parse always get
        // a non-null value.
        MediaMetadata mediaMetadata = new MediaMetadata(1);
        String title = videoTitle;
        mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", title == null ? "" : title);
        String thumbnail = thumbnailUrl;
        mediaMetadata.addImage(new WebImage(Uri.parse(thumbnail == null ? "" : thumbnail)));
        return mediaMetadata;
    }

    private String thumbnailUrl;
    private String kSession;
    private String izSession;
    private String entryId;
    private String serverUrl;
    private Integer partnerId;

    /**
     * Used as the CastStateListener method reference; it logs the integer cast state.
     */
    private static final void logCastState(int state) {
        Log.d("CastState", String.valueOf(state));
    }

    private final void enterPipMode() {
        PictureInPictureParams pipParams = new PictureInPictureParams.Builder().build();
        enterPictureInPictureMode(pipParams);
    }

    public final void setupPipButton() {
        pipButton = findViewById(R.id.pip_button);
        if (pipButton != null) {
            pipButton.setVisibility(View.VISIBLE);
        }
        if (pipButton != null) {
            pipButton.setOnClickListener(view -> onPipButtonClick(this, view));
        }
    }

    private static final void onPipButtonClick(VideoPlayerCustomActivity activity, View view) {
        activity.enterPipMode();
    }

    /**
     * Returns the extra when it is present and the default otherwise; with no "video_title" extra,
     * the title stays "Example Video".
     */
    private final String getStringExtraOrDefault(String key, String defaultValue) {
        Intent intent = getIntent();
        String value = intent.getStringExtra(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Must run after setContentView because it looks up the player view, and after partnerId is
     * assigned because it unboxes partnerId.
     */
    private final void initPlayKit() {
        yc.a_2 sdk = yc.a_2.a_5.a();
        yc.a_2.b_2.c(sdk, this, null, null, zc.a_2.PRODUCTION, 6, null);
        yc.a_2.b_2.b(sdk, null, 1, null);
        View view = findViewById(R.id.playkit);
        setPlayKit((AMGPlayKit) view);
        getPlayKit().C(this, null);
        AMGPlayKit playKit = getPlayKit();
        Integer num = partnerId;
        playKit.v(num.intValue());
    }

    protected final AMGPlayKit getPlayKit() {
        return playKit;
    }

    protected final void setPlayKit(AMGPlayKit kit) {
        this.playKit = kit;
    }

    private final void loadEntry() {
        String id = this.entryId;
        // With no "entry_id" extra, nothing is loaded into the player.
        if (id != null) {
            AMGPlayKit playKit = getPlayKit();
            String url = this.serverUrl;
            AMGPlayKit.a0(playKit, url, id, this.kSession, "", null, 0L, 48, null);
        }
    }

    /**
     * In picture-in-picture all padding is removed; otherwise only a 10dp bottom padding is
     * applied.
     */
    private final void applyPipPadding(View view, boolean isInPictureInPictureMode) {
        if (isInPictureInPictureMode) {
            DisplayUtils.setPadding(view, 0, 0, 0, 0);
        } else {

            int top = (int) DisplayUtils.dpToPx(0.0f);
            int bottom = (int) DisplayUtils.dpToPx(10.0f);
            int start = (int) DisplayUtils.dpToPx(0.0f);
            int end = (int) DisplayUtils.dpToPx(0.0f);
            DisplayUtils.setPadding(view, start, top, end, bottom);
        }
    }

    /**
     * The order matters: the layout comes first so lookups succeed, the extras and fixed settings
     * come before initPlayKit and loadEntry use them, and initCast comes last.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amgplaykit);

        // These flags let the content draw behind the system bars, which configureWindowInsets
        // then hides.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));

        // Configure the system bars
        configureWindowInsets();

        kSession = getIntent().getStringExtra("k-session");
        izSession = getIntent().getStringExtra("izsession");
        entryId = getIntent().getStringExtra("entry_id");
        videoTitle = getStringExtraOrDefault("video_title", videoTitle);
        thumbnailUrl = getIntent().getStringExtra("thumbnail_url");

        // The partner id and server URL are fixed values here rather than intent extras.
        partnerId = 0;
        serverUrl = "https://open.http.mp.streamamg.com";
        analyticsTag = "contentVideoView_Timed " + entryId;
        initPlayKit();

        loadEntry();
        // Setup PiP button
        setupPipButton();

        // Initialize Cast
        initCast();
    }

    /**
     * Cast listeners and the session are refreshed on every resume, so a session started while the
     * activity was paused is picked up.
     */
    protected void onResume() {
        super.onResume();
        getPlayKit().W(this, true);
        getPlayKit().g0();
        resumeCastSession();
    }

    protected void onPause() {
        super.onPause();
        getPlayKit().f0();
    }

    /**
     * The cast state listener is removed only when a cast context was obtained in initCast.
     */
    protected void onDestroy() {
        super.onDestroy();
        getPlayKit().W(this, false);
        getPlayKit().P();
        if (castContext != null) {
            castContext.removeCastStateListener(castStateListener);
        }
        removeSessionListener();
        setCastSession(null);

    }

    /**
     * In picture-in-picture the PiP and cast buttons are hidden, and they are shown again when the
     * activity returns to full screen.
     */
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        ImageView it = pipButton;

        if (isInPictureInPictureMode) {
            if (it != null) {
                it.setVisibility(View.GONE);
            }

            if (castButton != null) {
                castButton.setVisibility(View.GONE);
            }

            getPlayKit().g0();
        } else {
            if (it != null) {
                it.setVisibility(View.VISIBLE);
            }

            if (castButton != null) {
                castButton.setVisibility(View.VISIBLE);
            }

            getPlayKit().f0();
        }

        applyPipPadding(getPlayKit(), isInPictureInPictureMode);
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

    }

    /**
     * Leaving the activity through navigation such as the Home button moves playback into
     * picture-in-picture automatically.
     */
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        enterPipMode();
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * Shows the player view again and hides the casting label.
     */
    @Override
    public void showLocalPlayer() {
        getPlayKit().setVisibility(View.VISIBLE);
        if (castingText != null) {
            castingText.setVisibility(View.GONE);
        }
    }

    @Override
    public long getPlaybackPosition() {
        return getPlayKit().O();
    }

    public void setCurrentUrl(String str) {
        this.currentUrl = str;
    }

    /**
     * The single public static Companion field gives static-style access to the class name
     * recorded by initCast.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getClassName() {
            return VideoPlayerCustomActivity.getClassName();
        }
    }

}
