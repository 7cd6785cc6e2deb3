/*
 * Holds an event's score state: the status string inherited from Status, plus match status, home
 * and away scores and the winner id. It is mapped by Gson and transferred as a Parcelable.
 * writeToParcel and the Parcel constructor move the five values in one fixed order, status first.
 * hashCode folds in only the non-null values, so it gives 630 when all five are null.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class  SportEventStatus  extends Status implements Parcelable {

    @Expose
    @SerializedName("match_status")
    private String matchStatus;
    @Expose
    @SerializedName("home_score")
    private Integer homeScore;
    @Expose
    @SerializedName("away_score")
    private Integer awayScore;
    @Expose
    @SerializedName("winner_id")
    private String winnerId;

    protected SportEventStatus(Parcel in) {
        // The read order must match writeToParcel: status, matchStatus, homeScore, awayScore,
        // winnerId.
        this.status = (String) in.readValue((String.class.getClassLoader()));
        this.matchStatus = ((String) in.readValue((String.class.getClassLoader())));
        this.homeScore = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.awayScore = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.winnerId = ((String) in.readValue((String.class.getClassLoader())));

    }

    public static final Parcelable.Creator<SportEventStatus> CREATOR = new Parcelable.Creator<SportEventStatus>() {

        public SportEventStatus createFromParcel(Parcel in) {
            return new SportEventStatus(in);
        }

        public SportEventStatus[] newArray(int size) {
            return (new SportEventStatus[size]);
        }

    };


    /**
     * Leaves the fields declared here null until Gson or the setters fill them.
     */
    public SportEventStatus(){

    }

    /**
     * Accessors for the status field declared in Status; the Parcel path reads and writes this
     * same field first.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     *
     * @return
     * The matchStatus
     */
    public String getMatchStatus() {
        return matchStatus;
    }

    /**
     *
     * @param matchStatus
     * The match_status
     */
    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    /**
     *
     * @return
     * The homeScore
     */
    public Integer getHomeScore() {
        return homeScore;
    }

    /**
     *
     * @param homeScore
     * The home_score
     */
    public void setHomeScore(Integer homeScore) {
        this.homeScore = homeScore;
    }



    /**
     *
     * @return
     * The awayScore
     */
    public Integer getAwayScore() {
        return awayScore;
    }

    /**
     *
     * @param awayScore
     * The away_score
     */
    public void setAwayScore(Integer awayScore) {
        this.awayScore = awayScore;
    }

    /**
     *
     * @return
     * The winnerId
     */
    public String getWinnerId() {
        return winnerId;
    }

    /**
     *
     * @param winnerId
     * The winner_id
     */
    public void setWinnerId(String winnerId) {
        this.winnerId = winnerId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(matchStatus);
        // The scores are Integer objects, so a null score is written as null and read back as
        // null, not as 0.
        dest.writeValue(homeScore);
        dest.writeValue(awayScore);
        dest.writeValue(winnerId);

    }

	@Override
	public int hashCode() {
		// Starts at 630 (17 * 37 + 1) and folds in each non-null field as total * 37 + hash.
		// Integer scores add their int value, so homeScore 2 with everything else null gives 630 *
		// 37 + 2 = 23312.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(1);
		if (winnerId != null) {
			builder.append(winnerId);
		}
		if (homeScore != null) {
			builder.append(homeScore);
		}
		if (status != null) {
			builder.append(status);
		}
		if (matchStatus != null) {
			builder.append(matchStatus);
		}
		if (awayScore != null) {
			builder.append(awayScore);
		}
		return builder.toHashCode();
	}
}
