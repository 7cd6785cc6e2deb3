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
 * Defines a tournament results object.
 */
public class TournamentResults implements Parcelable
{
    @Expose
    @SerializedName("tournament")
    private Tournament tournament;
    @Expose
    @SerializedName("schema")
    private String schema;
    /**
     * results starts as an empty list because the parcel constructor reads straight into this
     * field.
     */
    @Expose
    @SerializedName("results")
    private List<Result> results = new ArrayList<Result>();
    @Expose
    @SerializedName("generated_at")
    private String generatedAt;

    /**
     * Instantiates a new tournament results.
     */
    public TournamentResults() {}

    /**
     * Recreates the object from a parcel.
     */
    protected TournamentResults(Parcel in)
    {
        // Values are read in the order writeToParcel writes them: generatedAt, schema, tournament,
        // results. readList appends into the list supplied by the initializer.
        this.generatedAt = (String) in.readValue(String.class.getClassLoader());
        this.schema = (String) in.readValue(String.class.getClassLoader());
        this.tournament = (Tournament) in.readValue(Tournament.class.getClassLoader());
        in.readList(this.results, Result.class.getClassLoader());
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
     * Get the results associated with tournament.
     *
     * @return Tournament results
     */
    public List<Result> getResults()
    {
        return results;
    }

    /**
     * Set the results associated with tournament.
     *
     * @param results Tournament results
     */
    public void setResults(List<Result> results)
    {
        this.results = results;
    }

    /**
     * Get the time results generated.
     *
     * @return Time results generated
     */
    public String getGeneratedAt()
    {
        return generatedAt;
    }

    /**
     * Set the time results generated.
     *
     * @param generatedAt time results generated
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
        dest.writeList(results);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof TournamentResults))
        {
            return false;
        }
        TournamentResults rhs = ((TournamentResults) other);
        return new EqualsBuilder().append(schema, rhs.schema).append(tournament, rhs.tournament).append(results, rhs.results).append(generatedAt, rhs.generatedAt).isEquals();
    }

    @Override
    public int hashCode()
    {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(1);
        // tournament goes into the hash only when results is non-empty. With null or empty
        // results, nothing is added after the seed 1, whatever the tournament is.
        if (results != null)
            if (results.size() > 0)
                builder.append(tournament).append(getResultsHashCode());
        return builder.toHashCode();
    }

    int getResultsHashCode()
    {
        // Start at 1, then take 31 times the running value plus each result's hash. For hashes 2
        // and 5 that gives 33, then 1028. Elements must be non-null.
        int result = 1;
        if (results != null)
        {
            for (Result element : results)
            {
                result = 31 * result + element.hashCode();
            }
        }
        return result;
    }

    /**
     * Android finds this field by the name CREATOR when unparceling.
     */
    public static final Parcelable.Creator<TournamentResults> CREATOR = new Parcelable.Creator<TournamentResults>()
    {

        @SuppressWarnings({"unchecked"})
        public TournamentResults createFromParcel(Parcel in)
        {
            return new TournamentResults(in);
        }

        public TournamentResults[] newArray(int size)
        {
            return (new TournamentResults[size]);
        }

    };
}
