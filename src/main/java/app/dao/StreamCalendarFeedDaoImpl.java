/*
 * Caches the stream calendar feed in SQLite: an id, the paging counts total, limit and offset as
 * nullable integers, and the fixtures, which FixturesConverter stores as text. insert writes with
 * OR REPLACE inside its own transaction, and getCalendarFeed returns a lazy Maybe that maps the
 * first row through cursorToFeed. The only change this class makes to a stored row is replacing it
 * on insert.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import streamconverters.FixturesConverter;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.StreamCalendarFeed;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public class StreamCalendarFeedDaoImpl implements StreamCalendarFeedDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<StreamCalendarFeed> insertAdapter;
    /**
     * Converter for the fixtures column, used both when binding on insert and when reading in
     * cursorToFeed.
     */
    private final FixturesConverter database2 = new FixturesConverter();

    public StreamCalendarFeedDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<StreamCalendarFeed>(database) {
            @Override
            public String createQuery() {
                // Every identifier is quoted with backticks, which lets limit and offset, both SQL
                // keywords, serve as column names.
                return "INSERT OR REPLACE INTO `StreamCalendarFeed`(`id`,`total`,`limit`,`offset`,`fixtures`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StreamCalendarFeed entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

                // The Integer counts are unboxed and widened to long for bindLong; a null count is
                // bound as NULL instead, because unboxing it would throw.
                if (entity.getTotal() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getTotal());
                }

                if (entity.getLimit() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getLimit());
                }

                if (entity.getOffset() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getOffset());
                }

                // The fixtures are written as text; when the converter returns null, NULL is
                // written.
                String _tmp = database2.toDatabaseValue(entity.getFixtures());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }

            }
        };
    }


    @Override
    public io.reactivex.Maybe<StreamCalendarFeed> getCalendarFeed() {
        final String _sql = "SELECT * FROM StreamCalendarFeed ";
        // The query is acquired when the method runs, and it has no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        return io.reactivex.Maybe.fromCallable(new Callable<StreamCalendarFeed>() {
            @Override
            public StreamCalendarFeed call() throws Exception {
                final Cursor cursor = database.query(_statement);
                try {
                    // The query runs at subscription and maps only the first row; with no rows the
                    // null result completes the Maybe empty.
                    return cursor.moveToFirst() ? cursorToFeed(cursor) : null;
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
    public void insert(StreamCalendarFeed streamCalendarFeed) {
        // Reaching setTransactionSuccessful commits the insert; an exception in insert skips it,
        // and endTransaction rolls back.
        database.beginTransaction();
        try {
            insertAdapter.insert(streamCalendarFeed);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private StreamCalendarFeed cursorToFeed(Cursor cursor) {
        final int idColumnIndex = cursor.getColumnIndex("id");
        final int totalColumnIndex = cursor.getColumnIndex("total");
        final int limitColumnIndex = cursor.getColumnIndex("limit");
        final int offsetColumnIndex = cursor.getColumnIndex("offset");
        final int fixturesColumnIndex = cursor.getColumnIndex("fixtures");

        final StreamCalendarFeed item = new StreamCalendarFeed();

        if (idColumnIndex != -1) {
            item.setId(cursor.getString(idColumnIndex));
        }

        if (totalColumnIndex != -1) {
            final Integer _tmp;
            // isNull is checked first so that a stored NULL stays null instead of coming back from
            // getInt as a number such as 0; for example, a row with limit NULL and offset 20 maps
            // to limit null and offset 20.
            _tmp = cursor.isNull(totalColumnIndex) ? null : cursor.getInt(totalColumnIndex);
            item.setTotal(_tmp);
        }

        if (limitColumnIndex != -1) {
            final Integer _tmp;
            _tmp = cursor.isNull(limitColumnIndex) ? null : cursor.getInt(limitColumnIndex);
            item.setLimit(_tmp);
        }

        if (offsetColumnIndex != -1) {
            final Integer _tmp;
            _tmp = cursor.isNull(offsetColumnIndex) ? null : cursor.getInt(offsetColumnIndex);
            item.setOffset(_tmp);
        }

        // A column absent from the result (index -1) leaves the field unset; otherwise database2
        // parses the text back.
        if (fixturesColumnIndex != -1) {
            final String fixturesString = cursor.getString(fixturesColumnIndex);
            item.setFixtures(database2.fromDatabaseValue(fixturesString));
        }

        return item;
    }
}
