/*
 * Builds the lists of HomeEntry rows for the home and section screens by wrapping RxJava callbacks
 * from the section, calendar and live-stream repositories in Observable.create emitters.
 * loadAllEntries concatenates the live-stream block with the fixture calendar grouped by month.
 * loadSectionEntries concatenates an optional live block with the section groups and puts an ad
 * row after each kept row. Both collect every emitted list into one list and publish it once on a
 * ReplaySubject. Section items are sorted newest first, kept only while inside their release
 * window, and given a span from their entitlement code; getInstance holds one shared instance via
 * double-checked locking.
 */
package app.content;

import org.threeten.bp.format.DateTimeFormatter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import app.repository.ContextSingleton;
import app.repository.StreamCalendarRepository;
import app.repository.TvSectionsRepository;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import app.data.model.HomeEntry;
import app.data.model.SectionGroup;

import tv.pdc.pdclib.database.entities.streamAmg.ItemDatum;
import tv.pdc.pdclib.database.entities.streamAmg.PublicationData;
import tv.pdc.pdclib.database.entities.streamAmg.Section;
import tv.pdc.pdclib.database.entities.streamAmg.TvSections;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.Fixture;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.MediaDatum;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.StreamCalendarFeed;

import io.reactivex.schedulers.Schedulers;

import org.threeten.bp.LocalDateTime;

public class ContentRepository {


    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ContentRepository instance;
    private ContextSingleton settingsRepository;
    private TvSectionsRepository sectionRepository;
    private StreamCalendarRepository fixtureRepository;
    private Context context;
    private LiveStreamCache liveStreamCache;

    /**
     * Looks up its collaborators through their getInstance and getOrCreate factories; the context
     * is kept because newAdEntry builds ad views on it later.
     */
    public ContentRepository(Context context) {
        this.context = context;
        this.sectionRepository = TvSectionsRepository.getInstance(context);
        settingsRepository = ContextSingleton.getInstance(context);
        fixtureRepository = StreamCalendarRepository.getInstance(context);
        liveStreamCache = LiveStreamCache.companion.getOrCreate(context);

    }

    /**
     * Only the first caller's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static ContentRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (ContentRepository.class) {
                if (instance == null) {
                    instance = new ContentRepository(context);
                }
            }
        }
        return instance;
    }


    /**
     * Item rows always use view type 2; only the span varies, and toSectionGroup picks it from the
     * entitlement code.
     */
    private HomeEntry toItemEntry(ItemDatum itemDatum, int span) {
        return new HomeEntry.ItemHomeEntry(2, span, itemDatum);
    }


    /**
     * Turns each section of the feed, in feed order, into one SectionHomeEntry. The sections are
     * first copied into a local list so the loop works on that copy.
     */
    private List<HomeEntry> buildSections(TvSections sections) {
        List<HomeEntry> list = new ArrayList<>(0);
        List<Section> sourceSectionList = new ArrayList<>(0);
        sourceSectionList.clear();
        sourceSectionList.addAll(sections.getSections());
        for (int i = 0; i < sourceSectionList.size(); i++) {
            SectionGroup sectionGroup = toSectionGroup(sourceSectionList.get(i));
            list.add(newSectionEntry(sectionGroup));
        }
        return list;
    }

    /**
     * An item counts as released only if its flag is set and now lies strictly between
     * releasedFrom and releaseTo. With a window of 10:00 to 12:00, 11:00 passes but exactly 10:00
     * does not. Null publication data means not released.
     */
    private boolean isCurrentlyReleased(PublicationData publicationData) {
        LocalDateTime now = LocalDateTime.now();
        return publicationData != null && publicationData.getReleased() && publicationData.getReleasedFrom_localDateTime().isBefore(now) && publicationData.getReleaseTo_localDateTime().isAfter(now);
    }

    @SuppressLint("CheckResult")
    private Observable<List<HomeEntry>> observeEntries(boolean festivalOnly) {
        // The emitter is driven by loadLiveEntries, which emits at most one list and then
        // completes.
        Observable<List<HomeEntry>> observable = Observable.create(emitter -> loadLiveEntries(festivalOnly, emitter));

        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(list -> passThrough(list));
        return observable;
    }

    private static List<HomeEntry> passThrough(List<HomeEntry> list) throws Exception {
        return list;
    }


    @SuppressLint("CheckResult")
    private Observable<List<HomeEntry>> observeCalendar() {

        // Emission comes from loadCalendar, which sends one list of month headers and fixture
        // rows, or an error.
        Observable<List<HomeEntry>> observable = Observable.create(emitter -> loadCalendar(emitter));

        return observable;

    }


    /**
     * Completes the emitter without emitting anything. A failed section load therefore contributes
     * an empty part, and a concat that includes it moves on instead of failing.
     */
    private static void finishOnError(ObservableEmitter emitter, Throwable t) throws Exception {
        emitter.onComplete();
    }

    private HomeEntry newSectionEntry(SectionGroup group) {
        // Section rows use fixed view type 5 and span 3.
        return new HomeEntry.SectionHomeEntry(5, 3, group);
    }

    private HomeEntry newGroupEntry(List<HomeEntry> group) {
        return new HomeEntry.GroupHomeEntry(group);
    }

    private HomeEntry newLiveEntry(Fixture fixture) {
        return new HomeEntry.LiveFixtureEntry(fixture);
    }

    /**
     * Copies the listed fields one by one through setters. The live media datum is not among them,
     * so buildLiveFixtures sets it on each copy afterwards.
     */
    public Fixture copyFixture(Fixture fixture) {
        Fixture newFixture = new Fixture();
        newFixture.setCompetition(fixture.getCompetition());
        newFixture.setId(fixture.getId());
        newFixture.setName(fixture.getName());
        newFixture.setDescription(fixture.getDescription());
        newFixture.setThumbnail(fixture.getThumbnail());
        newFixture.setThumbnailFlavors(fixture.getThumbnailFlavors());
        newFixture.setStartDate(fixture.getStartDate());
        newFixture.setEndDate(fixture.getEndDate());
        newFixture.setCreatedAt(fixture.getCreatedAt());
        newFixture.setUpdatedAt(fixture.getUpdatedAt());
        newFixture.setExternalIds(fixture.getExternalIds());
        newFixture.setSeason(fixture.getSeason());
        newFixture.setStadium(fixture.getStadium());
        newFixture.setMediaDatum(fixture.getMediaDatum());
        return newFixture;
    }


    /**
     * Produces one LiveFixtureEntry per live media datum, not per fixture. The stream number is
     * the 1-based index j among all of the fixture's media data, not among live ones: a fixture
     * with three media data where the first and third are live gives "Live Stream 1" and "Live
     * Stream 3". Media data with a null or empty entry id, no live feed, or a null or false isLive
     * are skipped. Entry order follows the HashMap's value order.
     */
    private List<HomeEntry> buildLiveFixtures(HashMap<Long, Fixture> map) {
        List<HomeEntry> list = new ArrayList<>(0);

        list.clear();
        if (map != null) {
            if (map.size() > 0) {
                List<Fixture> fixtureList = new ArrayList<>(map.values());
                // For each fixture (event) iterate through its media data
                for (int i = 0; i < fixtureList.size(); i++) {
                    Fixture fixture = fixtureList.get(i);

                    List<MediaDatum> mediaData = fixture.getMediaDatum();
                    if (mediaData != null) {
                        for (int j = 0; j < mediaData.size(); j++) {
                            MediaDatum mediaDatum = mediaData.get(j);
                            if (mediaDatum != null) {


                                // Skip over feeds with no ids
                                String entryId = mediaDatum.getEntryId();
                                if (entryId != null && !entryId.isEmpty()) {
                                    // Skip over entries that have no live feed
                                    if (mediaDatum.getLiveurlFeed() != null) {
                                        // Skip over entries that are not live

                                        Boolean status = mediaDatum.getLiveurlFeed().getIsLive();
                                        if (status != null) {
                                            if (status) {
                                                // Duplicate feed for event and add to list
                                                Fixture newFixture = copyFixture(fixture);
                                                MediaDatum newMediaDatum = mediaDatum;
                                                newFixture.setLive_mediaDatum(newMediaDatum);
                                                newFixture.setDescription("Live Stream " + (j + 1));
                                                HomeEntry entry = newLiveEntry(newFixture);
                                                list.add(entry);
                                            }
                                        }
                                    }
                                }


                            }

                        }
                    }

                }
            }
        }
        return list;
    }


    private HomeEntry newHeaderEntry(String key) {
        return new HomeEntry.LabelHomeEntry(key);
    }

    private HomeEntry newFixtureEntry(Fixture fixture) {
        return new HomeEntry.FixtureHomeEntry(fixture);
    }


    /**
     * Sorts the feed's fixture list and returns that same list; the caller treats the raw List as
     * List<Fixture>. Pairs in which either start date is null compare as equal, so undated
     * fixtures have no defined place relative to dated ones.
     */
    private List sortFixtures(StreamCalendarFeed streamCalendarFeed) throws Exception {
        List<Fixture> fixtures = streamCalendarFeed.getFixtures();

        // Sort by startDate ascending
        Collections.sort(fixtures, new Comparator<Fixture>() {
            @Override
            public int compare(Fixture a, Fixture b) {
                if (a.getStartDateLocalDateTime() != null && b.getStartDateLocalDateTime() != null) {
                    return a.getStartDateLocalDateTime().compareTo(b.getStartDateLocalDateTime());
                } else {
                    return 0;
                }
            }
        });
        return fixtures;
    }


    private HomeEntry newExpandedEntry(boolean expanded) {
        // Builds an expandable row with view type 3; the boolean is stored as its expanded state.
        return new HomeEntry.ExpandableHomeEntry(3, expanded);
    }


    /**
     * Subscribes to the live-status stream and answers the first status with one list. If the
     * status is true and at least one live feed exists, the list holds a live group and a
     * collapsed expandable row. Otherwise it holds an expanded expandable row when festivalOnly is
     * set, or nothing when it is not. An error yields a list with just an expanded row. The
     * emitter completes after the first status, so later status values are not delivered to it.
     */
    private void loadLiveEntries(boolean festivalOnly, ObservableEmitter emitter) throws Exception {
        List<HomeEntry> entryList = new ArrayList(0);

        liveStreamCache.observeLiveStatus().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isLive) {
                        // Fixtures are read from the cache when the status arrives; the status
                        // event itself carries only the boolean.
                        HashMap<Long, Fixture> map = liveStreamCache.getFixtures();
                        List<HomeEntry> liveList = buildLiveFixtures(map);
                        if (liveList.size() > 0 && isLive) {
                            entryList.add(newGroupEntry(liveList));
                            entryList.add(newExpandedEntry(false));
                        } else {
                            if (festivalOnly) {
                                entryList.add(newExpandedEntry(true));
                            }
                        }

                        emitter.onNext(entryList);
                        emitter.onComplete();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        entryList.add(newExpandedEntry(true));
                        emitter.onNext(entryList);
                        emitter.onComplete();
                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });

    }


    /**
     * Builds the home list. Concat subscribes to the calendar only after the live observable
     * (festivalOnly true) completes, so live rows always come first. Every emitted list is
     * appended to itemList, and the whole list is published once on completion. On error the
     * partial list is emitted but the subject is not completed. The ReplaySubject lets a
     * subscriber that arrives after the async work has finished still receive the result.
     */
    public synchronized io.reactivex.subjects.ReplaySubject<List<HomeEntry>> loadAllEntries() {
        final io.reactivex.subjects.ReplaySubject<List<HomeEntry>> festivalStream = io.reactivex.subjects.ReplaySubject.create();


        List<Observable<List<HomeEntry>>> zipList = new ArrayList<>(0);
        final List<HomeEntry> itemList = new ArrayList<>(0);

        zipList.clear();
        zipList.add(observeEntries(true));
        zipList.add(observeCalendar());
        Observable<List<HomeEntry>> entries = Observable.concat(zipList);

        entries.subscribe(new Observer<List<HomeEntry>>() {
            @Override
            public void onNext(List<HomeEntry> homeEntries) {
                itemList.addAll(homeEntries);
            }

            @Override
            public void onComplete() {
                // completed
                festivalStream.onNext(itemList);
                festivalStream.onComplete();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Clearing here, before any onNext, makes the list start empty for this
                // subscription.
                itemList.clear();
            }

            @Override
            public void onError(Throwable e) {
                festivalStream.onNext(itemList);
            }
        });
        return festivalStream;
    }


    public io.reactivex.subjects.ReplaySubject<List<HomeEntry>> getSectionEntries(String sectionId) {
        return loadSectionEntries(sectionId);
    }


    /**
     * Works like loadAllEntries but for one section. The live block (festivalOnly false) is put in
     * front only for one fixed section id. Each kept entry is followed by an ad entry, so n kept
     * rows give 2n entries.
     */
    public synchronized io.reactivex.subjects.ReplaySubject<List<HomeEntry>> loadSectionEntries(String sectionId) {
        final io.reactivex.subjects.ReplaySubject<List<HomeEntry>> sectionStream = io.reactivex.subjects.ReplaySubject.create();

        List<Observable<List<HomeEntry>>> zipList = new ArrayList<>(0);
        final List<HomeEntry> itemList = new ArrayList<>(0);

        zipList.clear();
        // this section also lists the live streams
        if (sectionId.equals("15023b67-37f6-4056-b684-518dff2349e9")) {
            zipList.add(observeEntries(false));
        }
        zipList.add(observeSections(sectionId));
        Observable<List<HomeEntry>> entries = Observable.concat(zipList);

        entries.subscribe(new Observer<List<HomeEntry>>() {
            @Override
            public void onNext(List<HomeEntry> homeEntries) {
                for (HomeEntry entry : homeEntries) {
                    // Only SectionHomeEntry rows are filtered; live groups and expandable rows
                    // always pass. A section with a null item list is kept; only a non-null empty
                    // list drops it, and then its ad is not added either.
                    if (entry instanceof HomeEntry.SectionHomeEntry) {
                        HomeEntry.SectionHomeEntry sectionEntry = (HomeEntry.SectionHomeEntry) entry;
                        // Leave out sections without items
                        if (sectionEntry.getSection() != null && sectionEntry.getSection().getItems() != null
                                && sectionEntry.getSection().getItems().size() == 0) {
                            continue;
                        }
                    }
                    itemList.add(entry);
                    // An ad follows every entry
                    itemList.add(newAdEntry(AdManager.getInstance(context).getTvAdUnit()));
                }
            }

            @Override
            public void onComplete() {
                sectionStream.onNext(itemList);
                sectionStream.onComplete();
            }

            @Override
            public void onSubscribe(Disposable d) {
                itemList.clear();
            }

            @Override
            public void onError(Throwable e) {
                sectionStream.onNext(itemList);
            }
        });
        return sectionStream;
    }


    @SuppressLint("CheckResult")
    public Observable<List<HomeEntry>> observeSections(String sectionId) {

        // loadSections emits once and completes, or completes with nothing on error.
        Observable<List<HomeEntry>> observable = Observable.create(emitter -> loadSections(sectionId, emitter));
        return observable;

    }


    /**
     * Walks the sorted fixtures and inserts a header whenever the formatted month of a fixture's
     * start date differs from the last header. Fixtures whose months format as M1, M1, M2 give:
     * header M1, fixture, fixture, header M2, fixture. Fixtures without a start date get no header
     * and sit under the previous one. The method emits and completes even when fixtures is null,
     * and then the list is empty.
     */
    private void fillFixtureGroups(List<HomeEntry> entryList, ObservableEmitter emitter, List fixtures) throws Exception {
        entryList.clear();
        // When the first fixture has no start date, the up-front header below is skipped; lastId
        // stays empty, so the first dated fixture still gets a header in the loop.
        String lastId = "";
        // The month text goes through app.support.DateFormatter before the comparison, so headers
        // are compared in their final display form.
        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("MMMM yyyy");
        if (fixtures != null) {
            // The first header is added up front and stored as lastId, so the loop does not repeat
            // it for the first fixture.
            if (fixtures.size() > 0 && ((Fixture) fixtures.get(0)).getStartDateLocalDateTime() != null) {
                String monthId = ((Fixture) fixtures.get(0)).getStartDateLocalDateTime().format(dateFormatter);
                monthId = app.support.DateFormatter.format(monthId);
                lastId = monthId;
                entryList.add(newHeaderEntry(monthId));
            }
            for (int i = 0; i < fixtures.size(); i++) {

                if (((Fixture) fixtures.get(i)).getStartDateLocalDateTime() != null) {
                String startDate = ((Fixture) fixtures.get(i)).getStartDateLocalDateTime().format(dateFormatter);
                startDate = app.support.DateFormatter.format(startDate);

                if (!lastId.equals(startDate)) {
                    /// Add group header
                    lastId = startDate;
                    entryList.add(newHeaderEntry(lastId));
                }
                }
                entryList.add(newFixtureEntry(((Fixture) fixtures.get(i))));
            }
        }
        emitter.onNext(entryList);
        emitter.onComplete();
    }


    /**
     * Errors complete the emitter without a value through finishOnError, so the section part of a
     * concat contributes nothing.
     */
    private void loadSections(String sectionId, ObservableEmitter emitter) throws Exception {
        List<HomeEntry> entryList = new ArrayList(0);
        sectionRepository.getSections(sectionId)
                .subscribeOn(Schedulers.io())
                .subscribe(tvSections -> {
                    entryList.addAll(buildSections(tvSections));
                    emitter.onNext(entryList);
                    emitter.onComplete();
                }, error -> finishOnError(emitter, error));

    }

    /**
     * Errors are forwarded with onError. The subscriber in loadAllEntries then publishes what it
     * has collected so far, which is the live block only.
     */
    private void loadCalendar(ObservableEmitter emitter) throws Exception {
        List<HomeEntry> entryList = new ArrayList(0);
        fixtureRepository.getCalendarFeeds()
                .subscribeOn(Schedulers.io())
                .map(streamCalendarFeed -> {
                    List<Fixture> fixtures = sortFixtures(streamCalendarFeed);
                    return fixtures;
                })
                .subscribe(fixtures -> {
                    fillFixtureGroups(entryList, emitter, fixtures);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        emitter.onError(error);
                        emitter.onComplete();
                    }

                });

    }


    /**
     * Maps the first non-null entitlement string to a code: 1 when it is empty or contains '?', 2
     * when it contains '*', otherwise 3. A null list, an empty list or a list of only nulls gives
     * 1. For example, [null, "a*b"] gives 2, while ["x", "*"] gives 3 because only "x" is
     * examined.
     */
    public int entitlementCode(List<String> entitlements) {
        int code = 1;
        if (entitlements != null) {
            for (int i = 0; i < entitlements.size(); i++) {
                String entitlement = entitlements.get(i);
                // The first non-null entitlement decides
                if (entitlement != null) {
                    // '?' is checked before '*', so "?*" yields 1.
                    if (entitlement.isEmpty() || entitlement.contains("?")) {
                        code = 1;
                    } else {
                        if (entitlement.contains("*")) {
                            code = 2;
                        } else {
                            code = 3;
                        }
                    }
                    break;
                }
            }
        }
        return code;
    }


    /**
     * A null item, null metadata or null entitlement list all fall back to code 1.
     */
    public int entitlementOf(ItemDatum item) {
        int code = 1;

        if (item != null) {
            if (item.getMetaData() != null) {
                if (item.getMetaData().getSysEntryEntitlements() != null) {
                    List<String> entitlementCodes = item.getMetaData().getSysEntryEntitlements();
                    code = entitlementCode(entitlementCodes);
                }
            }
        }
        return code;
    }


    @SuppressLint("CheckResult")
    protected HomeEntry.AdHomeEntry newAdEntry(String adUnitId) {
        AdManagerAdView adView = new AdManagerAdView(context);
        adView.setAdSizes(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, 320), AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        return new HomeEntry.AdHomeEntry(adView);
    }


    /**
     * Sorts the list from getItemData by creation time, newest first. It then keeps only non-null
     * items that are currently released and maps each entitlement code to a span: 1 to 2, 2 to 1,
     * 3 to 0, and any other code to 3, which entitlementOf never returns. Items without
     * publication data compare as equal in the sort and are then dropped by isCurrentlyReleased.
     */
    private SectionGroup toSectionGroup(Section section) {
        List<HomeEntry> list = new ArrayList<>(0);
        List<ItemDatum> items = section.getItemData();
        if (items != null) {
            // A failure while sorting is printed, and the loop below goes on with the list in
            // whatever order it was left. Such a failure can come from a null item or a null
            // creation time reaching the comparator.
            try {
                if (items.size() > 0) {
                    // Newest first
                    Collections.sort(items, new Comparator<ItemDatum>() {
                        @Override
                        public int compare(final ItemDatum object1, final ItemDatum object2) {

                            if (object1.getPublicationData() != null && object2.getPublicationData() != null) {
                                return object2.getPublicationData().getCreatedAt_localDateTime().compareTo(object1.getPublicationData().getCreatedAt_localDateTime());
                            } else
                                return 0;

                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        for (int i = 0; items != null && i < items.size(); i++) {
            ItemDatum item = items.get(i);
            if (item == null) {
                // skip null items
            } else {
                if (isCurrentlyReleased(item.getPublicationData())) {
                    switch (entitlementOf(item)) {
                        case 1:
                            list.add(toItemEntry(item, 2));
                            break;
                        case 2:
                            list.add(toItemEntry(item, 1));
                            break;
                        case 3:
                            list.add(toItemEntry(item, 0));
                            break;
                        default:
                            list.add(toItemEntry(item, 3));
                            break;

                    }
                }
            }
        }
        // The group keeps the section's id and name together with the filtered list, which may be
        // empty; loadSectionEntries drops groups whose item list is empty.
        SectionGroup group = new SectionGroup(section.getId(), section.getName(), list);
        return group;
    }


}
