/*
 * Represents one event from a match timeline, such as a dart, a score change or the start of a
 * match or period, mapped by Gson from the JSON keys in the annotations. Public string constants
 * give fixed names for event kinds and for the home and away sides. Instances travel between
 * Android components as Parcelables, where the constructor reads the sixteen fields back in the
 * exact order writeToParcel writes them. equals and hashCode cover all sixteen fields and keep
 * null distinct from any value. No getter supplies a default, so any field may be null when the
 * JSON left it out.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Timeline implements Parcelable {

  /**
   * These are compile-time String constants, so they are copied into calling code when it is
   * compiled; changing a value needs a rebuild of every user.
   */
  public static final String TIMELINE_MATCH_INFO = "match_info";
  public static final String TIMELINE_FIRST_THROW = "first_throw";

  public static final String TIMELINE_MATCH_STARTED = "match_started";
  public static final String TIMELINE_PERIOD_START = "period_start";

  public static final String TIMELINE_PERIOD_SCORE = "period_score";
  public static final String TIMELINE_LEG_SCORE_CHANGE = "leg_score_change";

  public static final String TIMELINE_DART = "dart";

  /**
   * Names for the two sides. TIMELINE_SCORE_CHANGE below is another event kind despite where it
   * sits.
   */
  public static final String COMPETITOR_HOME = "home";
  public static final String COMPETITOR_AWAY = "away";
  public static final String TIMELINE_SCORE_CHANGE = "score_change";

  @SerializedName("away_score")
  @Expose
  private Integer awayScore;

  @SerializedName("best_of_legs")
  @Expose
  private Integer bestOfLegs;

  @SerializedName("best_of_sets")
  @Expose
  private Integer bestOfSets;

  @SerializedName("competitor")
  @Expose
  private String competitor;

  @SerializedName("dart_score")
  @Expose
  private Integer dartScore;

  /**
   * The field and its accessors keep this spelling, and Gson maps the field by the annotation key.
   * Renaming the Java field therefore does not change which JSON key it reads.
   */
  @SerializedName("dart_score_multiplier")
  @Expose
  private Integer dartScoreMutiplier;

  @SerializedName("dart_score_total")
  @Expose
  private Integer dartScoreTotal;

  @SerializedName("home_score")
  @Expose
  private Integer homeScore;

  @SerializedName("id")
  @Expose
  private Integer id;

  /**
   * Boxed Boolean, so it stays null when the key is absent and getIsBust can return null. Using
   * the result directly in a condition auto-unboxes it and throws on null, so callers must check
   * for null first.
   */
  @SerializedName("is_bust")
  @Expose
  private Boolean isBust;

  /**
   * Also boxed and nullable, so equals and hashCode treat a missing key and false as different
   * values.
   */
  @SerializedName("is_checkout_attempt")
  @Expose
  private Boolean isCheckoutAttempt;

  @SerializedName("period")
  @Expose
  private String period;

  @SerializedName("period_name")
  @Expose
  private String periodName;

  @SerializedName("result")
  @Expose
  private String result;

  @SerializedName("time")
  @Expose
  private String time;

  @SerializedName("type")
  @Expose
  private String type;

  /**
   * Used by Gson and by callers that build events by hand; every field starts as null.
   */
  public Timeline() {
  }

  /**
   * Reads the sixteen values in writeToParcel's order (id, type, time and on to period), which
   * differs from the declaration order. readValue depends only on position, so any field added,
   * removed or moved must change both methods together, or later values land in the wrong fields
   * or fail their casts.
   */
  protected Timeline(Parcel in) {
    this.id = (Integer) in.readValue(Integer.class.getClassLoader());
    this.type = (String) in.readValue(String.class.getClassLoader());
    this.time = (String) in.readValue(String.class.getClassLoader());
    this.bestOfSets = (Integer) in.readValue(Integer.class.getClassLoader());
    this.bestOfLegs = (Integer) in.readValue(Integer.class.getClassLoader());
    this.competitor = (String) in.readValue(String.class.getClassLoader());
    this.periodName = (String) in.readValue(String.class.getClassLoader());
    this.dartScore = (Integer) in.readValue(Integer.class.getClassLoader());
    this.dartScoreMutiplier = (Integer) in.readValue(Integer.class.getClassLoader());
    this.dartScoreTotal = (Integer) in.readValue(Integer.class.getClassLoader());
    this.isCheckoutAttempt = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.isBust = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.homeScore = (Integer) in.readValue(Integer.class.getClassLoader());
    this.awayScore = (Integer) in.readValue(Integer.class.getClassLoader());
    this.result = (String) in.readValue(String.class.getClassLoader());
    this.period = (String) in.readValue(Integer.class.getClassLoader());
  }

  /**
   * Lets the framework recreate single events and typed arrays of them from a parcel.
   */
  public static final Creator<Timeline> CREATOR = new Creator<Timeline>() {
    @Override
    public Timeline createFromParcel(Parcel source) {
      return new Timeline(source);
    }

    @Override
    public Timeline[] newArray(int size) {
      return new Timeline[size];
    }
  };

  @Override
  public int describeContents() {
    // Nothing in the parcel is a file descriptor, so no content flags are set.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue stores a type tag with each value, so nulls come back as nulls. The order here is
    // the contract the parcel constructor follows.
    dest.writeValue(id);
    dest.writeValue(type);
    dest.writeValue(time);
    dest.writeValue(bestOfSets);
    dest.writeValue(bestOfLegs);
    dest.writeValue(competitor);
    dest.writeValue(periodName);
    dest.writeValue(dartScore);
    dest.writeValue(dartScoreMutiplier);
    dest.writeValue(dartScoreTotal);
    dest.writeValue(isCheckoutAttempt);
    dest.writeValue(isBust);
    dest.writeValue(homeScore);
    dest.writeValue(awayScore);
    dest.writeValue(result);
    dest.writeValue(period);
  }

  /**
   *
   * @return The awayScore
   */
  public Integer getAwayScore() {
    return awayScore;
  }

  /**
   *
   * @return The bestOfLegs
   */
  public Integer getBestOfLegs() {
    return bestOfLegs;
  }

  /**
   *
   * @return The bestOfSets
   */
  public Integer getBestOfSets() {
    return bestOfSets;
  }

  /**
   *
   * @return The competitor
   */
  public String getCompetitor() {
    return competitor;
  }

  /**
   *
   * @return The dartScore
   */
  public Integer getDartScore() {
    return dartScore;
  }

  /**
   *
   * @return The dartScoreMutiplier
   */
  public Integer getDartScoreMutiplier() {
    return dartScoreMutiplier;
  }

  /**
   *
   * @return The dartScoreTotal
   */
  public Integer getDartScoreTotal() {
    return dartScoreTotal;
  }

  /**
   *
   * @return The homeScore
   */
  public Integer getHomeScore() {
    return homeScore;
  }

  /**
   *
   * @return The id
   */
  public Integer getId() {
    return id;
  }

  /**
   *
   * @return The isBust
   */
  public Boolean getIsBust() {
    return isBust;
  }

  /**
   *
   * @return The isCheckoutAttempt
   */
  public Boolean getIsCheckoutAttempt() {
    return isCheckoutAttempt;
  }

  /**
   *
   * @return The period
   */
  public String getPeriod() {
    return period;
  }

  /**
   *
   * @return The periodName
   */
  public String getPeriodName() {
    return periodName;
  }

  /**
   *
   * @return The result
   */
  public String getResult() {
    return result;
  }

  /**
   *
   * @return The time
   */
  public String getTime() {
    return time;
  }

  /**
   *
   * @return The type
   */
  public String getType() {
    return type;
  }

  /**
   *
   * @param awayScore The awayScore
   */
  public void setAwayScore(Integer awayScore) {
    this.awayScore = awayScore;
  }

  /**
   *
   * @param bestOfLegs The bestOfLegs
   */
  public void setBestOfLegs(Integer bestOfLegs) {
    this.bestOfLegs = bestOfLegs;
  }

  /**
   *
   * @param bestOfSets The bestOfSets
   */
  public void setBestOfSets(Integer bestOfSets) {
    this.bestOfSets = bestOfSets;
  }

  /**
   *
   * @param competitor The competitor
   */
  public void setCompetitor(String competitor) {
    this.competitor = competitor;
  }

  /**
   *
   * @param dartScore The dartScore
   */
  public void setDartScore(Integer dartScore) {
    this.dartScore = dartScore;
  }

  /**
   *
   * @param dartScoreMutiplier The dartScoreMutiplier
   */
  public void setDartScoreMutiplier(Integer dartScoreMutiplier) {
    this.dartScoreMutiplier = dartScoreMutiplier;
  }

  /**
   *
   * @param dartScoreTotal The dartScoreTotal
   */
  public void setDartScoreTotal(Integer dartScoreTotal) {
    this.dartScoreTotal = dartScoreTotal;
  }

  /**
   *
   * @param homeScore The homeScore
   */
  public void setHomeScore(Integer homeScore) {
    this.homeScore = homeScore;
  }

  /**
   *
   * @param id The id
   */
  public void setId(Integer id) {
    this.id = id;
  }

  /**
   *
   * @param isBust The isBust
   */
  public void setIsBust(Boolean isBust) {
    this.isBust = isBust;
  }

  /**
   *
   * @param isCheckoutAttempt The isCheckoutAttempt
   */
  public void setIsCheckoutAttempt(Boolean isCheckoutAttempt) {
    this.isCheckoutAttempt = isCheckoutAttempt;
  }

  /**
   *
   * @param period The period
   */
  public void setPeriod(String period) {
    this.period = period;
  }

  /**
   *
   * @param periodName The periodName
   */
  public void setPeriodName(String periodName) {
    this.periodName = periodName;
  }

  /**
   *
   * @param result The result
   */
  public void setResult(String result) {
    this.result = result;
  }

  /**
   *
   * @param time The time
   */
  public void setTime(String time) {
    this.time = time;
  }

  /**
   *
   * @param type The type
   */
  public void setType(String type) {
    this.type = type;
  }

  @Override
  public int hashCode() {
    // Folds each non-null field's hash into the builder in a fixed order. Since equals matches a
    // null field only to null, equal events skip the same fields and so get the same hash.
    HashCodeBuilder hashHelper = new HashCodeBuilder();
    // A constant is mixed in first, so an event with every field null still gets one fixed hash
    // value from the builder.
    hashHelper.append(1);
    // null fields are skipped
    if (this.homeScore != null) {
      hashHelper.append(this.homeScore.hashCode());
    }
    if (this.dartScore != null) {
      hashHelper.append(this.dartScore.hashCode());
    }
    if (this.bestOfSets != null) {
      hashHelper.append(this.bestOfSets.hashCode());
    }
    if (this.type != null) {
      hashHelper.append(this.type.hashCode());
    }
    if (this.id != null) {
      hashHelper.append(this.id.hashCode());
    }
    if (this.isCheckoutAttempt != null) {
      hashHelper.append(this.isCheckoutAttempt.hashCode());
    }
    if (this.isBust != null) {
      hashHelper.append(this.isBust.hashCode());
    }
    if (this.bestOfLegs != null) {
      hashHelper.append(this.bestOfLegs.hashCode());
    }
    if (this.time != null) {
      hashHelper.append(this.time.hashCode());
    }
    if (this.dartScoreTotal != null) {
      hashHelper.append(this.dartScoreTotal.hashCode());
    }
    if (this.dartScoreMutiplier != null) {
      hashHelper.append(this.dartScoreMutiplier.hashCode());
    }
    if (this.competitor != null) {
      hashHelper.append(this.competitor.hashCode());
    }
    if (this.awayScore != null) {
      hashHelper.append(this.awayScore.hashCode());
    }
    if (this.periodName != null) {
      hashHelper.append(this.periodName.hashCode());
    }
    if (this.result != null) {
      hashHelper.append(this.result.hashCode());
    }
    if (this.period != null) {
      hashHelper.append(this.period.hashCode());
    }
    return hashHelper.toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // instanceof is false for null, so a null argument returns false here without a separate
    // check.
    if ((other instanceof Timeline) == false) {
      return false;
    }
    Timeline rhs = ((Timeline) other);
    // Null-safe comparison of all sixteen fields, the same set the hash uses, so even id and time
    // must match. For example, two dart events that are identical except for is_bust true against
    // null are not equal.
    return new EqualsBuilder()
        .append(this.homeScore, rhs.homeScore)
        .append(this.dartScore, rhs.dartScore)
        .append(this.bestOfSets, rhs.bestOfSets)
        .append(this.type, rhs.type)
        .append(this.id, rhs.id)
        .append(this.isCheckoutAttempt, rhs.isCheckoutAttempt)
        .append(this.isBust, rhs.isBust)
        .append(this.bestOfLegs, rhs.bestOfLegs)
        .append(this.time, rhs.time)
        .append(this.dartScoreTotal, rhs.dartScoreTotal)
        .append(this.dartScoreMutiplier, rhs.dartScoreMutiplier)
        .append(this.competitor, rhs.competitor)
        .append(this.awayScore, rhs.awayScore)
        .append(this.periodName, rhs.periodName)
        .append(this.result, rhs.result)
        .append(this.period, rhs.period)
        .isEquals();
  }

}
