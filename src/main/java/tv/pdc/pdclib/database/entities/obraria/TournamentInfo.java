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
 * Defines a tournament info object.
 */
public class TournamentInfo implements Parcelable
{
    /**
     * groups starts as an empty list because the parcel constructor reads groups straight into
     * this field.
     */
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
    @Expose
    @SerializedName("round")
    private Round round;
    @Expose
    @SerializedName("coverage_info")
    private CoverageInfo coverageInfo;
    @Expose
    @SerializedName("groups")
    private List<Group> groups = new ArrayList<>();
    @Expose
    @SerializedName("stages")
    private List<Stage> stages = null;
    @Expose
    @SerializedName("generated_at")
    private String generatedAt;

    /**
     * Instantiates a new tournament info.
     */
    public TournamentInfo() {}

    /**
     * Instantiates a new tournament info.
     *
     * @param id           obraria id of the tournament
     * @param tournament   the tournament object
     * @param season       the season object
     * @param round        the round object
     * @param coverageInfo the coverage info object
     * @param groups       the list of groups associated with the tournament
     */
    public TournamentInfo(String id, Tournament tournament, Season season, Round round, CoverageInfo coverageInfo, List<Group> groups)
    {
        super();
        // The caller's groups list is stored itself, not copied, so later changes to that list
        // show here. schema and generatedAt stay null, and stages stays null.
        this.id = id;
        this.tournament = tournament;
        this.season = season;
        this.round = round;
        this.coverageInfo = coverageInfo;
        this.groups = groups;
    }

    /**
     * Recreates the object from a parcel.
     */
    protected TournamentInfo(Parcel in)
    {
        // Fields are read in exactly the order writeToParcel writes them: id, generatedAt, schema,
        // tournament, season, round, coverageInfo, groups, stages. This is not declaration order.
        // Changing one side without the other shifts every later value.
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.generatedAt = (String) in.readValue(String.class.getClassLoader());
        this.schema = (String) in.readValue(String.class.getClassLoader());
        this.tournament = (Tournament) in.readValue(Tournament.class.getClassLoader());
        this.season = (Season) in.readValue(Season.class.getClassLoader());
        this.round = (Round) in.readValue(Round.class.getClassLoader());
        this.coverageInfo = (CoverageInfo) in.readValue(CoverageInfo.class.getClassLoader());
        // readList appends to the list it is given, so groups must already be non-null. The field
        // initializer runs before this body and supplies an empty list.
        in.readList(this.groups, Group.class.getClassLoader());
        // stages has no list from its initializer, and readList cannot fill a null target, so a
        // list is created first.
        this.stages = new ArrayList<>();
        in.readList(this.stages, Stage.class.getClassLoader());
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
     * Get the round object associated.
     *
     * @return Round
     */
    public Round getRound()
    {
        return round;
    }

    /**
     * Set the round object associated.
     *
     * @param round Round data
     */
    public void setRound(Round round)
    {
        this.round = round;
    }

    /**
     * Get the coverage info object associated.
     *
     * @return Coverage Info
     */
    public CoverageInfo getCoverageInfo()
    {
        return coverageInfo;
    }

    /**
     * Set the coverage info object associated.
     *
     * @param coverageInfo Coverage Info data
     */
    public void setCoverageInfo(CoverageInfo coverageInfo)
    {
        this.coverageInfo = coverageInfo;
    }

    /**
     * Get the groups associated with Tournament
     *
     * @return Groups
     */
    public List<Group> getGroups()
    {
        return groups;
    }

    /**
     * Set the groups associated with tournament
     *
     * @param groups Group data
     */
    public void setGroups(List<Group> groups)
    {
        this.groups = groups;
    }

    /**
     * Get the stages associated with Tournament
     *
     * @return Stages
     */
    public List<Stage> getStages()
    {
        return stages;
    }

    /**
     * Set the stages associated with tournament
     *
     * @param stages Stage data
     */
    public void setStages(List<Stage> stages)
    {
        this.stages = stages;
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

    /**
     * Nothing written holds a file descriptor, so no content flags are set.
     */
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
        dest.writeValue(round);
        dest.writeValue(coverageInfo);
        dest.writeList(groups);
        dest.writeList(stages);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof TournamentInfo))
        {
            return false;
        }
        TournamentInfo rhs = ((TournamentInfo) other);
        return new EqualsBuilder().append(id, rhs.id).append(schema, rhs.schema).append(tournament, rhs.tournament).append(season, rhs.season).append(coverageInfo, rhs.coverageInfo).append(round, rhs.round).append(generatedAt, rhs.generatedAt).append(groups, rhs.groups).append(stages, rhs.stages).isEquals();
    }

    @Override
    public int hashCode()
    {
        // Null fields add nothing, and neither do empty lists, so a null list and an empty list
        // hash alike.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(1);
        if (id != null)
            builder.append(id);
        if (season != null)
            builder.append(season.hashCode());
        if (tournament != null)
            builder.append(tournament.hashCode());
        if (round != null)
            builder.append(round.hashCode());
        if (groups != null)
            if (groups.size() > 0)
                builder.append(getResultsHashCode());
        if (stages != null)
            if (stages.size() > 0)
                builder.append(getStageHashCode());
        return builder.toHashCode();
    }

    /**
     * Get the hashcode for the groups associated with tournament.
     * @return HashCode
     */
    int getResultsHashCode()
    {
        // This is the same fold as List.hashCode: start at 1, then multiply by 31 and add each
        // element's hash. For element hashes 2 and 5, 31*1+2 = 33, then 31*33+5 = 1028. Overflow
        // wraps, and every element must be non-null.
        int result = 1;
        if (groups != null)
        {
            for (Group element : groups)
            {
                result = 31 * result + element.hashCode();
            }
        }
        return result;
    }

    /**
     * Get the hashcode for the stages associated with tournament.
     * @return HashCode
     */
    int getStageHashCode()
    {
        // This is the same fold as the groups hash, applied to stages. Elements must be non-null.
        int result = 1;
        if (stages != null)
        {
            for (Stage element : stages)
            {
                result = 31 * result + element.hashCode();
            }
        }
        return result;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so
     * renaming or removing it breaks unparceling.
     */
    public static final Parcelable.Creator<TournamentInfo> CREATOR = new Parcelable.Creator<TournamentInfo>()
    {

        @SuppressWarnings({"unchecked"})
        public TournamentInfo createFromParcel(Parcel in)
        {
            return new TournamentInfo(in);
        }

        public TournamentInfo[] newArray(int size)
        {
            return (new TournamentInfo[size]);
        }

    };
}
