package tv.pdc.pdclib.database.entities.othermedia.splashscreen;

import d7.a_2;
import d7.c_2;

import java.util.List;

import tf.b_2;
import tf.d_2;

/**
 * Wraps the list of splash entries. id takes no part in equals or hashCode.
 */
public class SplashscreenFeed {

    @a_2
    protected String id;
    @a_2
    @c_2("splash")
    private List<Splash> splash = null;

    public SplashscreenFeed() {
    }

    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof SplashscreenFeed) == false) {
            return false;
        }
        final SplashscreenFeed rhs = ((SplashscreenFeed) other);
        // Only the list is compared, so two feeds holding equal lists are equal whatever their
        // ids.
        return new b_2().g(this.splash, rhs.splash).v();
    }

    public String getId() {
        return id;
    }

    public List<Splash> getSplash() {
        return splash;
    }

    public int hashCode() {
        final d_2 hashCodeBuilder = new d_2();
        hashCodeBuilder.e(1);
        if (this.splash != null) {
            hashCodeBuilder.e(ei.a_2.a(this.splash));
        }
        return hashCodeBuilder.t();
    }

    public void setId(final String id) {
        this.id = id;
    }

    /**
     * The list is stored as given, not copied. Later changes made by the caller show through here
     * and can change the hash code.
     */
    public void setSplash(final List<Splash> splash) {
        this.splash = splash;
    }

}
