package tv.pdc.pdclib.database.entities.streamAmg.calendar;

import d7.a_2;
import d7.c_2;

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
    @c_2("isLive")
    @a_2
    private Boolean isLive;
    @c_2("pollingFrequency")
    @a_2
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
