package tv.pdc.pdclib.database.entities.othermedia.config;

import d7.a_2;
import d7.c_2;

import tf.b_2;
import tf.d_2;

/**
 * Holds the en_GB text block. The enGB field is null until set.
 */
public class Strings {

    @a_2
    @c_2("en_GB")
    private EnGB enGB;

    public EnGB getEnGB() {
        return enGB;
    }

    public void setEnGB(EnGB enGB) {
        this.enGB = enGB;
    }

    /**
     * Delegates to EnGB, which ignores the notification prompt fields, so those fields do not
     * count here either.
     */
    @Override
    public int hashCode() {
        return new d_2()
                .g(enGB)
                .t();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Strings)) {
            return false;
        }
        Strings rhs = ((Strings) other);
        return new b_2()
                .g(enGB, rhs.enGB)
                .v();
    }

}
