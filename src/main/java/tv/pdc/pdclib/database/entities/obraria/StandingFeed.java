/*
 * Wraps a feed of standings tables together with its generation time and an id, mapped from JSON
 * by Gson and passed between Android components as a Parcelable. The Parcel constructor reads id,
 * generatedAt and standings in the order writeToParcel writes them.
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

public class StandingFeed implements Parcelable
{
    @SerializedName("id")
    String id;
    @SerializedName("generated_at")
    @Expose
    private String generatedAt;
    @SerializedName("standings")
    @Expose
    private List<Standing> standings = null;

    public StandingFeed()
    {
    }

    protected StandingFeed(Parcel in)
    {
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.generatedAt = ((String) in.readValue((String.class.getClassLoader())));
        // A fresh list is needed because readList adds into the list it is given.
        this.standings = new ArrayList<Standing>();
        in.readList(this.standings, (Standing.class.getClassLoader()));
    }

    public int describeContents()
    {
        return 0;
    }

    public boolean equals(final Object that)
    {
        if(that == this)
        {
            return true;
        }

        if(!(that instanceof StandingFeed))
        {
            return false;
        }

        StandingFeed other = (StandingFeed) that;

        // id is left out, so two feeds that differ only in id are equal; hashCode uses the same
        // two fields to keep the equals contract.
        return new EqualsBuilder().append(standings, other.standings).append(generatedAt, other.generatedAt).isEquals();
    }

    public String getGeneratedAt()
    {
        return generatedAt;
    }

    public String getId()
    {
        return id;
    }

    public List<Standing> getStandings()
    {
        return standings;
    }

    @Override
    public int hashCode()
    {
        // HashCodeBuilder accepts null fields here, and for a list it uses the list's own
        // hashCode.
        return new HashCodeBuilder().append(standings).append(generatedAt).toHashCode();
    }

    public void setGeneratedAt(String generatedAt)
    {
        this.generatedAt = generatedAt;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setStandings(List<Standing> standings)
    {
        this.standings = standings;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(id);
        dest.writeValue(generatedAt);
        dest.writeList(standings);
    }

    public static final Parcelable.Creator<StandingFeed> CREATOR = new Creator<StandingFeed>()
    {
        @Override
        public StandingFeed createFromParcel(Parcel source)
        {
            return new StandingFeed(source);
        }

        @Override
        public StandingFeed[] newArray(int size)
        {
            return new StandingFeed[size];
        }
    };
}
