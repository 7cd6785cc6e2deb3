/*
 * Keeps the pro tour order-of-merit table in Room. Each row holds a player name, an integer
 * ranking and prize money as text. Rows are written in bulk with INSERT OR REPLACE, cleared all at
 * once, and read back together as one list inside a Maybe. Each write runs in its own transaction,
 * and reads map rows through cursorToProtourOrderOfMeritFeed.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import tv.pdc.pdclib.database.entities.pdczedcloud.ProtourOrderOfMeritFeed;

@SuppressWarnings("unchecked")
public class ProtourOrderOfMeritDaoImpl implements ProtourOrderOfMeritDao {

	private final RoomDatabase __db;
	private final EntityInsertionAdapter __insertionAdapterOfProtourOrderOfMeritFeed;
	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	public ProtourOrderOfMeritDaoImpl(RoomDatabase db) {
		this.__db = db;
		this.__insertionAdapterOfProtourOrderOfMeritFeed = new EntityInsertionAdapter<ProtourOrderOfMeritFeed>(db) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `ProtourOrderOfMeritFeed`(`playerName`,`ranking`,`prizeMoney`) VALUES (?,?,?)";
			}

			// Positions 1 to 3 follow playerName, ranking and prizeMoney in createQuery. A ranking
			// of 4 is bound as the long 4, and a null ranking is bound as NULL.
			@Override
			public void bind(SupportSQLiteStatement stmt, ProtourOrderOfMeritFeed value) {
				if (value.getPlayerName() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getPlayerName());
				}
				if (value.getRanking() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindLong(2, value.getRanking());
				}
				if (value.getPrizeMoney() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getPrizeMoney());
				}
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
			@Override
			public String createQuery() {
				// No WHERE clause, so every row is removed.
				final String _query = "DELETE  FROM ProtourOrderOfMeritFeed";
				return _query;
			}
		};
	}

	/**
	 * Builds one entity from the current row. A column absent from the result set leaves its field
	 * unset.
	 */
	private ProtourOrderOfMeritFeed cursorToProtourOrderOfMeritFeed(Cursor cur) {
		final int _cursorIndexOfPlayerName = cur.getColumnIndex("playerName");
		final int _cursorIndexOfRanking = cur.getColumnIndex("ranking");
		final int _cursorIndexOfPrizeMoney = cur.getColumnIndex("prizeMoney");
		ProtourOrderOfMeritFeed _item;
		_item = new ProtourOrderOfMeritFeed();
		if(_cursorIndexOfPlayerName != -1) {
			_item.setPlayerName(cur.getString(_cursorIndexOfPlayerName));
		}
		// isNull is checked first so a NULL ranking stays null instead of becoming a number from
		// getInt.
		if(_cursorIndexOfRanking != -1) {
			 {
				if (cur.isNull(_cursorIndexOfRanking)) {
					_item.setRanking(null);
				} else {
					_item.setRanking(cur.getInt(_cursorIndexOfRanking));
				}
			}
			}
		if(_cursorIndexOfPrizeMoney != -1) {
			_item.setPrizeMoney(cur.getString(_cursorIndexOfPrizeMoney));
		}
		return _item;
	}

	@Override
	public void deleteAll() {
		// Released in finally, so the compiled statement goes back to its pool even if the delete
		// throws.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteAll.release(_stmt);
		}
	}

	@Override
	public void insertAll(List<ProtourOrderOfMeritFeed> proTourOrderOfMerit) {
		__db.beginTransaction();
		try {
			// One transaction covers the whole list, so any failing row rolls back every row this
			// call has inserted.
			__insertionAdapterOfProtourOrderOfMeritFeed.insert(proTourOrderOfMerit);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public Maybe<List<ProtourOrderOfMeritFeed>> getAll() {
		final String _sql = "SELECT * FROM ProtourOrderOfMeritFeed";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The callable never returns null: an empty table yields an empty list, so the Maybe emits
		// an empty list instead of completing empty.
		return Maybe.fromCallable(new Callable<List<ProtourOrderOfMeritFeed>>() {
			
			@Override
			public List<ProtourOrderOfMeritFeed> call() throws Exception {
				final Cursor _cursor = __db.query(_statement);
				try {
					final List<ProtourOrderOfMeritFeed> _result = new ArrayList<ProtourOrderOfMeritFeed>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final ProtourOrderOfMeritFeed _item;
						_item = cursorToProtourOrderOfMeritFeed(_cursor);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			protected void finalize() {
				// The pooled query is released only when this callable is garbage collected, so
				// each subscription can reuse it.
				_statement.release();
			}
		});
	}
}
