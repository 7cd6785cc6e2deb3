package app.dao;

import android.database.Cursor;

import androidx.room.h_2;

import java.util.concurrent.Callable;

import streamconverters.TvSectionsConverter;
import tv.pdc.pdclib.database.entities.streamAmg.TvSections;
import u0.b_2;
import u0.d_2;
import u0.e_2;
import y0.f_2;

/**
 * Sections are stored per id: insert replaces by key and deleteById removes a single row. Writes
 * sit between c and s, with g always run.
 */
@SuppressWarnings("unchecked")
public class TvSectionsDaoImpl implements TvSectionsDao {
    private final h_2 database;
    private final b_2<TvSections> insertAdapter;
    private final TvSectionsConverter converter = new TvSectionsConverter();
    private final e_2 deleteAdapter;

    public TvSectionsDaoImpl(h_2 database) {
        this.database = database;
        this.insertAdapter = new b_2<TvSections>(database) {
            @Override
            public String d() {
                // Placeholder 1 is id and 2 is sections, matching the indexes bound in g. A
                // clashing key replaces the stored row.
                return "INSERT OR REPLACE INTO `TvSections`(`id`,`sections`) VALUES (?,?)";
            }

            @Override
            public void g(f_2 statement, TvSections entity) {
                if (entity.getId() == null) {
                    statement.X(1);
                } else {
                    statement.u(1, entity.getId());
                }

                // The sections value is stored as a single string; a null from the converter takes
                // the X path.
                final String _tmp = converter.toDatabaseValue(entity.getSections());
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
                // Only the row with the bound id is deleted; other tournaments stay.
                return "DELETE  FROM TvSections where id = (?)";
            }
        };
    }

    /**
     * The tournamentId is bound when this method runs, not when the query executes later in
     * call(), so that value is fixed for every run.
     */
    @Override
    public cd.h_2<TvSections> getSections(String tournamentId) {
        final String _sql = "SELECT * FROM TvSections where id = (?)";
        final d_2 _statement = d_2.k(_sql, 1);
        int _argIndex = 1;

        if (tournamentId == null) {
            _statement.X(_argIndex);
        } else {
            _statement.u(_argIndex, tournamentId);
        }

        return cd.h_2.c(new Callable<TvSections>() {
            @Override
            public TvSections call() throws Exception {
                final Cursor cursor = database.q(_statement);
                try {
                    // Only the first row is mapped; no match returns null.
                    return cursor.moveToFirst() ? cursorToSections(cursor) : null;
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
     * stmt is taken before c, bound inside the try, and handed to f after g on every path.
     */
    @Override
    public void deleteById(String tournamentId) {
        final f_2 stmt = deleteAdapter.a();
        database.c();
        try {
            if (tournamentId == null) {
                stmt.X(1);
            } else {
                stmt.u(1, tournamentId);
            }

            stmt.v();
            database.s();
        } finally {
            database.g();
            deleteAdapter.f(stmt);
        }
    }

    @Override
    public void insert(TvSections tvSections) {
        database.c();
        try {
            insertAdapter.i(tvSections);
            database.s();
        } finally {
            database.g();
        }
    }

    /**
     * The sections string is read back through the same converter that wrote it; an absent column
     * leaves sections unset.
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
