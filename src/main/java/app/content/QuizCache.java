package app.content;

import android.annotation.SuppressLint;
import android.content.Context;

import be.u_2;

import cd.k_2;

import app.repository.QuizzesRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oe.g_2;
import oe.i_2;

import tv.pdc.pdclib.database.entities.quiz.Quiz;
import tv.pdc.pdclib.database.entities.quiz.QuizzesFeed;

/**
 * Holds quizzes keyed by post id as a string. The constructor starts loading the repository feed
 * at once.
 */
public final class QuizCache {

	private static QuizCache instance;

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
	private final zd.a_2<HashMap<String, Quiz>> quizSubject;

	public QuizCache(final Context context) {
		this.context = context;
		this.repository = QuizzesRepository.getInstance(context);
		this.quizzes = new HashMap(0);

		final zd.a_2<HashMap<String, Quiz>> subject = zd.a_2.O();
		i_2.e(subject, "create()");

		this.quizSubject = subject;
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

	/**
	 * Hands on the cached quiz only when its id is already present. An id not yet cached gets
	 * nothing from this call.
	 */
	private static final u_2 emitCachedQuiz(QuizCache quizCache, final String quizId, zd.a_2 quizSubjectObservable, HashMap list) {
		i_2.f(quizCache, "this$0");
		i_2.f(quizId, "$quiz_id");
		i_2.f(quizSubjectObservable, "$quizBehaviorSubject");
		i_2.f(list, "list");

		if (quizCache.quizzes.containsKey(quizId)) {
			Object entry = quizCache.quizzes.get(quizId);
			i_2.c(entry);
			quizSubjectObservable.d((Quiz) entry);
		}
		return u_2.a;
	}

	/**
	 * Keys are post ids written as decimal longs, so 42 becomes "42". Null quizzes and null ids
	 * are skipped, and a repeated id overwrites the earlier entry. The whole map is passed on
	 * after the loop, even when the feed added nothing.
	 */
	private static final void cacheFeed(QuizCache quizCache, QuizzesFeed item) {
		i_2.f(quizCache, "this$0");
		List quizzesList = item.getQuiz();

		for (Quiz quiz : (List<Quiz>) quizzesList) {
			if (quiz != null) {
				Number n = quiz.getPostId();
				if (n != null) {
					String quizId = String.valueOf(n.longValue());
					quizCache.putQuiz(quizId, quiz);
				}
			}
		}
		quizCache.quizSubject.d(quizCache.quizzes);
	}

	/**
	 * Load errors are dropped, and the cache keeps whatever it already held.
	 */
	private static final void ignoreError(Throwable t) {
	}

	/**
	 * Gets a subject that receives the cached quiz with the given id.
	 */
	@SuppressLint("CheckResult")
	public final synchronized zd.a_2<Quiz> observeQuiz(final String quizId) {
		i_2.f(quizId, "quiz_id");

		final zd.a_2 quizSubjectObservable = zd.a_2.O();
		i_2.e(quizSubjectObservable, "create()");

		QuizCache quizCache = this;
		k_2 quizObservable = quizSubject.J(yd.a_2.c()).v((locQuizSubject) -> {
			return emitCachedQuiz(quizCache, quizId, quizSubjectObservable, locQuizSubject);
		});
		if (quizObservable != null) {
			k_2 result = quizObservable.y(yd.a_2.a());
			if (result != null) {
				result.D();
			}
		}

		return quizSubjectObservable;
	}

	/**
	 * Load quizzes.
	 */
	@SuppressLint("CheckResult")
	public final void loadQuizzes() {
		QuizCache quizCache = this;
		repository.getQuizzes().J(yd.a_2.c()).y(yd.a_2.a()).F((item) -> {
			cacheFeed(quizCache, item);
		}, (thr) -> {
			ignoreError(thr);
		});
	}

	public final synchronized void putQuiz(final String postId, final Quiz quiz) {
		i_2.f(postId, "quiz_id");
		i_2.f(quiz, "quizEntity");

		Map locQuizzes = this.quizzes;
		i_2.c(locQuizzes);
		locQuizzes.put(postId, quiz);
	}

	/**
	 * A QuizCache companion object. Allows access to instance information independent of QuizCache declarations.
	 */
	public static final class Companion {

		private Companion() {
		}

		public Companion(g_2 defaultConstructorMarker) {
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
				synchronized (QuizCache.class) {
					if (QuizCache.getInstance() == null) {
						QuizCache.setInstance(new QuizCache(context));
					}
					u_2 unit = u_2.a;
				}
			}
			return getInstance();
		}
	}
}
