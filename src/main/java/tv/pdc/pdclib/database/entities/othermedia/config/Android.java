package tv.pdc.pdclib.database.entities.othermedia.config;

import d7.a_2;
import d7.c_2;

import tf.b_2;
import tf.d_2;

/**
 * Per-screen switches stored as nullable Booleans, so an unset flag (null) is kept apart from
 * false. Most getters turn null into false. Equality and hashing use the stored fields, though, so
 * an instance holding null and one holding false read the same through the getters but are not
 * equal.
 */
public class Android {

    @a_2
    @c_2("adInterstitials")
    private Boolean adInterstitials;
    @a_2
    @c_2("adBanners")
    private Boolean adBanners;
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
     * Returns false when unset. The literal is autoboxed to Boolean.FALSE, so callers never get
     * null here.
     */
    public Boolean getAdInterstitials() {
        return adInterstitials == null ? false : adInterstitials;
    }

    public void setAdInterstitials(Boolean adInterstitials) {
        this.adInterstitials = adInterstitials;
    }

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

    /**
     * This getter returns the field unchanged, unlike its neighbours, so it yields null when
     * unset. Unboxing that result into a boolean throws NullPointerException.
     */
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
     * Covers all twelve fields, the same set that equals compares, so equal objects get equal
     * hashes. A new field has to be added to both methods.
     */
    @Override
    public int hashCode() {
        return new d_2()
                .g(hubBettingOdds)
                .g(adBanners)
                .g(tournamentsBettingOdds)
                .g(newsBettingOdds)
                .g(hubBettingBanners)
                .g(tournamentCentreBettingBanners)
                .g(newsBettingBanners)
                .g(adInterstitials)
                .g(garreMexBettingOdds)
                .g(garreMexBettingBanners)
                .g(tournamentsBettingBanners)
                .g(tournamentCentreBettingOdds)
                .t();
    }

    /**
     * Compares the raw fields, not the getters, so null and false in the same flag count as
     * different values.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Android)) {
            return false;
        }
        Android rhs = ((Android) other);
        return new b_2()
                .g(hubBettingOdds, rhs.hubBettingOdds)
                .g(adBanners, rhs.adBanners)
                .g(tournamentsBettingOdds, rhs.tournamentsBettingOdds)
                .g(newsBettingOdds, rhs.newsBettingOdds)
                .g(adInterstitials, rhs.adInterstitials)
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
