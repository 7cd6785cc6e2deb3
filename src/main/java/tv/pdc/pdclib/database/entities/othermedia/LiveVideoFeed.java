/*
 * Wraps the list of live video entries and the generated_at stamp from a Gson-parsed feed. It is
 * parceled as generatedAt followed by the list, and the Parcel constructor reads them back in that
 * order, rebuilding each Live through the Live class loader. Both equals and hashCode use
 * generatedAt and the full list, so a change to the stamp or to any entry makes the feeds unequal.
 */
package tv.pdc.pdclib.database.entities.othermedia;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class LiveVideoFeed implements Parcelable
{

    @Expose
    @SerializedName("live")
    private List<Live> live = null;
    @Expose
    @SerializedName("generated_at")
    private String generatedAt;
    public final static Parcelable.Creator<LiveVideoFeed> CREATOR = new Creator<LiveVideoFeed>() {


        @SuppressWarnings({
            "unchecked"
        })
        public LiveVideoFeed createFromParcel(Parcel in) {
            return new LiveVideoFeed(in);
        }

        public LiveVideoFeed[] newArray(int size) {
            return (new LiveVideoFeed[size]);
        }

    }
    ;

    protected LiveVideoFeed(Parcel in) {
        this.generatedAt = ((String) in.readValue((String.class.getClassLoader())));
        // readArrayList returns a raw ArrayList whose elements are the Live objects that writeList
        // wrote, in the same order.
        this.live = in.readArrayList((Live.class.getClassLoader()));
    }

    public LiveVideoFeed() {
    }

    public List<Live> getLive() {
        return live;
    }

    public void setLive(List<Live> live) {
        this.live = live;
    }

    public String getGeneratedAt() {
        return generatedAt;
    }

    public void setGeneratedAt(String generatedAt) {
        this.generatedAt = generatedAt;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(generatedAt);
        dest.writeList(live);
    }
    /**
     * Here the list is hashed by its own hashCode, so a null list and an empty one hash
     * differently.
     */
    public int hashCode() {
        return new HashCodeBuilder().append(generatedAt).append(live).toHashCode();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LiveVideoFeed)) {
            return false;
        }
        LiveVideoFeed rhs = ((LiveVideoFeed) other);
        return new EqualsBuilder().append(this.generatedAt, rhs.generatedAt).append(this.live, rhs.live).isEquals();
    }

}
