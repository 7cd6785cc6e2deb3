/*
 * Models one calendar fixture as Gson reads it from JSON, with nested objects for competition,
 * season, stadium, thumbnails and external ids, plus a list of media entries. Dates arrive as
 * strings. getStartDateLocalDateTime and getEndDateLocalDateTime parse them on demand into
 * LocalDateTime and keep the result in companion fields. Three fields carry no Gson annotations:
 * the two parsed-date caches, written only by their getters, and live_mediaDatum, which is written
 * by its setter.
 */
package tv.pdc.pdclib.database.entities.streamAmg.calendar;

import org.threeten.bp.format.DateTimeFormatter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.LocalDateTime;

/**
 *  Class used in order to parse the json file and create Fixture data objects
 */
public class Fixture
{

    @SerializedName("competition")
    @Expose
    private Competition competition;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    /**
     * Cache for the parsed endDate. It holds the last successful parse and stays null until one
     * happens.
     */
    private LocalDateTime endDateLocalDateTime;
    @SerializedName("externalIds")
    @Expose
    private ExternalIds externalIds;
    @SerializedName("featured")
    @Expose
    private Boolean featured;
    @SerializedName("id")
    @Expose
    private Long id;
    /**
     * No JSON key is declared for this field; in the code shown it is filled only through
     * setLive_mediaDatum.
     */
    private MediaDatum live_mediaDatum;
    @SerializedName("mediaData")
    @Expose
    private List<MediaDatum> mediaDatum = null;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("partnerId")
    @Expose
    private Integer partnerId;
    @SerializedName("postponed")
    @Expose
    private Boolean postponed;
    @SerializedName("season")
    @Expose
    private Season season;
    @SerializedName("sport")
    @Expose
    private String sport;
    @SerializedName("stadium")
    @Expose
    private Stadium stadium;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    private LocalDateTime startDateLocalDateTime;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("thumbnailFlavors")
    @Expose
    private ThumbnailFlavors thumbnailFlavors;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    public Fixture() { }

    public Competition getCompetition() {
        return competition;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public LocalDateTime getEndDateLocalDateTime()
    {
        // Parses endDate on every call rather than once. Null or empty input skips the parse and
        // returns the cached field as it stands, which is null unless an earlier call succeeded.
        if (endDate != null && !endDate.isEmpty())
        {
            try
            {
                // ISO_DATE_TIME accepts text shaped like yyyy-MM-dd'T'HH:mm:ss with optional
                // fractions of a second. A value such as "14/06 19:30" throws, is caught below,
                // and the method returns the previous cached value instead.
                endDateLocalDateTime = LocalDateTime.parse(endDate, DateTimeFormatter.ISO_DATE_TIME);
            }
            catch (Exception e)
            {
                // The exception is only printed, never rethrown, so a caller always receives
                // either null or the last successfully parsed value.
                e.printStackTrace();
            }
        }
        return endDateLocalDateTime;
    }

    public ExternalIds getExternalIds() {
        return externalIds;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public Long getId() {
        return id;
    }

    public MediaDatum getLive_mediaDatum() {
        return live_mediaDatum;
    }

    public List<MediaDatum> getMediaDatum() {
        return mediaDatum;
    }

    public String getName() {
        return name;
    }

    public Integer getPartnerId() {
        return partnerId;
    }

    public Boolean getPostponed() {
        return postponed;
    }

    public Season getSeason() {
        return season;
    }

    public String getSport() {
        return sport;
    }

    public Stadium getStadium() {
        return stadium;
    }

    public String getStartDate()
    {
        return startDate;
    }

    public LocalDateTime getStartDateLocalDateTime()
    {
        // Same scheme as getEndDateLocalDateTime: startDate is reparsed on each call, and a null,
        // empty or unparsable startDate leaves startDateLocalDateTime unchanged.
        if (startDate != null && !startDate.isEmpty())
        {
            try
            {
                startDateLocalDateTime = LocalDateTime.parse(startDate, DateTimeFormatter.ISO_DATE_TIME);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return startDateLocalDateTime;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public ThumbnailFlavors getThumbnailFlavors() {
        return thumbnailFlavors;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCompetition(Competition competition) {
        this.competition = competition;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Changing endDate does not touch endDateLocalDateTime; the new value reaches the cache only
     * when getEndDateLocalDateTime next parses it successfully.
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExternalIds(ExternalIds externalIds) {
        this.externalIds = externalIds;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLive_mediaDatum(MediaDatum live_mediaDatum) {
        this.live_mediaDatum = live_mediaDatum;
    }

    public void setMediaDatum(List<MediaDatum> mediaDatum) {
        this.mediaDatum = mediaDatum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartnerId(Integer partnerId) {
        this.partnerId = partnerId;
    }

    public void setPostponed(Boolean postponed) {
        this.postponed = postponed;
    }

    public void setSeason(Season season) {
        this.season = season;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public void setStadium(Stadium stadium) {
        this.stadium = stadium;
    }

    /**
     * As with setEndDate, startDateLocalDateTime keeps its old value until
     * getStartDateLocalDateTime next parses the new string successfully.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnailFlavors(ThumbnailFlavors thumbnailFlavors) {
        this.thumbnailFlavors = thumbnailFlavors;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
