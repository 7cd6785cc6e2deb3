/*
 * Persists LogIn records to a single table through a Room database. One insert statement flattens
 * a LogIn and its two nested objects, LocationFromIp and CurrentCustomerSession, into 23 columns.
 * One shared delete statement removes every row. Both public methods run their statement inside a
 * database transaction, so a failure rolls back and leaves the table as it was. The insert and
 * delete statements are set up in the constructor and reused for every call on this instance.
 */
package app.dao;

import androidx.room.RoomDatabase;
import tv.pdc.pdclib.database.entities.streamAmg.authentication.CurrentCustomerSession;
import tv.pdc.pdclib.database.entities.streamAmg.authentication.LocationFromIp;
import tv.pdc.pdclib.database.entities.streamAmg.authentication.LogIn;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public class LogInDaoImpl implements LogInDao {
  // Database that every statement runs against; its transaction calls bracket each write below.
  private final RoomDatabase __db;

  // Binds one LogIn to the 23 placeholders of the insert and is reused across calls to
  // insertLogIn.
  private final EntityInsertionAdapter<LogIn> __insertionAdapterOfLogIn;

  // Holds a fixed DELETE with no parameters, acquired and released around each clearLogIns call.
  private final SharedSQLiteStatement __deletionAdapterOfLogIn;

  public LogInDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogIn = new EntityInsertionAdapter<LogIn>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that clashes with an existing row on a key or unique
        // constraint replaces that row instead of failing. The column order here fixes bind
        // positions 1 to 23 in bind below, so a column added or moved must change in both places
        // together.
        return "INSERT OR REPLACE INTO `LogIn`(`id`,`authenticationToken`,`utcNow`,`currentCustomerSessionStatus`,`locationFromIp_name`,`locationFromIp_country`,`locationFromIp_countryCode`,`locationFromIp_state`,`locationFromIp_city`,`currentCustomerSession_id`,`currentCustomerSession_customerId`,`currentCustomerSession_customerDeleted`,`currentCustomerSession_customerFirstName`,`currentCustomerSession_customerLastName`,`currentCustomerSession_customerEmailAddress`,`currentCustomerSession_customerSubscriptionCount`,`currentCustomerSession_customerNonExpiringSubscriptionCount`,`currentCustomerSession_customerEntitlements`,`currentCustomerSession_customerPackages`,`currentCustomerSession_customerBillingProfileProvider`,`currentCustomerSession_customerBillingProfileReference`,`currentCustomerSession_customerBillingProfileExpiresAt`,`currentCustomerSession_customerBillingProfileCreatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, LogIn value) {
        // Positions are 1-based and follow the column list. The id is bound directly as a long,
        // while each nullable field below binds NULL when it is absent.
        stmt.bindLong(1, value.getId());
        if (value.getAuthenticationToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthenticationToken());
        }
        if (value.getUtcNow() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUtcNow());
        }
        if (value.getCurrentCustomerSessionStatus() == null) {
          stmt.bindNull(4);
        } else {
          // The nullable session status is stored as an integer column.
          stmt.bindLong(4, value.getCurrentCustomerSessionStatus());
        }
        // The location is flattened into columns 5 to 9, which carry the locationFromIp_ prefix.
        final LocationFromIp _tmpLocationFromIp = value.getLocationFromIp();
        if (_tmpLocationFromIp != null) {
          if (_tmpLocationFromIp.getName() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpLocationFromIp.getName());
          }
          if (_tmpLocationFromIp.getCountry() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpLocationFromIp.getCountry());
          }
          if (_tmpLocationFromIp.getCountryCode() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpLocationFromIp.getCountryCode());
          }
          if (_tmpLocationFromIp.getState() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpLocationFromIp.getState());
          }
          if (_tmpLocationFromIp.getCity() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpLocationFromIp.getCity());
          }
        } else {
          // With no location object, each of columns 5 to 9 is bound NULL, so the row still
          // supplies all 23 values.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // The session is flattened into columns 10 to 23, which carry the currentCustomerSession_
        // prefix.
        final CurrentCustomerSession _tmpCurrentCustomerSession = value.getCurrentCustomerSession();
        if (_tmpCurrentCustomerSession != null) {
          if (_tmpCurrentCustomerSession.getId() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpCurrentCustomerSession.getId());
          }
          if (_tmpCurrentCustomerSession.getCustomerId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpCurrentCustomerSession.getCustomerId());
          }
          // The Boolean deleted flag is stored as an integer: true becomes 1, false becomes 0, and
          // null stays NULL. For example, Boolean.FALSE binds 0 at position 12.
          final Integer _tmp;
          if (_tmpCurrentCustomerSession.getCustomerDeleted() == null) {
            _tmp = null;
          } else {
            _tmp = _tmpCurrentCustomerSession.getCustomerDeleted() ? 1 : 0;
          }
          if (_tmp == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp);
          }
          if (_tmpCurrentCustomerSession.getCustomerFirstName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpCurrentCustomerSession.getCustomerFirstName());
          }
          if (_tmpCurrentCustomerSession.getCustomerLastName() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpCurrentCustomerSession.getCustomerLastName());
          }
          if (_tmpCurrentCustomerSession.getCustomerEmailAddress() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpCurrentCustomerSession.getCustomerEmailAddress());
          }
          if (_tmpCurrentCustomerSession.getCustomerSubscriptionCount() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpCurrentCustomerSession.getCustomerSubscriptionCount());
          }
          if (_tmpCurrentCustomerSession.getCustomerNonExpiringSubscriptionCount() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpCurrentCustomerSession.getCustomerNonExpiringSubscriptionCount());
          }
          if (_tmpCurrentCustomerSession.getCustomerEntitlements() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpCurrentCustomerSession.getCustomerEntitlements());
          }
          if (_tmpCurrentCustomerSession.getCustomerPackages() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpCurrentCustomerSession.getCustomerPackages());
          }
          if (_tmpCurrentCustomerSession.getCustomerBillingProfileProvider() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpCurrentCustomerSession.getCustomerBillingProfileProvider());
          }
          if (_tmpCurrentCustomerSession.getCustomerBillingProfileReference() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpCurrentCustomerSession.getCustomerBillingProfileReference());
          }
          if (_tmpCurrentCustomerSession.getCustomerBillingProfileExpiresAt() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpCurrentCustomerSession.getCustomerBillingProfileExpiresAt());
          }
          if (_tmpCurrentCustomerSession.getCustomerBillingProfileCreatedAt() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpCurrentCustomerSession.getCustomerBillingProfileCreatedAt());
          }
        } else {
          // With no session object, all fourteen session columns, 10 through 23, are bound NULL.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    this.__deletionAdapterOfLogIn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE  FROM LogIn";
      }
    };
  }

  // Acquires the shared DELETE and runs it in a transaction. The finally block both ends the
  // transaction and releases the statement so it can be acquired again. If the delete throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
  @Override
  public void clearLogIns() {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__deletionAdapterOfLogIn.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deletionAdapterOfLogIn.release(_stmt);
    }
  }

  // Inserts or replaces one LogIn inside a transaction. An exception from binding or inserting
  // skips setTransactionSuccessful, so endTransaction rolls back and the exception propagates to
  // the caller.
  @Override
  public void insertLogIn(LogIn logIn) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogIn.insert(logIn);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
