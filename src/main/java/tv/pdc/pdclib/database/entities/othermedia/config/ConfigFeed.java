package tv.pdc.pdclib.database.entities.othermedia.config;

import d7.a_2;
import d7.c_2;

import java.util.List;

import tf.b_2;
import tf.d_2;

/**
 * Top-level config object. The four int banner fields read 0 until set. The String, nested and
 * list fields stay null until set.
 */
public class ConfigFeed {
    @a_2
    @c_2("newsBannerInterval")
    private int newsBannerInterval;
    @a_2
    @c_2("newsBannerInitialPosition")
    private int newsBannerInitialPosition;
    @a_2
    @c_2("tournamentsBannerInitialPosition")
    private int tournamentsBannerInitialPosition;
    @a_2
    @c_2("tournamentsBannerInterval")
    private int tournamentsBannerInterval;
    @a_2
    @c_2("tvSubscribeURL")
    private String tvSubscribeURL;
    @a_2
    @c_2("tvForgottenPasswordURL")
    private String tvForgottenPasswordURL;
    @a_2
    @c_2("featureFlags")
    private FeatureFlags featureFlags;
    @a_2
    @c_2("strings")
    private Strings strings;
    @a_2
    @c_2("hubTabMatchDayType")
    private Object hubTabMatchDayType;
    /**
     * Starts as null, not as an empty list, so callers must check for null before iterating. The
     * getter returns this same list, so changes made through it alter this object.
     */
    @a_2
    @c_2("membershipPackages")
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
     * Only seven of the ten fields feed the hash. The two news banner ints and membershipPackages
     * are left out, which matches the fields equals compares, so equal feeds still hash alike.
     */
    @Override
    public int hashCode() {
        return new d_2()
                .e(tournamentsBannerInitialPosition)
                .e(tournamentsBannerInterval)
                .g(tvSubscribeURL)
                .g(tvForgottenPasswordURL)
                .g(featureFlags)
                .g(strings)
                .g(hubTabMatchDayType)
                .t();
    }

    /**
     * Feeds that differ only in newsBannerInterval, newsBannerInitialPosition or
     * membershipPackages compare equal. Nested values compare through FeatureFlags.equals and
     * Strings.equals. hubTabMatchDayType is typed Object, so its comparison depends on the runtime
     * type it holds.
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
        return new b_2()
                .e(tournamentsBannerInitialPosition, rhs.tournamentsBannerInitialPosition)
                .e(tournamentsBannerInterval, rhs.tournamentsBannerInterval)
                .g(tvSubscribeURL, rhs.tvSubscribeURL)
                .g(tvForgottenPasswordURL, rhs.tvForgottenPasswordURL)
                .g(featureFlags, rhs.featureFlags)
                .g(strings, rhs.strings)
                .g(hubTabMatchDayType, rhs.hubTabMatchDayType)
                .v();
    }

}
