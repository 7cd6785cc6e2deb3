/*
 * A category holds three strings, filled from the id, name and country_code keys, and it travels
 * through a Parcel in that same order. The reading constructor and writeToParcel must stay in
 * step: adding a field means adding it at the same position in both. equals and hashCode cover all
 * three fields.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A tournament category (id, name, country code), filled by Gson and stored in embedded Room columns.
 */
public class Category implements Parcelable {

    /**
     * Rebuilds categories for the Android parcel code through the protected constructor.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The JSON key is snake_case, so the annotation maps it onto the camelCase field.
     */
    @SerializedName("country_code")
    @Expose
    private String countryCode;

    public Category() {
    }

    protected Category(Parcel in) {
        // Reads id, name and countryCode in the order writeToParcel writes them; nulls come back
        // as null.
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        countryCode = (String) in.readValue(String.class.getClassLoader());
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

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Category)) {
            return false;
        }
        Category rhs = (Category) other;
        // Compares the fields one by one and handles nulls; an instanceof check rejects other
        // types and null.
        return new EqualsBuilder().append(id, rhs.id).append(name, rhs.name).append(countryCode, rhs.countryCode).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping the two consistent.
        return new HashCodeBuilder().append(id).append(name).append(countryCode).toHashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each string with its type and accepts null, which readValue then
        // restores.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(countryCode);
    }
}
