package tv.pdc.pdclib.database.entities.streamAmg.calendar;

import d7.a_2;
import d7.c_2;

/**
 *  Class used in order to parse the json file and create MediaDatum data objects
 *  Included in Fixture Class
 */
public class MediaDatum
{

    @c_2("entryId")
    @a_2
    private String entryId;
    /**
     * Primitive, so it defaults to false and can never be null, unlike the boxed flags in
     * LiveurlFeed.
     */
    @c_2("drm")
    @a_2
    private boolean drm;
    @c_2("isLiveUrl")
    @a_2
    private String isLiveUrl;
    /**
     * Carries no field-name annotation. Only setLiveurlFeed fills it.
     */
    private LiveurlFeed liveurlFeed;
    @c_2("mediaType")
    @a_2
    private String mediaType;
    /**
     * Primitive boolean, defaulting to false.
     */
    @c_2("thumbnailUrl")
    @a_2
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
