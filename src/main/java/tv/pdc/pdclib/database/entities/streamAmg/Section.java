/*
 * A section holds an id, a name and a list of ItemDatum entries. Gson fills it, and a Parcel
 * carries it field by field. The protected constructor must read in the order writeToParcel
 * writes: id, name, then the list. equals and hashCode include the list, so they also depend on
 * how ItemDatum compares its elements.
 */
package tv.pdc.pdclib.database.entities.streamAmg;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * One TV section of the sections feed: its id, name and items. Parcelable, as TvSections parcels its list of sections.
 */
public class Section implements Parcelable {

    /**
     * Rebuilds sections for the Android parcel code through the protected constructor.
     */
    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel in) {
            return new Section(in);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("itemData")
    @Expose
    private List<ItemDatum> itemData;

    public Section() {
    }

    protected Section(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        // The list is created before readList fills it, so an unparcelled section always holds a
        // list, never null.
        itemData = new java.util.ArrayList<>();
        // The ItemDatum class loader lets the parcel code recreate the list's elements.
        in.readList(itemData, ItemDatum.class.getClassLoader());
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

    public List<ItemDatum> getItemData() {
        return itemData;
    }

    public void setItemData(List<ItemDatum> itemData) {
        this.itemData = itemData;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Section)) {
            return false;
        }
        Section rhs = (Section) other;
        // Compares the id, the name and then the whole list, element by element and in order; two
        // sections whose items are the same but ordered differently are not equal.
        return new EqualsBuilder().append(id, rhs.id).append(name, rhs.name).append(itemData, rhs.itemData).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same three values, including the list, that equals compares.
        return new HashCodeBuilder().append(id).append(name).append(itemData).toHashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        // writeList writes the item list as its last entry, matching the read order in the
        // constructor.
        dest.writeList(itemData);
    }
}
