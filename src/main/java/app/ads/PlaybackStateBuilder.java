/*
 * Abstract builder for PlaybackState. Its setters are package-private, so only code in app.ads can
 * fill it, and each setter returns a builder so calls can be chained before build.
 */
package app.ads;

import java.util.List;
import java.util.Set;

import api.UiElement;

public abstract class PlaybackStateBuilder {
  public abstract PlaybackState build();

  abstract PlaybackStateBuilder setPlaying(boolean playing);

  abstract PlaybackStateBuilder setBuffering(boolean buffering);

  abstract PlaybackStateBuilder setEnded(boolean ended);

  abstract PlaybackStateBuilder setVolumeLevel(int volumeLevel);

  abstract PlaybackStateBuilder setWarnings(List<String> warnings);

  abstract PlaybackStateBuilder setPlaybackRate(double playbackRate);

  abstract PlaybackStateBuilder setElements(Set<UiElement> elements);
}
