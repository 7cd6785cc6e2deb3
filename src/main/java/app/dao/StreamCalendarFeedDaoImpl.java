package app.dao;

import android.database.Cursor;

import androidx.room.h_2;

import java.util.concurrent.Callable;

import streamconverters.FixturesConverter;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.StreamCalendarFeed;
import u0.b_2;
import u0.d_2;
import y0.f_2;

/**
 * There is no delete adapter, so rows change only through INSERT OR REPLACE; a feed with a
 * clashing key overwrites the stored one.
 */
@SuppressWarnings("unchecked")
public class StreamCalendarFeedDaoImpl implements StreamCalendarFeedDao {
    private final h_2 database;
    private final b_2<StreamCalendarFeed> insertAdapter;
    /**
     * database2 holds the FixturesConverter, not a database; it writes fixtures in g and reads
     * them back in cursorToFeed.
     */
    private final FixturesConverter database2 = new FixturesConverter();

    public StreamCalendarFeedDaoImpl(h_2 database) {
        this.database = database;
        this.insertAdapter = new b_2<StreamCalendarFeed>(database) {
            @Override
            public String d() {
                // limit and offset are SQL keywords, so the backticks keep them as column names.
                // Placeholders 1 to 5 follow this column order, matching the indexes bound in g.
                return "INSERT OR REPLACE INTO `StreamCalendarFeed`(`id`,`total`,`limit`,`offset`,`fixtures`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void g(f_2 statement, StreamCalendarFeed entity) {
                if (entity.getId() == null) {
                    statement.X(1);
                } else {
                    statement.u(1, entity.getId());
                }

                // total, limit and offset are bound through I, unlike the string columns bound
                // through u; a null Integer takes the X path.
                if (entity.getTotal() == null) {
                    statement.X(2);
                } else {
                    statement.I(2, entity.getTotal());
                }

                if (entity.getLimit() == null) {
                    statement.X(3);
                } else {
                    statement.I(3, entity.getLimit());
                }

                if (entity.getOffset() == null) {
                    statement.X(4);
                } else {
                    statement.I(4, entity.getOffset());
                }

                String _tmp = database2.toDatabaseValue(entity.getFixtures());
                if (_tmp == null) {
                    statement.X(5);
                } else {
                    statement.u(5, _tmp);
                }

            }
        };
    }


    /**
     * The statement is built here, but the query runs only inside call(), and the cursor is closed
     * on every path.
     */
    @Override
    public cd.h_2<StreamCalendarFeed> getCalendarFeed() {
        final String _sql = "SELECT * FROM StreamCalendarFeed ";
        final d_2 _statement = d_2.k(_sql, 0);

        return cd.h_2.c(new Callable<StreamCalendarFeed>() {
            @Override
            public StreamCalendarFeed call() throws Exception {
                final Cursor cursor = database.q(_statement);
                try {
                    // Only the first row is mapped; an empty table returns null.
                    return cursor.moveToFirst() ? cursorToFeed(cursor) : null;
                } finally {
                    cursor.close();
                }
            }

            // Releases the pooled query once the callable is collected.
            @Override
            protected void finalize() {
                _statement.r();
            }
        });
    }

    @Override
    public void insert(StreamCalendarFeed streamCalendarFeed) {
        database.c();
        try {
            insertAdapter.i(streamCalendarFeed);
            database.s();
        } finally {
            database.g();
        }
    }

    /**
     * Each column is read only if present; an absent column leaves that field unset.
     */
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
            // isNull is checked first so a stored NULL comes back as null rather than as a number.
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

        // Fixtures are read through the same converter that wrote them.
        if (fixturesColumnIndex != -1) {
            final String fixturesString = cursor.getString(fixturesColumnIndex);
            item.setFixtures(database2.fromDatabaseValue(fixturesString));
        }

        return item;
    }
}
