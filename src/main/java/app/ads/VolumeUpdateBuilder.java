/*
 * Abstract builder for VolumeUpdateData.
 */
package app.ads;

public abstract class VolumeUpdateBuilder {
  public abstract VolumeUpdateData build();

  public abstract VolumeUpdateBuilder setVolume(float volume);

  public VolumeUpdateBuilder setVolumePercent(int volumePercent) {
    // Scales a percent to a fraction, e.g. 50 becomes 0.5f. Values are not clamped.
    return setVolume(volumePercent / 100.0F);
  }
}
