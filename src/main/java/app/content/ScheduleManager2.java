/*
 * Builds the row lists for a tournament's schedule screen from cached season summaries and betting
 * odds. Each private loader turns one repository or BettingPicker callback into an Observable
 * emitter that sends at most one list and then completes. loadSchedule and loadResultsSchedule
 * concatenate three sources in a fixed order: a match list, the season summaries, then the live
 * odds. That order lets the summaries set the shared seasonActive flag before the odds are placed.
 * The gathered rows and summaries go to a ScheduleListener when the chain completes, or an error
 * message goes to it on failure. findTournament separately looks up one cached tournament by id.
 */
package app.content;

import org.threeten.bp.format.DateTimeFormatter;

import android.annotation.SuppressLint;
import android.content.Context;

import app.analytics.R_strings;
import app.data.model.BettingOdds;
import app.data.model.MenuItem2;
import app.repository.ConfigRepository;
import app.repository.SportsRepository;
import app.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.pdc.pdclib.database.entities.obraria.Competitor;
import tv.pdc.pdclib.database.entities.obraria.Season;
import tv.pdc.pdclib.database.entities.obraria.SeasonSummaries;
import tv.pdc.pdclib.database.entities.obraria.SportEvent;
import tv.pdc.pdclib.database.entities.obraria.SportEventStatus;
import tv.pdc.pdclib.database.entities.obraria.Status;
import tv.pdc.pdclib.database.entities.obraria.Summary;
import tv.pdc.pdclib.database.entities.obraria.Tournament;

import io.reactivex.schedulers.Schedulers;

import org.threeten.bp.LocalDate;

public class ScheduleManager2
{
  /**
   * Created lazily by getInstance; the Context from the first call is the one every later caller
   * shares.
   */
  private static ScheduleManager2 instance;
  private Context context;
  private String title;
  /**
   * Built once in init; its output is both the text of each fixture date section and the value
   * compared to decide when a new section starts.
   */
  private DateTimeFormatter dateFormat;
  /**
   * Shared across the emissions of one load. onSubscribe resets it to false, the summaries list
   * sets it from the season end date, and the live odds list reads it to decide whether odds rows
   * are inserted. Because it is an instance field, loads running at once on this instance use the
   * same flag.
   */
  boolean seasonActive = false;
  /**
   * True until loadFixtures adds its first date section; loadFixtures resets it at the start of
   * each call so every fixture list opens with a section.
   */
  boolean firstGroup = true;
  private SportsRepository obrariaRepo;
  private PlayerListRepository playerListRepository;
  private BettingPicker bettingPicker;


  /**
   * Gets the three singleton helpers for the given context and then runs init, so the date format
   * exists before any loader uses it.
   */
  public ScheduleManager2(Context mContext)
  {
    this.context = mContext;
    this.obrariaRepo = SportsRepository.getInstance(mContext);
    this.playerListRepository = PlayerListRepository.getInstance(mContext);
    this.bettingPicker = BettingPicker.getInstance(mContext);
    init();
  }

  /**
   * Maps a match status to the localized label stored on EventDetail rows; NONE, and any value not
   * listed, ends at "-".
   */
  private String statusLabel(Status.STATUS e)
  {
    switch(e)
    {
      case NONE:  break;
      case CANCELED: return context.getString(R_strings.schedule_canceled);
      case CLOSED: return context.getString(R_strings.schedule_closed);
      case DELAYED: return context.getString(R_strings.schedule_delayed);
      case ENDED: return context.getString(R_strings.schedule_ended);
      case LIVE: return context.getString(R_strings.schedule_live);
      case NOT_STARTED: return context.getString(R_strings.schedule_not_started);
      case POSTPONED: return context.getString(R_strings.schedule_postponed);
    }

    return "-";
  }


  private void init()
  {
    this.title = this.context.getString(R_strings.sch_live_matches);
    // ofPattern without a locale uses the default locale, so day and month names follow the device
    // language: short weekday, short month, day of month.
    this.dateFormat = DateTimeFormatter.ofPattern("E MMM d");
  }


  /**
   * Asks BettingPicker for odds in this tournament, using the betting mode read from
   * ConfigRepository, and turns the reply into rows. On success it emits exactly one list,
   * possibly empty, and then completes. The schedule observers skip empty lists.
   */
  private void loadLive(String tournamentId, ObservableEmitter<List<MenuItem2>> em) throws Exception
  {
    this.bettingPicker.pickRandomFrom(tournamentId, null, true, ConfigRepository.getTournamentCentreBettingMode(this.context), new BettingPicker.ResultListener()
    {
      @Override
      public void onResult(List<BettingOdds> odds)
      {
        List<MenuItem2> sceneItems = new ArrayList<MenuItem2>(0);
        BettingOdds position;
        for(int i=0; i<odds.size(); i++)
        {
          position = odds.get(i);
          // Odds of type 2 become view type 15 rows and type 1 become view type 14; any other type
          // is left out, so the row list can be shorter than odds. The schedule observers
          // recognize the live list by its first row having view type 15 or 14.
          if (position.getType() == 2)
            sceneItems.add(wrapEvent(15,position));
          else if (position.getType() == 1)
            sceneItems.add(wrapEvent(14, position));
        }
        em.onNext(sceneItems);
        em.onComplete();

      }

      @Override
      public void onError(String errorMessage)
      {
        // On error em.onComplete() is called without em.onNext(), so this source adds no list to the merge.
        em.onComplete();
      }
    });
  }


  /**
   * Identity step handed to map in liveSource; the other pass methods below play the same role for
   * their sources.
   */
  private static List<MenuItem2> passLive(List<MenuItem2> dgn) throws Exception { return dgn; }




  /**
   * Emits the tournament's upcoming matches from cached summaries, in start-time order and split
   * into date sections. Events whose status is CLOSED, ENDED, CANCELED or NONE are skipped before
   * any row is built.
   */
  private void loadFixtures(String tournamentId, ObservableEmitter<List<MenuItem2>> em) throws Exception
  {
    LinkedHashMap<String, List<SportEvent>> roundGroup = new LinkedHashMap<String, List<SportEvent>>(0);
    List<MenuItem2> sceneItems = new ArrayList<MenuItem2>(0);
    firstGroup = true;
    obrariaRepo.loadCachedSummaries(tournamentId, new SportsRepository.SummariesCallback()
    {
      @Override
      public void onSummariesLoaded(SeasonSummaries summaries, int total)
      {
        List<Summary> summaryList = summaries.getSummaries();
        // Cleared first so the emitted list holds only the rows from this reply.
        sceneItems.clear();
        // A null summary list completes without emitting, so this source adds nothing to the
        // concatenated schedule.
        if (summaryList == null)
        {
          em.onComplete();
          return;
        }
        // Ascending start time puts the date sections in calendar order and keeps each date as one
        // unbroken run of matches.
        Collections.sort(summaryList, new Comparator<Summary>() {
          @Override
          public int compare(Summary summary, Summary t1) {
            return summary.getSportEvent().getStartTimeLocalDataTime().compareTo(t1.getSportEvent().getStartTimeLocalDataTime());
          }
        });

        if (summaryList.size() > 0)
        {
          SportEvent e;
          SportEventStatus s;
          String prevDate = "";


          for (int i = 0; i < summaryList.size(); i++)
          {
            e = summaryList.get(i).getSportEvent();
            s = summaryList.get(i).getSportEventStatus();
            if (s.getSTATUS().equals(Status.STATUS.CLOSED) || s.getSTATUS().equals(Status.STATUS.ENDED) || s.getSTATUS().equals(Status.STATUS.CANCELED) || s.getSTATUS().equals(Status.STATUS.NONE))
              continue;
            // Copies the summary's status onto the event, so the score and status reads below go
            // through the event itself.
            e.setSportEventStatus(s);
            String name = e.getSportEventContext().getRound().getDisplayRoundName();
            // The raw round name is turned into display text by getRoundName; that text is what
            // the match row stores.
            String name_toDisplay = getRoundName(name);
            String date = e.getStartTimeLocalDataTime().format(dateFormat);
            // A date section (type 4) opens for the first kept event, and after that whenever the
            // formatted date differs from the previous kept event's date. For example, two matches on
            // the same day share one section.
            if (i>0 && !firstGroup)
            {
              if (!date.equals(prevDate))
              {
                sceneItems.add(newSectionItem(date, date, date,4));
              }
            }
            else
            {
              firstGroup = false;
              sceneItems.add(newSectionItem(date, date, date, 4));
            }
            // Updated only for kept events, so a skipped event never opens or splits a date
            // section.
            prevDate = date;
            MenuItem2.EventDetail matchItem;
            String teamIdH = "";
            String teamIdA = "";
            String teamNameH = "";
            String teamNameA = "";
            String scoreA = "";
            String scoreH = "";
            Status.STATUS status = Status.STATUS.NONE;
            // A competitor whose qualifier is "home" fills the home fields, and every other
            // competitor fills the away fields. With more than one non-home competitor, the last
            // one wins. Each qualifier must be non-null for equals to be called on it.
            List<Competitor> competitors = e.getCompetitors();
            Competitor c;
            for (int m = 0; m < competitors.size(); m++)
            {
              c = competitors.get(m);
              if (c.getQualifier().equals("home"))
              {
                teamNameH = c.getName();
                teamIdH = c.getId();
              }
              else
              {
                teamNameA = c.getName();
                teamIdA = c.getId();
              }
            }

            // Scores stay empty strings when a score is null. The status stays NONE when the event
            // has no status, and the row then takes the default view type.
            if (e.getSportEventStatus() != null)
            {
              if (e.getSportEventStatus().getAwayScore() != null)
                scoreA = String.valueOf(e.getSportEventStatus().getAwayScore());
              if (e.getSportEventStatus().getHomeScore() != null)
                scoreH = String.valueOf(e.getSportEventStatus().getHomeScore());
              status = e.getSportEventStatus().getSTATUS();
            }

            // Row view type is 3 for LIVE or DELAYED, 1 for CLOSED, CANCELED or ENDED, and 2 for
            // any other status.
            switch (status)
            {
              case LIVE:
              case DELAYED:
                matchItem = newMatchItem(e.getId(), tournamentId,teamIdH,teamIdA,name_toDisplay,teamNameH, teamNameA, e.getStartTime(), scoreH, scoreA, status, date, 3);
                sceneItems.add(matchItem);
                break;
              case CLOSED:
              case CANCELED:
              case ENDED:
                sceneItems.add(newMatchItem(e.getId(), tournamentId,teamIdH,teamIdA,name_toDisplay,teamNameH, teamNameA, e.getStartTime(), scoreH, scoreA, status, date, 1));
                break;
              default:
                sceneItems.add(newMatchItem(e.getId(), tournamentId,teamIdH,teamIdA,name_toDisplay,teamNameH, teamNameA, e.getStartTime(), scoreH, scoreA, status, date, 2));
            }
          }
        }
        // The header row goes at index 0 only when at least one row exists, so an empty fixture
        // list is emitted empty and contributes nothing. Live odds rows are later inserted at
        // index 1, right after this header.
        if (sceneItems.size() > 0)
          sceneItems.add(0, newHeader("header"));
        em.onNext(sceneItems);
        em.onComplete();
      }

      @Override
      public void onError(String errorMessage)
      {
        // A repository error completes this source without a list, so the remaining sources still
        // run and fill the schedule.
        em.onComplete();
      }
    });
  }


  private static List<MenuItem2> passFixtures(List<MenuItem2> dgn) throws Exception { return dgn; }

  /**
   * Emits the finished matches (CLOSED, CANCELED or ENDED), one section per round. Events are
   * bucketed by raw round name in a LinkedHashMap, which keeps each round in the order it was
   * first seen. The key order is then reversed: rounds first seen as A, B, C come out as sections
   * C, B, A. Within a round, matches are sorted by newest start time first.
   */
  private void loadResults(String tournamentId, ObservableEmitter<List<MenuItem2>> em) throws Exception
  {
    LinkedHashMap<String, List<SportEvent>> roundGroup = new LinkedHashMap<String, List<SportEvent>>(0);
    List<MenuItem2> sceneItems = new ArrayList<MenuItem2>(0);



    obrariaRepo.loadCachedSummaries(tournamentId, new SportsRepository.SummariesCallback()
    {
      @Override
      public void onSummariesLoaded(SeasonSummaries summaries, int total)
      {
        List<Summary> summaryList = summaries.getSummaries();
        sceneItems.clear();
        if (summaryList == null)
        {
          em.onComplete();
          return;
        }
        if (summaryList.size() > 0)
        {
          SportEvent e;
          SportEventStatus s;
          List<SportEvent> groupedEventList;
          for (int i = 0; i < summaryList.size(); i++)
          {
            e = summaryList.get(i).getSportEvent();
            s = summaryList.get(i).getSportEventStatus();
            if (!s.getSTATUS().equals(Status.STATUS.CLOSED) && !s.getSTATUS().equals(Status.STATUS.CANCELED) && !s.getSTATUS().equals(Status.STATUS.ENDED))
              continue;
            e.setSportEventStatus(s);
            String key = e.getSportEventContext().getRound().getDisplayRoundName();
            // Events of the same round join one list, however far apart they appear in the summary
            // list.
            if (roundGroup.containsKey(key))
            {
              groupedEventList = roundGroup.get(key);
              groupedEventList.add(e);
            }
            else
            {
              groupedEventList = new ArrayList<SportEvent>(0);
              groupedEventList.add(e);
              roundGroup.put(key, groupedEventList);
            }

          }

          // Reversing this copy of the keys sets the section order; the map itself keeps insertion
          // order.
          List<String> roundKeyList = new ArrayList<String>(roundGroup.keySet());
          Collections.reverse(roundKeyList);
          List<SportEvent> groupedEventDetail;
          String key;
          for (int k = 0; k < roundKeyList.size(); k++)
          {
            key = roundKeyList.get(k);
            groupedEventDetail = roundGroup.get(key);
            // Compares o2 to o1, so a later start time sorts before an earlier one.
            Collections.sort(groupedEventDetail, new Comparator<SportEvent>() {
              @Override
              public int compare(SportEvent o1, SportEvent o2) {
                return o2.getStartTimeLocalDataTime().compareTo(o1.getStartTimeLocalDataTime());
              }
            });
            // The section row keeps the raw round key as its label and uses the display name for
            // its other two texts. Match rows here carry that display name in both their round
            // slot and their date slot.
            String groupNmae = getRoundName(key);
            sceneItems.add(newSectionItem(key, groupNmae, groupNmae, 4));

            for (int l = 0; l < groupedEventDetail.size(); l++)
            {
              SportEvent ev = groupedEventDetail.get(l);
              MenuItem2.EventDetail matchItem;
              String teamIdH = "";
              String teamIdA = "";
              String teamNameH = "";
              String teamNameA = "";
              String scoreA = "";
              String scoreH = "";
              Status.STATUS status = Status.STATUS.NONE;
              List<Competitor> competitors = ev.getCompetitors();
              Competitor c;
              for (int m = 0; m < competitors.size(); m++)
              {
                c = competitors.get(m);
                if (c.getQualifier().equals("home"))
                {
                  teamNameH = c.getName();
                  teamIdH = c.getId();
                }
                else
                {
                  teamNameA = c.getName();
                  teamIdA = c.getId();
                }
              }

              if (ev.getSportEventStatus() != null)
              {
                if (ev.getSportEventStatus().getAwayScore() != null)
                  scoreA = String.valueOf(ev.getSportEventStatus().getAwayScore());
                if (ev.getSportEventStatus().getHomeScore() != null)
                  scoreH = String.valueOf(ev.getSportEventStatus().getHomeScore());
                status = ev.getSportEventStatus().getSTATUS();
              }

              // Same view type mapping as loadFixtures; only CLOSED, CANCELED and ENDED events
              // pass the filter above, so these rows come out as type 1.
              switch (status)
              {
                case LIVE:
                case DELAYED:
                  matchItem = newMatchItem(ev.getId(), tournamentId,teamIdH,teamIdA,groupNmae,teamNameH, teamNameA, ev.getStartTime(), scoreH, scoreA, status, groupNmae, 3);
                  sceneItems.add(matchItem);
                break;
                case CLOSED:
                case CANCELED:
                case ENDED:
                  sceneItems.add(newMatchItem(ev.getId(), tournamentId,teamIdH,teamIdA,groupNmae,teamNameH, teamNameA, ev.getStartTime(), scoreH, scoreA, status, groupNmae, 1));
                break;
                default:
                  sceneItems.add(newMatchItem(ev.getId(), tournamentId,teamIdH,teamIdA,groupNmae,teamNameH, teamNameA, ev.getStartTime(), scoreH, scoreA, status, groupNmae, 2));
              }
            }

          }

        }

        // Header only when rows exist, as in loadFixtures, so the live rows in loadResultsSchedule
        // also land at index 1.
        if (sceneItems.size() > 0)
          sceneItems.add(0, newHeader("header"));
        em.onNext(sceneItems);
        em.onComplete();
      }

      @Override
      public void onError(String errorMessage)
      {
        em.onComplete();
      }
    });
  }


  private static List<MenuItem2> passResults(List<MenuItem2> dgn) throws Exception { return dgn; }

  /**
   * Wraps the whole cached summary list in a single view type 17 row, which the schedule observers
   * use to recognize the season data. An empty summary list completes without emitting, so no
   * season check happens and live rows stay out.
   */
  private void loadSeasonSummaries(String tournamentId, ObservableEmitter<List<MenuItem2>> em) throws Exception
  {
    obrariaRepo.loadCachedSummaries(tournamentId, new SportsRepository.SummariesCallback()
    {
      @Override
      public void onSummariesLoaded(SeasonSummaries summaries, int total)
      {
        List<Summary> summaryList = summaries.getSummaries();
        List<MenuItem2> sceneItem = new ArrayList<MenuItem2>(0);
        if (summaryList.size() > 0)
        {
          sceneItem.add(new MenuItem2.SummaryListItem(17, summaryList));
          em.onNext(sceneItem);
        }

        em.onComplete();
      }

      @Override
      public void onError(String errorMessage)
      {
        em.onComplete();
      }
    });
  }


  private static List<MenuItem2> passSummaries(List<MenuItem2> dgn) throws Exception { return dgn; }


  /**
   * A null round gives "-". final, semifinal and quarterfinal map to localized strings, and the
   * round_of_N names map to fractions, e.g. round_of_16 becomes "1/8". Any other name has its
   * underscores turned into spaces, so "group_stage" becomes "group stage", and is then passed to
   * StringUtils.capitalize.
   */
  private String getRoundName(String round)
  {
    if (round == null)
      return "-";
    switch (round)
    {
      case "final":
        return context.getString(R_strings.sch_final);
      case "semifinal":
        return context.getString(R_strings.sch_semifinal);
      case "quarterfinal":
        return context.getString(R_strings.sch_quarterfinal);
      case "round_of_16":
        return "1/8";
      case "round_of_32":
        return "1/16";
      case "round_of_64":
        return "1/32";
    }
    return StringUtils.capitalize(round.replace("_", " "));
  }


  /**
   * Wraps one odds entry as an EntryItem; loadLive passes 15 or 14 as the view type.
   */
  private MenuItem2 wrapEvent(int viewType, BettingOdds model)
  {
    return new MenuItem2.EntryItem(viewType, model);
  }

  /**
   * Plain row of view type 0; the schedule observers insert live odds at index 1, after it.
   */
  private MenuItem2.PlainItem newHeader(String title)
  {
    return new MenuItem2.PlainItem(title, 0);
  }
  /**
   * Converts the status to its label through statusLabel before building the row. Callers pass the
   * round display name, then the date or round text, then the row view type (1, 2 or 3) in the
   * last positions.
   */
  private MenuItem2.EventDetail newMatchItem(String id, String tourId, String hId,String aId,String k,String h,String a, String time, String scoreH,String scoreA, Status.STATUS state,String d,int t)
  {
    return new MenuItem2.EventDetail(id, tourId, hId,aId,k,h, a, time, scoreH, scoreA, statusLabel(state),d,t);
  }

  /**
   * Section rows use view type 4; loadFixtures passes the formatted date for all three texts.
   */
  private MenuItem2.LabelledItem newSectionItem(String label, String name, String type, int viewType)
  {
    return new MenuItem2.LabelledItem(label, name, type, viewType);
  }

  // The scheduled and mapped chain is built but its result is not used;
  // the plain source is what gets returned.
  @SuppressLint("CheckResult")
  private Observable<List<MenuItem2>> liveSource(String tournamentId)
  {
    // Observable.create runs loadLive on each subscription, so the BettingPicker request starts
    // only when concat reaches this source.
    Observable<List<MenuItem2>> source = Observable.create(em -> loadLive(tournamentId, em));
    source.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map(dgn -> passLive(dgn));
    return source;
  }

  @SuppressLint("CheckResult")
  private Observable<List<MenuItem2>> fixturesSource(String tournamentId)
  {
    // loadFixtures likewise starts only when this source is subscribed, which happens first in
    // loadSchedule.
    Observable<List<MenuItem2>> source = Observable.create(em -> loadFixtures(tournamentId, em));
    source.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map(dgn -> passFixtures(dgn));
    return source;
  }

  @SuppressLint("CheckResult")
  private Observable<List<MenuItem2>> resultsSource(String tournamentId)
  {
    // loadResults starts only when subscribed, which happens first in loadResultsSchedule.
    Observable<List<MenuItem2>> source = Observable.create(em -> loadResults(tournamentId, em));
    source.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map(dgn -> passResults(dgn));
    return source;
  }


  @SuppressLint("CheckResult")
  private Observable<List<MenuItem2>> summariesSource(String tournamentId)
  {
    // loadSeasonSummaries runs second in both schedules, after the match list has completed.
    Observable<List<MenuItem2>> source = Observable.create(em -> loadSeasonSummaries(tournamentId, em));
    source.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map(dgn -> passSummaries(dgn));
    return source;
  }

  /**
   * Creates the shared instance on the first call; later calls return it and ignore their context.
   */
  public static ScheduleManager2 getInstance(Context context)
  {
    if (instance == null)
      instance = new ScheduleManager2(context);
    return instance;
  }
  /**
   * Receives the result of findTournament: the matching tournament, or an error message.
   */
  public interface TournamentListener
  {
    void onTournamentLoaded(Tournament t);
    void onError(String errorMessage);
  }

  /**
   * Scans the cached tournaments for the first whose id equals tournamentId, which goes to
   * onTournamentLoaded. No match, or an exception while scanning such as a null list, ends in
   * onError("no_content"). A repository error message is passed through unchanged.
   */
  public void findTournament(String tournamentId, TournamentListener listener)
  {
    obrariaRepo.loadCachedTournaments(new SportsRepository.TournamentsCallback()
    {
      @Override
      public void onTournamentsLoaded(List<Tournament> list)
      {
        try
        {
          Tournament t;
          for (int i = 0; i < list.size(); i++)
          {
            t = list.get(i);
            if (t.getId().equals(tournamentId))
            {
              listener.onTournamentLoaded(t);
              return;
            }
          }
        }
        catch(Exception ee){ee.printStackTrace();}
        listener.onError("no_content");
      }

      @Override
      public void onError(String errorMessage)
      {
        listener.onError(errorMessage);
      }
    });
  }

  /**
   * item holds the combined rows in display order. summaries holds the raw season summaries taken
   * from the view type 17 list, and is empty if none arrived.
   */
  public interface ScheduleListener
  {

    void onSchedule(List<MenuItem2> item, List<Summary> summaries);
    void onError(String errorMessage);
  }

  // Merges the upcoming fixtures, the season summaries and the live matches
  // of one tournament. Live items (view types 15 / 14) are inserted after the
  // header only while the season has not ended.
  public synchronized void loadSchedule(String tournamentId, final ScheduleListener scheduleListener)
  {
    List<Observable<List<MenuItem2>>> mergeList = new ArrayList<Observable<List<MenuItem2>>>(0);
    final List<MenuItem2> combinedList = new ArrayList<>(0);
    final List<Summary> summaryList = new ArrayList<Summary>(0);
    // Captured once per load and compared with the season end date when the summaries list
    // arrives.
    final LocalDate mNow = LocalDate.now();
    mergeList.clear();
    // Order matters: concat subscribes to each source only after the previous one completes. The
    // fixture rows and their header are therefore already in combinedList, and seasonActive is
    // already set, when the live odds list is handled.
    mergeList.add(fixturesSource(tournamentId));
    mergeList.add(summariesSource(tournamentId));
    mergeList.add(liveSource(tournamentId));

    // The timeout errors the chain when no list arrives within 7 seconds of subscription or of the
    // previous list. A source that completes without emitting does not reset that clock.
    Observable.concat(mergeList)
            .timeout(7, TimeUnit.SECONDS)
            .subscribe(new Observer<List<MenuItem2>>()
            {
              @Override
              public void onSubscribe(Disposable d)
              {
                // Fresh state for each subscription: the list starts empty, and live rows stay out
                // unless the summaries show the season is current.
                combinedList.clear();
                seasonActive = false;
              }

              @Override
              public void onNext(List<MenuItem2> sceneItems)
              {

                // A list whose first row has view type 17 comes from the summaries source. It is
                // not shown as rows; it is read for the season dates and copied into summaryList.
                if (sceneItems.size() > 0 && sceneItems.get(0).toViewType() == 17)
                {
                  List<Summary> tempSummaries = new ArrayList<Summary>(0);
                  tempSummaries.addAll(((MenuItem2.SummaryListItem)sceneItems.get(0)).getSummaries());
                  try
                  {
                    Summary s;
                    if (tempSummaries.size() > 0)
                    {
                      // Only the first summary's season is checked. For example, with an end date
                      // equal to today, mNow.isAfter(mEnd) is false, so seasonActive becomes true;
                      // a day after the end date it becomes false.
                      s = tempSummaries.get(0);
                      if (s != null)
                      {
                        SportEvent e = s.getSportEvent();
                        if (e != null)
                        {
                          Season season = null;
                          if (e.getSportEventContext() != null)
                            season = e.getSportEventContext().getSeason();
                          if (season != null)
                          {
                            // Any exception thrown in this block is printed and leaves
                            // seasonActive as onSubscribe set it.
                            if (season.getStartDateInlocaldate() != null)
                            {
                              LocalDate mEnd = season.getEndDateInlocaldate();
                              if (!mNow.isAfter(mEnd))
                                seasonActive = true;
                              else
                                seasonActive = false;
                            }
                          }
                        }
                      }
                    }

                  }
                  catch(Exception ee) { ee.printStackTrace(); }
                  summaryList.addAll(tempSummaries);
                }
                else if (sceneItems.size() > 0)
                {
                  // Live odds go in at index 1, just after the header, and only when rows already
                  // exist and the season is active; otherwise they are dropped. Any other
                  // non-empty list is appended in arrival order.
                  if (sceneItems.get(0).toViewType() == 15 || sceneItems.get(0).toViewType() == 14)
                  {
                    if (combinedList.size() > 0 && seasonActive) combinedList.addAll(1, sceneItems);
                  }
                  else combinedList.addAll(sceneItems);

                }
              }

              @Override
              public void onComplete()
              {
                // Runs once after all three sources complete, with whatever rows were gathered,
                // possibly none.
                scheduleListener.onSchedule(combinedList, summaryList);
              }

              @Override
              public void onError(Throwable e)
              {
                // Reached on a timeout or on an exception thrown inside the chain; the rows
                // gathered so far are not delivered.
                scheduleListener.onError(e.getMessage());
              }
            });
  }

  // Same shape as loadSchedule but lists the tournament's
  // *completed* matches (CLOSED / CANCELED / ENDED), grouped by round
  // newest-first via resultsSource().
  public synchronized void loadResultsSchedule(String tournamentId, final ScheduleListener scheduleListener)
  {
    List<Observable<List<MenuItem2>>> mergeList = new ArrayList<Observable<List<MenuItem2>>>(0);
    final List<MenuItem2> combinedList = new ArrayList<>(0);
    final List<Summary> summaryList = new ArrayList<Summary>(0);
    final LocalDate mNow = LocalDate.now();
    mergeList.clear();
    // Results take the place of fixtures as the first source; the rest of the handling matches
    // loadSchedule.
    mergeList.add(resultsSource(tournamentId));
    mergeList.add(summariesSource(tournamentId));
    mergeList.add(liveSource(tournamentId));

    Observable.concat(mergeList)
            .timeout(7, TimeUnit.SECONDS)
            .subscribe(new Observer<List<MenuItem2>>()
            {
              @Override
              public void onSubscribe(Disposable d)
              {
                combinedList.clear();
                seasonActive = false;
              }

              @Override
              public void onNext(List<MenuItem2> sceneItems)
              {
                if (sceneItems.size() > 0 && sceneItems.get(0).toViewType() == 17)
                {
                  List<Summary> tempSummaries = new ArrayList<Summary>(0);
                  tempSummaries.addAll(((MenuItem2.SummaryListItem)sceneItems.get(0)).getSummaries());
                  try
                  {
                    Summary s;
                    if (tempSummaries.size() > 0)
                    {
                      s = tempSummaries.get(0);
                      if (s != null)
                      {
                        SportEvent e = s.getSportEvent();
                        if (e != null)
                        {
                          Season season = null;
                          if (e.getSportEventContext() != null)
                            season = e.getSportEventContext().getSeason();
                          if (season != null)
                          {
                            if (season.getStartDateInlocaldate() != null)
                            {
                              LocalDate mEnd = season.getEndDateInlocaldate();
                              if (!mNow.isAfter(mEnd))
                                seasonActive = true;
                              else
                                seasonActive = false;
                            }
                          }
                        }
                      }
                    }

                  }
                  catch(Exception ee) { ee.printStackTrace(); }
                  summaryList.addAll(tempSummaries);
                }
                else if (sceneItems.size() > 0)
                {
                  if (sceneItems.get(0).toViewType() == 15 || sceneItems.get(0).toViewType() == 14)
                  {
                    // As in loadSchedule, odds rows go after the results header only when results
                    // exist and the season is active.
                    if (combinedList.size() > 0 && seasonActive) combinedList.addAll(1, sceneItems);
                  }
                  else combinedList.addAll(sceneItems);

                }
              }

              @Override
              public void onComplete()
              {
                scheduleListener.onSchedule(combinedList, summaryList);
              }

              @Override
              public void onError(Throwable e)
              {
                scheduleListener.onError(e.getMessage());
              }
            });
  }

}
