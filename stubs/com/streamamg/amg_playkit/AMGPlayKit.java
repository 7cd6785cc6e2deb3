// Stand-in for the StreamAMG PlayKit SDK's player view (com.streamamg.amg_playkit.AMGPlayKit), which is
// not served. The app calls it through the SDK's obfuscated member names, kept here as called. It takes
// the server URL, entry id and session it is given, builds the stream URL, and reports its state.
package com.streamamg.amg_playkit;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.net.MalformedURLException;
import java.net.URL;

import kotlin.jvm.functions.Function1;

public class AMGPlayKit extends FrameLayout {
    public static final String IDLE = "idle";
    public static final String LOADED = "loaded";
    public static final String PLAYING = "playing";
    public static final String PAUSED = "paused";
    public static final String RELEASED = "released";

    private String state = IDLE;
    private String serverUrl;
    private String entryId;
    private String ks;
    private String title;
    private int partnerId;
    private long position;
    private Activity activity;
    private boolean activityActive;
    private Function1<URL, ?> urlListener;

    public AMGPlayKit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the listener told the stream URL of each loaded media (Kotlin default-argument bridge). */
    public static void z(AMGPlayKit kit, Object unused, Function1 listener, int mask, Object marker) {
        kit.urlListener = listener;
    }

    /** Binds the player to its activity. */
    public void C(Activity activity, Object config) {
        this.activity = activity;
    }

    /** Sets the partner id the stream URL is built with. */
    public void v(int partnerId) {
        this.partnerId = partnerId;
    }

    /** Loads an entry (Kotlin default-argument bridge: server URL, entry id, session, title, ...). */
    public static void a0(AMGPlayKit kit, String serverUrl, String entryId, String ks, String title,
                          Object mediaType, long from, int mask, Object marker) {
        kit.serverUrl = serverUrl;
        kit.entryId = entryId;
        kit.ks = ks;
        kit.title = title;
        kit.position = from;
        kit.state = LOADED;
        kit.tellUrl();
    }

    /** Tells the URL listener the loaded stream's URL. */
    private void tellUrl() {
        if (urlListener != null) {
            try {
                urlListener.invoke(new URL(serverUrl + "/p/" + partnerId + "/sp/" + partnerId
                        + "00/playManifest/entryId/" + entryId + "/format/applehttp/protocol/https/a.m3u8?ks=" + ks));
            } catch (MalformedURLException e) {
                state = "error";
            }
        }
    }

    /** Tells the player whether its activity is in the foreground. */
    public void W(Activity activity, boolean active) {
        this.activity = activity;
        this.activityActive = active;
    }

    /** Plays (on resume and on entering picture-in-picture), telling the URL listener what it plays. */
    public void g0() {
        if (entryId != null && !RELEASED.equals(state)) {
            state = PLAYING;
            tellUrl();
        }
    }

    /** Pauses. */
    public void f0() {
        if (PLAYING.equals(state)) {
            state = PAUSED;
        }
    }

    /** Releases the player. */
    public void P() {
        state = RELEASED;
    }

    /** Current playback position in ms. */
    public long O() {
        // Fixed at the start position handed to a0, because nothing plays here, so it never
        // advances as a real player's position would.
        return position;
    }

    public String getState() {
        return state;
    }

    public String getEntryId() {
        return entryId;
    }

    public String getKs() {
        return ks;
    }
}
