/*
 * Extends NewsFeed with a newsPublishTo value decoded by Gson, plus a tag_Id that carries no Gson
 * annotations. tag_Id binds under its Java field name only if the Gson instance does not require
 * @Expose; otherwise it is filled only through setTag_Id. hashCode mixes these two fields with
 * fields inherited from NewsFeed.
 */
package tv.pdc.pdclib.database.entities.pdczedcloud;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class TournamentNewsFeed extends NewsFeed{

    @SerializedName("news_publish_to")
    @Expose
    private String newsPublishTo;

    private String tag_Id;

    public String getNewsPublishTo() {
        return newsPublishTo;
    }

    public void setNewsPublishTo(String newsPublishTo) {
        this.newsPublishTo = newsPublishTo;
    }

    public String getTag_Id() {
        return tag_Id;
    }

    public void setTag_Id(String tag_Id) {
        this.tag_Id = tag_Id;
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        // Seeds the hash with 1, then appends the hash of each non-null field, own and inherited,
        // in this fixed order. A field later added to NewsFeed is not covered until it is appended
        // here.
        hashCodeBuilder.append(1);
        if (this.tag_Id != null) {
            hashCodeBuilder.append(this.tag_Id.hashCode());
        }
        if (this.headline != null) {
            hashCodeBuilder.append(this.headline.hashCode());
        }
        if (this.webUrl != null) {
            hashCodeBuilder.append(this.webUrl.hashCode());
        }
        if (this.category != null) {
            hashCodeBuilder.append(this.category.hashCode());
        }
        if (this.newsId != null) {
            hashCodeBuilder.append(this.newsId.hashCode());
        }
        if (this.fieldTrendingNewsWeight != null) {
            hashCodeBuilder.append(this.fieldTrendingNewsWeight.hashCode());
        }
        if (this.image != null) {
            hashCodeBuilder.append(this.image.hashCode());
        }
        if (this.date != null) {
            hashCodeBuilder.append(this.date.hashCode());
        }
        if (this.newsPublishTo != null) {
            hashCodeBuilder.append(this.newsPublishTo.hashCode());
        }
        if (this.htmlContent != null) {
            hashCodeBuilder.append(this.htmlContent.hashCode());
        }
        if (this.tagline != null) {
            hashCodeBuilder.append(this.tagline.hashCode());
        }
        return hashCodeBuilder.toHashCode();
    }

}
