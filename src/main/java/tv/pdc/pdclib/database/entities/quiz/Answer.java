/*
 * One quiz answer as read by Gson: its text, whether it is correct, and whether the user picked
 * it.
 */
package tv.pdc.pdclib.database.entities.quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Answer
{
    @SerializedName("answer")
    @Expose
    private String  answer;
    @SerializedName("is_correct")
    @Expose
    private Boolean isCorrect;

    @SerializedName("user_choice")
    @Expose
    private boolean user_choice = false;

    public String getAnswer() { return answer; }
    public Boolean getIsCorrect() { return isCorrect; }
    /**
     * Uses the answer text as the identifier, so answers with the same text share an id.
     */
    public String id() { return answer; }
    public boolean isUser_choice() { return user_choice; }

    public void setAnswer(String answer) { this.answer = answer; }
    public void setIsCorrect(Boolean isCorrect) { this.isCorrect = isCorrect; }
    public void setUser_choice(boolean user_choice) { this.user_choice = user_choice; }
}
