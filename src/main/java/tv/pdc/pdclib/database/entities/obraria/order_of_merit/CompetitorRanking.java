/*
 * Holds one row of an order-of-merit table, as Gson fills it from the feed's JSON keys: a
 * competitor's rank, movement and prize money plus the nested Competitor. Equality and hashing
 * cover all four fields and reach into Competitor's own equals and hashCode.
 * getPrizeMoneyAsFormattedString turns the raw integer into a display string that starts with a
 * pound sign.
 */
package tv.pdc.pdclib.database.entities.obraria.order_of_merit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class CompetitorRanking {

    @Expose
    @SerializedName("rank")
    private Integer rank;
    @Expose
    @SerializedName("movement")
    private Integer movement;
    @Expose
    @SerializedName("prize_money")
    private Integer prizeMoney;
    @Expose
    @SerializedName("competitor")
    private Competitor competitor;

    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        }

        if (!(o instanceof CompetitorRanking)) {
            return false;
        }

        CompetitorRanking cR = (CompetitorRanking) o;

        return new EqualsBuilder()
                .append(rank, cR.rank)
                .append(movement, cR.movement)
                .append(prizeMoney, cR.prizeMoney)
                .append(competitor, cR.competitor)
                .isEquals();
    }

    public Competitor getCompetitor() {
        return competitor;
    }

    public Integer getMovement() {
        return movement;
    }

    public Integer getPrizeMoney() {
        return prizeMoney;
    }

    /**
     * Builds a display amount with UK grouping: 1500000 becomes "£1,500,000" and 950 becomes
     * "£950". A null amount takes the else branch, where string concatenation yields "£null".
     */
    public String getPrizeMoneyAsFormattedString() {
        Integer prizeMoney = getPrizeMoney();
        String mStrValue;

        if (prizeMoney != null) {
            try {

                // The cast relies on the UK instance being a DecimalFormat, so that applyPattern
                // can set comma grouping every three digits. Any exception here falls back to the
                // ungrouped number after the pound sign.
                DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.UK);
                df.applyPattern("#,###,###,###");

                mStrValue = df.format(prizeMoney);
                mStrValue = "£" + mStrValue;
            } catch (Exception e) {
                e.printStackTrace();
                mStrValue = "£" + getPrizeMoney();
            }
        } else {
            mStrValue = "£" + getPrizeMoney();
        }

        return mStrValue;
    }

    public Integer getRank() {
        return rank;
    }

    @Override
    public int hashCode() {
        // Starts from a fixed seed of 1 and appends only the non-null fields, so a null field adds
        // nothing. Every field used in equals is included, which keeps equal rankings at equal
        // hashes.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        hashCodeBuilder.append(1);
        if (rank != null) {
            hashCodeBuilder.append(rank.hashCode());
        }
        if (movement != null) {
            hashCodeBuilder.append(movement.hashCode());
        }
        if (prizeMoney != null) {
            hashCodeBuilder.append(prizeMoney.hashCode());
        }
        if (competitor != null) {
            hashCodeBuilder.append(competitor.hashCode());
        }
        return hashCodeBuilder.toHashCode();
    }

    public void setCompetitor(Competitor competitor) {
        this.competitor = competitor;
    }

    public void setMovement(Integer movement) {
        this.movement = movement;
    }

    public void setPrizeMoney(Integer prizeMoney) {
        this.prizeMoney = prizeMoney;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}
