package media.playback;

/**
 * The method name differs from TimeRangeProvider, so one class can implement both interfaces.
 */
public interface TimeRangeSource {

  /** Returns the start and end time in milliseconds. */
  TimeRange getPlaybackTimeRange();
}
