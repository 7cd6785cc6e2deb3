/*
 * Wraps the list of competitors found under the JSON key competitors and carries it between
 * Android components as a Parcelable. equals, hashCode and toString are all based on that one
 * list.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Totals implements Parcelable {

  /**
   * Starts as null and stays null after Gson parsing if the key is absent, so callers of
   * getCompetitors must handle null.
   */
  @SerializedName("competitors")
  @Expose
  private List<Competitor> competitors = null;

  public Totals()
  {
  }


  /**
   *
   * @param in Parcel representing the Totals entity
  */

  protected Totals(Parcel in)
  {
    // A new list is created first because readList adds into the list it is given. As a result,
    // the rebuilt object always holds a list object.
    this.competitors = new ArrayList<>();
    in.readList(this.competitors, Competitor.class.getClassLoader());
  }

  public static final Creator<Totals> CREATOR = new Creator<Totals>() {
    @Override
    public Totals createFromParcel(Parcel source) {
      return new Totals(source);
    }

    @Override
    public Totals[] newArray(int size) {
      return new Totals[size];
    }
  };


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(competitors);
  }
  /**
   *
   * @return List of Competitors
  */
  public List<Competitor> getCompetitors() {
    return competitors;
  }

  /**
   *
   * @param competitors List of Competitors
   */
  public void setCompetitors(List<Competitor> competitors) {
    this.competitors = competitors;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder hashHelper = new HashCodeBuilder();
    hashHelper.append(1);
    if (this.competitors != null) {
      // A list's hash depends on element order and on each Competitor's hashCode, so the same
      // competitors in a different order hash differently and are also unequal.
      hashHelper.append(this.competitors.hashCode());
    }
    return hashHelper.toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if ((other instanceof Totals) == false) {
      return false;
    }
    Totals rhs = ((Totals) other);
    return new EqualsBuilder()
        .append(this.competitors, rhs.competitors)
        .isEquals();
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this).append("competitors", competitors).toString();
  }

}
