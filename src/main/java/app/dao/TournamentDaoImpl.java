/*
 * Stores tournaments, standing feeds and tournament-info records in SQLite through Room and reads
 * them back as RxJava Maybe values. On the write side, insertion adapters flatten each entity's
 * nested objects into prefixed columns, store nullable booleans as 1, 0 or NULL, and turn list
 * fields into JSON text through the converter fields. Each insert and delete method wraps its
 * single statement in a transaction on the shared RoomDatabase. On the read side, a load method
 * binds its arguments when called but runs the query only when the returned Maybe is subscribed,
 * then hands cursor rows to a private mapper that rebuilds nested objects by column name. The
 * INSERT column lists, the positional bind indices and the names the mappers look up must stay in
 * step, or values land in the wrong column or silently read back as null.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.obraria.serialization.CompetitorListJson;
import app.obraria.serialization.GroupListJson;
import app.obraria.serialization.StageListJson;
import app.obraria.serialization.StandingListJson;
import tv.pdc.pdclib.database.entities.obraria.Category;
import tv.pdc.pdclib.database.entities.obraria.Competition;
import tv.pdc.pdclib.database.entities.obraria.Coverage;
import tv.pdc.pdclib.database.entities.obraria.CoverageInfo;
import tv.pdc.pdclib.database.entities.obraria.CurrentSeason;
import tv.pdc.pdclib.database.entities.obraria.Group;
import tv.pdc.pdclib.database.entities.obraria.Round;
import tv.pdc.pdclib.database.entities.obraria.Season;
import tv.pdc.pdclib.database.entities.obraria.Sport;
import tv.pdc.pdclib.database.entities.obraria.SportEvent;
import tv.pdc.pdclib.database.entities.obraria.SportEventContext;
import tv.pdc.pdclib.database.entities.obraria.SportEventStatus;
import tv.pdc.pdclib.database.entities.obraria.Stage;
import tv.pdc.pdclib.database.entities.obraria.StandingFeed;
import tv.pdc.pdclib.database.entities.obraria.Tournament;
import tv.pdc.pdclib.database.entities.obraria.TournamentInfo;
import tv.pdc.pdclib.database.entities.obraria.TournamentRound;

/**
 * Implements TournamentDao over one RoomDatabase: the constructor builds each insertion adapter
 * and shared delete statement once, and the public methods reuse them, so every write and read
 * here goes through the same database instance and its transaction handling.
 */
@SuppressWarnings("unchecked")
public class TournamentDaoImpl implements TournamentDao {
  /**
   * Database handle used to open transactions and run queries; the adapters and shared statements
   * built in the constructor are tied to this same instance when they are created.
   */
  private final RoomDatabase __db;

  /**
   * Writes Tournament rows with INSERT OR REPLACE, so inserting a tournament that conflicts with a
   * stored row on a unique or primary key overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTournament;

  private final EntityInsertionAdapter __insertionAdapterOfSportEvent;

  /**
   * Writes StandingFeed rows; the standings list is not split into columns but stored as one JSON
   * text column through __standingsConverter.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStandingFeed;

  /**
   * Writes TournamentInfo rows, flattening the nested tournament, season, round and coverage info
   * into 38 positional columns next to the flat fields and two JSON list columns.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTournamentInfo;

  private final CompetitorListJson __competitorsConverter = new CompetitorListJson();

  /**
   * Converts group lists to and from JSON text; used by the TournamentInfo groups column both when
   * binding an insert and when rebuilding a row in __mapTournamentInfo.
   */
  private final GroupListJson __groupsConverter = new GroupListJson();

  /**
   * Converts the StandingFeed standings list to JSON text on insert and back into a list in
   * __mapStandingFeed; encoding and decoding must agree for a round trip to return the same
   * standings.
   */
  private final StandingListJson __standingsConverter = new StandingListJson();

  /**
   * Converts the TournamentInfo stages list; on write it fills column 5, on read its result is
   * applied after construction through setStages.
   */
  private final StageListJson __stagesConverter = new StageListJson();

  /**
   * Shared statement for deleteAllTournaments; it has no placeholders, so nothing is bound before
   * it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTournaments;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTournamentById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEventsByTournament;

  /**
   * Shared statement for deleteStandingFeedById, which binds the id into its single placeholder on
   * each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStandingFeedById;

  /**
   * Shared statement for deleteTournamentInfoById, which binds the id into its single placeholder
   * on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTournamentInfoById;

  /**
   * Only creates the statement holders; each receives its SQL through createQuery, and the
   * constructor itself executes no statement against the database.
   */
  public TournamentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binding follows the column order of the query: id and name at 1-2, the sport at 3-4, the
    // category at 5-7 and the current season at 8-15.
    this.__insertionAdapterOfTournament = new EntityInsertionAdapter<Tournament>(__db) {
      @Override
      public String createQuery() {
        // The fifteen placeholders match the fifteen listed columns; nested objects are flattened
        // into columns carrying a sport_, category_ or current_season_ prefix, which
        // __mapTournament looks up by the same names.
        return "INSERT OR REPLACE INTO `Tournament`(`id`,`name`,`sport_id`,`sport_name`,`category_id`,`category_name`,`category_countryCode`,`current_season_id`,`current_season_name`,`current_season_startDate`,`current_season_endDate`,`current_season_year`,`current_season_hasStandings`,`current_season_resultsCount`,`current_season_matchesCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tournament value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // A null Sport writes NULL into both sport columns; a Sport with a null id still writes
        // its name, so a stored row can carry a sport name without a sport id.
        final Sport _tmpSport = value.getSport();
        if (_tmpSport != null) {
          if (_tmpSport.getId() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpSport.getId());
          }
          if (_tmpSport.getName() != null) {
            stmt.bindString(4, _tmpSport.getName());
          } else {
            stmt.bindNull(4);
          }
        } else {
          // These NULLs are what __mapTournament reads back as a null Sport, since it builds a
          // Sport only when at least one of the two sport columns holds a value; a Sport whose id
          // and name are both null also round-trips to null.
          stmt.bindNull(3);
          stmt.bindNull(4);
        }
        // Category fills columns 5-7, and each of its three fields is checked for null on its own,
        // so a category holding only a country code is stored with NULL id and name.
        final Category _tmpCategory = value.getCategory();
        if (_tmpCategory != null) {
          if (_tmpCategory.getId() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpCategory.getId());
          }
          if (_tmpCategory.getName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpCategory.getName());
          }
          if (_tmpCategory.getCountryCode() != null) {
            stmt.bindString(7, _tmpCategory.getCountryCode());
          } else {
            stmt.bindNull(7);
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        // The current season spreads over columns 8-15, mixing text (id, name, start and end date,
        // year) with integer columns for the standings flag and the two counts.
        final CurrentSeason _tmpCurrentSeason = value.getCurrentSeason();
        if (_tmpCurrentSeason != null) {
          if (_tmpCurrentSeason.getId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpCurrentSeason.getId());
          }
          if (_tmpCurrentSeason.getName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpCurrentSeason.getName());
          }
          if (_tmpCurrentSeason.getStartDate() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpCurrentSeason.getStartDate());
          }
          if (_tmpCurrentSeason.getEndDate() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpCurrentSeason.getEndDate());
          }
          if (_tmpCurrentSeason.getYear() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpCurrentSeason.getYear());
          }
          // SQLite has no boolean type, so the nullable flag goes through an Integer: true becomes
          // 1, false becomes 0 and null stays null, keeping three distinct states in column 13.
          final Integer _tmp;
          if (_tmpCurrentSeason.getHasStandings() == null) {
            _tmp = null;
          } else {
            _tmp = _tmpCurrentSeason.getHasStandings() ? 1 : 0;
          }
          if (_tmp == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp);
          }
          // Counts are bound with bindLong, widening the Integer to long; a null count is stored
          // as SQL NULL, not as 0, so reading back can tell "unknown" from zero.
          if (_tmpCurrentSeason.getResultsCount() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmpCurrentSeason.getResultsCount());
          }
          if (_tmpCurrentSeason.getMatchesCount() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpCurrentSeason.getMatchesCount());
          }
        } else {
          // With no current season all eight season columns are NULL, which __mapTournament reads
          // back as a null CurrentSeason rather than an object with empty fields.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__insertionAdapterOfSportEvent = new EntityInsertionAdapter<SportEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SportEvent`(`status`,`id`,`tournament_id_`,`scheduled`,`startTimeTbd`,`competitors`,`startTime`,`startTimeConfirmed`,`tournamentround_type`,`tournamentround_number`,`tournamentround_name`,`season_id`,`season_name`,`season_startDate`,`season_endDate`,`season_year`,`season_tournamentId`,`season_competitionId`,`season_competition_id`,`season_competition_name`,`season_sport_id`,`season_sport_name`,`season_category_id`,`season_category_name`,`season_category_countryCode`,`tournament_id`,`tournament_name`,`tournament_sport_id`,`tournament_sport_name`,`tournament_category_id`,`tournament_category_name`,`tournament_category_countryCode`,`tournament_current_season_id`,`tournament_current_season_name`,`tournament_current_season_startDate`,`tournament_current_season_endDate`,`tournament_current_season_year`,`tournament_current_season_hasStandings`,`tournament_current_season_resultsCount`,`tournament_current_season_matchesCount`,`sportEventStatus_status`,`sportEventStatus_matchStatus`,`sportEventStatus_homeScore`,`sportEventStatus_awayScore`,`sportEventStatus_winnerId`,`sportEventContext_groups`,`sportEventContext_sport_id`,`sportEventContext_sport_name`,`sportEventContext_category_id`,`sportEventContext_category_name`,`sportEventContext_category_countryCode`,`sportEventContext_competition_id`,`sportEventContext_competition_name`,`sportEventContext_season_id`,`sportEventContext_season_name`,`sportEventContext_season_startDate`,`sportEventContext_season_endDate`,`sportEventContext_season_year`,`sportEventContext_season_tournamentId`,`sportEventContext_season_competitionId`,`sportEventContext_season_competition_id`,`sportEventContext_season_competition_name`,`sportEventContext_season_sport_id`,`sportEventContext_season_sport_name`,`sportEventContext_season_category_id`,`sportEventContext_season_category_name`,`sportEventContext_season_category_countryCode`,`sportEventContext_stage_order`,`sportEventContext_stage_type`,`sportEventContext_stage_startDate`,`sportEventContext_stage_endDate`,`sportEventContext_stage_year`,`sportEventContext_stage_phase`,`sportEventContext_stage_groups`,`sportEventContext_round_type`,`sportEventContext_round_number`,`sportEventContext_round_name`,`coverage_live`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEvent value) {
        if (value.getStatus() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStatus());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getTournament_id_() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTournament_id_());
        }
        if (value.getScheduled() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScheduled());
        }
        final Integer _tmp;
        if (value.getStartTimeTbd() == null) {
          _tmp = null;
        } else {
          _tmp = value.getStartTimeTbd() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final String _tmp_1 = __competitorsConverter.toJson(value.getCompetitors());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartTime());
        }
        final Integer _tmp_2;
        if (value.getStartTimeConfirmed() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getStartTimeConfirmed() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final TournamentRound _tmpTournamentRound = value.getTournamentRound();
        if (_tmpTournamentRound != null) {
          if (_tmpTournamentRound.getType() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpTournamentRound.getType());
          }
          if (_tmpTournamentRound.getNumber() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpTournamentRound.getNumber());
          }
          if (_tmpTournamentRound.getName() != null) {
            stmt.bindString(11, _tmpTournamentRound.getName());
          } else {
            stmt.bindNull(11);
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final Season _tmpSeason = value.getSeason();
        if (_tmpSeason != null) {
          if (_tmpSeason.getId() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpSeason.getId());
          }
          if (_tmpSeason.getName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpSeason.getName());
          }
          if (_tmpSeason.getStartDate() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpSeason.getStartDate());
          }
          if (_tmpSeason.getEndDate() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpSeason.getEndDate());
          }
          if (_tmpSeason.getYear() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpSeason.getYear());
          }
          if (_tmpSeason.getTournamentId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpSeason.getTournamentId());
          }
          if (_tmpSeason.getCompetitionId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpSeason.getCompetitionId());
          }
          final Competition _competition = _tmpSeason.getCompetition();
          if (_competition != null) {
            if (_competition.getId() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _competition.getId());
            }
            if (_competition.getName() != null) {
              stmt.bindString(20, _competition.getName());
            } else {
              stmt.bindNull(20);
            }
          } else {
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
          final Sport _sport = _tmpSeason.getSport();
          if (_sport != null) {
            if (_sport.getId() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _sport.getId());
            }
            if (_sport.getName() != null) {
              stmt.bindString(22, _sport.getName());
            } else {
              stmt.bindNull(22);
            }
          } else {
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
          final Category _category = _tmpSeason.getCategory();
          if (_category != null) {
            if (_category.getId() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _category.getId());
            }
            if (_category.getName() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _category.getName());
            }
            if (_category.getCountryCode() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _category.getCountryCode());
            }
          } else {
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        final Tournament _tmpTournament = value.getTournament();
        if (_tmpTournament != null) {
          if (_tmpTournament.getId() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpTournament.getId());
          }
          if (_tmpTournament.getName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpTournament.getName());
          }
          final Sport _sport_1 = _tmpTournament.getSport();
          if (_sport_1 != null) {
            if (_sport_1.getId() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _sport_1.getId());
            }
            if (_sport_1.getName() != null) {
              stmt.bindString(29, _sport_1.getName());
            } else {
              stmt.bindNull(29);
            }
          } else {
            stmt.bindNull(28);
            stmt.bindNull(29);
          }
          final Category _category_1 = _tmpTournament.getCategory();
          if (_category_1 != null) {
            if (_category_1.getId() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _category_1.getId());
            }
            if (_category_1.getName() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _category_1.getName());
            }
            if (_category_1.getCountryCode() != null) {
              stmt.bindString(32, _category_1.getCountryCode());
            } else {
              stmt.bindNull(32);
            }
          } else {
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
          }
          final CurrentSeason _currentSeason = _tmpTournament.getCurrentSeason();
          if (_currentSeason != null) {
            if (_currentSeason.getId() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _currentSeason.getId());
            }
            if (_currentSeason.getName() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _currentSeason.getName());
            }
            if (_currentSeason.getStartDate() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _currentSeason.getStartDate());
            }
            if (_currentSeason.getEndDate() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _currentSeason.getEndDate());
            }
            if (_currentSeason.getYear() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _currentSeason.getYear());
            }
            final Integer _tmp_3;
            if (_currentSeason.getHasStandings() == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _currentSeason.getHasStandings() ? 1 : 0;
            }
            if (_tmp_3 == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindLong(38, _tmp_3);
            }
            if (_currentSeason.getResultsCount() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindLong(39, _currentSeason.getResultsCount());
            }
            if (_currentSeason.getMatchesCount() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindLong(40, _currentSeason.getMatchesCount());
            }
          } else {
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
        final SportEventStatus _tmpSportEventStatus = value.getSportEventStatus();
        if (_tmpSportEventStatus != null) {
          if (_tmpSportEventStatus.getStatus() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpSportEventStatus.getStatus());
          }
          if (_tmpSportEventStatus.getMatchStatus() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpSportEventStatus.getMatchStatus());
          }
          if (_tmpSportEventStatus.getHomeScore() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindLong(43, _tmpSportEventStatus.getHomeScore());
          }
          if (_tmpSportEventStatus.getAwayScore() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindLong(44, _tmpSportEventStatus.getAwayScore());
          }
          if (_tmpSportEventStatus.getWinnerId() != null) {
            stmt.bindString(45, _tmpSportEventStatus.getWinnerId());
          } else {
            stmt.bindNull(45);
          }
        } else {
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
        }
        final SportEventContext _tmpSportEventContext = value.getSportEventContext();
        if (_tmpSportEventContext != null) {
          final String _tmp_4 = __groupsConverter.toJson(_tmpSportEventContext.getGroups());
          if (_tmp_4 == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmp_4);
          }
          final Sport _sport_2 = _tmpSportEventContext.getSport();
          if (_sport_2 != null) {
            if (_sport_2.getId() == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _sport_2.getId());
            }
            if (_sport_2.getName() != null) {
              stmt.bindString(48, _sport_2.getName());
            } else {
              stmt.bindNull(48);
            }
          } else {
            stmt.bindNull(47);
            stmt.bindNull(48);
          }
          final Category _category_2 = _tmpSportEventContext.getCategory();
          if (_category_2 != null) {
            if (_category_2.getId() == null) {
              stmt.bindNull(49);
            } else {
              stmt.bindString(49, _category_2.getId());
            }
            if (_category_2.getName() == null) {
              stmt.bindNull(50);
            } else {
              stmt.bindString(50, _category_2.getName());
            }
            if (_category_2.getCountryCode() != null) {
              stmt.bindString(51, _category_2.getCountryCode());
            } else {
              stmt.bindNull(51);
            }
          } else {
            stmt.bindNull(49);
            stmt.bindNull(50);
            stmt.bindNull(51);
          }
          final Competition _competition_1 = _tmpSportEventContext.getCompetition();
          if (_competition_1 != null) {
            if (_competition_1.getId() == null) {
              stmt.bindNull(52);
            } else {
              stmt.bindString(52, _competition_1.getId());
            }
            if (_competition_1.getName() != null) {
              stmt.bindString(53, _competition_1.getName());
            } else {
              stmt.bindNull(53);
            }
          } else {
            stmt.bindNull(52);
            stmt.bindNull(53);
          }
          final Season _season_1 = _tmpSportEventContext.getSeason();
          if (_season_1 != null) {
            if (_season_1.getId() == null) {
              stmt.bindNull(54);
            } else {
              stmt.bindString(54, _season_1.getId());
            }
            if (_season_1.getName() == null) {
              stmt.bindNull(55);
            } else {
              stmt.bindString(55, _season_1.getName());
            }
            if (_season_1.getStartDate() == null) {
              stmt.bindNull(56);
            } else {
              stmt.bindString(56, _season_1.getStartDate());
            }
            if (_season_1.getEndDate() == null) {
              stmt.bindNull(57);
            } else {
              stmt.bindString(57, _season_1.getEndDate());
            }
            if (_season_1.getYear() == null) {
              stmt.bindNull(58);
            } else {
              stmt.bindString(58, _season_1.getYear());
            }
            if (_season_1.getTournamentId() == null) {
              stmt.bindNull(59);
            } else {
              stmt.bindString(59, _season_1.getTournamentId());
            }
            if (_season_1.getCompetitionId() == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindString(60, _season_1.getCompetitionId());
            }
            final Competition _competition_2 = _season_1.getCompetition();
            if (_competition_2 != null) {
              if (_competition_2.getId() == null) {
                stmt.bindNull(61);
              } else {
                stmt.bindString(61, _competition_2.getId());
              }
              if (_competition_2.getName() != null) {
                stmt.bindString(62, _competition_2.getName());
              } else {
                stmt.bindNull(62);
              }
            } else {
              stmt.bindNull(61);
              stmt.bindNull(62);
            }
            final Sport _sport_3 = _season_1.getSport();
            if (_sport_3 != null) {
              if (_sport_3.getId() == null) {
                stmt.bindNull(63);
              } else {
                stmt.bindString(63, _sport_3.getId());
              }
              if (_sport_3.getName() != null) {
                stmt.bindString(64, _sport_3.getName());
              } else {
                stmt.bindNull(64);
              }
            } else {
              stmt.bindNull(63);
              stmt.bindNull(64);
            }
            final Category _category_3 = _season_1.getCategory();
            if (_category_3 != null) {
              if (_category_3.getId() == null) {
                stmt.bindNull(65);
              } else {
                stmt.bindString(65, _category_3.getId());
              }
              if (_category_3.getName() == null) {
                stmt.bindNull(66);
              } else {
                stmt.bindString(66, _category_3.getName());
              }
              if (_category_3.getCountryCode() == null) {
                stmt.bindNull(67);
              } else {
                stmt.bindString(67, _category_3.getCountryCode());
              }
            } else {
              stmt.bindNull(65);
              stmt.bindNull(66);
              stmt.bindNull(67);
            }
          } else {
            stmt.bindNull(54);
            stmt.bindNull(55);
            stmt.bindNull(56);
            stmt.bindNull(57);
            stmt.bindNull(58);
            stmt.bindNull(59);
            stmt.bindNull(60);
            stmt.bindNull(61);
            stmt.bindNull(62);
            stmt.bindNull(63);
            stmt.bindNull(64);
            stmt.bindNull(65);
            stmt.bindNull(66);
            stmt.bindNull(67);
          }
          final Stage _stage = _tmpSportEventContext.getStage();
          if (_stage != null) {
            if (_stage.getOrder() == null) {
              stmt.bindNull(68);
            } else {
              stmt.bindLong(68, _stage.getOrder());
            }
            if (_stage.getType() == null) {
              stmt.bindNull(69);
            } else {
              stmt.bindString(69, _stage.getType());
            }
            if (_stage.getStartDate() == null) {
              stmt.bindNull(70);
            } else {
              stmt.bindString(70, _stage.getStartDate());
            }
            if (_stage.getEndDate() == null) {
              stmt.bindNull(71);
            } else {
              stmt.bindString(71, _stage.getEndDate());
            }
            if (_stage.getYear() == null) {
              stmt.bindNull(72);
            } else {
              stmt.bindString(72, _stage.getYear());
            }
            if (_stage.getPhase() == null) {
              stmt.bindNull(73);
            } else {
              stmt.bindString(73, _stage.getPhase());
            }
            final String _tmp_5 = __groupsConverter.toJson(_stage.getGroups());
            if (_tmp_5 != null) {
              stmt.bindString(74, _tmp_5);
            } else {
              stmt.bindNull(74);
            }
          } else {
            stmt.bindNull(68);
            stmt.bindNull(69);
            stmt.bindNull(70);
            stmt.bindNull(71);
            stmt.bindNull(72);
            stmt.bindNull(73);
            stmt.bindNull(74);
          }
          final Round _round = _tmpSportEventContext.getRound();
          if (_round != null) {
            if (_round.getType() == null) {
              stmt.bindNull(75);
            } else {
              stmt.bindString(75, _round.getType());
            }
            if (_round.getNumber() == null) {
              stmt.bindNull(76);
            } else {
              stmt.bindLong(76, _round.getNumber());
            }
            if (_round.getName() == null) {
              stmt.bindNull(77);
            } else {
              stmt.bindString(77, _round.getName());
            }
          } else {
            stmt.bindNull(75);
            stmt.bindNull(76);
            stmt.bindNull(77);
          }
        } else {
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
        }
        final Coverage _tmpCoverage = value.getCoverage();
        if (_tmpCoverage != null) {
          final Integer _tmp_6;
          if (_tmpCoverage.getLive() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpCoverage.getLive() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(78);
          } else {
            stmt.bindLong(78, _tmp_6);
          }
        } else {
          stmt.bindNull(78);
        }
      }
    };
    // StandingFeed has no nested objects: id and generation time are plain text and the standings
    // list is serialized into a single text column.
    this.__insertionAdapterOfStandingFeed = new EntityInsertionAdapter<StandingFeed>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE lets a newer feed that conflicts on a key replace the stored one in a
        // single statement, so callers need no separate delete before re-inserting.
        return "INSERT OR REPLACE INTO `StandingFeed`(`id`,`generatedAt`,`standings`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StandingFeed value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getGeneratedAt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGeneratedAt());
        }
        // The converter decides how the standings list is encoded; if it returns null, column 3 is
        // bound as SQL NULL instead of a string.
        final String _tmp = __standingsConverter.toJson(value.getStandings());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // Column layout: 1-5 hold the flat fields and the two JSON lists, 6-20 the tournament, 21-34
    // the season, 35-37 the round and 38 the coverage flag; bind walks them in exactly that order.
    this.__insertionAdapterOfTournamentInfo = new EntityInsertionAdapter<TournamentInfo>(__db) {
      @Override
      public String createQuery() {
        // Nested columns use a double-underscore prefix such as tournament__ and season__;
        // __mapTournamentInfo looks up the same names, so a column renamed or added here has to be
        // repeated there and in the placeholder count.
        return "INSERT OR REPLACE INTO `TournamentInfo`(`id`,`generatedAt`,`schema`,`groups`,`stages`,`tournament__id`,`tournament__name`,`tournament__sport_id`,`tournament__sport_name`,`tournament__category_id`,`tournament__category_name`,`tournament__category_countryCode`,`tournament__current_season_id`,`tournament__current_season_name`,`tournament__current_season_startDate`,`tournament__current_season_endDate`,`tournament__current_season_year`,`tournament__current_season_hasStandings`,`tournament__current_season_resultsCount`,`tournament__current_season_matchesCount`,`season__id`,`season__name`,`season__startDate`,`season__endDate`,`season__year`,`season__tournamentId`,`season__competitionId`,`season__competition_id`,`season__competition_name`,`season__sport_id`,`season__sport_name`,`season__category_id`,`season__category_name`,`season__category_countryCode`,`round__type`,`round__number`,`round__name`,`coverageInfo__liveCoverage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TournamentInfo value) {
        // Columns 1-3 are plain text fields bound directly; a null field becomes SQL NULL rather
        // than an empty string.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getGeneratedAt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGeneratedAt());
        }
        if (value.getSchema() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSchema());
        }
        // Groups and stages go through different converters but both end up as text; a null from
        // either converter binds NULL for that column instead of a string.
        final String _tmp = __groupsConverter.toJson(value.getGroups());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __stagesConverter.toJson(value.getStages());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // The tournament block repeats the Tournament table layout shifted by five: column 6 here
        // holds what column 1 holds there, so a tournament with id T and name N stores T at 6 and
        // N at 7, its sport at 8-9 and its category at 10-12.
        final Tournament _tmpTournament = value.getTournament();
        if (_tmpTournament != null) {
          if (_tmpTournament.getId() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpTournament.getId());
          }
          if (_tmpTournament.getName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpTournament.getName());
          }
          final Sport _sport = _tmpTournament.getSport();
          if (_sport != null) {
            if (_sport.getId() == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindString(8, _sport.getId());
            }
            if (_sport.getName() != null) {
              stmt.bindString(9, _sport.getName());
            } else {
              stmt.bindNull(9);
            }
          } else {
            stmt.bindNull(8);
            stmt.bindNull(9);
          }
          final Category _category = _tmpTournament.getCategory();
          if (_category != null) {
            if (_category.getId() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _category.getId());
            }
            if (_category.getName() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _category.getName());
            }
            if (_category.getCountryCode() != null) {
              stmt.bindString(12, _category.getCountryCode());
            } else {
              stmt.bindNull(12);
            }
          } else {
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
          }
          // Current season of the embedded tournament occupies columns 13-20; the standings flag
          // at 18 uses the same 1, 0 or NULL encoding as the Tournament table.
          final CurrentSeason _currentSeason = _tmpTournament.getCurrentSeason();
          if (_currentSeason != null) {
            if (_currentSeason.getId() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _currentSeason.getId());
            }
            if (_currentSeason.getName() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _currentSeason.getName());
            }
            if (_currentSeason.getStartDate() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _currentSeason.getStartDate());
            }
            if (_currentSeason.getEndDate() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _currentSeason.getEndDate());
            }
            if (_currentSeason.getYear() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _currentSeason.getYear());
            }
            // The flag is converted before binding: true gives 1, false gives 0, and a null flag
            // is kept as null so column 18 can hold NULL.
            final Integer _tmp_2;
            if (_currentSeason.getHasStandings() == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _currentSeason.getHasStandings() ? 1 : 0;
            }
            if (_tmp_2 == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindLong(18, _tmp_2);
            }
            if (_currentSeason.getResultsCount() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindLong(19, _currentSeason.getResultsCount());
            }
            if (_currentSeason.getMatchesCount() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindLong(20, _currentSeason.getMatchesCount());
            }
          } else {
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
        } else {
          // A missing tournament NULLs all fifteen of its columns, nested sport, category and
          // current season included, which reads back as a null tournament in __mapTournamentInfo.
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // Season occupies 21-34: seven flat text fields at 21-27, then its own competition at
        // 28-29, sport at 30-31 and category at 32-34.
        final Season _tmpSeason = value.getSeason();
        if (_tmpSeason != null) {
          if (_tmpSeason.getId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpSeason.getId());
          }
          if (_tmpSeason.getName() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpSeason.getName());
          }
          if (_tmpSeason.getStartDate() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpSeason.getStartDate());
          }
          if (_tmpSeason.getEndDate() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpSeason.getEndDate());
          }
          if (_tmpSeason.getYear() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpSeason.getYear());
          }
          if (_tmpSeason.getTournamentId() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpSeason.getTournamentId());
          }
          // Column 27 holds the season's plain competitionId string, while column 28 holds the id
          // of the nested Competition object; both are stored and read back separately, so they
          // can differ.
          if (_tmpSeason.getCompetitionId() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpSeason.getCompetitionId());
          }
          final Competition _competition = _tmpSeason.getCompetition();
          if (_competition != null) {
            if (_competition.getId() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _competition.getId());
            }
            if (_competition.getName() != null) {
              stmt.bindString(29, _competition.getName());
            } else {
              stmt.bindNull(29);
            }
          } else {
            stmt.bindNull(28);
            stmt.bindNull(29);
          }
          // The season's sport and category are bound independently of the tournament's sport and
          // category, so one stored row may carry two different sports or categories.
          final Sport _sport_1 = _tmpSeason.getSport();
          if (_sport_1 != null) {
            if (_sport_1.getId() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _sport_1.getId());
            }
            if (_sport_1.getName() != null) {
              stmt.bindString(31, _sport_1.getName());
            } else {
              stmt.bindNull(31);
            }
          } else {
            stmt.bindNull(30);
            stmt.bindNull(31);
          }
          final Category _category_1 = _tmpSeason.getCategory();
          if (_category_1 != null) {
            if (_category_1.getId() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _category_1.getId());
            }
            if (_category_1.getName() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _category_1.getName());
            }
            if (_category_1.getCountryCode() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _category_1.getCountryCode());
            }
          } else {
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
          }
        } else {
          // No season: all fourteen season columns, nested competition, sport and category
          // included, are bound as NULL.
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
        }
        // Round fills columns 35-37: type and name as text, the round number as an integer at 36.
        final Round _tmpRound = value.getRound();
        if (_tmpRound != null) {
          if (_tmpRound.getType() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpRound.getType());
          }
          if (_tmpRound.getNumber() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _tmpRound.getNumber());
          }
          if (_tmpRound.getName() != null) {
            stmt.bindString(37, _tmpRound.getName());
          } else {
            stmt.bindNull(37);
          }
        } else {
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
        }
        // Coverage info reduces to one nullable flag in column 38, encoded as 1, 0 or NULL; a null
        // CoverageInfo and a CoverageInfo whose flag is null both store NULL, and both read back
        // as a null CoverageInfo.
        final CoverageInfo _tmpCoverageInfo = value.getCoverageInfo();
        if (_tmpCoverageInfo != null) {
          final Integer _tmp_3;
          if (_tmpCoverageInfo.getLiveCoverage() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpCoverageInfo.getLiveCoverage() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindLong(38, _tmp_3);
          }
        } else {
          stmt.bindNull(38);
        }
      }
    };
    // Has no WHERE clause, so running it removes every row of the Tournament table.
    this.__preparedStmtOfDeleteAllTournaments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM Tournament ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTournamentById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM Tournament  WHERE id = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEventsByTournament = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM SportEvent  WHERE tournament_id = (?)";
        return _query;
      }
    };
    // Deletes the StandingFeed row whose id equals the bound value; an id with no matching row
    // deletes nothing and raises no error.
    this.__preparedStmtOfDeleteStandingFeedById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM StandingFeed WHERE id = (?)";
        return _query;
      }
    };
    // Deletes the TournamentInfo row whose id equals the bound value; an id with no matching row
    // deletes nothing.
    this.__preparedStmtOfDeleteTournamentInfoById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM TournamentInfo WHERE id = (?)";
        return _query;
      }
    };
  }

  @Override
  public void insertTournaments(List<Tournament> tournaments) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTournament.insert(tournaments);
      // Marking success must come after the insert: if the insert throws, this call is skipped and
      // endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is closed on success and on failure
      // alike; without it the database would stay inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void insertStandingFeed(StandingFeed standingFeed) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStandingFeed.insert(standingFeed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTournamentInfo(TournamentInfo tournamentInfo) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTournamentInfo.insert(tournamentInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTournaments() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTournaments.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method does not pass on
      // to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction hands the statement back to its holder; skipping this would
      // stop later calls from reusing the same compiled statement.
      __preparedStmtOfDeleteAllTournaments.release(_stmt);
    }
  }

  @Override
  public void deleteStandingFeedById(String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStandingFeedById.acquire();
    __db.beginTransaction();
    try {
      // A null id is bound as NULL; because id = NULL is never true in SQL, a null id deletes no
      // row rather than all of them.
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally so the shared statement is available again whether the delete
      // succeeded or threw.
      __preparedStmtOfDeleteStandingFeedById.release(_stmt);
    }
  }

  @Override
  public void deleteTournamentInfoById(String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTournamentInfoById.acquire();
    __db.beginTransaction();
    try {
      // As in the standing-feed delete, a null id binds NULL and matches no row.
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTournamentInfoById.release(_stmt);
    }
  }

  @Override
  public io.reactivex.Maybe<List<Tournament>> loadTournaments() {
    final String _sql = "SELECT * FROM Tournament ";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query until subscription, so calling loadTournaments by itself reads
    // no data; the thread that runs the query is the one the subscription happens on.
    return io.reactivex.Maybe.fromCallable(new Callable<List<Tournament>>() {
      @Override
      public List<Tournament> call() throws Exception {
        // Each subscription runs the query again, so a later subscriber sees the table as it is at
        // that moment, not a cached earlier result.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getCount sizes the list up front; rows are then mapped one by one in the order the
          // cursor returns them.
          final List<Tournament> _result = new ArrayList<Tournament>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tournament _item;
            // The mapper resolves column indices from the cursor on each row and returns a new
            // Tournament for it.
            _item = __mapTournament(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, also when mapping a row throws midway through the
          // loop.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Maybe<StandingFeed> loadStandingFeed(String id) {
    final String _sql = "SELECT * FROM StandingFeed WHERE id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id is bound as NULL, which the WHERE clause never matches, so the Maybe completes
    // empty.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return io.reactivex.Maybe.fromCallable(new Callable<StandingFeed>() {
      @Override
      public StandingFeed call() throws Exception {
        // The query runs on subscription; each subscriber gets its own cursor, closed in finally.
        final Cursor _cursor = __db.query(_statement);
        try {
          final StandingFeed _result;
          // Only the first row is mapped; when no row matches, the callable returns null and
          // Maybe.fromCallable completes without emitting a value.
          if(_cursor.moveToFirst()) {
            _result = __mapStandingFeed(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Maybe<TournamentInfo> loadTournamentInfo(String id) {
    final String _sql = "SELECT * FROM TournamentInfo WHERE id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return io.reactivex.Maybe.fromCallable(new Callable<TournamentInfo>() {
      @Override
      public TournamentInfo call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final TournamentInfo _result;
          // A found row goes through __mapTournamentInfo, which rebuilds the nested tournament,
          // season, round and coverage info from the prefixed columns.
          if(_cursor.moveToFirst()) {
            _result = __mapTournamentInfo(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Embedded objects stay null when all of their columns are missing or null;
  // setters are only called for columns present in the cursor.
  private Tournament __mapTournament(final Cursor _cursor) {
    // Columns are looked up by name, and getColumnIndex returns -1 for a name the cursor lacks;
    // every read below is guarded by that -1 check, so a query with fewer columns still maps.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfSportId = _cursor.getColumnIndex("sport_id");
    final int _cursorIndexOfSportName = _cursor.getColumnIndex("sport_name");
    final int _cursorIndexOfCategoryId = _cursor.getColumnIndex("category_id");
    final int _cursorIndexOfCategoryName = _cursor.getColumnIndex("category_name");
    final int _cursorIndexOfCategoryCountryCode = _cursor.getColumnIndex("category_countryCode");
    final int _cursorIndexOfCurrentSeasonId = _cursor.getColumnIndex("current_season_id");
    final int _cursorIndexOfCurrentSeasonName = _cursor.getColumnIndex("current_season_name");
    final int _cursorIndexOfCurrentSeasonStartDate = _cursor.getColumnIndex("current_season_startDate");
    final int _cursorIndexOfCurrentSeasonEndDate = _cursor.getColumnIndex("current_season_endDate");
    final int _cursorIndexOfCurrentSeasonYear = _cursor.getColumnIndex("current_season_year");
    final int _cursorIndexOfCurrentSeasonHasStandings = _cursor.getColumnIndex("current_season_hasStandings");
    final int _cursorIndexOfCurrentSeasonResultsCount = _cursor.getColumnIndex("current_season_resultsCount");
    final int _cursorIndexOfCurrentSeasonMatchesCount = _cursor.getColumnIndex("current_season_matchesCount");
    final String _tmpId;
    // id and name are flat fields: a missing column gives null, otherwise getString returns the
    // stored text, or null when the column holds SQL NULL.
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getString(_cursorIndexOfId);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final Sport _tmpSport;
    // With sport_id NULL and sport_name 'X', the second test passes and a Sport is built with id
    // null and name 'X'; with both NULL, no Sport is created at all.
    if ((_cursorIndexOfSportId != -1 && !_cursor.isNull(_cursorIndexOfSportId)) || (_cursorIndexOfSportName != -1 && !_cursor.isNull(_cursorIndexOfSportName))) {
      _tmpSport = new Sport();
      if (_cursorIndexOfSportId != -1) {
        _tmpSport.setId(_cursor.getString(_cursorIndexOfSportId));
      }
      if (_cursorIndexOfSportName != -1) {
        _tmpSport.setName(_cursor.getString(_cursorIndexOfSportName));
      }
    } else {
      _tmpSport = null;
    }
    final Category _tmpCategory;
    // Any one of the three columns holding a value is enough: a row with only category_countryCode
    // 'Y' produces a Category whose id and name are null.
    if ((_cursorIndexOfCategoryId != -1 && !_cursor.isNull(_cursorIndexOfCategoryId)) || (_cursorIndexOfCategoryName != -1 && !_cursor.isNull(_cursorIndexOfCategoryName)) || (_cursorIndexOfCategoryCountryCode != -1 && !_cursor.isNull(_cursorIndexOfCategoryCountryCode))) {
      _tmpCategory = new Category();
      if (_cursorIndexOfCategoryId != -1) {
        _tmpCategory.setId(_cursor.getString(_cursorIndexOfCategoryId));
      }
      if (_cursorIndexOfCategoryName != -1) {
        _tmpCategory.setName(_cursor.getString(_cursorIndexOfCategoryName));
      }
      if (_cursorIndexOfCategoryCountryCode != -1) {
        _tmpCategory.setCountryCode(_cursor.getString(_cursorIndexOfCategoryCountryCode));
      }
    } else {
      _tmpCategory = null;
    }
    final CurrentSeason _tmpCurrentSeason;
    // Eight columns are tested; even a lone matchesCount of 0 creates a CurrentSeason, because 0
    // is a stored value and not SQL NULL.
    if ((_cursorIndexOfCurrentSeasonId != -1 && !_cursor.isNull(_cursorIndexOfCurrentSeasonId)) || (_cursorIndexOfCurrentSeasonName != -1 && !_cursor.isNull(_cursorIndexOfCurrentSeasonName)) || (_cursorIndexOfCurrentSeasonStartDate != -1 && !_cursor.isNull(_cursorIndexOfCurrentSeasonStartDate)) || (_cursorIndexOfCurrentSeasonEndDate != -1 && !_cursor.isNull(_cursorIndexOfCurrentSeasonEndDate)) || (_cursorIndexOfCurrentSeasonYear != -1 && !_cursor.isNull(_cursorIndexOfCurrentSeasonYear)) || (_cursorIndexOfCurrentSeasonHasStandings != -1 && !_cursor.isNull(_cursorIndexOfCurrentSeasonHasStandings)) || (_cursorIndexOfCurrentSeasonResultsCount != -1 && !_cursor.isNull(_cursorIndexOfCurrentSeasonResultsCount)) || (_cursorIndexOfCurrentSeasonMatchesCount != -1 && !_cursor.isNull(_cursorIndexOfCurrentSeasonMatchesCount))) {
      _tmpCurrentSeason = new CurrentSeason();
      if (_cursorIndexOfCurrentSeasonId != -1) {
        _tmpCurrentSeason.setId(_cursor.getString(_cursorIndexOfCurrentSeasonId));
      }
      if (_cursorIndexOfCurrentSeasonName != -1) {
        _tmpCurrentSeason.setName(_cursor.getString(_cursorIndexOfCurrentSeasonName));
      }
      if (_cursorIndexOfCurrentSeasonStartDate != -1) {
        _tmpCurrentSeason.setStartDate(_cursor.getString(_cursorIndexOfCurrentSeasonStartDate));
      }
      if (_cursorIndexOfCurrentSeasonEndDate != -1) {
        _tmpCurrentSeason.setEndDate(_cursor.getString(_cursorIndexOfCurrentSeasonEndDate));
      }
      if (_cursorIndexOfCurrentSeasonYear != -1) {
        _tmpCurrentSeason.setYear(_cursor.getString(_cursorIndexOfCurrentSeasonYear));
      }
      if (_cursorIndexOfCurrentSeasonHasStandings != -1) {
        // The stored integer is turned back into a Boolean: NULL gives null, 0 gives false and any
        // other number, such as 1, gives true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCurrentSeasonHasStandings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCurrentSeasonHasStandings);
        }
        _tmpCurrentSeason.setHasStandings(_tmp == null ? null : Boolean.valueOf(_tmp != 0));
      }
      if (_cursorIndexOfCurrentSeasonResultsCount != -1) {
        // getInt returns a primitive int and cannot report NULL, so isNull is checked first to
        // keep an unknown count as null instead of turning it into a number.
        _tmpCurrentSeason.setResultsCount(_cursor.isNull(_cursorIndexOfCurrentSeasonResultsCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCurrentSeasonResultsCount)));
      }
      if (_cursorIndexOfCurrentSeasonMatchesCount != -1) {
        _tmpCurrentSeason.setMatchesCount(_cursor.isNull(_cursorIndexOfCurrentSeasonMatchesCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCurrentSeasonMatchesCount)));
      }
    } else {
      _tmpCurrentSeason = null;
    }
    // Tournament is created through its constructor with id, name, sport, category and current
    // season, so no setter is called on it afterwards.
    final Tournament _result = new Tournament(_tmpId,_tmpName,_tmpSport,_tmpCategory,_tmpCurrentSeason);
    return _result;
  }

  /**
   * Maps one StandingFeed row using the no-argument constructor and setters; a column the cursor
   * lacks leaves that field at whatever the constructor set.
   */
  private StandingFeed __mapStandingFeed(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfGeneratedAt = _cursor.getColumnIndex("generatedAt");
    final int _cursorIndexOfStandings = _cursor.getColumnIndex("standings");
    final StandingFeed _result = new StandingFeed();
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      _tmpId = _cursor.getString(_cursorIndexOfId);
      _result.setId(_tmpId);
    }
    if (_cursorIndexOfGeneratedAt != -1) {
      final String _tmpGeneratedAt;
      _tmpGeneratedAt = _cursor.getString(_cursorIndexOfGeneratedAt);
      _result.setGeneratedAt(_tmpGeneratedAt);
    }
    if (_cursorIndexOfStandings != -1) {
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfStandings);
      // The stored JSON text, which may be null, is handed to the converter to rebuild the
      // standings list; the converter's result is set as is.
      _result.setStandings(__standingsConverter.fromJson(_tmp));
    }
    return _result;
  }

  /**
   * Rebuilds a TournamentInfo from a row written by __insertionAdapterOfTournamentInfo; the column
   * names it looks up mirror that adapter's INSERT list.
   */
  private TournamentInfo __mapTournamentInfo(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfGeneratedAt = _cursor.getColumnIndex("generatedAt");
    final int _cursorIndexOfSchema = _cursor.getColumnIndex("schema");
    final int _cursorIndexOfGroups = _cursor.getColumnIndex("groups");
    final int _cursorIndexOfStages = _cursor.getColumnIndex("stages");
    // Tournament columns carry the tournament__ prefix, which keeps them apart from this row's own
    // id and name columns.
    final int _cursorIndexOfTournamentId = _cursor.getColumnIndex("tournament__id");
    final int _cursorIndexOfTournamentName = _cursor.getColumnIndex("tournament__name");
    final int _cursorIndexOfTournamentSportId = _cursor.getColumnIndex("tournament__sport_id");
    final int _cursorIndexOfTournamentSportName = _cursor.getColumnIndex("tournament__sport_name");
    final int _cursorIndexOfTournamentCategoryId = _cursor.getColumnIndex("tournament__category_id");
    final int _cursorIndexOfTournamentCategoryName = _cursor.getColumnIndex("tournament__category_name");
    final int _cursorIndexOfTournamentCategoryCountryCode = _cursor.getColumnIndex("tournament__category_countryCode");
    final int _cursorIndexOfTournamentCurrentSeasonId = _cursor.getColumnIndex("tournament__current_season_id");
    final int _cursorIndexOfTournamentCurrentSeasonName = _cursor.getColumnIndex("tournament__current_season_name");
    final int _cursorIndexOfTournamentCurrentSeasonStartDate = _cursor.getColumnIndex("tournament__current_season_startDate");
    final int _cursorIndexOfTournamentCurrentSeasonEndDate = _cursor.getColumnIndex("tournament__current_season_endDate");
    final int _cursorIndexOfTournamentCurrentSeasonYear = _cursor.getColumnIndex("tournament__current_season_year");
    final int _cursorIndexOfTournamentCurrentSeasonHasStandings = _cursor.getColumnIndex("tournament__current_season_hasStandings");
    final int _cursorIndexOfTournamentCurrentSeasonResultsCount = _cursor.getColumnIndex("tournament__current_season_resultsCount");
    final int _cursorIndexOfTournamentCurrentSeasonMatchesCount = _cursor.getColumnIndex("tournament__current_season_matchesCount");
    final int _cursorIndexOfSeasonId = _cursor.getColumnIndex("season__id");
    final int _cursorIndexOfSeasonName = _cursor.getColumnIndex("season__name");
    final int _cursorIndexOfSeasonStartDate = _cursor.getColumnIndex("season__startDate");
    final int _cursorIndexOfSeasonEndDate = _cursor.getColumnIndex("season__endDate");
    final int _cursorIndexOfSeasonYear = _cursor.getColumnIndex("season__year");
    final int _cursorIndexOfSeasonTournamentId = _cursor.getColumnIndex("season__tournamentId");
    final int _cursorIndexOfSeasonCompetitionId = _cursor.getColumnIndex("season__competitionId");
    // Two similar names: season__competitionId is the season's plain string field,
    // season__competition_id is the id inside its nested Competition; the _1 suffix keeps their
    // indices apart.
    final int _cursorIndexOfSeasonCompetitionId_1 = _cursor.getColumnIndex("season__competition_id");
    final int _cursorIndexOfSeasonCompetitionName = _cursor.getColumnIndex("season__competition_name");
    final int _cursorIndexOfSeasonSportId = _cursor.getColumnIndex("season__sport_id");
    final int _cursorIndexOfSeasonSportName = _cursor.getColumnIndex("season__sport_name");
    final int _cursorIndexOfSeasonCategoryId = _cursor.getColumnIndex("season__category_id");
    final int _cursorIndexOfSeasonCategoryName = _cursor.getColumnIndex("season__category_name");
    final int _cursorIndexOfSeasonCategoryCountryCode = _cursor.getColumnIndex("season__category_countryCode");
    // These four indices point at round__type, round__number, round__name and
    // coverageInfo__liveCoverage respectively.
    final int _cursorIndexOfTypeId = _cursor.getColumnIndex("round__type");
    final int _cursorIndexOfNumberId = _cursor.getColumnIndex("round__number");
    final int _cursorIndexOfNameId = _cursor.getColumnIndex("round__name");
    final int _cursorIndexOfLiveCoverageId = _cursor.getColumnIndex("coverageInfo__liveCoverage");
    final String _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getString(_cursorIndexOfId);
    }
    // Groups are read before the object exists because they are passed to the constructor; stages,
    // generatedAt and schema are set afterwards.
    final List<Group> _tmpGroups;
    if (_cursorIndexOfGroups == -1) {
      _tmpGroups = null;
    } else {
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfGroups);
      _tmpGroups = __groupsConverter.fromJson(_tmp);
    }
    final Tournament _tmpTournament;
    // The tournament is built when any of its fifteen columns, nested ones included, holds a
    // value; a row where only tournament__sport_name is set yields a Tournament with null id and
    // name and a Sport carrying just that name.
    if ((_cursorIndexOfTournamentId != -1 && !_cursor.isNull(_cursorIndexOfTournamentId)) || (_cursorIndexOfTournamentName != -1 && !_cursor.isNull(_cursorIndexOfTournamentName)) || (_cursorIndexOfTournamentSportId != -1 && !_cursor.isNull(_cursorIndexOfTournamentSportId)) || (_cursorIndexOfTournamentSportName != -1 && !_cursor.isNull(_cursorIndexOfTournamentSportName)) || (_cursorIndexOfTournamentCategoryId != -1 && !_cursor.isNull(_cursorIndexOfTournamentCategoryId)) || (_cursorIndexOfTournamentCategoryName != -1 && !_cursor.isNull(_cursorIndexOfTournamentCategoryName)) || (_cursorIndexOfTournamentCategoryCountryCode != -1 && !_cursor.isNull(_cursorIndexOfTournamentCategoryCountryCode)) || (_cursorIndexOfTournamentCurrentSeasonId != -1 && !_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonId)) || (_cursorIndexOfTournamentCurrentSeasonName != -1 && !_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonName)) || (_cursorIndexOfTournamentCurrentSeasonStartDate != -1 && !_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonStartDate)) || (_cursorIndexOfTournamentCurrentSeasonEndDate != -1 && !_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonEndDate)) || (_cursorIndexOfTournamentCurrentSeasonYear != -1 && !_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonYear)) || (_cursorIndexOfTournamentCurrentSeasonHasStandings != -1 && !_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonHasStandings)) || (_cursorIndexOfTournamentCurrentSeasonResultsCount != -1 && !_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonResultsCount)) || (_cursorIndexOfTournamentCurrentSeasonMatchesCount != -1 && !_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonMatchesCount))) {
      final String _tmpId_1;
      if (_cursorIndexOfTournamentId == -1) {
        _tmpId_1 = null;
      } else {
        _tmpId_1 = _cursor.getString(_cursorIndexOfTournamentId);
      }
      final String _tmpName;
      if (_cursorIndexOfTournamentName == -1) {
        _tmpName = null;
      } else {
        _tmpName = _cursor.getString(_cursorIndexOfTournamentName);
      }
      final Sport _tmpSport;
      if ((_cursorIndexOfTournamentSportId != -1 && !_cursor.isNull(_cursorIndexOfTournamentSportId)) || (_cursorIndexOfTournamentSportName != -1 && !_cursor.isNull(_cursorIndexOfTournamentSportName))) {
        _tmpSport = new Sport();
        if (_cursorIndexOfTournamentSportId != -1) {
          _tmpSport.setId(_cursor.getString(_cursorIndexOfTournamentSportId));
        }
        if (_cursorIndexOfTournamentSportName != -1) {
          _tmpSport.setName(_cursor.getString(_cursorIndexOfTournamentSportName));
        }
      } else {
        _tmpSport = null;
      }
      final Category _tmpCategory;
      if ((_cursorIndexOfTournamentCategoryId != -1 && !_cursor.isNull(_cursorIndexOfTournamentCategoryId)) || (_cursorIndexOfTournamentCategoryName != -1 && !_cursor.isNull(_cursorIndexOfTournamentCategoryName)) || (_cursorIndexOfTournamentCategoryCountryCode != -1 && !_cursor.isNull(_cursorIndexOfTournamentCategoryCountryCode))) {
        _tmpCategory = new Category();
        if (_cursorIndexOfTournamentCategoryId != -1) {
          _tmpCategory.setId(_cursor.getString(_cursorIndexOfTournamentCategoryId));
        }
        if (_cursorIndexOfTournamentCategoryName != -1) {
          _tmpCategory.setName(_cursor.getString(_cursorIndexOfTournamentCategoryName));
        }
        if (_cursorIndexOfTournamentCategoryCountryCode != -1) {
          _tmpCategory.setCountryCode(_cursor.getString(_cursorIndexOfTournamentCategoryCountryCode));
        }
      } else {
        _tmpCategory = null;
      }
      final CurrentSeason _tmpCurrentSeason;
      // Same eight-column test as in __mapTournament, applied to the tournament__current_season_
      // columns.
      if ((_cursorIndexOfTournamentCurrentSeasonId != -1 && !_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonId)) || (_cursorIndexOfTournamentCurrentSeasonName != -1 && !_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonName)) || (_cursorIndexOfTournamentCurrentSeasonStartDate != -1 && !_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonStartDate)) || (_cursorIndexOfTournamentCurrentSeasonEndDate != -1 && !_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonEndDate)) || (_cursorIndexOfTournamentCurrentSeasonYear != -1 && !_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonYear)) || (_cursorIndexOfTournamentCurrentSeasonHasStandings != -1 && !_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonHasStandings)) || (_cursorIndexOfTournamentCurrentSeasonResultsCount != -1 && !_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonResultsCount)) || (_cursorIndexOfTournamentCurrentSeasonMatchesCount != -1 && !_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonMatchesCount))) {
        _tmpCurrentSeason = new CurrentSeason();
        if (_cursorIndexOfTournamentCurrentSeasonId != -1) {
          _tmpCurrentSeason.setId(_cursor.getString(_cursorIndexOfTournamentCurrentSeasonId));
        }
        if (_cursorIndexOfTournamentCurrentSeasonName != -1) {
          _tmpCurrentSeason.setName(_cursor.getString(_cursorIndexOfTournamentCurrentSeasonName));
        }
        if (_cursorIndexOfTournamentCurrentSeasonStartDate != -1) {
          _tmpCurrentSeason.setStartDate(_cursor.getString(_cursorIndexOfTournamentCurrentSeasonStartDate));
        }
        if (_cursorIndexOfTournamentCurrentSeasonEndDate != -1) {
          _tmpCurrentSeason.setEndDate(_cursor.getString(_cursorIndexOfTournamentCurrentSeasonEndDate));
        }
        if (_cursorIndexOfTournamentCurrentSeasonYear != -1) {
          _tmpCurrentSeason.setYear(_cursor.getString(_cursorIndexOfTournamentCurrentSeasonYear));
        }
        if (_cursorIndexOfTournamentCurrentSeasonHasStandings != -1) {
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonHasStandings)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfTournamentCurrentSeasonHasStandings);
          }
          // Nonzero means true: a stored 1 reads back as true, 0 as false and NULL as null.
          _tmpCurrentSeason.setHasStandings(_tmp_1 == null ? null : Boolean.valueOf(_tmp_1 != 0));
        }
        if (_cursorIndexOfTournamentCurrentSeasonResultsCount != -1) {
          _tmpCurrentSeason.setResultsCount(_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonResultsCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTournamentCurrentSeasonResultsCount)));
        }
        if (_cursorIndexOfTournamentCurrentSeasonMatchesCount != -1) {
          _tmpCurrentSeason.setMatchesCount(_cursor.isNull(_cursorIndexOfTournamentCurrentSeasonMatchesCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTournamentCurrentSeasonMatchesCount)));
        }
      } else {
        _tmpCurrentSeason = null;
      }
      // The nested parts are passed to the Tournament constructor, matching how __mapTournament
      // assembles a Tournament from its own table.
      _tmpTournament = new Tournament(_tmpId_1,_tmpName,_tmpSport,_tmpCategory,_tmpCurrentSeason);
    } else {
      _tmpTournament = null;
    }
    final Season _tmpSeason;
    // The season test spans all fourteen season columns, so a season whose only value is a nested
    // one, such as season__category_name, still produces a Season object.
    if ((_cursorIndexOfSeasonId != -1 && !_cursor.isNull(_cursorIndexOfSeasonId)) || (_cursorIndexOfSeasonName != -1 && !_cursor.isNull(_cursorIndexOfSeasonName)) || (_cursorIndexOfSeasonStartDate != -1 && !_cursor.isNull(_cursorIndexOfSeasonStartDate)) || (_cursorIndexOfSeasonEndDate != -1 && !_cursor.isNull(_cursorIndexOfSeasonEndDate)) || (_cursorIndexOfSeasonYear != -1 && !_cursor.isNull(_cursorIndexOfSeasonYear)) || (_cursorIndexOfSeasonTournamentId != -1 && !_cursor.isNull(_cursorIndexOfSeasonTournamentId)) || (_cursorIndexOfSeasonCompetitionId != -1 && !_cursor.isNull(_cursorIndexOfSeasonCompetitionId)) || (_cursorIndexOfSeasonCompetitionId_1 != -1 && !_cursor.isNull(_cursorIndexOfSeasonCompetitionId_1)) || (_cursorIndexOfSeasonCompetitionName != -1 && !_cursor.isNull(_cursorIndexOfSeasonCompetitionName)) || (_cursorIndexOfSeasonSportId != -1 && !_cursor.isNull(_cursorIndexOfSeasonSportId)) || (_cursorIndexOfSeasonSportName != -1 && !_cursor.isNull(_cursorIndexOfSeasonSportName)) || (_cursorIndexOfSeasonCategoryId != -1 && !_cursor.isNull(_cursorIndexOfSeasonCategoryId)) || (_cursorIndexOfSeasonCategoryName != -1 && !_cursor.isNull(_cursorIndexOfSeasonCategoryName)) || (_cursorIndexOfSeasonCategoryCountryCode != -1 && !_cursor.isNull(_cursorIndexOfSeasonCategoryCountryCode))) {
      final Competition _tmpCompetition;
      // Only the nested Competition columns decide this; a value in season__competitionId alone
      // creates no Competition and ends up only in setCompetitionId.
      if ((_cursorIndexOfSeasonCompetitionId_1 != -1 && !_cursor.isNull(_cursorIndexOfSeasonCompetitionId_1)) || (_cursorIndexOfSeasonCompetitionName != -1 && !_cursor.isNull(_cursorIndexOfSeasonCompetitionName))) {
        _tmpCompetition = new Competition();
        if (_cursorIndexOfSeasonCompetitionId_1 != -1) {
          _tmpCompetition.setId(_cursor.getString(_cursorIndexOfSeasonCompetitionId_1));
        }
        if (_cursorIndexOfSeasonCompetitionName != -1) {
          _tmpCompetition.setName(_cursor.getString(_cursorIndexOfSeasonCompetitionName));
        }
      } else {
        _tmpCompetition = null;
      }
      final Sport _tmpSport_1;
      if ((_cursorIndexOfSeasonSportId != -1 && !_cursor.isNull(_cursorIndexOfSeasonSportId)) || (_cursorIndexOfSeasonSportName != -1 && !_cursor.isNull(_cursorIndexOfSeasonSportName))) {
        _tmpSport_1 = new Sport();
        if (_cursorIndexOfSeasonSportId != -1) {
          _tmpSport_1.setId(_cursor.getString(_cursorIndexOfSeasonSportId));
        }
        if (_cursorIndexOfSeasonSportName != -1) {
          _tmpSport_1.setName(_cursor.getString(_cursorIndexOfSeasonSportName));
        }
      } else {
        _tmpSport_1 = null;
      }
      final Category _tmpCategory_1;
      if ((_cursorIndexOfSeasonCategoryId != -1 && !_cursor.isNull(_cursorIndexOfSeasonCategoryId)) || (_cursorIndexOfSeasonCategoryName != -1 && !_cursor.isNull(_cursorIndexOfSeasonCategoryName)) || (_cursorIndexOfSeasonCategoryCountryCode != -1 && !_cursor.isNull(_cursorIndexOfSeasonCategoryCountryCode))) {
        _tmpCategory_1 = new Category();
        if (_cursorIndexOfSeasonCategoryId != -1) {
          _tmpCategory_1.setId(_cursor.getString(_cursorIndexOfSeasonCategoryId));
        }
        if (_cursorIndexOfSeasonCategoryName != -1) {
          _tmpCategory_1.setName(_cursor.getString(_cursorIndexOfSeasonCategoryName));
        }
        if (_cursorIndexOfSeasonCategoryCountryCode != -1) {
          _tmpCategory_1.setCountryCode(_cursor.getString(_cursorIndexOfSeasonCategoryCountryCode));
        }
      } else {
        _tmpCategory_1 = null;
      }
      // Nested parts are built first and attached after the flat fields; each stays null when its
      // own columns are all NULL, even though the Season itself exists.
      _tmpSeason = new Season();
      if (_cursorIndexOfSeasonId != -1) {
        _tmpSeason.setId(_cursor.getString(_cursorIndexOfSeasonId));
      }
      if (_cursorIndexOfSeasonName != -1) {
        _tmpSeason.setName(_cursor.getString(_cursorIndexOfSeasonName));
      }
      if (_cursorIndexOfSeasonStartDate != -1) {
        _tmpSeason.setStartDate(_cursor.getString(_cursorIndexOfSeasonStartDate));
      }
      if (_cursorIndexOfSeasonEndDate != -1) {
        _tmpSeason.setEndDate(_cursor.getString(_cursorIndexOfSeasonEndDate));
      }
      if (_cursorIndexOfSeasonYear != -1) {
        _tmpSeason.setYear(_cursor.getString(_cursorIndexOfSeasonYear));
      }
      if (_cursorIndexOfSeasonTournamentId != -1) {
        _tmpSeason.setTournamentId(_cursor.getString(_cursorIndexOfSeasonTournamentId));
      }
      if (_cursorIndexOfSeasonCompetitionId != -1) {
        _tmpSeason.setCompetitionId(_cursor.getString(_cursorIndexOfSeasonCompetitionId));
      }
      _tmpSeason.setCompetition(_tmpCompetition);
      _tmpSeason.setSport(_tmpSport_1);
      _tmpSeason.setCategory(_tmpCategory_1);
    } else {
      _tmpSeason = null;
    }
    final Round _tmpRound;
    // A round number of 0 counts as present, so a row holding only round__number 0 yields a Round
    // with number 0 and null type and name.
    if ((_cursorIndexOfTypeId != -1 && !_cursor.isNull(_cursorIndexOfTypeId)) || (_cursorIndexOfNumberId != -1 && !_cursor.isNull(_cursorIndexOfNumberId)) || (_cursorIndexOfNameId != -1 && !_cursor.isNull(_cursorIndexOfNameId))) {
      _tmpRound = new Round();
      if (_cursorIndexOfTypeId != -1) {
        _tmpRound.setType(_cursor.getString(_cursorIndexOfTypeId));
      }
      if (_cursorIndexOfNumberId != -1) {
        // isNull comes before getInt so an absent round number stays null instead of becoming a
        // number.
        _tmpRound.setNumber(_cursor.isNull(_cursorIndexOfNumberId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfNumberId)));
      }
      if (_cursorIndexOfNameId != -1) {
        _tmpRound.setName(_cursor.getString(_cursorIndexOfNameId));
      }
    } else {
      _tmpRound = null;
    }
    final CoverageInfo _tmpCoverageInfo;
    // A stored 0 still creates a CoverageInfo, with liveCoverage false; only NULL leaves the whole
    // CoverageInfo null, so a flag written as null reads back as no CoverageInfo at all.
    if ((_cursorIndexOfLiveCoverageId != -1 && !_cursor.isNull(_cursorIndexOfLiveCoverageId))) {
      _tmpCoverageInfo = new CoverageInfo();
      if (_cursorIndexOfLiveCoverageId != -1) {
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLiveCoverageId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfLiveCoverageId);
        }
        _tmpCoverageInfo.setLiveCoverage(_tmp_2 == null ? null : Boolean.valueOf(_tmp_2 != 0));
      }
    } else {
      _tmpCoverageInfo = null;
    }
    // The constructor takes id, tournament, season, round, coverage info and groups in that order;
    // generatedAt, schema and stages are filled by setters below, each only when its column
    // exists.
    final TournamentInfo _result = new TournamentInfo(_tmpId,_tmpTournament,_tmpSeason,_tmpRound,_tmpCoverageInfo,_tmpGroups);
    if (_cursorIndexOfGeneratedAt != -1) {
      final String _tmpGeneratedAt;
      _tmpGeneratedAt = _cursor.getString(_cursorIndexOfGeneratedAt);
      _result.setGeneratedAt(_tmpGeneratedAt);
    }
    if (_cursorIndexOfSchema != -1) {
      final String _tmpSchema;
      _tmpSchema = _cursor.getString(_cursorIndexOfSchema);
      _result.setSchema(_tmpSchema);
    }
    // Stages are decoded from JSON by __stagesConverter, the same converter that encoded them into
    // column 5 on insert.
    if (_cursorIndexOfStages != -1) {
      final String _tmp_3;
      _tmp_3 = _cursor.getString(_cursorIndexOfStages);
      _result.setStages(__stagesConverter.fromJson(_tmp_3));
    }
    return _result;
  }
}
