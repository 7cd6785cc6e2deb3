/*
 * Stores an order-of-merit feed in a single Room table and reads it back. On write, the competitor
 * rankings list is turned into one JSON text column, and on read it is parsed back. Writes go
 * through an insertion adapter using INSERT OR REPLACE, deletion clears the whole table, and the
 * read returns only the first row as a Maybe. Each write runs in its own transaction. The
 * adapter's bind and the cursor mapper share one converter instance, so both directions use the
 * same JSON mapping.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import app.obraria.serialization.CompetitorRankingListJson;
import tv.pdc.pdclib.database.entities.obraria.order_of_merit.OrderOfMeritFeed;

public class OrderOfMeritFeedDao implements OrderOfMeritDao {

	private final RoomDatabase __db;
	private final EntityInsertionAdapter __insertionAdapterOfOrderOfMeritFeed;
	private final SharedSQLiteStatement __preparedStmtOfDeleteOrderOfMerit;

	/**
	 * Field initialisers run before the constructor body, so this is already set when the
	 * anonymous adapter created there reads it in bind.
	 */
	private final CompetitorRankingListJson converter = new CompetitorRankingListJson();



	public OrderOfMeritFeedDao (RoomDatabase db) {
		this.__db = db;
		this.__insertionAdapterOfOrderOfMeritFeed = new EntityInsertionAdapter<OrderOfMeritFeed>(db) {
			
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `OrderOfMeritFeed`(`id`,`week`,`name`,`typeId`,`competitorRankings`,`year`,`generatedAt`) VALUES (?,?,?,?,?,?,?)";
			}
			
			// Placeholder positions 1 to 7 follow the column order of the INSERT, so moving a
			// column means renumbering both. Nullable fields are bound as NULL instead of being
			// unboxed, because unboxing a null Integer such as week would throw; a week of 12 is
			// bound as the long 12.
			@Override
			public void bind(SupportSQLiteStatement stmt, OrderOfMeritFeed value) {
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getId());
				}
				if (value.getWeek() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindLong(2, value.getWeek());
				}
				if (value.getName() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getName());
				}
				if (value.getTypeId() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindLong(4, value.getTypeId());
				}

				// The whole rankings list becomes one JSON string, and if the converter yields
				// null the column is written as NULL.
				String _tmp = converter.toJson(value.getCompetitorRankings());
				if (_tmp == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, _tmp);
				}
				if (value.getYear() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindLong(6, value.getYear());
				}
				if (value.getGeneratedAt() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getGeneratedAt());
				}
			}
		};
		this.__preparedStmtOfDeleteOrderOfMerit = new SharedSQLiteStatement(db) {
			
			@Override
			public String createQuery() {
				String _query = "DELETE  FROM OrderOfMeritFeed";
				return _query;
			}
		};
	}

	/**
	 * Builds one entity from the cursor's current row and does not move the cursor. A column
	 * absent from the result set gives index -1, which leaves that field at the entity's default
	 * instead of failing.
	 */
	private OrderOfMeritFeed cursorToOrderOfMeritFeed(Cursor cur) {
		final int _cursorIndexOfId = cur.getColumnIndex("id");
		final int _cursorIndexOfWeek = cur.getColumnIndex("week");
		final int _cursorIndexOfName = cur.getColumnIndex("name");
		final int _cursorIndexOfTypeId = cur.getColumnIndex("typeId");
		final int _cursorIndexOfCompetitorRankings = cur.getColumnIndex("competitorRankings");
		final int _cursorIndexOfYear = cur.getColumnIndex("year");
		final int _cursorIndexOfGeneratedAt = cur.getColumnIndex("generatedAt");
		OrderOfMeritFeed _item;
		_item = new OrderOfMeritFeed();
		if(_cursorIndexOfId != -1) {
			_item.setId(cur.getString(_cursorIndexOfId));
		}
		// isNull is checked first because getInt cannot return null, so a stored NULL week stays
		// null instead of becoming a number.
		if(_cursorIndexOfWeek != -1) {
			 {
				if (cur.isNull(_cursorIndexOfWeek)) {
					_item.setWeek(null);
				} else {
					_item.setWeek(cur.getInt(_cursorIndexOfWeek));
				}
			}
			}
		if(_cursorIndexOfName != -1) {
			_item.setName(cur.getString(_cursorIndexOfName));
		}
		if(_cursorIndexOfTypeId != -1) {
			 {
				if (cur.isNull(_cursorIndexOfTypeId)) {
					_item.setTypeId(null);
				} else {
					_item.setTypeId(cur.getInt(_cursorIndexOfTypeId));
				}
			}
			}
		if(_cursorIndexOfCompetitorRankings != -1) {
				String string = cur.getString(_cursorIndexOfCompetitorRankings);
				_item.setCompetitorRankings(converter.fromJson(string));
		}
		if(_cursorIndexOfYear != -1) {
			 {
				if (cur.isNull(_cursorIndexOfYear)) {
					_item.setYear(null);
				} else {
					_item.setYear(cur.getInt(_cursorIndexOfYear));
				}
			}
			}
		if(_cursorIndexOfGeneratedAt != -1) {
			_item.setGeneratedAt(cur.getString(_cursorIndexOfGeneratedAt));
		}
		return _item;
	}

	
	@Override
	public Maybe<OrderOfMeritFeed> getOrderOfMeritFeed() {
		// There is no WHERE or ORDER BY, and only the first row is mapped, so this query does not
		// fix which row is returned when the table holds several.
		final String _sql = "SELECT * FROM OrderOfMeritFeed";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// A null result from call makes the Maybe complete empty, so an empty table gives no value
		// and no error. The query runs again on each subscription, using the same statement.
		return Maybe.fromCallable(new Callable<OrderOfMeritFeed>() {
			
			@Override
			public OrderOfMeritFeed call() throws Exception {
				final Cursor _cursor = __db.query(_statement);
				try {
					final OrderOfMeritFeed _result;
					if (_cursor.moveToFirst()) {
						_result = cursorToOrderOfMeritFeed(_cursor);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			// The pooled query is handed back only when this callable is garbage collected, not
			// after each run, so repeat subscriptions can reuse it.
			@Override
			protected void finalize() {
				_statement.release();
			}
		});
	}

	
	@Override
	public void deleteOrderOfMerit() {
		// Released in the finally block, so the shared compiled statement returns to its pool even
		// when the delete throws.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderOfMerit.acquire();
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteOrderOfMerit.release(_stmt);
		}
	}

	
	@Override
	public void insertOrderOfMerit(OrderOfMeritFeed orderOfMerit) {
		__db.beginTransaction();
		try {
			// If insert throws, setTransactionSuccessful is never reached and endTransaction rolls
			// the write back, leaving the table unchanged.
			__insertionAdapterOfOrderOfMeritFeed.insert(orderOfMerit);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

}
