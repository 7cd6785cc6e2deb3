/*
 * Abstract volume value type whose builder() returns a new AutoVolumeUpdateBuilder, which produces
 * AutoVolumeUpdateData.
 */
package app.ads;

import com.google.ads.interactivemedia.v3.internal.sg_2;

@sg_2(
    a = AutoVolumeUpdateData.class
)
public abstract class VolumeUpdateData {
  public static VolumeUpdateBuilder builder() {
    return new AutoVolumeUpdateBuilder();
  }

  public abstract float getVolume();
}
