/*
 * Describes the media side of an item, as parsed by Gson: its entry id, type, status and thumbnail
 * address. It is a Parcelable, so it can be passed between Android components. The Parcel
 * constructor and writeToParcel share one fixed field order, which differs from the declaration
 * order. getThumbnailUrl adds a width suffix on read, while equals, hashCode and the parcel all
 * use the stored value without the suffix.
 */
package tv.pdc.pdclib.database.entities.streamAmg;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class MediaData implements Parcelable {
    @Expose
    @SerializedName("entryId")
    private String entryId;
    @Expose
    @SerializedName("mediaType")
    private String mediaType;
    @Expose
    @SerializedName("entryStatus")
    private String entryStatus;
    @Expose
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;

    public MediaData() {
    }

    /**
     * Reads mediaType, entryId, entryStatus and thumbnailUrl in that order because writeToParcel
     * writes them in that order. All four are Strings, so a mismatch would silently swap values
     * instead of failing.
     */
    protected MediaData(Parcel in) {
        this.mediaType = ((String) in.readValue((String.class.getClassLoader())));
        this.entryId = ((String) in.readValue((String.class.getClassLoader())));
        this.entryStatus = ((String) in.readValue((String.class.getClassLoader())));
        this.thumbnailUrl = ((String) in.readValue((String.class.getClassLoader())));
    }

    public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in);
        }

        public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };

    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        }

        if (!(o instanceof MediaData)) {
            return false;
        }

        MediaData mD = (MediaData) o;

        return new EqualsBuilder()
                .append(entryStatus, mD.entryStatus)
                .append(thumbnailUrl, mD.thumbnailUrl)
                .append(mediaType, mD.mediaType)
                .append(entryId, mD.entryId)
                .isEquals();
    }

    public String getEntryId() {
        return entryId;
    }

    public String getEntryStatus() {
        return entryStatus;
    }

    public String getMediaType() {
        return mediaType;
    }

    // Requests the thumbnail at a width of 755 pixels.
    public String getThumbnailUrl() {
        // Each call appends the suffix to the stored value, so "img/42" becomes
        // "img/42/width/755". Passing the result back into setThumbnailUrl would store the suffix
        // and double it on the next read. A null address stays null.
        if (thumbnailUrl != null) {
            return thumbnailUrl + "/width/755";
        }
        return thumbnailUrl;
    }

    @Override
    public int hashCode() {
        // Seeded with 1 and built only from non-null fields. It uses the raw thumbnailUrl, so it
        // matches what equals compares.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        hashCodeBuilder.append(1);
        if (entryStatus != null) {
            hashCodeBuilder.append(entryStatus.hashCode());
        }
        if (thumbnailUrl != null) {
            hashCodeBuilder.append(thumbnailUrl.hashCode());
        }
        if (mediaType != null) {
            hashCodeBuilder.append(mediaType.hashCode());
        }
        if (entryId != null) {
            hashCodeBuilder.append(entryId.hashCode());
        }
        return hashCodeBuilder.toHashCode();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setEntryStatus(String entryStatus) {
        this.entryStatus = entryStatus;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * The order here defines the parcel layout; keep it in step with the Parcel constructor when
     * adding a field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mediaType);
        dest.writeValue(entryId);
        dest.writeValue(entryStatus);
        dest.writeValue(thumbnailUrl);
    }
}
