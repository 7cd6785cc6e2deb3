/*
 * Wraps the config text block that JSON keys as "en_GB", mapped onto the enGB field through
 * @SerializedName because the Java name differs. equals and hashCode delegate to EnGB's, so only
 * its first four strings affect them.
 */
package tv.pdc.pdclib.database.entities.othermedia.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Strings {

    @Expose
    @SerializedName("en_GB")
    private EnGB enGB;

    public EnGB getEnGB() {
        return enGB;
    }

    public void setEnGB(EnGB enGB) {
        this.enGB = enGB;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(enGB)
                .toHashCode();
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
        return new EqualsBuilder()
                .append(enGB, rhs.enGB)
                .isEquals();
    }

}
