/*
 * Models the blocks of a quiz carousel: a base block with an integer type and a quiz subclass with
 * type 300 that also records its position in its list.
 */
package app.data.model;

import tv.pdc.pdclib.database.entities.quiz.Quiz;

/**
 * A block of the quiz carousels. Type 300 is a quiz (QuizEntry); the lists hide other types.
 */
public class NewsBlock {

    public static final int TYPE_QUIZ = 300;

    /**
     * Public and final, so reading it directly and calling getType always agree.
     */
    public final int type;

    public NewsBlock(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * A quiz block; position is the block's place in its list.
     */
    public static class QuizEntry extends NewsBlock {
        private final int position;
        private final Quiz quiz;

        public QuizEntry(int position, Quiz quiz) {
            // Every QuizEntry gets type 300 regardless of the quiz it wraps.
            super(TYPE_QUIZ);
            this.position = position;
            this.quiz = quiz;
        }

        public int getPosition() {
            return position;
        }

        public Quiz getQuiz() {
            return quiz;
        }

        /**
         * The same quiz; the quiz's post id is the id QuizActivity opens.
         */
        public Quiz getPost() {
            return quiz;
        }
    }
}
