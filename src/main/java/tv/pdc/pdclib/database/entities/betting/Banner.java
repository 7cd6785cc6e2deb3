/*
 * Gson fills a banner from the id, title, url and banner keys, and the same object can be written
 * into a Parcel and rebuilt from one. The parcel constructor and writeToParcel must use the same
 * field order: id, title, url, banner. equals and hashCode both cover all four fields, so banners
 * with equal values match in sets and maps.
 */
package tv.pdc.pdclib.database.entities.betting;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * One betting banner of the banners feed: its image (banner), link and title. Parcelable, as BettingBannersFeed parcels its list.
 */
public class Banner implements Parcelable {

    /**
     * Lets the Android parcel code rebuild banners by delegating to the protected Parcel
     * constructor; newArray only allocates the typed array.
     */
    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("banner")
    @Expose
    private String banner;

    public Banner() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; readValue keeps nulls,
     * so a field missing from the feed stays null.
     */
    protected Banner(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        url = (String) in.readValue(String.class.getClassLoader());
        banner = (String) in.readValue(String.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Banner)) {
            return false;
        }
        Banner rhs = (Banner) other;
        // Compares the fields one by one and handles nulls, so two banners whose fields are all
        // null count as equal.
        return new EqualsBuilder().append(id, rhs.id).append(title, rhs.title).append(url, rhs.url).append(banner, rhs.banner).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal banners always give equal
        // hash codes.
        return new HashCodeBuilder().append(id).append(title).append(url).append(banner).toHashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type and accepts null, so the boxed id and any
        // string may be absent.
        dest.writeValue(id);
        dest.writeValue(title);
        dest.writeValue(url);
        dest.writeValue(banner);
    }
}
