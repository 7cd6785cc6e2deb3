/*
 * Works out whether any fixture in the stream calendar has a live stream, and keeps those fixtures
 * in memory by id. observeLiveStatus fetches the calendar feed and, for each feed, runs
 * observeFixtureStreams over its fixtures. That method clears fixturesById and then checks the
 * fixtures that have media one after another through observeFixtureMedia. Each fixture check
 * requests a live-URL feed for every media item with a live URL, merges the replies with
 * collectMediaList and keeps only the items reported live. A fixture with live items is stored,
 * and the final Boolean is whether fixturesById ended up non-empty. Companion.getOrCreate holds
 * one shared instance.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import app.repository.StreamCalendarRepository;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import tv.pdc.pdclib.database.entities.streamAmg.calendar.Fixture;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.MediaDatum;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.StreamCalendarFeed;

public final class LiveStreamCache {

	/**
	 * Shared instance used by the Companion; volatile so that the second check in getOrCreate sees
	 * a fully built cache.
	 */
	private static volatile LiveStreamCache instance;

	public static final LiveStreamCache.Companion companion = new LiveStreamCache.Companion((DefaultConstructorMarker) null);

	/**
	 * The Stream repository.
	 */
	private final StreamCalendarRepository streamRepository;

	/**
	 * The Context.
	 */
	private final Context context;

	/**
	 * The Fixtures.
	 */
	private final HashMap<Long, Fixture> fixturesById;

	public LiveStreamCache(final Context context) {
		this.context = context;
		// loadFixtureMedia asserts this repository is non-null, while fetchLiveStatus quietly does
		// nothing when it is null.
		this.streamRepository = StreamCalendarRepository.Companion.get(context);
		// Holds only the fixtures found live by the most recent check, keyed by fixture id;
		// checkFixtureMedia clears it and onLiveMediaDone fills it.
		this.fixturesById = new HashMap(0);
	}

	/**
	 * Fetches only media whose live URL is non-empty. When no media qualifies, this completes
	 * without a value.
	 */
	private static final void loadFixtureMedia(Fixture fixture, final LiveStreamCache liveStreamCache, ObservableEmitter emitter) {
		Intrinsics.checkNotNullParameter(fixture, "$fixture");
		Intrinsics.checkNotNullParameter(liveStreamCache, "this$0");
		Intrinsics.checkNotNullParameter(emitter, "observableEmitter");

		// A null media list adds no feed. So does a media item whose live URL is null or of zero
		// length.
		List mediaList = fixture.getMediaDatum();
		List<Observable<MediaDatum>> mediaFeeds = new ArrayList<>(0);

		if (mediaList != null) {
			for (MediaDatum mediaDatum : (List<MediaDatum>) mediaList) {
				CharSequence url = mediaDatum.getIsLiveUrl();
				if (url != null && url.length() > 0) {
					StreamCalendarRepository repository = liveStreamCache.streamRepository;
					Intrinsics.checkNotNull(repository);
					// One live-URL request per qualifying media item; collectMediaList subscribes
					// to all of them at once.
					mediaFeeds.add(repository.getLiveUrlFeed(mediaDatum));
				}
			}
		}

		if (!mediaFeeds.isEmpty()) {
			final List liveMedia = new ArrayList();
			// The fixture id read here becomes the key in fixturesById if any media turns out to
			// be live.
			final Long fixtureId = fixture.getId();

			liveStreamCache.collectMediaList(mediaFeeds).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe((items) -> {
				collectLiveMedia(liveMedia, items);
			}, (throwable) -> {
				onLiveMediaError(emitter, throwable);
			}, () -> {
				// collectMediaList emits at most one list, so by this point liveMedia holds every
				// live item for this fixture, or none.
				onLiveMediaDone(liveMedia, fixture, liveStreamCache, fixtureId, emitter);
			});
		} else {
			// Completing without a value lets the concat in checkFixtureMedia move straight on to
			// the next fixture.
			emitter.onComplete();
		}
	}

	/**
	 * Keeps items whose live feed reports isLive as true.
	 */
	private static final void collectLiveMedia(List liveMedia, List items) {
		Intrinsics.checkNotNullParameter(liveMedia, "$mediadatumLive");
		// A null or empty list adds nothing. Items whose live feed is missing, or whose isLive is
		// null or false, are dropped.
		if (items != null && !items.isEmpty()) {
			for (MediaDatum item : (List<MediaDatum>) items) {
				if (item.getLiveurlFeed() != null && Boolean.TRUE.equals(item.getLiveurlFeed().getIsLive())) {
					liveMedia.add(item);
				}
			}

		}
	}

	private static final void onLiveMediaError(ObservableEmitter emitter, Throwable item) {
		Intrinsics.checkNotNullParameter(emitter, "$observableEmitter");
		// A failed merge still reports TRUE for this fixture, but unlike onLiveMediaDone this does
		// not complete the emitter.
		emitter.onNext(Boolean.TRUE);
	}

	private static final void onLiveMediaDone(List liveMedia, Fixture fixture, LiveStreamCache liveStreamCache, Long fixtureId, ObservableEmitter emitter) {
		Intrinsics.checkNotNullParameter(liveMedia, "$mediadatumLive");
		Intrinsics.checkNotNullParameter(fixture, "$fixture");
		Intrinsics.checkNotNullParameter(liveStreamCache, "this$0");
		Intrinsics.checkNotNullParameter(emitter, "$observableEmitter");

		// Only a fixture with at least one live item is changed and stored. For example, with 3
		// media items of which 1 is live, the Fixture object's media list is replaced by that
		// single item and it is put in the map under its id.
		if (liveMedia.size() > 0) {
			fixture.setMediaDatum(liveMedia);
			liveStreamCache.fixturesById.put(fixtureId, fixture);
		}

		// TRUE is emitted whether or not anything was stored; callers learn the result from
		// fixturesById, not from this value.
		emitter.onNext(Boolean.TRUE);
		emitter.onComplete();
	}

	private static final void fetchLiveStatus(LiveStreamCache liveStreamCache, Ref.BooleanRef isLive, ObservableEmitter emitter) {
		Intrinsics.checkNotNullParameter(liveStreamCache, "this$0");
		Intrinsics.checkNotNullParameter(isLive, "$isLive");
		Intrinsics.checkNotNullParameter(emitter, "observableEmitter");

		StreamCalendarRepository repository = liveStreamCache.streamRepository;
		// If the repository or any step of the chain is null, nothing is subscribed and the outer
		// emitter never emits.
		if (repository != null) {
			Observable observable = repository.getCalendarFeeds();

			if (observable != null) {
				observable = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io());

				if (observable != null) {
					observable = observable.observeOn(io.reactivex.schedulers.Schedulers.computation());

					if (observable != null) {
						// Every calendar feed emission starts a full fixture check of its own.
						observable.subscribe((Consumer<StreamCalendarFeed>) (next) -> {
							onCalendarFeed(liveStreamCache, isLive, emitter, next);
						}, (Consumer<Throwable>) (throwable) -> {
							onCalendarError(emitter, throwable);
						}, () -> {
							// Completion of the calendar feed is ignored; the outer emitter is
							// completed only by emitLiveStatus.
							ignoreCalendarDone();
						});
					}
				}
			}
		}

	}

	private static final void onCalendarFeed(LiveStreamCache liveStreamCache, Ref.BooleanRef isLive, ObservableEmitter emitter, StreamCalendarFeed feed) {
		Intrinsics.checkNotNullParameter(liveStreamCache, "this$0");
		Intrinsics.checkNotNullParameter(isLive, "$isLive");
		Intrinsics.checkNotNullParameter(emitter, "$observableEmitter");
		List<Fixture> fixtures = feed.getFixtures();
		Intrinsics.checkNotNullExpressionValue(fixtures, "it.fixtures");

		// Runs the fixture check for this feed; its Boolean values are latched into isLive, and
		// completion emits the final flag.
		liveStreamCache.observeFixtureStreams(fixtures).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe((live) -> {
			LiveStreamCache.storeLiveFlag(isLive, live);
		}, (error) -> {
			LiveStreamCache.onLiveStatusError(emitter, error);
		}, () -> {
			LiveStreamCache.emitLiveStatus(emitter, isLive);
		});
	}

	/**
	 * Gets observable live status.
	 */
	@SuppressLint("CheckResult")
	public final Observable<Boolean> observeLiveStatus() {
		// A new flag per call, starting false, so separate subscriptions never share a result.
		final Ref.BooleanRef isLive = new Ref.BooleanRef();
		LiveStreamCache liveStreamCache = this;

		// Observable.create defers the work, so each subscriber triggers its own calendar fetch.
		Observable observable = Observable.create((emitter) -> {
			LiveStreamCache.fetchLiveStatus(liveStreamCache, isLive, emitter);
		});
		observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation());
		Intrinsics.checkNotNullExpressionValue(observable, "observable");
		return observable;
	}

	private static final void storeLiveFlag(Ref.BooleanRef isLive, Boolean live) {
		Intrinsics.checkNotNullParameter(isLive, "$isLive");
		Intrinsics.checkNotNullExpressionValue(live, "islive_");

		// Latches the flag: a false never overwrites a true. For example, results true and then
		// false leave isLive true.
		if (live) {
			isLive.element = live;
		}

	}

	private static final void onLiveStatusError(ObservableEmitter emitter, Throwable error) {
		Intrinsics.checkNotNullParameter(emitter, "$observableEmitter");
		// A failed fixture check reports FALSE but does not complete the emitter.
		emitter.onNext(Boolean.FALSE);
	}

	@SuppressLint("CheckResult")
	private final io.reactivex.subjects.ReplaySubject<List<MediaDatum>> collectMediaList(final List<Observable<MediaDatum>> observables) {
		// A ReplaySubject replays to late subscribers. The merge below can finish before
		// loadFixtureMedia subscribes to the returned subject, and its list must still arrive.
		final io.reactivex.subjects.ReplaySubject maListSubject = io.reactivex.subjects.ReplaySubject.create();
		Intrinsics.checkNotNullExpressionValue(maListSubject, "create()");

		final List itemList = new ArrayList(0);

		// merge subscribes to every feed at once, so items are added in whatever order they
		// arrive.
		Observable.merge(observables).subscribe((item) -> {
			addMediaItem(itemList, item);
		}, (throwable) -> {
			onMediaListError(maListSubject, itemList, throwable);
		}, () -> {
			onMediaListDone(itemList, maListSubject);
		});

		return maListSubject;
	}

	private static final void emitLiveStatus(ObservableEmitter emitter, Ref.BooleanRef isLive) {
		Intrinsics.checkNotNullParameter(emitter, "$observableEmitter");
		Intrinsics.checkNotNullParameter(isLive, "$isLive");
		// Emits the latched flag once and completes, which ends the observable returned by
		// observeLiveStatus.
		emitter.onNext(isLive.element);
		emitter.onComplete();
	}

	private static final void onCalendarError(ObservableEmitter emitter, Throwable t) {
		Intrinsics.checkNotNullParameter(emitter, "$observableEmitter");
		// A calendar fetch failure reports FALSE without completing the emitter.
		emitter.onNext(Boolean.FALSE);
	}

	private static final void ignoreCalendarDone() {
	}

	private static final void addMediaItem(List itemList, MediaDatum item) {
		Intrinsics.checkNotNullParameter(itemList, "$itemList");
		// Null items are skipped, so the list holds only real media.
		if (item != null) {
			itemList.add(item);
		}

	}

	/**
	 * On error the items gathered so far are passed on, even when none were gathered, and the
	 * list completes.
	 */
	private static final void onMediaListError(io.reactivex.subjects.ReplaySubject maListSubject, List itemList, Throwable item) {
		Intrinsics.checkNotNullParameter(maListSubject, "$maListBehaviorSubject");
		Intrinsics.checkNotNullParameter(itemList, "$itemList");
		// Unlike the success path, the list is emitted here even when it is empty.
		maListSubject.onNext(itemList);
		maListSubject.onComplete();
	}

	private static final void onMediaListDone(List itemList, io.reactivex.subjects.ReplaySubject maListSubject) {
		Intrinsics.checkNotNullParameter(itemList, "$itemList");
		Intrinsics.checkNotNullParameter(maListSubject, "$maListBehaviorSubject");

		// When no item arrived, only completion is signalled, so collectLiveMedia is not called
		// and onLiveMediaDone sees an empty list.
		if (itemList.size() > 0) {
			maListSubject.onNext(itemList);
		}

		maListSubject.onComplete();
	}

	/**
	 * Gets instance.
	 *
	 * @see Companion
	 */
	public static final LiveStreamCache getInstance() {
		return instance;
	}

	/**
	 * Sets instance.
	 *
	 * @see Companion
	 */
	public static final void setInstance(LiveStreamCache liveStreamCache) {
		instance = liveStreamCache;
	}

	private static final void checkFixtureMedia(List fixtures, final LiveStreamCache liveStreamCache, ObservableEmitter emitter) {
		Intrinsics.checkNotNullParameter(fixtures, "$fixtures");
		Intrinsics.checkNotNullParameter(liveStreamCache, "this$0");
		Intrinsics.checkNotNullParameter(emitter, "observableEmitter");
		List<Observable<Boolean>> fixtureObservables = new ArrayList<>(0);
		fixtureObservables.clear();
		// Clearing first means the answer given by onCheckDone reflects only the fixtures stored
		// during this check.
		liveStreamCache.fixturesById.clear();

		for (Iterator iterator = fixtures.iterator(); iterator.hasNext(); ) {
			Fixture fixture = (Fixture) iterator.next();
			List mediaDatum = fixture.getMediaDatum();

			// Fixtures with a null or empty media list are not checked at all.
			if ((mediaDatum != null) && !mediaDatum.isEmpty()){
				fixtureObservables.add(liveStreamCache.observeFixtureMedia(fixture));
			}
		}

		if (!fixtureObservables.isEmpty()) {
			// concat subscribes to the fixture checks in list order, each one only after the
			// previous one completes.
			Observable.concat(fixtureObservables).subscribe((result) -> {
				// The per-fixture values are ignored; the answer is read from fixturesById once
				// every check is done.
				ignoreResult(result);
			}, (error) -> {
				onCheckError(emitter, liveStreamCache, error);
			}, () -> {
				onCheckDone(emitter, liveStreamCache);
			});
		} else {
			// With no fixture that has media there is nothing to check, so the answer is FALSE.
			emitter.onNext(Boolean.FALSE);
			emitter.onComplete();
		}
	}

	private static final void ignoreResult(Boolean item) {
	}

	/**
	 * Reports whether fixturesById holds any entry stored by the current check, because the map
	 * is cleared when each check starts.
	 */
	private static final void onCheckError(ObservableEmitter emitter, LiveStreamCache liveStreamCache, Throwable item) {
		Intrinsics.checkNotNullParameter(emitter, "$observableEmitter");
		Intrinsics.checkNotNullParameter(liveStreamCache, "this$0");
		emitter.onNext(liveStreamCache.fixturesById.isEmpty() ^ true);
		emitter.onComplete();
	}

	private static final void onCheckDone(ObservableEmitter emitter, LiveStreamCache liveStreamCache) {
		Intrinsics.checkNotNullParameter(emitter, "$observableEmitter");
		Intrinsics.checkNotNullParameter(liveStreamCache, "this$0");
		// TRUE when at least one fixture was stored. For example, two fixtures checked with one
		// found live gives TRUE.
		emitter.onNext(liveStreamCache.fixturesById.isEmpty() ^ true);
		emitter.onComplete();
	}

	/**
	 * Gets the fixtures with live media, by id.
	 */
	public final HashMap<Long, Fixture> getFixtures() {
		// Returns the field itself, so the caller sees later checks clear and refill it.
		return this.fixturesById;
	}

	/**
	 * Observe fixture streams observable.
	 *
	 * @param fixtures the fixtures
	 */
	@SuppressLint("CheckResult")
	public final Observable<Boolean> observeFixtureStreams(List<? extends Fixture> fixtures) {
		Intrinsics.checkNotNullParameter(fixtures, "fixtures");
		LiveStreamCache liveStreamCache = this;

		Observable observable = Observable.create((emitter) -> {
			// Deferred until subscription; each subscriber reruns the whole check.
			LiveStreamCache.checkFixtureMedia(fixtures, liveStreamCache, emitter);
		});
		observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation());
		Intrinsics.checkNotNullExpressionValue(observable, "observable");
		return observable;
	}

	/**
	 * Observe fixture media observable.
	 *
	 * @param fixture the fixture
	 */
	@SuppressLint("CheckResult")
	public final Observable<Boolean> observeFixtureMedia(Fixture fixture) {
		Intrinsics.checkNotNullParameter(fixture, "fixture");

		LiveStreamCache liveStreamCache = this;
		Observable observable = Observable.create((emitter) -> {
			// Deferred until subscription; each subscriber issues fresh live-URL requests for this
			// fixture.
			LiveStreamCache.loadFixtureMedia(fixture, liveStreamCache, emitter);
		});
		observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation());

		Intrinsics.checkNotNullExpressionValue(observable, "observable");
		return observable;
	}

	/**
	 * A LiveStreamCache companion object. Allows access to instance information independent of LiveStreamCache declarations.
	 */
	public static final class Companion {

		private Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		/**
		 * Gets existing or create liveStreamCache.
		 *
		 * @param context the context
		 * @return the existing or create liveStreamCache
		 */
		public final LiveStreamCache getOrCreate(Context context) {
			// Double-checked creation: the instance is tested again inside the lock so only one
			// thread constructs it.
			if (LiveStreamCache.getInstance() == null) {
				synchronized (LoginManager.class) {
					if (LiveStreamCache.getInstance() == null) {
						LiveStreamCache.setInstance(new LiveStreamCache(context));
					}
					Unit unit = Unit.INSTANCE;
				}
			}
			return LiveStreamCache.getInstance();
		}
	}
}
