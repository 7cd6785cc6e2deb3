package app.data.model;

import tv.pdc.pdclib.database.entities.quiz.Question;
import tv.pdc.pdclib.database.entities.quiz.Quiz;

/**
 * Cards of the quiz carousel, in play order: the quiz's start card (view type 112), one card per
 * question (110) and the summary card (111).
 */
public abstract class QuizItemData {

    public abstract int viewType();

    /** A card that shows one question. */
    public abstract static class Content extends QuizItemData {
        private final Question question;

        protected Content(Question question) {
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

    public static class QuestionItem extends Content {
        public QuestionItem(Question question) {
            super(question);
        }
    }

    /** The start card, with the quiz's title and intro. */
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

    /** The summary card after the last question. */
    public static class FinishItem extends QuizItemData {
        @Override
        public int viewType() {
            return 111;
        }
    }
}
