/*
 * Holds publication timestamps and a release flag as raw strings, which Gson fills by JSON key and
 * Android parcels copy between components. Three accessors turn the createdAt, releaseFrom and
 * releaseTo strings into LocalDateTime values on every call. Each falls back to the current time
 * when its string is null, empty or unparsable. Two formatters build display text from the
 * createdAt value. The parcel constructor and writeToParcel must keep one field order, and equals
 * and hashCode cover the same five serialized fields.
 */
package tv.pdc.pdclib.database.entities.streamAmg;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import org.threeten.bp.format.DateTimeFormatter;

import org.threeten.bp.LocalDateTime;

public class PublicationData implements Parcelable {

    /**
     * The parcel code never reads or writes these. Each is overwritten by its parsing accessor on
     * every call, so it holds only the last parsed result.
     */
    private LocalDateTime createdAt_localDateTime;
    private LocalDateTime releaseTo_localDateTime;
    private LocalDateTime releasedFrom_localDateTime;


    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * A boxed type lets an absent or null JSON value stay null instead of defaulting to false.
     */
    @SerializedName("released")
    @Expose
    private Boolean released;
    @SerializedName("releaseFrom")
    @Expose
    private String releaseFrom;
    @SerializedName("releaseTo")
    @Expose
    private String releaseTo;

    public final static Creator<PublicationData> CREATOR = new Creator<PublicationData>() {


        @SuppressWarnings({
                "unchecked"
        })
        public PublicationData createFromParcel(Parcel in) {
            return new PublicationData(in);
        }

        public PublicationData[] newArray(int size) {
            return (new PublicationData[size]);
        }

    }
            ;

    /**
     * Reads values in exactly the order writeToParcel writes them. readValue restores each value
     * by the type tag written with it, so a null field comes back as null; reordering either side
     * shifts every later field.
     */
    protected PublicationData(Parcel in) {
        this.createdAt = ((String) in.readValue((String.class.getClassLoader())));
        this.updatedAt = ((String) in.readValue((String.class.getClassLoader())));
        this.released = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.releaseFrom = ((String) in.readValue((String.class.getClassLoader())));
        this.releaseTo = ((String) in.readValue((String.class.getClassLoader())));
    }

    public PublicationData() {
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * LocalDateTime.parse accepts only ISO local date-time text with no zone or offset. A string
     * ending in Z or +01:00 therefore throws and is replaced by now, as are null and empty
     * strings. Callers cannot tell a missing timestamp from one taken at this instant.
     */
    public LocalDateTime getCreatedAt_localDateTime() {
        try {
            if (createdAt != null && !createdAt.isEmpty()) {
                createdAt_localDateTime = LocalDateTime.parse(createdAt);
            } else {
                createdAt_localDateTime = LocalDateTime.now();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            createdAt_localDateTime = LocalDateTime.now();
        }
        return createdAt_localDateTime;
    }

    /**
     * Formats createdAt as a two-digit day, the month's short name in the default locale and a
     * four-digit year, keeping the pattern's trailing space. A missing or bad createdAt shows
     * today's date.
     */
    public String getOnlyVideoDate() {
        String pattern = "dd MMM yyyy ";
        DateTimeFormatter simpleDateFormat = DateTimeFormatter.ofPattern(pattern);
        String date = getCreatedAt_localDateTime().format(simpleDateFormat);
        return date;
    }

    /**
     * Uses a 24-hour clock, so half past two in the afternoon renders as 14:30, with the same
     * fallback to the current time.
     */
    public String getOnlyVideoTime() {
        String pattern = "HH:mm";
        DateTimeFormatter simpleDateFormat = DateTimeFormatter.ofPattern(pattern);
        return getCreatedAt_localDateTime().format(simpleDateFormat);

    }

    public String getReleaseFrom() {
        return releaseFrom;
    }

    public void setReleaseFrom(String releaseFrom) {
        this.releaseFrom = releaseFrom;
    }

    public String getReleaseTo() {
        return releaseTo;
    }

    public void setReleaseTo(String releaseTo) {
        this.releaseTo = releaseTo;
    }

    /**
     * Same parse-or-now rule as the createdAt accessor, applied to releaseTo.
     */
    public LocalDateTime getReleaseTo_localDateTime() {
        try {
            if (releaseTo != null && !releaseTo.isEmpty()) {
                releaseTo_localDateTime = LocalDateTime.parse(releaseTo);
            } else {
                releaseTo_localDateTime = LocalDateTime.now();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            releaseTo_localDateTime = LocalDateTime.now();
        }
        return releaseTo_localDateTime;
    }

    public Boolean getReleased() {
        return released;
    }

    public void setReleased(Boolean released) {
        this.released = released;
    }

    public LocalDateTime getReleasedFrom_localDateTime() {
        try {
            if (releaseFrom != null && !releaseFrom.isEmpty()) {
                releasedFrom_localDateTime = LocalDateTime.parse(releaseFrom);
            } else {
                releasedFrom_localDateTime = LocalDateTime.now();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            releasedFrom_localDateTime = LocalDateTime.now();
        }
        return releasedFrom_localDateTime;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Only the five serialized fields are written, in the constructor's read order. The
     * LocalDateTime fields are rebuilt from the strings on demand.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        dest.writeValue(released);
        dest.writeValue(releaseFrom);
        dest.writeValue(releaseTo);
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof PublicationData) == false) {
            return false;
        }
        PublicationData rhs = ((PublicationData) other);
        // EqualsBuilder compares each pair with equals, treating two nulls as equal. The derived
        // LocalDateTime fields are left out.
        return new EqualsBuilder().append(this.releaseFrom, rhs.releaseFrom).append(this.released, rhs.released).append(this.updatedAt, rhs.updatedAt).append(this.createdAt, rhs.createdAt).append(this.releaseTo, rhs.releaseTo).isEquals();
    }

    @Override
    public int hashCode() {
        // null fields are skipped rather than appended
        HashCodeBuilder builder = new HashCodeBuilder().append(1);
        // Equal objects still hash alike, because equal fields are either both skipped or both
        // appended in the same order.
        if (releaseFrom != null) {
            builder.append(releaseFrom.hashCode());
        }
        if (released != null) {
            builder.append(released.hashCode());
        }
        if (updatedAt != null) {
            builder.append(updatedAt.hashCode());
        }
        if (createdAt != null) {
            builder.append(createdAt.hashCode());
        }
        if (releaseTo != null) {
            builder.append(releaseTo.hashCode());
        }
        return builder.toHashCode();
    }

}
