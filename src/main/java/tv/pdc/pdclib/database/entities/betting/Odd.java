/*
 * Represents one betting offer as Gson maps it from JSON keys such as title, url, odds, logo,
 * event_id and is_hub. Besides plain accessors, getOdd_pre and getOdd_suf split a fractional odds
 * string at the slash so the two halves can be shown separately. All nine fields are parceled in a
 * fixed order that the Parcel constructor mirrors, and both equals and hashCode cover all nine.
 */
package tv.pdc.pdclib.database.entities.betting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Odd implements Parcelable
{

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Kept as text; the split helpers below only produce output when splitting on "/" yields
     * exactly two parts, as with "5/2".
     */
    @Expose
    @SerializedName("odds")
    private String odds;
    @Expose
    @SerializedName("primary")
    private String primary;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("secondary")
    private String secondary;
    @Expose
    @SerializedName("event_id")
    private String eventid;
    /**
     * An Integer rather than a Boolean, so the JSON value is read as a number, and it is null when
     * the key is absent.
     */
    @Expose
    @SerializedName("is_hub")
    private Integer is_hub;

    public final static Parcelable.Creator<Odd> CREATOR = new Creator<Odd>() {


        @SuppressWarnings({
            "unchecked"
        })
        public Odd createFromParcel(Parcel in) {
            return new Odd(in);
        }

        public Odd[] newArray(int size) {
            return (new Odd[size]);
        }

    }
    ;

    /**
     * Reads the nine values in the same order writeToParcel writes them; adding a field means
     * inserting it at the same position in both methods.
     */
    protected Odd(Parcel in) {
        this.title = ((String) in.readValue((String.class.getClassLoader())));
        this.url = ((String) in.readValue((String.class.getClassLoader())));
        this.odds = ((String) in.readValue((String.class.getClassLoader())));
        this.primary = ((String) in.readValue((String.class.getClassLoader())));
        this.logo = ((String) in.readValue((String.class.getClassLoader())));
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.secondary = ((String) in.readValue((String.class.getClassLoader())));
        this.eventid = ((String) in.readValue((String.class.getClassLoader())));
        this.is_hub = ((Integer) in.readValue((String.class.getClassLoader())));

    }

    public Odd() {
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

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    /**
     * Returns the numerator with its slash kept, so "5/2" gives "5/". Null, empty, or any value
     * that does not split into exactly two parts, such as "3" or "11/4/2", gives an empty string.
     */
    public String getOdd_pre() {
        if(getOdds()!=null && !getOdds().isEmpty()){
            // String.split drops trailing empty pieces, so "5/" yields one part and falls through
            // to the empty result, while "/2" yields two parts and returns "/".
            String[] split = getOdds().split("/");
            if(split.length==2)
                return split[0]+"/";
        }

        return "";
    }

    /**
     * Returns the denominator alone, so "5/2" gives "2", under the same two-part rule as
     * getOdd_pre; the two halves rejoin to the original string.
     */
    public String getOdd_suf() {
        if(getOdds()!=null && !getOdds().isEmpty()){
            String[] split = getOdds().split("/");
            if(split.length==2)
                return split[1];
        }

        return "";
    }

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSecondary() {
        return secondary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

    public String getEventid() {
        return eventid;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public Integer getIs_hub() {
        return is_hub;
    }

    public void setIs_hub(Integer is_hub) {
        this.is_hub = is_hub;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(url);
        dest.writeValue(odds);
        dest.writeValue(primary);
        dest.writeValue(logo);
        dest.writeValue(id);
        dest.writeValue(secondary);
        dest.writeValue(eventid);
        dest.writeValue(is_hub);
    }
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(logo).append(is_hub).append(title).append(primary).append(secondary).append(odds).append(url).append(eventid).toHashCode();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Odd)) {
            return false;
        }
        Odd rhs = ((Odd) other);
        return new EqualsBuilder().append(this.id, rhs.id).append(this.is_hub, rhs.is_hub).append(this.logo, rhs.logo).
                append(this.title, rhs.title).append(this.primary, rhs.primary).append(this.secondary, rhs.secondary)
                .append(this.odds, rhs.odds).append(this.url, rhs.url).append(this.eventid, rhs.eventid).isEquals();
    }

}
