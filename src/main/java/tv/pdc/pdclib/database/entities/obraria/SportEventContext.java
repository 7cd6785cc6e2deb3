/*
 * Groups the sport, category, competition, season, stage, round and groups that place an event.
 * Gson maps it from JSON and it is carried as a Parcelable. The Parcel constructor reads the
 * fields in writeToParcel's order, with groups last as a list. equals and hashCode cover the same
 * seven fields, so equal contexts hash alike. hashCode skips nulls and equals treats two nulls as
 * equal, which keeps the two methods consistent.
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

public class SportEventContext implements Parcelable {
    @Expose
    @SerializedName("sport")
    private tv.pdc.pdclib.database.entities.obraria.Sport sport;
    @Expose
    @SerializedName("category")
    private tv.pdc.pdclib.database.entities.obraria.Category category;
    @Expose
    @SerializedName("competition")
    private Competition competition;
    @Expose
    @SerializedName("season")
    private tv.pdc.pdclib.database.entities.obraria.Season season;
    @Expose
    @SerializedName("stage")
    private tv.pdc.pdclib.database.entities.obraria.Stage stage;
    @Expose
    @SerializedName("round")
    private tv.pdc.pdclib.database.entities.obraria.Round round;
    @Expose
    @SerializedName("groups")
    private List<tv.pdc.pdclib.database.entities.obraria.Group> groups;

    /**
     * Leaves groups null; only the Parcel constructor guarantees a list.
     */
    public SportEventContext() {
        this.groups = null;
    }

    /**
     * The read order must match writeToParcel: sport, category, competition, season, stage, round,
     * then groups. If the orders differ, a cast here receives a value of the wrong type and throws
     * ClassCastException, or fields end up swapped.
     */
    protected SportEventContext(Parcel in) {
        this.sport = ((tv.pdc.pdclib.database.entities.obraria.Sport) in.readValue((Sport.class.getClassLoader())));
        this.category = ((tv.pdc.pdclib.database.entities.obraria.Category) in.readValue((Category.class.getClassLoader())));
        this.competition = ((Competition) in.readValue((Competition.class.getClassLoader())));
        this.season = ((tv.pdc.pdclib.database.entities.obraria.Season) in.readValue((tv.pdc.pdclib.database.entities.obraria.Season.class.getClassLoader())));
        this.stage = ((tv.pdc.pdclib.database.entities.obraria.Stage) in.readValue((Stage.class.getClassLoader())));
        this.round = ((tv.pdc.pdclib.database.entities.obraria.Round) in.readValue((Round.class.getClassLoader())));
        // The list is created before readList because readList adds into the list it is given, so
        // groups is never null after unparceling.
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

	@Override
	public int hashCode() {
		// Starts at 630, then for each non-null field multiplies by 37 and adds that field's hash.
		// groups contributes List.hashCode, which depends on element order. Only the order of
		// appends within this method affects the number, not the order used by equals or the
		// parcel.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(1);
		if (category != null) {
			builder.append(category.hashCode());
		}
		if (season != null) {
			builder.append(season.hashCode());
		}
		if (sport != null) {
			builder.append(sport.hashCode());
		}
		if (round != null) {
			builder.append(round.hashCode());
		}
		if (stage != null) {
			builder.append(stage.hashCode());
		}
		if (groups != null) {
			builder.append(groups.hashCode());
		}
		if (competition != null) {
			builder.append(competition.hashCode());
		}
		return builder.toHashCode();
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
		// EqualsBuilder checks for nulls before calling equals on each pair, so two null fields
		// count as equal. groups match only when they hold equal elements in the same order.
		return new EqualsBuilder().append(category, rhs.category).append(season, rhs.season).append(sport, rhs.sport).append(round,
				rhs.round).append(stage, rhs.stage).append(groups, rhs.groups).append(competition, rhs.competition).isEquals();
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written last with writeList, matching the readList at the end of the Parcel
        // constructor.
        dest.writeValue(sport);
        dest.writeValue(category);
        dest.writeValue(competition);
        dest.writeValue(season);
        dest.writeValue(stage);
        dest.writeValue(round);
        dest.writeList(groups);

    }

}
