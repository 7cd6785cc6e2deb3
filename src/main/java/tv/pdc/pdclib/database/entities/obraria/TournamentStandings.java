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
 * Defines a tournament standings object.
 */
public class TournamentStandings implements Parcelable
{
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("schema")
    private String schema;
    @Expose
    @SerializedName("tournament")
    private Tournament tournament;
    @Expose
    @SerializedName("season")
    private Season season;
    /**
     * standings starts as an empty list because the parcel constructor reads straight into this
     * field.
     */
    @Expose
    @SerializedName("standings")
    private List<Standing> standings = new ArrayList<>();
    @Expose
    @SerializedName("generated_at")
    private String generatedAt;

    /**
     * Instantiates a new tournament standings.
     */
    public TournamentStandings() {}

    /**
     * Instantiates a new tournament standings.
     *
     * @param id          obraria id of the tournament
     * @param schema      schema used by JSON data
     * @param tournament  the tournament object
     * @param season      the season object
     * @param standings   the list of standings associated with the tournament
     */
    public TournamentStandings(String id, String schema, Tournament tournament, Season season, List<Standing> standings)
    {
        super();
        // The caller's standings list is stored itself, not copied, so later changes to it show
        // here. generatedAt is left null.
        this.id = id;
        this.schema = schema;
        this.tournament = tournament;
        this.season = season;
        this.standings = standings;
    }

    /**
     * Recreates the object from a parcel.
     */
    protected TournamentStandings(Parcel in)
    {
        // Fields are read in exactly the order writeToParcel writes them: id, generatedAt, schema,
        // tournament, season, standings. This is not declaration order. Changing one side without
        // the other shifts every later value.
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.generatedAt = (String) in.readValue(String.class.getClassLoader());
        this.schema = (String) in.readValue(String.class.getClassLoader());
        this.tournament = (Tournament) in.readValue(Tournament.class.getClassLoader());
        this.season = (Season) in.readValue(Season.class.getClassLoader());
        // readList appends to the list it is given, so standings must already be non-null. The
        // field initializer, which runs before this body, supplies an empty list.
        in.readList(this.standings, Standing.class.getClassLoader());
    }

    /**
     * Get the obraria id of the tournament.
     *
     * @return Obraria ID
     */
    public String getId()
    {
        return id;
    }

    /**
     * Set the obraria ID of the tournament.
     *
     * @param id Obraria ID
     */
    public void setId(String id)
    {
        this.id = id;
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
     * Get the season object associated.
     *
     * @return Season
     */
    public Season getSeason()
    {
        return season;
    }

    /**
     * Set the season object associated.
     *
     * @param season Season data
     */
    public void setSeason(Season season)
    {
        this.season = season;
    }

    /**
     * Get the standings
     *
     * @return Standings
     */
    public List<Standing> getStandings()
    {
        return standings;
    }

    /**
     * Set the standings
     *
     * @param standings Standing data
     */
    public void setStandings(List<Standing> standings)
    {
        this.standings = standings;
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
        // This order must match the parcel constructor. writeValue accepts null, so any of these
        // fields may be null.
        dest.writeValue(id);
        dest.writeValue(generatedAt);
        dest.writeValue(schema);
        dest.writeValue(tournament);
        dest.writeValue(season);
        dest.writeList(standings);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof TournamentStandings))
        {
            return false;
        }
        TournamentStandings rhs = ((TournamentStandings) other);
        return new EqualsBuilder().append(id, rhs.id).append(schema, rhs.schema).append(tournament, rhs.tournament).append(season, rhs.season).append(standings, rhs.standings).append(generatedAt, rhs.generatedAt).isEquals();
    }

    @Override
    public int hashCode()
    {
        HashCodeBuilder builder = new HashCodeBuilder();
        // Null fields and an empty standings list add nothing, so null and empty hash alike.
        // schema and generatedAt are never hashed.
        builder.append(1);
        if (id != null)
            builder.append(id);
        if (tournament != null)
            builder.append(tournament.hashCode());
        if (season != null)
            builder.append(season.hashCode());
        if (standings != null)
            if (standings.size() > 0)
                builder.append(getResultsHashCode());
        return builder.toHashCode();
    }

    /**
     * Get the hashcode for the standings.
     * @return HashCode
     */
    int getResultsHashCode()
    {
        // This is the List.hashCode fold: start at 1, then take 31 times the running value plus
        // each element's hash. For three elements that each hash to 1: 31+1 = 32, 992+1 = 993,
        // 30783+1 = 30784. Overflow wraps, and elements must be non-null.
        int result = 1;
        if (standings != null)
        {
            for (Standing element : standings)
            {
                result = 31 * result + element.hashCode();
            }
        }
        return result;
    }

    /**
     * Android finds this field by the name CREATOR when unparceling.
     */
    public static final Parcelable.Creator<TournamentStandings> CREATOR = new Parcelable.Creator<TournamentStandings>()
    {

        @SuppressWarnings({"unchecked"})
        public TournamentStandings createFromParcel(Parcel in)
        {
            return new TournamentStandings(in);
        }

        public TournamentStandings[] newArray(int size)
        {
            return (new TournamentStandings[size]);
        }

    };
}
