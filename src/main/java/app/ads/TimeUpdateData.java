/*
 * Immutable time update holding a current time, a duration and a required time-unit string.
 * Equality and hashing use all three fields.
 */
package app.ads;

final class TimeUpdateData extends TimeUpdate {
  private final long currentTime;
  private final long duration;
  private final String timeUnit;

  TimeUpdateData(long currentTime, long duration, String timeUnit) {
    this.currentTime = currentTime;
    this.duration = duration;
    // A null timeUnit is rejected here, which lets equals and hashCode call timeUnit methods
    // without null checks.
    if (timeUnit == null) {
      throw new NullPointerException("Null timeUnit");
    } else {
      this.timeUnit = timeUnit;
    }
  }

  @Override
  public long getCurrentTime() {
    return this.currentTime;
  }

  @Override
  public long getDuration() {
    return this.duration;
  }

  @Override
  public String getTimeUnit() {
    return this.timeUnit;
  }

  @Override
  public String toString() {
    long currentTime = this.currentTime;
    long duration = this.duration;
    String timeUnit = this.timeUnit;
    // The capacity of 90 plus the unit length is only an initial size, and the StringBuilder grows
    // if it is exceeded.
    return (new StringBuilder(90 + String.valueOf(timeUnit).length())).append("TimeUpdateData{currentTime=").append(currentTime).append(", duration=").append(duration).append(", timeUnit=").append(timeUnit).append("}").toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof TimeUpdate) {
      TimeUpdate other = (TimeUpdate)o;
      // Accepts any TimeUpdate, reading its values through the getters.
      return this.currentTime == other.getCurrentTime() && this.duration == other.getDuration() && this.timeUnit.equals(other.getTimeUnit());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    long bits = this.currentTime;
    // Folds the 64-bit value into 32 bits by XORing its high and low halves, as Long.hashCode
    // does.
    int currentTimeHash = (int)(bits ^ bits >>> 32);
    bits = this.duration;
    int durationHash = (int)(bits ^ bits >>> 32);
    // Mixes the fields in a fixed order with multiplier 1000003, so swapping currentTime and
    // duration usually changes the hash.
    return (durationHash ^ (currentTimeHash ^ 1000003) * 1000003) * 1000003 ^ this.timeUnit.hashCode();
  }
}
