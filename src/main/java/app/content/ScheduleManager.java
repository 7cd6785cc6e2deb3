/*
 * Builds the schedule screen's row list from cached tournaments and hands it out through a
 * ReplaySubject. loadTournaments passes a TournamentsLoader to the sports repository. When the
 * tournaments arrive, they are sorted and bucketed into past, current and future rows. Five
 * Observable tasks then run one after another through concat: loading event feeds, the past
 * section, the current section, betting rows and the future section. Each task appends to one
 * shared row list. When the tasks finish, a spacer row may be added, event feeds are attached to
 * rows by id, and the list is emitted. The current section first fetches each tournament's season
 * summaries through merged observables to fill in round labels and start times. State shared
 * across loads lives on the singleton: the tournament cache behind lock, eventFeeds,
 * rowObservables, hasCurrentSection and pastCount.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import app.analytics.R_strings;

import app.data.model.BettingOdds;
import app.data.model.FeedEntry;

import app.repository.ConfigRepository;
import app.repository.EventFeedRepository;
import app.repository.SportsRepository;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import tv.pdc.pdclib.database.entities.pdczedcloud.EventFeed;
import tv.pdc.pdclib.database.entities.obraria.SeasonSummaries;
import tv.pdc.pdclib.database.entities.obraria.SportEvent;
import tv.pdc.pdclib.database.entities.obraria.Summary;
import tv.pdc.pdclib.database.entities.obraria.Tournament;

import io.reactivex.schedulers.Schedulers;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import io.reactivex.subjects.ReplaySubject;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class ScheduleManager {

    /**
     * These values are passed both as the row view argument and as the section type argument of
     * row factories; the empty row uses 3 directly.
     */
    private static final int TYPE_EMPTY = 3;
    private static final int TYPE_PAST = 0;
    private static final int TYPE_SUMMARIES = 1;
    private static final int TYPE_UPCOMING = 2;

    /**
     * Not volatile and created without locking, unlike the news manager.
     */
    private static ScheduleManager instance;

    /**
     * Guards every read and write of tournamentsById through putTournament and getTournament.
     */
    private final Object lock = new Object();

    private Handler handler;
    private HashMap<String, Tournament> tournamentsById;
    private SportsRepository tournamentService;
    private BettingPicker bettingPicker;
    private EventFeedRepository eventFeedRepository;
    private AdManager adManager;
    private Context context;
    /**
     * Set by addCurrentSection on each load and read in the final onComplete to pick the spacer
     * threshold.
     */
    private boolean hasCurrentSection = false;
    /**
     * Despite its name, holds the number of future tournaments; it is written only when that
     * number is non-zero, so a load with no future rows keeps the previous load's value.
     */
    private int pastCount = 0;

    /**
     * Filled by addFeedRows and read by attachFeeds; its contents are replaced, the list object
     * itself is kept.
     */
    private List<EventFeed> eventFeeds = new ArrayList<EventFeed>(0);

    public ScheduleManager(Context context) {
        this.context = context;
        // The no-argument Handler binds to the Looper of the thread that constructs the manager.
        this.handler = new Handler();
        this.tournamentService = SportsRepository.getInstance(context);
        this.bettingPicker = BettingPicker.getInstance(context);
        this.eventFeedRepository = EventFeedRepository.getInstance(context);
        this.adManager = new AdManager(context);
        this.tournamentsById = new HashMap<String, Tournament>(0);
    }

    private FeedEntry.TitledFeedEntry newSectionItem(String id,
                                                     String title,
                                                     int total,
                                                     int typedSection,
                                                     boolean expandable) {
        return new FeedEntry.TitledFeedEntry(id, title, total, typedSection, expandable);
    }

    private FeedEntry.TripleFeedEntry newTournamentItem(String id,
                                                        String caption,
                                                        String title,
                                                        String note,
                                                        int total,
                                                        int typedSection,
                                                        boolean expandable) {
        return new FeedEntry.TripleFeedEntry(id, caption, title, note, total, typedSection, expandable);
    }

    /**
     * Caches the first instance; the Context of later calls is ignored.
     */
    public static ScheduleManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScheduleManager(context);
        }
        return instance;
    }

    /**
     * The tournamentId argument is the id chosen by toRowObservable, the caption for layout-code-1
     * rows. On success the row is updated in place and emitted once; on error the stream completes
     * without emitting, so that row is missing from the merged results and keeps its old label,
     * note and summaries.
     */
    private void fetchRoundSummary(String tournamentId, FeedEntry item, ObservableEmitter<FeedEntry> emitter) throws Exception {
        tournamentService.loadCachedSummaries(tournamentId, new SportsRepository.SummariesCallback() {
            @Override
            public void onSummariesLoaded(SeasonSummaries seasonSummaries, int total) {
                // findNextEvent sorts its argument, so sorting happens on this copy rather than on
                // the list returned by getSummaries.
                List<Summary> localSummaries = new ArrayList<Summary>(0);
                localSummaries.addAll(seasonSummaries.getSummaries());

                // When no summary starts after now, label and note stay as they were and only the
                // summaries are set.
                SportEvent nextEvent = findNextEvent(localSummaries);
                if (nextEvent != null) {
                    String round = nextEvent.getSportEventContext().getRound().getDisplayRoundName();
                    String roundName = roundDisplayName(round);
                    item.setLabel(roundName);
                    item.setNote(nextEvent.getStartTime());
                }
                item.setSummaries(localSummaries);

                emitter.onNext(item);
                emitter.onComplete();
            }

            @Override
            public void onError(String error) {
                emitter.onComplete();
            }
        });
    }

    private static FeedEntry passThrough(FeedEntry item) throws Exception {
        return item;
    }

    /**
     * Builds one observable per row, merges them and reports the collected rows once. With a merge
     * limit of 20, at most 20 row fetches are subscribed at the same time, and rows are collected
     * in the order their fetches emit, not in input order.
     */
    private void mergeFeedRows(List<FeedEntry> sportsRows, RowsListener resultListener) {

        final List<FeedEntry> finalRows = new ArrayList<FeedEntry>(0);

        // rowObservables is a field, so each call discards the previous call's observables before
        // building new ones.
        rowObservables.clear();

        for (int index = 0; index < sportsRows.size(); index++) {
            rowObservables.add(toRowObservable(sportsRows.get(index)));
        }

        Observable<FeedEntry> mergeSource = Observable.merge(rowObservables, 20);
        mergeSource.subscribe(new Observer<FeedEntry>() {
                                  @Override
                                  public void onSubscribe(Disposable d) {
                                  }

                                  @Override
                                  public void onNext(FeedEntry item) {
                                      finalRows.add(item);
                                  }

                                  // On failure the listener gets onError first and then the rows
                                  // collected so far.
                                  @Override
                                  public void onError(Throwable e) {
                                      resultListener.onError(e.getMessage());
                                      resultListener.onTournamentsLoaded(finalRows);
                                  }

                                  @Override
                                  public void onComplete() {
                                      resultListener.onTournamentsLoaded(finalRows);
                                  }
                              }
        );
    }

    /**
     * For each row, the first event feed whose ObraRia id equals the row key's short id is stored
     * both on the row and on the cached Tournament for that key, when one exists. The same list is
     * returned with its rows changed in place.
     */
    private List<FeedEntry> attachFeeds(List<FeedEntry> sportsRows) {

        for (int rowIndex = 0; rowIndex < sportsRows.size(); rowIndex++) {
            FeedEntry row = sportsRows.get(rowIndex);
            // Row keys are converted to the short form before comparison, because feeds carry the
            // short id.
            String rawId = Tournament.convertObraRiaTournamentidToShort_id(row.key);

            // addFeedRows replaces the contents of eventFeeds with each loaded batch.
            if (eventFeeds != null) {
                for (int feedIndex = 0; feedIndex < eventFeeds.size(); feedIndex++) {
                    EventFeed feed = eventFeeds.get(feedIndex);
                    if (feed != null && feed.getObraRiaId() != null) {
                        if (feed.getObraRiaId().equals(rawId)) {
                            if (getTournament(row.key) != null) {
                                getTournament(row.key).setEventFeed(feed);
                            }
                            sportsRows.get(rowIndex).setFeed(feed);
                            // Only the first matching feed is used; later feeds with the same id
                            // are ignored.
                            break;
                        }
                    }
                }
            }
        }

        return sportsRows;
    }

    /**
     * Sorts the given list in place by ascending start time and returns the first event for which
     * readNow.isBefore(start) holds. Returns null when none does, when the list is empty, or when the
     * sort or scan throws.
     */
    public SportEvent findNextEvent(List<Summary> localSummaries) {
        LocalDateTime readNow = LocalDateTime.now();
        try {
            // Ascending start time, so the scan below meets the earliest start first.
            Collections.sort(
                    localSummaries,
                    new Comparator<Summary>() {
                        @Override
                        public int compare(Summary nextSummary, Summary localSummary) {
                            return nextSummary
                                    .getSportEvent()
                                    .getStartTimeLocalDataTime()
                                    .compareTo(localSummary.getSportEvent().getStartTimeLocalDataTime());
                        }
                    });

            for (int index = 0; index < localSummaries.size(); index++) {
                SportEvent event = localSummaries.get(index).getSportEvent();

                // The test is strict: an event starting at exactly readNow is skipped. For
                // example, with starts at 10:00 and 14:00 and now 12:00, the 14:00 event is
                // returned.
                if (readNow.isBefore(event.getStartTimeLocalDataTime())) {
                    return localSummaries.get(index).getSportEvent();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps a round code to display text: null gives "-", and the final, semifinal and quarterfinal
     * codes use string resources. The round-of-16, 32 and 64 codes give fractions, for example
     * "round_of_32" gives "1/16".
     */
    private String roundDisplayName(String roundName) {
        if (roundName == null) {
            return "-";
        }

        switch (roundName) {
            case "final":
                return context.getString(R_strings.p);
            case "semifinal":
                return context.getString(R_strings.r);
            case "quarterfinal":
                return context.getString(R_strings.q);
            case "round_of_16":
                return "1/8";
            case "round_of_32":
                return "1/16";
            case "round_of_64":
                return "1/32";
        }

        // Any other code has its underscores turned into spaces before capitalizing, so
        // "second_round" is passed on as "second round".
        return StringUtils.capitalize(roundName.replace("_", " "));
    }

    private FeedEntry.EntryFeed newBettingItem(int layout, BettingOdds bettingRow) {
        return new FeedEntry.EntryFeed(layout, bettingRow);
    }

    private FeedEntry.CaptionedFeedEntry newCurrentItem(String id,
                                                        String caption,
                                                        String title,
                                                        String note,
                                                        int itemView,
                                                        int typedSection,
                                                        boolean expandable) {
        return new FeedEntry.CaptionedFeedEntry(id, title, note, caption, itemView, typedSection, expandable);
    }

    /**
     * A blank spacer row with section type 3 and the given view argument, appended at the end of a
     * load.
     */
    private FeedEntry.TripleFeedEntry newEmptyItem(String id, int itemView) {
        return new FeedEntry.TripleFeedEntry(id, "", "", "", itemView, 3, true);
    }

    /**
     * Returns the index of the first entry with layout code 2 whose key is not section_past.
     * Returns 0 when none matches, which cannot be told apart from a match at index 0.
     */
    public int findFirstUpcomingIndex(List<FeedEntry> feedEntries) {
        for (int i = 0; i < feedEntries.size(); i++) {
            FeedEntry item = feedEntries.get(i);
            if (item.toLayoutCode() == 2) {
                if (!item.key.equals("section_past")) {
                    return i;

                }
            }

        }
        return 0;
    }

    public ReplaySubject<List<FeedEntry>> getTournaments(boolean tabletViewVisible) {
        return loadTournaments(tabletViewVisible);
    }

    public Tournament getTournament(String tournamentId) {
        synchronized (lock) {
            return tournamentsById.get(tournamentId);
        }
    }

    /**
     * Each call starts a new repository load and returns a new subject. The subject later receives
     * the full row list, or the repository's error.
     */
    @SuppressLint("CheckResult")
    public ReplaySubject<List<FeedEntry>> loadTournaments(boolean tabletViewVisible) {
        final ReplaySubject<List<FeedEntry>> subject = ReplaySubject.create();

        // The date is taken once here, so every tournament in this load is judged against the same
        // day.
        final LocalDate CURRENT_DATE_TIME = LocalDate.now();

        tournamentService.loadCachedTournaments(
                new TournamentsLoader(this, CURRENT_DATE_TIME, tabletViewVisible, subject));
        return subject;
    }

    public void putTournament(String tournamentId, Tournament event) {
        synchronized (lock) {
            tournamentsById.put(tournamentId, event);
        }

    }

    /**
     * Builds the banner view only; no ad request is made here.
     */
    @SuppressLint("CheckResult")
    protected FeedEntry.AdFeedEntry newAdItem(String adUnit) {
        AdManagerAdView banner = new AdManagerAdView(context);
        // Anchored adaptive size for a 320 dp width, with the standard banner size also allowed.
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, 320);
        banner.setAdSizes(size, AdSize.BANNER);
        banner.setAdUnitId(adUnit);
        return new FeedEntry.AdFeedEntry(banner);
    }

    /**
     * Reused by every mergeFeedRows call; its contents only last for one merge.
     */
    private List<Observable<FeedEntry>> rowObservables = new ArrayList<Observable<FeedEntry>>(0);

    /**
     * Wraps fetchRoundSummary in a cold Observable, so the fetch starts when the merge subscribes.
     * The chained scheduler and map calls build a new Observable that is not returned, so the
     * merge subscribes to fetchSource as created.
     */
    @SuppressLint("CheckResult")
    Observable<FeedEntry> toRowObservable(FeedEntry row) {
        // Rows whose layout code is not 1 look up summaries under this fixed id.
        String tournamentId = "none_1@";

        if (row.toLayoutCode() == 1) {
            tournamentId = ((FeedEntry.CaptionedFeedEntry) row).getCaption();
        }

        final String summaryId = tournamentId;

        Observable<FeedEntry> fetchSource = Observable.create(
                (emitter) -> {
                    fetchRoundSummary(summaryId, row, emitter);
                });

        fetchSource
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(ScheduleManager::passThrough);
        return fetchSource;
    }

    /**
     * mergeFeedRows may call both methods on one failure, onError first.
     */
    public interface RowsListener {
        void onTournamentsLoaded(List<FeedEntry> items);

        void onError(String error);
    }

    /**
     * Receives the repository's tournaments and turns them into the screen rows pushed into
     * subject. It reads and writes the manager's shared fields, so two overlapping loads share
     * hasCurrentSection, pastCount and eventFeeds.
     */
    static class TournamentsLoader implements SportsRepository.TournamentsCallback {
        final ScheduleManager manager;
        final LocalDate dateTimeNow;
        final boolean tabletViewVisible;
        final ReplaySubject subject;

        TournamentsLoader(ScheduleManager manager, LocalDate dateTimeNow, boolean tabletViewVisible, ReplaySubject subject) {
            this.manager = manager;
            this.dateTimeNow = dateTimeNow;
            this.tabletViewVisible = tabletViewVisible;
            this.subject = subject;
        }

        /**
         * Ad positions from getTournamentPositions are used as absolute indexes into finalRows,
         * which fits because this task adds the first rows: the feeds task before it adds none.
         */
        private void addPastSection(List<FeedEntry> pastTournaments,
                                    List<FeedEntry> finalRows,
                                    boolean tabletViewVisible,
                                    ObservableEmitter<String> emitter) throws Exception {
            String sessionPast = "past false";
            if (pastTournaments.size() > 0) {
                sessionPast = "past true";
                String pastTtitle;
                if (pastTournaments.size() == 1) {
                    // Display Past SECTION Title in Singular
                    pastTtitle = manager.context.getString(R_strings.m);
                } else {
                    // Display Past SECTION Title in Plural
                    pastTtitle = manager.context.getString(R_strings.n);
                }
                // The third argument is 2 for a filled section header; the empty current header
                // below uses 4.
                finalRows.add(
                        manager.newSectionItem(
                                "section_past", pastTtitle, TYPE_UPCOMING, TYPE_PAST, true));
                finalRows.addAll(pastTournaments);
                // Ads are placed here only on tablet layouts with banners enabled and at least two
                // past rows.
                if (tabletViewVisible && manager.adManager.isAdBannerEnabled() && pastTournaments.size() > 1) {
                    List<Integer> adPosition = manager.adManager.getTournamentPositions(pastTournaments.size());
                    for (int index = 0; index < adPosition.size(); index++) {
                        // The size check runs after each insert, so later positions see the grown
                        // list; positions past the end are skipped.
                        if (adPosition.get(index) < finalRows.size()) {
                            finalRows.add(
                                    adPosition.get(index),
                                    manager.newAdItem(AdManager.getInstance(manager.context).getTournamentAdUnit()));
                        }
                    }
                }
            }
            // The emitted text is ignored by the final subscriber; only completion moves concat to
            // the next task.
            emitter.onNext(sessionPast);
            emitter.onComplete();
        }

        /**
         * Adds the current header and rows, or a header with an empty title when there are none,
         * and records which case applied in hasCurrentSection.
         */
        private void addCurrentSection(List<FeedEntry> currentTournaments, List<FeedEntry> finalRows, ObservableEmitter<String> emitter) throws Exception {
            // START CURRENT SUMMARIES LOADER
            String currentTitle;

            if (currentTournaments.size() > 0) {
                if (currentTournaments.size() == 1) {
                    // Display Current SECTION Title in Singular
                    currentTitle = manager.context.getString(R_strings.e);
                } else {
                    // Display Current SECTION Title in Plural
                    currentTitle = manager.context.getString(R_strings.f);
                }
                finalRows.add(
                        manager.newSectionItem(
                                "section_current", currentTitle, TYPE_UPCOMING, TYPE_SUMMARIES, false));
                // This task completes only from the listener, so concat waits for every summary
                // fetch before the betting task starts.
                manager.mergeFeedRows(currentTournaments, new RowsListener() {
                    @Override
                    public void onTournamentsLoaded(List<FeedEntry> sportRows) {
                        // Adds the original entries in tournament order rather than sportRows,
                        // which arrives in fetch-completion order; the entries are the same
                        // objects fetchRoundSummary filled in.
                        finalRows.addAll(currentTournaments);
                        emitter.onNext("Current true");
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(String error) {
                        emitter.onNext("current false");
                        emitter.onComplete();
                    }
                });

                manager.hasCurrentSection = true;

            } else {
                // A header is added even with no current tournaments, with an empty title and view
                // argument 4.
                finalRows.add(
                        manager.newSectionItem(
                                "section_current", "", 4, TYPE_SUMMARIES, false));
                emitter.onNext("current false");
                emitter.onComplete();
                manager.hasCurrentSection = false;
            }
        }

        /**
         * Adds the future header, rows and optional ads after the betting rows, and stores the
         * future count in pastCount for the spacer check.
         */
        private void addFutureSection(List<FeedEntry> nextTournaments,
                                      List<FeedEntry> finalRows,
                                      boolean tabletViewVisible,
                                      ObservableEmitter<String> emitter) throws Exception {
            String sessionNext = "future false";
            int sectionIndex = 0;
            if (nextTournaments.size() > 0) {
                sessionNext = "future true";
                manager.pastCount = nextTournaments.size();
                String nextTitle;
                if (nextTournaments.size() == 1) {
                    // Display Future SECTION Title in Singular
                    nextTitle = manager.context.getString(R_strings.g);
                } else {
                    // Display Future SECTION Title in Plural
                    nextTitle = manager.context.getString(R_strings.h);
                }
                finalRows.add(
                        manager.newSectionItem(
                                "section_future",
                                nextTitle,
                                TYPE_UPCOMING,
                                TYPE_UPCOMING,
                                true));
                // Index of the future header, used as the base for this section's ad positions.
                sectionIndex = finalRows.size() - 1;
                finalRows.addAll(nextTournaments);
                if (tabletViewVisible && manager.adManager.isAdBannerEnabled() && nextTournaments.size() > 0) {
                    List<Integer> adPosition =
                            manager.adManager.getTournamentPositions(nextTournaments.size() + 1);
                    for (int index = 0; index < adPosition.size(); index++) {
                        // Positions are offset from the header, and a position equal to the list
                        // size appends at the end. For example, a header at 5 with a position of 3
                        // puts the ad at 8.
                        if (adPosition.get(index) + sectionIndex <= finalRows.size()) {
                            finalRows.add(
                                    adPosition.get(index) + sectionIndex,
                                    manager.newAdItem(AdManager.getInstance(manager.context).getTournamentAdUnit()));
                        }
                    }
                }
            }
            emitter.onNext(sessionNext);
            emitter.onComplete();
        }

        /**
         * Rows come from the configured betting mode: type 2 odds use view 13, type 1 use view 12,
         * and other types add no row.
         */
        private void addBettingRows(List<FeedEntry> finalRows, ObservableEmitter<String> emitter) throws Exception {
            manager.bettingPicker.pickRandom(
                    ConfigRepository.getTournamentsBettingMode(manager.context),
                    new BettingPicker.ResultListener() {
                        @Override
                        public void onResult(List<BettingOdds> odds) {
                            for (int index = 0; index < odds.size(); index++) {
                                BettingOdds oddsRow = odds.get(index);
                                if (oddsRow.getType() == 2) {
                                    finalRows.add(
                                            manager.newBettingItem(
                                                    13,
                                                    odds.get(index)));
                                } else if (odds.get(index).getType() == 1) {
                                    finalRows.add(
                                            manager.newBettingItem(
                                                    12,
                                                    odds.get(index)));
                                }
                            }
                            emitter.onNext("betting");
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(String error) {
                            // On failure no betting rows are added, but the task still completes
                            // so the future section runs.
                            emitter.onComplete();
                        }
                    });
        }

        /**
         * Emits nothing; it only refreshes eventFeeds before the sections run, and on error leaves
         * the previous feeds in place.
         */
        private void addFeedRows(ObservableEmitter<String> emitter) throws Exception {
            manager.eventFeedRepository.loadEvents(new EventFeedRepository.EventsCallback() {
                @Override
                public void onEventsLoaded(List<EventFeed> eventFeeds) {
                    manager.eventFeeds.clear();
                    manager.eventFeeds.addAll(eventFeeds);
                    emitter.onComplete();
                }

                @Override
                public void onError(String error) {
                    emitter.onComplete();
                }
            });
        }

        /**
         * Runs the bucketing synchronously, then starts the five tasks, which finish later on
         * other threads.
         */
        @Override
        public void onTournamentsLoaded(List<Tournament> sportsTournaments) {

            // Sorted by season start so each section lists tournaments in start order; tournaments
            // without a season go last.
            Collections.sort(
                    sportsTournaments, new StartDateComparator());

            List<FeedEntry> finalRows = new ArrayList<>(0);
            List<FeedEntry> pastTournaments = new ArrayList<>(0);
            List<FeedEntry> currentTournaments = new ArrayList<>(0);
            List<FeedEntry> nextTournaments = new ArrayList<>(0);

            for (int row = 0; row < sportsTournaments.size(); row++) {

                Tournament tournament = sportsTournaments.get(row);
                final String tournamentId = tournament.getId();

                // Every tournament is cached by id, even one that is not listed below.
                manager.putTournament(tournamentId, tournament);

                // Tournaments with no current season are cached but get no row.
                if (tournament.getCurrentSeason() != null) {
                    // Only seasons whose start date lies around the current date are listed
                    if (!tournament.getCurrentSeason().getStartDateInlocaldate().plusYears(1L).isBefore(dateTimeNow)
                            && !tournament.getCurrentSeason().getStartDateInlocaldate().minusYears(1L).isAfter(dateTimeNow)) {
                        // The window keeps seasons whose start lies within one year of today in
                        // either direction, inclusive. A season that started thirteen months ago
                        // is dropped; one starting eleven months ahead is kept. A status other
                        // than PAST, CURRENT or FUTURE adds no row.
                        switch (tournament.getCurrentSeason().getSessionStatus()) {

                            case PAST:
                                pastTournaments.add(
                                        manager.newTournamentItem(
                                                tournament.getId(),
                                                tournament.getCurrentSeason().getId(),
                                                tournament.getCurrentSeason().getName(),
                                                tournament.getCurrentSeason().getPeriod(),
                                                TYPE_PAST,
                                                TYPE_PAST,
                                                false));
                                break;
                            case CURRENT:
                                currentTournaments.add(
                                        manager.newCurrentItem(
                                                tournament.getId(),
                                                tournament.getCurrentSeason().getId(),
                                                tournament.getCurrentSeason().getName(),
                                                tournament.getCurrentSeason().getPeriod(),
                                                TYPE_SUMMARIES,
                                                TYPE_SUMMARIES,
                                                false));
                                break;
                            case FUTURE:
                                nextTournaments.add(
                                        manager.newTournamentItem(
                                                tournament.getId(),
                                                tournament.getCurrentSeason().getId(),
                                                tournament.getCurrentSeason().getName(),
                                                tournament.getCurrentSeason().getPeriod(),
                                                TYPE_PAST,
                                                TYPE_UPCOMING,
                                                false));
                                break;
                        }
                    }
                }
            }

            // Each source is cold, so its method runs only when concat reaches it.
            final Observable<String> pastSource = Observable.create((emitter) -> {
                addPastSection(pastTournaments,
                        finalRows,
                        tabletViewVisible,
                        emitter);
            });
            final Observable<String> currentSource = Observable.create((emitter) -> {
                addCurrentSection(currentTournaments,
                        finalRows,
                        emitter);
            });
            final Observable<String> nextSource = Observable.create((emitter) -> {
                addFutureSection(nextTournaments,
                        finalRows,
                        tabletViewVisible,
                        emitter);
            });
            final Observable<String> bettingSource = Observable.create((emitter) -> {
                addBettingRows(finalRows,
                        emitter);
            });
            final Observable<String> feedsSource = Observable.create((emitter) -> {
                addFeedRows(emitter);
            });

            // This order fixes the row order: past section, current section, betting rows, then
            // future section.
            List<Observable<String>> loadSources = new ArrayList<>(0);
            loadSources.add(feedsSource);
            loadSources.add(pastSource);
            loadSources.add(currentSource);
            loadSources.add(bettingSource);
            loadSources.add(nextSource);

            Observable<String> loadTaskSource = Observable.concat(loadSources);

            // The tasks start on an io thread, and the results are delivered on a computation
            // thread.
            loadTaskSource
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(
                            new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(String o) {
                                }

                                // On failure the rows built so far are given feeds and emitted,
                                // and the subject is left uncompleted.
                                @Override
                                public void onError(Throwable e) {
                                    subject.onNext(manager.attachFeeds(finalRows));
                                }

                                @Override
                                public void onComplete() {
                                    // Adds one spacer after more than one future row when a
                                    // current section exists, otherwise after more than three. For
                                    // example, with no current section, 3 future rows add none and
                                    // 4 add one.
                                    if (manager.hasCurrentSection) {
                                        if (manager.pastCount > 1) {
                                            finalRows.add(manager.newEmptyItem("empty", 3));
                                        }
                                    } else {
                                        if (manager.pastCount > 3) {
                                            finalRows.add(manager.newEmptyItem("empty", 3));
                                        }
                                    }
                                    subject.onNext(manager.attachFeeds(finalRows));
                                    subject.onComplete();
                                }
                            });
        }

        @Override
        public void onError(String error) {
            // The error is replayed to observers that subscribe later.
            subject.onError(new Throwable(error));
        }

        /**
         * Tournaments are ordered by season start date ascending.
         */
        static class StartDateComparator implements Comparator<Tournament> {
            @Override
            public int compare(Tournament nextTournament, Tournament localTournament) {
                // Boolean.compare puts false before true, so a tournament with a season sorts
                // ahead of one without; two without a season compare equal.
                if (nextTournament.getCurrentSeason() == null || localTournament.getCurrentSeason() == null) {
                    return Boolean.compare(nextTournament.getCurrentSeason() == null,
                            localTournament.getCurrentSeason() == null);
                }
                return nextTournament
                        .getCurrentSeason()
                        .getStartDate()
                        .compareTo(localTournament.getCurrentSeason().getStartDate());
            }
        }
    }

}
