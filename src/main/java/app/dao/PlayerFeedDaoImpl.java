/*
 * Implements the player feed data access over Room on one table of nineteen text columns. It
 * offers single and bulk inserts with INSERT OR REPLACE, a full-table delete and three reads.
 * Every read maps rows through cursorToPlayerFeed. getAll is wrapped by RxRoom so it re-runs
 * whenever the table changes, getById completes empty when no row matches, and getByObrariaId
 * fails instead. Each write runs inside a transaction on the same RoomDatabase whose table changes
 * drive getAll.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;

/**
 * The adapter and statement fields are raw-typed, and the suppression silences the unchecked-call
 * warnings that calling them produces.
 */
@SuppressWarnings("unchecked")
public class PlayerFeedDaoImpl implements PlayerFeedDao {

	private final RoomDatabase __db;

	/**
	 * Raw-typed, but insert and insertAll only ever pass PlayerFeed values to it.
	 */
	private final EntityInsertionAdapter __insertionAdapterOfPlayerFeed;

	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	public PlayerFeedDaoImpl(RoomDatabase db) {
		this.__db = db;
		this.__insertionAdapterOfPlayerFeed = new EntityInsertionAdapter<PlayerFeed>(db) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `PlayerFeed`("
						+ "`playerId`,"
						+ "`name`,"
						+ "`image`,"
						+ "`field_player_profile_image_1`,"
						+ "`nickname`,"
						+ "`ranking`,"
						+ "`televisedTitles`,"
						+ "`nonTelevisedTitles`,"
						+ "`televisedNineDartFinishes`,"
						+ "`walkOnMusic`,"
						+ "`playerWebsite`,"
						+ "`playerTwitter`,"
						+ "`playerInstagram`,"
						+ "`dateOfBirth`,"
						+ "`dartsUsed`,"
						+ "`nationality`,"
						+ "`homeTown`,"
						+ "`htmlBio`,"
						+ "`obrariaId`) "
						+ "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			// Positions 1 to 19 match the column list in createQuery one for one; for example,
			// position 6 is ranking and 19 is obrariaId. Adding a column means extending the list,
			// the placeholder count and this method together.
			@Override
			public void bind(SupportSQLiteStatement stmt, PlayerFeed value) {
				// bindString does not accept null, so each field is checked first; a missing
				// nickname, for example, is stored as SQL NULL.
				if (value.getPlayerId() == null) stmt.bindNull(1); else stmt.bindString(1, value.getPlayerId());
				if (value.getName() == null) stmt.bindNull(2); else stmt.bindString(2, value.getName());
				if (value.getImage() == null) stmt.bindNull(3); else stmt.bindString(3, value.getImage());
				if (value.getField_player_profile_image_1() == null) stmt.bindNull(4); else stmt.bindString(4, value.getField_player_profile_image_1());
				if (value.getNickname() == null) stmt.bindNull(5); else stmt.bindString(5, value.getNickname());
				if (value.getRanking() == null) stmt.bindNull(6); else stmt.bindString(6, value.getRanking());
				if (value.getTelevisedTitles() == null) stmt.bindNull(7); else stmt.bindString(7, value.getTelevisedTitles());
				if (value.getNonTelevisedTitles() == null) stmt.bindNull(8); else stmt.bindString(8, value.getNonTelevisedTitles());
				if (value.getTelevisedNineDartFinishes() == null) stmt.bindNull(9); else stmt.bindString(9, value.getTelevisedNineDartFinishes());
				if (value.getWalkOnMusic() == null) stmt.bindNull(10); else stmt.bindString(10, value.getWalkOnMusic());
				if (value.getPlayerWebsite() == null) stmt.bindNull(11); else stmt.bindString(11, value.getPlayerWebsite());
				if (value.getPlayerTwitter() == null) stmt.bindNull(12); else stmt.bindString(12, value.getPlayerTwitter());
				if (value.getPlayerInstagram() == null) stmt.bindNull(13); else stmt.bindString(13, value.getPlayerInstagram());
				if (value.getDateOfBirth() == null) stmt.bindNull(14); else stmt.bindString(14, value.getDateOfBirth());
				if (value.getDartsUsed() == null) stmt.bindNull(15); else stmt.bindString(15, value.getDartsUsed());
				if (value.getNationality() == null) stmt.bindNull(16); else stmt.bindString(16, value.getNationality());
				if (value.getHomeTown() == null) stmt.bindNull(17); else stmt.bindString(17, value.getHomeTown());
				if (value.getHtmlBio() == null) stmt.bindNull(18); else stmt.bindString(18, value.getHtmlBio());
				if (value.getObrariaId() == null) stmt.bindNull(19); else stmt.bindString(19, value.getObrariaId());
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
			@Override
			public String createQuery() {
				// With no WHERE clause, executing this removes every PlayerFeed row.
				final String _query = "DELETE  FROM PlayerFeed ";
				return _query;
			}
		};
	}

	/**
	 * Maps the cursor's current row to a new PlayerFeed without moving the cursor, so callers must
	 * position it first. Every column is text, so getString is used throughout with no isNull
	 * checks. A column absent from the result set gives index -1 and leaves that field unset.
	 */
	private PlayerFeed cursorToPlayerFeed(Cursor cur) {
		final int _cursorIndexOfPlayerId = cur.getColumnIndex("playerId");
		final int _cursorIndexOfName = cur.getColumnIndex("name");
		final int _cursorIndexOfImage = cur.getColumnIndex("image");
		final int _cursorIndexOfField_player_profile_image_1 = cur.getColumnIndex("field_player_profile_image_1");
		final int _cursorIndexOfNickname = cur.getColumnIndex("nickname");
		final int _cursorIndexOfRanking = cur.getColumnIndex("ranking");
		final int _cursorIndexOfTelevisedTitles = cur.getColumnIndex("televisedTitles");
		final int _cursorIndexOfNonTelevisedTitles = cur.getColumnIndex("nonTelevisedTitles");
		final int _cursorIndexOfTelevisedNineDartFinishes = cur.getColumnIndex("televisedNineDartFinishes");
		final int _cursorIndexOfWalkOnMusic = cur.getColumnIndex("walkOnMusic");
		final int _cursorIndexOfPlayerWebsite = cur.getColumnIndex("playerWebsite");
		final int _cursorIndexOfPlayerTwitter = cur.getColumnIndex("playerTwitter");
		final int _cursorIndexOfPlayerInstagram = cur.getColumnIndex("playerInstagram");
		final int _cursorIndexOfDateOfBirth = cur.getColumnIndex("dateOfBirth");
		final int _cursorIndexOfDartsUsed = cur.getColumnIndex("dartsUsed");
		final int _cursorIndexOfNationality = cur.getColumnIndex("nationality");
		final int _cursorIndexOfHomeTown = cur.getColumnIndex("homeTown");
		final int _cursorIndexOfHtmlBio = cur.getColumnIndex("htmlBio");
		// Reads the obrariaId column, the same one getByObrariaId filters on.
		final int _cursorIndexOfSportradarid = cur.getColumnIndex("obrariaId");
		PlayerFeed _item;
		_item = new PlayerFeed();
		if(_cursorIndexOfPlayerId != -1) {
			_item.setPlayerId(cur.getString(_cursorIndexOfPlayerId));
		}
		if(_cursorIndexOfName != -1) {
			_item.setName(cur.getString(_cursorIndexOfName));
		}
		if(_cursorIndexOfImage != -1) {
			_item.setImage(cur.getString(_cursorIndexOfImage));
		}
		if(_cursorIndexOfField_player_profile_image_1 != -1) {
			_item.setField_player_profile_image_1(cur.getString(_cursorIndexOfField_player_profile_image_1));
		}
		if(_cursorIndexOfNickname != -1) {
			_item.setNickname(cur.getString(_cursorIndexOfNickname));
		}
		if(_cursorIndexOfRanking != -1) {
			_item.setRanking(cur.getString(_cursorIndexOfRanking));
		}
		if(_cursorIndexOfTelevisedTitles != -1) {
			_item.setTelevisedTitles(cur.getString(_cursorIndexOfTelevisedTitles));
		}
		if(_cursorIndexOfNonTelevisedTitles != -1) {
			_item.setNonTelevisedTitles(cur.getString(_cursorIndexOfNonTelevisedTitles));
		}
		if(_cursorIndexOfTelevisedNineDartFinishes != -1) {
			_item.setTelevisedNineDartFinishes(cur.getString(_cursorIndexOfTelevisedNineDartFinishes));
		}
		if(_cursorIndexOfWalkOnMusic != -1) {
			_item.setWalkOnMusic(cur.getString(_cursorIndexOfWalkOnMusic));
		}
		if(_cursorIndexOfPlayerWebsite != -1) {
			_item.setPlayerWebsite(cur.getString(_cursorIndexOfPlayerWebsite));
		}
		if(_cursorIndexOfPlayerTwitter != -1) {
			_item.setPlayerTwitter(cur.getString(_cursorIndexOfPlayerTwitter));
		}
		if(_cursorIndexOfPlayerInstagram != -1) {
			_item.setPlayerInstagram(cur.getString(_cursorIndexOfPlayerInstagram));
		}
		if(_cursorIndexOfDateOfBirth != -1) {
			_item.setDateOfBirth(cur.getString(_cursorIndexOfDateOfBirth));
		}
		if(_cursorIndexOfDartsUsed != -1) {
			_item.setDartsUsed(cur.getString(_cursorIndexOfDartsUsed));
		}
		if(_cursorIndexOfNationality != -1) {
			_item.setNationality(cur.getString(_cursorIndexOfNationality));
		}
		if(_cursorIndexOfHomeTown != -1) {
			_item.setHomeTown(cur.getString(_cursorIndexOfHomeTown));
		}
		if(_cursorIndexOfHtmlBio != -1) {
			_item.setHtmlBio(cur.getString(_cursorIndexOfHtmlBio));
		}
		if(_cursorIndexOfSportradarid != -1) {
			_item.setObrariaId(cur.getString(_cursorIndexOfSportradarid));
		}
		return _item;
	}

	@Override
	public void insert(PlayerFeed entity) {
		// Even a single insert runs in a transaction, so a failure during bind or execution is
		// rolled back by endTransaction.
		__db.beginTransaction();
		try {
			__insertionAdapterOfPlayerFeed.insert(entity);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public Flowable<List<PlayerFeed>> getAll() {
		String _sql = "SELECT * FROM PlayerFeed";
		// No arguments to bind. The same pooled query object serves every re-run that the Flowable
		// triggers.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		Callable<List<PlayerFeed>> _supplier = new Callable<List<PlayerFeed>>() {
			@Override
			public List<PlayerFeed> call() throws Exception {
				final Cursor _cursor = __db.query(_statement);
				try {
					// getCount is only a capacity hint. Three rows give a three-element list, and
					// an empty table gives an empty list rather than null.
					final List<PlayerFeed> _result = new ArrayList<>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final PlayerFeed _item;
						_item = cursorToPlayerFeed(_cursor);
						_result.add(_item);
					}
					return _result;
				} finally {
					// Closing in finally releases the cursor even if mapping a row throws.
					_cursor.close();
				}
			}

			@Override
			protected void finalize() {
				// The query stays acquired while this callable is reachable, because the Flowable
				// may run it again on every table change.
				_statement.release();
			}
		};
		// Re-emits whenever the PlayerFeed table changes
		return RxRoom.createFlowable(__db, new String[]{"PlayerFeed"}, _supplier);
	}

	@Override
	public Maybe<PlayerFeed> getById(String playerId) {
		// This is SQL equality, so a null playerId bound as NULL never matches any row and the
		// Maybe completes empty.
		String _sql = "SELECT * FROM PlayerFeed WHERE playerId = (?)";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// The argument is bound once, when the method is called, and each subscription then
		// re-runs the query with this same value.
		if (playerId == null) _statement.bindNull(_argIndex); else _statement.bindString(_argIndex, playerId);
		Callable<PlayerFeed> _supplier = new Callable<PlayerFeed>() {
			@Override
			public PlayerFeed call() throws Exception {
				final Cursor _cursor = __db.query(_statement);
				try {
					final PlayerFeed _result;
					// Only the first matching row is mapped; any further rows with the same
					// playerId are ignored.
					if (_cursor.moveToFirst()) {
						_result = cursorToPlayerFeed(_cursor);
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
		};
		return Maybe.fromCallable(_supplier);
	}

	@Override
	public Single<PlayerFeed> getByObrariaId(String obraria) {
		// Same steps as getById, but it filters on obrariaId and returns a Single, which yields
		// either one value or an error.
		String _sql = "SELECT * FROM PlayerFeed WHERE obrariaId = (?)";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null obraria binds NULL, which never equals any row, so the Single fails with
		// EmptyResultSetException.
		if (obraria == null) _statement.bindNull(_argIndex); else _statement.bindString(_argIndex, obraria);
		Callable<PlayerFeed> _supplier = new Callable<PlayerFeed>() {
			@Override
			public PlayerFeed call() throws Exception {
				final Cursor _cursor = __db.query(_statement);
				try {
					final PlayerFeed _result;
					if (_cursor.moveToFirst()) {
						_result = cursorToPlayerFeed(_cursor);
					} else {
						_result = null;
					}
					// A Single cannot emit null, so an empty result is reported as an error
					if(_result == null) {
						// Including getSql in the message shows which query came back empty.
						throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
		};
		// Each subscription runs the supplier again, so retrying after the row is inserted can
		// succeed.
		return Single.fromCallable(_supplier);
	}

	@Override
	public void insertAll(List<PlayerFeed> contents) {
		__db.beginTransaction();
		try {
			// All entities go in under one transaction. If the third of five fails, the first two
			// are rolled back as well. Rows that clash on a unique or primary key replace the
			// stored row instead of failing.
			__insertionAdapterOfPlayerFeed.insert(contents);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void deleteAll() {
		// Acquired before the transaction and released in finally, so the shared statement returns
		// to its pool whether or not the delete succeeds.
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
}
