/*
 * Plain holder for a quiz built in code rather than by Gson: an id, a title, an intro and a
 * question list, all set through the constructor.
 */
package tv.pdc.pdclib.database.entities.quiz;

import java.util.List;

public class Quiz_entity {

    private List<Question> field_cc_questions;

    private String quiz_id;
    private String title;
    private String intro;

    /**
     * Stores the list it is given without copying, so later changes to that list show up here.
     */
    public Quiz_entity(String quiz_id, String title, String intro, List<Question> field_cc_questions) {
        this.field_cc_questions = field_cc_questions;
        this.title = title;
        this.quiz_id = quiz_id;
        this.intro = intro;
    }

    public List<Question> getField_cc_questions() { return field_cc_questions; }
    public String getQuiz_id() { return quiz_id; }
    public String getTitle() { return title; }

    public void setField_cc_questions(List<Question> field_cc_questions) { this.field_cc_questions = field_cc_questions; }
    public void setQuiz_id(String quiz_id) { this.quiz_id = quiz_id; }
    public void setTitle(String title) { this.title = title; }
}
