/*
 * Gson reads the paging numbers and the fixture list from the feed. The id is a fixed key that is
 * not read from the JSON. All the fields are boxed or references, so any key missing from the feed
 * leaves its field null.
 */
package tv.pdc.pdclib.database.entities.streamAmg.calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The stream calendar feed: paging numbers and the fixtures list. The id is not in the feed; the one stored row always has id "0".
 */
public class StreamCalendarFeed {

    /**
     * Gson builds the feed with the no-argument constructor, so this initializer runs; since the
     * JSON has no id key, the value stays "0" unless setId changes it.
     */
    private String id = "0";
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("limit")
    @Expose
    private Integer limit;
    @SerializedName("offset")
    @Expose
    private Integer offset;
    /**
     * Null, rather than an empty list, when the feed has no fixtures key.
     */
    @SerializedName("fixtures")
    @Expose
    private List<Fixture> fixtures;

    public StreamCalendarFeed() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public List<Fixture> getFixtures() {
        return fixtures;
    }

    public void setFixtures(List<Fixture> fixtures) {
        this.fixtures = fixtures;
    }

}
