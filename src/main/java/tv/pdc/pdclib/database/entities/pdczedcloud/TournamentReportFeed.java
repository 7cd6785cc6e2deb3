/*
 * Holds a tournament report made of the tournament name, HTML content, obrariaId and tags. Gson
 * decodes it from JSON, and Android passes it between components as a Parcelable. The four Strings
 * are written and read in one fixed order. equals and hashCode use the same four fields, so two
 * copies from a Parcel round trip compare equal.
 */
package tv.pdc.pdclib.database.entities.pdczedcloud;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class TournamentReportFeed  implements Parcelable  {

    /**
     * Android finds this static CREATOR by name to rebuild instances. It calls the Parcel
     * constructor, and newArray supplies typed arrays of the requested size.
     */
    public static final Creator<TournamentReportFeed> CREATOR = new Creator<TournamentReportFeed>() {
        @Override
        public TournamentReportFeed createFromParcel(Parcel in) {
            return new TournamentReportFeed(in);
        }

        @Override
        public TournamentReportFeed[] newArray(int size) {
            return new TournamentReportFeed[size];
        }
    };

    public TournamentReportFeed() {}

    /**
     * Reads tournament, htmlContent, obrariaId, tags in exactly the order writeToParcel writes
     * them. Adding a field means adding it at the same position on both sides.
     */
    protected TournamentReportFeed(Parcel in) {
        this.tournament = (String)in.readValue(String.class.getClassLoader());
        this.htmlContent = (String)in.readValue(String.class.getClassLoader());
        this.obrariaId = (String)in.readValue(String.class.getClassLoader());
        this.tags = (String)in.readValue(String.class.getClassLoader());
    }

    @SerializedName("tournament")
    @Expose
    private String tournament;

    @SerializedName("html_content")
    @Expose
    private String htmlContent;

    @SerializedName("obraria_id")
    @Expose
    private String obrariaId;

    @SerializedName("tags")
    @Expose
    private String tags;

    public String getTournament() {
        return tournament;
    }

    public void setTournament(String tournament) {
        this.tournament = tournament;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public String getObrariaId() {
        return obrariaId;
    }

    public void setObrariaId(String obrariaId) {
        this.obrariaId = obrariaId;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only String values are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type and writes null as a null marker, which
        // readValue in the constructor turns back into null.
        dest.writeValue(this.tournament);
        dest.writeValue(this.htmlContent);
        dest.writeValue(this.obrariaId);
        dest.writeValue(this.tags);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) { return true; }
        if ((other instanceof TournamentReportFeed) == false) { return false; }
        final TournamentReportFeed castOther = (TournamentReportFeed) other;
        // EqualsBuilder compares each pair with equals and treats two nulls as equal. The field
        // order here differs from hashCode, but the result does not depend on it.
        return new EqualsBuilder().append(this.tags, castOther.tags).append(this.obrariaId, castOther.obrariaId).append(this.tournament, castOther.tournament).append(this.htmlContent, castOther.htmlContent).isEquals();
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        // Seeds the hash with 1 and appends only non-null fields, so a null field contributes
        // nothing. Objects that are equal under equals always produce the same hash.
        hashCodeBuilder.append(1);
        if (this.tags != null) {
            hashCodeBuilder.append(this.tags.hashCode());
        }
        if (this.obrariaId != null) {
            hashCodeBuilder.append(this.obrariaId.hashCode());
        }
        if (this.tournament != null) {
            hashCodeBuilder.append(this.tournament.hashCode());
        }
        if (this.htmlContent != null) {
            hashCodeBuilder.append(this.htmlContent.hashCode());
        }
        return hashCodeBuilder.toHashCode();
    }

}
