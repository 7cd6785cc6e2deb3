/*
 * Holds one block of on/off switches that Gson parses from a JSON config, with each JSON key
 * mapped to a Boolean field through @SerializedName. A key missing from the JSON leaves its field
 * null, and the getters that test for null turn it into false, so callers can treat an absent
 * switch as off. Setters store the given value unchanged, null included. equals and hashCode work
 * on the raw fields, so null and false stay distinct for comparison even where a getter reports
 * the same value for both. Instances sit under FeatureFlags.getAndroid in the config tree rooted
 * at ConfigFeed.
 */
package tv.pdc.pdclib.database.entities.othermedia.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Android {

    @Expose
    @SerializedName("adInterstitials")
    private Boolean adInterstitials;
    @Expose
    @SerializedName("adBanners")
    private Boolean adBanners;
    @Expose
    @SerializedName("hubBettingOdds")
    private Boolean hubBettingOdds;
    @Expose
    @SerializedName("hubBettingBanners")
    private Boolean hubBettingBanners;
    @Expose
    @SerializedName("tournamentsBettingOdds")
    private Boolean tournamentsBettingOdds;
    @Expose
    @SerializedName("newsBettingOdds")
    private Boolean newsBettingOdds;
    @Expose
    @SerializedName("garreMexBettingOdds")
    private Boolean garreMexBettingOdds;
    @Expose
    @SerializedName("newsBettingBanners")
    private Boolean newsBettingBanners;
    @Expose
    @SerializedName("tournamentsBettingBanners")
    private Boolean tournamentsBettingBanners;
    @Expose
    @SerializedName("garreMexBettingBanners")
    private Boolean garreMexBettingBanners;
    @Expose
    @SerializedName("tournamentCentreBettingOdds")
    private Boolean tournamentCentreBettingOdds;
    @Expose
    @SerializedName("tournamentCentreBettingBanners")
    private Boolean tournamentCentreBettingBanners;

    /**
     * The null check runs before unboxing, so a missing key yields false instead of a
     * NullPointerException. For example, JSON without "adInterstitials" leaves the field null and
     * this returns false, while "adInterstitials": true returns true.
     */
    public Boolean getAdInterstitials() {
        return adInterstitials == null ? false : adInterstitials;
    }

    /**
     * Accepts null, which restores the absent state: the getter then reports false again, while
     * equals treats this object as differing from one that holds false.
     */
    public void setAdInterstitials(Boolean adInterstitials) {
        this.adInterstitials = adInterstitials;
    }

    /**
     * An absent "adBanners" reads as false through the same null check as getAdInterstitials.
     */
    public Boolean getAdBanners() {
        return adBanners == null ? false : adBanners;
    }

    public void setAdBanners(Boolean adBanners) {
        this.adBanners = adBanners;
    }

    public Boolean getHubBettingOdds() {
        return hubBettingOdds == null ? false : hubBettingOdds;
    }

    public void setHubBettingOdds(Boolean hubBettingOdds) {
        this.hubBettingOdds = hubBettingOdds;
    }

    public Boolean getHubBettingBanners() {
        return hubBettingBanners;
    }

    public void setHubBettingBanners(Boolean hubBettingBanners) {
        this.hubBettingBanners = hubBettingBanners;
    }

    public Boolean getTournamentsBettingOdds() {
        return tournamentsBettingOdds == null ? false : tournamentsBettingOdds;
    }

    public void setTournamentsBettingOdds(Boolean tournamentsBettingOdds) {
        this.tournamentsBettingOdds = tournamentsBettingOdds;
    }

    public Boolean getNewsBettingOdds() {
        return newsBettingOdds == null ? false : newsBettingOdds;
    }

    public void setNewsBettingOdds(Boolean newsBettingOdds) {
        this.newsBettingOdds = newsBettingOdds;
    }

    public Boolean getGarreMexBettingOdds() {
        return garreMexBettingOdds == null ? false : garreMexBettingOdds;
    }

    public void setGarreMexBettingOdds(Boolean garreMexBettingOdds) {
        this.garreMexBettingOdds = garreMexBettingOdds;
    }

    public Boolean getNewsBettingBanners() {
        return newsBettingBanners == null ? false : newsBettingBanners;
    }

    public void setNewsBettingBanners(Boolean newsBettingBanners) {
        this.newsBettingBanners = newsBettingBanners;
    }

    public Boolean getTournamentsBettingBanners() {
        return tournamentsBettingBanners == null ? false : tournamentsBettingBanners;
    }

    public void setTournamentsBettingBanners(Boolean tournamentsBettingBanners) {
        this.tournamentsBettingBanners = tournamentsBettingBanners;
    }

    public Boolean getGarreMexBettingBanners() {
        return garreMexBettingBanners == null ? false : garreMexBettingBanners;
    }

    public void setGarreMexBettingBanners(Boolean garreMexBettingBanners) {
        this.garreMexBettingBanners = garreMexBettingBanners;
    }

    public Boolean getTournamentCentreBettingOdds() {
        return tournamentCentreBettingOdds == null ? false : tournamentCentreBettingOdds;
    }

    public void setTournamentCentreBettingOdds(Boolean tournamentCentreBettingOdds) {
        this.tournamentCentreBettingOdds = tournamentCentreBettingOdds;
    }

    public Boolean getTournamentCentreBettingBanners() {
        return tournamentCentreBettingBanners == null ? false : tournamentCentreBettingBanners;
    }

    public void setTournamentCentreBettingBanners(Boolean tournamentCentreBettingBanners) {
        this.tournamentCentreBettingBanners = tournamentCentreBettingBanners;
    }

    /**
     * Combines all twelve raw fields, nulls included, in a fixed order. Any field added to equals
     * must be added here too, so that equal objects keep equal hashes.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(hubBettingOdds)
                .append(adBanners)
                .append(tournamentsBettingOdds)
                .append(newsBettingOdds)
                .append(hubBettingBanners)
                .append(tournamentCentreBettingBanners)
                .append(newsBettingBanners)
                .append(adInterstitials)
                .append(garreMexBettingOdds)
                .append(garreMexBettingBanners)
                .append(tournamentsBettingBanners)
                .append(tournamentCentreBettingOdds)
                .toHashCode();
    }

    /**
     * Compares all twelve raw fields. Identity returns true at once, and anything that is not an
     * Android, null included, fails the instanceof test. Because nulls are compared as stored, an
     * object with adBanners null and one with adBanners false are unequal, even though
     * getAdBanners returns false for both.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Android)) {
            return false;
        }
        // The cast cannot fail, because the instanceof check above has already returned for other
        // types; subclasses of Android also pass that check.
        Android rhs = ((Android) other);
        return new EqualsBuilder()
                .append(hubBettingOdds, rhs.hubBettingOdds)
                .append(adBanners, rhs.adBanners)
                .append(tournamentsBettingOdds, rhs.tournamentsBettingOdds)
                .append(newsBettingOdds, rhs.newsBettingOdds)
                .append(adInterstitials, rhs.adInterstitials)
                .append(hubBettingBanners, rhs.hubBettingBanners)
                .append(tournamentCentreBettingBanners, rhs.tournamentCentreBettingBanners)
                .append(newsBettingBanners, rhs.newsBettingBanners)
                .append(garreMexBettingOdds, rhs.garreMexBettingOdds)
                .append(garreMexBettingBanners, rhs.garreMexBettingBanners)
                .append(tournamentsBettingBanners, rhs.tournamentsBettingBanners)
                .append(tournamentCentreBettingOdds, rhs.tournamentCentreBettingOdds)
                .isEquals();
    }

}
