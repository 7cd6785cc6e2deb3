/*
 * Wraps one Competitor together with the feed's generated_at and schema strings, mapped from JSON
 * by Gson and passed through a Parcel in the order generatedAt, schema, competitor. None of the
 * getters replaces null.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class CompetitorProfile implements Parcelable {

    public static final Creator<CompetitorProfile> CREATOR = new Creator<CompetitorProfile>() {
        @Override
        public CompetitorProfile createFromParcel(final Parcel source) {
            return new CompetitorProfile(source);
        }

        @Override
        public CompetitorProfile[] newArray(final int size) {
            return new CompetitorProfile[size];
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

    public CompetitorProfile() {

    }

    /**
     * Constructor for {@link Parcelable}...
     */
    protected CompetitorProfile(final Parcel source) {
        // A Competitor read back here is rebuilt by its own Parcel constructor, so it follows the
        // field order defined in that class.
        generatedAt = (String) source.readValue(String.class.getClassLoader());
        schema = (String) source.readValue(String.class.getClassLoader());
        competitor = (Competitor) source.readValue(Competitor.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return the competitor
     */
    public Competitor getCompetitor() {
        // Returns null when the JSON had no competitor object and none was set.
        return competitor;
    }

    /**
     * @return the generatedAt
     */
    public String getGeneratedAt() {
        return generatedAt;
    }

    /**
     * @return the schema
     */
    public String getSchema() {
        return schema;
    }

    @Override
    public int hashCode() {
        // Only the competitor feeds the hash; generatedAt and schema are left out, so two profiles
        // for the same competitor from different feeds hash alike. With competitor null, the
        // result comes from the seed 1 alone.
        final HashCodeBuilder hcb = new HashCodeBuilder();
        hcb.append(1);

        if (competitor != null) {
            hcb.append(competitor.hashCode());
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
     * @param schema the schema to set
     */
    public void setSchema(final String schema) {
        this.schema = schema;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeValue chooses the encoding from each value's runtime type, and the read side casts
        // back by position.
        dest.writeValue(generatedAt);
        dest.writeValue(schema);
        dest.writeValue(competitor);
    }

}
