/*
 * Declares lookup of a quizzes feed by id, deleting all, and insertion.
 */
package app.dao;

import io.reactivex.Maybe;
import tv.pdc.pdclib.database.entities.quiz.QuizzesFeed;

public interface QuizzesFeedDao {
    Maybe<QuizzesFeed> getById(String valueOf);

    void deleteAll();

    void insert(QuizzesFeed proto);
}
