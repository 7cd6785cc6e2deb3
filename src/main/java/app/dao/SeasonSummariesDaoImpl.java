package app.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import app.obraria.serialization.SummaryListJson;
import cd.h_2;
import tv.pdc.pdclib.database.entities.obraria.SeasonSummaries;
import u0.b_2;
import u0.d_2;
import u0.e_2;
import y0.f_2;

/**
 * DAO for SeasonSummaries rows keyed by id. The summaries list is stored as JSON text through
 * SummaryListJson.
 */
@SuppressWarnings("unchecked")
public class SeasonSummariesDaoImpl implements SeasonSummariesDao {
    private final RoomDatabase database;
    private final b_2<SeasonSummaries> insertAdapter;
    private final e_2 deleteAdapter;

    /**
     * One converter serves writes in g and reads in mapCursor, so both must use the same JSON
     * shape.
     */
    private final SummaryListJson summariesConverter = new SummaryListJson();

    public SeasonSummariesDaoImpl(final RoomDatabase database) {
        this.database = database;

        this.insertAdapter = new b_2<SeasonSummaries>(database) {
            @Override
            public String d() {
                // The bind indices in g follow this order: 1 id, 2 generatedAt, 3 summaries. A
                // conflicting row is replaced.
                return "INSERT OR REPLACE INTO `SeasonSummaries`(`id`,`generatedAt`,`summaries`) VALUES (?,?,?)";
            }

            @Override
            public void g(final y0.f_2 statement, final SeasonSummaries entity) {

                // Null values go to X and others to u, always at the column's own index.
                if (entity.getId() == null) {
                    statement.X(1);
                } else {
                    statement.u(1, entity.getId());
                }

                if (entity.getGeneratedAt() == null) {
                    statement.X(2);
                } else {
                    statement.u(2, entity.getGeneratedAt());
                }

                final String convertedSummary = summariesConverter.toJson(entity.getSummaries());
                if (convertedSummary == null) {
                    statement.X(3);
                } else {
                    statement.u(3, convertedSummary);
                }
            }
        };

        this.deleteAdapter = new e_2(database) {
            @Override
            public String d() {
                // The single placeholder is bound in deleteById before each execution.
                return "DELETE  FROM SeasonSummaries WHERE id = (?)";
            }
        };
    }

    @Override
    public h_2<SeasonSummaries> findSummaries(final String id) {
        // Only the first matching row is mapped. If nothing matches, call() returns null.
        final d_2 sql = d_2.k("SELECT * FROM SeasonSummaries WHERE id = (?)", 1);
        int bindPosition = 1;

        if (id == null) {
            sql.X(bindPosition);
        } else {
            sql.u(bindPosition, id);
        }

        return h_2.c(new Callable<SeasonSummaries>() {
            @Override
            public SeasonSummaries call() throws Exception {
                final Cursor cursor = database.q(sql);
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

            // The query is released only when the Callable is finalized, so call() can run again
            // with the same bound id.
            @Override
            protected void finalize() {
                sql.r();
            }
        });
    }

    /**
     * Columns missing from the cursor give index -1, and those fields stay unset.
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
        // A throw from i skips setTransactionSuccessful, so endTransaction discards the insert.
        database.beginTransaction();
        try {
            insertAdapter.i(seasonSummaries);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteById(final String id) {
        // The id is bound inside the transaction. f(statement) runs in finally after
        // endTransaction, even if binding or execution throws.
        final f_2 statement = deleteAdapter.a();
        database.beginTransaction();
        try {
            if (id == null) {
                statement.X(1);
            } else {
                statement.u(1, id);
            }
            statement.v();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.f(statement);
        }
    }
}
