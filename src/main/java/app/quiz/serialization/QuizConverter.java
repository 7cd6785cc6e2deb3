/*
 * Gson turns a Quiz list into one JSON string and parses it back, and each call builds its own
 * Gson instance.
 */
package app.quiz.serialization;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import tv.pdc.pdclib.database.entities.quiz.Quiz;

/**
 * Converts the quiz list of the quizzes feed to and from the JSON text stored in its database column; a null
 * input gives null in both directions.
 */
public class QuizConverter {
    public String toJson(List<Quiz> value) {
        if (value == null) {
            return (null);
        }
        // The anonymous TypeToken subclass keeps the List<Quiz> type at run time, so Gson writes
        // each element by Quiz's fields.
        return new Gson().toJson(value, new TypeToken<List<Quiz>>() { }.getType());
    }

    public List<Quiz> fromJson(String value) {
        if (value == null) {
            return (null);
        }
        // The same token makes the elements come back as Quiz objects; text that is not valid JSON
        // makes Gson throw rather than return null.
        return new Gson().fromJson(value, new TypeToken<List<Quiz>>() { }.getType());
    }
}
