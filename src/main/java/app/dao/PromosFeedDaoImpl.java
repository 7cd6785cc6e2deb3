/*
 * Persists promos feeds in Room and reads one back by id as a Maybe. Each feed's promo list is
 * stored as one JSON text column, converted by PromoListConverter in both directions. Inserts use
 * INSERT OR REPLACE inside a transaction, and the read maps at most the first matching row.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import app.promos.PromoListConverter;
import tv.pdc.pdclib.database.entities.promos.PromosFeed;

@SuppressWarnings("unchecked")
public class PromosFeedDaoImpl implements PromosFeedDao {

	private final RoomDatabase __db;

	private final EntityInsertionAdapter __insertionAdapterOfPromosFeed;

	/**
	 * Shared by the adapter's bind and by cursorToPromosFeed, so the promo list is written and
	 * read with the same mapping. It is set before the constructor body creates the adapter.
	 */
	private final PromoListConverter converter = new PromoListConverter();

	public PromosFeedDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		__insertionAdapterOfPromosFeed = new EntityInsertionAdapter<PromosFeed>(__db) {

			@Override
			public String createQuery() {

				return "INSERT OR REPLACE INTO `PromosFeed`(`id`,`promo`,`generatedAt`) VALUES (?,?,?)";

			}

			@Override
			public void bind(SupportSQLiteStatement stmt, PromosFeed value) {
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getId());
				}
				// The promo list is written as a single JSON string, and a null result from the
				// converter is stored as SQL NULL.
				final String _tmp = converter.toJson(value.getPromo());
				if (_tmp == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, _tmp);
				}
				if (value.getGeneratedAt() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getGeneratedAt());
				}

			}
		};

	}

	/**
	 * Maps the current row without moving the cursor. Fields whose column is missing from the
	 * result set keep the entity's defaults.
	 */
	private PromosFeed cursorToPromosFeed(Cursor cur) {
		final int _cursorIndexOfId = cur.getColumnIndex("id");
		final int _cursorIndexOfPromo = cur.getColumnIndex("promo");
		final int _cursorIndexOfGeneratedAt = cur.getColumnIndex("generatedAt");
		PromosFeed _item;
		_item = new PromosFeed();
		if (_cursorIndexOfId != -1) {
			_item.setId(cur.getString(_cursorIndexOfId));
		}
		if (_cursorIndexOfPromo != -1) {
			final String _tmp;
			_tmp = cur.getString(_cursorIndexOfPromo);
			// The stored JSON text is parsed back into the promo list by the same converter that
			// wrote it.
			_item.setPromo(converter.fromJson(_tmp));
		}
		if (_cursorIndexOfGeneratedAt != -1) {
			_item.setGeneratedAt(cur.getString(_cursorIndexOfGeneratedAt));
		}
		return _item;
	}

	@Override
	public void insert(PromosFeed promosFeed) {
		__db.beginTransaction();
		try {
			__insertionAdapterOfPromosFeed.insert(promosFeed);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public Maybe<PromosFeed> getById(String id) {
		final String _sql = "SELECT * FROM PromosFeed WHERE id = (?)";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null id binds NULL, which never satisfies the equality test, so the Maybe completes
		// empty.
		if (id == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, id);
		}
		// The query runs on each subscription; when no row matches, call returns null and the
		// Maybe completes with no value.
		return Maybe.fromCallable(new Callable<PromosFeed>() {
			@Override
			public PromosFeed call() throws Exception {
				final Cursor _cursor = __db.query(_statement);
				try {
					final PromosFeed _result;
					if (_cursor.moveToFirst()) {
						_result = cursorToPromosFeed(_cursor);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			protected void finalize() {
				_statement.release();
			}
		});
	}
}
