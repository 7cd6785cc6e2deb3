/*
 * Saves UserDetails into a Room-managed SQLite table and reads a single record back. Text fields
 * map one-to-one to columns, while the nullable optIn Boolean is stored as 1, 0 or NULL and
 * decoded again in mapCursor. The constructor prepares the insert adapter and a delete-all
 * statement once. insert wraps the adapter in a transaction, and findUser defers its
 * unparameterised query until the returned Maybe is subscribed.
 */
package app.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import io.reactivex.Maybe;
import tv.pdc.pdclib.database.entities.sso.UserDetails;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public class UserDetailsDaoImpl implements UserDetailsDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserDetails> __insertionAdapterOfUserDetails;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public UserDetailsDaoImpl(RoomDatabase __db) {
        this.__db = __db;

        // Built once per DAO; Room reuses its compiled INSERT and calls bind for each entity
        // passed to insert.
        this.__insertionAdapterOfUserDetails = new EntityInsertionAdapter<UserDetails>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE turns a unique or primary-key conflict into replacing the existing
                // row, so a conflicting insert overwrites instead of throwing.
                return "INSERT OR REPLACE INTO `UserDetails`(`id`,`firstName`,`lastName`,`email`,`phoneNumber`,`dateOfBirth`,`postcode`,`optIn`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, UserDetails value) {
                // Each getter is checked for null first and bound with bindNull, so a null field
                // stays SQL NULL in its column.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLastName());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getEmail());
                }
                if (value.getPhoneNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPhoneNumber());
                }
                if (value.getDateOfBirth() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDateOfBirth());
                }
                if (value.getPostcode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getPostcode());
                }
                // optIn is encoded in two steps: true becomes 1 and false becomes 0, while null
                // stays null so column 8 receives SQL NULL.
                final Integer _tmp;
                if (value.getOptIn() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getOptIn() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp);
                }
            }
        };

        // Clears every UserDetails row in one statement; as a SharedSQLiteStatement it is compiled
        // once and reused between acquire and release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  FROM UserDetails";
                return _query;
            }
        };
    }

    @Override
    public void insert(final UserDetails userDetails) {
        // A failure inside the adapter skips setTransactionSuccessful, so endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserDetails.insert(userDetails);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Maybe<UserDetails> findUser() {
        // There is no WHERE or ORDER BY, so if several rows exist only the first one SQLite
        // returns is mapped.
        final String _sql = "SELECT * FROM UserDetails ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query runs on each subscription; an empty table makes call return null, which
        // completes the Maybe empty.
        return Maybe.fromCallable(new Callable<UserDetails>() {
            @Override
            public UserDetails call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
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
                // The acquired query is handed back to Room's pool only when this callable is
                // garbage-collected.
                _statement.release();
            }
        });
    }

    /**
     * A column absent from the cursor (index -1) leaves the matching field at the default of a
     * freshly constructed UserDetails.
     */
    private UserDetails mapCursor(Cursor cursor) {
        final int _columnIndexOfId = cursor.getColumnIndex("id");
        final int _columnIndexOfFirstName = cursor.getColumnIndex("firstName");
        final int _columnIndexOfLastName = cursor.getColumnIndex("lastName");
        final int _columnIndexOfEmail = cursor.getColumnIndex("email");
        final int _columnIndexOfPhoneNumber = cursor.getColumnIndex("phoneNumber");
        final int _columnIndexOfDateOfBirth = cursor.getColumnIndex("dateOfBirth");
        final int _columnIndexOfPostcode = cursor.getColumnIndex("postcode");
        final int _columnIndexOfOptIn = cursor.getColumnIndex("optIn");
        UserDetails item = new UserDetails();
        if (_columnIndexOfId != -1) {
            final String _tmpId;
            _tmpId = cursor.getString(_columnIndexOfId);
            item.setId(_tmpId);
        }
        if (_columnIndexOfFirstName != -1) {
            final String _tmpFirstName;
            _tmpFirstName = cursor.getString(_columnIndexOfFirstName);
            item.setFirstName(_tmpFirstName);
        }
        if (_columnIndexOfLastName != -1) {
            final String _tmpLastName;
            _tmpLastName = cursor.getString(_columnIndexOfLastName);
            item.setLastName(_tmpLastName);
        }
        if (_columnIndexOfEmail != -1) {
            final String _tmpEmail;
            _tmpEmail = cursor.getString(_columnIndexOfEmail);
            item.setEmail(_tmpEmail);
        }
        if (_columnIndexOfPhoneNumber != -1) {
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = cursor.getString(_columnIndexOfPhoneNumber);
            item.setPhoneNumber(_tmpPhoneNumber);
        }
        if (_columnIndexOfDateOfBirth != -1) {
            final String _tmpDateOfBirth;
            _tmpDateOfBirth = cursor.getString(_columnIndexOfDateOfBirth);
            item.setDateOfBirth(_tmpDateOfBirth);
        }
        if (_columnIndexOfPostcode != -1) {
            final String _tmpPostcode;
            _tmpPostcode = cursor.getString(_columnIndexOfPostcode);
            item.setPostcode(_tmpPostcode);
        }
        if (_columnIndexOfOptIn != -1) {
            final Boolean _tmpOptIn;
            final Integer _tmp;
            // isNull is checked first so a stored NULL decodes to a null opt-in rather than going
            // through getInt.
            if (cursor.isNull(_columnIndexOfOptIn)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(_columnIndexOfOptIn);
            }
            // Any non-zero value reads as true: 1 gives true, 0 gives false, and a stored 5 would
            // also give true.
            _tmpOptIn = _tmp == null ? null : _tmp != 0;
            item.setOptIn(_tmpOptIn);
        }
        return item;
    }
}
