/*
 * Models one scheduled event for Gson and Android parceling: identifiers, tournament, season,
 * round, competitors, timing flags, the nested status, context and coverage, plus the status
 * string inherited from Status. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. Nested objects travel through writeValue/readValue with their own
 * class loaders. hashCode folds in each non-null field it covers. Two getters turn the scheduled
 * and start_time strings into LocalDateTime values and keep each result in a field that the next
 * call overwrites.
 */
package tv.pdc.pdclib.database.entities.obraria;

import org.threeten.bp.format.DateTimeFormatter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.HashCodeBuilder;

import org.threeten.bp.LocalDateTime;

public class  SportEvent  extends Status implements Parcelable {
    public static final String FINAL="final";
    public static final String CUPROUND="cupround";
    public static final String SEMIFINAL="semifinal";
    public static final String QUARTERFINAL="quarterfinal";
    public static final String ROUND_OF_64="round_of_64";
    public static final String ROUND_OF_32="round_of_32";
    public static final String ROUND_OF_16="round_of_16";

    /**
     * Mapped to the JSON key with the trailing underscore, and parceled right after id.
     */
    @Expose
    @SerializedName("tournament_id_")
    private String tournament_id_;

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("tournament")
    private Tournament tournament;
    @Expose
    @SerializedName("scheduled")
    private String scheduled;
    @Expose
    @SerializedName("season")
    private Season season;
    @Expose
    @SerializedName("tournament_round")
    private TournamentRound tournamentRound;
    @Expose
    @SerializedName("competitors")
    private List<Competitor> competitors;
    @Expose
    @SerializedName("start_time_tbd")
    private Boolean startTimeTbd;

    @Expose
    @SerializedName("sport_event_status")
    private SportEventStatus sportEventStatus;
    @Expose
    @SerializedName("start_time")
    private String startTime;
    @Expose
    @SerializedName("start_time_confirmed")
    private Boolean startTimeConfirmed;
    @Expose
    @SerializedName("sport_event_context")
    private SportEventContext sportEventContext;
    @Expose
    @SerializedName("coverage")
    private Coverage coverage;
    private LocalDateTime sheduled_localDateTime;
    private LocalDateTime start_time_localDateTime;

    /**
     * Reads in the order writeToParcel writes: id, tournament_id_, scheduled, startTimeTbd,
     * tournamentRound, season, tournament, sportEventStatus, status, competitors, startTime,
     * startTimeConfirmed, sportEventContext, coverage. A new field has to go at the same position
     * in both methods, or every later read gets the wrong value.
     */
    protected SportEvent(Parcel in) {
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.tournament_id_ = ((String) in.readValue((String.class.getClassLoader())));
        this.scheduled = ((String) in.readValue((String.class.getClassLoader())));
        this.startTimeTbd = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.tournamentRound = ((TournamentRound) in.readValue((TournamentRound.class.getClassLoader())));
        this.season = ((Season) in.readValue((Season.class.getClassLoader())));
        this.tournament = ((Tournament) in.readValue((Tournament.class.getClassLoader())));
        this.sportEventStatus =((SportEventStatus) in.readValue(((SportEventStatus.class.getClassLoader()))));
        // status is the field inherited from Status. It is read between sportEventStatus and the
        // competitors list.
        status = ((String) in.readValue((String.class.getClassLoader())));
        // readList only appends into an existing list, so the field is first set to a new
        // ArrayList and is never null after unparceling.
        this.competitors = new ArrayList<>();
        in.readList((this.competitors), (Competitor.class.getClassLoader()));
        startTime=(String) in.readValue(((String.class.getClassLoader())));
        startTimeConfirmed=(Boolean) in.readValue(((Boolean.class.getClassLoader())));
        sportEventContext=(SportEventContext) in.readValue(((SportEventContext.class.getClassLoader())));
        coverage=(Coverage)in.readValue(((Coverage.class.getClassLoader())));
    }
    /**
     * Leaves competitors null, whereas the Parcel path always yields a list. hashCode treats a
     * null list and an empty list the same.
     */
    public SportEvent() {
        this.competitors = null;
    }

    public static final Parcelable.Creator<SportEvent> CREATOR = new Parcelable.Creator<SportEvent>() {

        @Override
        public SportEvent createFromParcel(Parcel in) {
            return new SportEvent(in);
        }

        @Override
        public SportEvent[] newArray(int size) {
            return (new SportEvent[size]);
        }

    };

    public String getTournament_id_() {
        return tournament_id_;
    }

    public void setTournament_id_(String tournament_id) {
        this.tournament_id_ = tournament_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Tournament getTournament() {
        return tournament;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    public String getScheduled() {
        return scheduled;
    }

    public void setScheduled(String scheduled) {
        this.scheduled = scheduled;
    }

    public Season getSeason() {
        return season;
    }

    public void setSeason(Season season) {
        this.season = season;
    }

    public TournamentRound getTournamentRound() {
        return tournamentRound;
    }

    public void setTournamentRound(TournamentRound tournamentRound) {
        this.tournamentRound = tournamentRound;
    }

    public List<Competitor> getCompetitors() {
        return competitors;
    }

    public void setCompetitors(List<Competitor> competitors) {
        this.competitors = competitors;
    }

    public Boolean getStartTimeTbd() {
        return startTimeTbd;
    }

    public void setStartTimeTbd(Boolean startTimeTbd) {
        this.startTimeTbd = startTimeTbd;
    }

    /**
     * Reads and writes the status field declared in Status, the same field that the Parcel
     * constructor and writeToParcel handle.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SportEventStatus getSportEventStatus() {
        return sportEventStatus;
    }
    public void setSportEventStatus(SportEventStatus sportEventState) {
        this.sportEventStatus = sportEventState;
    }

    public Coverage getCoverage() {
        return coverage;
    }

    public void setCoverage(Coverage coverage) {
        this.coverage = coverage;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(tournament_id_);
        dest.writeValue(scheduled);
        dest.writeValue(startTimeTbd);
        dest.writeValue(tournamentRound);
        dest.writeValue(season);
        dest.writeValue(tournament);
        dest.writeValue(sportEventStatus);
        dest.writeValue(status);
        dest.writeList(competitors);
        dest.writeValue(startTime);
        dest.writeValue(startTimeConfirmed);
        dest.writeValue(sportEventContext);
        dest.writeValue(coverage);
    }
	@Override
	public int hashCode() {
		// Starts at 630 (17 * 37 + 1). For each non-null field in turn, it multiplies by 37 and
		// adds that field's hash; a null field is skipped entirely. For example, with only id set
		// the result is 630 * 37 + id.hashCode() = 23310 + id.hashCode().
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(1);
		if (id != null) {
			builder.append(id);
		}
		if (tournament != null) {
			builder.append(tournament.hashCode());
		}
        if (scheduled != null) {
            builder.append(scheduled);
        }
        if (season != null) {
            builder.append(season.hashCode());
        }
        if (tournamentRound != null) {
            builder.append(tournamentRound.hashCode());
        }
        // Competitors are folded in through getCompetitorsHashCode only when the list has entries,
        // so a null list and an empty list hash alike.
        if ((competitors != null) && (competitors.size() > 0)) {
            builder.append(getCompetitorsHashCode());
        }
        // startTimeTbd is a Boolean object, so append uses its own hashCode: 1231 for true and
        // 1237 for false.
        if (startTimeTbd != null) {
            builder.append(startTimeTbd);
        }
        if (status != null) {
            builder.append(status);
        }
        if (sportEventStatus != null) {
            builder.append(sportEventStatus.hashCode());
        }
        if(startTime!=null)
        {builder.append(startTime.hashCode());}

        if(startTimeConfirmed !=null)
        {builder.append(startTimeConfirmed.hashCode());}
        if(sportEventContext!=null)
        {builder.append(sportEventContext.hashCode());}
        if(coverage!=null)
        {builder.append(coverage.hashCode());}
		return builder.toHashCode();
	}

	/**
	 * Uses the same 31-based, order-sensitive fold as List.hashCode. Two competitors with hashes a
	 * and b give 961 + 31a + b, and a null or empty list gives 1.
	 */
	int getCompetitorsHashCode() {
        int result = 1;
        if (competitors != null) {
            for (Competitor competitor : competitors) {
                result *= 31;
                result += competitor.hashCode();
            }
        }
        return result;
    }

    /**
     * Parses scheduled on every call and overwrites the stored field. Any exception from the parse
     * is printed and replaced by LocalDateTime.now(), so no exception reaches the caller.
     */
    public LocalDateTime getSheduled_localDateTime() {
        // The pattern expects a date, a 'T', a time to the second and an offset (XXXXX, which also
        // accepts Z for zero). LocalDateTime.parse keeps the written wall-clock fields and drops
        // the offset without converting the time.
        String pattern="yyyy-MM-dd'T'HH:mm:ssXXXXX";
        DateTimeFormatter formatter= DateTimeFormatter.ofPattern(pattern);

        try {
            // A null scheduled makes parse throw as well, so that case also falls into the catch
            // and yields the current time.
            this.sheduled_localDateTime= LocalDateTime.parse(scheduled,formatter);
        } catch (Exception e) {
            e.printStackTrace();
            sheduled_localDateTime=LocalDateTime.now();
        }

        return sheduled_localDateTime;
    }

    public SportEventContext getSportEventContext() {
        return sportEventContext;
    }

    public void setSportEventContext(SportEventContext sportEventContext) {
        this.sportEventContext = sportEventContext;
    }


    /**
     * Returns the pattern text, not a formatter; getStartTimeLocalDataTime builds a new
     * DateTimeFormatter from it on each call.
     */
    public static String getStartTimeFormatter() {
        return "yyyy-MM-dd'T'HH:mm:ssXXXXX";
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Boolean getStartTimeConfirmed() {
        return startTimeConfirmed;
    }

    public void setStartTimeConfirmed(Boolean startTimeConfirmed) {
        this.startTimeConfirmed = startTimeConfirmed;
    }

    // Falls back to the current time when the start time is missing or cannot be parsed.
    public LocalDateTime getStartTimeLocalDataTime() {
        String pattern=getStartTimeFormatter();
        DateTimeFormatter formatter= DateTimeFormatter.ofPattern(pattern);
        // A null startTime is handled before parsing instead of through the catch, so only a
        // non-null string that fails to parse prints a stack trace. Either way, each call replaces
        // start_time_localDateTime.
        if(startTime!=null){
        try {
            start_time_localDateTime= LocalDateTime.parse(startTime,formatter);
        } catch (Exception e) {
            e.printStackTrace();
            start_time_localDateTime=LocalDateTime.now();
        }}else{start_time_localDateTime=LocalDateTime.now();}
        return  start_time_localDateTime;
    }


}
