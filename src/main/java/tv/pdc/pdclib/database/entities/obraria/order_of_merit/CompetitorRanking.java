package tv.pdc.pdclib.database.entities.obraria.order_of_merit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import tf.b_2;
import tf.d_2;

/**
 * One row of the order of merit: rank, movement, prize money and the competitor they belong to.
 * All four fields are compared in equals.
 */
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

        return new b_2()
                .g(rank, cR.rank)
                .g(movement, cR.movement)
                .g(prizeMoney, cR.prizeMoney)
                .g(competitor, cR.competitor)
                .v();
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
     * Formats with UK digit grouping, e.g. 1250000 becomes "£1,250,000". If the locale format is
     * not a DecimalFormat, the cast fails, the trace is printed and the plain number is used, e.g.
     * "£1250000".
     */
    public String getPrizeMoneyAsFormattedString() {
        Integer prizeMoney = getPrizeMoney();
        String mStrValue;

        if (prizeMoney != null) {
            try {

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
        // Only non-null fields are fed in, in the same order that equals compares them.
        d_2 hashCodeBuilder = new d_2();
        hashCodeBuilder.e(1);
        if (rank != null) {
            hashCodeBuilder.e(rank.hashCode());
        }
        if (movement != null) {
            hashCodeBuilder.e(movement.hashCode());
        }
        if (prizeMoney != null) {
            hashCodeBuilder.e(prizeMoney.hashCode());
        }
        if (competitor != null) {
            hashCodeBuilder.e(competitor.hashCode());
        }
        return hashCodeBuilder.t();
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
