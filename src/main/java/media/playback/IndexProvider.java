package media.playback;

/**
 * Both listener interfaces extend this, so one getIndex implementation serves each.
 */
public interface IndexProvider {

  /** Returns the index. */
  int getIndex();
}
