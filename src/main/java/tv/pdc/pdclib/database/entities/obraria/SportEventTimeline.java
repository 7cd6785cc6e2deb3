package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import d7.a_2;
import d7.c_2;

import java.util.ArrayList;
import java.util.List;

import tf.b_2;
import tf.d_2;

/**
 * Parcelable timeline for one event. id is not parcelled, hashed or compared, so a copy read from
 * a parcel has a null id.
 */
public class SportEventTimeline implements Parcelable {

    @a_2
    @c_2("generated_at")
    private String generatedAt;
    @a_2
    @c_2("sport_event")
    private tv.pdc.pdclib.database.entities.obraria.SportEvent sportEvent;
    @a_2
    @c_2("sport_event_status")
    private tv.pdc.pdclib.database.entities.obraria.SportEventStatus sportEventStatus;
    @a_2
    @c_2("statistics")
    private tv.pdc.pdclib.database.entities.obraria.Statistics statistics;
    @a_2
    @c_2("timeline")
    private List<tv.pdc.pdclib.database.entities.obraria.Timeline> timeline;

    private String id;

    public SportEventTimeline() {
        this.timeline = null;
    }

    /**
     * Reads must follow writeToParcel exactly: generatedAt, sportEvent, sportEventStatus,
     * statistics, timeline. A null timeline comes back as an empty list.
     */
    protected SportEventTimeline(Parcel in) {
        this.generatedAt = ((String) in.readValue((String.class.getClassLoader())));
        this.sportEvent = ((tv.pdc.pdclib.database.entities.obraria.SportEvent) in.readValue((tv.pdc.pdclib.database.entities.obraria.SportEvent.class.getClassLoader())));
        this.sportEventStatus = ((SportEventStatus) in.readValue((SportEventStatus.class.getClassLoader())));
        this.statistics = ((tv.pdc.pdclib.database.entities.obraria.Statistics) in.readValue((tv.pdc.pdclib.database.entities.obraria.Statistics.class.getClassLoader())));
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

	/**
	 * generatedAt is not hashed, though equals compares it, so objects differing only in
	 * generatedAt share a hash. Null fields add nothing. A non-null timeline adds its
	 * List.hashCode even when empty.
	 */
	@Override
	public int hashCode() {
		d_2 builder = new d_2();
		builder.e(1);
		if (timeline != null) {
			builder.e(timeline.hashCode());
		}
		if (sportEvent != null) {
			builder.e(sportEvent.hashCode());
		}
		if (sportEventStatus != null) {
			builder.e(sportEventStatus.hashCode());
		}
		if (statistics != null) {
			builder.e(statistics.hashCode());
		}
		return builder.t();
	}

	/**
	 * Compares timeline, sportEvent, generatedAt, sportEventStatus and statistics. id takes no
	 * part.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof SportEventTimeline) == false) {
			return false;
		}
		SportEventTimeline rhs = ((SportEventTimeline) other);
		return new b_2().g(timeline, rhs.timeline).g(sportEvent, rhs.sportEvent).g(generatedAt,
				rhs.generatedAt).g(sportEventStatus, rhs.sportEventStatus).g(statistics, rhs.statistics).v();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
