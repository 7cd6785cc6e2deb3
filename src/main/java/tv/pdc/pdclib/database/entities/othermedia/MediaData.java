/*
 * Holds the media details of a live entry, as mapped by Gson: entry status, thumbnail base URL,
 * entry id and media type. The thumbnail value is stored raw, and only getThumbnailUrl adds a
 * sizing suffix when it is read. Parceling writes the raw fields in the order entryStatus,
 * thumbnailUrl, entryId, mediaType, and equals and hashCode use all four raw fields.
 */
package tv.pdc.pdclib.database.entities.othermedia;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class MediaData implements Parcelable
{

    @Expose
    @SerializedName("entryStatus")
    private String entryStatus;
    @Expose
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;
    @Expose
    @SerializedName("entryId")
    private String entryId;
    @Expose
    @SerializedName("mediaType")
    private String mediaType;
    public final static Parcelable.Creator<MediaData> CREATOR = new Creator<MediaData>() {


        @SuppressWarnings({
            "unchecked"
        })
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in);
        }

        public MediaData[] newArray(int size) {
            return (new MediaData[size]);
        }

    }
    ;

    protected MediaData(Parcel in) {
        this.entryStatus = ((String) in.readValue((String.class.getClassLoader())));
        this.thumbnailUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.entryId = ((String) in.readValue((String.class.getClassLoader())));
        this.mediaType = ((String) in.readValue((String.class.getClassLoader())));
    }

    public MediaData() {
    }

    public String getEntryStatus() {
        return entryStatus;
    }

    public void setEntryStatus(String entryStatus) {
        this.entryStatus = entryStatus;
    }

    /**
     * Appends "width/755" with no separator added, so a stored value ending in "/", like "thumb/",
     * becomes "thumb/width/755". A null value stays null instead of turning into the suffix alone.
     */
    public String getThumbnailUrl() {
        if(thumbnailUrl==null)
            return null;
        return thumbnailUrl+"width/755";
    }

    /**
     * Stores the value as given, so passing getThumbnailUrl's result back in would add the suffix
     * a second time when it is read.
     */
    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(entryStatus);
        // Writes the raw field rather than the getter's result, so the suffix is not carried
        // through the Parcel and is not doubled after a round trip.
        dest.writeValue(thumbnailUrl);
        dest.writeValue(entryId);
        dest.writeValue(mediaType);
    }

    public int hashCode() {
        return new HashCodeBuilder().append(entryStatus).append(thumbnailUrl).append(mediaType).append(entryId).toHashCode();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MediaData)) {
            return false;
        }
        MediaData rhs = ((MediaData) other);
        return new EqualsBuilder().append(this.entryStatus, rhs.entryStatus).append(this.thumbnailUrl, rhs.thumbnailUrl).
                append(this.mediaType, rhs.mediaType).append(this.entryId, rhs.entryId).isEquals();
    }

}
