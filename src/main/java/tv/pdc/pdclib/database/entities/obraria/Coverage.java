/*
 * Carries a single live flag from JSON and through a Parcel, with equality and hashing based on
 * that value and a readable toString.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Coverage implements Parcelable {

    public static final Creator<Coverage> CREATOR = new Creator<Coverage>() {
        @Override
        public Coverage createFromParcel(final Parcel source) {
            return new Coverage(source);
        }

        @Override
        public Coverage[] newArray(final int size) {
            return new Coverage[size];
        }
    };

    /**
     * Boxed, so it stays null when the JSON has no live key.
     */
    @SerializedName("live")
    @Expose
    private Boolean live;

    public Coverage() {

    }

    /**
     * Constructor for {@link Parcelable}...
     */
    protected Coverage(final Parcel source) {
        live = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object rhs) {
        // The same instance returns true at once; any non-Coverage, null included, is unequal
        // because instanceof fails on null.
        if (rhs == this) {
            return true;
        }

        if (!(rhs instanceof Coverage)) {
            return false;
        }

        final Coverage rhsCoverage = (Coverage) rhs;
        // EqualsBuilder treats two null flags as equal, and a null against true or false as
        // unequal.
        return new EqualsBuilder().append(live, rhsCoverage.live).isEquals();
    }

    /**
     * @return the live
     */
    public Boolean getLive() {
        return live;
    }

    @Override
    public int hashCode() {
        // Equal flags give equal hashes, as equals requires: a null flag contributes only the seed
        // 1, and a non-null flag adds Boolean.hashCode, which differs for true and false.
        final HashCodeBuilder hcb = new HashCodeBuilder();
        hcb.append(1);
        if (live != null) {
            hcb.append(live.hashCode());
        }
        return hcb.toHashCode();
    }

    /**
     * @param live the live to set
     */
    public void setLive(final Boolean live) {
        this.live = live;
    }

    @Override
    public String toString() {
        // Prints the class name and identity hash followed by [live=...].
        return new ToStringBuilder(this).append("live", live).toString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(live);
    }

}
