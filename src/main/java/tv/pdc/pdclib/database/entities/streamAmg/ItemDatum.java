/*
 * Represents one media item as Gson parses it, grouping an id with nested MediaData, MetaData and
 * PublicationData objects. It is a Parcelable, so it can travel between Android components.
 * writeToParcel writes the four values, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order. Equality and hashing cover the same four fields and defer to the
 * nested objects' own equals and hashCode.
 */
package tv.pdc.pdclib.database.entities.streamAmg;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ItemDatum implements Parcelable {

    @Expose
    @SerializedName("mediaData")
    private MediaData mediaData;
    @Expose
    @SerializedName("metaData")
    private MetaData metaData;
    @Expose
    @SerializedName("publicationData")
    private PublicationData publicationData;
    @Expose
    @SerializedName("id")
    private String id;

    public ItemDatum() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: id, mediaData, metaData,
     * publicationData. Swapping two lines would make readValue hand back an object of the wrong
     * type, and the cast would fail. Each nested value is rebuilt with its own class's loader.
     */
    protected ItemDatum(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        mediaData = (MediaData) in.readValue(MediaData.class.getClassLoader());
        metaData = (MetaData) in.readValue(MetaData.class.getClassLoader());
        publicationData = (PublicationData) in.readValue(PublicationData.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild ItemDatum instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<ItemDatum> CREATOR = new Parcelable.Creator<ItemDatum>() {
        @Override
        public ItemDatum createFromParcel(Parcel in) {
            return new ItemDatum(in);
        }

        @Override
        public ItemDatum[] newArray(int size) {
            return new ItemDatum[size];
        }
    };

    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        }

        if (!(o instanceof ItemDatum)) {
            return false;
        }

        ItemDatum iD = (ItemDatum) o;

        return new EqualsBuilder()
                .append(id, iD.id)
                .append(publicationData, iD.publicationData)
                .append(mediaData, iD.mediaData)
                .append(metaData, iD.metaData)
                .isEquals();
    }

    public String getId() {
        return id;
    }

    public MediaData getMediaData() {
        return mediaData;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public PublicationData getPublicationData() {
        return publicationData;
    }

    @Override
    public int hashCode() {
        // Seeded with 1 and fed only the non-null fields, mirroring the four fields that equals
        // compares.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        hashCodeBuilder.append(1);
        if (id != null) {
            hashCodeBuilder.append(id.hashCode());
        }
        if (publicationData != null) {
            hashCodeBuilder.append(publicationData.hashCode());
        }
        if (mediaData != null) {
            hashCodeBuilder.append(mediaData.hashCode());
        }
        if (metaData != null) {
            hashCodeBuilder.append(metaData.hashCode());
        }
        return hashCodeBuilder.toHashCode();
    }


    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaData(MediaData mediaData) {
        this.mediaData = mediaData;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public void setPublicationData(PublicationData publicationData) {
        this.publicationData = publicationData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which is what lets the constructor read nulls
        // and nested objects back with readValue.
        dest.writeValue(id);
        dest.writeValue(mediaData);
        dest.writeValue(metaData);
        dest.writeValue(publicationData);
    }
}
