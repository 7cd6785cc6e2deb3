package app.content;

import android.annotation.SuppressLint;
import android.content.Context;

import be.u_2;

import cd.k_2;
import cd.l_2;

import app.repository.StreamCalendarRepository;

import hd.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oe.g_2;
import oe.i_2;
import oe.o_2;

import tv.pdc.pdclib.database.entities.streamAmg.calendar.Fixture;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.MediaDatum;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.StreamCalendarFeed;

/**
 * Keeps the fixtures that have live media, by id, and reports whether any are held.
 */
public final class LiveStreamCache {

	private static LiveStreamCache instance;

	public static final LiveStreamCache.Companion companion = new LiveStreamCache.Companion((g_2) null);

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
		this.streamRepository = StreamCalendarRepository.companion.getOrCreate(context);
		this.fixturesById = new HashMap(0);
	}

	/**
	 * Fetches only media whose live URL is non-empty. When no media qualifies, this emits nothing
	 * and does not complete.
	 */
	private static final void loadFixtureMedia(Fixture fixture, final LiveStreamCache liveStreamCache, l_2 emitter) {
		i_2.f(fixture, "$fixture");
		i_2.f(liveStreamCache, "this$0");
		i_2.f(emitter, "observableEmitter");

		List mediaList = fixture.getMediaDatum();
		List<k_2<MediaDatum>> mediaFeeds = new ArrayList<>(0);

		if (mediaList != null) {
			for (MediaDatum mediaDatum : (List<MediaDatum>) mediaList) {
				CharSequence url = mediaDatum.getIsLiveUrl();
				if (url != null && url.length() > 0) {
					StreamCalendarRepository repository = liveStreamCache.streamRepository;
					i_2.c(repository);
					mediaFeeds.add(repository.getLiveUrlFeed(mediaDatum));
				}
			}
		}

		if (!mediaFeeds.isEmpty()) {
			final List liveMedia = new ArrayList();
			// The fixture is stored under this id once the media lookup completes.
			final Long fixtureId = fixture.getId();

			liveStreamCache.collectMediaList(mediaFeeds).J(yd.a_2.c()).y(yd.a_2.a()).G((items) -> {
				collectLiveMedia(liveMedia, items);
			}, (throwable) -> {
				onLiveMediaError(emitter, throwable);
			}, () -> {
				onLiveMediaDone(liveMedia, fixture, liveStreamCache, fixtureId, emitter);
			});
		}
	}

	/**
	 * Keeps items whose live feed has a non-null isLive of any value, so a false flag still
	 * counts.
	 */
	private static final void collectLiveMedia(List liveMedia, List items) {
		i_2.f(liveMedia, "$mediadatumLive");
		if (items != null && !items.isEmpty()) {
			for (MediaDatum item : (List<MediaDatum>) items) {
				if (item.getLiveurlFeed() != null && item.getLiveurlFeed().getIsLive() != null) {
					liveMedia.add(item);
				}
			}

		}
	}

	/**
	 * An error still emits TRUE without completing, and the fixture is not stored.
	 */
	private static final void onLiveMediaError(l_2 emitter, Throwable item) {
		i_2.f(emitter, "$observableEmitter");
		emitter.d(Boolean.TRUE);
	}

	/**
	 * The fixture's media list is replaced by the live items only, and the fixture is stored only
	 * when at least one remains. TRUE is emitted either way, so the value does not show whether it
	 * was stored.
	 */
	private static final void onLiveMediaDone(List liveMedia, Fixture fixture, LiveStreamCache liveStreamCache, Long fixtureId, l_2 emitter) {
		i_2.f(liveMedia, "$mediadatumLive");
		i_2.f(fixture, "$fixture");
		i_2.f(liveStreamCache, "this$0");
		i_2.f(emitter, "$observableEmitter");

		if (liveMedia.size() > 0) {
			fixture.setMediaDatum(liveMedia);
			liveStreamCache.fixturesById.put(fixtureId, fixture);
		}

		emitter.d(Boolean.TRUE);
		emitter.a();
	}

	/**
	 * If the repository or any step of the chain is null, nothing is emitted.
	 */
	private static final void fetchLiveStatus(LiveStreamCache liveStreamCache, o_2 isLive, l_2 emitter) {
		i_2.f(liveStreamCache, "this$0");
		i_2.f(isLive, "$isLive");
		i_2.f(emitter, "observableEmitter");

		StreamCalendarRepository repository = liveStreamCache.streamRepository;
		if (repository != null) {
			k_2 observable = repository.getCalendarFeeds();

			if (observable != null) {
				observable = observable.J(yd.a_2.c());

				if (observable != null) {
					observable = observable.y(yd.a_2.a());

					if (observable != null) {
						observable.G((d_2<StreamCalendarFeed>) (next) -> {
							onCalendarFeed(liveStreamCache, isLive, emitter, next);
						}, (d_2<Throwable>) (throwable) -> {
							onCalendarError(emitter, throwable);
						}, () -> {
							ignoreCalendarDone();
						});
					}
				}
			}
		}

	}

	/**
	 * Every fixture in the feed is checked. The final value is emitted only when that check
	 * completes.
	 */
	private static final void onCalendarFeed(LiveStreamCache liveStreamCache, o_2 isLive, l_2 emitter, StreamCalendarFeed feed) {
		i_2.f(liveStreamCache, "this$0");
		i_2.f(isLive, "$isLive");
		i_2.f(emitter, "$observableEmitter");
		List<Fixture> fixtures = feed.getFixtures();
		i_2.e(fixtures, "it.fixtures");

		liveStreamCache.observeFixtureStreams(fixtures).J(yd.a_2.c()).y(yd.a_2.a()).G((live) -> {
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
	public final k_2<Boolean> observeLiveStatus() {
		final o_2 isLive = new o_2();
		LiveStreamCache liveStreamCache = this;

		k_2 observable = k_2.k((emitter) -> {
			LiveStreamCache.fetchLiveStatus(liveStreamCache, isLive, emitter);
		});
		observable.J(yd.a_2.c()).y(yd.a_2.a());
		i_2.e(observable, "observable");
		return observable;
	}

	/**
	 * Only true is written, so a later false cannot clear an earlier true.
	 */
	private static final void storeLiveFlag(o_2 isLive, Boolean live) {
		i_2.f(isLive, "$isLive");
		i_2.e(live, "islive_");

		if (live) {
			isLive.r = live;
		}

	}

	private static final void onLiveStatusError(l_2 emitter, Throwable error) {
		i_2.f(emitter, "$observableEmitter");
		// Errors emit FALSE but do not complete.
		emitter.d(Boolean.FALSE);
	}

	@SuppressLint("CheckResult")
	private final zd.a_2<List<MediaDatum>> collectMediaList(final List<k_2<MediaDatum>> observables) {
		final zd.a_2 maListSubject = zd.a_2.O();
		i_2.e(maListSubject, "create()");

		final List itemList = new ArrayList(0);

		k_2.w(observables).G((item) -> {
			addMediaItem(itemList, item);
		}, (throwable) -> {
			onMediaListError(maListSubject, itemList, throwable);
		}, () -> {
			onMediaListDone(itemList, maListSubject);
		});

		return maListSubject;
	}

	private static final void emitLiveStatus(l_2 emitter, o_2 isLive) {
		i_2.f(emitter, "$observableEmitter");
		i_2.f(isLive, "$isLive");
		emitter.d(isLive.r);
		emitter.a();
	}

	private static final void onCalendarError(l_2 emitter, Throwable t) {
		i_2.f(emitter, "$observableEmitter");
		emitter.d(Boolean.FALSE);
	}

	private static final void ignoreCalendarDone() {
	}

	private static final void addMediaItem(List itemList, MediaDatum item) {
		i_2.f(itemList, "$itemList");
		if (item != null) {
			itemList.add(item);
		}

	}

	/**
	 * On error the items gathered so far are passed on, even when none were gathered.
	 */
	private static final void onMediaListError(zd.a_2 maListSubject, List itemList, Throwable item) {
		i_2.f(maListSubject, "$maListBehaviorSubject");
		i_2.f(itemList, "$itemList");
		maListSubject.d(itemList);
	}

	/**
	 * Only a non-empty list is passed on, and completion follows either way.
	 */
	private static final void onMediaListDone(List itemList, zd.a_2 maListSubject) {
		i_2.f(itemList, "$itemList");
		i_2.f(maListSubject, "$maListBehaviorSubject");

		if (itemList.size() > 0) {
			maListSubject.d(itemList);
		}

		maListSubject.a();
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

	/**
	 * Fixtures without media are skipped. When none have media, FALSE is emitted and the call
	 * completes at once.
	 */
	private static final void checkFixtureMedia(List fixtures, final LiveStreamCache liveStreamCache, l_2 emitter) {
		i_2.f(fixtures, "$fixtures");
		i_2.f(liveStreamCache, "this$0");
		i_2.f(emitter, "observableEmitter");
		List<k_2<Boolean>> fixtureObservables = new ArrayList<>(0);
		fixtureObservables.clear();

		for (Iterator iterator = fixtures.iterator(); iterator.hasNext(); ) {
			Fixture fixture = (Fixture) iterator.next();
			List mediaDatum = fixture.getMediaDatum();

			if ((mediaDatum != null) && !mediaDatum.isEmpty()){
				fixtureObservables.add(liveStreamCache.observeFixtureMedia(fixture));
			}
		}

		if (!fixtureObservables.isEmpty()) {
			k_2.i(fixtureObservables).G((result) -> {
				ignoreResult(result);
			}, (error) -> {
				onCheckError(emitter, liveStreamCache, error);
			}, () -> {
				onCheckDone(emitter, liveStreamCache);
			});
		} else {
			emitter.d(Boolean.FALSE);
			emitter.a();
		}
	}

	private static final void ignoreResult(Boolean item) {
	}

	/**
	 * Reports whether fixturesById holds any entry, including fixtures stored by earlier checks,
	 * because the map is never cleared here.
	 */
	private static final void onCheckError(l_2 emitter, LiveStreamCache liveStreamCache, Throwable item) {
		i_2.f(emitter, "$observableEmitter");
		i_2.f(liveStreamCache, "this$0");
		emitter.d(liveStreamCache.fixturesById.isEmpty() ^ true);
		emitter.a();
	}

	/**
	 * Completion reports the same thing as an error does: whether any fixture with live media is
	 * held.
	 */
	private static final void onCheckDone(l_2 emitter, LiveStreamCache liveStreamCache) {
		i_2.f(emitter, "$observableEmitter");
		i_2.f(liveStreamCache, "this$0");
		emitter.d(liveStreamCache.fixturesById.isEmpty() ^ true);
		emitter.a();
	}

	/**
	 * Gets the fixtures with live media, by id.
	 */
	public final HashMap<Long, Fixture> getFixtures() {
		return this.fixturesById;
	}

	/**
	 * Observe fixture streams observable.
	 *
	 * @param fixtures the fixtures
	 */
	@SuppressLint("CheckResult")
	public final k_2<Boolean> observeFixtureStreams(List<? extends Fixture> fixtures) {
		i_2.f(fixtures, "fixtures");
		LiveStreamCache liveStreamCache = this;

		k_2 observable = k_2.k((emitter) -> {
			LiveStreamCache.checkFixtureMedia(fixtures, liveStreamCache, emitter);
		});
		observable.J(yd.a_2.c()).y(yd.a_2.a());
		i_2.e(observable, "observable");
		return observable;
	}

	/**
	 * Observe fixture media observable.
	 *
	 * @param fixture the fixture
	 */
	@SuppressLint("CheckResult")
	public final k_2<Boolean> observeFixtureMedia(Fixture fixture) {
		i_2.f(fixture, "fixture");

		LiveStreamCache liveStreamCache = this;
		k_2 observable = k_2.k((emitter) -> {
			LiveStreamCache.loadFixtureMedia(fixture, liveStreamCache, emitter);
		});
		observable.J(yd.a_2.c()).y(yd.a_2.a());

		i_2.e(observable, "observable");
		return observable;
	}

	/**
	 * A LiveStreamCache companion object. Allows access to instance information independent of LiveStreamCache declarations.
	 */
	public static final class Companion {

		private Companion() {
		}

		public Companion(g_2 defaultConstructorMarker) {
			this();
		}

		/**
		 * Gets existing or create liveStreamCache.
		 *
		 * @param context the context
		 * @return the existing or create liveStreamCache
		 */
		public final LiveStreamCache getOrCreate(Context context) {
			if (LiveStreamCache.getInstance() == null) {
				synchronized (LoginManager.class) {
					if (LiveStreamCache.getInstance() == null) {
						LiveStreamCache.setInstance(new LiveStreamCache(context));
					}
					u_2 unit = u_2.a;
				}
			}
			return LiveStreamCache.getInstance();
		}
	}
}
