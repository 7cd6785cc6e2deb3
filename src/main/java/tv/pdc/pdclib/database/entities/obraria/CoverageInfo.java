/*
 * Holds the live_coverage flag from JSON, with equality and hashing based on that one Boolean and
 * a Parcel form that writes only it.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class CoverageInfo implements Parcelable {

    public static final Creator<CoverageInfo> CREATOR = new Creator<CoverageInfo>() {
        @Override
        public CoverageInfo createFromParcel(final Parcel source) {
            return new CoverageInfo(source);
        }

        @Override
        public CoverageInfo[] newArray(final int size) {
            return new CoverageInfo[size];
        }
    };

    /**
     * Boxed, so it is null when the feed omits the value.
     */
    @SerializedName("live_coverage")
    @Expose
    private Boolean liveCoverage;

    public CoverageInfo() {

    }

    /**
     * Constructor for {@link Parcelable}...
     */
    protected CoverageInfo(final Parcel source) {
        // A null written by writeValue reads back as null, keeping all three states.
        liveCoverage = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object rhs) {
        if (rhs == this) {
            return true;
        }

        // Null and other types fail instanceof and return false.
        if (!(rhs instanceof CoverageInfo)) {
            return false;
        }

        final CoverageInfo rhsCoverageInfo = (CoverageInfo) rhs;
        // Two null flags compare equal; null never equals true or false.
        return new EqualsBuilder().append(liveCoverage, rhsCoverageInfo.liveCoverage).isEquals();
    }

    /**
     * @return the liveCoverage
     */
    public Boolean getLiveCoverage() {
        return liveCoverage;
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hcb = new HashCodeBuilder();
        hcb.append(1);
        if (liveCoverage != null) {
            // Appending the Boolean object adds its hashCode, the same value Coverage gets by
            // appending live.hashCode(), so a Coverage and a CoverageInfo with the same flag hash
            // alike. A null flag leaves only the seed 1.
            hcb.append(liveCoverage);
        }
        return hcb.toHashCode();
    }

    /**
     * @param liveCoverage the liveCoverage to set
     */
    public void setLiveCoverage(final Boolean liveCoverage) {
        this.liveCoverage = liveCoverage;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(liveCoverage);
    }

}
