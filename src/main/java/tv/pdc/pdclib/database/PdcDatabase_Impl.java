/*
 * Sets up and runs the app's local SQLite database through AndroidX Room. createOpenHelper wraps a
 * delegate in a RoomOpenHelper and hands that callback to the configured helper factory. The
 * delegate creates, drops and validates 24 entity tables plus Room's master table, and on open it
 * stores the handle, starts the invalidation tracker and runs any registered callbacks.
 * createInvalidationTracker and clearAllTables name the same 24 tables, so a table added or
 * removed must change all five lists: create, drop, validate, tracker and clear. Each DAO getter
 * lazily builds a single instance bound to this database, using a volatile field and a lock on the
 * object itself.
 */
package tv.pdc.pdclib.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import app.dao.BettingBannersDaoImpl;
import app.dao.BettingFeedDao;
import app.dao.BettingFeedDaoImpl;
import app.dao.CustomerInfoFeedDao;
import app.dao.CustomerInfoFeedDaoImpl;
import app.dao.EventFeedDao;
import app.dao.EventFeedDaoImpl;
import app.dao.LogInDao;
import app.dao.LogInDaoImpl;
import app.dao.NewsFeedDao;
import app.dao.NewsFeedDaoImpl;
import app.dao.OrderOfMeritDao;
import app.dao.OrderOfMeritFeedDao;
import app.dao.PlayerFeedDao;
import app.dao.PlayerFeedDaoImpl;
import app.dao.ProtourOrderOfMeritDao;
import app.dao.ProtourOrderOfMeritDaoImpl;
import app.dao.PromosFeedDao;
import app.dao.PromosFeedDaoImpl;
import app.dao.QuizzesFeedDao;
import app.dao.QuizzesFeedDaoImpl;
import app.dao.UserDetailsDao;
import app.dao.UserDetailsDaoImpl;
import app.dao.SeasonSummariesDao;
import app.dao.SeasonSummariesDaoImpl;
import app.dao.SplashscreenFeedDao;
import app.dao.SplashscreenFeedDaoImpl;
import app.dao.TvSectionsDao;
import app.dao.TvSectionsDaoImpl;
import app.dao.StreamCalendarFeedDao;
import app.dao.StreamCalendarFeedDaoImpl;
import app.dao.TournamentNewsFeedDao;
import app.dao.TournamentNewsFeedDaoImpl;
import app.dao.TournamentDao;
import app.dao.TournamentDaoImpl;
import app.dao.SportEventTimelineDao;

/**
 * Concrete database class behind the abstract parent. Each DAO field below starts null and is
 * assigned only inside its own getter, and only while it is still null. Table creation,
 * destructive dropping and the after-migration schema check all live in the open-helper delegate
 * built in createOpenHelper. The unchecked-warning suppression covers the whole class.
 */
@SuppressWarnings("unchecked")
public class PdcDatabase_Impl extends PdcDatabase {
  /**
   * Filled by getNewsFeedDao on its first call and never reset afterwards. It is volatile because
   * the getter reads it without holding the lock, and the keyword makes a thread that sees a
   * non-null value also see the fully constructed object another thread stored under the lock.
   */
  private volatile NewsFeedDao newsFeedDao;

  /**
   * Filled lazily by getPlayerFeedDao. It is volatile for the unlocked first read in that getter.
   */
  private volatile PlayerFeedDao playerFeedDao;

  /**
   * Filled lazily by getProtourOrderOfMeritDao. It stays null until then and is never cleared once
   * set.
   */
  private volatile ProtourOrderOfMeritDao protourOrderOfMeritDao;

  /**
   * Filled lazily by getPromosFeedDao. It is volatile so the unlocked fast path sees a complete
   * object.
   */
  private volatile PromosFeedDao promosFeedDao;

  /**
   * Filled lazily by getQuizzesFeedDao. It is assigned once, under the object's lock.
   */
  private volatile QuizzesFeedDao quizzesFeedDao;

  /**
   * Filled lazily by getSeasonSummariesDao. It is volatile for the same double-checked read as the
   * other DAO fields.
   */
  private volatile SeasonSummariesDao seasonSummariesDao;

  /**
   * Filled lazily by getSplashscreenFeedDao. It is null until the first call.
   */
  private volatile SplashscreenFeedDao splashscreenFeedDao;

  /**
   * Filled lazily by getUserDetailsDao. It is assigned once under the lock and read without it
   * afterwards.
   */
  private volatile UserDetailsDao userDetailsDao;

  /**
   * Filled lazily by getTvSectionsDao. It is volatile for the unlocked check.
   */
  private volatile TvSectionsDao tvSectionsDao;

  /**
   * Filled lazily by getStreamCalendarFeedDao. It is never cleared, not even by clearAllTables,
   * which only empties tables.
   */
  private volatile StreamCalendarFeedDao streamCalendarFeedDao;

  /**
   * Filled lazily by getTournamentNewsFeedDao. It is volatile for the unlocked check.
   */
  private volatile TournamentNewsFeedDao tournamentNewsFeedDao;

  /**
   * Filled lazily by getTournamentDao. It is assigned once under the lock.
   */
  private volatile TournamentDao tournamentDao;

  /**
   * Filled lazily by getSportEventTimelineDao. It holds whatever object that getter constructs on
   * its first call.
   */
  private volatile SportEventTimelineDao sportEventTimelineDao;

  /**
   * Filled lazily by getOrderOfMeritDao. It holds whatever object that getter constructs on its
   * first call.
   */
  private volatile OrderOfMeritDao orderOfMeritDao;

  /**
   * Filled lazily by getBettingFeedDao. It is volatile for the unlocked check.
   */
  private volatile BettingFeedDao bettingFeedDao;

  /**
   * Filled lazily by getCustomerInfoFeedDao. It is assigned once under the lock.
   */
  private volatile CustomerInfoFeedDao customerInfoFeedDao;

  /**
   * Filled lazily by getEventFeedDao. It is volatile for the unlocked check.
   */
  private volatile EventFeedDao eventFeedDao;

  /**
   * Filled lazily by getLogInDao. It is null until the first call and kept for the life of this
   * object.
   */
  private volatile LogInDao logInDao;

  /**
   * The base class calls this with the builder's configuration. It wraps the schema delegate in a
   * RoomOpenHelper callback, then asks the configuration's factory for the actual SQLite helper.
   * The helper returned here is the one getOpenHelper hands back later, for example in
   * clearAllTables, so the callbacks below run whenever that helper first opens the file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer given to the Delegate is its schema version. The open helper compares it with
    // the version stored in the file and then either creates the tables, runs migrations and then
    // validateMigration, or simply opens. The two strings that close this call are the identity
    // hash and a second hash the helper also accepts. The first must equal the value
    // createAllTables writes into room_master_table, or a file created here fails the identity
    // check on its next open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(47) {
      // Runs on a fresh file, and after dropAllTables when the helper rebuilds the file
      // destructively. It creates every entity table and then Room's master table. Every statement
      // uses IF NOT EXISTS, so running it over tables that already exist changes nothing and keeps
      // their rows.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only `id` is NOT NULL, and it is the single-column primary key, so two rows with the
        // same id cannot coexist. The `statistics_` group mixes REAL columns (the three-dart
        // average and the checkout percentage) with INTEGER counts. validateMigration checks each
        // declared type, so changing one here means changing the matching Column there too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Competitor` (`id` TEXT NOT NULL, `name` TEXT, `qualifier` TEXT, `abbreviation` TEXT, `sport_id` TEXT, `sport_name` TEXT, `category_id` TEXT, `category_name` TEXT, `category_countryCode` TEXT, `statistics_average3Darts` REAL, `statistics_scores180s` INTEGER, `statistics_scores140sPlus` INTEGER, `statistics_scores100sPlus` INTEGER, `statistics_highestCheckout` INTEGER, `statistics_checkouts100sPlus` INTEGER, `statistics_checkouts` INTEGER, `statistics_checkoutPercentage` REAL, `statistics_total_competitors` TEXT, PRIMARY KEY(`id`))");
        // Fifteen columns keyed by TEXT `id`: seven plain ones and eight with the
        // `current_season_` prefix, all in one row, so reading a tournament needs no join. The
        // three `current_season_` numeric columns are INTEGER, and the dates and year are TEXT, so
        // a date range filter in SQL compares strings, not numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tournament` (`id` TEXT NOT NULL, `name` TEXT, `sport_id` TEXT, `sport_name` TEXT, `category_id` TEXT, `category_name` TEXT, `category_countryCode` TEXT, `current_season_id` TEXT, `current_season_name` TEXT, `current_season_startDate` TEXT, `current_season_endDate` TEXT, `current_season_year` TEXT, `current_season_hasStandings` INTEGER, `current_season_resultsCount` INTEGER, `current_season_matchesCount` INTEGER, PRIMARY KEY(`id`))");
        // Seventy-eight columns. Besides the key `id`, `tournament_id_` is the only other NOT NULL
        // column, so an insert that leaves it null fails even though it is not part of the key. It
        // differs from `tournament_id` only by the trailing underscore, and both exist, so a
        // hand-written query that drops the underscore reads the nullable column instead.
        // `season_competitionId` and `season_competition_id` are a similar near-twin pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SportEvent` (`status` TEXT, `id` TEXT NOT NULL, `tournament_id_` TEXT NOT NULL, `scheduled` TEXT, `startTimeTbd` INTEGER, `competitors` TEXT, `startTime` TEXT, `startTimeConfirmed` INTEGER, `tournamentround_type` TEXT, `tournamentround_number` INTEGER, `tournamentround_name` TEXT, `season_id` TEXT, `season_name` TEXT, `season_startDate` TEXT, `season_endDate` TEXT, `season_year` TEXT, `season_tournamentId` TEXT, `season_competitionId` TEXT, `season_competition_id` TEXT, `season_competition_name` TEXT, `season_sport_id` TEXT, `season_sport_name` TEXT, `season_category_id` TEXT, `season_category_name` TEXT, `season_category_countryCode` TEXT, `tournament_id` TEXT, `tournament_name` TEXT, `tournament_sport_id` TEXT, `tournament_sport_name` TEXT, `tournament_category_id` TEXT, `tournament_category_name` TEXT, `tournament_category_countryCode` TEXT, `tournament_current_season_id` TEXT, `tournament_current_season_name` TEXT, `tournament_current_season_startDate` TEXT, `tournament_current_season_endDate` TEXT, `tournament_current_season_year` TEXT, `tournament_current_season_hasStandings` INTEGER, `tournament_current_season_resultsCount` INTEGER, `tournament_current_season_matchesCount` INTEGER, `sportEventStatus_status` TEXT, `sportEventStatus_matchStatus` TEXT, `sportEventStatus_homeScore` INTEGER, `sportEventStatus_awayScore` INTEGER, `sportEventStatus_winnerId` TEXT, `sportEventContext_groups` TEXT, `sportEventContext_sport_id` TEXT, `sportEventContext_sport_name` TEXT, `sportEventContext_category_id` TEXT, `sportEventContext_category_name` TEXT, `sportEventContext_category_countryCode` TEXT, `sportEventContext_competition_id` TEXT, `sportEventContext_competition_name` TEXT, `sportEventContext_season_id` TEXT, `sportEventContext_season_name` TEXT, `sportEventContext_season_startDate` TEXT, `sportEventContext_season_endDate` TEXT, `sportEventContext_season_year` TEXT, `sportEventContext_season_tournamentId` TEXT, `sportEventContext_season_competitionId` TEXT, `sportEventContext_season_competition_id` TEXT, `sportEventContext_season_competition_name` TEXT, `sportEventContext_season_sport_id` TEXT, `sportEventContext_season_sport_name` TEXT, `sportEventContext_season_category_id` TEXT, `sportEventContext_season_category_name` TEXT, `sportEventContext_season_category_countryCode` TEXT, `sportEventContext_stage_order` INTEGER, `sportEventContext_stage_type` TEXT, `sportEventContext_stage_startDate` TEXT, `sportEventContext_stage_endDate` TEXT, `sportEventContext_stage_year` TEXT, `sportEventContext_stage_phase` TEXT, `sportEventContext_stage_groups` TEXT, `sportEventContext_round_type` TEXT, `sportEventContext_round_number` INTEGER, `sportEventContext_round_name` TEXT, `coverage_live` INTEGER, PRIMARY KEY(`id`))");
        // Three columns keyed by `id`. `standings` holds one TEXT value per row, so SQL can match
        // it only as text and cannot reach individual entries inside it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StandingFeed` (`id` TEXT NOT NULL, `generatedAt` TEXT, `standings` TEXT, PRIMARY KEY(`id`))");
        // Thirty-eight columns. The prefixes here use a double underscore (`tournament__`,
        // `season__`, `round__`, `coverageInfo__`), unlike the single underscore in SportEvent, so
        // a query copied from one table to the other must change every prefixed name. Only `id` is
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TournamentInfo` (`id` TEXT NOT NULL, `generatedAt` TEXT, `schema` TEXT, `groups` TEXT, `stages` TEXT, `tournament__id` TEXT, `tournament__name` TEXT, `tournament__sport_id` TEXT, `tournament__sport_name` TEXT, `tournament__category_id` TEXT, `tournament__category_name` TEXT, `tournament__category_countryCode` TEXT, `tournament__current_season_id` TEXT, `tournament__current_season_name` TEXT, `tournament__current_season_startDate` TEXT, `tournament__current_season_endDate` TEXT, `tournament__current_season_year` TEXT, `tournament__current_season_hasStandings` INTEGER, `tournament__current_season_resultsCount` INTEGER, `tournament__current_season_matchesCount` INTEGER, `season__id` TEXT, `season__name` TEXT, `season__startDate` TEXT, `season__endDate` TEXT, `season__year` TEXT, `season__tournamentId` TEXT, `season__competitionId` TEXT, `season__competition_id` TEXT, `season__competition_name` TEXT, `season__sport_id` TEXT, `season__sport_name` TEXT, `season__category_id` TEXT, `season__category_name` TEXT, `season__category_countryCode` TEXT, `round__type` TEXT, `round__number` INTEGER, `round__name` TEXT, `coverageInfo__liveCoverage` INTEGER, PRIMARY KEY(`id`))");
        // The smallest kind of table: a TEXT key and one TEXT `sections` value per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TvSections` (`id` TEXT NOT NULL, `sections` TEXT, PRIMARY KEY(`id`))");
        // Ninety-five columns keyed by `id`, which is a separate column from `sportEvent_id`.
        // Nothing in the schema stops two rows from carrying the same `sportEvent_id`. Unlike
        // SportEvent, `sportEvent_tournament_id_` may be null here. The five
        // `sportEvent_sportEventStatus_` columns and the five `sportEventStatus_` columns are
        // distinct sets that can hold different values in the same row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SportEventTimeline` (`id` TEXT NOT NULL, `generatedAt` TEXT, `timeline` TEXT, `sportEvent_status` TEXT, `sportEvent_id` TEXT, `sportEvent_tournament_id_` TEXT, `sportEvent_scheduled` TEXT, `sportEvent_startTimeTbd` INTEGER, `sportEvent_competitors` TEXT, `sportEvent_startTime` TEXT, `sportEvent_startTimeConfirmed` INTEGER, `sportEvent_tournamentround_type` TEXT, `sportEvent_tournamentround_number` INTEGER, `sportEvent_tournamentround_name` TEXT, `sportEvent_season_id` TEXT, `sportEvent_season_name` TEXT, `sportEvent_season_startDate` TEXT, `sportEvent_season_endDate` TEXT, `sportEvent_season_year` TEXT, `sportEvent_season_tournamentId` TEXT, `sportEvent_season_competitionId` TEXT, `sportEvent_season_competition_id` TEXT, `sportEvent_season_competition_name` TEXT, `sportEvent_season_sport_id` TEXT, `sportEvent_season_sport_name` TEXT, `sportEvent_season_category_id` TEXT, `sportEvent_season_category_name` TEXT, `sportEvent_season_category_countryCode` TEXT, `sportEvent_tournament_id` TEXT, `sportEvent_tournament_name` TEXT, `sportEvent_tournament_sport_id` TEXT, `sportEvent_tournament_sport_name` TEXT, `sportEvent_tournament_category_id` TEXT, `sportEvent_tournament_category_name` TEXT, `sportEvent_tournament_category_countryCode` TEXT, `sportEvent_tournament_current_season_id` TEXT, `sportEvent_tournament_current_season_name` TEXT, `sportEvent_tournament_current_season_startDate` TEXT, `sportEvent_tournament_current_season_endDate` TEXT, `sportEvent_tournament_current_season_year` TEXT, `sportEvent_tournament_current_season_hasStandings` INTEGER, `sportEvent_tournament_current_season_resultsCount` INTEGER, `sportEvent_tournament_current_season_matchesCount` INTEGER, `sportEvent_sportEventStatus_status` TEXT, `sportEvent_sportEventStatus_matchStatus` TEXT, `sportEvent_sportEventStatus_homeScore` INTEGER, `sportEvent_sportEventStatus_awayScore` INTEGER, `sportEvent_sportEventStatus_winnerId` TEXT, `sportEvent_sportEventContext_groups` TEXT, `sportEvent_sportEventContext_sport_id` TEXT, `sportEvent_sportEventContext_sport_name` TEXT, `sportEvent_sportEventContext_category_id` TEXT, `sportEvent_sportEventContext_category_name` TEXT, `sportEvent_sportEventContext_category_countryCode` TEXT, `sportEvent_sportEventContext_competition_id` TEXT, `sportEvent_sportEventContext_competition_name` TEXT, `sportEvent_sportEventContext_season_id` TEXT, `sportEvent_sportEventContext_season_name` TEXT, `sportEvent_sportEventContext_season_startDate` TEXT, `sportEvent_sportEventContext_season_endDate` TEXT, `sportEvent_sportEventContext_season_year` TEXT, `sportEvent_sportEventContext_season_tournamentId` TEXT, `sportEvent_sportEventContext_season_competitionId` TEXT, `sportEvent_sportEventContext_season_competition_id` TEXT, `sportEvent_sportEventContext_season_competition_name` TEXT, `sportEvent_sportEventContext_season_sport_id` TEXT, `sportEvent_sportEventContext_season_sport_name` TEXT, `sportEvent_sportEventContext_season_category_id` TEXT, `sportEvent_sportEventContext_season_category_name` TEXT, `sportEvent_sportEventContext_season_category_countryCode` TEXT, `sportEvent_sportEventContext_stage_order` INTEGER, `sportEvent_sportEventContext_stage_type` TEXT, `sportEvent_sportEventContext_stage_startDate` TEXT, `sportEvent_sportEventContext_stage_endDate` TEXT, `sportEvent_sportEventContext_stage_year` TEXT, `sportEvent_sportEventContext_stage_phase` TEXT, `sportEvent_sportEventContext_stage_groups` TEXT, `sportEvent_sportEventContext_round_type` TEXT, `sportEvent_sportEventContext_round_number` INTEGER, `sportEvent_sportEventContext_round_name` TEXT, `sportEvent_coverage_live` INTEGER, `sportEventStatus_status` TEXT, `sportEventStatus_matchStatus` TEXT, `sportEventStatus_homeScore` INTEGER, `sportEventStatus_awayScore` INTEGER, `sportEventStatus_winnerId` TEXT, `statistics_average3Darts` REAL, `statistics_scores180s` INTEGER, `statistics_scores140sPlus` INTEGER, `statistics_scores100sPlus` INTEGER, `statistics_highestCheckout` INTEGER, `statistics_checkouts100sPlus` INTEGER, `statistics_checkouts` INTEGER, `statistics_checkoutPercentage` REAL, `statistics_total_competitors` TEXT, PRIMARY KEY(`id`))");
        // The key is `playerId`. `obrariaId` is a separate, nullable column with no index
        // declared, so a lookup by it scans the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayerFeed` (`playerId` TEXT NOT NULL, `name` TEXT, `image` TEXT, `field_player_profile_image_1` TEXT, `nickname` TEXT, `ranking` TEXT, `televisedTitles` TEXT, `nonTelevisedTitles` TEXT, `televisedNineDartFinishes` TEXT, `walkOnMusic` TEXT, `playerWebsite` TEXT, `playerTwitter` TEXT, `playerInstagram` TEXT, `dateOfBirth` TEXT, `dartsUsed` TEXT, `nationality` TEXT, `homeTown` TEXT, `htmlBio` TEXT, `obrariaId` TEXT, PRIMARY KEY(`playerId`))");
        // Keyed by `newsId`. `tagline` is declared INTEGER while the other descriptive columns are
        // TEXT. Under SQLite's INTEGER affinity, text that reads as a whole number, such as '12',
        // is stored as the integer 12, and any other text is stored unchanged.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsFeed` (`newsId` TEXT NOT NULL, `headline` TEXT, `tagline` INTEGER, `category` TEXT, `date` TEXT, `image` TEXT, `field_news_teaser_image` TEXT, `webUrl` TEXT, `htmlContent` TEXT, `fieldTrendingNewsWeight` TEXT, `sport_radar_id` TEXT, PRIMARY KEY(`newsId`))");
        // Three columns keyed by `id`. `summaries` is a single TEXT value per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SeasonSummaries` (`id` TEXT NOT NULL, `generatedAt` TEXT, `summaries` TEXT, PRIMARY KEY(`id`))");
        // Keyed by `playerName`, so two entries with the same name string compete for one row.
        // `prizeMoney` is TEXT, so ORDER BY on it compares character by character: if it holds
        // plain digits, '1000' sorts before '900' because '1' is less than '9'. `ranking` is
        // INTEGER and sorts numerically.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProtourOrderOfMeritFeed` (`playerName` TEXT NOT NULL, `ranking` INTEGER, `prizeMoney` TEXT, PRIMARY KEY(`playerName`))");
        // Seven columns keyed by TEXT `id`. `week`, `typeId` and `year` are INTEGER and sort
        // numerically. `competitorRankings` is a single TEXT value per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderOfMeritFeed` (`id` TEXT NOT NULL, `week` INTEGER, `name` TEXT, `typeId` INTEGER, `competitorRankings` TEXT, `year` INTEGER, `generatedAt` TEXT, PRIMARY KEY(`id`))");
        // Same eleven columns and types as NewsFeed, including INTEGER `tagline`, but it is a
        // separate table with its own `newsId` key. A row stored here does not appear in NewsFeed,
        // and the same `newsId` may exist in both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrendingNewsFeed` (`newsId` TEXT NOT NULL, `headline` TEXT, `tagline` INTEGER, `category` TEXT, `date` TEXT, `image` TEXT, `field_news_teaser_image` TEXT, `webUrl` TEXT, `htmlContent` TEXT, `fieldTrendingNewsWeight` TEXT, `sport_radar_id` TEXT, PRIMARY KEY(`newsId`))");
        // `limit` and `offset` are SQL keywords, which is why every column name is
        // backtick-quoted. Any hand-written query on this table must quote them as well, or SQLite
        // reads them as clauses and fails to parse it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StreamCalendarFeed` (`id` TEXT NOT NULL, `total` INTEGER, `limit` INTEGER, `offset` INTEGER, `fixtures` TEXT, PRIMARY KEY(`id`))");
        // The eleven NewsFeed columns plus `tag_Id` and `newsPublishTo`, keyed by `newsId`. SQLite
        // matches column names regardless of letter case, so a query writing `tag_id` still finds
        // `tag_Id`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TournamentNewsFeed` (`newsId` TEXT NOT NULL, `headline` TEXT, `tagline` INTEGER, `category` TEXT, `date` TEXT, `image` TEXT, `field_news_teaser_image` TEXT, `webUrl` TEXT, `htmlContent` TEXT, `fieldTrendingNewsWeight` TEXT, `sport_radar_id` TEXT, `tag_Id` TEXT, `newsPublishTo` TEXT, PRIMARY KEY(`newsId`))");
        // Three columns keyed by `id`. `banners` is a single TEXT value per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BettingBannersFeed` (`id` TEXT NOT NULL, `generatedAt` TEXT, `banners` TEXT, PRIMARY KEY(`id`))");
        // Same shape as BettingBannersFeed, with `odds` as the TEXT payload. It is a separate
        // table with its own key space.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BettingOddsFeed` (`id` TEXT NOT NULL, `generatedAt` TEXT, `odds` TEXT, PRIMARY KEY(`id`))");
        // The key is `obraRiaId`, near the end of the column list. Column position does not
        // matter to validateMigration, which compares columns by name. Every other column,
        // including `title`, may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventFeed` (`title` TEXT, `startDate` TEXT, `endDate` TEXT, `tournamentLogo` TEXT, `bannerImage` TEXT, `tournamentRange` TEXT, `venue` TEXT, `channel` TEXT, `winner` TEXT, `moreInfo` TEXT, `watchLive` TEXT, `watchHighlightsContent` TEXT, `watchHighlightsVideo` TEXT, `ticketInfoLink` TEXT, `eventInformation` TEXT, `bracketAndInfo` TEXT, `garreMex` TEXT, `matchReport` TEXT, `ticketInfo` TEXT, `ticketsAvailableOnline` TEXT, `ticketsSoldOut` TEXT, `event1Title` TEXT, `servaSportId` TEXT, `event2Title` TEXT, `servasPortIdEvent2` TEXT, `betRadarId` TEXT, `obraRiaId` TEXT NOT NULL, `tags` TEXT, PRIMARY KEY(`obraRiaId`))");
        // Two columns: a TEXT key and a single TEXT `splash` value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SplashscreenFeed` (`id` TEXT NOT NULL, `splash` TEXT, PRIMARY KEY(`id`))");
        // Three columns keyed by `id`. `quiz` is a single TEXT value per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuizzesFeed` (`id` TEXT NOT NULL, `generatedAt` TEXT, `quiz` TEXT, PRIMARY KEY(`id`))");
        // Eight columns keyed by TEXT `id`. Every personal field may be null, and `optIn` is the
        // only non-TEXT column besides the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserDetails` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `phoneNumber` TEXT, `dateOfBirth` TEXT, `postcode` TEXT, `optIn` INTEGER, PRIMARY KEY(`id`))");
        // Three columns keyed by `id`. `promo` comes before `generatedAt` here, unlike the other
        // three-column feeds, but validateMigration matches by name, so the order has no effect.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PromosFeed` (`id` TEXT NOT NULL, `promo` TEXT, `generatedAt` TEXT, PRIMARY KEY(`id`))");
        // Keyed by `emailAddress`. Under SQLite's default BINARY collation, two addresses that
        // differ only in letter case are different keys and produce two rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerInfoFeed` (`emailAddress` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `customFields` TEXT, `subscriptions` TEXT, PRIMARY KEY(`emailAddress`))");
        // Twenty-three columns. `id` is declared INTEGER and is the sole primary key column, so
        // SQLite makes it an alias for the rowid: it is stored as a 64-bit integer, and text that
        // cannot convert to an integer is rejected. The `locationFromIp_` and
        // `currentCustomerSession_` groups share this single row with the token.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LogIn` (`id` INTEGER NOT NULL, `authenticationToken` TEXT, `utcNow` TEXT, `currentCustomerSessionStatus` INTEGER, `locationFromIp_name` TEXT, `locationFromIp_country` TEXT, `locationFromIp_countryCode` TEXT, `locationFromIp_state` TEXT, `locationFromIp_city` TEXT, `currentCustomerSession_id` TEXT, `currentCustomerSession_customerId` TEXT, `currentCustomerSession_customerDeleted` INTEGER, `currentCustomerSession_customerFirstName` TEXT, `currentCustomerSession_customerLastName` TEXT, `currentCustomerSession_customerEmailAddress` TEXT, `currentCustomerSession_customerSubscriptionCount` INTEGER, `currentCustomerSession_customerNonExpiringSubscriptionCount` INTEGER, `currentCustomerSession_customerEntitlements` TEXT, `currentCustomerSession_customerPackages` TEXT, `currentCustomerSession_customerBillingProfileProvider` TEXT, `currentCustomerSession_customerBillingProfileReference` TEXT, `currentCustomerSession_customerBillingProfileExpiresAt` TEXT, `currentCustomerSession_customerBillingProfileCreatedAt` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. It is left out of dropAllTables, clearAllTables and the
        // tracker list, so its row survives a destructive rebuild and a full clear.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, and rerunning createAllTables
        // overwrites it instead of failing on the key. The quoted hash must match the first string
        // passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ff840f828b045974f6d94f13bf8a6e06\")");
      }

      // Called by the open helper during a destructive rebuild, before createAllTables recreates
      // everything. It drops the same 24 tables that createAllTables makes, but not
      // room_master_table, whose row is then refreshed by the INSERT OR REPLACE in
      // createAllTables. IF EXISTS lets it run over a file that is missing some of the tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // None of the tables declares a foreign key, so the drop order has no dependencies to
        // respect.
        _db.execSQL("DROP TABLE IF EXISTS `Competitor`");
        _db.execSQL("DROP TABLE IF EXISTS `Tournament`");
        _db.execSQL("DROP TABLE IF EXISTS `SportEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `StandingFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `TournamentInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `TvSections`");
        _db.execSQL("DROP TABLE IF EXISTS `SportEventTimeline`");
        _db.execSQL("DROP TABLE IF EXISTS `PlayerFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `NewsFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `SeasonSummaries`");
        _db.execSQL("DROP TABLE IF EXISTS `ProtourOrderOfMeritFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderOfMeritFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `TrendingNewsFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `StreamCalendarFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `TournamentNewsFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `BettingBannersFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `BettingOddsFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `EventFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `SplashscreenFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `QuizzesFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `UserDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `PromosFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomerInfoFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `LogIn`");
      }

      // Runs after createAllTables has built the schema in a new file. It forwards the event to
      // each callback registered on the builder, so their onCreate sees every table already
      // present.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the builder registered no callbacks, so this check avoids a
        // NullPointerException in that case.
        if (mCallbacks != null) {
          // The size is read once, before the loop. Callbacks run in list order, one after
          // another.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the helper opens the file, after any create or upgrade work. The order
      // inside matters: store the handle, then set up the tracker, then notify callbacks.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first, so anything reached through this database object during
        // tracker setup or the callbacks finds the open connection.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any callback runs, so
        // changes a callback makes to the tracked tables can be observed.
        internalInitInvalidationTracker(_db);
        // Registered callbacks come last and get the same handle, now with tracking set up.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations have been applied. For each of the 24 tables it builds the expected
      // TableInfo, reads the actual one from the file and compares the two. The first mismatch
      // throws, and the tables after it are not checked, so the exception names only the earliest
      // broken table in this order.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The HashMap argument is only an initial capacity (18 here, equal to the column count). A
        // wrong number affects resizing, not the result of the comparison.
        final HashMap<String, TableInfo.Column> _columnsCompetitor = new HashMap<String, TableInfo.Column>(18);
        // The Column arguments are name, declared type, NOT NULL flag and primary-key position.
        // Position 1 marks the first and only key column, and 0 marks a column outside the key.
        _columnsCompetitor.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCompetitor.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCompetitor.put("qualifier", new TableInfo.Column("qualifier", "TEXT", false, 0));
        _columnsCompetitor.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0));
        _columnsCompetitor.put("sport_id", new TableInfo.Column("sport_id", "TEXT", false, 0));
        _columnsCompetitor.put("sport_name", new TableInfo.Column("sport_name", "TEXT", false, 0));
        _columnsCompetitor.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0));
        _columnsCompetitor.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
        _columnsCompetitor.put("category_countryCode", new TableInfo.Column("category_countryCode", "TEXT", false, 0));
        _columnsCompetitor.put("statistics_average3Darts", new TableInfo.Column("statistics_average3Darts", "REAL", false, 0));
        _columnsCompetitor.put("statistics_scores180s", new TableInfo.Column("statistics_scores180s", "INTEGER", false, 0));
        _columnsCompetitor.put("statistics_scores140sPlus", new TableInfo.Column("statistics_scores140sPlus", "INTEGER", false, 0));
        _columnsCompetitor.put("statistics_scores100sPlus", new TableInfo.Column("statistics_scores100sPlus", "INTEGER", false, 0));
        _columnsCompetitor.put("statistics_highestCheckout", new TableInfo.Column("statistics_highestCheckout", "INTEGER", false, 0));
        _columnsCompetitor.put("statistics_checkouts100sPlus", new TableInfo.Column("statistics_checkouts100sPlus", "INTEGER", false, 0));
        _columnsCompetitor.put("statistics_checkouts", new TableInfo.Column("statistics_checkouts", "INTEGER", false, 0));
        _columnsCompetitor.put("statistics_checkoutPercentage", new TableInfo.Column("statistics_checkoutPercentage", "REAL", false, 0));
        _columnsCompetitor.put("statistics_total_competitors", new TableInfo.Column("statistics_total_competitors", "TEXT", false, 0));
        // An empty set means the expected schema has no foreign keys. A foreign key added to the
        // table in a migration without also adding it here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompetitor = new HashSet<TableInfo.ForeignKey>(0);
        // An empty set means the expected schema lists no indices for this table.
        final HashSet<TableInfo.Index> _indicesCompetitor = new HashSet<TableInfo.Index>(0);
        // The expected shape, built from the name, the column map and the two sets above.
        final TableInfo _infoCompetitor = new TableInfo("Competitor", _columnsCompetitor, _foreignKeysCompetitor, _indicesCompetitor);
        final TableInfo _existingCompetitor = TableInfo.read(_db, "Competitor");
        // Equality covers the table name, the column map keyed by name (type, NOT NULL and key
        // position for each) and the foreign keys. A column renamed or retyped by a migration
        // fails here.
        if (! _infoCompetitor.equals(_existingCompetitor)) {
          // The exception aborts opening the database, and its message prints both the expected
          // and the found schema so the differing column can be spotted.
          throw new IllegalStateException("Migration didn't properly handle Competitor(tv.pdc.pdclib.database.entities.obraria.Competitor).\n"
                  + " Expected:\n" + _infoCompetitor + "\n"
                  + " Found:\n" + _existingCompetitor);
        }
        // Fifteen columns, matching the CREATE statement. Only `id` is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTournament = new HashMap<String, TableInfo.Column>(15);
        _columnsTournament.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTournament.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTournament.put("sport_id", new TableInfo.Column("sport_id", "TEXT", false, 0));
        _columnsTournament.put("sport_name", new TableInfo.Column("sport_name", "TEXT", false, 0));
        _columnsTournament.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0));
        _columnsTournament.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
        _columnsTournament.put("category_countryCode", new TableInfo.Column("category_countryCode", "TEXT", false, 0));
        _columnsTournament.put("current_season_id", new TableInfo.Column("current_season_id", "TEXT", false, 0));
        _columnsTournament.put("current_season_name", new TableInfo.Column("current_season_name", "TEXT", false, 0));
        _columnsTournament.put("current_season_startDate", new TableInfo.Column("current_season_startDate", "TEXT", false, 0));
        _columnsTournament.put("current_season_endDate", new TableInfo.Column("current_season_endDate", "TEXT", false, 0));
        _columnsTournament.put("current_season_year", new TableInfo.Column("current_season_year", "TEXT", false, 0));
        _columnsTournament.put("current_season_hasStandings", new TableInfo.Column("current_season_hasStandings", "INTEGER", false, 0));
        _columnsTournament.put("current_season_resultsCount", new TableInfo.Column("current_season_resultsCount", "INTEGER", false, 0));
        _columnsTournament.put("current_season_matchesCount", new TableInfo.Column("current_season_matchesCount", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTournament = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTournament = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTournament = new TableInfo("Tournament", _columnsTournament, _foreignKeysTournament, _indicesTournament);
        // Same read-and-compare step as for Competitor: a missing or differently shaped Tournament
        // table throws below.
        final TableInfo _existingTournament = TableInfo.read(_db, "Tournament");
        if (! _infoTournament.equals(_existingTournament)) {
          throw new IllegalStateException("Migration didn't properly handle Tournament(tv.pdc.pdclib.database.entities.obraria.Tournament).\n"
                  + " Expected:\n" + _infoTournament + "\n"
                  + " Found:\n" + _existingTournament);
        }
        // Seventy-eight entries, one per column in the SportEvent CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSportEvent = new HashMap<String, TableInfo.Column>(78);
        _columnsSportEvent.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        // `id` is the key column here even though it is the second column in the CREATE statement,
        // because matching is by name.
        _columnsSportEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        // NOT NULL but key position 0: the one column in this table that is required without being
        // part of the primary key. A migration that creates it as nullable fails validation.
        _columnsSportEvent.put("tournament_id_", new TableInfo.Column("tournament_id_", "TEXT", true, 0));
        _columnsSportEvent.put("scheduled", new TableInfo.Column("scheduled", "TEXT", false, 0));
        _columnsSportEvent.put("startTimeTbd", new TableInfo.Column("startTimeTbd", "INTEGER", false, 0));
        _columnsSportEvent.put("competitors", new TableInfo.Column("competitors", "TEXT", false, 0));
        _columnsSportEvent.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0));
        _columnsSportEvent.put("startTimeConfirmed", new TableInfo.Column("startTimeConfirmed", "INTEGER", false, 0));
        _columnsSportEvent.put("tournamentround_type", new TableInfo.Column("tournamentround_type", "TEXT", false, 0));
        _columnsSportEvent.put("tournamentround_number", new TableInfo.Column("tournamentround_number", "INTEGER", false, 0));
        _columnsSportEvent.put("tournamentround_name", new TableInfo.Column("tournamentround_name", "TEXT", false, 0));
        _columnsSportEvent.put("season_id", new TableInfo.Column("season_id", "TEXT", false, 0));
        _columnsSportEvent.put("season_name", new TableInfo.Column("season_name", "TEXT", false, 0));
        _columnsSportEvent.put("season_startDate", new TableInfo.Column("season_startDate", "TEXT", false, 0));
        _columnsSportEvent.put("season_endDate", new TableInfo.Column("season_endDate", "TEXT", false, 0));
        _columnsSportEvent.put("season_year", new TableInfo.Column("season_year", "TEXT", false, 0));
        _columnsSportEvent.put("season_tournamentId", new TableInfo.Column("season_tournamentId", "TEXT", false, 0));
        _columnsSportEvent.put("season_competitionId", new TableInfo.Column("season_competitionId", "TEXT", false, 0));
        _columnsSportEvent.put("season_competition_id", new TableInfo.Column("season_competition_id", "TEXT", false, 0));
        _columnsSportEvent.put("season_competition_name", new TableInfo.Column("season_competition_name", "TEXT", false, 0));
        _columnsSportEvent.put("season_sport_id", new TableInfo.Column("season_sport_id", "TEXT", false, 0));
        _columnsSportEvent.put("season_sport_name", new TableInfo.Column("season_sport_name", "TEXT", false, 0));
        _columnsSportEvent.put("season_category_id", new TableInfo.Column("season_category_id", "TEXT", false, 0));
        _columnsSportEvent.put("season_category_name", new TableInfo.Column("season_category_name", "TEXT", false, 0));
        _columnsSportEvent.put("season_category_countryCode", new TableInfo.Column("season_category_countryCode", "TEXT", false, 0));
        // The nullable `tournament_id`, separate from the required `tournament_id_` above.
        _columnsSportEvent.put("tournament_id", new TableInfo.Column("tournament_id", "TEXT", false, 0));
        _columnsSportEvent.put("tournament_name", new TableInfo.Column("tournament_name", "TEXT", false, 0));
        _columnsSportEvent.put("tournament_sport_id", new TableInfo.Column("tournament_sport_id", "TEXT", false, 0));
        _columnsSportEvent.put("tournament_sport_name", new TableInfo.Column("tournament_sport_name", "TEXT", false, 0));
        _columnsSportEvent.put("tournament_category_id", new TableInfo.Column("tournament_category_id", "TEXT", false, 0));
        _columnsSportEvent.put("tournament_category_name", new TableInfo.Column("tournament_category_name", "TEXT", false, 0));
        _columnsSportEvent.put("tournament_category_countryCode", new TableInfo.Column("tournament_category_countryCode", "TEXT", false, 0));
        _columnsSportEvent.put("tournament_current_season_id", new TableInfo.Column("tournament_current_season_id", "TEXT", false, 0));
        _columnsSportEvent.put("tournament_current_season_name", new TableInfo.Column("tournament_current_season_name", "TEXT", false, 0));
        _columnsSportEvent.put("tournament_current_season_startDate", new TableInfo.Column("tournament_current_season_startDate", "TEXT", false, 0));
        _columnsSportEvent.put("tournament_current_season_endDate", new TableInfo.Column("tournament_current_season_endDate", "TEXT", false, 0));
        _columnsSportEvent.put("tournament_current_season_year", new TableInfo.Column("tournament_current_season_year", "TEXT", false, 0));
        _columnsSportEvent.put("tournament_current_season_hasStandings", new TableInfo.Column("tournament_current_season_hasStandings", "INTEGER", false, 0));
        _columnsSportEvent.put("tournament_current_season_resultsCount", new TableInfo.Column("tournament_current_season_resultsCount", "INTEGER", false, 0));
        _columnsSportEvent.put("tournament_current_season_matchesCount", new TableInfo.Column("tournament_current_season_matchesCount", "INTEGER", false, 0));
        _columnsSportEvent.put("sportEventStatus_status", new TableInfo.Column("sportEventStatus_status", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventStatus_matchStatus", new TableInfo.Column("sportEventStatus_matchStatus", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventStatus_homeScore", new TableInfo.Column("sportEventStatus_homeScore", "INTEGER", false, 0));
        _columnsSportEvent.put("sportEventStatus_awayScore", new TableInfo.Column("sportEventStatus_awayScore", "INTEGER", false, 0));
        _columnsSportEvent.put("sportEventStatus_winnerId", new TableInfo.Column("sportEventStatus_winnerId", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_groups", new TableInfo.Column("sportEventContext_groups", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_sport_id", new TableInfo.Column("sportEventContext_sport_id", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_sport_name", new TableInfo.Column("sportEventContext_sport_name", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_category_id", new TableInfo.Column("sportEventContext_category_id", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_category_name", new TableInfo.Column("sportEventContext_category_name", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_category_countryCode", new TableInfo.Column("sportEventContext_category_countryCode", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_competition_id", new TableInfo.Column("sportEventContext_competition_id", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_competition_name", new TableInfo.Column("sportEventContext_competition_name", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_season_id", new TableInfo.Column("sportEventContext_season_id", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_season_name", new TableInfo.Column("sportEventContext_season_name", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_season_startDate", new TableInfo.Column("sportEventContext_season_startDate", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_season_endDate", new TableInfo.Column("sportEventContext_season_endDate", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_season_year", new TableInfo.Column("sportEventContext_season_year", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_season_tournamentId", new TableInfo.Column("sportEventContext_season_tournamentId", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_season_competitionId", new TableInfo.Column("sportEventContext_season_competitionId", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_season_competition_id", new TableInfo.Column("sportEventContext_season_competition_id", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_season_competition_name", new TableInfo.Column("sportEventContext_season_competition_name", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_season_sport_id", new TableInfo.Column("sportEventContext_season_sport_id", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_season_sport_name", new TableInfo.Column("sportEventContext_season_sport_name", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_season_category_id", new TableInfo.Column("sportEventContext_season_category_id", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_season_category_name", new TableInfo.Column("sportEventContext_season_category_name", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_season_category_countryCode", new TableInfo.Column("sportEventContext_season_category_countryCode", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_stage_order", new TableInfo.Column("sportEventContext_stage_order", "INTEGER", false, 0));
        _columnsSportEvent.put("sportEventContext_stage_type", new TableInfo.Column("sportEventContext_stage_type", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_stage_startDate", new TableInfo.Column("sportEventContext_stage_startDate", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_stage_endDate", new TableInfo.Column("sportEventContext_stage_endDate", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_stage_year", new TableInfo.Column("sportEventContext_stage_year", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_stage_phase", new TableInfo.Column("sportEventContext_stage_phase", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_stage_groups", new TableInfo.Column("sportEventContext_stage_groups", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_round_type", new TableInfo.Column("sportEventContext_round_type", "TEXT", false, 0));
        _columnsSportEvent.put("sportEventContext_round_number", new TableInfo.Column("sportEventContext_round_number", "INTEGER", false, 0));
        _columnsSportEvent.put("sportEventContext_round_name", new TableInfo.Column("sportEventContext_round_name", "TEXT", false, 0));
        // Last of the 78 entries. A migration that leaves out any of them fails the equality check
        // below.
        _columnsSportEvent.put("coverage_live", new TableInfo.Column("coverage_live", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportEvent = new TableInfo("SportEvent", _columnsSportEvent, _foreignKeysSportEvent, _indicesSportEvent);
        final TableInfo _existingSportEvent = TableInfo.read(_db, "SportEvent");
        if (! _infoSportEvent.equals(_existingSportEvent)) {
          throw new IllegalStateException("Migration didn't properly handle SportEvent(tv.pdc.pdclib.database.entities.obraria.SportEvent).\n"
                  + " Expected:\n" + _infoSportEvent + "\n"
                  + " Found:\n" + _existingSportEvent);
        }
        // Three columns, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsStandingFeed = new HashMap<String, TableInfo.Column>(3);
        _columnsStandingFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsStandingFeed.put("generatedAt", new TableInfo.Column("generatedAt", "TEXT", false, 0));
        _columnsStandingFeed.put("standings", new TableInfo.Column("standings", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStandingFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStandingFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStandingFeed = new TableInfo("StandingFeed", _columnsStandingFeed, _foreignKeysStandingFeed, _indicesStandingFeed);
        final TableInfo _existingStandingFeed = TableInfo.read(_db, "StandingFeed");
        if (! _infoStandingFeed.equals(_existingStandingFeed)) {
          throw new IllegalStateException("Migration didn't properly handle StandingFeed(tv.pdc.pdclib.database.entities.obraria.StandingFeed).\n"
                  + " Expected:\n" + _infoStandingFeed + "\n"
                  + " Found:\n" + _existingStandingFeed);
        }
        // Thirty-eight entries. Every name that has a prefix uses the double underscore, exactly
        // as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTournamentInfo = new HashMap<String, TableInfo.Column>(38);
        _columnsTournamentInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTournamentInfo.put("generatedAt", new TableInfo.Column("generatedAt", "TEXT", false, 0));
        _columnsTournamentInfo.put("schema", new TableInfo.Column("schema", "TEXT", false, 0));
        _columnsTournamentInfo.put("groups", new TableInfo.Column("groups", "TEXT", false, 0));
        _columnsTournamentInfo.put("stages", new TableInfo.Column("stages", "TEXT", false, 0));
        _columnsTournamentInfo.put("tournament__id", new TableInfo.Column("tournament__id", "TEXT", false, 0));
        _columnsTournamentInfo.put("tournament__name", new TableInfo.Column("tournament__name", "TEXT", false, 0));
        _columnsTournamentInfo.put("tournament__sport_id", new TableInfo.Column("tournament__sport_id", "TEXT", false, 0));
        _columnsTournamentInfo.put("tournament__sport_name", new TableInfo.Column("tournament__sport_name", "TEXT", false, 0));
        _columnsTournamentInfo.put("tournament__category_id", new TableInfo.Column("tournament__category_id", "TEXT", false, 0));
        _columnsTournamentInfo.put("tournament__category_name", new TableInfo.Column("tournament__category_name", "TEXT", false, 0));
        _columnsTournamentInfo.put("tournament__category_countryCode", new TableInfo.Column("tournament__category_countryCode", "TEXT", false, 0));
        _columnsTournamentInfo.put("tournament__current_season_id", new TableInfo.Column("tournament__current_season_id", "TEXT", false, 0));
        _columnsTournamentInfo.put("tournament__current_season_name", new TableInfo.Column("tournament__current_season_name", "TEXT", false, 0));
        _columnsTournamentInfo.put("tournament__current_season_startDate", new TableInfo.Column("tournament__current_season_startDate", "TEXT", false, 0));
        _columnsTournamentInfo.put("tournament__current_season_endDate", new TableInfo.Column("tournament__current_season_endDate", "TEXT", false, 0));
        _columnsTournamentInfo.put("tournament__current_season_year", new TableInfo.Column("tournament__current_season_year", "TEXT", false, 0));
        _columnsTournamentInfo.put("tournament__current_season_hasStandings", new TableInfo.Column("tournament__current_season_hasStandings", "INTEGER", false, 0));
        _columnsTournamentInfo.put("tournament__current_season_resultsCount", new TableInfo.Column("tournament__current_season_resultsCount", "INTEGER", false, 0));
        _columnsTournamentInfo.put("tournament__current_season_matchesCount", new TableInfo.Column("tournament__current_season_matchesCount", "INTEGER", false, 0));
        _columnsTournamentInfo.put("season__id", new TableInfo.Column("season__id", "TEXT", false, 0));
        _columnsTournamentInfo.put("season__name", new TableInfo.Column("season__name", "TEXT", false, 0));
        _columnsTournamentInfo.put("season__startDate", new TableInfo.Column("season__startDate", "TEXT", false, 0));
        _columnsTournamentInfo.put("season__endDate", new TableInfo.Column("season__endDate", "TEXT", false, 0));
        _columnsTournamentInfo.put("season__year", new TableInfo.Column("season__year", "TEXT", false, 0));
        _columnsTournamentInfo.put("season__tournamentId", new TableInfo.Column("season__tournamentId", "TEXT", false, 0));
        _columnsTournamentInfo.put("season__competitionId", new TableInfo.Column("season__competitionId", "TEXT", false, 0));
        _columnsTournamentInfo.put("season__competition_id", new TableInfo.Column("season__competition_id", "TEXT", false, 0));
        _columnsTournamentInfo.put("season__competition_name", new TableInfo.Column("season__competition_name", "TEXT", false, 0));
        _columnsTournamentInfo.put("season__sport_id", new TableInfo.Column("season__sport_id", "TEXT", false, 0));
        _columnsTournamentInfo.put("season__sport_name", new TableInfo.Column("season__sport_name", "TEXT", false, 0));
        _columnsTournamentInfo.put("season__category_id", new TableInfo.Column("season__category_id", "TEXT", false, 0));
        _columnsTournamentInfo.put("season__category_name", new TableInfo.Column("season__category_name", "TEXT", false, 0));
        _columnsTournamentInfo.put("season__category_countryCode", new TableInfo.Column("season__category_countryCode", "TEXT", false, 0));
        _columnsTournamentInfo.put("round__type", new TableInfo.Column("round__type", "TEXT", false, 0));
        _columnsTournamentInfo.put("round__number", new TableInfo.Column("round__number", "INTEGER", false, 0));
        _columnsTournamentInfo.put("round__name", new TableInfo.Column("round__name", "TEXT", false, 0));
        // The only column in the `coverageInfo__` group, stored as INTEGER.
        _columnsTournamentInfo.put("coverageInfo__liveCoverage", new TableInfo.Column("coverageInfo__liveCoverage", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTournamentInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTournamentInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTournamentInfo = new TableInfo("TournamentInfo", _columnsTournamentInfo, _foreignKeysTournamentInfo, _indicesTournamentInfo);
        final TableInfo _existingTournamentInfo = TableInfo.read(_db, "TournamentInfo");
        if (! _infoTournamentInfo.equals(_existingTournamentInfo)) {
          throw new IllegalStateException("Migration didn't properly handle TournamentInfo(tv.pdc.pdclib.database.entities.obraria.TournamentInfo).\n"
                  + " Expected:\n" + _infoTournamentInfo + "\n"
                  + " Found:\n" + _existingTournamentInfo);
        }
        // Two columns: key and sections.
        final HashMap<String, TableInfo.Column> _columnsTvSections = new HashMap<String, TableInfo.Column>(2);
        _columnsTvSections.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTvSections.put("sections", new TableInfo.Column("sections", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTvSections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTvSections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTvSections = new TableInfo("TvSections", _columnsTvSections, _foreignKeysTvSections, _indicesTvSections);
        final TableInfo _existingTvSections = TableInfo.read(_db, "TvSections");
        if (! _infoTvSections.equals(_existingTvSections)) {
          throw new IllegalStateException("Migration didn't properly handle TvSections(tv.pdc.pdclib.database.entities.streamAmg.TvSections).\n"
                  + " Expected:\n" + _infoTvSections + "\n"
                  + " Found:\n" + _existingTvSections);
        }
        // Ninety-five entries, the largest table. Only `id` has the NOT NULL flag set.
        final HashMap<String, TableInfo.Column> _columnsSportEventTimeline = new HashMap<String, TableInfo.Column>(95);
        _columnsSportEventTimeline.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSportEventTimeline.put("generatedAt", new TableInfo.Column("generatedAt", "TEXT", false, 0));
        _columnsSportEventTimeline.put("timeline", new TableInfo.Column("timeline", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_status", new TableInfo.Column("sportEvent_status", "TEXT", false, 0));
        // `sportEvent_id` is an ordinary nullable column here, not a key.
        _columnsSportEventTimeline.put("sportEvent_id", new TableInfo.Column("sportEvent_id", "TEXT", false, 0));
        // Nullable here, unlike `tournament_id_` in SportEvent, where the same field is NOT NULL.
        _columnsSportEventTimeline.put("sportEvent_tournament_id_", new TableInfo.Column("sportEvent_tournament_id_", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_scheduled", new TableInfo.Column("sportEvent_scheduled", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_startTimeTbd", new TableInfo.Column("sportEvent_startTimeTbd", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("sportEvent_competitors", new TableInfo.Column("sportEvent_competitors", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_startTime", new TableInfo.Column("sportEvent_startTime", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_startTimeConfirmed", new TableInfo.Column("sportEvent_startTimeConfirmed", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournamentround_type", new TableInfo.Column("sportEvent_tournamentround_type", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournamentround_number", new TableInfo.Column("sportEvent_tournamentround_number", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournamentround_name", new TableInfo.Column("sportEvent_tournamentround_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_season_id", new TableInfo.Column("sportEvent_season_id", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_season_name", new TableInfo.Column("sportEvent_season_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_season_startDate", new TableInfo.Column("sportEvent_season_startDate", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_season_endDate", new TableInfo.Column("sportEvent_season_endDate", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_season_year", new TableInfo.Column("sportEvent_season_year", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_season_tournamentId", new TableInfo.Column("sportEvent_season_tournamentId", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_season_competitionId", new TableInfo.Column("sportEvent_season_competitionId", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_season_competition_id", new TableInfo.Column("sportEvent_season_competition_id", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_season_competition_name", new TableInfo.Column("sportEvent_season_competition_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_season_sport_id", new TableInfo.Column("sportEvent_season_sport_id", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_season_sport_name", new TableInfo.Column("sportEvent_season_sport_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_season_category_id", new TableInfo.Column("sportEvent_season_category_id", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_season_category_name", new TableInfo.Column("sportEvent_season_category_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_season_category_countryCode", new TableInfo.Column("sportEvent_season_category_countryCode", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournament_id", new TableInfo.Column("sportEvent_tournament_id", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournament_name", new TableInfo.Column("sportEvent_tournament_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournament_sport_id", new TableInfo.Column("sportEvent_tournament_sport_id", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournament_sport_name", new TableInfo.Column("sportEvent_tournament_sport_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournament_category_id", new TableInfo.Column("sportEvent_tournament_category_id", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournament_category_name", new TableInfo.Column("sportEvent_tournament_category_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournament_category_countryCode", new TableInfo.Column("sportEvent_tournament_category_countryCode", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournament_current_season_id", new TableInfo.Column("sportEvent_tournament_current_season_id", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournament_current_season_name", new TableInfo.Column("sportEvent_tournament_current_season_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournament_current_season_startDate", new TableInfo.Column("sportEvent_tournament_current_season_startDate", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournament_current_season_endDate", new TableInfo.Column("sportEvent_tournament_current_season_endDate", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournament_current_season_year", new TableInfo.Column("sportEvent_tournament_current_season_year", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournament_current_season_hasStandings", new TableInfo.Column("sportEvent_tournament_current_season_hasStandings", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournament_current_season_resultsCount", new TableInfo.Column("sportEvent_tournament_current_season_resultsCount", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("sportEvent_tournament_current_season_matchesCount", new TableInfo.Column("sportEvent_tournament_current_season_matchesCount", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventStatus_status", new TableInfo.Column("sportEvent_sportEventStatus_status", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventStatus_matchStatus", new TableInfo.Column("sportEvent_sportEventStatus_matchStatus", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventStatus_homeScore", new TableInfo.Column("sportEvent_sportEventStatus_homeScore", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventStatus_awayScore", new TableInfo.Column("sportEvent_sportEventStatus_awayScore", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventStatus_winnerId", new TableInfo.Column("sportEvent_sportEventStatus_winnerId", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_groups", new TableInfo.Column("sportEvent_sportEventContext_groups", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_sport_id", new TableInfo.Column("sportEvent_sportEventContext_sport_id", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_sport_name", new TableInfo.Column("sportEvent_sportEventContext_sport_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_category_id", new TableInfo.Column("sportEvent_sportEventContext_category_id", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_category_name", new TableInfo.Column("sportEvent_sportEventContext_category_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_category_countryCode", new TableInfo.Column("sportEvent_sportEventContext_category_countryCode", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_competition_id", new TableInfo.Column("sportEvent_sportEventContext_competition_id", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_competition_name", new TableInfo.Column("sportEvent_sportEventContext_competition_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_season_id", new TableInfo.Column("sportEvent_sportEventContext_season_id", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_season_name", new TableInfo.Column("sportEvent_sportEventContext_season_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_season_startDate", new TableInfo.Column("sportEvent_sportEventContext_season_startDate", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_season_endDate", new TableInfo.Column("sportEvent_sportEventContext_season_endDate", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_season_year", new TableInfo.Column("sportEvent_sportEventContext_season_year", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_season_tournamentId", new TableInfo.Column("sportEvent_sportEventContext_season_tournamentId", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_season_competitionId", new TableInfo.Column("sportEvent_sportEventContext_season_competitionId", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_season_competition_id", new TableInfo.Column("sportEvent_sportEventContext_season_competition_id", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_season_competition_name", new TableInfo.Column("sportEvent_sportEventContext_season_competition_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_season_sport_id", new TableInfo.Column("sportEvent_sportEventContext_season_sport_id", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_season_sport_name", new TableInfo.Column("sportEvent_sportEventContext_season_sport_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_season_category_id", new TableInfo.Column("sportEvent_sportEventContext_season_category_id", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_season_category_name", new TableInfo.Column("sportEvent_sportEventContext_season_category_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_season_category_countryCode", new TableInfo.Column("sportEvent_sportEventContext_season_category_countryCode", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_stage_order", new TableInfo.Column("sportEvent_sportEventContext_stage_order", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_stage_type", new TableInfo.Column("sportEvent_sportEventContext_stage_type", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_stage_startDate", new TableInfo.Column("sportEvent_sportEventContext_stage_startDate", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_stage_endDate", new TableInfo.Column("sportEvent_sportEventContext_stage_endDate", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_stage_year", new TableInfo.Column("sportEvent_sportEventContext_stage_year", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_stage_phase", new TableInfo.Column("sportEvent_sportEventContext_stage_phase", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_stage_groups", new TableInfo.Column("sportEvent_sportEventContext_stage_groups", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_round_type", new TableInfo.Column("sportEvent_sportEventContext_round_type", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_round_number", new TableInfo.Column("sportEvent_sportEventContext_round_number", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("sportEvent_sportEventContext_round_name", new TableInfo.Column("sportEvent_sportEventContext_round_name", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEvent_coverage_live", new TableInfo.Column("sportEvent_coverage_live", "INTEGER", false, 0));
        // Start of the second status group, without the `sportEvent_` prefix. It is distinct from
        // the `sportEvent_sportEventStatus_` columns above.
        _columnsSportEventTimeline.put("sportEventStatus_status", new TableInfo.Column("sportEventStatus_status", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEventStatus_matchStatus", new TableInfo.Column("sportEventStatus_matchStatus", "TEXT", false, 0));
        _columnsSportEventTimeline.put("sportEventStatus_homeScore", new TableInfo.Column("sportEventStatus_homeScore", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("sportEventStatus_awayScore", new TableInfo.Column("sportEventStatus_awayScore", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("sportEventStatus_winnerId", new TableInfo.Column("sportEventStatus_winnerId", "TEXT", false, 0));
        // The nine statistics columns repeat the Competitor types: REAL for the average and the
        // percentage, INTEGER for the counts and TEXT for `statistics_total_competitors`.
        _columnsSportEventTimeline.put("statistics_average3Darts", new TableInfo.Column("statistics_average3Darts", "REAL", false, 0));
        _columnsSportEventTimeline.put("statistics_scores180s", new TableInfo.Column("statistics_scores180s", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("statistics_scores140sPlus", new TableInfo.Column("statistics_scores140sPlus", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("statistics_scores100sPlus", new TableInfo.Column("statistics_scores100sPlus", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("statistics_highestCheckout", new TableInfo.Column("statistics_highestCheckout", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("statistics_checkouts100sPlus", new TableInfo.Column("statistics_checkouts100sPlus", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("statistics_checkouts", new TableInfo.Column("statistics_checkouts", "INTEGER", false, 0));
        _columnsSportEventTimeline.put("statistics_checkoutPercentage", new TableInfo.Column("statistics_checkoutPercentage", "REAL", false, 0));
        _columnsSportEventTimeline.put("statistics_total_competitors", new TableInfo.Column("statistics_total_competitors", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportEventTimeline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportEventTimeline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportEventTimeline = new TableInfo("SportEventTimeline", _columnsSportEventTimeline, _foreignKeysSportEventTimeline, _indicesSportEventTimeline);
        final TableInfo _existingSportEventTimeline = TableInfo.read(_db, "SportEventTimeline");
        if (! _infoSportEventTimeline.equals(_existingSportEventTimeline)) {
          throw new IllegalStateException("Migration didn't properly handle SportEventTimeline(tv.pdc.pdclib.database.entities.obraria.SportEventTimeline).\n"
                  + " Expected:\n" + _infoSportEventTimeline + "\n"
                  + " Found:\n" + _existingSportEventTimeline);
        }
        // Nineteen columns keyed by `playerId`. `ranking` is TEXT here, unlike the INTEGER
        // `ranking` in ProtourOrderOfMeritFeed.
        final HashMap<String, TableInfo.Column> _columnsPlayerFeed = new HashMap<String, TableInfo.Column>(19);
        _columnsPlayerFeed.put("playerId", new TableInfo.Column("playerId", "TEXT", true, 1));
        _columnsPlayerFeed.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPlayerFeed.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsPlayerFeed.put("field_player_profile_image_1", new TableInfo.Column("field_player_profile_image_1", "TEXT", false, 0));
        _columnsPlayerFeed.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsPlayerFeed.put("ranking", new TableInfo.Column("ranking", "TEXT", false, 0));
        _columnsPlayerFeed.put("televisedTitles", new TableInfo.Column("televisedTitles", "TEXT", false, 0));
        _columnsPlayerFeed.put("nonTelevisedTitles", new TableInfo.Column("nonTelevisedTitles", "TEXT", false, 0));
        _columnsPlayerFeed.put("televisedNineDartFinishes", new TableInfo.Column("televisedNineDartFinishes", "TEXT", false, 0));
        _columnsPlayerFeed.put("walkOnMusic", new TableInfo.Column("walkOnMusic", "TEXT", false, 0));
        _columnsPlayerFeed.put("playerWebsite", new TableInfo.Column("playerWebsite", "TEXT", false, 0));
        _columnsPlayerFeed.put("playerTwitter", new TableInfo.Column("playerTwitter", "TEXT", false, 0));
        _columnsPlayerFeed.put("playerInstagram", new TableInfo.Column("playerInstagram", "TEXT", false, 0));
        _columnsPlayerFeed.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0));
        _columnsPlayerFeed.put("dartsUsed", new TableInfo.Column("dartsUsed", "TEXT", false, 0));
        _columnsPlayerFeed.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0));
        _columnsPlayerFeed.put("homeTown", new TableInfo.Column("homeTown", "TEXT", false, 0));
        _columnsPlayerFeed.put("htmlBio", new TableInfo.Column("htmlBio", "TEXT", false, 0));
        // Nullable and not part of the key, matching the CREATE statement.
        _columnsPlayerFeed.put("obrariaId", new TableInfo.Column("obrariaId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayerFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayerFeed = new TableInfo("PlayerFeed", _columnsPlayerFeed, _foreignKeysPlayerFeed, _indicesPlayerFeed);
        final TableInfo _existingPlayerFeed = TableInfo.read(_db, "PlayerFeed");
        if (! _infoPlayerFeed.equals(_existingPlayerFeed)) {
          throw new IllegalStateException("Migration didn't properly handle PlayerFeed(tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed).\n"
                  + " Expected:\n" + _infoPlayerFeed + "\n"
                  + " Found:\n" + _existingPlayerFeed);
        }
        // Eleven columns keyed by `newsId`.
        final HashMap<String, TableInfo.Column> _columnsNewsFeed = new HashMap<String, TableInfo.Column>(11);
        _columnsNewsFeed.put("newsId", new TableInfo.Column("newsId", "TEXT", true, 1));
        _columnsNewsFeed.put("headline", new TableInfo.Column("headline", "TEXT", false, 0));
        // INTEGER, matching the declared type of `tagline` in the CREATE statement.
        _columnsNewsFeed.put("tagline", new TableInfo.Column("tagline", "INTEGER", false, 0));
        _columnsNewsFeed.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsNewsFeed.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsNewsFeed.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsNewsFeed.put("field_news_teaser_image", new TableInfo.Column("field_news_teaser_image", "TEXT", false, 0));
        _columnsNewsFeed.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0));
        _columnsNewsFeed.put("htmlContent", new TableInfo.Column("htmlContent", "TEXT", false, 0));
        _columnsNewsFeed.put("fieldTrendingNewsWeight", new TableInfo.Column("fieldTrendingNewsWeight", "TEXT", false, 0));
        _columnsNewsFeed.put("sport_radar_id", new TableInfo.Column("sport_radar_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsFeed = new TableInfo("NewsFeed", _columnsNewsFeed, _foreignKeysNewsFeed, _indicesNewsFeed);
        final TableInfo _existingNewsFeed = TableInfo.read(_db, "NewsFeed");
        if (! _infoNewsFeed.equals(_existingNewsFeed)) {
          throw new IllegalStateException("Migration didn't properly handle NewsFeed(tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed).\n"
                  + " Expected:\n" + _infoNewsFeed + "\n"
                  + " Found:\n" + _existingNewsFeed);
        }
        // Three columns keyed by `id`.
        final HashMap<String, TableInfo.Column> _columnsSeasonSummaries = new HashMap<String, TableInfo.Column>(3);
        _columnsSeasonSummaries.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSeasonSummaries.put("generatedAt", new TableInfo.Column("generatedAt", "TEXT", false, 0));
        _columnsSeasonSummaries.put("summaries", new TableInfo.Column("summaries", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeasonSummaries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeasonSummaries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeasonSummaries = new TableInfo("SeasonSummaries", _columnsSeasonSummaries, _foreignKeysSeasonSummaries, _indicesSeasonSummaries);
        final TableInfo _existingSeasonSummaries = TableInfo.read(_db, "SeasonSummaries");
        if (! _infoSeasonSummaries.equals(_existingSeasonSummaries)) {
          throw new IllegalStateException("Migration didn't properly handle SeasonSummaries(tv.pdc.pdclib.database.entities.obraria.SeasonSummaries).\n"
                  + " Expected:\n" + _infoSeasonSummaries + "\n"
                  + " Found:\n" + _existingSeasonSummaries);
        }
        // Three columns. The key column is `playerName`, not an `id`.
        final HashMap<String, TableInfo.Column> _columnsProtourOrderOfMeritFeed = new HashMap<String, TableInfo.Column>(3);
        _columnsProtourOrderOfMeritFeed.put("playerName", new TableInfo.Column("playerName", "TEXT", true, 1));
        _columnsProtourOrderOfMeritFeed.put("ranking", new TableInfo.Column("ranking", "INTEGER", false, 0));
        _columnsProtourOrderOfMeritFeed.put("prizeMoney", new TableInfo.Column("prizeMoney", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProtourOrderOfMeritFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProtourOrderOfMeritFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProtourOrderOfMeritFeed = new TableInfo("ProtourOrderOfMeritFeed", _columnsProtourOrderOfMeritFeed, _foreignKeysProtourOrderOfMeritFeed, _indicesProtourOrderOfMeritFeed);
        final TableInfo _existingProtourOrderOfMeritFeed = TableInfo.read(_db, "ProtourOrderOfMeritFeed");
        if (! _infoProtourOrderOfMeritFeed.equals(_existingProtourOrderOfMeritFeed)) {
          throw new IllegalStateException("Migration didn't properly handle ProtourOrderOfMeritFeed(tv.pdc.pdclib.database.entities.pdczedcloud.ProtourOrderOfMeritFeed).\n"
                  + " Expected:\n" + _infoProtourOrderOfMeritFeed + "\n"
                  + " Found:\n" + _existingProtourOrderOfMeritFeed);
        }
        // Seven columns keyed by `id`. Three of them are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsOrderOfMeritFeed = new HashMap<String, TableInfo.Column>(7);
        _columnsOrderOfMeritFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsOrderOfMeritFeed.put("week", new TableInfo.Column("week", "INTEGER", false, 0));
        _columnsOrderOfMeritFeed.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsOrderOfMeritFeed.put("typeId", new TableInfo.Column("typeId", "INTEGER", false, 0));
        _columnsOrderOfMeritFeed.put("competitorRankings", new TableInfo.Column("competitorRankings", "TEXT", false, 0));
        _columnsOrderOfMeritFeed.put("year", new TableInfo.Column("year", "INTEGER", false, 0));
        _columnsOrderOfMeritFeed.put("generatedAt", new TableInfo.Column("generatedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderOfMeritFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderOfMeritFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderOfMeritFeed = new TableInfo("OrderOfMeritFeed", _columnsOrderOfMeritFeed, _foreignKeysOrderOfMeritFeed, _indicesOrderOfMeritFeed);
        final TableInfo _existingOrderOfMeritFeed = TableInfo.read(_db, "OrderOfMeritFeed");
        if (! _infoOrderOfMeritFeed.equals(_existingOrderOfMeritFeed)) {
          throw new IllegalStateException("Migration didn't properly handle OrderOfMeritFeed(tv.pdc.pdclib.database.entities.obraria.order_of_merit.OrderOfMeritFeed).\n"
                  + " Expected:\n" + _infoOrderOfMeritFeed + "\n"
                  + " Found:\n" + _existingOrderOfMeritFeed);
        }
        // Eleven columns with the same definitions as NewsFeed, checked separately against the
        // TrendingNewsFeed table.
        final HashMap<String, TableInfo.Column> _columnsTrendingNewsFeed = new HashMap<String, TableInfo.Column>(11);
        _columnsTrendingNewsFeed.put("newsId", new TableInfo.Column("newsId", "TEXT", true, 1));
        _columnsTrendingNewsFeed.put("headline", new TableInfo.Column("headline", "TEXT", false, 0));
        _columnsTrendingNewsFeed.put("tagline", new TableInfo.Column("tagline", "INTEGER", false, 0));
        _columnsTrendingNewsFeed.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsTrendingNewsFeed.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsTrendingNewsFeed.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsTrendingNewsFeed.put("field_news_teaser_image", new TableInfo.Column("field_news_teaser_image", "TEXT", false, 0));
        _columnsTrendingNewsFeed.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0));
        _columnsTrendingNewsFeed.put("htmlContent", new TableInfo.Column("htmlContent", "TEXT", false, 0));
        _columnsTrendingNewsFeed.put("fieldTrendingNewsWeight", new TableInfo.Column("fieldTrendingNewsWeight", "TEXT", false, 0));
        _columnsTrendingNewsFeed.put("sport_radar_id", new TableInfo.Column("sport_radar_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrendingNewsFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrendingNewsFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrendingNewsFeed = new TableInfo("TrendingNewsFeed", _columnsTrendingNewsFeed, _foreignKeysTrendingNewsFeed, _indicesTrendingNewsFeed);
        final TableInfo _existingTrendingNewsFeed = TableInfo.read(_db, "TrendingNewsFeed");
        if (! _infoTrendingNewsFeed.equals(_existingTrendingNewsFeed)) {
          throw new IllegalStateException("Migration didn't properly handle TrendingNewsFeed(tv.pdc.pdclib.database.entities.pdczedcloud.TrendingNewsFeed).\n"
                  + " Expected:\n" + _infoTrendingNewsFeed + "\n"
                  + " Found:\n" + _existingTrendingNewsFeed);
        }
        // Five columns. The map keys `limit` and `offset` are plain strings here, with no quoting
        // needed.
        final HashMap<String, TableInfo.Column> _columnsStreamCalendarFeed = new HashMap<String, TableInfo.Column>(5);
        _columnsStreamCalendarFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsStreamCalendarFeed.put("total", new TableInfo.Column("total", "INTEGER", false, 0));
        _columnsStreamCalendarFeed.put("limit", new TableInfo.Column("limit", "INTEGER", false, 0));
        _columnsStreamCalendarFeed.put("offset", new TableInfo.Column("offset", "INTEGER", false, 0));
        _columnsStreamCalendarFeed.put("fixtures", new TableInfo.Column("fixtures", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamCalendarFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreamCalendarFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreamCalendarFeed = new TableInfo("StreamCalendarFeed", _columnsStreamCalendarFeed, _foreignKeysStreamCalendarFeed, _indicesStreamCalendarFeed);
        final TableInfo _existingStreamCalendarFeed = TableInfo.read(_db, "StreamCalendarFeed");
        if (! _infoStreamCalendarFeed.equals(_existingStreamCalendarFeed)) {
          throw new IllegalStateException("Migration didn't properly handle StreamCalendarFeed(tv.pdc.pdclib.database.entities.streamAmg.calendar.StreamCalendarFeed).\n"
                  + " Expected:\n" + _infoStreamCalendarFeed + "\n"
                  + " Found:\n" + _existingStreamCalendarFeed);
        }
        // Thirteen columns: the eleven news columns plus `tag_Id` and `newsPublishTo`.
        final HashMap<String, TableInfo.Column> _columnsTournamentNewsFeed = new HashMap<String, TableInfo.Column>(13);
        _columnsTournamentNewsFeed.put("newsId", new TableInfo.Column("newsId", "TEXT", true, 1));
        _columnsTournamentNewsFeed.put("headline", new TableInfo.Column("headline", "TEXT", false, 0));
        _columnsTournamentNewsFeed.put("tagline", new TableInfo.Column("tagline", "INTEGER", false, 0));
        _columnsTournamentNewsFeed.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsTournamentNewsFeed.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsTournamentNewsFeed.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsTournamentNewsFeed.put("field_news_teaser_image", new TableInfo.Column("field_news_teaser_image", "TEXT", false, 0));
        _columnsTournamentNewsFeed.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0));
        _columnsTournamentNewsFeed.put("htmlContent", new TableInfo.Column("htmlContent", "TEXT", false, 0));
        _columnsTournamentNewsFeed.put("fieldTrendingNewsWeight", new TableInfo.Column("fieldTrendingNewsWeight", "TEXT", false, 0));
        _columnsTournamentNewsFeed.put("sport_radar_id", new TableInfo.Column("sport_radar_id", "TEXT", false, 0));
        _columnsTournamentNewsFeed.put("tag_Id", new TableInfo.Column("tag_Id", "TEXT", false, 0));
        _columnsTournamentNewsFeed.put("newsPublishTo", new TableInfo.Column("newsPublishTo", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTournamentNewsFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTournamentNewsFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTournamentNewsFeed = new TableInfo("TournamentNewsFeed", _columnsTournamentNewsFeed, _foreignKeysTournamentNewsFeed, _indicesTournamentNewsFeed);
        final TableInfo _existingTournamentNewsFeed = TableInfo.read(_db, "TournamentNewsFeed");
        if (! _infoTournamentNewsFeed.equals(_existingTournamentNewsFeed)) {
          throw new IllegalStateException("Migration didn't properly handle TournamentNewsFeed(tv.pdc.pdclib.database.entities.pdczedcloud.TournamentNewsFeed).\n"
                  + " Expected:\n" + _infoTournamentNewsFeed + "\n"
                  + " Found:\n" + _existingTournamentNewsFeed);
        }
        // Three columns keyed by `id`.
        final HashMap<String, TableInfo.Column> _columnsBettingBannersFeed = new HashMap<String, TableInfo.Column>(3);
        _columnsBettingBannersFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsBettingBannersFeed.put("generatedAt", new TableInfo.Column("generatedAt", "TEXT", false, 0));
        _columnsBettingBannersFeed.put("banners", new TableInfo.Column("banners", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBettingBannersFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBettingBannersFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBettingBannersFeed = new TableInfo("BettingBannersFeed", _columnsBettingBannersFeed, _foreignKeysBettingBannersFeed, _indicesBettingBannersFeed);
        final TableInfo _existingBettingBannersFeed = TableInfo.read(_db, "BettingBannersFeed");
        if (! _infoBettingBannersFeed.equals(_existingBettingBannersFeed)) {
          throw new IllegalStateException("Migration didn't properly handle BettingBannersFeed(tv.pdc.pdclib.database.entities.betting.BettingBannersFeed).\n"
                  + " Expected:\n" + _infoBettingBannersFeed + "\n"
                  + " Found:\n" + _existingBettingBannersFeed);
        }
        // Three columns keyed by `id`.
        final HashMap<String, TableInfo.Column> _columnsBettingOddsFeed = new HashMap<String, TableInfo.Column>(3);
        _columnsBettingOddsFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsBettingOddsFeed.put("generatedAt", new TableInfo.Column("generatedAt", "TEXT", false, 0));
        _columnsBettingOddsFeed.put("odds", new TableInfo.Column("odds", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBettingOddsFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBettingOddsFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBettingOddsFeed = new TableInfo("BettingOddsFeed", _columnsBettingOddsFeed, _foreignKeysBettingOddsFeed, _indicesBettingOddsFeed);
        final TableInfo _existingBettingOddsFeed = TableInfo.read(_db, "BettingOddsFeed");
        if (! _infoBettingOddsFeed.equals(_existingBettingOddsFeed)) {
          throw new IllegalStateException("Migration didn't properly handle BettingOddsFeed(tv.pdc.pdclib.database.entities.betting.BettingOddsFeed).\n"
                  + " Expected:\n" + _infoBettingOddsFeed + "\n"
                  + " Found:\n" + _existingBettingOddsFeed);
        }
        // Twenty-eight columns. Only `obraRiaId` has the NOT NULL flag.
        final HashMap<String, TableInfo.Column> _columnsEventFeed = new HashMap<String, TableInfo.Column>(28);
        _columnsEventFeed.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsEventFeed.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0));
        _columnsEventFeed.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsEventFeed.put("tournamentLogo", new TableInfo.Column("tournamentLogo", "TEXT", false, 0));
        _columnsEventFeed.put("bannerImage", new TableInfo.Column("bannerImage", "TEXT", false, 0));
        _columnsEventFeed.put("tournamentRange", new TableInfo.Column("tournamentRange", "TEXT", false, 0));
        _columnsEventFeed.put("venue", new TableInfo.Column("venue", "TEXT", false, 0));
        _columnsEventFeed.put("channel", new TableInfo.Column("channel", "TEXT", false, 0));
        _columnsEventFeed.put("winner", new TableInfo.Column("winner", "TEXT", false, 0));
        _columnsEventFeed.put("moreInfo", new TableInfo.Column("moreInfo", "TEXT", false, 0));
        _columnsEventFeed.put("watchLive", new TableInfo.Column("watchLive", "TEXT", false, 0));
        _columnsEventFeed.put("watchHighlightsContent", new TableInfo.Column("watchHighlightsContent", "TEXT", false, 0));
        _columnsEventFeed.put("watchHighlightsVideo", new TableInfo.Column("watchHighlightsVideo", "TEXT", false, 0));
        _columnsEventFeed.put("ticketInfoLink", new TableInfo.Column("ticketInfoLink", "TEXT", false, 0));
        _columnsEventFeed.put("eventInformation", new TableInfo.Column("eventInformation", "TEXT", false, 0));
        _columnsEventFeed.put("bracketAndInfo", new TableInfo.Column("bracketAndInfo", "TEXT", false, 0));
        _columnsEventFeed.put("garreMex", new TableInfo.Column("garreMex", "TEXT", false, 0));
        _columnsEventFeed.put("matchReport", new TableInfo.Column("matchReport", "TEXT", false, 0));
        _columnsEventFeed.put("ticketInfo", new TableInfo.Column("ticketInfo", "TEXT", false, 0));
        _columnsEventFeed.put("ticketsAvailableOnline", new TableInfo.Column("ticketsAvailableOnline", "TEXT", false, 0));
        _columnsEventFeed.put("ticketsSoldOut", new TableInfo.Column("ticketsSoldOut", "TEXT", false, 0));
        _columnsEventFeed.put("event1Title", new TableInfo.Column("event1Title", "TEXT", false, 0));
        _columnsEventFeed.put("servaSportId", new TableInfo.Column("servaSportId", "TEXT", false, 0));
        _columnsEventFeed.put("event2Title", new TableInfo.Column("event2Title", "TEXT", false, 0));
        _columnsEventFeed.put("servasPortIdEvent2", new TableInfo.Column("servasPortIdEvent2", "TEXT", false, 0));
        _columnsEventFeed.put("betRadarId", new TableInfo.Column("betRadarId", "TEXT", false, 0));
        // Key position 1 marks it as the sole key column.
        _columnsEventFeed.put("obraRiaId", new TableInfo.Column("obraRiaId", "TEXT", true, 1));
        _columnsEventFeed.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventFeed = new TableInfo("EventFeed", _columnsEventFeed, _foreignKeysEventFeed, _indicesEventFeed);
        final TableInfo _existingEventFeed = TableInfo.read(_db, "EventFeed");
        if (! _infoEventFeed.equals(_existingEventFeed)) {
          throw new IllegalStateException("Migration didn't properly handle EventFeed(tv.pdc.pdclib.database.entities.pdczedcloud.EventFeed).\n"
                  + " Expected:\n" + _infoEventFeed + "\n"
                  + " Found:\n" + _existingEventFeed);
        }
        // Two columns keyed by `id`.
        final HashMap<String, TableInfo.Column> _columnsSplashscreenFeed = new HashMap<String, TableInfo.Column>(2);
        _columnsSplashscreenFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSplashscreenFeed.put("splash", new TableInfo.Column("splash", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSplashscreenFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSplashscreenFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSplashscreenFeed = new TableInfo("SplashscreenFeed", _columnsSplashscreenFeed, _foreignKeysSplashscreenFeed, _indicesSplashscreenFeed);
        final TableInfo _existingSplashscreenFeed = TableInfo.read(_db, "SplashscreenFeed");
        if (! _infoSplashscreenFeed.equals(_existingSplashscreenFeed)) {
          throw new IllegalStateException("Migration didn't properly handle SplashscreenFeed(tv.pdc.pdclib.database.entities.othermedia.splashscreen.SplashscreenFeed).\n"
                  + " Expected:\n" + _infoSplashscreenFeed + "\n"
                  + " Found:\n" + _existingSplashscreenFeed);
        }
        // Three columns keyed by `id`.
        final HashMap<String, TableInfo.Column> _columnsQuizzesFeed = new HashMap<String, TableInfo.Column>(3);
        _columnsQuizzesFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsQuizzesFeed.put("generatedAt", new TableInfo.Column("generatedAt", "TEXT", false, 0));
        _columnsQuizzesFeed.put("quiz", new TableInfo.Column("quiz", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizzesFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizzesFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizzesFeed = new TableInfo("QuizzesFeed", _columnsQuizzesFeed, _foreignKeysQuizzesFeed, _indicesQuizzesFeed);
        final TableInfo _existingQuizzesFeed = TableInfo.read(_db, "QuizzesFeed");
        if (! _infoQuizzesFeed.equals(_existingQuizzesFeed)) {
          throw new IllegalStateException("Migration didn't properly handle QuizzesFeed(tv.pdc.pdclib.database.entities.quiz.QuizzesFeed).\n"
                  + " Expected:\n" + _infoQuizzesFeed + "\n"
                  + " Found:\n" + _existingQuizzesFeed);
        }
        // Eight columns keyed by `id`. Only the key is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUserDetails = new HashMap<String, TableInfo.Column>(8);
        _columnsUserDetails.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUserDetails.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsUserDetails.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsUserDetails.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUserDetails.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsUserDetails.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0));
        _columnsUserDetails.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0));
        _columnsUserDetails.put("optIn", new TableInfo.Column("optIn", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDetails = new TableInfo("UserDetails", _columnsUserDetails, _foreignKeysUserDetails, _indicesUserDetails);
        final TableInfo _existingUserDetails = TableInfo.read(_db, "UserDetails");
        if (! _infoUserDetails.equals(_existingUserDetails)) {
          throw new IllegalStateException("Migration didn't properly handle UserDetails(tv.pdc.pdclib.database.entities.sso.UserDetails).\n"
                  + " Expected:\n" + _infoUserDetails + "\n"
                  + " Found:\n" + _existingUserDetails);
        }
        // Three columns keyed by `id`. The order of the put calls does not matter for the map
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsPromosFeed = new HashMap<String, TableInfo.Column>(3);
        _columnsPromosFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPromosFeed.put("promo", new TableInfo.Column("promo", "TEXT", false, 0));
        _columnsPromosFeed.put("generatedAt", new TableInfo.Column("generatedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromosFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromosFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromosFeed = new TableInfo("PromosFeed", _columnsPromosFeed, _foreignKeysPromosFeed, _indicesPromosFeed);
        final TableInfo _existingPromosFeed = TableInfo.read(_db, "PromosFeed");
        if (! _infoPromosFeed.equals(_existingPromosFeed)) {
          throw new IllegalStateException("Migration didn't properly handle PromosFeed(tv.pdc.pdclib.database.entities.promos.PromosFeed).\n"
                  + " Expected:\n" + _infoPromosFeed + "\n"
                  + " Found:\n" + _existingPromosFeed);
        }
        // Five columns. The key is `emailAddress`.
        final HashMap<String, TableInfo.Column> _columnsCustomerInfoFeed = new HashMap<String, TableInfo.Column>(5);
        _columnsCustomerInfoFeed.put("emailAddress", new TableInfo.Column("emailAddress", "TEXT", true, 1));
        _columnsCustomerInfoFeed.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsCustomerInfoFeed.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsCustomerInfoFeed.put("customFields", new TableInfo.Column("customFields", "TEXT", false, 0));
        _columnsCustomerInfoFeed.put("subscriptions", new TableInfo.Column("subscriptions", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerInfoFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerInfoFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerInfoFeed = new TableInfo("CustomerInfoFeed", _columnsCustomerInfoFeed, _foreignKeysCustomerInfoFeed, _indicesCustomerInfoFeed);
        final TableInfo _existingCustomerInfoFeed = TableInfo.read(_db, "CustomerInfoFeed");
        if (! _infoCustomerInfoFeed.equals(_existingCustomerInfoFeed)) {
          throw new IllegalStateException("Migration didn't properly handle CustomerInfoFeed(tv.pdc.pdclib.database.entities.streamAmg.customer_info.CustomerInfoFeed).\n"
                  + " Expected:\n" + _infoCustomerInfoFeed + "\n"
                  + " Found:\n" + _existingCustomerInfoFeed);
        }
        // Twenty-three columns. LogIn is the last table checked, so this block runs only when all
        // 23 earlier tables matched.
        final HashMap<String, TableInfo.Column> _columnsLogIn = new HashMap<String, TableInfo.Column>(23);
        // The only INTEGER primary key among the 24 tables. A migration that creates it as TEXT
        // fails here.
        _columnsLogIn.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLogIn.put("authenticationToken", new TableInfo.Column("authenticationToken", "TEXT", false, 0));
        _columnsLogIn.put("utcNow", new TableInfo.Column("utcNow", "TEXT", false, 0));
        _columnsLogIn.put("currentCustomerSessionStatus", new TableInfo.Column("currentCustomerSessionStatus", "INTEGER", false, 0));
        _columnsLogIn.put("locationFromIp_name", new TableInfo.Column("locationFromIp_name", "TEXT", false, 0));
        _columnsLogIn.put("locationFromIp_country", new TableInfo.Column("locationFromIp_country", "TEXT", false, 0));
        _columnsLogIn.put("locationFromIp_countryCode", new TableInfo.Column("locationFromIp_countryCode", "TEXT", false, 0));
        _columnsLogIn.put("locationFromIp_state", new TableInfo.Column("locationFromIp_state", "TEXT", false, 0));
        _columnsLogIn.put("locationFromIp_city", new TableInfo.Column("locationFromIp_city", "TEXT", false, 0));
        _columnsLogIn.put("currentCustomerSession_id", new TableInfo.Column("currentCustomerSession_id", "TEXT", false, 0));
        _columnsLogIn.put("currentCustomerSession_customerId", new TableInfo.Column("currentCustomerSession_customerId", "TEXT", false, 0));
        _columnsLogIn.put("currentCustomerSession_customerDeleted", new TableInfo.Column("currentCustomerSession_customerDeleted", "INTEGER", false, 0));
        _columnsLogIn.put("currentCustomerSession_customerFirstName", new TableInfo.Column("currentCustomerSession_customerFirstName", "TEXT", false, 0));
        _columnsLogIn.put("currentCustomerSession_customerLastName", new TableInfo.Column("currentCustomerSession_customerLastName", "TEXT", false, 0));
        _columnsLogIn.put("currentCustomerSession_customerEmailAddress", new TableInfo.Column("currentCustomerSession_customerEmailAddress", "TEXT", false, 0));
        _columnsLogIn.put("currentCustomerSession_customerSubscriptionCount", new TableInfo.Column("currentCustomerSession_customerSubscriptionCount", "INTEGER", false, 0));
        _columnsLogIn.put("currentCustomerSession_customerNonExpiringSubscriptionCount", new TableInfo.Column("currentCustomerSession_customerNonExpiringSubscriptionCount", "INTEGER", false, 0));
        _columnsLogIn.put("currentCustomerSession_customerEntitlements", new TableInfo.Column("currentCustomerSession_customerEntitlements", "TEXT", false, 0));
        _columnsLogIn.put("currentCustomerSession_customerPackages", new TableInfo.Column("currentCustomerSession_customerPackages", "TEXT", false, 0));
        _columnsLogIn.put("currentCustomerSession_customerBillingProfileProvider", new TableInfo.Column("currentCustomerSession_customerBillingProfileProvider", "TEXT", false, 0));
        _columnsLogIn.put("currentCustomerSession_customerBillingProfileReference", new TableInfo.Column("currentCustomerSession_customerBillingProfileReference", "TEXT", false, 0));
        _columnsLogIn.put("currentCustomerSession_customerBillingProfileExpiresAt", new TableInfo.Column("currentCustomerSession_customerBillingProfileExpiresAt", "TEXT", false, 0));
        _columnsLogIn.put("currentCustomerSession_customerBillingProfileCreatedAt", new TableInfo.Column("currentCustomerSession_customerBillingProfileCreatedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogIn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogIn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogIn = new TableInfo("LogIn", _columnsLogIn, _foreignKeysLogIn, _indicesLogIn);
        final TableInfo _existingLogIn = TableInfo.read(_db, "LogIn");
        if (! _infoLogIn.equals(_existingLogIn)) {
          throw new IllegalStateException("Migration didn't properly handle LogIn(tv.pdc.pdclib.database.entities.streamAmg.authentication.LogIn).\n"
                  + " Expected:\n" + _infoLogIn + "\n"
                  + " Found:\n" + _existingLogIn);
        }
      }
    }, "ff840f828b045974f6d94f13bf8a6e06", "7b34576eea692c37db56bbe1fc92f2d1");
    // The helper configuration takes the context, the file name and the callback above. A null
    // name asks the helper for an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so the concrete SQLite helper used is chosen outside
    // this class. The callback fires when the returned helper first opens the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the same 24 tables as createAllTables. A table left out of this list is never reported
   * as changed to observers, even when its rows change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Competitor","Tournament","SportEvent","StandingFeed","TournamentInfo","TvSections","SportEventTimeline","PlayerFeed","NewsFeed","SeasonSummaries","ProtourOrderOfMeritFeed","OrderOfMeritFeed","TrendingNewsFeed","StreamCalendarFeed","TournamentNewsFeed","BettingBannersFeed","BettingOddsFeed","EventFeed","SplashscreenFeed","QuizzesFeed","UserDetails","PromosFeed","CustomerInfoFeed","LogIn");
  }

  /**
   * Deletes every row from the 24 entity tables while keeping the tables and room_master_table,
   * then checkpoints and compacts the file. The deletes run in one transaction, so either all
   * tables are emptied or, if a delete throws, none are.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the work below can be slow on a large file.
    super.assertNotMainThread();
    // Getting the writable handle may open the file and run the create, upgrade and open callbacks
    // above before any delete runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own transaction methods rather than the raw handle's, so Room's
      // invalidation tracker sees the change and can notify observers of these tables once the
      // transaction ends.
      super.beginTransaction();
      // The same 24 names as the tracker list, with room_master_table left out, so the identity
      // hash survives the clear.
      for (String _table : new String[] {"Competitor","Tournament","SportEvent","StandingFeed","TournamentInfo","TvSections","SportEventTimeline","PlayerFeed","NewsFeed","SeasonSummaries","ProtourOrderOfMeritFeed","OrderOfMeritFeed","TrendingNewsFeed","StreamCalendarFeed","TournamentNewsFeed","BettingBannersFeed","BettingOddsFeed","EventFeed","SplashscreenFeed","QuizzesFeed","UserDetails","PromosFeed","CustomerInfoFeed","LogIn"}) {
        // DELETE without a WHERE clause removes all rows but keeps the table and its definition,
        // so validateMigration and the DAOs are unaffected.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Marks the transaction successful only after every DELETE has run. If any delete throws,
      // this line is skipped and endTransaction rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the checkpoint and the VACUUM check below
      // also run after a rollback.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped this method in an outer
      // transaction, the handle is still in one after endTransaction, so the compaction is skipped
      // rather than failing.
      if (!_db.inTransaction()) {
        // Rebuilds the file without the pages freed by the deletes, which shrinks it on disk.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the first call builds one DAO for this database, and every later call
   * returns that same object. The volatile field lets the common path skip the lock entirely.
   */
  @Override
  public NewsFeedDao getNewsFeedDao() {
    // Fast path with no lock, taken on every call after the first.
    if (newsFeedDao != null) {
      return newsFeedDao;
    } else {
      // Locks on the database object itself, the same monitor every DAO getter here uses, so
      // first-time creation of different DAOs is serialized.
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO while this
        // one waited. Without the recheck two instances could be created and one overwritten.
        if(newsFeedDao == null) {
          // The DAO receives this database, so its queries go through the open helper and tracker
          // set up above.
          newsFeedDao = new NewsFeedDaoImpl(this);
        }
        return newsFeedDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as getNewsFeedDao. Concurrent first calls all receive one shared
   * instance.
   */
  @Override
  public PlayerFeedDao getPlayerFeedDao() {
    if (playerFeedDao != null) {
      return playerFeedDao;
    } else {
      synchronized(this) {
        // The recheck under the lock keeps a second waiting thread from replacing the instance
        // already built.
        if(playerFeedDao == null) {
          playerFeedDao = new PlayerFeedDaoImpl(this);
        }
        return playerFeedDao;
      }
    }
  }

  /**
   * Lazily creates and caches the DAO on first use, under the shared lock.
   */
  @Override
  public ProtourOrderOfMeritDao getProtourOrderOfMeritDao() {
    if (protourOrderOfMeritDao != null) {
      return protourOrderOfMeritDao;
    } else {
      synchronized(this) {
        if(protourOrderOfMeritDao == null) {
          protourOrderOfMeritDao = new ProtourOrderOfMeritDaoImpl(this);
        }
        return protourOrderOfMeritDao;
      }
    }
  }

  /**
   * Lazily creates and caches the DAO. The unlocked return is safe to take because the field is
   * volatile.
   */
  @Override
  public PromosFeedDao getPromosFeedDao() {
    if (promosFeedDao != null) {
      return promosFeedDao;
    } else {
      synchronized(this) {
        if(promosFeedDao == null) {
          promosFeedDao = new PromosFeedDaoImpl(this);
        }
        return promosFeedDao;
      }
    }
  }

  /**
   * Same double-checked pattern. The field is assigned only in this method.
   */
  @Override
  public QuizzesFeedDao getQuizzesFeedDao() {
    if (quizzesFeedDao != null) {
      return quizzesFeedDao;
    } else {
      synchronized(this) {
        if(quizzesFeedDao == null) {
          quizzesFeedDao = new QuizzesFeedDaoImpl(this);
        }
        return quizzesFeedDao;
      }
    }
  }

  /**
   * Lazily creates the DAO once and returns the cached object afterwards.
   */
  @Override
  public SeasonSummariesDao getSeasonSummariesDao() {
    if (seasonSummariesDao != null) {
      return seasonSummariesDao;
    } else {
      synchronized(this) {
        if(seasonSummariesDao == null) {
          seasonSummariesDao = new SeasonSummariesDaoImpl(this);
        }
        return seasonSummariesDao;
      }
    }
  }

  /**
   * Same double-checked pattern. The constructor runs at most once per database object.
   */
  @Override
  public SplashscreenFeedDao getSplashscreenFeedDao() {
    if (splashscreenFeedDao != null) {
      return splashscreenFeedDao;
    } else {
      synchronized(this) {
        if(splashscreenFeedDao == null) {
          splashscreenFeedDao = new SplashscreenFeedDaoImpl(this);
        }
        return splashscreenFeedDao;
      }
    }
  }

  /**
   * Lazily creates and caches the DAO. Its first call may wait while another getter is creating
   * its own DAO, because they share the lock.
   */
  @Override
  public UserDetailsDao getUserDetailsDao() {
    if (userDetailsDao != null) {
      return userDetailsDao;
    } else {
      synchronized(this) {
        if(userDetailsDao == null) {
          userDetailsDao = new UserDetailsDaoImpl(this);
        }
        return userDetailsDao;
      }
    }
  }

  /**
   * Same double-checked pattern as the getters above.
   */
  @Override
  public TvSectionsDao getTvSectionsDao() {
    if (tvSectionsDao != null) {
      return tvSectionsDao;
    } else {
      synchronized(this) {
        if(tvSectionsDao == null) {
          tvSectionsDao = new TvSectionsDaoImpl(this);
        }
        return tvSectionsDao;
      }
    }
  }

  /**
   * Lazily creates the DAO once, under the object's lock.
   */
  @Override
  public StreamCalendarFeedDao getStreamCalendarFeedDao() {
    if (streamCalendarFeedDao != null) {
      return streamCalendarFeedDao;
    } else {
      synchronized(this) {
        if(streamCalendarFeedDao == null) {
          streamCalendarFeedDao = new StreamCalendarFeedDaoImpl(this);
        }
        return streamCalendarFeedDao;
      }
    }
  }

  /**
   * Same double-checked pattern. The instance lives as long as this database object.
   */
  @Override
  public TournamentNewsFeedDao getTournamentNewsFeedDao() {
    if (tournamentNewsFeedDao != null) {
      return tournamentNewsFeedDao;
    } else {
      synchronized(this) {
        if(tournamentNewsFeedDao == null) {
          tournamentNewsFeedDao = new TournamentNewsFeedDaoImpl(this);
        }
        return tournamentNewsFeedDao;
      }
    }
  }

  /**
   * Lazily creates the DAO on the first call and caches it in the volatile field.
   */
  @Override
  public TournamentDao getTournamentDao() {
    if (tournamentDao != null) {
      return tournamentDao;
    } else {
      synchronized(this) {
        if(tournamentDao == null) {
          tournamentDao = new TournamentDaoImpl(this);
        }
        return tournamentDao;
      }
    }
  }

  /**
   * Same double-checked pattern. Later calls take the unlocked path.
   */
  @Override
  public BettingFeedDao getBettingFeedDao() {
    if (bettingFeedDao != null) {
      return bettingFeedDao;
    } else {
      synchronized(this) {
        if(bettingFeedDao == null) {
          bettingFeedDao = new BettingFeedDaoImpl(this);
        }
        return bettingFeedDao;
      }
    }
  }

  /**
   * Same double-checked pattern. The object constructed on the first call is stored and returned
   * for the life of this database object.
   */
  @Override
  public SportEventTimelineDao getSportEventTimelineDao() {
    if (sportEventTimelineDao != null) {
      return sportEventTimelineDao;
    } else {
      synchronized(this) {
        if(sportEventTimelineDao == null) {
          // Runs only once, while the field is still null, under the shared lock.
          sportEventTimelineDao = new BettingBannersDaoImpl(this);
        }
        return sportEventTimelineDao;
      }
    }
  }

  /**
   * Same double-checked pattern. The object constructed on the first call is what every caller
   * receives afterwards.
   */
  @Override
  public OrderOfMeritDao getOrderOfMeritDao() {
    if (orderOfMeritDao != null) {
      return orderOfMeritDao;
    } else {
      synchronized(this) {
        if(orderOfMeritDao == null) {
          // Constructed at most once, with this database as its argument.
          orderOfMeritDao = new OrderOfMeritFeedDao(this);
        }
        return orderOfMeritDao;
      }
    }
  }

  /**
   * Lazily creates and caches the DAO under the shared lock.
   */
  @Override
  public CustomerInfoFeedDao getCustomerInfoFeedDao() {
    if (customerInfoFeedDao != null) {
      return customerInfoFeedDao;
    } else {
      synchronized(this) {
        if(customerInfoFeedDao == null) {
          customerInfoFeedDao = new CustomerInfoFeedDaoImpl(this);
        }
        return customerInfoFeedDao;
      }
    }
  }

  /**
   * Same double-checked pattern as the other getters.
   */
  @Override
  public EventFeedDao getEventFeedDao() {
    if (eventFeedDao != null) {
      return eventFeedDao;
    } else {
      synchronized(this) {
        if(eventFeedDao == null) {
          eventFeedDao = new EventFeedDaoImpl(this);
        }
        return eventFeedDao;
      }
    }
  }

  /**
   * Lazily creates the DAO once. As with every getter here, clearAllTables empties the tables but
   * never resets the cached instance.
   */
  @Override
  public LogInDao getLogInDao() {
    if (logInDao != null) {
      return logInDao;
    } else {
      synchronized(this) {
        if(logInDao == null) {
          logInDao = new LogInDaoImpl(this);
        }
        return logInDao;
      }
    }
  }
}
