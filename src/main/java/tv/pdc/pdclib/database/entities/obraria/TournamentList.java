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
 * Defines a tournament list object.
 */
public class TournamentList implements Parcelable
{
    @Expose
    @SerializedName("schema")
    private String schema;
    /**
     * tournaments starts as an empty list because the parcel constructor reads straight into this
     * field.
     */
    @Expose
    @SerializedName("tournaments")
    private List<Tournament> tournaments = new ArrayList<>();
    @Expose
    @SerializedName("generated_at")
    private String generatedAt;

    /**
     * Instantiates a new tournament list.
     */
    public TournamentList() {}

    /**
     * Instantiates a new tournament list.
     *
     * @param generatedAt time of generation
     * @param schema      schema of associated data
     * @param tournaments list of associated tournaments
     */
    public TournamentList(String generatedAt, String schema, List<Tournament> tournaments)
    {
        super();
        this.generatedAt = generatedAt;
        this.schema = schema;
        // The caller's list is stored itself, not copied, so later changes to it show here.
        this.tournaments = tournaments;
    }

    /**
     * Recreates the object from a parcel.
     */
    protected TournamentList(Parcel in)
    {
        // Values are read in the order writeToParcel writes them: generatedAt, schema,
        // tournaments. readList appends into the list supplied by the field initializer.
        this.generatedAt = (String) in.readValue(String.class.getClassLoader());
        this.schema = (String) in.readValue(String.class.getClassLoader());
        in.readList(this.tournaments, Tournament.class.getClassLoader());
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
     * Get the tournament list.
     *
     * @return Tournament List
     */
    public List<Tournament> getTournaments()
    {
        return tournaments;
    }

    /**
     * Set the tournament list.
     *
     * @param tournaments Tournament List
     */
    public void setTournaments(List<Tournament> tournaments)
    {
        this.tournaments = tournaments;
    }

    /**
     * Get the time tournament list was generated.
     *
     * @return Time Generated
     */
    public String getGeneratedAt()
    {
        return generatedAt;
    }

    /**
     * Set the time tournament list was generated.
     *
     * @param generatedAt Time Generated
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
        // This order must match the parcel constructor. writeValue accepts null.
        dest.writeValue(generatedAt);
        dest.writeValue(schema);
        dest.writeList(tournaments);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof TournamentList))
        {
            return false;
        }
        TournamentList rhs = ((TournamentList) other);
        return new EqualsBuilder().append(schema, rhs.schema).append(tournaments, rhs.tournaments).append(generatedAt, rhs.generatedAt).isEquals();
    }

    @Override
    public int hashCode()
    {
        HashCodeBuilder builder = new HashCodeBuilder();
        // Only a non-empty tournaments list adds to the hash. schema and generatedAt never do, so
        // instances that differ only in those fields hash alike.
        builder.append(1);
        if (tournaments != null)
            if (tournaments.size() > 0)
            {
                builder.append(getResultsHashCode());
            }
        return builder.toHashCode();
    }

    int getResultsHashCode()
    {
        // This is a List.hashCode-style fold: start at 1, then take 31 times the running value
        // plus each element's hash. For one element with hash 7 the result is 31*1+7 = 38.
        // Elements must be non-null.
        int result = 1;
        if (tournaments != null)
        {
            for (Tournament element : tournaments)
            {
                result = 31 * result + element.hashCode();
            }
        }
        return result;
    }

    /**
     * Android finds this field by the name CREATOR when unparceling.
     */
    public static final Parcelable.Creator<TournamentList> CREATOR = new Parcelable.Creator<TournamentList>()
    {

        @SuppressWarnings({"unchecked"})
        public TournamentList createFromParcel(Parcel in)
        {
            return new TournamentList(in);
        }

        public TournamentList[] newArray(int size)
        {
            return (new TournamentList[size]);
        }

    };
}
