package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import d7.a_2;
import d7.c_2;

import java.util.ArrayList;
import java.util.List;

import tf.b_2;
import tf.d_2;

/**
 * Defines a tournament results object.
 */
public class TournamentResults implements Parcelable
{
    @a_2
    @c_2("tournament")
    private Tournament tournament;
    @a_2
    @c_2("schema")
    private String schema;
    /**
     * results starts as an empty list because the parcel constructor reads straight into this
     * field.
     */
    @a_2
    @c_2("results")
    private List<Result> results = new ArrayList<Result>();
    @a_2
    @c_2("generated_at")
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
        return new b_2().g(schema, rhs.schema).g(tournament, rhs.tournament).g(results, rhs.results).g(generatedAt, rhs.generatedAt).v();
    }

    @Override
    public int hashCode()
    {
        d_2 builder = new d_2();
        builder.e(1);
        // tournament goes into the hash only when results is non-empty. With null or empty
        // results, nothing is added after the seed 1, whatever the tournament is.
        if (results != null)
            if (results.size() > 0)
                builder.g(tournament).e(getResultsHashCode());
        return builder.t();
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
