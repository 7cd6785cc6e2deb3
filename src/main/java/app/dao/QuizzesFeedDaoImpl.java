/*
 * Persists QuizzesFeed records in a Room-managed SQLite table and reads them back. The quiz field
 * goes through one shared QuizConverter: it becomes JSON text on the way in and an object again on
 * the way out. The constructor prepares an insert adapter and a delete-all statement once, and
 * insert and deleteAll each wrap theirs in its own transaction. getById binds its id at once but
 * runs the query only when the returned Maybe is subscribed, then maps the first row through
 * mapCursor.
 */
package app.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import app.quiz.serialization.QuizConverter;
import io.reactivex.Maybe;
import tv.pdc.pdclib.database.entities.quiz.QuizzesFeed;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public class QuizzesFeedDaoImpl implements QuizzesFeedDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<QuizzesFeed> __insertionAdapterOfQuizzesFeed;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Used by both the insert binding and mapCursor, so stored JSON and parsed quizzes go through
     * the same converter instance.
     */
    private final QuizConverter quizConverter = new QuizConverter();

    public QuizzesFeedDaoImpl(RoomDatabase __db) {
        this.__db = __db;

        this.__insertionAdapterOfQuizzesFeed = new EntityInsertionAdapter<QuizzesFeed>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that hits a unique or primary-key conflict is deleted and
                // the new row written, instead of the insert failing.
                return "INSERT OR REPLACE INTO `QuizzesFeed`(`id`,`generatedAt`,`quiz`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, QuizzesFeed value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getGeneratedAt() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getGeneratedAt());
                }
                // The quiz column holds JSON text; a null result from the converter is stored as
                // SQL NULL.
                final String _tmp = quizConverter.toJson(value.getQuiz());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
            }
        };

        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  FROM QuizzesFeed";
                return _query;
            }
        };
    }

    @Override
    public void insert(final QuizzesFeed quizzesFeed) {
        // The insert commits only if the adapter finishes; an exception skips
        // setTransactionSuccessful, so endTransaction rolls it back.
        __db.beginTransaction();

        try {
            __insertionAdapterOfQuizzesFeed.insert(quizzesFeed);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing after endTransaction hands the shared statement back so later deleteAll
            // calls can reuse it.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Maybe<QuizzesFeed> getById(String id) {
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM QuizzesFeed  WHERE id = (?)", 1);
        int _argIndex = 1;
        if (id == null) {
            _sql.bindNull(_argIndex);
        } else {
            _sql.bindString(_argIndex, id);
        }

        // Nothing is read here; each subscription runs the query anew, and returning null from
        // call makes the Maybe complete empty rather than emit.
        return Maybe.fromCallable(new Callable<QuizzesFeed>() {
            @Override
            public QuizzesFeed call() throws Exception {
                final Cursor _cursor = __db.query(_sql);
                try {
                    if (_cursor.moveToFirst()) {
                        return mapCursor(_cursor);
                    } else {
                        return null;
                    }
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back to Room only when this callable is garbage-collected,
                // so it stays bound for every subscription until then.
                _sql.release();
            }
        });
    }

    /**
     * A column missing from the cursor gives index -1, which leaves that field at the new object's
     * default instead of throwing.
     */
    private QuizzesFeed mapCursor(Cursor cursor) {
        final int _columnIndexOfId = cursor.getColumnIndex("id");
        final int _columnIndexOfGeneratedAt = cursor.getColumnIndex("generatedAt");
        final int _columnIndexOfQuiz = cursor.getColumnIndex("quiz");
        QuizzesFeed item = new QuizzesFeed();
        if (_columnIndexOfId != -1) {
            final String _tmpId;
            _tmpId = cursor.getString(_columnIndexOfId);
            item.setId(_tmpId);
        }
        if (_columnIndexOfGeneratedAt != -1) {
            final String _tmpGeneratedAt;
            _tmpGeneratedAt = cursor.getString(_columnIndexOfGeneratedAt);
            item.setGeneratedAt(_tmpGeneratedAt);
        }
        if (_columnIndexOfQuiz != -1) {
            final String _tmp;
            _tmp = cursor.getString(_columnIndexOfQuiz);
            item.setQuiz(quizConverter.fromJson(_tmp));
        }
        return item;
    }
}
