/*
 * Persists two cached betting feeds in SQLite through the Room runtime classes: odds stored per
 * event, and a banners feed. Writes go through insertion adapters and shared delete statements
 * that the constructor builds once and that are reused across calls, and each write runs in its
 * own transaction. Reads return a lazy Maybe whose query runs on subscription, maps the first row
 * through a cursor helper, and completes empty when no row exists. The odds and banners objects
 * are each stored as one text column, which the two converter fields turn into strings and back.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import bettingconverters.BannersConverter;
import bettingconverters.OddsConverter;
import tv.pdc.pdclib.database.entities.betting.BettingBannersFeed;
import tv.pdc.pdclib.database.entities.betting.BettingOddsFeed;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public class BettingFeedDaoImpl implements BettingFeedDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<BettingOddsFeed> oddsInsertAdapter;
    private final EntityInsertionAdapter<BettingBannersFeed> bannersInsertAdapter;
    /**
     * Each converter is used both when binding on insert and when reading a row, so the same
     * instance turns a value into its stored text and back.
     */
    private final OddsConverter oddsConverter = new OddsConverter();
    private final BannersConverter bannersConverter = new BannersConverter();
    private final SharedSQLiteStatement oddsDeleteAdapter;
    private final SharedSQLiteStatement bannersDeleteAdapter;

    public BettingFeedDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE makes a row that clashes with a stored row on a unique or primary key
        // replace that row, so saving an event's odds again overwrites them instead of failing;
        // bind fills the three placeholders in column order.
        this.oddsInsertAdapter = new EntityInsertionAdapter<BettingOddsFeed>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BettingOddsFeed`(`id`,`generatedAt`,`odds`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BettingOddsFeed entity) {
                // Nullable values are bound with an explicit bindNull, because the statement's
                // bindString does not accept null.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

                if (entity.getGeneratedAt() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGeneratedAt());
                }

                // The odds object is stored as one text column; when the converter returns null,
                // SQL NULL is written.
                String stringOdds = oddsConverter.toDatabaseValue(entity.getOdds());

                if (stringOdds == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, stringOdds);
                }
            }
        };

        this.bannersInsertAdapter = new EntityInsertionAdapter<BettingBannersFeed>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BettingBannersFeed`(`id`,`generatedAt`,`banners`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BettingBannersFeed entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

                if (entity.getGeneratedAt() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGeneratedAt());
                }

                String stringBanner = bannersConverter.toDatabaseValue(entity.getBanners());

                if (stringBanner == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, stringBanner);
                }
            }
        };

        // Shared delete statements are handed out by acquire and must be given back with release,
        // as the delete methods below do; this one takes the event id as its only parameter.
        this.oddsDeleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE  FROM BettingOddsFeed WHERE id = (?)";
            }
        };

        // There is no WHERE clause, so executing this clears every banners row.
        this.bannersDeleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE  FROM BettingBannersFeed";
            }
        };
    }

    @Override
    public io.reactivex.Maybe<BettingBannersFeed> getBannersFeed() {
        final String _sql = "SELECT * FROM BettingBannersFeed ";
        // The pooled query is taken when this method runs, not at subscription, and the SQL has no
        // parameters to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return io.reactivex.Maybe.fromCallable(new Callable<BettingBannersFeed>() {
            @Override
            public BettingBannersFeed call() throws Exception {
                // The query runs only when the Maybe is subscribed, on the subscriber's thread,
                // and it runs again on each new subscription.
                final Cursor cursor = database.query(_statement);
                try {
                    // Only the first row is mapped, and with no ORDER BY the first row is not
                    // fixed when several exist; an empty table gives null, which makes the Maybe
                    // complete with no value.
                    return cursor.moveToFirst() ? cursorToBannersFeed(cursor) : null;
                } finally {
                    // Closing the cursor in finally frees it even when mapping throws.
                    cursor.close();
                }
            }

            // Releases the pooled query once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public io.reactivex.Maybe<BettingOddsFeed> getOddsFeed(String eventId) {
        final String _sql = "SELECT * FROM BettingOddsFeed WHERE id = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;

        // The id is bound once here, before any subscription, so every subscription queries the
        // same event; a null id binds NULL, and because id = NULL is never true the Maybe then
        // completes empty.
        if (eventId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eventId);
        }

        return io.reactivex.Maybe.fromCallable(new Callable<BettingOddsFeed>() {
            @Override
            public BettingOddsFeed call() throws Exception {
                final Cursor cursor = database.query(_statement);
                try {
                    return cursor.moveToFirst() ? cursorToOddsFeed(cursor) : null;
                } finally {
                    cursor.close();
                }
            }

            // Releases the pooled query once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void deleteAllBanners() {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the pool even if the delete throws.
        final SupportSQLiteStatement stmt = bannersDeleteAdapter.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Without this call endTransaction rolls back, which is what happens when
            // executeUpdateDelete throws.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            bannersDeleteAdapter.release(stmt);
        }
    }

    @Override
    public void insertOddsFeed(BettingOddsFeed bettingOddsFeed) {
        database.beginTransaction();
        try {
            // The adapter binds the entity through bind above and runs the replace inside this
            // transaction.
            oddsInsertAdapter.insert(bettingOddsFeed);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteOddsFeed(String id) {
        final SupportSQLiteStatement stmt = oddsDeleteAdapter.acquire();
        database.beginTransaction();
        try {
            // A null id binds NULL; id = NULL matches no row, so nothing is deleted.
            if (id == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, id);
            }

            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            oddsDeleteAdapter.release(stmt);
        }
    }

    @Override
    public void insertBannersFeed(BettingBannersFeed bettingBannersFeed) {
        database.beginTransaction();
        try {
            bannersInsertAdapter.insert(bettingBannersFeed);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Builds a feed from the cursor's current row; a column name missing from the result gives
     * index -1 and leaves that field as the new object holds it, while the banners text is parsed
     * through the converter.
     */
    private BettingBannersFeed cursorToBannersFeed(Cursor cursor) {
        final int idColumnIndex = cursor.getColumnIndex("id");
        final int generatedAtColumnIndex = cursor.getColumnIndex("generatedAt");
        final int bannersColumnIndex = cursor.getColumnIndex("banners");

        final BettingBannersFeed item = new BettingBannersFeed();

        if (idColumnIndex != -1) {
            item.setId(cursor.getString(idColumnIndex));
        }

        if (generatedAtColumnIndex != -1) {
            item.setGeneratedAt(cursor.getString(generatedAtColumnIndex));
        }

        if (bannersColumnIndex != -1) {
            final String bannersString = cursor.getString(bannersColumnIndex);
            item.setBanners(bannersConverter.fromDatabaseValue(bannersString));
        }

        return item;
    }

    /**
     * Maps an odds row the same way as cursorToBannersFeed, with the odds text parsed by
     * oddsConverter.
     */
    private BettingOddsFeed cursorToOddsFeed(Cursor cursor) {
        final int idColumnIndex = cursor.getColumnIndex("id");
        final int generatedAtColumnIndex = cursor.getColumnIndex("generatedAt");
        final int oddsColumnIndex = cursor.getColumnIndex("odds");

        final BettingOddsFeed item = new BettingOddsFeed();

        if (idColumnIndex != -1) {
            item.setId(cursor.getString(idColumnIndex));
        }

        if (generatedAtColumnIndex != -1) {
            item.setGeneratedAt(cursor.getString(generatedAtColumnIndex));
        }

        if (oddsColumnIndex != -1) {
            final String oddsString = cursor.getString(oddsColumnIndex);
            item.setOdds(oddsConverter.fromDatabaseValue(oddsString));
        }

        return item;
    }
}
