/*
 * Pairs one Competitor with a list of Result entries, plus the generated_at and schema strings, as
 * Gson maps them from JSON. It travels through a Parcel with the three single values first and the
 * list last. Its hash combines the competitor with the results in list order.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class CompetitorResults implements Parcelable {

    public static final Creator<CompetitorResults> CREATOR = new Creator<CompetitorResults>() {
        @Override
        public CompetitorResults createFromParcel(final Parcel source) {
            return new CompetitorResults(source);
        }

        @Override
        public CompetitorResults[] newArray(final int size) {
            return new CompetitorResults[size];
        }
    };

    @SerializedName("generated_at")
    @Expose
    private String generatedAt;

    @SerializedName("schema")
    @Expose
    private String schema;

    @SerializedName("competitor")
    @Expose
    private Competitor competitor;

    /**
     * Null until Gson finds a results array or setResults is called.
     */
    @SerializedName("results")
    @Expose
    private List<Result> results = null;

    public CompetitorResults() {

    }

    /**
     * Constructor for {@link Parcelable}...
     */
    protected CompetitorResults(final Parcel source) {
        generatedAt = (String) source.readValue(String.class.getClassLoader());
        schema = (String) source.readValue(String.class.getClassLoader());
        competitor = (Competitor) source.readValue(Competitor.class.getClassLoader());
        // The list is created before readList because readList appends into an existing list;
        // after this constructor results is never null.
        results = new ArrayList<>();
        source.readList(results, Result.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return the competitor
     */
    public Competitor getCompetitor() {
        return competitor;
    }

    /**
     * @return the generatedAt
     */
    public String getGeneratedAt() {
        return generatedAt;
    }

    /**
     * @return the results
     */
    public List<Result> getResults() {
        return results;
    }

    /**
     * Folds the results in order as hash = 31 * hash + r.hashCode(), starting at 1: two results
     * hashing 5 and 7 give 31 + 5 = 36, then 36 * 31 + 7 = 1123, while the reverse order gives a
     * different value. A null element in the list throws here.
     */
    int getResultsHashCode() {
        int hash = 1;
        if (results != null) {
            for (Result r : results) {
                hash = 31 * hash + r.hashCode();
            }
        }
        return hash;
    }

    /**
     * @return the schema
     */
    public String getSchema() {
        return schema;
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hcb = new HashCodeBuilder();
        hcb.append(1);

        if (competitor != null) {
            hcb.append(competitor.hashCode());
        }

        // A null list and an empty list both skip this step, so they hash the same.
        if ((results != null) && (results.size() > 0)) {
            hcb.append(getResultsHashCode());
        }

        return hcb.toHashCode();
    }

    /**
     * @param competitor the competitor to set
     */
    public void setCompetitor(final Competitor competitor) {
        this.competitor = competitor;
    }

    /**
     * @param generatedAt the generatedAt to set
     */
    public void setGeneratedAt(final String generatedAt) {
        this.generatedAt = generatedAt;
    }

    /**
     * @param results the results to set
     */
    public void setResults(final List<Result> results) {
        this.results = results;
    }

    /**
     * @param schema the schema to set
     */
    public void setSchema(final String schema) {
        this.schema = schema;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(generatedAt);
        dest.writeValue(schema);
        dest.writeValue(competitor);
        // writeList stores the list after the three values, matching the readList call that comes
        // last in the Parcel constructor.
        dest.writeList(results);
    }

}
