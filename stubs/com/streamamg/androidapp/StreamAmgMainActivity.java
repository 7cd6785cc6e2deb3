// Stand-in for the StreamAMG SDK sample's player activity (com.streamamg.androidapp.StreamAmgMainActivity),
// which is not served. Only the members KulturaVideoPlayerActivity uses, under the sample's obfuscated
// names: the player settings object R() and the session, entry and service fields G..L it reads in
// onCreate. It plays nothing; it keeps what it was given.
package com.streamamg.androidapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class StreamAmgMainActivity extends AppCompatActivity {
    /** ks (session), iz session, entry id, service URL, partner id, ui conf id. */
    protected String G;
    protected String H;
    protected String I;
    protected String J;
    protected String K;
    protected String L;

    private final PlayerSettings settings = new PlayerSettings();

    public PlayerSettings R() {
        return settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** The sample's player settings: auto play, logo, full screen, title. */
    public static final class PlayerSettings {
        /**
         * These settings are only stored. Nothing here reads them back, so auto play, logo, full
         * screen and title change no player.
         */
        private boolean autoPlay;
        private int logoResId;
        private boolean fullScreen;
        private String title;

        public void t(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public void y(int logoResId) {
            this.logoResId = logoResId;
        }

        public void v(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public void C(String title) {
            this.title = title;
        }
    }
}
