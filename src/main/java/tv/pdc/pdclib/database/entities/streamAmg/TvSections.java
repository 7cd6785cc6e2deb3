/*
 * Wraps a list of Section objects that Gson fills from the "sections" key and that crosses Android
 * parcels as a single list. Both constructors start from an empty list, so the getter returns
 * non-null unless setSections is given null.
 */
package tv.pdc.pdclib.database.entities.streamAmg;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class TvSections implements Parcelable {

    public static final Creator<TvSections> CREATOR = new Creator<TvSections>() {
        public TvSections createFromParcel(Parcel in) {
            return new TvSections(in);
        }

        public TvSections[] newArray(int size) {
            return (new TvSections[size]);
        }

    }
            ;

    /**
     * readList appends into the list it is handed, so a fresh ArrayList must exist first; the
     * Section class loader lets the parcel resolve element types.
     */
    protected TvSections(Parcel in) {
        this.sections = new ArrayList<>();
        in.readList(this.sections, (Section.class.getClassLoader()));
    }

    public TvSections() {
        sections = new ArrayList<>();
    }

    private String id = "0";

    @SerializedName("sections")
    @Expose
    private List<Section> sections;


    public List<Section> getSections() {
        return sections;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(sections);
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof TvSections) == false) {
            return false;
        }
        TvSections rhs = ((TvSections) other);
        // List equality compares elements pairwise in order; id takes no part.
        return new EqualsBuilder().append(this.sections, rhs.sections).isEquals();
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder().append(1);
        // A null list and an empty list both leave only the seed 1 in the builder, so they hash
        // alike.
        if (sections != null && sections.size() > 0) {
            builder.append(getSectionsHashCode());
        }
        return builder.toHashCode();
    }

    /**
     * Folds element hashes with multiplier 31. For two sections hashing to a and b the result is
     * (1*31 + a)*31 + b, so element order changes the hash.
     */
    int getSectionsHashCode() {
        int result = 1;
        if (sections != null) {
            for (Section next : sections) {
                result = result * 31 + next.hashCode();
            }
        }

        return result;
    }


}
