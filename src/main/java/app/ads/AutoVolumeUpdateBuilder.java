/*
 * Collects a volume for VolumeUpdateData. setVolume stores it and sets bit 0 of initBits, and
 * build throws IllegalStateException until that bit is set.
 */
package app.ads;

final class AutoVolumeUpdateBuilder extends VolumeUpdateBuilder {
  private byte initBits;
  private float volume;

  @Override
  public VolumeUpdateData build() {
    if (initBits == 1) {
      return new AutoVolumeUpdateData(volume);
    }
    throw new IllegalStateException("Missing required properties: volume");
  }

  @Override
  public VolumeUpdateBuilder setVolume(float volume) {
    this.volume = volume;
    initBits |= 1;
    return this;
  }
}
