/*
 * Stores SeasonSummaries rows in SQLite through Room and keeps the summaries list as JSON text,
 * converted by one shared SummaryListJson instance. The constructor builds an insert adapter and a
 * parameterised delete once, and insert and deleteById each run inside their own transaction.
 * findSummaries binds the id up front but queries only when its Maybe is subscribed, and it maps
 * the first matching row through mapCursor.
 */
package app.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import app.obraria.serialization.SummaryListJson;
import io.reactivex.Maybe;
import tv.pdc.pdclib.database.entities.obraria.SeasonSummaries;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public class SeasonSummariesDaoImpl implements SeasonSummariesDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SeasonSummaries> insertAdapter;
    private final SharedSQLiteStatement deleteAdapter;

    /**
     * Used both when binding summaries for insert and when parsing them back in mapCursor.
     */
    private final SummaryListJson summariesConverter = new SummaryListJson();

    public SeasonSummariesDaoImpl(final RoomDatabase database) {
        this.database = database;

        this.insertAdapter = new EntityInsertionAdapter<SeasonSummaries>(database) {
            @Override
            public String createQuery() {
                // A row that conflicts on a unique or primary key is replaced rather than making
                // the insert fail.
                return "INSERT OR REPLACE INTO `SeasonSummaries`(`id`,`generatedAt`,`summaries`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SeasonSummaries entity) {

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

                // A null JSON result is written as SQL NULL.
                final String convertedSummary = summariesConverter.toJson(entity.getSummaries());
                if (convertedSummary == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, convertedSummary);
                }
            }
        };

        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The single placeholder is bound on each call in deleteById, because this
                // statement object is shared between calls.
                return "DELETE  FROM SeasonSummaries WHERE id = (?)";
            }
        };
    }

    @Override
    public Maybe<SeasonSummaries> findSummaries(final String id) {
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM SeasonSummaries WHERE id = (?)", 1);
        int bindPosition = 1;

        // A null id binds NULL, and `id = NULL` is never true in SQL, so the Maybe then completes
        // empty.
        if (id == null) {
            sql.bindNull(bindPosition);
        } else {
            sql.bindString(bindPosition, id);
        }

        // Returning null from call makes the Maybe complete without a value; each subscription
        // reruns the query.
        return Maybe.fromCallable(new Callable<SeasonSummaries>() {
            @Override
            public SeasonSummaries call() throws Exception {
                final Cursor cursor = database.query(sql);
                try {
                    if (cursor.moveToFirst()) {
                        return mapCursor(cursor);
                    } else {
                        return null;
                    }
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back to Room only when the callable is garbage-collected.
                sql.release();
            }
        });
    }

    /**
     * Each field is set only if its column exists (index not -1); summaries is parsed from the
     * stored JSON text.
     */
    private SeasonSummaries mapCursor(final Cursor cursor) {
        final int _columnIndexOfId = cursor.getColumnIndex("id");
        final int _columnIndexOfGeneratedAt = cursor.getColumnIndex("generatedAt");
        final int _columnIndexOfSummaries = cursor.getColumnIndex("summaries");

        final SeasonSummaries item = new SeasonSummaries();

        if (_columnIndexOfId != -1) {
            item.setId(cursor.getString(_columnIndexOfId));
        }

        if (_columnIndexOfGeneratedAt != -1) {
            item.setGeneratedAt(cursor.getString(_columnIndexOfGeneratedAt));
        }

        if (_columnIndexOfSummaries != -1) {
            final String _tmp = cursor.getString(_columnIndexOfSummaries);
            item.setSummaries(summariesConverter.fromJson(_tmp));
        }

        return item;
    }

    @Override
    public void insert(final SeasonSummaries seasonSummaries) {
        database.beginTransaction();
        try {
            insertAdapter.insert(seasonSummaries);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteById(final String id) {
        final SupportSQLiteStatement statement = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            // With null bound, `id = NULL` matches no row, so nothing is deleted.
            if (id == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, id);
            }
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after the transaction ends, so the next deleteById can acquire and rebind
            // the same statement.
            deleteAdapter.release(statement);
        }
    }
}
