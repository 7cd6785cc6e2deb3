package media.playback;

/**
 * Values are in milliseconds, and TimeRange.UNSET sets both bounds to -1.
 */
public interface TimeRangeProvider {

  /** Returns the start and end time in milliseconds. */
  TimeRange getTimeRange();
}
