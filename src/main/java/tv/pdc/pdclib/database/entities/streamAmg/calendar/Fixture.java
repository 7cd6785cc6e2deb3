package tv.pdc.pdclib.database.entities.streamAmg.calendar;

import ag.b_2;

import d7.a_2;
import d7.c_2;

import java.util.List;

import yf.g_2;

/**
 *  Class used in order to parse the json file and create Fixture data objects
 */
public class Fixture
{

    @c_2("competition")
    @a_2
    private Competition competition;
    @c_2("createdAt")
    @a_2
    private String createdAt;
    @c_2("description")
    @a_2
    private String description;
    @c_2("endDate")
    @a_2
    private String endDate;
    /**
     * Unlike its neighbours, this field has no field-name annotation. Only getEndDateLocalDateTime
     * fills it, from endDate.
     */
    private g_2 endDateLocalDateTime;
    @c_2("externalIds")
    @a_2
    private ExternalIds externalIds;
    @c_2("featured")
    @a_2
    private Boolean featured;
    @c_2("id")
    @a_2
    private Long id;
    /**
     * Unannotated like the date caches. Only setLive_mediaDatum sets it.
     */
    private MediaDatum live_mediaDatum;
    @c_2("mediaData")
    @a_2
    private List<MediaDatum> mediaDatum = null;
    @c_2("name")
    @a_2
    private String name;
    @c_2("partnerId")
    @a_2
    private Integer partnerId;
    @c_2("postponed")
    @a_2
    private Boolean postponed;
    @c_2("season")
    @a_2
    private Season season;
    @c_2("sport")
    @a_2
    private String sport;
    @c_2("stadium")
    @a_2
    private Stadium stadium;
    @c_2("startDate")
    @a_2
    private String startDate;
    private g_2 startDateLocalDateTime;
    @c_2("thumbnail")
    @a_2
    private String thumbnail;
    @c_2("thumbnailFlavors")
    @a_2
    private ThumbnailFlavors thumbnailFlavors;
    @c_2("type")
    @a_2
    private String type;
    @c_2("updatedAt")
    @a_2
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

    /**
     * Re-parses endDate on every call and stores the result. If endDate is null or empty, or fails
     * to parse, the previously stored value is returned. A parse failure is only printed, not
     * thrown. The stored value is null before any successful parse. It is stale if setEndDate has
     * changed the string since the last good parse.
     */
    public g_2 getEndDateLocalDateTime()
    {
        if (endDate != null && !endDate.isEmpty())
        {
            try
            {
                endDateLocalDateTime = g_2.n0(endDate, b_2.q);
            }
            catch (Exception e)
            {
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

    /**
     * Same rules as getEndDateLocalDateTime, applied to startDate: each call parses again, and on
     * null, empty or unparsable input the last stored value is returned.
     */
    public g_2 getStartDateLocalDateTime()
    {
        if (startDate != null && !startDate.isEmpty())
        {
            try
            {
                startDateLocalDateTime = g_2.n0(startDate, b_2.q);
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
