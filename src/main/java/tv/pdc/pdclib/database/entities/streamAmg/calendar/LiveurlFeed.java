package tv.pdc.pdclib.database.entities.streamAmg.calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *  Class used in order to parse the json file and create LiveurlFeed data objects
 *  Included in MediaDatum Class
 */
public class LiveurlFeed
{

    /**
     * These are boxed types, so they may be null. Unboxing a null into boolean or int throws
     * NullPointerException.
     */
    @SerializedName("isLive")
    @Expose
    private Boolean isLive;
    @SerializedName("pollingFrequency")
    @Expose
    private Integer pollingFrequency;

    public LiveurlFeed() { }

    public Boolean getIsLive() {
        return isLive;
    }

    public Integer getPollingFrequency() {
        return pollingFrequency;
    }

    public void setIsLive(Boolean isLive) {
        this.isLive = isLive;
    }

    public void setPollingFrequency(Integer pollingFrequency) {
        this.pollingFrequency = pollingFrequency;
    }
}
