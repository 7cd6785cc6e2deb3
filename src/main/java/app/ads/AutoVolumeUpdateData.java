/*
 * Immutable volume value built by AutoVolumeUpdateBuilder, with value-based toString, equals and
 * hashCode.
 */
package app.ads;

final class AutoVolumeUpdateData extends VolumeUpdateData {
  private final float volume;

  AutoVolumeUpdateData(float volume) {
    this.volume = volume;
  }

  @Override
  public float getVolume() {
    return volume;
  }

  @Override
  public String toString() {
    float volume = this.volume;
    return (new StringBuilder(40)).append("VolumeUpdateData{volume=").append(volume).append("}").toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof VolumeUpdateData) {
      VolumeUpdateData other = (VolumeUpdateData)o;
      // Compares raw float bits, so NaN equals NaN and 0.0 differs from -0.0. Any VolumeUpdateData
      // subtype can be equal through getVolume.
      return Float.floatToIntBits(volume) == Float.floatToIntBits(other.getVolume());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return 1000003 ^ Float.floatToIntBits(volume);
  }
}
