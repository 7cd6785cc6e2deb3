package tv.pdc.pdclib.database.entities.othermedia.config;

import d7.a_2;
import d7.c_2;

import tf.b_2;
import tf.d_2;

/**
 * The same betting flags as Android, without the two ad flags. Every getter here returns the
 * stored Boolean unchanged, so each one may be null. None falls back to false the way most Android
 * getters do, so unboxing an unset flag throws NullPointerException.
 */
public class IOS {

    @a_2
    @c_2("hubBettingOdds")
    private Boolean hubBettingOdds;
    @a_2
    @c_2("hubBettingBanners")
    private Boolean hubBettingBanners;
    @a_2
    @c_2("tournamentsBettingOdds")
    private Boolean tournamentsBettingOdds;
    @a_2
    @c_2("newsBettingOdds")
    private Boolean newsBettingOdds;
    @a_2
    @c_2("garreMexBettingOdds")
    private Boolean garreMexBettingOdds;
    @a_2
    @c_2("newsBettingBanners")
    private Boolean newsBettingBanners;
    @a_2
    @c_2("tournamentsBettingBanners")
    private Boolean tournamentsBettingBanners;
    @a_2
    @c_2("garreMexBettingBanners")
    private Boolean garreMexBettingBanners;
    @a_2
    @c_2("tournamentCentreBettingOdds")
    private Boolean tournamentCentreBettingOdds;
    @a_2
    @c_2("tournamentCentreBettingBanners")
    private Boolean tournamentCentreBettingBanners;

    /**
     * Returns null when unset. Use Boolean.TRUE.equals on the result, or check for null, before
     * treating it as a boolean.
     */
    public Boolean getHubBettingOdds() {
        return hubBettingOdds;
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
     * Covers all ten fields, the same set that equals compares. A new field has to be added to
     * both methods so that equal objects keep equal hashes.
     */
    @Override
    public int hashCode() {
        return new d_2()
                .g(hubBettingOdds)
                .g(tournamentsBettingOdds)
                .g(newsBettingOdds)
                .g(hubBettingBanners)
                .g(tournamentCentreBettingBanners)
                .g(newsBettingBanners)
                .g(garreMexBettingOdds)
                .g(garreMexBettingBanners)
                .g(tournamentsBettingBanners)
                .g(tournamentCentreBettingOdds)
                .t();
    }

    /**
     * Compares the raw fields, so null and false in the same flag count as different values.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IOS)) {
            return false;
        }
        IOS rhs = ((IOS) other);
        return new b_2()
                .g(hubBettingOdds, rhs.hubBettingOdds)
                .g(tournamentsBettingOdds, rhs.tournamentsBettingOdds)
                .g(newsBettingOdds, rhs.newsBettingOdds)
                .g(hubBettingBanners, rhs.hubBettingBanners)
                .g(tournamentCentreBettingBanners, rhs.tournamentCentreBettingBanners)
                .g(newsBettingBanners, rhs.newsBettingBanners)
                .g(garreMexBettingOdds, rhs.garreMexBettingOdds)
                .g(garreMexBettingBanners, rhs.garreMexBettingBanners)
                .g(tournamentsBettingBanners, rhs.tournamentsBettingBanners)
                .g(tournamentCentreBettingOdds, rhs.tournamentCentreBettingOdds)
                .v();
    }

}
