package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Defines a tournament schedule object.
 */
public class TournamentSchedule implements Parcelable
{
    @Expose
    @SerializedName("schema")
    private String schema;
    @Expose
    @SerializedName("tournament")
    private Tournament tournament;
    /**
     * sportEvents starts as an empty list because the parcel constructor reads straight into this
     * field.
     */
    @Expose
    @SerializedName("sport_events")
    private List<SportEvent> sportEvents = new ArrayList<SportEvent>();
    @Expose
    @SerializedName("generated_at")
    private String generatedAt;

    /**
     * Instantiates a new tournament schedule.
     */
    public TournamentSchedule() {}

    /**
     * Recreates the object from a parcel.
     */
    protected TournamentSchedule(Parcel in)
    {
        // Values are read in the order writeToParcel writes them: generatedAt, schema, tournament,
        // sportEvents. readList appends into the list supplied by the initializer.
        this.generatedAt = (String) in.readValue(String.class.getClassLoader());
        this.schema = (String) in.readValue(String.class.getClassLoader());
        this.tournament = (Tournament) in.readValue(Tournament.class.getClassLoader());
        in.readList(this.sportEvents, SportEvent.class.getClassLoader());
    }

    /**
     * Get the schema used by the JSON returned from server.
     *
     * @return Schema
     */
    public String getSchema()
    {
        return schema;
    }

    /**
     * Set the schema used by the JSON returned from server.
     *
     * @param schema Schema
     */
    public void setSchema(String schema)
    {
        this.schema = schema;
    }

    /**
     * Get the tournament associated.
     *
     * @return Tournament
     */
    public Tournament getTournament()
    {
        return tournament;
    }

    /**
     * Set the tournament associated.
     *
     * @param tournament Tournament data
     */
    public void setTournament(Tournament tournament)
    {
        this.tournament = tournament;
    }

    /**
     * Get the sport events associated.
     *
     * @return Sport Events
     */
    public List<SportEvent> getSportEvents()
    {
        return sportEvents;
    }

    /**
     * Set the sport events associated.
     *
     * @param sportEvents Sport Event Data
     */
    public void setSportEvents(List<SportEvent> sportEvents)
    {
        this.sportEvents = sportEvents;
    }

    /**
     * Get the time the data was generated.
     *
     * @return Time generated
     */
    public String getGeneratedAt()
    {
        return generatedAt;
    }

    /**
     * Set the time the data was generated.
     *
     * @param generatedAt Time generated
     */
    public void setGeneratedAt(String generatedAt)
    {
        this.generatedAt = generatedAt;
    }

    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order must stay in step with the parcel constructor. writeValue accepts null
        // fields.
        dest.writeValue(generatedAt);
        dest.writeValue(schema);
        dest.writeValue(tournament);
        dest.writeList(sportEvents);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof TournamentSchedule))
        {
            return false;
        }
        TournamentSchedule rhs = ((TournamentSchedule) other);
        return new EqualsBuilder().append(schema, rhs.schema).append(tournament, rhs.tournament).append(sportEvents, rhs.sportEvents).append(generatedAt, rhs.generatedAt).isEquals();
    }

    @Override
    public int hashCode()
    {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(1);
        // tournament is hashed only when sportEvents is non-empty. With null or empty events,
        // nothing follows the seed 1, and schema and generatedAt never count.
        if (sportEvents != null)
            if (sportEvents.size() > 0)
                builder.append(tournament).append(getResultsHashCode());
        return builder.toHashCode();
    }

    int getResultsHashCode()
    {
        // Start at 1, then take 31 times the running value plus each event's hash. For hashes 2
        // and 5 that gives 31*1+2 = 33, then 31*33+5 = 1028. Elements must be non-null.
        int result = 1;
        if (sportEvents != null)
        {
            for (SportEvent element : sportEvents)
            {
                result = 31 * result + element.hashCode();
            }
        }
        return result;
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so it must keep that name and
     * stay public static.
     */
    public static final Parcelable.Creator<TournamentSchedule> CREATOR = new Parcelable.Creator<TournamentSchedule>()
    {

        @SuppressWarnings({"unchecked"})
        public TournamentSchedule createFromParcel(Parcel in)
        {
            return new TournamentSchedule(in);
        }

        public TournamentSchedule[] newArray(int size)
        {
            return (new TournamentSchedule[size]);
        }

    };
}
