/*
 * A Gson bean whose fields map to the question, fact, image and answers keys; any key missing from
 * the JSON leaves its field null.
 */
package tv.pdc.pdclib.database.entities.quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One quiz question: its text, the fact shown after answering, and the answers.
 */
public class Question {

    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("fact")
    @Expose
    private String fact;
    /**
     * Has a getter but no setter, so outside this class only Gson can fill it.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("answers")
    @Expose
    private List<Answer> answers;

    public Question() {
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getFact() {
        return fact;
    }

    public void setFact(String fact) {
        this.fact = fact;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this question; it
     * is null if the JSON had no answers key.
     */
    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

}
