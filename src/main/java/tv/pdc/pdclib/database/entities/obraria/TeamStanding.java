/*
 * Holds one competitor's row in a standings table: games played, wins, draws, losses, points,
 * rank, and score and leg tallies, filled by Gson from the JSON keys named in the annotations.
 * Instances travel between Android components as Parcelables, and the parcel constructor must read
 * the fields in exactly the order writeToParcel writes them. Most count getters turn a null field
 * into 0, while equals and hashCode work on the raw, possibly null fields. The display rank is a
 * separate local string kept outside JSON mapping, parcelling and equality.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class TeamStanding implements Parcelable {

  @SerializedName("competitor")
  @Expose
  private Competitor competitor;

  @SerializedName("current_outcome")
  @Expose
  private String currentOutcome;

  @SerializedName("draw")
  @Expose
  private Integer draw;

  /**
   * Has no JSON annotations and is set only through setRank_toDisplay. It is not written to the
   * parcel and takes no part in equals or hashCode, so two standings that differ only here compare
   * equal, and a parcelled copy comes back with it unset.
   */
  private String rank_toDisplay;


  @SerializedName("leg_diff")
  @Expose
  private Integer legDiff;

  @SerializedName("legs_against")
  @Expose
  private Integer legsAgainst;

  @SerializedName("legs_for")
  @Expose
  private Integer legsFor;

  @SerializedName("loss")
  @Expose
  private Integer loss;

  @SerializedName("played")
  @Expose
  private Integer played;

  @SerializedName("points")
  @Expose
  private Integer points;

  @SerializedName("rank")
  @Expose
  private Integer rank;

  @SerializedName("score_against")
  @Expose
  private Integer scoreAgainst;

  @SerializedName("score_diff")
  @Expose
  private Integer scoreDiff;

  @SerializedName("score_for")
  @Expose
  private Integer scoreFor;

  @SerializedName("team")
  @Expose
  private Team team;

  @SerializedName("win")
  @Expose
  private Integer win;

  /**
   * default constructor
   */

  public TeamStanding()
  {

  }

  /**
  * Parcelable on receive implementation
  * @param in Parcel reference
   */

  protected TeamStanding(Parcel in)
  {
    // Reads in the same order writeToParcel writes (team, rank, currentOutcome and on to
    // competitor), not the field declaration order. readValue depends only on position, so a line
    // moved or added here without the same change below shifts every later value into the wrong
    // field or fails its cast.
    this.team = (Team) in.readValue(Team.class.getClassLoader());
    this.rank = (Integer) in.readValue(Integer.class.getClassLoader());
    this.currentOutcome = (String) in.readValue(String.class.getClassLoader());
    this.played = (Integer) in.readValue(Integer.class.getClassLoader());
    this.win = (Integer) in.readValue(Integer.class.getClassLoader());
    this.draw = (Integer) in.readValue(Integer.class.getClassLoader());
    this.loss = (Integer) in.readValue(Integer.class.getClassLoader());
    this.scoreFor = (Integer) in.readValue(Integer.class.getClassLoader());
    this.scoreAgainst = (Integer) in.readValue(Integer.class.getClassLoader());
    this.scoreDiff = (Integer) in.readValue(Integer.class.getClassLoader());
    this.points = (Integer) in.readValue(Integer.class.getClassLoader());
    this.legsFor = (Integer) in.readValue(Integer.class.getClassLoader());
    this.legDiff = (Integer) in.readValue(Integer.class.getClassLoader());
    this.legsAgainst = (Integer) in.readValue(Integer.class.getClassLoader());
    this.competitor = (Competitor) in.readValue(Competitor.class.getClassLoader());
  }

@Override
public int describeContents()
{
    // No file descriptors are written into the parcel, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each writeValue stores a type tag with the value, so null fields come back as null. Keep
    // this order identical to the parcel constructor.
    dest.writeValue(team);
    dest.writeValue(rank);
    dest.writeValue(currentOutcome);
    dest.writeValue(played);
    dest.writeValue(win);
    dest.writeValue(draw);
    dest.writeValue(loss);
    dest.writeValue(scoreFor);
    dest.writeValue(scoreAgainst);
    dest.writeValue(scoreDiff);
    dest.writeValue(points);
    dest.writeValue(legsFor);
    dest.writeValue(legDiff);
    dest.writeValue(legsAgainst);
    dest.writeValue(competitor);
  }

  /**
   * The Android framework uses this to rebuild single standings and typed arrays from a parcel, so
   * it must stay public, static and named CREATOR.
   */
  public static final Creator<TeamStanding> CREATOR = new Creator<TeamStanding>() {
    @Override
    public TeamStanding createFromParcel(Parcel source) {
      return new TeamStanding(source);
    }

    @Override
    public TeamStanding[] newArray(int size) {
      return new TeamStanding[size];
    }
  };

   /*
   * @return The competitor
   */
  public Competitor getCompetitor()
  {
    return competitor;
  }

  /*
  * @return The currentOutcome
  */

  public String getCurrentOutcome()
  {
    return currentOutcome;
  }

  /*
  * @return The draw
  */
  public Integer getDraw()
  {
      // Null becomes 0 here, as it does in the getters for loss, played, points, win and the three
      // score fields. The leg getters, getRank and getCurrentOutcome apply no default and may
      // return null. Because equals compares the raw fields, a standing with draw null and one
      // with draw 0 both report 0 here yet are not equal.
      return draw != null ? draw : 0;
  }

  /*
   * @return The legDiff
   */
  public Integer getLegDiff()
  {
    return legDiff;
  }

  /*
   * @return The legsAgainst
   */
  public Integer getLegsAgainst()
  {
    return legsAgainst;
  }

  /*
   * @return The legsFor
   */
  public Integer getLegsFor()
  {
    return legsFor;
  }

  /*
   * @return The loss
   */
  public Integer getLoss()
  {
    return loss != null ? loss : 0;
  }

  /*
   * @return The played
   */
  public Integer getPlayed()
  {
    return played != null ? played : 0;
  }

  /*
   * @return The points
   */
  public Integer getPoints()
  {
    return points != null ? points : 0;
  }

  /*
   * @return The rank
   */
  public Integer getRank() { return rank; }

  /*
   * @return The rank_toDisplay
   */

  public String getRank_toDisplay()
  {
    // Null becomes an empty string, so callers can show the value directly without a null check.
    return rank_toDisplay != null? rank_toDisplay : "";
  }

  /*
   * @return The scoreAgainst
   */
  public Integer getScoreAgainst()
  {
    return scoreAgainst != null? scoreAgainst : 0;
  }

  /*
   * @return The scoreDiff
   */

  public Integer getScoreDiff()
  {
    return scoreDiff != null? scoreDiff : 0;
  }

  /*
 * @return The scoreFor
 */

  public Integer getScoreFor()
  {
    return scoreFor != null? scoreFor : 0;
  }

  /*
   * @return The win
   */
  public Integer getWin() { return win != null ? win : 0;  }

  /*
   * @param competitor The competitor
   */
  public void setCompetitor(Competitor competitor)
  {
    this.competitor = competitor;
  }

  /*
   * @param currentOutcome The currentOutcome
   */
  public void setCurrentOutcome(String currentOutcome)
  {
    this.currentOutcome = currentOutcome;
  }

  /*
   * @param draw The draw
   */
  public void setDraw(Integer draw)
  {
    this.draw = draw;
  }

  /*
   * @param legDiff The legDiff
   */
  public void setLegDiff(Integer legDiff)
  {
    this.legDiff = legDiff;
  }

  /*
   * @param legsAgainst The legsAgainst
   */
  public void setLegsAgainst(Integer legsAgainst)
  {
    this.legsAgainst = legsAgainst;
  }

  /*
   * @param legsFor The legsFor
   */
  public void setLegsFor(Integer legsFor)
  {
    this.legsFor = legsFor;
  }

  /*
   * @param loss The loss
   */
  public void setLoss(Integer loss)
  {
    this.loss = loss;
  }

  /*
   * @param played The played
   */
  public void setPlayed(Integer played)
  {
    this.played = played;
  }

  /*
   * @param points The points
   */
  public void setPoints(Integer points)
  {
    this.points = points;
  }

  /*
  * @param rank The rank
  */
  public void setRank(Integer rank) { this.rank = rank; }

  /*
  * @param rank_toDisplay The rank_toDisplay
  */

  public void setRank_toDisplay(String rank_toDisplay){this.rank_toDisplay = rank_toDisplay; }

  /*
   * @param scoreAgainst The scoreAgainst
   */
  public void setScoreAgainst(Integer scoreAgainst)
  {
    this.scoreAgainst = scoreAgainst;
  }

  /*
   * @param scoreDiff The scoreDiff
   */
  public void setScoreDiff(Integer scoreDiff)
  {
    this.scoreDiff = scoreDiff;
  }

  /*
   * @param scoreFor The scoreFor
   */
  public void setScoreFor(Integer scoreFor)
  {
    this.scoreFor = scoreFor;
  }


  /*
   * @param team Team
  */

  public void setTeam(Team team)
  {
    this.team = team;
  }

  /*
   * @param win The win
  */

  public void setWin(Integer win)
  {
    this.win = win;
  }

  @Override
  public int hashCode() {
    // Folds each non-null field's hash into the builder in a fixed order. Since equals treats null
    // as matching only null, equal standings have the same fields present and so get the same
    // hash. Team and Competitor hashes feed in directly, so those types' own equals and hashCode
    // must agree with each other.
    HashCodeBuilder hashHelper = new HashCodeBuilder();
    hashHelper.append(1);
    // null fields are skipped
    if (this.draw != null) {
      // Passing the Integer itself instead of its hashCode gives the same contribution, because
      // the builder appends a plain object by its hashCode.
      hashHelper.append(this.draw);
    }
    if (this.rank != null) {
      hashHelper.append(this.rank.hashCode());
    }
    if (this.loss != null) {
      hashHelper.append(this.loss.hashCode());
    }
    if (this.scoreFor != null) {
      hashHelper.append(this.scoreFor.hashCode());
    }
    if (this.played != null) {
      hashHelper.append(this.played.hashCode());
    }
    if (this.currentOutcome != null) {
      hashHelper.append(this.currentOutcome.hashCode());
    }
    if (this.points != null) {
      hashHelper.append(this.points.hashCode());
    }
    if (this.win != null) {
      hashHelper.append(this.win.hashCode());
    }
    if (this.team != null) {
      hashHelper.append(this.team.hashCode());
    }
    if (this.scoreDiff != null) {
      hashHelper.append(this.scoreDiff.hashCode());
    }
    if (this.scoreAgainst != null) {
      hashHelper.append(this.scoreAgainst.hashCode());
    }
    if (this.competitor != null) {
      hashHelper.append(this.competitor.hashCode());
    }
    if (this.legsFor != null) {
      hashHelper.append(this.legsFor.hashCode());
    }
    if (this.legDiff != null) {
      hashHelper.append(this.legDiff.hashCode());
    }
    if (this.legsAgainst != null) {
      hashHelper.append(this.legsAgainst.hashCode());
    }
    return hashHelper.toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // instanceof is false for null, so a null argument returns false here without a separate
    // check; subclasses also pass this test.
    if ((other instanceof TeamStanding) == false) {
      return false;
    }
    TeamStanding rhs = ((TeamStanding) other);
    // Null-safe comparison of the same fifteen fields the hash uses, leaving out rank_toDisplay.
    // Team and competitor are compared through their own equals.
    return new EqualsBuilder()
        .append(this.draw, rhs.draw)
        .append(this.rank, rhs.rank)
        .append(this.loss, rhs.loss)
        .append(this.scoreFor, rhs.scoreFor)
        .append(this.played, rhs.played)
        .append(this.currentOutcome, rhs.currentOutcome)
        .append(this.points, rhs.points)
        .append(this.win, rhs.win)
        .append(this.team, rhs.team)
        .append(this.scoreDiff, rhs.scoreDiff)
        .append(this.scoreAgainst, rhs.scoreAgainst)
        .append(this.competitor, rhs.competitor)
        .append(this.legsFor, rhs.legsFor)
        .append(this.legDiff, rhs.legDiff)
        .append(this.legsAgainst, rhs.legsAgainst)
        .isEquals();
  }

}
