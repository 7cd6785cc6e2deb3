package app.dao;

import android.database.Cursor;

import androidx.room.h_2;

import java.util.concurrent.Callable;

import splashconverters.SplashConverter;
import tv.pdc.pdclib.database.entities.othermedia.splashscreen.SplashscreenFeed;
import u0.b_2;
import u0.d_2;
import u0.e_2;
import y0.f_2;

/**
 * Each write brackets its statement with c, then s, then g: s is reached only when the statement
 * did not throw, while g runs on every path.
 */
@SuppressWarnings("unchecked")
public class SplashscreenFeedDaoImpl implements SplashscreenFeedDao {
    private final h_2 database;
    private final b_2<SplashscreenFeed> insertAdapter;
    private final SplashConverter converter = new SplashConverter();
    private final e_2 deleteAdapter;

    public SplashscreenFeedDaoImpl(h_2 database) {
        this.database = database;
        this.insertAdapter = new b_2<SplashscreenFeed>(database) {
            @Override
            public String d() {
                // Columns and placeholders match by position, 1 for id and 2 for splash, the same
                // indexes bound in g. INSERT OR REPLACE overwrites a row with a clashing key
                // instead of failing.
                return "INSERT OR REPLACE INTO `SplashscreenFeed`(`id`,`splash`) VALUES (?,?)";
            }

            @Override
            public void g(f_2 statement, SplashscreenFeed entity) {
                if (entity.getId() == null) {
                    statement.X(1);
                } else {
                    statement.u(1, entity.getId());
                }

                // The same converter writes splash here and reads it back in cursorToFeed, so both
                // directions must agree on the stored string.
                String _tmp = converter.toDatabaseValue(entity.getSplash());
                if (_tmp == null) {
                    statement.X(2);
                } else {
                    statement.u(2, _tmp);
                }
            }
        };
        this.deleteAdapter = new e_2(database) {
            @Override
            public String d() {
                return "DELETE  FROM SplashscreenFeed";
            }
        };
    }

    @Override
    public void insert(SplashscreenFeed splashscreenFeed) {
        database.c();
        try {
            insertAdapter.i(splashscreenFeed);
            database.s();
        } finally {
            database.g();
        }
    }

    /**
     * The statement is built here, but the query runs only when call() is invoked, and the cursor
     * is closed on every path.
     */
    @Override
    public cd.h_2<SplashscreenFeed> getSplashscreenFeed() {
        final String _sql = "SELECT * FROM SplashscreenFeed ";
        final d_2 _statement = d_2.k(_sql, 0);
        return cd.h_2.c(new Callable<SplashscreenFeed>() {
            @Override
            public SplashscreenFeed call() throws Exception {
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

    /**
     * stmt is taken before c and handed to f after g, on every path, including when v throws.
     */
    @Override
    public void deleteAll() {
        final f_2 stmt = deleteAdapter.a();
        database.c();
        try {
            stmt.v();
            database.s();
        } finally {
            database.g();
            deleteAdapter.f(stmt);
        }
    }


    private SplashscreenFeed cursorToFeed(Cursor cursor) {
        final int idColumnIndex = cursor.getColumnIndex("id");
        final int splashColumnIndex = cursor.getColumnIndex("splash");

        final SplashscreenFeed item = new SplashscreenFeed();

        // getColumnIndex returns -1 for an absent column; that field is then left unset instead of
        // failing.
        if (idColumnIndex != -1) {
            item.setId(cursor.getString(idColumnIndex));
        }

        if (splashColumnIndex != -1) {
            final String splashString = cursor.getString(splashColumnIndex);
            item.setSplash(converter.fromDatabaseValue(splashString));
        }

        return item;
    }
}
