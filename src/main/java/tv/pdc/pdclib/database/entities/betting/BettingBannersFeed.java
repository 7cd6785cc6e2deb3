/*
 * Holds a betting banner feed as parsed by Gson: a list of Banner items and the generated_at
 * stamp. The id field has @Expose but no @SerializedName, so Gson reads it under its field name.
 * The object can be parceled, and the Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. Equality looks at generatedAt and banners but not id, while the hash
 * comes from banners alone.
 */
package tv.pdc.pdclib.database.entities.betting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class BettingBannersFeed implements Parcelable
{

    @Expose
    @SerializedName("banners")
    private List<Banner> banners = null;
    @Expose
    @SerializedName("generated_at")
    private String generatedAt;

    @Expose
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
     * The order must stay id, generatedAt, banners to match writeToParcel; reordering one side
     * puts values into the wrong fields.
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
     * Folds the element hashes the way List.hashCode does: start at 1, then multiply by 31 and add
     * each hash. Hashes 5 and 7 give 1*31+5 = 36, then 36*31+7 = 1123, and int overflow simply
     * wraps.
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
        HashCodeBuilder hash = new HashCodeBuilder();
        hash.append(1);
        // A null or empty list adds nothing beyond the constant 1, so both give the same hash.
        if(banners!=null && banners.size()>0){
            hash.append(getResultsHashCode());
        }

        return hash.toHashCode();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BettingBannersFeed)) {
            return false;
        }
        BettingBannersFeed rhs = ((BettingBannersFeed) other);
        // Feeds that differ only in id compare equal.
        return new EqualsBuilder().append(this.generatedAt, rhs.generatedAt).append(this.banners, rhs.banners).isEquals();
    }

}
