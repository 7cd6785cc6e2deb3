package media.playback;

/**
 * The edges arrive as four separate ints, and nothing here checks their order.
 */
public interface BoundsListener {
  /**
   * Called when the bounds change.
   *
   * @param left The left edge.
   * @param top The top edge.
   * @param right The right edge.
   * @param bottom The bottom edge.
   */
  void onBoundsChanged(int left, int top, int right, int bottom);
}
