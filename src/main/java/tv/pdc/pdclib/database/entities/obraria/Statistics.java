/*
 * Holds a set of numeric statistics plus a nested Totals object, mapped from JSON keys by Gson and
 * passed between Android components as a Parcelable. All values are boxed types, so any key
 * missing from the JSON stays null. writeToParcel and the Parcel constructor handle the nine
 * fields in the same order, and equals and hashCode cover all nine.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Statistics implements Parcelable
{
    /**
     * Parcelled through writeValue like the numbers, so Totals has to be a type Parcel.writeValue
     * can store.
     */
    @SerializedName("totals")
    @Expose
    private Totals totals;
    @SerializedName("average_3_darts")
    @Expose
    private Double average3Darts;
    @SerializedName("scores_180s")
    @Expose
    private Integer scores180s;
    @SerializedName("scores_140s_plus")
    @Expose
    private Integer scores140sPlus;
    @SerializedName("scores_100s_plus")
    @Expose
    private Integer scores100sPlus;
    @SerializedName("highest_checkout")
    @Expose
    private Integer highestCheckout;
    @SerializedName("checkouts_100s_plus")
    @Expose
    private Integer checkouts100sPlus;
    @SerializedName("checkouts")
    @Expose
    private Integer checkouts;
    @SerializedName("checkout_percentage")
    @Expose
    private Double checkoutPercentage;

    /**
     * Leaves every field null; Gson fills the fields from JSON and other callers use the setters.
     */
    public Statistics()
    {
    }

    /**
     * Field order here must match writeToParcel exactly; if a Double slot and an Integer slot get
     * swapped, the casts throw ClassCastException.
     */
    protected Statistics(Parcel in)
    {
        this.totals = ((Totals) in.readValue((Totals.class.getClassLoader())));
        this.average3Darts = ((Double) in.readValue((Double.class.getClassLoader())));
        this.scores180s = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.scores140sPlus = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.scores100sPlus = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.highestCheckout = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.checkouts100sPlus = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.checkouts = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.checkoutPercentage = ((Double) in.readValue((Double.class.getClassLoader())));
    }

    @Override
    public int describeContents()
    {
        // Zero because writeToParcel writes no file descriptors.
        return 0;
    }

    public boolean equals(final Object that)
    {
        if(that == this)
        {
            return true;
        }

        if(!(that instanceof Statistics))
        {
            return false;
        }

        Statistics other = (Statistics) that;

        // Doubles are compared with equals, so a Double holding NaN equals another NaN here, while
        // 0.0 and -0.0 differ.
        return new EqualsBuilder()
           .append(totals, other.totals)
           .append(scores140sPlus, other.scores140sPlus)
           .append(checkouts100sPlus, other.checkouts100sPlus)
           .append(highestCheckout, other.highestCheckout)
           .append(checkoutPercentage, other.checkoutPercentage)
           .append(scores100sPlus, other.scores100sPlus)
           .append(average3Darts, other.average3Darts)
           .append(scores180s, other.scores180s)
           .append(checkouts, other.checkouts)
           .isEquals();
    }

    /**
     * @return The average3Darts
     */
    public Double getAverage3Darts()
    {
        // Null when the JSON had no average_3_darts value; unboxing it into a primitive double
        // would then throw NullPointerException.
        return average3Darts;
    }

    /**
     * @return The checkoutPercentage
     */
    public Double getCheckoutPercentage()
    {
        return checkoutPercentage;
    }

    /**
     * @return The checkouts
     */
    public Integer getCheckouts()
    {
        return checkouts;
    }

    /**
     * @return The checkouts100sPlus
     */
    public Integer getCheckouts100sPlus()
    {
        return checkouts100sPlus;
    }

    /**
     * @return The highestCheckout
     */
    public Integer getHighestCheckout()
    {
        // The Integer getters here return null for absent keys, so callers that compare or sum
        // must check before unboxing.
        return highestCheckout;
    }

    /**
     * @return The scores100sPlus
     */
    public Integer getScores100sPlus()
    {
        return scores100sPlus;
    }

    /**
     * @return The scores140sPlus
     */
    public Integer getScores140sPlus()
    {
        return scores140sPlus;
    }

    /**
     * @return The scores180s
     */
    public Integer getScores180s()
    {
        return scores180s;
    }

    /**
     * @return The totals
     */
    public Totals getTotals()
    {
        return totals;
    }

    @Override
    public int hashCode()
    {
        HashCodeBuilder builder = new HashCodeBuilder();

        // Seed value: HashCodeBuilder starts at 17 and each append computes total * 37 + value, so
        // after this line the total is 630.
        builder.append(1);

        // Null fields are skipped rather than appended, so a value is not tied to its field: a
        // Statistics with only scores180s = 5 and one with only checkouts = 5 both hash to 630 *
        // 37 + 5 = 23315.
        if(totals != null)
        {
            builder.append(totals.hashCode());
        }

        if(average3Darts != null)
        {
            // Double.hashCode mixes the value's bits, so 0.0 and -0.0 give different hashes, in
            // line with equals.
            builder.append(average3Darts.hashCode());
        }

        if(scores180s != null)
        {
            builder.append(scores180s.hashCode());
        }

        if(scores140sPlus != null)
        {
            builder.append(scores140sPlus.hashCode());
        }

        if(scores100sPlus != null)
        {
            builder.append(scores100sPlus.hashCode());
        }

        if(highestCheckout != null)
        {
            builder.append(highestCheckout.hashCode());
        }

        if(checkouts100sPlus != null)
        {
            builder.append(checkouts100sPlus.hashCode());
        }

        if(checkouts != null)
        {
            builder.append(checkouts.hashCode());
        }

        if(checkoutPercentage != null)
        {
            builder.append(checkoutPercentage.hashCode());
        }

        return builder.toHashCode();
    }

    /**
     * @param average3Darts The average3Darts
     */
    public void setAverage3Darts(Double average3Darts)
    {
        this.average3Darts = average3Darts;
    }

    /**
     * @param checkoutPercentage The checkoutPercentage
     */
    public void setCheckoutPercentage(Double checkoutPercentage)
    {
        this.checkoutPercentage = checkoutPercentage;
    }

    /**
     * @param checkouts The checkouts
     */
    public void setCheckouts(Integer checkouts)
    {
        this.checkouts = checkouts;
    }

    /**
     * @param checkouts100sPlus The checkouts100sPlus
     */
    public void setCheckouts100sPlus(Integer checkouts100sPlus)
    {
        this.checkouts100sPlus = checkouts100sPlus;
    }

    /**
     * @param highestCheckout The highestCheckout
     */
    public void setHighestCheckout(Integer highestCheckout)
    {
        this.highestCheckout = highestCheckout;
    }

    /**
     * @param scores100sPlus The scores100sPlus
     */
    public void setScores100sPlus(Integer scores100sPlus)
    {
        this.scores100sPlus = scores100sPlus;
    }

    /**
     * @param scores140sPlus The scores140sPlus
     */
    public void setScores140sPlus(Integer scores140sPlus)
    {
        this.scores140sPlus = scores140sPlus;
    }

    /**
     * @param scores180s The scores180s
     */
    public void setScores180s(Integer scores180s)
    {
        this.scores180s = scores180s;
    }

    /**
     * @param totals The totals
     */
    public void setTotals(Totals totals)
    {
        this.totals = totals;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // totals is written first and read first; writeValue tags each entry with its type so
        // nulls survive the round trip.
        dest.writeValue(totals);
        dest.writeValue(average3Darts);
        dest.writeValue(scores180s);
        dest.writeValue(scores140sPlus);
        dest.writeValue(scores100sPlus);
        dest.writeValue(highestCheckout);
        dest.writeValue(checkouts100sPlus);
        dest.writeValue(checkouts);
        dest.writeValue(checkoutPercentage);
    }

    /**
     * Android finds this field by name to rebuild Statistics objects; createFromParcel hands off
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<Statistics> CREATOR = new Creator<Statistics>()
    {
        @Override
        public Statistics createFromParcel(Parcel source)
        {
            return new Statistics(source);
        }

        @Override
        public Statistics[] newArray(int size)
        {
            return new Statistics[size];
        }
    };
}
