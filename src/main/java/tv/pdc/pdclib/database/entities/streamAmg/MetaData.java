/*
 * Holds the descriptive metadata of a media item as Gson parses it: title, body text, year,
 * players, categories, tours, competitions, membership tier, entitlements and duration. It is a
 * Parcelable, so it can be carried across Android components. Several getters adjust the raw value
 * for display: competitions and tours read as empty strings when null, membership is trimmed or
 * turned into null, and the duration is formatted through TextUtil. equals and hashCode work on
 * the raw fields. hashCode folds the two string lists in through the package-private list-hash
 * helpers.
 */
package tv.pdc.pdclib.database.entities.streamAmg;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.support.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class MetaData implements Parcelable {

    /**
     * getMembership trims before returning, so a stored " Paid " comes back equal to
     * MEMBERSHIP_PAID.
     */
    public static final String MEMBERSHIP_FREE = "Free";
    public static final String MEMBERSHIP_PAID = "Paid";
    public static final String MEMBERSHIP_REGISTERED = "Registered";

    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("year")
    private String year;
    /**
     * Starts as an empty list, not null, because the Parcel constructor calls readList on it, and
     * readList adds into an existing list.
     */
    @Expose
    @SerializedName("players")
    private List<String> players = new ArrayList<>();
    @Expose
    @SerializedName("tours")
    private String tours;
    /**
     * Starts null and is left out of equals, hashCode and the parcel, so a copy rebuilt from a
     * Parcel has it null.
     */
    @Expose
    @SerializedName("SysEntryEntitlements")
    private List<String> sysEntryEntitlements = null;
    @Expose
    @SerializedName("categories")
    private List<String> categories = new ArrayList<>();
    @Expose
    @SerializedName("membership")
    private String membership;
    @Expose
    @SerializedName("VideoDuration")
    private Integer videoDuration;
    @Expose
    @SerializedName("competitions")
    private String competitions;

    public MetaData() {
    }

    /**
     * Reads in the same order writeToParcel writes: body, competitions, membership, tours,
     * videoDuration, players, categories, year, title. The two lists are filled in place, into the
     * ArrayLists created at field initialisation, which runs before this body.
     */
    protected MetaData(Parcel in) {
        this.body = ((String) in.readValue((Object.class.getClassLoader())));
        this.competitions = ((String) in.readValue((Object.class.getClassLoader())));
        this.membership = ((String) in.readValue((String.class.getClassLoader())));
        this.tours = ((String) in.readValue((Object.class.getClassLoader())));
        this.videoDuration = ((Integer) in.readValue((Integer.class.getClassLoader())));
        in.readList(this.players, (String.class.getClassLoader()));
        in.readList(this.categories, (String.class.getClassLoader()));
        this.year = ((String) in.readValue((String.class.getClassLoader())));
        this.title = ((String) in.readValue((String.class.getClassLoader())));
    }

    public static final Creator<MetaData> CREATOR = new Creator<MetaData>() {
        public MetaData createFromParcel(Parcel in) {
            return new MetaData(in);
        }

        public MetaData[] newArray(int size) {
            return new MetaData[size];
        }
    };

    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        }

        if (!(o instanceof MetaData)) {
            return false;
        }

        MetaData mD = (MetaData) o;

        return new EqualsBuilder()
                .append(body, mD.body)
                .append(title, mD.title)
                .append(competitions, mD.competitions)
                .append(membership, mD.membership)
                .append(players, mD.players)
                .append(year, mD.year)
                .append(categories, mD.categories)
                .append(tours, mD.tours)
                .append(videoDuration, mD.videoDuration)
                .isEquals();
    }

    public String getBody() {
        return body;
    }

    public List<String> getCategories() {
        return categories;
    }

    int getCategoriesHashCode() {

        // Folds each entry as 31 * h + e.hashCode(), starting at 1. For ["a"] that gives 31 * 1 +
        // 97 = 128, and a null list returns 1.
        int categoriesHC = 1;

        if (categories != null) {
            for (String mCategory : categories) {
                categoriesHC = 31 * categoriesHC + mCategory.hashCode();
            }
        }

        return categoriesHC;
    }

    public String getCompetitions() {

        // Null becomes "", so callers get a String here, while equals and hashCode still see the
        // raw null.
        return competitions != null ? competitions : "";
    }

    public String getFormattedVideoDuration() {

        // A null duration and any exception from TextUtil.formatDuration both end in an empty
        // string rather than a null or a thrown exception.
        try {
            if (videoDuration != null) {
                return TextUtil.formatDuration(videoDuration);
            }
        } catch (Exception e) {
            return "";
        }

        return "";
    }

    public String getMembership() {

        // Null and "" both map to null. A whitespace-only value passes the isEmpty check and comes
        // back as "" after trim.
        if (membership == null || membership.isEmpty()) {
            return null;
        } else {
            return membership.trim();
        }

    }

    public List<String> getPlayers() {
        return players;
    }

    int getPlayersHashCode() {

        // Folds the players the same way getCategoriesHashCode folds categories, so ["b"] gives 31
        // + 98 = 129.
        int playersHC = 1;

        if (players != null) {
            for (String mPlayer : players) {
                playersHC = 31 * playersHC + mPlayer.hashCode();
            }
        }

        return playersHC;
    }

    public List<String> getSysEntryEntitlements() {
        return sysEntryEntitlements;
    }

    public String getTitle() {
        return title;
    }

    public String getTours() {
        return tours != null ? tours : "";
    }

    public Integer getVideoDuration() {
        return videoDuration;
    }

    public String getYear() {
        return year;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        hashCodeBuilder.append(1);
        if (body != null) {
            hashCodeBuilder.append(body.hashCode());
        }
        if (title != null) {
            hashCodeBuilder.append(title.hashCode());
        }
        if (competitions != null) {
            hashCodeBuilder.append(competitions.hashCode());
        }
        if (membership != null) {
            hashCodeBuilder.append(membership.hashCode());
        }
        if (year != null) {
            hashCodeBuilder.append(year.hashCode());
        }
        if (tours != null) {
            hashCodeBuilder.append(tours.hashCode());
        }
        if (videoDuration != null) {
            hashCodeBuilder.append(videoDuration.hashCode());
        }
        // A list enters the hash only when it is non-empty, so a null list and an empty list both
        // add nothing. equals still treats null and empty as different, which is allowed because
        // unequal objects may share a hash.
        if (categories != null && categories.size() > 0) {
            hashCodeBuilder.append(getCategoriesHashCode());
        }
        if (players != null && players.size() > 0) {
            hashCodeBuilder.append(getPlayersHashCode());
        }
        return hashCodeBuilder.toHashCode();
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setCompetitions(String competitions) {
        this.competitions = competitions;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    public void setPlayers(List<String> players) {
        this.players = players;
    }

    public void setSysEntryEntitlements(List<String> sysEntryEntitlements) {
        this.sysEntryEntitlements = sysEntryEntitlements;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTours(String tours) {
        this.tours = tours;
    }

    public void setVideoDuration(Integer videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout the constructor relies on. writeList stores each String
        // element so that readList can rebuild it.
        dest.writeValue(body);
        dest.writeValue(competitions);
        dest.writeValue(membership);
        dest.writeValue(tours);
        dest.writeValue(videoDuration);
        dest.writeList(players);
        dest.writeList(categories);
        dest.writeValue(year);
        dest.writeValue(title);
    }
}
