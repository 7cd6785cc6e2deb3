package app.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import cd.k_2;

import ce.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.data.model.QuizItemData;

import oe.i_2;

import se.d_2;

import tv.pdc.pdclib.database.entities.quiz.Answer;
import tv.pdc.pdclib.database.entities.quiz.Question;
import tv.pdc.pdclib.database.entities.quiz.Quiz;

/**
 * Tracks one run through a quiz: its items, the answers given and the progress summary.
 */
public final class QuizSession {

	/**
	 * The Quiz cache.
	 */
	private QuizCache quizCache;

	/**
	 * The Questions.
	 */
	private List<Question> questions;

	/**
	 * The Summary subject.
	 */
	private zd.a_2<List<String>> summarySubject;

	/**
	 * The Index subject.
	 */
	private zd.a_2<Integer> indexSubject;

	/**
	 * The Answer counts.
	 */
	private HashMap<String, Integer> answerCounts;

	/**
	 * The Answer results.
	 */
	private List<Boolean> answerResults;

	/**
	 * The Finish index.
	 */
	private int finishIndex;

	/**
	 * The Question index.
	 */
	private int questionIndex;

	/**
	 * The Progress.
	 */
	private int progress;

	/**
	 * The Quiz id.
	 */
	private final String quizId;

	/**
	 * The Context.
	 */
	private final Context context;

	/**
	 * The interface Answer callback.
	 */
	public interface AnswerCallback {

		/**
		 * On answers.
		 *
		 * @param selection the list
		 */
		void onAnswers(final List<Answer> selection);
	}

	public QuizSession(final Context context, String quizId) {
		i_2.f(quizId, "quiz_id_");
		this.context = context;
		this.quizCache = QuizCache.companion.getOrCreate(context);

		this.questions = new ArrayList();

		final zd.a_2<List<String>> subject = zd.a_2.O();
		i_2.e(subject, "create()");

		this.summarySubject = subject;

		final zd.a_2<Integer> indexSubject = zd.a_2.O();
		i_2.e(indexSubject, "create()");

		this.indexSubject = indexSubject;

		this.answerCounts = new HashMap();

		this.quizId = quizId;

		this.answerResults = new ArrayList();
	}

	/**
	 * Wrap question question data.
	 *
	 * @param question the question
	 * @see #wrapQuiz(Quiz)
	 * @see #buildItems(Quiz)
	 */
	private final QuizItemData wrapQuestion(Question question) {
		return new QuizItemData.QuestionItem(question);
	}

	/**
	 * Wrap quiz quiz item data.
	 *
	 * @param entity the entity
	 * @see #wrapQuestion(Question)
	 * @see #buildItems(Quiz)
	 */
	private final QuizItemData wrapQuiz(Quiz entity) {
		return new QuizItemData.QuizItem(entity);
	}

	/**
	 * Wrap finish finish item data.
	 *
	 * @see #wrapQuestion(Question)
	 * @see #wrapQuiz(Quiz)
	 */
	private final QuizItemData wrapFinish() {
		return new QuizItemData.FinishItem();
	}

	/**
	 * Items are the quiz header, then one item per question in order, then the finish item. With 3
	 * questions the items are 0 to 4 and finishIndex is 3, the last question. Clearing questions
	 * first keeps a rebuild from adding them twice.
	 */
	private final List<QuizItemData> buildItems(final Quiz quiz) {
		List newList = new ArrayList();
		List questions = quiz.getQuestions();

		this.questions.clear();
		newList.add(wrapQuiz(quiz));

		for (int counter = 0, length = questions.size(); counter < length; counter++) {
			Question question = (Question) questions.get(counter);

			this.questions.add(question);
			newList.add(wrapQuestion(question));
		}

		finishIndex = newList.size() - 1;
		newList.add(wrapFinish());
		return newList;
	}

	// Publishes the correct answer count, the question count and "correct/total", and updates the progress state.
	private final void publishProgress() {
		// Only true results count. answerResults holds one entry per answer given, right or wrong.
		List<Boolean> completed = new ArrayList<>();
		for (Boolean result : this.answerResults) {
			if (result) {
				completed.add(result);
			}
		}

		int completedCount = completed.size();
		int total = this.questions.size();

		// With 2 correct out of 5 questions the summary is "2", "5" and "2/5".
		final List summary = j_2.j(new String[]{String.valueOf(completedCount), String.valueOf(total), completedCount + "/" + total});
		this.progress = this.progressState(completedCount, total);
		this.summarySubject.d(summary);
	}

	private static final void onQuizLoaded(zd.a_2 itemQuizItemSubject, QuizSession quizSession, Quiz quizEntity) {
		i_2.f(itemQuizItemSubject, "$itemQuizItemSubject");
		i_2.f(quizSession, "this$0");
		i_2.e(quizEntity, "quizEntity");

		itemQuizItemSubject.d(quizSession.buildItems(quizEntity));
		quizSession.publishProgress();
	}

	private static final void logLoadError(Throwable t) {
		Log.d("aaa", "on error startQuiz" + t.getMessage());
	}

	// 2 when every question is answered correctly, 0 when at most half are, otherwise 1.
	public final int progressState(final Integer completed, final Integer total) {
		// A null argument gives 1. With total 5, integer halving gives 2, so 5 correct gives 2, 0
		// to 2 correct gives 0, and 3 or 4 gives 1.
		if (completed != null && total != null) {
			if (i_2.a(completed, total)) {
				return 2;
			}

			if (completed <= total / 2) {
				return 0;
			} else {
				d_2.i(total / 2, total).o(completed);
			}
		}
		return 1;
	}

	/**
	 * The current question is at questionIndex - 1 because item 0 is the quiz header, so
	 * questionIndex must be between 1 and the number of questions.
	 */
	public final List<Answer> selectAnswer(Answer answer) {
		Question question = this.questions.get(this.questionIndex - 1);
		List<Answer> answersList = question.getAnswers();

		List<Answer> newList = new ArrayList<>();

		for (Answer candidate : answersList) {
			if (i_2.a(candidate.getAnswer(), answer != null ? answer.getAnswer() : null)) {
				candidate.setUser_choice(true);
				Boolean isCorrect = candidate.getIsCorrect();

				// A correct match returns a list holding only that answer. It also ends the loop,
				// so later answers keep their earlier user_choice flags.
				if (isCorrect != null && isCorrect) {
					this.answerResults.add(isCorrect);
					this.publishProgress();
					Answer[] selected = new Answer[1];
					i_2.e(candidate, "field");
					selected[0] = candidate;
					return j_2.l(selected);
				}

				// A wrong match records false and the loop goes on, so the returned list then
				// holds every answer.
				this.answerResults.add(Boolean.FALSE);
				this.publishProgress();
			} else {
				candidate.setUser_choice(false);
			}

			i_2.e(candidate, "field");
			newList.add(candidate);
		}

		return newList;
	}

	/**
	 * Gets answerResults quizSession.
	 */
	public final List<Boolean> getAnswerResults() {
		return this.answerResults;
	}

	/**
	 * Gets indexSubject quizSession.
	 */
	public final zd.a_2<Integer> getIndexSubject() {
		return this.indexSubject;
	}

	/**
	 * Gets questionIndex quizSession.
	 */
	public final int getQuestionIndex() {
		return this.questionIndex;
	}

	/**
	 * Gets answerCounts quizSession.
	 */
	public final HashMap<String, Integer> getAnswerCounts() {
		return this.answerCounts;
	}

	/**
	 * Gets questions quizSession.
	 */
	public final List<Question> getQuestions() {
		return this.questions;
	}

	/**
	 * Gets summarySubject quizSession.
	 */
	public final zd.a_2<List<String>> getSummary() {
		// Current counts are published first, so the returned value reflects the answers given so
		// far.
		this.publishProgress();
		return this.summarySubject;
	}

	/**
	 * Gets next index quizSession.
	 */
	public final int getNextIndex() {
		// Does not change questionIndex.
		return this.questionIndex + 1;
	}

	/**
	 * Sets questionIndex quizSession.
	 */
	public final void setQuestionIndex(int count) {
		this.questionIndex = count;
	}

	/**
	 * Start quiz subject.
	 */
	@SuppressLint("CheckResult")
	public final zd.a_2<List<QuizItemData>> startQuiz() {
		// Index 0 is the quiz header item.
		indexSubject.d(0);

		zd.a_2 items = zd.a_2.O();
		i_2.e(items, "create()");

		if (this.quizCache != null) {
			k_2 quizObservable = quizCache.observeQuiz(this.quizId);
			if (quizObservable != null) {
				quizObservable = quizObservable.J(yd.a_2.c());
				if (quizObservable != null) {
					quizObservable = quizObservable.y(yd.a_2.a());
					if (quizObservable != null) {
						QuizSession quizSession = this;
						// Each quiz emission rebuilds the items and republishes progress.
						// answerResults is not cleared, so earlier answers still count.
						quizObservable.F((hd.d_2<Quiz>) (quizEntity) -> {
							onQuizLoaded(items, quizSession, quizEntity);
						}, (hd.d_2<Throwable>) (t) -> {
							logLoadError(t);
						});
					}
				}
			}
		}
		return items;
	}

}
