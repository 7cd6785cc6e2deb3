/*
 * Holds five location strings that Gson fills and that travel through a Parcel in the order name,
 * country, countryCode, state, city. The protected constructor must read in exactly that order;
 * swapping two reads would silently put, for example, the state into the city field, because all
 * five are Strings. equals and hashCode use all five fields, so two locations are equal only when
 * every part matches.
 */
package tv.pdc.pdclib.database.entities.streamAmg.authentication;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Where the streaming account service places the caller by IP, as returned with a session. Parcelable, as LogIn and KsessionRequest parcel it.
 */
public class LocationFromIp implements Parcelable {

    /**
     * Rebuilds locations for the Android parcel code through the protected constructor.
     */
    public static final Creator<LocationFromIp> CREATOR = new Creator<LocationFromIp>() {
        @Override
        public LocationFromIp createFromParcel(Parcel in) {
            return new LocationFromIp(in);
        }

        @Override
        public LocationFromIp[] newArray(int size) {
            return new LocationFromIp[size];
        }
    };

    /**
     * The JSON keys of this type start with a capital letter, so each field needs its annotation
     * for Gson to match it.
     */
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Country")
    @Expose
    private String country;
    @SerializedName("CountryCode")
    @Expose
    private String countryCode;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("City")
    @Expose
    private String city;

    public LocationFromIp() {
    }

    protected LocationFromIp(Parcel in) {
        // Reads the five strings in the order writeToParcel writes them; a null value comes back
        // as null.
        name = (String) in.readValue(String.class.getClassLoader());
        country = (String) in.readValue(String.class.getClassLoader());
        countryCode = (String) in.readValue(String.class.getClassLoader());
        state = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocationFromIp)) {
            return false;
        }
        LocationFromIp rhs = (LocationFromIp) other;
        // Compares the five fields one by one and handles nulls; an object of another type or null
        // is rejected first.
        return new EqualsBuilder().append(name, rhs.name).append(country, rhs.country).append(countryCode, rhs.countryCode).append(state, rhs.state).append(city, rhs.city).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal locations hash alike.
        return new HashCodeBuilder().append(name).append(country).append(countryCode).append(state).append(city).toHashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each string with its type and accepts null, so partial locations
        // round-trip intact.
        dest.writeValue(name);
        dest.writeValue(country);
        dest.writeValue(countryCode);
        dest.writeValue(state);
        dest.writeValue(city);
    }
}
