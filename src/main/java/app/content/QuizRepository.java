/*
 * Turns the quiz feed from QuizzesRepository into a list of NewsBlock quiz entries and publishes
 * it through RxJava. observeQuizzes wraps loadQuizzes in Observable.create: loadQuizzes subscribes
 * to the repository feed, onQuizzesLoaded converts each Quiz with toSummary and emits the list,
 * and errors or completion end the stream. fetchQuizzesOnce pushes the first list into a
 * BehaviorSubject and completes it. Companion.getInstance keeps one instance per process.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;

import app.data.model.NewsBlock;
import app.repository.QuizzesRepository;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import tv.pdc.pdclib.database.entities.quiz.Quiz;
import tv.pdc.pdclib.database.entities.quiz.QuizzesFeed;

//Provides quiz content
public final class QuizRepository {

    /**
     * Holds getInstance, the singleton accessor. The instance keeps the Context from the first
     * call.
     */
    public static final Companion Companion = new Companion();
    /**
     * Volatile so the double-checked locking in Companion.getInstance publishes a fully built
     * instance.
     */
    private static volatile QuizRepository instance;
    private final QuizzesRepository database;
    private final Context context;

    //constructor
    public QuizRepository(Context context_) {
        this.context = context_;
        QuizzesRepository instance2 = QuizzesRepository.getInstance(context_);
        // Fails at once with an exception if the repository singleton is null, so database is
        // never null afterwards.
        Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(context_)");
        this.database = instance2;
    }

    //convert Quiz into NewsBlock
    public final NewsBlock toSummary(Quiz quiz) {

        // Every quiz entry gets 0 as its first argument, whatever its place in the list.
        return new NewsBlock.QuizEntry(0, quiz);
    }

    //observe quizzes
    @SuppressLint("CheckResult")
    public final Observable<List<NewsBlock>> observeQuizzes() {

        // Nothing loads until subscription, and each subscriber starts its own feed load.
        Observable<List<NewsBlock>> observable = Observable.create(emitter -> loadQuizzes(this, emitter));
        observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation());

        return observable;

    }

    //fetch quizzes once
    @SuppressLint("CheckResult")
    public final io.reactivex.subjects.BehaviorSubject<List<NewsBlock>> fetchQuizzesOnce() {

        // After onComplete a BehaviorSubject no longer replays its last value, so a subscriber
        // that attaches after the load finishes sees only completion; subscribe right after this
        // returns.
        io.reactivex.subjects.BehaviorSubject<List<NewsBlock>> subject = io.reactivex.subjects.BehaviorSubject.create();
        Observable<List<NewsBlock>> ob = observeQuizzes();

        ob.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(news -> emitQuizList(subject, news)
                        , throwable -> emitQuizError(subject, throwable));
        return subject;
    }

    private static void emitQuizList(io.reactivex.subjects.BehaviorSubject<List<NewsBlock>> subject, List<NewsBlock> news) {
        // Completing right after the first list means later feed emissions are dropped by the
        // subject.
        subject.onNext(news);
        subject.onComplete();
    }

    private static void emitQuizError(io.reactivex.subjects.BehaviorSubject<List<NewsBlock>> subject, Throwable throwable) {
        // The subject completes with no value, so a subscriber sees an empty completion rather
        // than an error.
        subject.onComplete();
    }

    //singleton access to QuizRepository
    public static final class Companion {
        private Companion() {

        }

        //returns singleton instance
        public final QuizRepository getInstance(Context context) {

            // Double-checked locking: the Context from the first call is kept, and later arguments
            // are ignored.
            if (currentInstance() == null) {
                synchronized (QuizRepository.class) {
                    if (currentInstance() == null) {
                        setInstance(new QuizRepository(context));
                    }

                    Unit unit = Unit.INSTANCE;
                }
            }

            return QuizRepository.currentInstance();
        }

    }

    private static final QuizRepository currentInstance() {

        return QuizRepository.instance;
    }

    private static final void setInstance(QuizRepository quizRepository) {
        QuizRepository.instance = quizRepository;
    }

    private static final void loadQuizzes(QuizRepository repository, ObservableEmitter observableEmitter) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(observableEmitter, "observableEmitter");

        // One list shared by the success and error callbacks, reused for every emission of this
        // load.
        List items = new ArrayList<>(0);

        Observable<QuizzesFeed> ob = repository.database.getQuizzes();

        ob.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(quizzes -> onQuizzesLoaded(items, repository, observableEmitter, quizzes)
                        , throwable -> onQuizzesError(observableEmitter, items, throwable),
                () -> onQuizzesComplete(observableEmitter));
    }

    private static final void onQuizzesLoaded(List items, QuizRepository repository, ObservableEmitter observableEmitter, QuizzesFeed quizzes) {
        Intrinsics.checkNotNullParameter(items, "$items");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(observableEmitter, "$observableEmitter");

        // Cleared first, so a repeated feed emission replaces the contents instead of appending to
        // them.
        items.clear();

        for (Quiz element : quizzes.getQuiz()) {
            NewsBlock e = repository.toSummary(element);
            Intrinsics.checkNotNull(e);
            items.add(e);
        }

        // The same list object is emitted each time, so a consumer that keeps it sees later
        // reloads change it.
        observableEmitter.onNext(items);
    }

    private static final void onQuizzesError(ObservableEmitter observableEmitter, List items, Throwable throwable) {
        Intrinsics.checkNotNullParameter(observableEmitter, "$observableEmitter");
        Intrinsics.checkNotNullParameter(items, "$items");

        // A feed error is turned into a normal emission of the last loaded list, empty if nothing
        // loaded, followed by completion, so downstream never receives onError from the feed.
        observableEmitter.onNext(items);
        observableEmitter.onComplete();

    }

    private static final void onQuizzesComplete(ObservableEmitter observableEmitter) {

        Intrinsics.checkNotNullParameter(observableEmitter, "$observableEmitter");

        // Passes the feed's completion through to end the wrapping Observable.
        observableEmitter.onComplete();
    }
}
