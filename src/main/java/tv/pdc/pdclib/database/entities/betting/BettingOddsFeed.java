/*
 * Holds a betting odds feed as parsed by Gson: a list of Odd entries, the generated_at stamp, and
 * an id that has no @SerializedName and is read under its field name. It is parceled as id,
 * generatedAt, then the list, and the Parcel constructor must read in that same order. equals
 * compares id, odds and generatedAt, while hashCode depends only on the odds list, so equal
 * objects still hash alike.
 */
package tv.pdc.pdclib.database.entities.betting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class BettingOddsFeed implements Parcelable
{

    @Expose
    @SerializedName("odds")
    private List<Odd> odds = null;
    @Expose
    @SerializedName("generated_at")
    private String generatedAt;

    @Expose
    protected String id;
    public final static Parcelable.Creator<BettingOddsFeed> CREATOR = new Creator<BettingOddsFeed>() {


        @SuppressWarnings({
            "unchecked"
        })
        public BettingOddsFeed createFromParcel(Parcel in) {
            return new BettingOddsFeed(in);
        }

        public BettingOddsFeed[] newArray(int size) {
            return (new BettingOddsFeed[size]);
        }

    }
    ;

    protected BettingOddsFeed(Parcel in) {
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.generatedAt = ((String) in.readValue((String.class.getClassLoader())));
        // readArrayList uses Odd's class loader so the Parcelable elements written by writeList
        // can be rebuilt through Odd.CREATOR.
        this.odds = in.readArrayList((Odd.class.getClassLoader()));
    }

    public BettingOddsFeed() {
    }

    public List<Odd> getOdds() {
        return odds;
    }

    public void setOdds(List<Odd> odds) {
        this.odds = odds;
    }

    public String getGeneratedAt() {
        return generatedAt;
    }

    public void setGeneratedAt(String generatedAt) {
        this.generatedAt = generatedAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(generatedAt);
        dest.writeList(odds);
    }
    /**
     * Uses the same rolling scheme as List.hashCode: start at 1, then multiply by 31 and add each
     * Odd's hash in list order. The same odds in a different order therefore usually hash
     * differently.
     */
    int getResultsHashCode (){
        int hash = 1;
        if (odds!=null){
            for (Odd odd : this.odds) {
                hash = hash * 31 + odd.hashCode();
            }
        }
        return hash;
    }
    public int hashCode() {
        HashCodeBuilder hash = new HashCodeBuilder();
        hash.append(1);
        // A null list and an empty list both leave only the constant 1 in the builder.
        if(odds!=null && odds.size()>0){
            hash.append(getResultsHashCode());
        }

        return hash.toHashCode();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BettingOddsFeed)) {
            return false;
        }
        BettingOddsFeed rhs = ((BettingOddsFeed) other);
        return new EqualsBuilder().append(this.id, rhs.id).append(this.odds, rhs.odds).append(this.generatedAt, rhs.generatedAt).isEquals();
    }

}
