/*
 * Lists four stream kinds, Vod, Live, Dvr and Unknown, whose declaration order fixes their
 * ordinals.
 */
package app.stream.analytics;

public enum StreamType {
    Vod,
    Live,
    Dvr,
    Unknown
}
