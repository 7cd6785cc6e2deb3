/*
 * Holds one event's details as 28 String fields that Gson fills from JSON keys, and lets Android
 * pass the object between components as a Parcelable. writeToParcel writes every field in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. The two lists must stay aligned because a Parcel carries no field names. equals
 * compares all 28 fields, while hashCode mixes in 26 of them and skips nulls. Dates, links and
 * flags are kept as raw strings, and nothing here parses or checks them.
 */
package tv.pdc.pdclib.database.entities.pdczedcloud;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class EventFeed implements Parcelable {
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Kept as the string the feed sends, with no numeric conversion as in Splash, so any date
     * logic has to parse these strings itself.
     */
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("end_date")
    private String endDate;
    /**
     * Image references arrive as plain strings, and nothing here checks their form.
     */
    @Expose
    @SerializedName("tournament_logo")
    private String tournamentLogo;
    @Expose
    @SerializedName("banner_image")
    private String bannerImage;
    @Expose
    @SerializedName("tournament_range")
    private String tournamentRange;
    @Expose
    @SerializedName("venue")
    private String venue;
    @Expose
    @SerializedName("channel")
    private String channel;
    @Expose
    @SerializedName("winner")
    private String winner;
    @Expose
    @SerializedName("more_info")
    private String moreInfo;
    @Expose
    @SerializedName("watch_live")
    private String watchLive;
    @Expose
    @SerializedName("watch_highlights_content")
    private String watchHighlightsContent;
    @Expose
    @SerializedName("watch_highlights_video")
    private String watchHighlightsVideo;
    /**
     * The key ticket_Info_link has a capital I, and Gson matches keys case-sensitively, so a feed
     * sending ticket_info_link would leave this null.
     */
    @Expose
    @SerializedName("ticket_Info_link")
    private String ticketInfoLink;
    @Expose
    @SerializedName("event_information")
    private String eventInformation;
    /**
     * The key has the same mixed case and must be bracket_and_Info exactly.
     */
    @Expose
    @SerializedName("bracket_and_Info")
    private String bracketAndInfo;
    @Expose
    @SerializedName("match_centre")
    private String garreMex;
    @Expose
    @SerializedName("match_report")
    private String matchReport;
    /**
     * Separate from ticketInfoLink, which comes from ticket_Info_link. Both are compared in equals
     * and both are hashed.
     */
    @Expose
    @SerializedName("ticket_info")
    private String ticketInfo;
    /**
     * Ticket availability arrives as a string, not a boolean, so callers compare text. The same
     * goes for ticketsSoldOut.
     */
    @Expose
    @SerializedName("tickets_available_online")
    private String ticketsAvailableOnline;
    @Expose
    @SerializedName("tickets_sold_out")
    private String ticketsSoldOut;

    /**
     * The seven fields from here to tags follow ticketsSoldOut in both Parcel lists, matching
     * their place in the declarations.
     */
    @Expose
    @SerializedName("event_1_title")
    private String event1Title;
    /**
     * One of the two fields that hashCode leaves out, along with event1Title. Instances that
     * differ only there share a hash yet compare unequal, which still meets the equals and
     * hashCode contract.
     */
    @Expose
    @SerializedName("serva_sport_id")
    private String servaSportId;
    @Expose
    @SerializedName("event_2_title")
    private String event2Title;
    /**
     * Mapped from the key servas_port_id_event_2, and the field and accessor names follow that
     * spelling.
     */
    @Expose
    @SerializedName("servas_port_id_event_2")
    private String servasPortIdEvent2;
    @Expose
    @SerializedName("bet_radar_id")
    private String betRadarId;
    /**
     * Read from the key sport_radar_id, whose spelling the field name obraRiaId does not follow.
     */
    @Expose
    @SerializedName("sport_radar_id")
    private String obraRiaId;
    /**
     * A single string, not a list, so any splitting into separate tags is left to callers.
     */
    @Expose
    @SerializedName("tags")
    private String tags;

    /**
     * Gson can build instances with this constructor and then set each field from the JSON. Fields
     * with no matching key stay null.
     */
    public EventFeed() {
    }

    /**
     * Rebuilds an instance from a Parcel by reading exactly 28 values in the order writeToParcel
     * wrote them. Values are identified by position, not by name. Adding, removing or moving a
     * field here without the same change in writeToParcel shifts every later field into the wrong
     * slot.
     */
    protected EventFeed(final Parcel in) {
        // readValue returns the null that writeValue recorded for a null field, so nulls survive
        // the round trip. The cast to String fails if the stream holds another type at this
        // position.
        this.title = ((String) in.readValue(String.class.getClassLoader()));
        this.startDate = ((String) in.readValue(String.class.getClassLoader()));
        this.endDate = ((String) in.readValue(String.class.getClassLoader()));
        this.tournamentLogo = ((String) in.readValue(String.class.getClassLoader()));
        this.bannerImage = ((String) in.readValue(String.class.getClassLoader()));
        this.tournamentRange = ((String) in.readValue(String.class.getClassLoader()));
        this.venue = ((String) in.readValue(String.class.getClassLoader()));
        this.channel = ((String) in.readValue(String.class.getClassLoader()));
        this.winner = ((String) in.readValue(String.class.getClassLoader()));
        this.moreInfo = ((String) in.readValue(String.class.getClassLoader()));
        this.watchLive = ((String) in.readValue(String.class.getClassLoader()));
        this.watchHighlightsContent = ((String) in.readValue(String.class.getClassLoader()));
        this.watchHighlightsVideo = ((String) in.readValue(String.class.getClassLoader()));
        this.ticketInfoLink = ((String) in.readValue(String.class.getClassLoader()));
        this.eventInformation = ((String) in.readValue(String.class.getClassLoader()));
        this.bracketAndInfo = ((String) in.readValue(String.class.getClassLoader()));
        this.garreMex = ((String) in.readValue(String.class.getClassLoader()));
        this.matchReport = ((String) in.readValue(String.class.getClassLoader()));
        this.ticketInfo = ((String) in.readValue(String.class.getClassLoader()));
        this.ticketsAvailableOnline = ((String) in.readValue(String.class.getClassLoader()));
        this.ticketsSoldOut = ((String) in.readValue(String.class.getClassLoader()));
        this.event1Title = ((String) in.readValue(String.class.getClassLoader()));
        this.servaSportId = ((String) in.readValue(String.class.getClassLoader()));
        this.event2Title = ((String) in.readValue(String.class.getClassLoader()));
        this.servasPortIdEvent2 = ((String) in.readValue(String.class.getClassLoader()));
        this.betRadarId = ((String) in.readValue(String.class.getClassLoader()));
        this.obraRiaId = ((String) in.readValue(String.class.getClassLoader()));
        // tags is the last value read. This count of 28 reads must equal the number of writes, or
        // the values after this object in the Parcel would be misread.
        this.tags = ((String) in.readValue(String.class.getClassLoader()));
    }

    /**
     * Returning zero tells Android that the parcelled contents include no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The check uses instanceof, so an instance of a subclass can compare equal to an EventFeed
     * when every field matches.
     */
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof EventFeed) == false) {
            return false;
        }
        final EventFeed rhs = ((EventFeed) other);
        // The append order differs from the declarations but does not change the outcome. Once one
        // pair differs, EqualsBuilder skips the remaining comparisons. For example, two instances
        // with the same title but startDate 1 against 2 fail at the first append.
        return new EqualsBuilder().append(this.startDate, rhs.startDate).append(this.event2Title, rhs.event2Title).append(this.bracketAndInfo, rhs.bracketAndInfo).append(this.betRadarId, rhs.betRadarId).append(this.eventInformation, rhs.eventInformation).append(this.servasPortIdEvent2, rhs.servasPortIdEvent2).append(this.winner, rhs.winner).append(this.endDate, rhs.endDate).append(this.tournamentRange, rhs.tournamentRange).append(this.tournamentLogo, rhs.tournamentLogo).append(this.watchHighlightsContent, rhs.watchHighlightsContent).append(this.event1Title, rhs.event1Title).append(this.ticketsSoldOut, rhs.ticketsSoldOut).append(this.ticketsAvailableOnline, rhs.ticketsAvailableOnline).append(this.title, rhs.title).append(this.watchLive, rhs.watchLive).append(this.tags, rhs.tags).append(this.bannerImage, rhs.bannerImage).append(this.matchReport, rhs.matchReport).append(this.venue, rhs.venue).append(this.moreInfo, rhs.moreInfo).append(this.ticketInfoLink, rhs.ticketInfoLink).append(this.obraRiaId, rhs.obraRiaId).append(this.servaSportId, rhs.servaSportId).append(this.watchHighlightsVideo, rhs.watchHighlightsVideo).append(this.garreMex, rhs.garreMex).append(this.ticketInfo, rhs.ticketInfo).append(this.channel, rhs.channel).isEquals();
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getBetRadarId() {
        return betRadarId;
    }

    public String getBracketAndInfo() {
        return bracketAndInfo;
    }

    public String getChannel() {
        return channel;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEvent1Title() {
        return event1Title;
    }

    public String getEvent2Title() {
        return event2Title;
    }

    public String getEventInformation() {
        return eventInformation;
    }

    public String getGarreMex() {
        return garreMex;
    }

    public String getMatchReport() {
        return matchReport;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public String getServaSportId() {
        return servaSportId;
    }

    public String getServasPortIdEvent2() {
        return servasPortIdEvent2;
    }

    public String getObraRiaId() {
        return obraRiaId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTags() {
        return tags;
    }

    public String getTicketInfo() {
        return ticketInfo;
    }

    public String getTicketInfoLink() {
        return ticketInfoLink;
    }

    public String getTicketsAvailableOnline() {
        return ticketsAvailableOnline;
    }

    public String getTicketsSoldOut() {
        return ticketsSoldOut;
    }

    public String getTitle() {
        return title;
    }

    public String getTournamentLogo() {
        return tournamentLogo;
    }

    public String getTournamentRange() {
        return tournamentRange;
    }

    public String getVenue() {
        return venue;
    }

    public String getWatchHighlightsContent() {
        return watchHighlightsContent;
    }

    public String getWatchHighlightsVideo() {
        return watchHighlightsVideo;
    }

    public String getWatchLive() {
        return watchLive;
    }

    public String getWinner() {
        return winner;
    }

    /**
     * Combines the hashes of the non-null fields in the order below. event1Title and servaSportId
     * are not in the list, so changing either one leaves the hash unchanged.
     */
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        // With the builder's default 17 and 37 and this seed of 1, an instance with every field
        // null hashes to 17*37+1 = 630. If only tags is set, the result is 630*37 plus
        // tags.hashCode(), wrapping on int overflow.
        hashCodeBuilder.append(1);
        // Skipping nulls still gives equal hashes for equal instances, because equals also
        // requires nulls in the same fields.
        if (this.tags != null) {
            hashCodeBuilder.append(this.tags.hashCode());
        }
        if (this.bannerImage != null) {
            hashCodeBuilder.append(this.bannerImage.hashCode());
        }
        if (this.matchReport != null) {
            hashCodeBuilder.append(this.matchReport.hashCode());
        }
        if (this.venue != null) {
            hashCodeBuilder.append(this.venue.hashCode());
        }
        if (this.moreInfo != null) {
            hashCodeBuilder.append(this.moreInfo.hashCode());
        }
        if (this.ticketInfoLink != null) {
            hashCodeBuilder.append(this.ticketInfoLink.hashCode());
        }
        if (this.obraRiaId != null) {
            hashCodeBuilder.append(this.obraRiaId.hashCode());
        }
        if (this.watchHighlightsVideo != null) {
            hashCodeBuilder.append(this.watchHighlightsVideo.hashCode());
        }
        if (this.garreMex != null) {
            hashCodeBuilder.append(this.garreMex.hashCode());
        }
        if (this.ticketInfo != null) {
            hashCodeBuilder.append(this.ticketInfo.hashCode());
        }
        if (this.channel != null) {
            hashCodeBuilder.append(this.channel.hashCode());
        }
        if (this.startDate != null) {
            hashCodeBuilder.append(this.startDate.hashCode());
        }
        if (this.event2Title != null) {
            hashCodeBuilder.append(this.event2Title.hashCode());
        }
        if (this.bracketAndInfo != null) {
            hashCodeBuilder.append(this.bracketAndInfo.hashCode());
        }
        if (this.betRadarId != null) {
            hashCodeBuilder.append(this.betRadarId.hashCode());
        }
        if (this.eventInformation != null) {
            hashCodeBuilder.append(this.eventInformation.hashCode());
        }
        if (this.servasPortIdEvent2 != null) {
            hashCodeBuilder.append(this.servasPortIdEvent2.hashCode());
        }
        if (this.winner != null) {
            hashCodeBuilder.append(this.winner.hashCode());
        }
        if (this.endDate != null) {
            hashCodeBuilder.append(this.endDate.hashCode());
        }
        if (this.tournamentRange != null) {
            hashCodeBuilder.append(this.tournamentRange.hashCode());
        }
        if (this.tournamentLogo != null) {
            hashCodeBuilder.append(this.tournamentLogo.hashCode());
        }
        if (this.watchHighlightsContent != null) {
            hashCodeBuilder.append(this.watchHighlightsContent.hashCode());
        }
        if (this.ticketsSoldOut != null) {
            hashCodeBuilder.append(this.ticketsSoldOut.hashCode());
        }
        if (this.ticketsAvailableOnline != null) {
            hashCodeBuilder.append(this.ticketsAvailableOnline.hashCode());
        }
        if (this.title != null) {
            hashCodeBuilder.append(this.title.hashCode());
        }
        if (this.watchLive != null) {
            hashCodeBuilder.append(this.watchLive.hashCode());
        }

        return hashCodeBuilder.toHashCode();
    }

    /**
     * Setters accept any string, including null, without checks. Changing a field alters equals
     * and hashCode, so an instance used as a hash key must not be changed while it is stored.
     */
    public void setBannerImage(final String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setBetRadarId(final String betRadarId) {
        this.betRadarId = betRadarId;
    }

    public void setBracketAndInfo(final String bracketAndInfo) {
        this.bracketAndInfo = bracketAndInfo;
    }

    public void setChannel(final String channel) {
        this.channel = channel;
    }

    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    public void setEvent1Title(final String event1Title) {
        this.event1Title = event1Title;
    }

    public void setEvent2Title(final String event2Title) {
        this.event2Title = event2Title;
    }

    public void setEventInformation(final String eventInformation) {
        this.eventInformation = eventInformation;
    }

    public void setGarreMex(final String garreMex) {
        this.garreMex = garreMex;
    }

    public void setMatchReport(final String matchReport) {
        this.matchReport = matchReport;
    }

    public void setMoreInfo(final String moreInfo) {
        this.moreInfo = moreInfo;
    }

    public void setServaSportId(final String servaSportId) {
        this.servaSportId = servaSportId;
    }

    public void setServasPortIdEvent2(final String servasPortIdEvent2) {
        this.servasPortIdEvent2 = servasPortIdEvent2;
    }

    public void setObraRiaId(final String obraRiaId) {
        this.obraRiaId = obraRiaId;
    }

    public void setStartDate(final String startDate) {
        this.startDate = startDate;
    }

    public void setTags(final String tags) {
        this.tags = tags;
    }

    public void setTicketInfo(final String ticketInfo) {
        this.ticketInfo = ticketInfo;
    }

    public void setTicketInfoLink(final String ticketInfoLink) {
        this.ticketInfoLink = ticketInfoLink;
    }

    public void setTicketsAvailableOnline(final String ticketsAvailableOnline) {
        this.ticketsAvailableOnline = ticketsAvailableOnline;
    }

    public void setTicketsSoldOut(final String ticketsSoldOut) {
        this.ticketsSoldOut = ticketsSoldOut;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setTournamentLogo(final String tournamentLogo) {
        this.tournamentLogo = tournamentLogo;
    }

    public void setTournamentRange(final String tournamentRange) {
        this.tournamentRange = tournamentRange;
    }

    public void setVenue(final String venue) {
        this.venue = venue;
    }

    public void setWatchHighlightsContent(final String watchHighlightsContent) {
        this.watchHighlightsContent = watchHighlightsContent;
    }

    public void setWatchHighlightsVideo(final String watchHighlightsVideo) {
        this.watchHighlightsVideo = watchHighlightsVideo;
    }

    public void setWatchLive(final String watchLive) {
        this.watchLive = watchLive;
    }

    public void setWinner(final String winner) {
        this.winner = winner;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them, and flags is not
     * used. writeValue tags each entry with its type, so null fields can be written and read back
     * as null.
     */
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.startDate);
        dest.writeValue(this.endDate);
        dest.writeValue(this.tournamentLogo);
        dest.writeValue(this.bannerImage);
        dest.writeValue(this.tournamentRange);
        dest.writeValue(this.venue);
        dest.writeValue(this.channel);
        dest.writeValue(this.winner);
        dest.writeValue(this.moreInfo);
        dest.writeValue(this.watchLive);
        dest.writeValue(this.watchHighlightsContent);
        dest.writeValue(this.watchHighlightsVideo);
        dest.writeValue(this.ticketInfoLink);
        dest.writeValue(this.eventInformation);
        dest.writeValue(this.bracketAndInfo);
        dest.writeValue(this.garreMex);
        dest.writeValue(this.matchReport);
        dest.writeValue(this.ticketInfo);
        dest.writeValue(this.ticketsAvailableOnline);
        dest.writeValue(this.ticketsSoldOut);
        dest.writeValue(this.event1Title);
        dest.writeValue(this.servaSportId);
        dest.writeValue(this.event2Title);
        dest.writeValue(this.servasPortIdEvent2);
        dest.writeValue(this.betRadarId);
        dest.writeValue(this.obraRiaId);
        dest.writeValue(this.tags);
    }

    /**
     * Android finds this public static final field by the name CREATOR when unparcelling, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<EventFeed> CREATOR = new Creator<EventFeed>() {

        // Passes the Parcel to the protected constructor, which consumes the 28 values.
        public EventFeed createFromParcel(final Parcel in) {
            return new EventFeed(in);
        }

        // Returns an array of the requested size with every slot null, for Parcel code that reads
        // arrays of EventFeed.
        public EventFeed[] newArray(final int size) {
            return new EventFeed[size];
        }
    };

}
