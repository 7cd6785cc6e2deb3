/*
 * Root object of the parsed config. Gson maps the top-level JSON keys onto banner placement
 * numbers, two URL strings, a membership package list, an untyped hubTabMatchDayType value, and
 * two nested objects, FeatureFlags and Strings, which in turn hold Android and EnGB. Getters and
 * setters pass values through unchanged, so an absent int key reads as 0 and an absent object key
 * reads as null. equals and hashCode cover the same seven of the ten fields and reach into the
 * nested objects through their own equals and hashCode.
 */
package tv.pdc.pdclib.database.entities.othermedia.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ConfigFeed {
    /**
     * An int, so a missing key cannot be told apart from an explicit 0; the same holds for the
     * other three banner numbers.
     */
    @Expose
    @SerializedName("newsBannerInterval")
    private int newsBannerInterval;
    @Expose
    @SerializedName("newsBannerInitialPosition")
    private int newsBannerInitialPosition;
    @Expose
    @SerializedName("tournamentsBannerInitialPosition")
    private int tournamentsBannerInitialPosition;
    @Expose
    @SerializedName("tournamentsBannerInterval")
    private int tournamentsBannerInterval;
    @Expose
    @SerializedName("tvSubscribeURL")
    private String tvSubscribeURL;
    @Expose
    @SerializedName("tvForgottenPasswordURL")
    private String tvForgottenPasswordURL;
    @Expose
    @SerializedName("featureFlags")
    private FeatureFlags featureFlags;
    @Expose
    @SerializedName("strings")
    private Strings strings;
    /**
     * Declared as Object, so Gson builds whatever the JSON holds here: a String, a Double for any
     * number, a Boolean, a map for a JSON object or a list for an array. Callers must check the
     * runtime type before using it.
     */
    @Expose
    @SerializedName("hubTabMatchDayType")
    private Object hubTabMatchDayType;
    /**
     * Starts null and stays null when the key is absent, so callers get null rather than an empty
     * list.
     */
    @Expose
    @SerializedName("membershipPackages")
    private List<String> membershipPackages = null;

    public int getTournamentsBannerInitialPosition() {
        return tournamentsBannerInitialPosition;
    }

    public void setTournamentsBannerInitialPosition(int tournamentsBannerInitialPosition) {
        this.tournamentsBannerInitialPosition = tournamentsBannerInitialPosition;
    }

    public int getTournamentsBannerInterval() {
        return tournamentsBannerInterval;
    }

    public void setTournamentsBannerInterval(int tournamentsBannerInterval) {
        this.tournamentsBannerInterval = tournamentsBannerInterval;
    }

    public String getTvSubscribeURL() {
        return tvSubscribeURL;
    }

    public void setTvSubscribeURL(String tvSubscribeURL) {
        this.tvSubscribeURL = tvSubscribeURL;
    }

    public String getTvForgottenPasswordURL() {
        return tvForgottenPasswordURL;
    }

    public void setTvForgottenPasswordURL(String tvForgottenPasswordURL) {
        this.tvForgottenPasswordURL = tvForgottenPasswordURL;
    }

    public FeatureFlags getFeatureFlags() {
        return featureFlags;
    }

    public void setFeatureFlags(FeatureFlags featureFlags) {
        this.featureFlags = featureFlags;
    }

    public Strings getStrings() {
        return strings;
    }

    public void setStrings(Strings strings) {
        this.strings = strings;
    }

    public Object getHubTabMatchDayType() {
        return hubTabMatchDayType;
    }

    public void setHubTabMatchDayType(Object hubTabMatchDayType) {
        this.hubTabMatchDayType = hubTabMatchDayType;
    }

    public List<String> getMembershipPackages() {
        return membershipPackages;
    }

    public void setMembershipPackages(List<String> membershipPackages) {
        this.membershipPackages = membershipPackages;
    }

    public int getNewsBannerInterval() {
        return newsBannerInterval;
    }

    public void setNewsBannerInterval(int newsBannerInterval) {
        this.newsBannerInterval = newsBannerInterval;
    }

    public int getNewsBannerInitialPosition() {
        return newsBannerInitialPosition;
    }

    public void setNewsBannerInitialPosition(int newsBannerInitialPosition) {
        this.newsBannerInitialPosition = newsBannerInitialPosition;
    }

    /**
     * Leaves out newsBannerInterval, newsBannerInitialPosition and membershipPackages, matching
     * equals below, so feeds that compare equal still hash alike.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(tournamentsBannerInitialPosition)
                .append(tournamentsBannerInterval)
                .append(tvSubscribeURL)
                .append(tvForgottenPasswordURL)
                .append(featureFlags)
                .append(strings)
                .append(hubTabMatchDayType)
                .toHashCode();
    }

    /**
     * Two feeds that differ only in the news banner numbers or the membership list compare equal.
     * featureFlags and strings are compared through their own equals, which in turn compare
     * Android and EnGB field by field.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConfigFeed)) {
            return false;
        }
        ConfigFeed rhs = ((ConfigFeed) other);
        return new EqualsBuilder()
                .append(tournamentsBannerInitialPosition, rhs.tournamentsBannerInitialPosition)
                .append(tournamentsBannerInterval, rhs.tournamentsBannerInterval)
                .append(tvSubscribeURL, rhs.tvSubscribeURL)
                .append(tvForgottenPasswordURL, rhs.tvForgottenPasswordURL)
                .append(featureFlags, rhs.featureFlags)
                .append(strings, rhs.strings)
                .append(hubTabMatchDayType, rhs.hubTabMatchDayType)
                .isEquals();
    }

}
