package tv.pdc.pdclib.database.entities.betting;

import android.os.Parcel;
import android.os.Parcelable;

import d7.a_2;
import d7.c_2;

import java.util.List;

import tf.b_2;
import tf.d_2;

/**
 * The constructor that takes a Parcel must read in the same order writeToParcel writes: id,
 * generatedAt, banners.
 */
public class BettingBannersFeed implements Parcelable
{

    @a_2
    @c_2("banners")
    private List<Banner> banners = null;
    @a_2
    @c_2("generated_at")
    private String generatedAt;

    @a_2
    protected String id;
    public final static Parcelable.Creator<BettingBannersFeed> CREATOR = new Creator<BettingBannersFeed>() {


        @SuppressWarnings({
            "unchecked"
        })
        public BettingBannersFeed createFromParcel(Parcel in) {
            return new BettingBannersFeed(in);
        }

        public BettingBannersFeed[] newArray(int size) {
            return (new BettingBannersFeed[size]);
        }

    }
    ;

    /**
     * readArrayList returns null when a null list was written, so banners can still be null after
     * a round trip.
     */
    protected BettingBannersFeed(Parcel in) {
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.generatedAt = ((String) in.readValue((String.class.getClassLoader())));
        this.banners = in.readArrayList((Banner.class.getClassLoader()));
    }

    public BettingBannersFeed() {
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public String getGeneratedAt() {
        return generatedAt;
    }

    public void setGeneratedAt(String generatedAt) {
        this.generatedAt = generatedAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(generatedAt);
        dest.writeList(banners);
    }

    /**
     * This hash depends on the order of the banners. Element hashes 5 and 7 give 1*31+5=36, then
     * 36*31+7=1123, and int overflow wraps silently.
     */
    int getResultsHashCode (){
        int hash = 1;
        if (banners!=null){
            for (Banner banner : this.banners) {
                hash = hash * 31 + banner.hashCode();
            }
        }
        return hash;
    }
    public int hashCode() {
        d_2 hash = new d_2();
        hash.e(1);
        // A null list and an empty list add nothing here, so they hash alike.
        if(banners!=null && banners.size()>0){
            hash.e(getResultsHashCode());
        }

        return hash.t();
    }

    /**
     * id is not compared, so feeds that differ only in id are equal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BettingBannersFeed)) {
            return false;
        }
        BettingBannersFeed rhs = ((BettingBannersFeed) other);
        return new b_2().g(this.generatedAt, rhs.generatedAt).g(this.banners, rhs.banners).v();
    }

}
