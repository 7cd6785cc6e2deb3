/*
 * Groups the three parts of one event's JSON summary and passes them between Android components as
 * a Parcelable. The Parcel constructor reads sportEvent, sportEventStatus and statistics in the
 * same order writeToParcel writes them, each through readValue with the class loader of its type.
 * equals compares all three, and hashCode folds in the hashes of those that are non-null.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A JSON summary of a sport event: the event itself, its status and its statistics.
 */
public class Summary implements Parcelable
{
    @SerializedName("sport_event")
    @Expose
    private SportEvent sportEvent;
    @SerializedName("sport_event_status")
    @Expose
    private SportEventStatus sportEventStatus;
    @SerializedName("statistics")
    @Expose
    private Statistics statistics;

    /**
     * Leaves all three parts null until Gson or the setters fill them.
     */
    public Summary()
    {
    }

    /**
     * Each part must be a type Parcel.readValue can rebuild; the class loader passed lets it find
     * that part's class.
     */
    protected Summary(Parcel in)
    {
        this.sportEvent = ((SportEvent) in.readValue((SportEvent.class.getClassLoader())));
        this.sportEventStatus = ((SportEventStatus) in.readValue((SportEventStatus.class.getClassLoader())));
        this.statistics = ((Statistics) in.readValue((Statistics.class.getClassLoader())));
    }

    @Override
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

        if(!(that instanceof Summary))
        {
            return false;
        }

        Summary other = (Summary) that;

        // Delegates to each part's own equals, so two summaries match only when their nested
        // objects are equal as those classes define it.
        return new EqualsBuilder().append(sportEvent, other.sportEvent).append(sportEventStatus, other.sportEventStatus).append(statistics, other.statistics).isEquals();
    }

    /**
     * @return The sportEvent
     */
    public SportEvent getSportEvent()
    {
        return sportEvent;
    }

    /**
     * @return The sportEventStatus
     */
    public SportEventStatus getSportEventStatus()
    {
        return sportEventStatus;
    }

    /**
     * @return The statistics
     */
    public Statistics getStatistics()
    {
        return statistics;
    }

    @Override
    public int hashCode()
    {
        HashCodeBuilder builder = new HashCodeBuilder();
        // With all three parts null the result is 17 * 37 + 1 = 630; a missing part is skipped, so
        // it shifts where later hashes land instead of adding a null marker.
        builder.append(1);

        if(sportEvent != null)
        {
            builder.append(sportEvent.hashCode());
        }

        if(sportEventStatus != null)
        {
            builder.append(sportEventStatus.hashCode());
        }

        if(statistics != null)
        {
            builder.append(statistics.hashCode());
        }

        return builder.toHashCode();
    }

    /**
     * @param sportEvent The sportEvent
     */
    public void setSportEvent(SportEvent sportEvent)
    {
        this.sportEvent = sportEvent;
    }

    /**
     * @param sportEventStatus The sportEventStatus
     */
    public void setSportEventStatus(SportEventStatus sportEventStatus)
    {
        this.sportEventStatus = sportEventStatus;
    }

    /**
     * @param statistics The statistics
     */
    public void setStatistics(Statistics statistics)
    {
        this.statistics = statistics;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(sportEvent);
        dest.writeValue(sportEventStatus);
        // Statistics goes last, matching the third readValue in the Parcel constructor.
        dest.writeValue(statistics);
    }

    /**
     * Android finds this field by name to recreate Summary objects from a Parcel.
     */
    public static final Parcelable.Creator<Summary> CREATOR = new Creator<Summary>()
    {
        @Override
        public Summary createFromParcel(Parcel source)
        {
            return new Summary(source);
        }

        @Override
        public Summary[] newArray(int size)
        {
            return new Summary[size];
        }
    };
}
