package app.dao;

import androidx.room.h_2;
import tv.pdc.pdclib.database.entities.streamAmg.authentication.CurrentCustomerSession;
import tv.pdc.pdclib.database.entities.streamAmg.authentication.LocationFromIp;
import tv.pdc.pdclib.database.entities.streamAmg.authentication.LogIn;
import u0.b_2;
import u0.e_2;

/**
 * Persists LogIn records in one LogIn table, flattening the nested LocationFromIp and
 * CurrentCustomerSession into prefixed columns of the same row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class LogInDaoImpl implements LogInDao {
  private final h_2 __db;

  private final b_2<LogIn> __insertionAdapterOfLogIn;

  private final e_2 __deletionAdapterOfLogIn;

  public LogInDaoImpl(h_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogIn = new b_2<LogIn>(__db) {
      @Override
      public String d() {
        // The 23 column names, the 23 placeholders and the positions bound in g must stay in the
        // same order. A new field needs a name, a ? and a binding at the matching index. INSERT OR
        // REPLACE replaces a row that clashes on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `LogIn`(`id`,`authenticationToken`,`utcNow`,`currentCustomerSessionStatus`,`locationFromIp_name`,`locationFromIp_country`,`locationFromIp_countryCode`,`locationFromIp_state`,`locationFromIp_city`,`currentCustomerSession_id`,`currentCustomerSession_customerId`,`currentCustomerSession_customerDeleted`,`currentCustomerSession_customerFirstName`,`currentCustomerSession_customerLastName`,`currentCustomerSession_customerEmailAddress`,`currentCustomerSession_customerSubscriptionCount`,`currentCustomerSession_customerNonExpiringSubscriptionCount`,`currentCustomerSession_customerEntitlements`,`currentCustomerSession_customerPackages`,`currentCustomerSession_customerBillingProfileProvider`,`currentCustomerSession_customerBillingProfileReference`,`currentCustomerSession_customerBillingProfileExpiresAt`,`currentCustomerSession_customerBillingProfileCreatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(y0.f_2 stmt, LogIn value) {
        // id is bound with no null check, unlike every other field here.
        stmt.I(1, value.getId());
        if (value.getAuthenticationToken() == null) {
          stmt.X(2);
        } else {
          stmt.u(2, value.getAuthenticationToken());
        }
        if (value.getUtcNow() == null) {
          stmt.X(3);
        } else {
          stmt.u(3, value.getUtcNow());
        }
        if (value.getCurrentCustomerSessionStatus() == null) {
          stmt.X(4);
        } else {
          stmt.I(4, value.getCurrentCustomerSessionStatus());
        }
        // Positions 5 to 9 belong to LocationFromIp. A null location sends all five through X, the
        // same call used for each null field, so a missing location and one with all-null fields
        // are stored alike.
        final LocationFromIp _tmpLocationFromIp = value.getLocationFromIp();
        if (_tmpLocationFromIp != null) {
          if (_tmpLocationFromIp.getName() == null) {
            stmt.X(5);
          } else {
            stmt.u(5, _tmpLocationFromIp.getName());
          }
          if (_tmpLocationFromIp.getCountry() == null) {
            stmt.X(6);
          } else {
            stmt.u(6, _tmpLocationFromIp.getCountry());
          }
          if (_tmpLocationFromIp.getCountryCode() == null) {
            stmt.X(7);
          } else {
            stmt.u(7, _tmpLocationFromIp.getCountryCode());
          }
          if (_tmpLocationFromIp.getState() == null) {
            stmt.X(8);
          } else {
            stmt.u(8, _tmpLocationFromIp.getState());
          }
          if (_tmpLocationFromIp.getCity() == null) {
            stmt.X(9);
          } else {
            stmt.u(9, _tmpLocationFromIp.getCity());
          }
        } else {
          stmt.X(5);
          stmt.X(6);
          stmt.X(7);
          stmt.X(8);
          stmt.X(9);
        }
        // Positions 10 to 23 (14 columns) hold CurrentCustomerSession. A null session takes the
        // same all-X path as the location block.
        final CurrentCustomerSession _tmpCurrentCustomerSession = value.getCurrentCustomerSession();
        if (_tmpCurrentCustomerSession != null) {
          if (_tmpCurrentCustomerSession.getId() == null) {
            stmt.X(10);
          } else {
            stmt.u(10, _tmpCurrentCustomerSession.getId());
          }
          if (_tmpCurrentCustomerSession.getCustomerId() == null) {
            stmt.X(11);
          } else {
            stmt.u(11, _tmpCurrentCustomerSession.getCustomerId());
          }
          // customerDeleted is stored as an integer: true becomes 1 and false 0. Null goes through
          // X, so it stays distinct from both.
          final Integer _tmp;
          if (_tmpCurrentCustomerSession.getCustomerDeleted() == null) {
            _tmp = null;
          } else {
            _tmp = _tmpCurrentCustomerSession.getCustomerDeleted() ? 1 : 0;
          }
          if (_tmp == null) {
            stmt.X(12);
          } else {
            stmt.I(12, _tmp);
          }
          if (_tmpCurrentCustomerSession.getCustomerFirstName() == null) {
            stmt.X(13);
          } else {
            stmt.u(13, _tmpCurrentCustomerSession.getCustomerFirstName());
          }
          if (_tmpCurrentCustomerSession.getCustomerLastName() == null) {
            stmt.X(14);
          } else {
            stmt.u(14, _tmpCurrentCustomerSession.getCustomerLastName());
          }
          if (_tmpCurrentCustomerSession.getCustomerEmailAddress() == null) {
            stmt.X(15);
          } else {
            stmt.u(15, _tmpCurrentCustomerSession.getCustomerEmailAddress());
          }
          if (_tmpCurrentCustomerSession.getCustomerSubscriptionCount() == null) {
            stmt.X(16);
          } else {
            stmt.I(16, _tmpCurrentCustomerSession.getCustomerSubscriptionCount());
          }
          if (_tmpCurrentCustomerSession.getCustomerNonExpiringSubscriptionCount() == null) {
            stmt.X(17);
          } else {
            stmt.I(17, _tmpCurrentCustomerSession.getCustomerNonExpiringSubscriptionCount());
          }
          if (_tmpCurrentCustomerSession.getCustomerEntitlements() == null) {
            stmt.X(18);
          } else {
            stmt.u(18, _tmpCurrentCustomerSession.getCustomerEntitlements());
          }
          if (_tmpCurrentCustomerSession.getCustomerPackages() == null) {
            stmt.X(19);
          } else {
            stmt.u(19, _tmpCurrentCustomerSession.getCustomerPackages());
          }
          if (_tmpCurrentCustomerSession.getCustomerBillingProfileProvider() == null) {
            stmt.X(20);
          } else {
            stmt.u(20, _tmpCurrentCustomerSession.getCustomerBillingProfileProvider());
          }
          if (_tmpCurrentCustomerSession.getCustomerBillingProfileReference() == null) {
            stmt.X(21);
          } else {
            stmt.u(21, _tmpCurrentCustomerSession.getCustomerBillingProfileReference());
          }
          if (_tmpCurrentCustomerSession.getCustomerBillingProfileExpiresAt() == null) {
            stmt.X(22);
          } else {
            stmt.u(22, _tmpCurrentCustomerSession.getCustomerBillingProfileExpiresAt());
          }
          if (_tmpCurrentCustomerSession.getCustomerBillingProfileCreatedAt() == null) {
            stmt.X(23);
          } else {
            stmt.u(23, _tmpCurrentCustomerSession.getCustomerBillingProfileCreatedAt());
          }
        } else {
          stmt.X(10);
          stmt.X(11);
          stmt.X(12);
          stmt.X(13);
          stmt.X(14);
          stmt.X(15);
          stmt.X(16);
          stmt.X(17);
          stmt.X(18);
          stmt.X(19);
          stmt.X(20);
          stmt.X(21);
          stmt.X(22);
          stmt.X(23);
        }
      }
    };
    // There is no WHERE clause, so this removes every LogIn row.
    this.__deletionAdapterOfLogIn = new e_2(__db) {
      @Override
      public String d() {
        return "DELETE  FROM LogIn";
      }
    };
  }

  @Override
  public void clearLogIns() {
    // The statement is taken from a() before the try, so the f call in finally receives it even
    // when execution throws.
    final y0.f_2 _stmt = this.__deletionAdapterOfLogIn.a();
    // s sits inside the try after the work and is skipped if the work throws, while g in finally
    // runs on both paths. Moving s out of the try changes that.
    __db.c();
    try {
      _stmt.v();
      __db.s();
    } finally {
      __db.g();
      __deletionAdapterOfLogIn.f(_stmt);
    }
  }

  @Override
  public void insertLogIn(LogIn logIn) {
    // Same ordering as clearLogIns: s only after a successful insert, g always.
    __db.c();
    try {
      __insertionAdapterOfLogIn.i(logIn);
      __db.s();
    } finally {
      __db.g();
    }
  }
}
