/*
 * Exposes the promos feed as an Observable of promos whose post date is already in the past. One
 * lazily created instance is kept in a static field and reached through Companion.getInstance,
 * which uses double-checked locking over the static getter and setter. Each subscription to
 * observePromos subscribes to the promos store and filters and emits every feed it delivers. When
 * the store completes, the stream completes; a store error becomes one more emission of the
 * current list followed by completion.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import app.repository.PromosRepository;

import app.time.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.pdc.pdclib.database.entities.promos.Promo;
import tv.pdc.pdclib.database.entities.promos.PromosFeed;

import io.reactivex.schedulers.Schedulers;

import org.threeten.bp.LocalDateTime;

public final class PromoRepository {


    public static final Companion companion = new Companion(null);
    /**
     * Volatile so the double-checked locking in Companion.getInstance never sees a partly built
     * instance.
     */
    private static volatile PromoRepository instance;

    private final Context context;
    private final PromosRepository promoStore;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }


        /**
         * Only the first Context passed builds the instance; later calls return it whatever
         * context they pass.
         */
        public PromoRepository getInstance(Context context) {
            PromoRepository instance_;
            if (PromoRepository.getInstance() == null) {

                synchronized (PromoRepository.class) {
                    if (PromoRepository.getInstance() == null) {
                        PromoRepository.setInstance(new PromoRepository(context));
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            instance_ = PromoRepository.getInstance();

            return instance_;
        }
    }

    public PromoRepository(Context context) {
        this.context = context;
        PromosRepository promosRepository = PromosRepository.getInstance(context);
        // Throws if the store lookup returns null, so promoStore is non-null once construction
        // succeeds.
        Intrinsics.checkNotNullExpressionValue(promosRepository, "getInstance(context_)");
        this.promoStore = promosRepository;


    }

    public static final PromoRepository getInstance() {
        return instance;
    }


    public static final void setInstance(PromoRepository promoRepository) {
        instance = promoRepository;
    }

    private static final void loadPromos(PromoRepository this$0, ObservableEmitter observableEmitter) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(observableEmitter, "observableEmitter");
        // One list per subscription, shared by the feed, error and completion handlers below.
        final List<Promo> promoList = new ArrayList<>(0);

        PromosRepository promosRepository = this$0.promoStore;

        promosRepository.getPromos().subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(rFeed -> {

            filterPromos(promoList, observableEmitter, rFeed);

        }, it -> onPromoError(observableEmitter, promoList, it), () -> onPromoComplete(observableEmitter));

    }

    private static final void filterPromos(List promoList, ObservableEmitter observableEmitter, PromosFeed rFeed) {
        Intrinsics.checkNotNullParameter(promoList, "$promoList");
        Intrinsics.checkNotNullParameter(observableEmitter, "$observableEmitter");

        // The same list object is cleared, refilled and emitted for each feed, so a subscriber
        // that keeps an earlier emission sees its contents replaced.
        promoList.clear();

        List<Promo> promoData = rFeed.getPromo();
        LocalDateTime zDT = LocalDateTime.now();

        // Keeps a promo only if its post date converts to a time strictly before now; a null post
        // date or a null conversion drops it.
        for (Promo promo : promoData) {
            Long strDT = promo.getPostDate();
            if (strDT != null) {
                LocalDateTime sDT = TimeFormatter.toZonedDateTime(strDT);

                if (sDT != null && sDT.isBefore(zDT)) {
                    Intrinsics.checkNotNullExpressionValue(promo, "promo");
                    promoList.add(promo);
                }
            }
        }
        observableEmitter.onNext(promoList);

    }

    /**
     * A store error is not passed on. The last filtered list is emitted, or an empty one if no
     * feed arrived, and then the stream completes.
     */
    private static final void onPromoError(ObservableEmitter observableEmitter, List promoList, Throwable it) {
        Intrinsics.checkNotNullParameter(observableEmitter, "$observableEmitter");
        Intrinsics.checkNotNullParameter(promoList, "$promoList");
        observableEmitter.onNext(promoList);
        observableEmitter.onComplete();
    }

    private static final void onPromoComplete(ObservableEmitter observableEmitter) {
        Intrinsics.checkNotNullParameter(observableEmitter, "$observableEmitter");
        observableEmitter.onComplete();
    }

    @SuppressLint({"CheckResult"})
    public final Observable<List<Promo>> observePromos() {
        PromoRepository promoRepository = this;
        Observable<List<Promo>> observable = Observable.create(observableEmitter -> loadPromos(promoRepository, observableEmitter));
        observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation());
        Intrinsics.checkNotNullExpressionValue(observable, "observable");
        return observable;
    }

}
