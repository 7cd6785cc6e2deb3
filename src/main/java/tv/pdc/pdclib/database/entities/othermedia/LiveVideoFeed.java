package tv.pdc.pdclib.database.entities.othermedia;

import android.os.Parcel;
import android.os.Parcelable;

import d7.a_2;
import d7.c_2;

import java.util.List;

import tf.b_2;
import tf.d_2;

/**
 * This wraps the list of Live items. The Parcel order is generatedAt, then live.
 */
public class LiveVideoFeed implements Parcelable
{

    @a_2
    @c_2("live")
    private List<Live> live = null;
    @a_2
    @c_2("generated_at")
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

    /**
     * Live's class loader is passed so the list elements can be rebuilt as Live objects.
     */
    protected LiveVideoFeed(Parcel in) {
        this.generatedAt = ((String) in.readValue((String.class.getClassLoader())));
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
     * generatedAt is part of both hash and equality, so two feeds with the same items but
     * different generatedAt values are not equal.
     */
    public int hashCode() {
        return new d_2().g(generatedAt).g(live).t();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LiveVideoFeed)) {
            return false;
        }
        LiveVideoFeed rhs = ((LiveVideoFeed) other);
        return new b_2().g(this.generatedAt, rhs.generatedAt).g(this.live, rhs.live).v();
    }

}
