/*
 * Wraps the "android" object of the config's featureFlags block, which Gson parses into an
 * Android. Equality and hashing delegate to Android's own, and a missing block leaves the field
 * null, which both accept.
 */
package tv.pdc.pdclib.database.entities.othermedia.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class FeatureFlags {

    @Expose
    @SerializedName("android")
    private Android android;

    public Android getAndroid() {
        return android;
    }

    public void setAndroid(Android android) {
        this.android = android;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(android)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FeatureFlags)) {
            return false;
        }
        FeatureFlags rhs = ((FeatureFlags) other);
        return new EqualsBuilder()
                .append(android, rhs.android)
                .isEquals();
    }

}
