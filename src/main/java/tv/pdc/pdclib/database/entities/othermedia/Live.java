package tv.pdc.pdclib.database.entities.othermedia;

import android.os.Parcel;
import android.os.Parcelable;

import d7.a_2;
import d7.c_2;

import tf.b_2;
import tf.d_2;

/**
 * This is one live video item. The nested PublicationData, MediaData and MetaData go through
 * writeValue, so each must be something Parcel can write. readValue needs their class loaders to
 * rebuild them.
 */
public class Live implements Parcelable
{

    @a_2
    @c_2("isLive")
    private Boolean isLive;
    @a_2
    @c_2("publicationData")
    private PublicationData publicationData;
    @a_2
    @c_2("mediaData")
    private MediaData mediaData;
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("metaData")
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
     * The read order isLive, publicationData, mediaData, id, metaData mirrors writeToParcel.
     * Swapping two lines would cast values into the wrong fields.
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

    /**
     * isLive is a Boolean and is null after the no-argument constructor, so unboxing it directly
     * can throw.
     */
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

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(isLive);
        dest.writeValue(publicationData);
        dest.writeValue(mediaData);
        dest.writeValue(id);
        dest.writeValue(metaData);
    }

    /**
     * hashCode and equals cover the same five fields, nested objects included.
     */
    public int hashCode() {
        return new d_2().g(id).g(publicationData).g(isLive).g(mediaData).g(metaData).t();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Live)) {
            return false;
        }
        Live rhs = ((Live) other);
        return new b_2().g(this.id, rhs.id).g(this.publicationData, rhs.publicationData).
                g(this.isLive, rhs.isLive).g(this.mediaData, rhs.mediaData).g(this.metaData, rhs.metaData).v();
    }

}
