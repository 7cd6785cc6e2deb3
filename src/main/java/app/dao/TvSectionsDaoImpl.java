/*
 * Caches TV sections per tournament in SQLite, keyed by id, with the sections object stored as
 * text by TvSectionsConverter. insert replaces a clashing row, deleteById removes one tournament's
 * row through a reused shared statement, and getSections returns a lazy Maybe for one tournament,
 * mapped by cursorToSections. Each write runs in its own transaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import streamconverters.TvSectionsConverter;
import tv.pdc.pdclib.database.entities.streamAmg.TvSections;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public class TvSectionsDaoImpl implements TvSectionsDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<TvSections> insertAdapter;
    private final TvSectionsConverter converter = new TvSectionsConverter();
    private final SharedSQLiteStatement deleteAdapter;

    public TvSectionsDaoImpl(RoomDatabase database) {
        this.database = database;
        // OR REPLACE lets a second insert for the same tournament id overwrite the first, provided
        // id is the table's unique or primary key; null values are bound as NULL.
        this.insertAdapter = new EntityInsertionAdapter<TvSections>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TvSections`(`id`,`sections`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TvSections entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

                final String _tmp = converter.toDatabaseValue(entity.getSections());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
            }
        };
        // deleteById binds the single parameter on each call before executing the statement.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE  FROM TvSections where id = (?)";
            }
        };
    }

    @Override
    public io.reactivex.Maybe<TvSections> getSections(String tournamentId) {
        final String _sql = "SELECT * FROM TvSections where id = (?)";
        // The query is acquired and bound when the method runs, so every subscription to the
        // returned Maybe queries this same tournament id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;

        // A null id binds NULL; id = NULL is never true, so the Maybe then completes empty.
        if (tournamentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tournamentId);
        }

        return io.reactivex.Maybe.fromCallable(new Callable<TvSections>() {
            @Override
            public TvSections call() throws Exception {
                final Cursor cursor = database.query(_statement);
                try {
                    // The query runs at subscription and maps only the first matching row; no
                    // match gives null, which completes the Maybe with no value.
                    return cursor.moveToFirst() ? cursorToSections(cursor) : null;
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
    public void deleteById(String tournamentId) {
        // The statement is acquired before the transaction and released after it, in finally, so
        // the shared statement is returned even if the delete throws and rolls back.
        final SupportSQLiteStatement stmt = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            // A null id matches no row, so nothing is deleted.
            if (tournamentId == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, tournamentId);
            }

            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(stmt);
        }
    }

    @Override
    public void insert(TvSections tvSections) {
        database.beginTransaction();
        try {
            // The insert is committed only if it returns normally; otherwise endTransaction rolls
            // it back.
            insertAdapter.insert(tvSections);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Maps the current row by column name; -1 means the column is absent and leaves that field
     * unset, and the sections text is parsed by the same converter used on insert.
     */
    private TvSections cursorToSections(Cursor cursor) {
        final int idColumnIndex = cursor.getColumnIndex("id");
        final int sectionsColumnIndex = cursor.getColumnIndex("sections");

        final TvSections item = new TvSections();

        if (idColumnIndex != -1) {
            item.setId(cursor.getString(idColumnIndex));
        }

        if (sectionsColumnIndex != -1) {
            final String _tmp;
            _tmp = cursor.getString(sectionsColumnIndex);
            item.setSections(converter.fromDatabaseValue(_tmp));
        }

        return item;
    }
}
