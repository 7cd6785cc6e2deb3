/*
 * Gson target for a quizzes feed: the generated_at string, a feed id and the list of Quiz entries
 * under the key quiz.
 */
package tv.pdc.pdclib.database.entities.quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizzesFeed
{
    @SerializedName("generated_at")
    @Expose
    private String    generatedAt;
    @SerializedName("id")
    @Expose
    private String    id;
    /**
     * Null until Gson finds a quiz array or setQuiz is called.
     */
    @SerializedName("quiz")
    @Expose
    private List<Quiz> quiz = null;

    public String         getGeneratedAt() { return generatedAt; }
    public String         getId() { return id; }
    public List<Quiz>     getQuiz() { return quiz; }

    public void setGeneratedAt(String generatedAt) { this.generatedAt = generatedAt;  }
    public void setId(String id) { this.id = id; }
    public void setQuiz(List<Quiz> quiz) { this.quiz = quiz; }

}
