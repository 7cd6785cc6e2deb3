/*
 * Parcelable value type with no fields. It writes and reads nothing through a parcel, and every
 * instance is equal to, and hashes the same as, every other.
 */
package tv.pdc.pdclib.database.entities.streamAmg.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ModelErrors implements Parcelable {

    /**
     * Rebuilds instances for the Parcelable framework; since writeToParcel writes nothing, reading
     * consumes no bytes from the parcel.
     */
    public static final Creator<ModelErrors> CREATOR = new Creator<ModelErrors>() {
        @Override
        public ModelErrors createFromParcel(Parcel in) {
            return new ModelErrors(in);
        }

        @Override
        public ModelErrors[] newArray(int size) {
            return new ModelErrors[size];
        }
    };

    public ModelErrors(){}

    protected ModelErrors(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof ModelErrors) == false) {
            return false;
        }
        ModelErrors rhs = ((ModelErrors) other);
        // An EqualsBuilder with nothing appended reports true, so any two ModelErrors instances
        // compare equal.
        return new EqualsBuilder().isEquals();
    }

    @Override
    public int hashCode() {
        // An empty HashCodeBuilder returns its seed unchanged, giving every instance the same
        // hash, which matches equals.
        return new HashCodeBuilder().toHashCode();
    }
}
