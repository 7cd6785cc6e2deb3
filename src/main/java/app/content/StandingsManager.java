/*
 * Turns one tournament's cached standings into a flat list of RankedItem rows: for each group, a
 * group row followed by one row per team. loadStandings asks SportsRepository for the standings
 * and reports the list, or the repository's error message, through a StandingsListener.
 * computeRank fills each team's display rank along the way. Only the groups of the first Standing
 * are used.
 */
package app.content;

import android.content.Context;

import app.analytics.R_strings;
import app.data.model.RankedItem;
import app.repository.SportsRepository;

import java.util.ArrayList;
import java.util.List;

import tv.pdc.pdclib.database.entities.obraria.Group;
import tv.pdc.pdclib.database.entities.obraria.Standing;
import tv.pdc.pdclib.database.entities.obraria.TeamStanding;

public class StandingsManager
{
  private static StandingsManager instance;
  private Context context;
  private SportsRepository obrariaRepo;
  /**
   * Localized word placed before short group names in loadStandings.
   */
  private String groupPrefix;

  public StandingsManager(Context context)
  {
    this.context = context;
    this.obrariaRepo = SportsRepository.getInstance(context);
    groupPrefix = context.getString(R_strings.arena_group);
  }

  /**
   * The display rank is the numeric rank as text, unless currentOutcome is non-empty, in which
   * case it is the outcome's first character. For example, rank 3 with outcome "down" shows "d".
   * The standing is changed in place and returned, and getRank must be non-null.
   */
  private TeamStanding computeRank(TeamStanding st)
  {
    String mlabel;
    String mOutcome = st.getRank().intValue() + "";
    String mCurent = st.getCurrentOutcome();
    if (mCurent !=null && !mCurent.isEmpty())
    {
      try
      {
        mlabel = mCurent.substring(0, 1);
        mOutcome = mlabel;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    st.setRank_toDisplay(mOutcome);
    return st;
  }


  private RankedItem.StandingRow newTeamItem(String teamId, String group, TeamStanding standings, int viewType)
  {
    return new RankedItem.StandingRow(teamId, group, standings, viewType);
  }

  private RankedItem.PlainRow newGroupItem(String groupId, String label, int viewType)
  {
    return new RankedItem.PlainRow(groupId, label, viewType);
  }

  /**
   * Creates the shared instance on the first call; later calls return it and ignore their context.
   */
  public static StandingsManager getInstance(Context context)
  {
    if (instance == null)
      instance = new StandingsManager(context);
    return instance;
  }


  public interface StandingsListener
  {
    void onStandingsLoaded(List<RankedItem> standings);
    void onError(String errorMessage);
  }

  /**
   * Null or empty standings still go to onStandingsLoaded as an empty list rather than to onError.
   */
  public void loadStandings(String tournamentId, final StandingsListener listener)
  {
    final List<RankedItem> itemList = new ArrayList<RankedItem>(0);

    obrariaRepo.loadCachedStandings(tournamentId, new SportsRepository.StandingsCallback()
    {
      @Override
      public void onStandingsLoaded(List<Standing> standings)
      {
        List<TeamStanding> team;
        Group mGroup;
        TeamStanding st;
        String teamId;
        String groupId;
        String groupName ;
        if (standings !=null && standings.size() > 0)
        {
          team = null;
          mGroup = null;
          st = null;
          teamId = "";
          groupId = "";
          groupName = "";
          List<Group> groups = standings.get(0).getGroups();
          for (int i = 0; i < groups.size(); i++)
          {
            mGroup = groups.get(i);
            if (mGroup == null)
              continue;
            groupName = mGroup.getName();
            // A non-null short group name replaces getName with "<prefix> <groupName>". The same
            // text labels the group row (type 0) and each of its team rows (type 1).
            if (mGroup.getGroupName() != null)
            {
              groupName = groupPrefix + " " + mGroup.getGroupName();
            }
            groupId = mGroup.getId();
            itemList.add(newGroupItem(groupId, groupName, 0));
            team = mGroup.getTeamStandings();
            for (int j = 0; j < team.size(); j++)
            {
              st = team.get(j);
              // Reset for each team, so a team without a competitor gets an empty id rather than
              // the previous team's id.
              teamId = "";
              if (st.getCompetitor() != null)
                teamId = st.getCompetitor().getId();
              itemList.add(newTeamItem(teamId, groupName, computeRank(st), 1));

            }
          }
        }

        listener.onStandingsLoaded(itemList);
      }

      @Override
      public void onError(String errorMessage)
      {
        listener.onError(errorMessage);
      }
    });
  }
}
