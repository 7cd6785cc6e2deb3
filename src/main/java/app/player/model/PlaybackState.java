/*
 * Playback, ad and loading states used by PlayerError and StateChange.
 */
package app.player.model;

public enum PlaybackState {
    Stopped,
    Playing,
    Error,
    Ad_Started,
    Ad_Ended,
    Ended,
    Loaded,
    Play,
    Stop,
    Pause,
    Idle,
    Loading,
    Buffering,
    Ready
}
