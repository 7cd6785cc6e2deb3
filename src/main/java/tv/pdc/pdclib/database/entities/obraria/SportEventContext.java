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
 * Parcelable context for an event. equals and hashCode both cover all seven fields.
 */
public class SportEventContext implements Parcelable {
    @a_2
    @c_2("sport")
    private tv.pdc.pdclib.database.entities.obraria.Sport sport;
    @a_2
    @c_2("category")
    private tv.pdc.pdclib.database.entities.obraria.Category category;
    @a_2
    @c_2("competition")
    private Competition competition;
    @a_2
    @c_2("season")
    private tv.pdc.pdclib.database.entities.obraria.Season season;
    @a_2
    @c_2("stage")
    private tv.pdc.pdclib.database.entities.obraria.Stage stage;
    @a_2
    @c_2("round")
    private tv.pdc.pdclib.database.entities.obraria.Round round;
    @a_2
    @c_2("groups")
    private List<tv.pdc.pdclib.database.entities.obraria.Group> groups;

    public SportEventContext() {
        this.groups = null;
    }

    /**
     * Reads must follow writeToParcel exactly: sport, category, competition, season, stage, round,
     * groups. A null groups list comes back as an empty list.
     */
    protected SportEventContext(Parcel in) {
        this.sport = ((tv.pdc.pdclib.database.entities.obraria.Sport) in.readValue((Sport.class.getClassLoader())));
        this.category = ((tv.pdc.pdclib.database.entities.obraria.Category) in.readValue((Category.class.getClassLoader())));
        this.competition = ((Competition) in.readValue((Competition.class.getClassLoader())));
        this.season = ((tv.pdc.pdclib.database.entities.obraria.Season) in.readValue((tv.pdc.pdclib.database.entities.obraria.Season.class.getClassLoader())));
        this.stage = ((tv.pdc.pdclib.database.entities.obraria.Stage) in.readValue((Stage.class.getClassLoader())));
        this.round = ((tv.pdc.pdclib.database.entities.obraria.Round) in.readValue((Round.class.getClassLoader())));
        this.groups = new ArrayList<>();
        in.readList((this.groups), (Group.class.getClassLoader()));
    }

    public static final Parcelable.Creator<SportEventContext> CREATOR = new Parcelable.Creator<SportEventContext>() {


        @Override
        public SportEventContext createFromParcel(Parcel in) {
            return new SportEventContext(in);
        }

        @Override
        public SportEventContext[] newArray(int size) {
            return (new SportEventContext[size]);
        }

    };

    public tv.pdc.pdclib.database.entities.obraria.Sport getSport() {
        return sport;
    }

    public void setSport(tv.pdc.pdclib.database.entities.obraria.Sport sport) {
        this.sport = sport;
    }

    public tv.pdc.pdclib.database.entities.obraria.Category getCategory() {
        return category;
    }

    public void setCategory(tv.pdc.pdclib.database.entities.obraria.Category category) {
        this.category = category;
    }

    public Competition getCompetition() {
        return competition;
    }

    public void setCompetition(Competition competition) {
        this.competition = competition;
    }

    public Season getSeason() {
        return season;
    }

    public void setSeason(tv.pdc.pdclib.database.entities.obraria.Season season) {
        this.season = season;
    }

    public Stage getStage() {
        return stage;
    }

    public void setStage(tv.pdc.pdclib.database.entities.obraria.Stage stage) {
        this.stage = stage;
    }

    public Round getRound() {
        return round;
    }

    public void setRound(tv.pdc.pdclib.database.entities.obraria.Round round) {
        this.round = round;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    @Override
    public int describeContents() {
        return 0;
    }

	/**
	 * Fields feed the builder in a different order from the parcel order; only the order here
	 * affects the result. Null fields add nothing.
	 */
	@Override
	public int hashCode() {
		d_2 builder = new d_2();
		builder.e(1);
		if (category != null) {
			builder.e(category.hashCode());
		}
		if (season != null) {
			builder.e(season.hashCode());
		}
		if (sport != null) {
			builder.e(sport.hashCode());
		}
		if (round != null) {
			builder.e(round.hashCode());
		}
		if (stage != null) {
			builder.e(stage.hashCode());
		}
		// groups adds its List.hashCode even when the list is empty (1 for an empty list). A null
		// groups list and an empty one therefore hash differently.
		if (groups != null) {
			builder.e(groups.hashCode());
		}
		if (competition != null) {
			builder.e(competition.hashCode());
		}
		return builder.t();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof SportEventContext) == false) {
			return false;
		}
		SportEventContext rhs = ((SportEventContext) other);
		return new b_2().g(category, rhs.category).g(season, rhs.season).g(sport, rhs.sport).g(round,
				rhs.round).g(stage, rhs.stage).g(groups, rhs.groups).g(competition, rhs.competition).v();
	}

    /**
     * The list is written last. Moving it means moving the matching readList in the constructor
     * too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sport);
        dest.writeValue(category);
        dest.writeValue(competition);
        dest.writeValue(season);
        dest.writeValue(stage);
        dest.writeValue(round);
        dest.writeList(groups);

    }

}
