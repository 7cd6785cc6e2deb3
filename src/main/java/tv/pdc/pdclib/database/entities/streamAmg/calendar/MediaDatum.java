/*
 * Gson holder for one media entry of a fixture: an entry id, a DRM flag, a media type and a
 * liveness value kept as a String. The liveurlFeed field has no Gson annotations and holds a
 * LiveurlFeed object set through its setter.
 */
package tv.pdc.pdclib.database.entities.streamAmg.calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *  Class used in order to parse the json file and create MediaDatum data objects
 *  Included in Fixture Class
 */
public class MediaDatum
{

    @SerializedName("entryId")
    @Expose
    private String entryId;
    /**
     * Primitive boolean, so Gson leaves it false when the drm key is missing or null, rather than
     * storing null.
     */
    @SerializedName("drm")
    @Expose
    private boolean drm;
    /**
     * Read as a String, so Gson keeps whatever the JSON holds; a JSON true or false arrives as the
     * text "true" or "false", and callers must compare the text themselves.
     */
    @SerializedName("isLiveUrl")
    @Expose
    private String isLiveUrl;
    private LiveurlFeed liveurlFeed;
    @SerializedName("mediaType")
    @Expose
    private String mediaType;
    /**
     * Primitive boolean, so a missing or null thumbnailUrl key leaves it false.
     */
    @SerializedName("thumbnailUrl")
    @Expose
    private boolean thumbnailUrl;

    public MediaDatum() { }

    public String getEntryId() {
        return entryId;
    }

    public boolean isDrm() {
        return drm;
    }

    public String getIsLiveUrl() {
        return isLiveUrl;
    }

    public LiveurlFeed getLiveurlFeed() {
        return liveurlFeed;
    }

    public String getMediaType() {
        return mediaType;
    }

    public boolean isThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setDrm(boolean drm) {
        this.drm = drm;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setIsLiveUrl(String isLiveUrl) {
        this.isLiveUrl = isLiveUrl;
    }

    public void setLiveurlFeed(LiveurlFeed liveurlFeed) {
        this.liveurlFeed = liveurlFeed;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setThumbnailUrl(boolean thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
