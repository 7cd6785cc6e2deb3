/*
 * Bundles an event's timeline response: the generation time, the SportEvent, its SportEventStatus,
 * statistics and a list of Timeline entries. It is mapped by Gson and passed as a Parcelable. The
 * Parcel constructor reads in writeToParcel's order, and readValue rebuilds the nested event and
 * status through their own CREATORs. equals compares generatedAt, timeline, sportEvent,
 * sportEventStatus and statistics. hashCode uses all of these except generatedAt, so equal objects
 * still hash alike.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class SportEventTimeline implements Parcelable {

    @Expose
    @SerializedName("generated_at")
    private String generatedAt;
    @Expose
    @SerializedName("sport_event")
    private tv.pdc.pdclib.database.entities.obraria.SportEvent sportEvent;
    @Expose
    @SerializedName("sport_event_status")
    private tv.pdc.pdclib.database.entities.obraria.SportEventStatus sportEventStatus;
    @Expose
    @SerializedName("statistics")
    private tv.pdc.pdclib.database.entities.obraria.Statistics statistics;
    @Expose
    @SerializedName("timeline")
    private List<tv.pdc.pdclib.database.entities.obraria.Timeline> timeline;

    /**
     * Has no Gson annotation and is not parceled, compared or hashed. It stays null after
     * unparceling until setId is called.
     */
    private String id;

    public SportEventTimeline() {
        this.timeline = null;
    }

    /**
     * The read order must match writeToParcel: generatedAt, sportEvent, sportEventStatus,
     * statistics, then the timeline list.
     */
    protected SportEventTimeline(Parcel in) {
        this.generatedAt = ((String) in.readValue((String.class.getClassLoader())));
        this.sportEvent = ((tv.pdc.pdclib.database.entities.obraria.SportEvent) in.readValue((tv.pdc.pdclib.database.entities.obraria.SportEvent.class.getClassLoader())));
        this.sportEventStatus = ((SportEventStatus) in.readValue((SportEventStatus.class.getClassLoader())));
        this.statistics = ((tv.pdc.pdclib.database.entities.obraria.Statistics) in.readValue((tv.pdc.pdclib.database.entities.obraria.Statistics.class.getClassLoader())));
        // A new list is needed because readList adds into the list it is given. As a result,
        // timeline is never null after unparceling, unlike after the no-argument constructor.
        this.timeline = new ArrayList<>();
        in.readList((this.timeline), (tv.pdc.pdclib.database.entities.obraria.Timeline.class.getClassLoader()));
    }

    public static final Parcelable.Creator<SportEventTimeline> CREATOR = new Parcelable.Creator<SportEventTimeline>() {


        @Override
        public SportEventTimeline createFromParcel(Parcel in) {
            return new SportEventTimeline(in);
        }

        @Override
        public SportEventTimeline[] newArray(int size) {
            return (new SportEventTimeline[size]);
        }

    };

    public String getGeneratedAt() {
        return generatedAt;
    }

    public void setGeneratedAt(String generatedAt) {
        this.generatedAt = generatedAt;
    }

    public SportEvent getSportEvent() {
        return sportEvent;
    }

    public void setSportEvent(tv.pdc.pdclib.database.entities.obraria.SportEvent sportEvent) {
        this.sportEvent = sportEvent;
    }

    public SportEventStatus getSportEventStatus() {
        return sportEventStatus;
    }

    public void setSportEventStatus(SportEventStatus sportEventStatus) {
        this.sportEventStatus = sportEventStatus;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public void setStatistics(tv.pdc.pdclib.database.entities.obraria.Statistics statistics) {
        this.statistics = statistics;
    }

    public List<Timeline> getTimeline() {
        return timeline;
    }

    public void setTimeline(List<Timeline> timeline) {
        this.timeline = timeline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(generatedAt);
        dest.writeValue(sportEvent);
        dest.writeValue(sportEventStatus);
        dest.writeValue(statistics);
        dest.writeList(timeline);

    }

	@Override
	public int hashCode() {
		// Starts at 630 and folds in each non-null field as total * 37 + hash. timeline
		// contributes List.hashCode, which visits every entry, and sportEvent contributes its own
		// hashCode, which walks that event's nested fields.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(1);
		if (timeline != null) {
			builder.append(timeline.hashCode());
		}
		if (sportEvent != null) {
			builder.append(sportEvent.hashCode());
		}
		if (sportEventStatus != null) {
			builder.append(sportEventStatus.hashCode());
		}
		if (statistics != null) {
			builder.append(statistics.hashCode());
		}
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof SportEventTimeline) == false) {
			return false;
		}
		SportEventTimeline rhs = ((SportEventTimeline) other);
		// EqualsBuilder treats two nulls as equal and stops comparing at the first unequal pair.
		// timeline matches only with equal entries in the same order.
		return new EqualsBuilder().append(timeline, rhs.timeline).append(sportEvent, rhs.sportEvent).append(generatedAt,
				rhs.generatedAt).append(sportEventStatus, rhs.sportEventStatus).append(statistics, rhs.statistics).isEquals();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
