package tv.pdc.pdclib.database.entities.othermedia.config;

import d7.a_2;
import d7.c_2;

import tf.b_2;
import tf.d_2;

/**
 * Holds the Android flags. The android field stays null until set, and getAndroid returns that
 * null unchanged.
 */
public class FeatureFlags {

    @a_2
    @c_2("android")
    private Android android;

    public Android getAndroid() {
        return android;
    }

    public void setAndroid(Android android) {
        this.android = android;
    }

    @Override
    public int hashCode() {
        return new d_2()
                .g(android)
                .t();
    }

    /**
     * Equality and hashing both rest on the single android field, so Android's null-versus-false
     * distinction carries through here.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FeatureFlags)) {
            return false;
        }
        FeatureFlags rhs = ((FeatureFlags) other);
        return new b_2()
                .g(android, rhs.android)
                .v();
    }

}
