/*
 * Describes one live video entry mapped by Gson: a live flag, publication details, media details,
 * an id and metadata from the streamAmg package. The nested objects are parceled with writeValue
 * and rebuilt with readValue, and each read passes the class loader of the expected type so
 * readValue can locate that type. equals and hashCode cover all five fields and delegate to the
 * nested types' own methods, so PublicationData and MediaData are compared by value.
 */
package tv.pdc.pdclib.database.entities.othermedia;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import tv.pdc.pdclib.database.entities.streamAmg.MetaData;

public class Live implements Parcelable
{

    @Expose
    @SerializedName("isLive")
    private Boolean isLive;
    @Expose
    @SerializedName("publicationData")
    private PublicationData publicationData;
    @Expose
    @SerializedName("mediaData")
    private MediaData mediaData;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("metaData")
    private MetaData metaData;
    public final static Parcelable.Creator<Live> CREATOR = new Creator<Live>() {


        @SuppressWarnings({
            "unchecked"
        })
        public Live createFromParcel(Parcel in) {
            return new Live(in);
        }

        public Live[] newArray(int size) {
            return (new Live[size]);
        }

    }
    ;

    /**
     * The order is isLive, publicationData, mediaData, id, metaData and must match writeToParcel
     * exactly, since the Parcel carries no field names.
     */
    protected Live(Parcel in) {
        this.isLive = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.publicationData = ((PublicationData) in.readValue((PublicationData.class.getClassLoader())));
        this.mediaData = ((MediaData) in.readValue((MediaData.class.getClassLoader())));
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.metaData = ((MetaData) in.readValue((MetaData.class.getClassLoader())));
    }

    public Live() {
    }

    public Boolean getIsLive() {
        return isLive;
    }

    public void setIsLive(Boolean isLive) {
        this.isLive = isLive;
    }

    public PublicationData getPublicationData() {
        return publicationData;
    }

    public void setPublicationData(PublicationData publicationData) {
        this.publicationData = publicationData;
    }

    public MediaData getMediaData() {
        return mediaData;
    }

    public void setMediaData(MediaData mediaData) {
        this.mediaData = mediaData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * writeValue records a null marker for a null field, so absent fields come back as null on the
     * reading side.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(isLive);
        dest.writeValue(publicationData);
        dest.writeValue(mediaData);
        dest.writeValue(id);
        dest.writeValue(metaData);
    }

    /**
     * Hash and equality use the same five fields, so equal objects always hash the same.
     */
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(publicationData).append(isLive).append(mediaData).append(metaData).toHashCode();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Live)) {
            return false;
        }
        Live rhs = ((Live) other);
        return new EqualsBuilder().append(this.id, rhs.id).append(this.publicationData, rhs.publicationData).
                append(this.isLive, rhs.isLive).append(this.mediaData, rhs.mediaData).append(this.metaData, rhs.metaData).isEquals();
    }

}
