/*
 * A sport holds an id and a name, which Gson fills and which travel through a Parcel in that
 * order. The protected constructor must read in the sequence writeToParcel writes, or the values
 * would land in the wrong fields. equals and hashCode use both fields.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * The sport a tournament, season or competitor belongs to, filled by Gson and stored in embedded Room columns.
 */
public class Sport implements Parcelable {

    /**
     * Rebuilds sports for the Android parcel code through the protected constructor.
     */
    public static final Creator<Sport> CREATOR = new Creator<Sport>() {
        @Override
        public Sport createFromParcel(Parcel in) {
            return new Sport(in);
        }

        @Override
        public Sport[] newArray(int size) {
            return new Sport[size];
        }
    };

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public Sport() {
    }

    protected Sport(Parcel in) {
        // Reads id and then name, the order writeToParcel writes them; nulls are preserved.
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Sport)) {
            return false;
        }
        Sport rhs = (Sport) other;
        // Compares id and name one by one and handles nulls; an object of another type or null is
        // never equal.
        return new EqualsBuilder().append(id, rhs.id).append(name, rhs.name).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal sports share a hash code.
        return new HashCodeBuilder().append(id).append(name).toHashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each string with its type, so null values round-trip.
        dest.writeValue(id);
        dest.writeValue(name);
    }
}
