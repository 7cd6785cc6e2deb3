/*
 * Builds the rows shown for one darts match from a stored event timeline, optionally with betting
 * rows. observeAll runs an odds load and then a timeline load in sequence with concat. The odds
 * load emits nothing; it only refills the shared items field. The timeline load maps the timeline
 * into rows, reverses them so the summary row comes first, then splices the betting rows in after
 * the first row. The gathered rows are pushed once into a ReplaySubject. Helpers resolve a
 * timeline's competition id, build the summary row and look up the winner's name.
 */
package app.content;

import org.threeten.bp.format.DateTimeFormatter;

import android.annotation.SuppressLint;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.subjects.ReplaySubject;

import app.repository.ConfigRepository;
import app.repository.TimelineRepository;

import app.data.model.BettingOdds;
import app.data.model.PlayerSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import darts.timeline.LegacyTimelineMapper;
import darts.timeline.ResilientTimelineMapper;
import darts.timeline.SummaryTimelineMapper;

import app.analytics.R_strings;

import io.reactivex.disposables.Disposable;

import tv.pdc.pdclib.database.entities.obraria.Competitor;
import tv.pdc.pdclib.database.entities.obraria.Season;
import tv.pdc.pdclib.database.entities.obraria.SportEvent;
import tv.pdc.pdclib.database.entities.obraria.SportEventContext;
import tv.pdc.pdclib.database.entities.obraria.SportEventStatus;
import tv.pdc.pdclib.database.entities.obraria.SportEventTimeline;
import tv.pdc.pdclib.database.entities.obraria.Status;
import tv.pdc.pdclib.database.entities.obraria.Timeline;

import io.reactivex.schedulers.Schedulers;

/**
 * Reached through one shared instance created by getInstance, so the items field below is shared
 * by every caller of that instance.
 */
public class MatchRepository extends PagingRepository {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile MatchRepository instance;
    private Context context;
    private TimelineRepository timelineStore;
    private BettingPicker bettingPicker;

    /**
     * Betting rows from the most recent non-empty odds load. loadInto splices them into the
     * timeline rows of calls with betting enabled. The list is shared by every call and is
     * cleared at the start of each such observeAll, so an empty or failed load leaves no rows
     * from an earlier match.
     */
    List<PlayerSummary> items = new ArrayList<>(0);

    /**
     * Looks up the shared timeline store and betting picker once; every later call works through
     * these two references.
     */
    public MatchRepository(Context context) {
        this.context = context;
        timelineStore = TimelineRepository.getInstance(context);
        bettingPicker = BettingPicker.getInstance(context);
    }

    /**
     * Only the first Context passed is used to build the instance; later calls return the existing
     * one whatever context they pass.
     */
    public static MatchRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (MatchRepository.class) {
                if (instance == null) {
                    instance = new MatchRepository(context);
                }
            }
        }
        return instance;
    }


    /**
     * Receives the rows built by loadTimeline, or an error text; loadTimeline passes "no_content"
     * when the response or its timeline list is null.
     */
    public interface ItemsCallback {
        void onItems(List<PlayerSummary> items);
        void onError(String error);
    }

    /**
     * Returns a subject that receives the match rows once: the timeline rows in reverse order,
     * with the betting rows inserted after the first row when hasBettingEnabled is set. A failed
     * odds load or timeline load does not fail the result; it only removes those rows.
     */
    public synchronized ReplaySubject<List<PlayerSummary>> observeAll(String competitionId,
                                                              String timelineId,
                                                              boolean hasBettingEnabled,
                                                              DisplayMode pdcMode) {

        // A ReplaySubject, so a subscriber that attaches after the loads have finished still
        // receives the list.
        ReplaySubject<List<PlayerSummary>> resultSubject = ReplaySubject.create();
        List<PlayerSummary> mItems = new ArrayList<>(0);
        List<Observable<List<PlayerSummary>>> observables = new ArrayList<>(0);

        observables.clear();

        // The odds source is added before the timeline source, so under concat it has completed
        // and refilled items before the timeline source is subscribed and reads them.
        if (hasBettingEnabled) {
            items.clear();
            Observable<List<PlayerSummary>> eventsObservable = observeEvents(competitionId, timelineId);
            observables.add(eventsObservable);
        }

        Observable<List<PlayerSummary>> timelineObservable = observeTimeline(timelineId, pdcMode, hasBettingEnabled);

        observables.add(timelineObservable);

        // concat subscribes to each source only after the previous one completes. onNext appends
        // to mItems, but only the timeline source ever emits, because fetchEvents only completes.
        // An error from either source goes to the subject. On completion the accumulated list is
        // emitted, and it is empty when the timeline load failed.
        Observable
                .concat(observables)
                .subscribe(new Observer<List<PlayerSummary>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<PlayerSummary> value) {
                        mItems.addAll(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        resultSubject.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        resultSubject.onNext(mItems);
                    }
                });
        return resultSubject;
    }


    /**
     * Always uses DETAILS mode, so neither a summary nor a header row is built, then cuts the rows
     * into one page with the inherited slice, using page and take.
     */
    public synchronized Observable<List<PlayerSummary>> observeDetails(String competitionId, String timelineId, boolean hasBettingEnabled, int page, int take) {
        return observeAll(competitionId, timelineId, hasBettingEnabled, DisplayMode.DETAILS).map(items -> this.paginate(page, take, items));
    }

    private List paginate(int page, int take, List items) throws Exception {
        return slice(items, page, take);
    }

    /**
     * Emits exactly one value and completes. It emits "no_content" when the timeline fails to load
     * or any link from the response to the competition id is null. Otherwise it emits the
     * competition id with "sr:competition" replaced by "sr:tournament", e.g. "sr:competition:17"
     * becomes "sr:tournament:17".
     */
    public ReplaySubject<String> fetchCompetitionId(String timelineId) {
        ReplaySubject<String> resultSubject = ReplaySubject.create();
        timelineStore.getTimeline(timelineId, new TimelineRepository.TimelineListener() {
            @Override
            public void onSuccess(SportEventTimeline response) {
                if (response == null || response.getSportEvent() == null || response.getSportEvent().getSportEventContext() == null || response.getSportEvent().getSportEventContext().getCompetition() == null || response.getSportEvent().getSportEventContext().getCompetition().getId() == null) {
                    resultSubject.onNext("no_content");
                } else {
                    String competitionId = response.getSportEvent().getSportEventContext().getCompetition().getId().replace("sr:competition", "sr:tournament");
                    resultSubject.onNext(competitionId);
                }
                resultSubject.onComplete();
            }

            @Override
            public void onError(String data) {
                resultSubject.onNext("no_content");
                resultSubject.onComplete();
            }
        });

        return resultSubject;
    }

    @SuppressLint("CheckResult")
    private void loadTimeline(String timelineId, DisplayMode pdcMode, ItemsCallback callback) {

        timelineStore.getTimeline(timelineId, new TimelineRepository.TimelineListener() {
            @Override
            public void onSuccess(SportEventTimeline response) {
                if (response == null) {
                    callback.onError("no_content");
                    return;
                }
                List<PlayerSummary> scoreSheets = new ArrayList<>(0);

                List<Timeline> timeline = response.getTimeline();
                if (timeline == null) {
                    callback.onError("no_content");
                    return;
                }
                String playerOne = "";
                String playerTwo = "";

                // home and away competitor ids
                if(response.getSportEvent()!=null && response.getSportEvent().getCompetitors()!=null){
                    List<Competitor> competitors = response.getSportEvent().getCompetitors();
                    for (int i = 0; i < competitors.size(); i++) {
                        Competitor competitor = competitors.get(i);
                        // A qualifier of "home" sets playerOne; any other non-null qualifier sets
                        // playerTwo. A later competitor in the same role overwrites an earlier
                        // one, and both ids stay "" when none match.
                        if(competitor.getQualifier()!=null){
                            if(competitor.getQualifier().equals("home")){
                                playerOne = competitor.getId();
                            }else{
                                playerTwo = competitor.getId();
                            }
                        }
                    }
                }
                // Only NONE mode adds the type-6 header row; it is added first, so after the
                // reverse it ends up last.
                if(pdcMode.equals(DisplayMode.NONE)) {
                    scoreSheets.add(new PlayerSummary(6,playerOne,playerTwo));
                }

                List<PlayerSummary> transformer = parseTimeline(timeline,playerOne,playerTwo,pdcMode);

                // An empty mapping still yields one placeholder row, so the list holds at least
                // one row before the summary is added.
                if (transformer.size() == 0) {
                    scoreSheets.add(new PlayerSummary.EmptyItem());
                }
                scoreSheets.addAll(transformer);

                PlayerSummary lastItem = null;
                if (transformer.size() > 0) {
                    lastItem = transformer.get(transformer.size() - 1);
                }
                // DETAILS lists omit the summary row. Other modes build it from the last mapped
                // row, or from null when nothing was mapped.
                if (!pdcMode.equals(DisplayMode.DETAILS)) {
                    PlayerSummary summary = buildSummary(response, lastItem);
                    scoreSheets.add(summary);
                }
                // Rows are built oldest first and reversed here. For example, NONE mode with
                // mapped rows [a, b] builds [header, a, b, summary] and delivers [summary, b, a,
                // header].
                Collections.reverse(scoreSheets);
                callback.onItems(scoreSheets);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });

    }

    /**
     * Maps a match status to its localized label; any status not listed here falls through to "-".
     */
    private String statusText(Status.STATUS status) {
        switch (status) {
            case LIVE:
                return context.getString(R_strings.statusLive);
            case NOT_STARTED:
                return context.getString(R_strings.statusNotStarted);
            case CLOSED:
                return context.getString(R_strings.statusClosed);
            case CANCELED:
                return context.getString(R_strings.statusCanceled);
            case DELAYED:
                return context.getString(R_strings.statusDelayed);
            case ENDED:
                return context.getString(R_strings.statusEnded);
            case POSTPONED:
                return context.getString(R_strings.statusPostponed);
            default:
                return "-";

        }

    }


    /**
     * Creates a fresh mapper on each call: ResilientTimelineMapper for DETAILS,
     * SummaryTimelineMapper for SUMMARY, and LegacyTimelineMapper for NONE and any other mode.
     */
    private List<PlayerSummary> parseTimeline(List<Timeline> timelines,String playerOne,String playerTwo,DisplayMode pdcMode) {

        List<PlayerSummary> results;

        if(pdcMode==DisplayMode.DETAILS){
            results = new ResilientTimelineMapper().convertTimelines(timelines,playerOne,playerTwo);
        }else if(pdcMode==DisplayMode.SUMMARY){
            results = new SummaryTimelineMapper().convertTimelines(timelines,playerOne,playerTwo);
        }else{
            results = new LegacyTimelineMapper().convertTimelines(timelines,playerOne,playerTwo);
        }

        return results;
    }


    @SuppressLint("CheckResult")
    private Observable<List<PlayerSummary>> observeEvents(String competitionId, String timelineId) {
        Observable<List<PlayerSummary>> tRelation = Observable.create(observableEmitter -> fetchEvents(competitionId, timelineId, observableEmitter));
        tRelation.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(resultItem -> toList(resultItem));
        return tRelation;
    }

    /**
     * Odds type 2 becomes a type-15 betting row and type 1 a type-14 row; other types are dropped.
     * items is replaced only when the picker returns at least one odds entry. An empty result or
     * an error keeps what observeAll left, which is the cleared list.
     */
    private void fetchEvents(String competitionId, String timelineId, ObservableEmitter observableEmitter) throws Exception {

        bettingPicker.pickRandomFrom(competitionId, timelineId, false, ConfigRepository.getGarreMexBettingMode(context), new BettingPicker.ResultListener() {

            @Override
            public void onResult(List<BettingOdds> bookings) {

                if (bookings.size() > 0) {
                    items.clear();
                    for (int i = 0; i < bookings.size(); i++) {
                        BettingOdds bookingsItem = bookings.get(i);
                        if (bookingsItem.getType() == 2) {
                            items.add(createItem(15, bookingsItem));
                        } else if (bookingsItem.getType() == 1) {
                            items.add(createItem(14, bookingsItem));
                        }
                    }
                }
                // Completing on both success and error lets concat move on to the timeline load,
                // so an odds failure never fails the whole list.
                observableEmitter.onComplete();
            }

            @Override
            public void onError(String error) {
                observableEmitter.onComplete();
            }
        });
    }

    private PlayerSummary createItem(int type, BettingOdds odds) {
        return new PlayerSummary.BettingItem(type, odds);
    }

    private static List toList(List items) throws Exception {
        return items;
    }


    @SuppressLint("CheckResult")
    private Observable<List<PlayerSummary>> observeTimeline(String timelineId, DisplayMode mPdcMode, boolean withBetting) {
        List<PlayerSummary> mItems = new ArrayList<>(0);
        Observable<List<PlayerSummary>> item = Observable.create(observableEmitter -> loadInto(timelineId,mPdcMode, withBetting, mItems, observableEmitter));
        item.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(resultItem -> toItems(resultItem));
        return item;
    }

    private static List toItems(List items) throws Exception {
        return items;
    }

    /**
     * On success it emits exactly one list and completes. On error it completes without a value,
     * so a failed timeline load yields no rows rather than an error.
     */
    private void loadInto(String timelineId, DisplayMode mPdcMode, boolean withBetting, List<PlayerSummary> mItems, ObservableEmitter observableEmitter) throws Exception {
        loadTimeline(timelineId, mPdcMode, new ItemsCallback() {
            @Override
            public void onItems(List<PlayerSummary> items) {

                if (items != null && items.size() > 0) {

                    mItems.clear();

                    // betting items go in right after the first entry
                    if(withBetting && items.size()>0 && MatchRepository.this.items!=null && MatchRepository.this.items.size()>0) {
                        // Betting row i goes to index i + 1, so the betting rows keep their order
                        // right after the first row: timeline [S, A, B] with betting [X, Y]
                        // becomes [S, X, A, B], then [S, X, Y, A, B]. The first row is the summary
                        // in every mode except DETAILS. The insert changes the list that
                        // loadTimeline handed over.
                        int itemPos = 0;
                        for(int i=0;i<MatchRepository.this.items.size();i++){
                            itemPos = i+1;
                            items.add(itemPos,MatchRepository.this.items.get(i));
                        }
                    }

                    mItems.addAll(items);
                }

                // Reached even when the list was null or empty; mItems is then emitted as it
                // stood, which is empty for a fresh buffer.
                observableEmitter.onNext(mItems);
                observableEmitter.onComplete();
            }

            @Override
            public void onError(String error) {
                observableEmitter.onComplete();
            }
        });
    }

    /**
     * Builds the single summary row from the event, its status and the last mapped row. It reads
     * the sport event without a null check, so the response must carry one. The current sub-scores
     * depend on the last row's type; any other type, or null, leaves them empty.
     */
    private PlayerSummary buildSummary(SportEventTimeline response, PlayerSummary lastItemInList) {

        SportEvent sportEvent = response.getSportEvent();
        SportEventContext context = sportEvent.getSportEventContext();
        SportEventStatus status = response.getSportEventStatus();

        String homeRemMainScore = "";
        String homeRemLegScore = "";
        String awayRemMainScore = "";
        String awayRemLegScore = "";
        String subScore = "";

        if(lastItemInList!=null){

            // A dart row carries both main and leg scores. The sub-label is set, to the status
            // text, only when a status is present and not LIVE.
            if(lastItemInList instanceof PlayerSummary.DartScoreItem){
                PlayerSummary.DartScoreItem item = (PlayerSummary.DartScoreItem)lastItemInList;
                homeRemMainScore = item.getHomeMainScore();
                awayRemMainScore = item.getAwayMainScore();
                homeRemLegScore = item.getHomeLegScore();
                awayRemLegScore = item.getAwayLegScore();
                if (status != null && !status.getSTATUS().equals(Status.STATUS.LIVE)) {
                    subScore = statusText(status.getSTATUS());
                }

            }
            else if(lastItemInList instanceof PlayerSummary.LegScoreItem){
                // Leg rows give main scores only. While live, or with no status, the sub-label is
                // the localized leg label plus the leg number; otherwise it is the status text.
                PlayerSummary.LegScoreItem item = (PlayerSummary.LegScoreItem)lastItemInList;
                homeRemMainScore = item.getScore().getHomeMainScore();
                awayRemMainScore = item.getScore().getAwayMainScore();
                homeRemLegScore = "";
                awayRemLegScore = "";
                subScore = this.context.getString(R_strings.legLabel)+" "+item.getScore().getLeg();

                if (status != null && !status.getSTATUS().equals(Status.STATUS.LIVE)) {
                    homeRemLegScore = "";
                    awayRemLegScore = "";
                    subScore = statusText(status.getSTATUS());
                }

            }
            else if(lastItemInList instanceof PlayerSummary.SetScoreItem){
                // Set rows give leg scores and show "-" for both main scores. The sub-label is
                // "Set" plus the set number while live, otherwise the status text.
                PlayerSummary.SetScoreItem item = (PlayerSummary.SetScoreItem)lastItemInList;
                homeRemLegScore = item.getScore().getHomeLegScore();
                awayRemLegScore = item.getScore().getAwayLegScore();
                subScore = "Set "+item.getSetNumber();
                homeRemMainScore = "-";
                awayRemMainScore = "-";

                if (status != null && !status.getSTATUS().equals(Status.STATUS.LIVE)) {
                    subScore = statusText(status.getSTATUS());
                }

            }


        }


        String awayScore = "";
        String homeScore = "";
        // The overall scores are the status scores as text, e.g. 3 becomes "3"; without a status
        // both stay empty.
        if (status != null) {
            awayScore = ""+status.getAwayScore();
            homeScore = ""+status.getHomeScore();
        }

        String event = "";
        String venue = "";
        // event takes the season's name and venue takes its period; both stay empty when the
        // context or the season is missing.
        if (context != null) {
            Season season = context.getSeason();
            if (season != null) {
                event = season.getName();
                venue = season.getPeriod();
            }
        }




        List<Competitor> competitors = sportEvent.getCompetitors();

        String homeMainTitle = "";
        String awayMainTitle = "";

        String homePlayerName = "";
        String homePlayerSurname = "";
        String awayPlayerName ="";
        String awayPlayerSurname ="";

        String awayPlayerId = "";
        String homePlayerId = "";

        if (competitors != null && competitors.size() > 0) {

            for(int i=0;i<competitors.size();i++){
                Competitor competitor = competitors.get(i);
                // As in loadTimeline, competitors without a qualifier are skipped.
                if(competitor.getQualifier()==null){
                    continue;
                }
                // The same role rule as loadTimeline: "home" fills the home fields, any other
                // qualifier fills the away fields, and the last competitor in a role wins.
                if(competitor.getQualifier().equals("home")){
                    homePlayerName = competitor.getCompetitor_name();
                    homePlayerSurname = competitor.getCompetitor_surname();
                    homeMainTitle = competitor.getAbbreviation();
                    homePlayerId = competitor.getId();
                }else{
                    awayPlayerName = competitor.getCompetitor_name();
                    awayPlayerSurname = competitor.getCompetitor_surname();
                    awayMainTitle = competitor.getAbbreviation();
                    awayPlayerId = competitor.getId();
                }

            }
        }
        // The pattern gives an abbreviated weekday, an abbreviated month, the day of month and the
        // four-digit year. The raw start time string is passed alongside it.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("E MMM d yyyy");
        String time = sportEvent.getStartTimeLocalDataTime().format(formatter);
        String timeStr = sportEvent.getStartTime();

        // Type 5 is used when winnerName finds a name; otherwise type 4 is used with an empty
        // winner string.
        int itemType = 5;
        String winningPlayer = winnerName(response);

        if(winningPlayer==null || winningPlayer.isEmpty()){
            winningPlayer = "";
            itemType = 4;
        }

        PlayerSummary item = new PlayerSummary.PlayerStats(itemType,homePlayerName,homePlayerSurname, homeMainTitle, awayMainTitle, homeScore, homeRemMainScore, awayPlayerName,awayPlayerSurname, awayScore, awayRemMainScore, time, "", event, venue, winningPlayer, subScore,timeStr,homePlayerId,awayPlayerId,homeRemLegScore,awayRemLegScore);

        return item;
    }


    /**
     * Returns "name surname" of the first competitor whose id equals the status winner id. It
     * returns null when there is no status, the winner id is null or empty, no competitor list
     * exists, or no competitor matches.
     */
    public String winnerName(SportEventTimeline response) {
        SportEventStatus status = response.getSportEventStatus();

        if (status != null && status.getWinnerId() != null && !status.getWinnerId().isEmpty()) {
            String winnerPlayerId = status.getWinnerId();
            String playerName = "";
            if(response.getSportEvent()!=null && response.getSportEvent().getCompetitors()!=null){
                List<Competitor> competitors = response.getSportEvent().getCompetitors();
                for (int i = 0; i < competitors.size(); i++) {
                    Competitor competitor = competitors.get(i);
                    if(competitor.getId().equals(winnerPlayerId)){
                        playerName = competitor.getCompetitor_name()+" "+competitor.getCompetitor_surname();
                        break;
                    }
                }
            }
            if(playerName.isEmpty()){
                return null;
            }
            return playerName;
        }
        return null;
    }





}
