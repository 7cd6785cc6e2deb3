/*
 * Models the pages of the quiz carousel as three immutable subtypes of one abstract base whose
 * only contract is viewType(). Each subtype returns a fixed constant, and the page adapter
 * switches on it to pick a layout, so the three values must stay distinct.
 */
package app.data.model;

import tv.pdc.pdclib.database.entities.quiz.Question;
import tv.pdc.pdclib.database.entities.quiz.Quiz;

/**
 * One page of the quiz carousel, as QuizSession builds them: the quiz's start page (112), one
 * page per question (110) and the summary (111). viewType() picks the page's layout.
 */
public abstract class QuizItemData {

    /**
     * Implementations return a constant that ignores the page's data, so a page's layout never
     * changes after it is built.
     */
    public abstract int viewType();

    /**
     * The start page showing the quiz's title and intro.
     */
    public static class QuizItem extends QuizItemData {
        private final Quiz quiz;

        public QuizItem(Quiz quiz) {
            this.quiz = quiz;
        }

        public Quiz getQuiz() {
            return quiz;
        }

        @Override
        public int viewType() {
            return 112;
        }
    }

    /**
     * A question page.
     */
    public static class Content extends QuizItemData {
        private final Question question;

        public Content(Question question) {
            this.question = question;
        }

        public Question getQuestion() {
            return question;
        }

        @Override
        public int viewType() {
            return 110;
        }
    }

    /**
     * The summary page after the last question.
     */
    public static class FinishItem extends QuizItemData {
        @Override
        public int viewType() {
            return 111;
        }
    }
}
