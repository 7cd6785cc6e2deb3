/*
 * Wraps the list of Splash entries read from a JSON splash array, plus an id. Equality and hashing
 * look only at the list, so two feeds with different ids but the same entries are equal.
 */
package tv.pdc.pdclib.database.entities.othermedia.splashscreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class SplashscreenFeed {

    @Expose
    protected String id;
    @Expose
    @SerializedName("splash")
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
        // List equality checks the size and then each position with Splash.equals, so the same
        // entries in a different order are unequal.
        return new EqualsBuilder().append(this.splash, rhs.splash).isEquals();
    }

    public String getId() {
        return id;
    }

    public List<Splash> getSplash() {
        return splash;
    }

    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        hashCodeBuilder.append(1);
        // A null list adds nothing after the seed, so it hashes the same as any other feed whose
        // list is null.
        if (this.splash != null) {
            hashCodeBuilder.append(hashing.FeedHasher.hash(this.splash));
        }
        return hashCodeBuilder.toHashCode();
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setSplash(final List<Splash> splash) {
        this.splash = splash;
    }

}
