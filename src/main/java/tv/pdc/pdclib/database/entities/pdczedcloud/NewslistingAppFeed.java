package tv.pdc.pdclib.database.entities.pdczedcloud;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Plain holder for one news listing entry. It is not Parcelable and does not override equals or
 * hashCode, so two instances are equal only when they are the same object.
 */
public class NewslistingAppFeed {
    // region variables
    @SerializedName("nid")
    @Expose
    private String nid;

    @SerializedName("view_node")
    @Expose
    private String viewNode;

    /**
     * Kept as the raw feed text. Nothing here parses it into a date or a number.
     */
    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("field_news_category")
    @Expose
    private String fieldNewsCategory;

    /**
     * Kept as text, as in NewsFeed. A caller that needs a number has to parse it and handle text
     * that is not numeric.
     */
    @SerializedName("field_trending_news_weight")
    @Expose
    private String fieldTrendingNewsWeight;

    @SerializedName("field_news_byline")
    @Expose
    private String fieldNewsByline;

    /**
     * Hero and teaser images come from separate keys and are held in separate fields; setting one
     * leaves the other unchanged.
     */
    @SerializedName("field_news_hero_image")
    @Expose
    private String fieldNewsHeroImage;

    @SerializedName("field_news_teaser_image")
    @Expose
    private String fieldNewsTeaserImage;

    /**
     * Body text is stored exactly as received, with no decoding or trimming here.
     */
    @SerializedName("body")
    @Expose
    private String body;

    @SerializedName("field_news_publish_to")
    @Expose
    private String fieldNewsPublishTo;

    // endregion

    /**
     * @return The nid
     */
    public String getNid() {
        return nid;
    }

    /**
     * @param nid The nid
     */
    public void setNid(String nid) {
        this.nid = nid;
    }

    /**
     * @return The viewNode
     */
    public String getViewNode() {
        return viewNode;
    }

    /**
     * @param viewNode The view_node
     */
    public void setViewNode(String viewNode) {
        this.viewNode = viewNode;
    }

    /**
     * @return The created
     */
    public String getCreated() {
        return created;
    }

    /**
     * @param created The created
     */
    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The fieldNewsCategory
     */
    public String getFieldNewsCategory() {
        return fieldNewsCategory;
    }

    /**
     * @param fieldNewsCategory The field_news_category
     */
    public void setFieldNewsCategory(String fieldNewsCategory) {
        this.fieldNewsCategory = fieldNewsCategory;
    }

    /**
     * @return The fieldNewsByline
     */
    public String getFieldNewsByline() {
        return fieldNewsByline;
    }

    /**
     * @param fieldNewsByline The field_news_byline
     */
    public void setFieldNewsByline(String fieldNewsByline) {
        this.fieldNewsByline = fieldNewsByline;
    }

    /**
     * @return The fieldNewsTeaserImage
     */
    public String getFieldNewsTeaserImage() {
        return fieldNewsTeaserImage;
    }

    /**
     * @param fieldNewsTeaserImage The field_news_teaser_image
     */
    public void setFieldNewsTeaserImage(String fieldNewsTeaserImage) {
        this.fieldNewsTeaserImage = fieldNewsTeaserImage;
    }

    /**
     * @return The fieldNewsHeroImage
     */
    public String getFieldNewsHeroImage() {
        return fieldNewsHeroImage;
    }

    /**
     * @param fieldNewsHeroImage The field_news_hero_image
     */
    public void setFieldNewsHeroImage(String fieldNewsHeroImage) {
        this.fieldNewsHeroImage = fieldNewsHeroImage;
    }

    /**
     * @return The body
     */
    public String getBody() {
        return body;
    }

    /**
     * @param body The body
     */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * @return The fieldTrendingNewsWeight
     */
    public String getFieldTrendingNewsWeight() {
        return fieldTrendingNewsWeight;
    }

    /**
     * @param fieldTrendingNewsWeight The field_trending_news_weight
     */
    public void setFieldTrendingNewsWeight(String fieldTrendingNewsWeight) {
        this.fieldTrendingNewsWeight = fieldTrendingNewsWeight;
    }

    /**
     * @return The fieldNewsPublishTo
     */
    public String getFieldNewsPublishTo() {
        return fieldNewsPublishTo;
    }

    /**
     * @param fieldNewsPublishTo The field_news_publish_to
     */
    public void setFieldNewsPublishTo(String fieldNewsPublishTo) {
        this.fieldNewsPublishTo = fieldNewsPublishTo;
    }
}
