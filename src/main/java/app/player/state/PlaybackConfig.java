/*
 * Holds playback settings, of which only the buffer length (two seconds by default) can be read.
 */
package app.player.state;

public class PlaybackConfig {
    private int maxRetries = 20;
    private int bufferSeconds = 2;
    private boolean autoStart = true;

    public int getBufferSeconds() {
        return bufferSeconds;
    }

}
