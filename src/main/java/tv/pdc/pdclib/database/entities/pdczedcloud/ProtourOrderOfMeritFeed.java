/*
 * Represents one order-of-merit entry, made of a player name, a ranking and prize money. Gson
 * decodes it from JSON, and Android can pass it between components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the three values in the same order: name, ranking,
 * then prize money, which is not the declaration order. equals and hashCode both depend on all
 * three fields. getPrizeMoneyAsFormattedString turns the raw prize text into a display string.
 */
package tv.pdc.pdclib.database.entities.pdczedcloud;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ProtourOrderOfMeritFeed implements Parcelable {

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel. It
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<ProtourOrderOfMeritFeed> CREATOR = new Creator<ProtourOrderOfMeritFeed>() {
        @Override
        public ProtourOrderOfMeritFeed createFromParcel(Parcel in) {
            return new ProtourOrderOfMeritFeed(in);
        }

        @Override
        public ProtourOrderOfMeritFeed[] newArray(int size) {
            return new ProtourOrderOfMeritFeed[size];
        }
    };

    public ProtourOrderOfMeritFeed() {}

    protected ProtourOrderOfMeritFeed(Parcel in) {
        // readValue gives back null where null was written, so null fields survive a round trip.
        // If this order stops matching writeToParcel, the casts throw ClassCastException.
        this.playerName = (String)in.readValue(String.class.getClassLoader());
        this.ranking = (Integer)in.readValue(Integer.class.getClassLoader());
        this.prizeMoney = (String)in.readValue(String.class.getClassLoader());
    }

    @SerializedName("player_name")
    @Expose
    private String playerName;

    @SerializedName("prize_money")
    @Expose
    private String prizeMoney;

    @SerializedName("ranking")
    @Expose
    private Integer ranking;

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPrizeMoney() {
        return prizeMoney;
    }

    public void setPrizeMoney(String prizeMoney) {
        this.prizeMoney = prizeMoney;
    }

    public Integer getRanking() {
        return ranking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) { return true; }
        if ((other instanceof ProtourOrderOfMeritFeed) == false) { return false; }
        final ProtourOrderOfMeritFeed castOther = (ProtourOrderOfMeritFeed) other;
        return new EqualsBuilder().append(this.playerName, castOther.playerName).append(this.prizeMoney, castOther.prizeMoney).append(this.ranking, castOther.ranking).isEquals();
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        // The constant 1 seeds the hash, and each null field is skipped rather than appended.
        // Since EqualsBuilder treats two nulls as equal, equal objects still get equal hashes.
        hashCodeBuilder.append(1);
        if (this.playerName != null) {
            hashCodeBuilder.append(this.playerName.hashCode());
        }
        if (this.prizeMoney != null) {
            hashCodeBuilder.append(this.prizeMoney.hashCode());
        }
        if (this.ranking != null) {
            hashCodeBuilder.append(this.ranking.hashCode());
        }
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.playerName);
        dest.writeValue(this.ranking);
        dest.writeValue(this.prizeMoney);
    }

    public String getPrizeMoneyAsFormattedString() {

        String string = getPrizeMoney();

        if(string!= null && !string.isEmpty()) {
            try {
                // For "GBP 125000", the prefix is removed and the rest trimmed to "125000", which
                // parses to 125000 and is formatted below as "£125,000". Text containing commas or
                // decimals throws NumberFormatException here.
                Long l = Long.parseLong(string.replace("GBP", "").trim());

                DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.UK);
                formatter.applyPattern("#,###,###,###");

                return "\u00a3"+formatter.format(l);

            } catch (Exception e) {
                // A failure is only logged, and control falls through to return the unformatted
                // text.
                e.printStackTrace();
            }
        }

        // Null or empty input skips formatting and is returned as it is, so this method can return
        // null.
        return getPrizeMoney();
    }
}
