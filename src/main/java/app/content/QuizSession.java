/*
 * Runs one quiz attempt over a quiz taken from the shared QuizCache. startQuiz turns each quiz
 * emission into an item list: an intro item, one item per question and a finish item. selectAnswer
 * marks the user's choice on the current question and records whether it was correct.
 * publishProgress turns those records into a summary list and a progress state. Callers set the
 * question index with setQuestionIndex; it points into the item list, so item i holds question
 * i−1.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.data.model.QuizItemData;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import tv.pdc.pdclib.database.entities.quiz.Answer;
import tv.pdc.pdclib.database.entities.quiz.Question;
import tv.pdc.pdclib.database.entities.quiz.Quiz;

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
	private io.reactivex.subjects.BehaviorSubject<List<String>> summarySubject;

	/**
	 * The Index subject.
	 */
	private io.reactivex.subjects.BehaviorSubject<Integer> indexSubject;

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
		Intrinsics.checkNotNullParameter(quizId, "quiz_id_");
		this.context = context;
		this.quizCache = QuizCache.companion.getOrCreate(context);

		this.questions = new ArrayList();

		final io.reactivex.subjects.BehaviorSubject<List<String>> subject = io.reactivex.subjects.BehaviorSubject.create();
		Intrinsics.checkNotNullExpressionValue(subject, "create()");

		this.summarySubject = subject;

		final io.reactivex.subjects.BehaviorSubject<Integer> indexSubject = io.reactivex.subjects.BehaviorSubject.create();
		Intrinsics.checkNotNullExpressionValue(indexSubject, "create()");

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
		// Item for one question; buildItems places these between the intro item and the finish
		// item.
		return new QuizItemData.Content(question);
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

	private final List<QuizItemData> buildItems(final Quiz quiz) {
		List newList = new ArrayList();
		List questions = quiz.getQuestions();

		// Clearing means a repeat quiz emission replaces the question list instead of appending to
		// it; answerResults is not cleared.
		this.questions.clear();
		newList.add(wrapQuiz(quiz));

		for (int counter = 0, length = questions.size(); counter < length; counter++) {
			Question question = (Question) questions.get(counter);

			this.questions.add(question);
			newList.add(wrapQuestion(question));
		}

		// Set before the finish item is added, so it equals the question count. For example, with
		// 3 questions the list is intro, q1, q2, q3, giving finishIndex 3, and the finish item
		// sits at index 4.
		finishIndex = newList.size() - 1;
		newList.add(wrapFinish());
		return newList;
	}

	// Publishes the correct answer count, the question count and "correct/total", and updates the progress state.
	private final void publishProgress() {
		List<Boolean> completed = new ArrayList<>();
		for (Boolean result : this.answerResults) {
			// Counts only correct answers; false entries are left out.
			if (result) {
				completed.add(result);
			}
		}

		int completedCount = completed.size();
		int total = this.questions.size();

		// For example, 3 correct out of 4 questions gives ["3", "4", "3/4"] and a progress state
		// of 1.
		final List summary = CollectionsKt.listOf(new String[]{String.valueOf(completedCount), String.valueOf(total), completedCount + "/" + total});
		this.progress = this.progressState(completedCount, total);
		this.summarySubject.onNext(summary);
	}

	private static final void onQuizLoaded(io.reactivex.subjects.BehaviorSubject itemQuizItemSubject, QuizSession quizSession, Quiz quizEntity) {
		Intrinsics.checkNotNullParameter(itemQuizItemSubject, "$itemQuizItemSubject");
		Intrinsics.checkNotNullParameter(quizSession, "this$0");
		Intrinsics.checkNotNullExpressionValue(quizEntity, "quizEntity");

		// Every quiz emission rebuilds the items and republishes the summary.
		itemQuizItemSubject.onNext(quizSession.buildItems(quizEntity));
		quizSession.publishProgress();
	}

	private static final void logLoadError(Throwable t) {
		Log.d("aaa", "on error startQuiz" + t.getMessage());
	}

	// 2 when every question is answered correctly, 0 when at most half are, otherwise 1.
	public final int progressState(final Integer completed, final Integer total) {
		// For total 4: completed 4 gives 2, completed 2 gives 0 because 4/2 is 2, and completed 3
		// gives 1. For total 5, completed 2 gives 0 because integer division makes 5/2 equal 2. A
		// null argument gives 1.
		if (completed != null && total != null) {
			if (Intrinsics.areEqual(completed, total)) {
				return 2;
			}

			if (completed <= total / 2) {
				return 0;
			} else {
				RangesKt.until(total / 2, total).contains(completed);
			}
		}
		return 1;
	}

	public final List<Answer> selectAnswer(Answer answer) {
		// The item index minus one, because item 0 is the quiz intro; a questionIndex of 0 gives
		// index −1.
		Question question = this.questions.get(this.questionIndex - 1);
		List<Answer> answersList = question.getAnswers();

		List<Answer> newList = new ArrayList<>();

		for (Answer candidate : answersList) {
			// Matches by answer text; a null answer matches only candidates whose text is null.
			if (Intrinsics.areEqual(candidate.getAnswer(), answer != null ? answer.getAnswer() : null)) {
				candidate.setUser_choice(true);
				Boolean isCorrect = candidate.getIsCorrect();

				// A correct choice records TRUE and returns only that answer. Candidates after it
				// are not visited, so their flags stay as they were.
				if (isCorrect != null && isCorrect) {
					this.answerResults.add(isCorrect);
					this.publishProgress();
					Answer[] selected = new Answer[1];
					Intrinsics.checkNotNullExpressionValue(candidate, "field");
					selected[0] = candidate;
					return CollectionsKt.mutableListOf(selected);
				}

				// A wrong choice records FALSE and the loop continues, so the method returns every
				// answer with only the chosen one flagged. Each call appends a result, even for a
				// question already answered.
				this.answerResults.add(Boolean.FALSE);
				this.publishProgress();
			} else {
				candidate.setUser_choice(false);
			}

			Intrinsics.checkNotNullExpressionValue(candidate, "field");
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
	public final io.reactivex.subjects.BehaviorSubject<Integer> getIndexSubject() {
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
	public final io.reactivex.subjects.BehaviorSubject<List<String>> getSummary() {
		// Republishes first, so the returned subject holds the current figures.
		this.publishProgress();
		return this.summarySubject;
	}

	/**
	 * Gets next index quizSession.
	 */
	public final int getNextIndex() {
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
	public final io.reactivex.subjects.BehaviorSubject<List<QuizItemData>> startQuiz() {
		// Resets to index 0, the intro item.
		indexSubject.onNext(0);

		// A new items subject for each call; only this call's subscription feeds it.
		io.reactivex.subjects.BehaviorSubject items = io.reactivex.subjects.BehaviorSubject.create();
		Intrinsics.checkNotNullExpressionValue(items, "create()");

		if (this.quizCache != null) {
			// The cache hands back its shared per-id subject, so a quiz that is already loaded is
			// delivered at once.
			Observable quizObservable = quizCache.observeQuiz(this.quizId);
			if (quizObservable != null) {
				quizObservable = quizObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io());
				if (quizObservable != null) {
					quizObservable = quizObservable.observeOn(io.reactivex.schedulers.Schedulers.computation());
					if (quizObservable != null) {
						QuizSession quizSession = this;
						quizObservable.subscribe((io.reactivex.functions.Consumer<Quiz>) (quizEntity) -> {
							onQuizLoaded(items, quizSession, quizEntity);
						}, (io.reactivex.functions.Consumer<Throwable>) (t) -> {
							logLoadError(t);
						});
					}
				}
			}
		}
		return items;
	}

}
