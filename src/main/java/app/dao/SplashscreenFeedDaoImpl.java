/*
 * Caches the splashscreen feed in SQLite as an id plus the splash object, which SplashConverter
 * stores as text. insert replaces a clashing row inside a transaction, deleteAll clears the table
 * through a reused shared statement, and getSplashscreenFeed returns a lazy Maybe that maps the
 * first row through cursorToFeed.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import splashconverters.SplashConverter;
import tv.pdc.pdclib.database.entities.othermedia.splashscreen.SplashscreenFeed;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public class SplashscreenFeedDaoImpl implements SplashscreenFeedDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SplashscreenFeed> insertAdapter;
    private final SplashConverter converter = new SplashConverter();
    private final SharedSQLiteStatement deleteAdapter;

    public SplashscreenFeedDaoImpl(RoomDatabase database) {
        this.database = database;
        // OR REPLACE swaps out a stored row that clashes on a unique or primary key; a null id or
        // a null converter result is bound as NULL.
        this.insertAdapter = new EntityInsertionAdapter<SplashscreenFeed>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SplashscreenFeed`(`id`,`splash`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SplashscreenFeed entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

                String _tmp = converter.toDatabaseValue(entity.getSplash());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
            }
        };
        // There is no WHERE clause, so every splashscreen row is removed.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE  FROM SplashscreenFeed";
            }
        };
    }

    @Override
    public void insert(SplashscreenFeed splashscreenFeed) {
        database.beginTransaction();
        try {
            insertAdapter.insert(splashscreenFeed);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public io.reactivex.Maybe<SplashscreenFeed> getSplashscreenFeed() {
        final String _sql = "SELECT * FROM SplashscreenFeed ";
        // The query is acquired when the method is called, not at subscription, and it has nothing
        // to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return io.reactivex.Maybe.fromCallable(new Callable<SplashscreenFeed>() {
            @Override
            public SplashscreenFeed call() throws Exception {
                final Cursor cursor = database.query(_statement);
                try {
                    // The query runs when the Maybe is subscribed and reads only the first row; an
                    // empty table gives null, so the Maybe completes empty.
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
    public void deleteAll() {
        // The shared statement is released in finally after the transaction ends, so it returns to
        // the pool even if the delete throws and the transaction rolls back.
        final SupportSQLiteStatement stmt = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(stmt);
        }
    }


    /**
     * Reads the current row by column name; a missing column gives -1 and leaves that field unset,
     * and the splash text is parsed by the same converter that wrote it.
     */
    private SplashscreenFeed cursorToFeed(Cursor cursor) {
        final int idColumnIndex = cursor.getColumnIndex("id");
        final int splashColumnIndex = cursor.getColumnIndex("splash");

        final SplashscreenFeed item = new SplashscreenFeed();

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
