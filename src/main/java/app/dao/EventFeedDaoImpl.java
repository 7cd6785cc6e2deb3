/*
 * Persists EventFeed rows in an SQLite table through Room. insertAll writes a batch with INSERT OR
 * REPLACE inside one transaction, and deleteAll empties the table. getEventFeeds returns a Maybe
 * that reads every row when its callable runs. Writing and reading share one layout of 28 text
 * columns: the insertion adapter binds them by position, and entityFromCursor reads them back by
 * name. All three operations use the single RoomDatabase passed to the constructor, and the two
 * prepared statements are created once per instance and reused across calls.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tv.pdc.pdclib.database.entities.pdczedcloud.EventFeed;

/**
 * Implements EventFeedDao by pairing each interface method with its own SQL. The class keeps no
 * row cache, so every read goes back to the database.
 */
public class EventFeedDaoImpl implements EventFeedDao {
    /**
     * Database that owns the connection. Every query, transaction and prepared statement in this
     * class goes through it, so all three operations depend on it being open.
     */
    private final androidx.room.RoomDatabase database;

    /**
     * Prepared insert reused for each entity in a batch. Binding fills the 28 placeholders of its
     * INSERT OR REPLACE from one EventFeed.
     */
    private final androidx.room.EntityInsertionAdapter<EventFeed> insertionAdapter;

    /**
     * Shared DELETE statement. Room hands out a compiled copy through acquire and takes it back
     * through release, so deleteAll must pair the two calls.
     */
    private final androidx.room.SharedSQLiteStatement deleteStatement;

    /**
     * Creates both statement holders up front, but Room compiles their SQL only when each is first
     * acquired.
     */
    public EventFeedDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<EventFeed>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a new row that clashes with an existing one on a unique key
                // replaces the old row, so re-inserting a feed overwrites it instead of throwing.
                // The column order here fixes the placeholder numbers used in bind.
                return "INSERT OR REPLACE INTO `EventFeed`(`title`,`startDate`,`endDate`,`tournamentLogo`,`bannerImage`,`tournamentRange`,`venue`,`channel`,`winner`,`moreInfo`,`watchLive`,`watchHighlightsContent`,`watchHighlightsVideo`,`ticketInfoLink`,`eventInformation`,`bracketAndInfo`,`garreMex`,`matchReport`,`ticketInfo`,`ticketsAvailableOnline`,`ticketsSoldOut`,`event1Title`,`servaSportId`,`event2Title`,`servasPortIdEvent2`,`betRadarId`,`obraRiaId`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, EventFeed entity) {
                // Each getter is checked for null so a missing value is stored as SQL NULL,
                // because bindString rejects null. Placeholder 1 is title, matching the first
                // column named in createQuery.
                if (entity.getTitle() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getTitle());
                }
                if (entity.getStartDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getStartDate());
                }
                if (entity.getEndDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getEndDate());
                }
                if (entity.getTournamentLogo() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getTournamentLogo());
                }
                if (entity.getBannerImage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getBannerImage());
                }
                if (entity.getTournamentRange() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getTournamentRange());
                }
                if (entity.getVenue() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getVenue());
                }
                if (entity.getChannel() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getChannel());
                }
                if (entity.getWinner() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getWinner());
                }
                if (entity.getMoreInfo() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getMoreInfo());
                }
                if (entity.getWatchLive() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getWatchLive());
                }
                if (entity.getWatchHighlightsContent() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getWatchHighlightsContent());
                }
                if (entity.getWatchHighlightsVideo() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getWatchHighlightsVideo());
                }
                if (entity.getTicketInfoLink() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.getTicketInfoLink());
                }
                if (entity.getEventInformation() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.getEventInformation());
                }
                if (entity.getBracketAndInfo() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity.getBracketAndInfo());
                }
                // Placeholder 17 carries garreMex. Renumbering any column here without changing
                // createQuery would shift every later value into the wrong column.
                if (entity.getGarreMex() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, entity.getGarreMex());
                }
                if (entity.getMatchReport() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getMatchReport());
                }
                if (entity.getTicketInfo() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, entity.getTicketInfo());
                }
                if (entity.getTicketsAvailableOnline() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, entity.getTicketsAvailableOnline());
                }
                if (entity.getTicketsSoldOut() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, entity.getTicketsSoldOut());
                }
                if (entity.getEvent1Title() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, entity.getEvent1Title());
                }
                if (entity.getServaSportId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, entity.getServaSportId());
                }
                if (entity.getEvent2Title() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, entity.getEvent2Title());
                }
                if (entity.getServasPortIdEvent2() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, entity.getServasPortIdEvent2());
                }
                if (entity.getBetRadarId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, entity.getBetRadarId());
                }
                if (entity.getObraRiaId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, entity.getObraRiaId());
                }
                // Tags is the 28th and last placeholder, so the count of question marks in
                // createQuery must stay equal to the number of bind calls.
                if (entity.getTags() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, entity.getTags());
                }
            }
        };
        // Parameterless statement that removes every EventFeed row. It has no WHERE clause, so its
        // effect depends on no argument or field.
        this.deleteStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  FROM EventFeed";
                return _query;
            }
        };
    }

    /**
     * Builds the query now but runs it only when the returned Maybe is subscribed. Each
     * subscription re-runs the same statement and gets a fresh list.
     */
    @Override
    public io.reactivex.Maybe<List<EventFeed>> getEventFeeds() {
        final String _sql = "SELECT * FROM EventFeed";
        // Takes a pooled RoomSQLiteQuery sized for 0 arguments. It goes back to the pool in
        // finalize below, not after the first run, because later subscriptions still need it.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return io.reactivex.Maybe.fromCallable(new Callable<List<EventFeed>>() {
            @Override
            public List<EventFeed> call() throws Exception {
                // The SELECT runs on whichever thread performs the subscription, so callers pick
                // that thread through their Rx scheduler.
                final Cursor _cursor = database.query(_statement);
                try {
                    // Pre-sizing with getCount avoids regrowing the list. An empty table yields an
                    // empty list, so the Maybe emits an empty list instead of completing without a
                    // value.
                    final List<EventFeed> _result = new ArrayList<EventFeed>(_cursor.getCount());
                    // The cursor starts before the first row, so a result of three rows calls
                    // entityFromCursor three times and the loop stops when moveToNext returns
                    // false.
                    while (_cursor.moveToNext()) {
                        final EventFeed _item;
                        _item = entityFromCursor(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when entityFromCursor throws midway
                    // through the rows.
                    _cursor.close();
                }
            }

            // Releases the pooled query only when the callable is garbage-collected, which keeps
            // it valid for every subscription of this Maybe.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Wraps the whole batch in one transaction. With three feeds where the third fails, the
     * exception skips setTransactionSuccessful and endTransaction rolls all three back.
     */
    @Override
    public void insertAll(List<EventFeed> tournamentNewsFeed) {
        database.beginTransaction();
        try {
            // The adapter binds and executes its INSERT OR REPLACE once per list element. An empty
            // list inserts nothing and still commits.
            insertionAdapter.insert(tournamentNewsFeed);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction in finally closes the transaction on both paths, and it commits only
            // when setTransactionSuccessful ran.
            database.endTransaction();
        }
    }

    /**
     * Empties the table inside a transaction. Release sits in finally after endTransaction, so the
     * shared statement goes back for reuse even if the delete throws.
     */
    @Override
    public void deleteAll() {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            // The number of removed rows returned here is not used, so deleting from an already
            // empty table completes normally.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    /**
     * Maps the cursor's current row to a new EventFeed without moving or closing the cursor, so
     * the caller must position it first. Column indexes are looked up by name on every call, which
     * lets the mapping work for a SELECT that returns a subset or a different order of the
     * columns.
     */
    private EventFeed entityFromCursor(
            Cursor cursor) {
        // getColumnIndex returns -1 for a column the result set lacks, and each index is checked
        // against -1 below before any read.
        final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
        final int _cursorIndexOfStartDate = cursor.getColumnIndex("startDate");
        final int _cursorIndexOfEndDate = cursor.getColumnIndex("endDate");
        final int _cursorIndexOfTournamentLogo = cursor.getColumnIndex("tournamentLogo");
        final int _cursorIndexOfBannerImage = cursor.getColumnIndex("bannerImage");
        final int _cursorIndexOfTournamentRange = cursor.getColumnIndex("tournamentRange");
        final int _cursorIndexOfVenue = cursor.getColumnIndex("venue");
        final int _cursorIndexOfChannel = cursor.getColumnIndex("channel");
        final int _cursorIndexOfWinner = cursor.getColumnIndex("winner");
        final int _cursorIndexOfMoreInfo = cursor.getColumnIndex("moreInfo");
        final int _cursorIndexOfWatchLive = cursor.getColumnIndex("watchLive");
        final int _cursorIndexOfWatchHighlightsContent = cursor.getColumnIndex("watchHighlightsContent");
        final int _cursorIndexOfWatchHighlightsVideo = cursor.getColumnIndex("watchHighlightsVideo");
        final int _cursorIndexOfTicketInfoLink = cursor.getColumnIndex("ticketInfoLink");
        final int _cursorIndexOfEventInformation = cursor.getColumnIndex("eventInformation");
        final int _cursorIndexOfBracketAndInfo = cursor.getColumnIndex("bracketAndInfo");
        final int _cursorIndexOfGarreMex = cursor.getColumnIndex("garreMex");
        final int _cursorIndexOfMatchReport = cursor.getColumnIndex("matchReport");
        final int _cursorIndexOfTicketInfo = cursor.getColumnIndex("ticketInfo");
        final int _cursorIndexOfTicketsAvailableOnline = cursor.getColumnIndex("ticketsAvailableOnline");
        final int _cursorIndexOfTicketsSoldOut = cursor.getColumnIndex("ticketsSoldOut");
        final int _cursorIndexOfEvent1Title = cursor.getColumnIndex("event1Title");
        final int _cursorIndexOfServaSportId = cursor.getColumnIndex("servaSportId");
        final int _cursorIndexOfEvent2Title = cursor.getColumnIndex("event2Title");
        final int _cursorIndexOfServasPortIdEvent2 = cursor.getColumnIndex("servasPortIdEvent2");
        final int _cursorIndexOfBetRadarId = cursor.getColumnIndex("betRadarId");
        final int _cursorIndexOfObraRiaId = cursor.getColumnIndex("obraRiaId");
        final int _cursorIndexOfTags = cursor.getColumnIndex("tags");
        // Starts from a fresh EventFeed, so any field whose column is absent keeps whatever value
        // the no-argument constructor gave it.
        final EventFeed _entity = new EventFeed();
        // Skips the read when the title column is absent instead of passing -1 to getString.
        if (_cursorIndexOfTitle != -1) {
            final String _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            _entity.setTitle(_tmpTitle);
        }
        if (_cursorIndexOfStartDate != -1) {
            final String _tmpStartDate = cursor.getString(_cursorIndexOfStartDate);
            _entity.setStartDate(_tmpStartDate);
        }
        if (_cursorIndexOfEndDate != -1) {
            final String _tmpEndDate = cursor.getString(_cursorIndexOfEndDate);
            _entity.setEndDate(_tmpEndDate);
        }
        if (_cursorIndexOfTournamentLogo != -1) {
            final String _tmpTournamentLogo = cursor.getString(_cursorIndexOfTournamentLogo);
            _entity.setTournamentLogo(_tmpTournamentLogo);
        }
        if (_cursorIndexOfBannerImage != -1) {
            final String _tmpBannerImage = cursor.getString(_cursorIndexOfBannerImage);
            _entity.setBannerImage(_tmpBannerImage);
        }
        if (_cursorIndexOfTournamentRange != -1) {
            final String _tmpTournamentRange = cursor.getString(_cursorIndexOfTournamentRange);
            _entity.setTournamentRange(_tmpTournamentRange);
        }
        if (_cursorIndexOfVenue != -1) {
            final String _tmpVenue = cursor.getString(_cursorIndexOfVenue);
            _entity.setVenue(_tmpVenue);
        }
        if (_cursorIndexOfChannel != -1) {
            final String _tmpChannel = cursor.getString(_cursorIndexOfChannel);
            _entity.setChannel(_tmpChannel);
        }
        if (_cursorIndexOfWinner != -1) {
            final String _tmpWinner = cursor.getString(_cursorIndexOfWinner);
            _entity.setWinner(_tmpWinner);
        }
        if (_cursorIndexOfMoreInfo != -1) {
            final String _tmpMoreInfo = cursor.getString(_cursorIndexOfMoreInfo);
            _entity.setMoreInfo(_tmpMoreInfo);
        }
        if (_cursorIndexOfWatchLive != -1) {
            final String _tmpWatchLive = cursor.getString(_cursorIndexOfWatchLive);
            _entity.setWatchLive(_tmpWatchLive);
        }
        if (_cursorIndexOfWatchHighlightsContent != -1) {
            final String _tmpWatchHighlightsContent = cursor.getString(_cursorIndexOfWatchHighlightsContent);
            _entity.setWatchHighlightsContent(_tmpWatchHighlightsContent);
        }
        if (_cursorIndexOfWatchHighlightsVideo != -1) {
            final String _tmpWatchHighlightsVideo = cursor.getString(_cursorIndexOfWatchHighlightsVideo);
            _entity.setWatchHighlightsVideo(_tmpWatchHighlightsVideo);
        }
        if (_cursorIndexOfTicketInfoLink != -1) {
            final String _tmpTicketInfoLink = cursor.getString(_cursorIndexOfTicketInfoLink);
            _entity.setTicketInfoLink(_tmpTicketInfoLink);
        }
        if (_cursorIndexOfEventInformation != -1) {
            final String _tmpEventInformation = cursor.getString(_cursorIndexOfEventInformation);
            _entity.setEventInformation(_tmpEventInformation);
        }
        if (_cursorIndexOfBracketAndInfo != -1) {
            final String _tmpBracketAndInfo = cursor.getString(_cursorIndexOfBracketAndInfo);
            _entity.setBracketAndInfo(_tmpBracketAndInfo);
        }
        if (_cursorIndexOfGarreMex != -1) {
            final String _tmpGarreMex = cursor.getString(_cursorIndexOfGarreMex);
            _entity.setGarreMex(_tmpGarreMex);
        }
        if (_cursorIndexOfMatchReport != -1) {
            final String _tmpMatchReport = cursor.getString(_cursorIndexOfMatchReport);
            _entity.setMatchReport(_tmpMatchReport);
        }
        if (_cursorIndexOfTicketInfo != -1) {
            final String _tmpTicketInfo = cursor.getString(_cursorIndexOfTicketInfo);
            _entity.setTicketInfo(_tmpTicketInfo);
        }
        if (_cursorIndexOfTicketsAvailableOnline != -1) {
            final String _tmpTicketsAvailableOnline = cursor.getString(_cursorIndexOfTicketsAvailableOnline);
            _entity.setTicketsAvailableOnline(_tmpTicketsAvailableOnline);
        }
        if (_cursorIndexOfTicketsSoldOut != -1) {
            final String _tmpTicketsSoldOut = cursor.getString(_cursorIndexOfTicketsSoldOut);
            _entity.setTicketsSoldOut(_tmpTicketsSoldOut);
        }
        if (_cursorIndexOfEvent1Title != -1) {
            final String _tmpEvent1Title = cursor.getString(_cursorIndexOfEvent1Title);
            _entity.setEvent1Title(_tmpEvent1Title);
        }
        if (_cursorIndexOfServaSportId != -1) {
            final String _tmpServaSportId = cursor.getString(_cursorIndexOfServaSportId);
            _entity.setServaSportId(_tmpServaSportId);
        }
        if (_cursorIndexOfEvent2Title != -1) {
            final String _tmpEvent2Title = cursor.getString(_cursorIndexOfEvent2Title);
            _entity.setEvent2Title(_tmpEvent2Title);
        }
        if (_cursorIndexOfServasPortIdEvent2 != -1) {
            final String _tmpServasPortIdEvent2 = cursor.getString(_cursorIndexOfServasPortIdEvent2);
            _entity.setServasPortIdEvent2(_tmpServasPortIdEvent2);
        }
        if (_cursorIndexOfBetRadarId != -1) {
            final String _tmpBetRadarId = cursor.getString(_cursorIndexOfBetRadarId);
            _entity.setBetRadarId(_tmpBetRadarId);
        }
        if (_cursorIndexOfObraRiaId != -1) {
            final String _tmpObraRiaId = cursor.getString(_cursorIndexOfObraRiaId);
            _entity.setObraRiaId(_tmpObraRiaId);
        }
        if (_cursorIndexOfTags != -1) {
            final String _tmpTags = cursor.getString(_cursorIndexOfTags);
            _entity.setTags(_tmpTags);
        }
        // Returns the filled entity. Only getters were called on the cursor, so the same row could
        // be mapped again with no side effects.
        return _entity;
    }
}
