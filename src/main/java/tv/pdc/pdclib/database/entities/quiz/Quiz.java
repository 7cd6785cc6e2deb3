/*
 * Gson model for one quiz post: image, intro and outro text, post date, id, name and title, and
 * the ordered list of questions. Fields are mapped from snake-case keys and exposed through plain
 * getters and setters.
 */
package tv.pdc.pdclib.database.entities.quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Quiz
{
    @SerializedName("image")
    @Expose
    private String    image;
    @SerializedName("outro")
    @Expose
    private String    outro;
    /**
     * Both post fields are boxed Longs and stay null when the JSON lacks them.
     */
    @SerializedName("post_date")
    @Expose
    private Long      postDate;
    @SerializedName("post_id")
    @Expose
    private Long      postId;
    @SerializedName("post_name")
    @Expose
    private String    postName;
    @SerializedName("post_title")
    @Expose
    private String    postTitle;
    @SerializedName("intro")
    @Expose
    private String    intro;
    /**
     * Null, not empty, when the JSON has no questions array; callers must check before iterating.
     */
    @SerializedName("questions")
    @Expose
    private List<Question> questions = null;

    public String         getImage() { return image; }
    public String         getIntro() { return intro; }
    public String         getOutro() { return outro; }
    public Long           getPostDate() { return postDate; }
    public Long           getPostId() { return postId; }
    public String         getPostName() { return postName; }
    public String         getPostTitle() { return postTitle; }
    public List<Question> getQuestions() { return questions; }

    public void setImage(String image) { this.image = image; }
    public void setIntro(String intro) { this.intro = intro; }
    public void setOutro(String outro) { this.outro = outro; }
    public void setPostDate(Long postDate) { this.postDate = postDate; }
    public void setPostId(Long postId) { this.postId = postId; }
    public void setPostName(String postName) { this.postName = postName; }
    public void setPostTitle(String postTitle) { this.postTitle = postTitle; }
    public void setQuestions(List<Question> questions) { this.questions = questions; }

}
