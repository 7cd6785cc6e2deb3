/*
 * A team holds its id, name and abbreviation, which Gson fills and which travel through a Parcel
 * in that order. The protected constructor reads the three values back in the same sequence, so
 * any new field must go at the same position in both methods. equals and hashCode use all three
 * fields.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A team in a group or standing, filled by Gson and passed around as a Parcelable.
 */
public class Team implements Parcelable {

    /**
     * Rebuilds teams for the Android parcel code through the protected constructor.
     */
    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("abbreviation")
    @Expose
    private String abbreviation;

    public Team() {
    }

    protected Team(Parcel in) {
        // Reads id, name and abbreviation in writeToParcel's order; a null written there comes
        // back null.
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        abbreviation = (String) in.readValue(String.class.getClassLoader());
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

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Team)) {
            return false;
        }
        Team rhs = (Team) other;
        // Compares all three fields one by one and handles nulls; two teams with the same id but
        // different names are not equal.
        return new EqualsBuilder().append(id, rhs.id).append(name, rhs.name).append(abbreviation, rhs.abbreviation).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two methods consistent.
        return new HashCodeBuilder().append(id).append(name).append(abbreviation).toHashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each string with its type and accepts null.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(abbreviation);
    }
}
