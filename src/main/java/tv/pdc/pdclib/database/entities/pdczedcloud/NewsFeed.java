/*
 * Holds one news item as Gson reads it from the JSON keys named in @SerializedName, and carries it
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel move eleven
 * fields in one fixed order, and both sides must keep that order. equals compares nine content
 * fields, and hashCode mixes a subset of them. getDate_localDateTime derives a LocalDateTime from
 * the date text on every call and falls back to the current time.
 */
package tv.pdc.pdclib.database.entities.pdczedcloud;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.format.DateTimeFormatter;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import org.threeten.bp.LocalDateTime;

public class NewsFeed implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel. createFromParcel defers to the Parcel
     * constructor, so fields are read in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<NewsFeed> CREATOR = new Parcelable.Creator<NewsFeed>() {
        @Override
        public NewsFeed createFromParcel(Parcel source) {
            return new NewsFeed(source);
        }

        @Override
        public NewsFeed[] newArray(int size) {
            return new NewsFeed[size];
        }
    };
    @Expose
    @SerializedName("news_id")
    protected String newsId;
    @Expose
    @SerializedName("headline")
    protected String headline;
    @Expose
    @SerializedName("tagline")
    protected Boolean tagline;
    @Expose
    @SerializedName("category")
    protected String category;
    @Expose
    @SerializedName("date")
    protected String date;
    @Expose
    @SerializedName("image")
    protected String image;
    @Expose
    @SerializedName("field_news_teaser_image")
    protected String field_news_teaser_image;
    @Expose
    @SerializedName("web_url")
    protected String webUrl;
    @Expose
    @SerializedName("html_content")
    protected String htmlContent;
    @Expose
    @SerializedName("trending_news_weight")
    protected String fieldTrendingNewsWeight;
    protected String sport_radar_id;
    /**
     * Cache that getDate_localDateTime overwrites on each call. It is not written to the Parcel,
     * so it is null after unparcelling until that getter runs.
     */
    private LocalDateTime date_localDateTime;

    public NewsFeed() {
    }

    /**
     * readValue restores each field in exactly the writeToParcel order. Every field is a String or
     * Boolean, so a mismatched order would not fail the casts; values would land in the wrong
     * fields.
     */
    protected NewsFeed(Parcel in) {
        this.newsId = (String) in.readValue(String.class.getClassLoader());
        this.headline = (String) in.readValue(String.class.getClassLoader());
        this.tagline = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.category = (String) in.readValue(String.class.getClassLoader());
        this.date = (String) in.readValue(String.class.getClassLoader());
        this.image = (String) in.readValue(String.class.getClassLoader());
        this.field_news_teaser_image = (String) in.readValue(String.class.getClassLoader());
        this.webUrl = (String) in.readValue(String.class.getClassLoader());
        this.htmlContent = (String) in.readValue(String.class.getClassLoader());
        this.fieldTrendingNewsWeight = (String) in.readValue(String.class.getClassLoader());
        this.sport_radar_id = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor. Add any new field at the same
        // position in both places.
        dest.writeValue(this.newsId);
        dest.writeValue(this.headline);
        dest.writeValue(this.tagline);
        dest.writeValue(this.category);
        dest.writeValue(this.date);
        dest.writeValue(this.image);
        dest.writeValue(this.field_news_teaser_image);
        dest.writeValue(this.webUrl);
        dest.writeValue(this.htmlContent);
        dest.writeValue(this.fieldTrendingNewsWeight);
        dest.writeValue(this.sport_radar_id);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof NewsFeed)) {
            return false;
        }

        final NewsFeed other = (NewsFeed) obj;

        // Leaves out field_news_teaser_image, sport_radar_id and the cached date, so instances
        // that differ only in those are equal.
        return new EqualsBuilder()
                .append(this.headline, other.headline)
                .append(this.webUrl, other.webUrl)
                .append(this.category, other.category)
                .append(this.newsId, other.newsId)
                .append(this.image, other.image)
                .append(this.fieldTrendingNewsWeight, other.fieldTrendingNewsWeight)
                .append(this.date, other.date)
                .append(this.htmlContent, other.htmlContent)
                .append(this.tagline, other.tagline)
                .isEquals();
    }

    public String getCategory() {
        // Returns "" for a null category so callers can display or compare it without a null
        // check. The other getters return the raw field, which may be null.
        return category == null ? "" : category;
    }

    public String getDate() {
        return date;
    }

    public LocalDateTime getDate_localDateTime() {
        try {
            // Null or empty date text yields LocalDateTime.now(). An undated item therefore looks
            // published at the moment of the call, and two calls can return different times.
            if (getDate() == null || getDate().isEmpty()) {
                date_localDateTime = LocalDateTime.now();
            } else {
                // Expects a two-digit day, two-digit month and four-digit year separated by
                // slashes, then " - ", then a 24-hour HH:mm time. Any other shape throws and lands
                // in the catch.
                DateTimeFormatter format = DateTimeFormatter.ofPattern("dd/MM/yyyy '-' HH:mm");
                date_localDateTime = LocalDateTime.parse(getDate(), format);
            }

        } catch (Exception e) {
            // Any failure, including DateTimeParseException, is printed and replaced by the
            // current time. The method therefore never throws on bad text and never returns null.
            e.printStackTrace();
            date_localDateTime = LocalDateTime.now();
        }
        return date_localDateTime;
    }

    public String getFieldTrendingNewsWeight() {
        return fieldTrendingNewsWeight;
    }

    public String getField_news_teaser_image() {
        return field_news_teaser_image;
    }

    public String getHeadline() {
        return headline;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public String getImage() {
        return image;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getSport_radar_id() {
        return sport_radar_id;
    }

    public Boolean getTagline() {
        return tagline;
    }

    public String getWebUrl() {
        return webUrl;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder starts at 17 and computes total*37+value on each append. The leading
        // append(1) gives 17*37+1 = 630, which is also the result when every field is null.
        final HashCodeBuilder builder = new HashCodeBuilder()
                .append(1);

        // Null fields are skipped rather than hashed. category is not mixed in, but equal objects
        // still hash alike because every hashed field is also compared by equals. Keep that rule
        // when adding fields.
        if (this.headline != null) {
            builder.append(this.headline.hashCode());
        }

        if (this.webUrl != null) {
            builder.append(this.webUrl.hashCode());
        }

        if (this.newsId != null) {
            builder.append(this.newsId.hashCode());
        }

        if (this.image != null) {
            builder.append(this.image.hashCode());
        }

        if (this.fieldTrendingNewsWeight != null) {
            builder.append(this.fieldTrendingNewsWeight.hashCode());
        }

        if (this.date != null) {
            builder.append(this.date.hashCode());
        }

        if (this.htmlContent != null) {
            builder.append(this.htmlContent.hashCode());
        }

        if (this.tagline != null) {
            builder.append(this.tagline.hashCode());
        }

        return builder.toHashCode();
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The next getDate_localDateTime call parses this new text; the cached value is refreshed only
     * there.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setFieldTrendingNewsWeight(String fieldTrendingNewsWeight) {
        this.fieldTrendingNewsWeight = fieldTrendingNewsWeight;
    }

    public void setField_news_teaser_image(String field_news_teaser_image) {
        this.field_news_teaser_image = field_news_teaser_image;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setSport_radar_id(String sport_radar_id) {
        this.sport_radar_id = sport_radar_id;
    }

    public void setTagline(Boolean tagline) {
        this.tagline = tagline;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
