/*
 * Carries the publishing details of a live entry as Gson maps them from JSON: a released flag, a
 * release window given by releaseFrom and releaseTo, and creation and update stamps. The time
 * values stay as unparsed strings, so nothing here checks their format or compares them as times.
 * The five fields are parceled in a fixed order mirrored by the Parcel constructor, and equals and
 * hashCode use all five.
 */
package tv.pdc.pdclib.database.entities.othermedia;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class PublicationData implements Parcelable
{

    @Expose
    @SerializedName("released")
    private Boolean released;
    @Expose
    @SerializedName("releaseFrom")
    private String releaseFrom;
    @Expose
    @SerializedName("releaseTo")
    private String releaseTo;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;
    public final static Parcelable.Creator<PublicationData> CREATOR = new Creator<PublicationData>() {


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
     * Reads released, releaseFrom, releaseTo, createdAt, updatedAt in the order writeToParcel
     * writes them. The Parcel holds only values, so swapping two of the string reads would raise
     * no error.
     */
    protected PublicationData(Parcel in) {
        this.released = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.releaseFrom = ((String) in.readValue((String.class.getClassLoader())));
        this.releaseTo = ((String) in.readValue((String.class.getClassLoader())));
        this.createdAt = ((String) in.readValue((String.class.getClassLoader())));
        this.updatedAt = ((String) in.readValue((String.class.getClassLoader())));
    }

    public PublicationData() {
    }

    public Boolean getReleased() {
        return released;
    }

    public void setReleased(Boolean released) {
        this.released = released;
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

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(released);
        dest.writeValue(releaseFrom);
        dest.writeValue(releaseTo);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
    }

    /**
     * The builder appends fields in a different order from equals, but both cover the same five
     * fields, which is all that consistency between them needs.
     */
    public int hashCode() {
        return new HashCodeBuilder().append(updatedAt).append(releaseFrom).append(released).append(createdAt).append(releaseTo).toHashCode();
    }

    /**
     * Because the stamps are compared as text, two objects that describe the same instant in
     * different string formats are not equal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PublicationData)) {
            return false;
        }
        PublicationData rhs = ((PublicationData) other);
        return new EqualsBuilder().append(this.updatedAt, rhs.updatedAt).append(this.releaseFrom, rhs.releaseFrom).
                append(this.released, rhs.released).append(this.createdAt, rhs.createdAt).append(this.releaseTo, rhs.releaseTo).isEquals();
    }

}
