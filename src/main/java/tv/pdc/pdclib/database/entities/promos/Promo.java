/*
 * Describes one promo entry from a feed: image, title, link, post identifiers and an over-18 flag,
 * filled by Gson from snake-case JSON keys. Plain fields with getters and setters, without Parcel
 * support.
 */
package tv.pdc.pdclib.database.entities.promos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Promo
{
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Boxed Boolean, so a missing is_over_18 key leaves null rather than false.
     */
    @SerializedName("is_over_18")
    @Expose
    private Boolean isOver18;
    /**
     * Boxed Long; stays null when the key is absent, so callers that unbox it must check first.
     */
    @SerializedName("post_date")
    @Expose
    private Long    postDate;
    @SerializedName("post_id")
    @Expose
    private Long    postId;
    @SerializedName("post_title")
    @Expose
    private String postTitle;
    @SerializedName("url")
    @Expose
    private String url;

    public String getImage() { return image; }
    public Boolean getIsOver18() { return isOver18; }
    public Long getPostDate() { return postDate; }
    public Long getPostId() { return postId; }
    public String getPostTitle() { return postTitle; }
    public String getUrl() { return url; }

    public void setImage(String image) { this.image = image; }
    public void setIsOver18(Boolean isOver18) { this.isOver18 = isOver18; }
    public void setPostDate(Long postDate) { this.postDate = postDate; }
    public void setPostId(Long postId) { this.postId = postId; }
    public void setPostTitle(String postTitle) { this.postTitle = postTitle; }
    public void setUrl(String url) { this.url = url; }
}
