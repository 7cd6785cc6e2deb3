/*
 * Holds a block of ten Boolean switches parsed by Gson, with the same keys as Android except its
 * two ad switches. Unlike Android, every getter here returns the stored value as is, so a key
 * missing from the JSON reads as null, and callers that unbox the result into a boolean need a
 * null check first. Setters store values unchanged, and equals and hashCode cover all ten raw
 * fields.
 */
package tv.pdc.pdclib.database.entities.othermedia.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class IOS {

    /**
     * Boxed so an absent key stays null; with a plain boolean field, Gson would leave it false and
     * the absence would be lost.
     */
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
     * Returns null for a missing key. For example, if (ios.getHubBettingOdds()) throws a
     * NullPointerException on unboxing when the feed omitted "hubBettingOdds", while
     * Boolean.TRUE.equals(ios.getHubBettingOdds()) reads it as false.
     */
    public Boolean getHubBettingOdds() {
        return hubBettingOdds;
    }

    /**
     * Null is accepted and returns the field to its absent state.
     */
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
        return tournamentsBettingOdds;
    }

    public void setTournamentsBettingOdds(Boolean tournamentsBettingOdds) {
        this.tournamentsBettingOdds = tournamentsBettingOdds;
    }

    public Boolean getNewsBettingOdds() {
        return newsBettingOdds;
    }

    public void setNewsBettingOdds(Boolean newsBettingOdds) {
        this.newsBettingOdds = newsBettingOdds;
    }

    public Boolean getGarreMexBettingOdds() {
        return garreMexBettingOdds;
    }

    public void setGarreMexBettingOdds(Boolean garreMexBettingOdds) {
        this.garreMexBettingOdds = garreMexBettingOdds;
    }

    public Boolean getNewsBettingBanners() {
        return newsBettingBanners;
    }

    public void setNewsBettingBanners(Boolean newsBettingBanners) {
        this.newsBettingBanners = newsBettingBanners;
    }

    public Boolean getTournamentsBettingBanners() {
        return tournamentsBettingBanners;
    }

    public void setTournamentsBettingBanners(Boolean tournamentsBettingBanners) {
        this.tournamentsBettingBanners = tournamentsBettingBanners;
    }

    public Boolean getGarreMexBettingBanners() {
        return garreMexBettingBanners;
    }

    public void setGarreMexBettingBanners(Boolean garreMexBettingBanners) {
        this.garreMexBettingBanners = garreMexBettingBanners;
    }

    public Boolean getTournamentCentreBettingOdds() {
        return tournamentCentreBettingOdds;
    }

    public void setTournamentCentreBettingOdds(Boolean tournamentCentreBettingOdds) {
        this.tournamentCentreBettingOdds = tournamentCentreBettingOdds;
    }

    public Boolean getTournamentCentreBettingBanners() {
        return tournamentCentreBettingBanners;
    }

    public void setTournamentCentreBettingBanners(Boolean tournamentCentreBettingBanners) {
        this.tournamentCentreBettingBanners = tournamentCentreBettingBanners;
    }

    /**
     * Hashes all ten raw fields with nulls included. Keep this field list in step with equals, so
     * that equal objects hash alike.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(hubBettingOdds)
                .append(tournamentsBettingOdds)
                .append(newsBettingOdds)
                .append(hubBettingBanners)
                .append(tournamentCentreBettingBanners)
                .append(newsBettingBanners)
                .append(garreMexBettingOdds)
                .append(garreMexBettingBanners)
                .append(tournamentsBettingBanners)
                .append(tournamentCentreBettingOdds)
                .toHashCode();
    }

    /**
     * Compares the ten fields as stored, so a null switch and a false switch make two objects
     * unequal. Identity returns true first, and anything that is not an IOS, null included,
     * returns false.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IOS)) {
            return false;
        }
        // The cast follows the instanceof check, so only IOS objects or subclasses reach it.
        IOS rhs = ((IOS) other);
        return new EqualsBuilder()
                .append(hubBettingOdds, rhs.hubBettingOdds)
                .append(tournamentsBettingOdds, rhs.tournamentsBettingOdds)
                .append(newsBettingOdds, rhs.newsBettingOdds)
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
