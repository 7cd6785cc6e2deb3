/*
 * Keeps an in-memory map of quizzes keyed by post id written as a decimal string, and fills it
 * from the quizzes repository as soon as the cache is built. After each feed the whole map is
 * pushed into a BehaviorSubject. observeQuiz gives each quiz id one memoized BehaviorSubject that
 * listens to that map subject and forwards the quiz with that id whenever the map holds it.
 * Companion.getOrCreate keeps one shared instance.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.Unit;

import io.reactivex.Observable;

import app.repository.QuizzesRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.pdc.pdclib.database.entities.quiz.Quiz;
import tv.pdc.pdclib.database.entities.quiz.QuizzesFeed;

public final class QuizCache {

	/**
	 * Volatile so that the second check in getOrCreate sees a fully built cache.
	 */
	private static volatile QuizCache instance;

	public static final Companion companion = new Companion(null);

	/**
	 * The Context.
	 */
	private final Context context;

	/**
	 * The Quiz repository.
	 */
	private QuizzesRepository repository;

	/**
	 * The Quizzes.
	 */
	private final HashMap<String, Quiz> quizzes;

	/**
	 * The Quiz subject.
	 */
	private final io.reactivex.subjects.BehaviorSubject<HashMap<String, Quiz>> quizSubject;

	/**
	 * The per-id quiz subjects handed out by observeQuiz.
	 */
	private final HashMap<String, io.reactivex.subjects.BehaviorSubject<Quiz>> quizObservers = new HashMap<>();

	public QuizCache(final Context context) {
		this.context = context;
		this.repository = QuizzesRepository.getInstance(context);
		this.quizzes = new HashMap(0);

		final io.reactivex.subjects.BehaviorSubject<HashMap<String, Quiz>> subject = io.reactivex.subjects.BehaviorSubject.create();
		Intrinsics.checkNotNullExpressionValue(subject, "create()");

		this.quizSubject = subject;
		// Loading starts in the constructor, so a feed can arrive before anyone calls observeQuiz.
		// quizSubject then replays the latest map to later subscribers.
		loadQuizzes();

	}

	/**
	 * Gets instance.
	 *
	 * @see Companion
	 */
	public static final QuizCache getInstance() {
		return instance;
	}

	/**
	 * Sets instance.
	 *
	 * @see Companion
	 */
	public static final void setInstance(QuizCache quizCache) {
		instance = quizCache;
	}

	private static final Unit emitCachedQuiz(QuizCache quizCache, final String quizId, io.reactivex.subjects.BehaviorSubject quizSubjectObservable, HashMap list) {
		Intrinsics.checkNotNullParameter(quizCache, "this$0");
		Intrinsics.checkNotNullParameter(quizId, "$quiz_id");
		Intrinsics.checkNotNullParameter(quizSubjectObservable, "$quizBehaviorSubject");
		Intrinsics.checkNotNullParameter(list, "list");

		// Reads the cache's own map rather than the emitted argument; cacheFeed always emits that
		// same map. If the id is absent nothing is forwarded, and the per-id subject waits for a
		// later feed.
		if (quizCache.quizzes.containsKey(quizId)) {
			Object entry = quizCache.quizzes.get(quizId);
			Intrinsics.checkNotNull(entry);
			quizSubjectObservable.onNext((Quiz) entry);
		}
		return Unit.INSTANCE;
	}

	private static final void cacheFeed(QuizCache quizCache, QuizzesFeed item) {
		Intrinsics.checkNotNullParameter(quizCache, "this$0");
		List quizzesList = item.getQuiz();

		// Null quizzes and quizzes without a post id are skipped. A post id of 42 is stored under
		// "42", and a repeated id overwrites the earlier quiz.
		for (Quiz quiz : (List<Quiz>) quizzesList) {
			if (quiz != null) {
				Number n = quiz.getPostId();
				if (n != null) {
					String quizId = String.valueOf(n.longValue());
					quizCache.putQuiz(quizId, quiz);
				}
			}
		}
		// The map is pushed once per feed, after all puts.
		quizCache.quizSubject.onNext(quizCache.quizzes);
	}

	/**
	 * Feed errors are swallowed, so quizSubject simply gets no value.
	 */
	private static final void ignoreError(Throwable t) {
	}

	/**
	 * Gets a subject that receives the cached quiz with the given id.
	 */
	@SuppressLint("CheckResult")
	public final synchronized io.reactivex.subjects.BehaviorSubject<Quiz> observeQuiz(final String quizId) {
		Intrinsics.checkNotNullParameter(quizId, "quiz_id");

		// One subject per id, so repeated calls share it and add no further subscriptions.
		io.reactivex.subjects.BehaviorSubject<Quiz> existing = quizObservers.get(quizId);
		if (existing != null) {
			return existing;
		}

		final io.reactivex.subjects.BehaviorSubject quizSubjectObservable = io.reactivex.subjects.BehaviorSubject.create();
		Intrinsics.checkNotNullExpressionValue(quizSubjectObservable, "create()");

		QuizCache quizCache = this;
		Observable quizObservable = quizSubject.subscribeOn(io.reactivex.schedulers.Schedulers.io()).map((locQuizSubject) -> {
			return emitCachedQuiz(quizCache, quizId, quizSubjectObservable, locQuizSubject);
		});
		if (quizObservable != null) {
			Observable result = quizObservable.observeOn(io.reactivex.schedulers.Schedulers.computation());
			if (result != null) {
				// Subscribing with no consumer is enough to make the map step run; the forwarding
				// happens as its side effect.
				result.subscribe();
			}
		}

		quizObservers.put(quizId, quizSubjectObservable);
		return quizSubjectObservable;
	}

	/**
	 * Load quizzes.
	 */
	@SuppressLint("CheckResult")
	public final void loadQuizzes() {
		QuizCache quizCache = this;
		repository.getQuizzes().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe((item) -> {
			cacheFeed(quizCache, item);
		}, (thr) -> {
			ignoreError(thr);
		});
	}

	public final synchronized void putQuiz(final String postId, final Quiz quiz) {
		Intrinsics.checkNotNullParameter(postId, "quiz_id");
		Intrinsics.checkNotNullParameter(quiz, "quizEntity");

		Map locQuizzes = this.quizzes;
		Intrinsics.checkNotNull(locQuizzes);
		locQuizzes.put(postId, quiz);
	}

	/**
	 * A QuizCache companion object. Allows access to instance information independent of QuizCache declarations.
	 */
	public static final class Companion {

		private Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		/**
		 * Gets existing or create quizCache.
		 *
		 * @param context the context
		 * @return the existing or create quizCache
		 */
		public final QuizCache getOrCreate(Context context) {
			if (QuizCache.getInstance() == null) {
				// Double-checked creation inside a lock on the class, so only one thread builds
				// the cache.
				synchronized (QuizCache.class) {
					if (QuizCache.getInstance() == null) {
						QuizCache.setInstance(new QuizCache(context));
					}
					Unit unit = Unit.INSTANCE;
				}
			}
			return getInstance();
		}
	}
}
