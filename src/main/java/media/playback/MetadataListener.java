/*
 * Declares callbacks for player lifecycle, item loading and changes, seeks, and timed metadata
 * given as string-keyed maps.
 */
package media.playback;

import java.util.HashMap;
import java.util.List;

public interface MetadataListener extends TimeRangeSource, IndexProvider {

  interface ItemTag {}

  void onReady();

  void onItemLoaded(ItemTag itemLookup);

  void onItemChanged(ItemTag itemLookup);

  void onMetadata(String time, List<HashMap<String, String>> metadata);

  void onSeek(long time);

  void onPlay();

  void onPause();

  void onStop();

  void onFinish();

  void onRelease();
}
