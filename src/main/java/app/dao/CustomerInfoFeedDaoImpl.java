package app.dao;

import android.database.Cursor;

import androidx.room.h_2;

import java.util.concurrent.Callable;

import streamconverters.CustomFieldsConverter;
import streamconverters.SubscriptionsConverter;
import tv.pdc.pdclib.database.entities.streamAmg.customer_info.CustomerInfoFeed;
import u0.b_2;
import u0.d_2;
import u0.e_2;
import y0.f_2;

/**
 * Customer info can be replaced or cleared but not deleted per row. Both writes sit between c and
 * s, with g always run in finally.
 */
@SuppressWarnings("unchecked")
public class CustomerInfoFeedDaoImpl implements CustomerInfoFeedDao {
    private final h_2 database;
    private final b_2<CustomerInfoFeed> insertAdapter;
    private final CustomFieldsConverter customFieldsConverter = new CustomFieldsConverter();
    private final SubscriptionsConverter subscriptionsConverter = new SubscriptionsConverter();
    private final e_2 deleteAdapter;

    public CustomerInfoFeedDaoImpl(h_2 database) {
        this.database = database;
        this.insertAdapter = new b_2<CustomerInfoFeed>(database) {
            @Override
            public String d() {
                // emailAddress is the first column; placeholders 1 to 5 follow this order,
                // matching the indexes bound in g. A clashing key replaces the stored row.
                return "INSERT OR REPLACE INTO `CustomerInfoFeed`(`emailAddress`,`firstName`,`lastName`,`customFields`,`subscriptions`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void g(f_2 statement, CustomerInfoFeed entity) {
                if (entity.getEmailAddress() == null) {
                    statement.X(1);
                } else {
                    statement.u(1, entity.getEmailAddress());
                }

                if (entity.getFirstName() == null) {
                    statement.X(2);
                } else {
                    statement.u(2, entity.getFirstName());
                }

                if (entity.getLastName() == null) {
                    statement.X(3);
                } else {
                    statement.u(3, entity.getLastName());
                }

                // customFields and subscriptions each go through their own converter, paired with
                // the matching read in cursorToFeed; a null result takes the X path.
                String _tmp = customFieldsConverter.toDatabaseValue(entity.getCustomFields());
                if (_tmp == null) {
                    statement.X(4);
                } else {
                    statement.u(4, _tmp);
                }

                String _tmp2 = subscriptionsConverter.toDatabaseValue(entity.getSubscriptions());
                if (_tmp2 == null) {
                    statement.X(5);
                } else {
                    statement.u(5, _tmp2);
                }

            }
        };
        this.deleteAdapter = new e_2(database) {
            @Override
            public String d() {
                // No WHERE clause, so every customer info row is removed.
                return "DELETE  FROM CustomerInfoFeed";
            }
        };
    }

    /**
     * stmt is taken before c and handed to f after g, even when v throws.
     */
    @Override
    public void deleteAll() {
        final f_2 stmt = deleteAdapter.a();
        database.c();
        try {
            stmt.v();
            database.s();
        } finally {
            database.g();
            deleteAdapter.f(stmt);
        }
    }

    @Override
    public void insert(CustomerInfoFeed feed) {
        database.c();
        try {
            insertAdapter.i(feed);
            database.s();
        } finally {
            database.g();
        }
    }

    /**
     * Each column is read only if present; an absent column leaves that field unset. It is called
     * only from the callable in getCustomerInfo.
     */
    private CustomerInfoFeed cursorToFeed(Cursor cursor) {
        final int emailAddressColumnIndex = cursor.getColumnIndex("emailAddress");
        final int firstNameColumnIndex = cursor.getColumnIndex("firstName");
        final int lastNameColumnIndex = cursor.getColumnIndex("lastName");
        final int customFieldsColumnIndex = cursor.getColumnIndex("customFields");
        final int subscriptionsColumnIndex = cursor.getColumnIndex("subscriptions");

        final CustomerInfoFeed item = new CustomerInfoFeed();

        if (emailAddressColumnIndex != -1) {
            item.setEmailAddress(cursor.getString(emailAddressColumnIndex));
        }

        if (firstNameColumnIndex != -1) {
            item.setFirstName(cursor.getString(firstNameColumnIndex));
        }

        if (lastNameColumnIndex != -1) {
            item.setLastName(cursor.getString(lastNameColumnIndex));
        }

        // Both structured columns must be decoded by the converter that encoded them, or the round
        // trip changes the value.
        if (customFieldsColumnIndex != -1) {
            final String _tmp;
            _tmp = cursor.getString(customFieldsColumnIndex);
            item.setCustomFields(customFieldsConverter.fromDatabaseValue(_tmp));
        }

        if (subscriptionsColumnIndex != -1) {
            final String subscriptionsString = cursor.getString(subscriptionsColumnIndex);
            item.setSubscriptions(subscriptionsConverter.fromDatabaseValue(subscriptionsString));
        }

        return item;
    }

    /**
     * The query runs only inside call(); only the first row is mapped, an empty table returns
     * null, and the cursor is closed on every path.
     */
    @Override
    public cd.h_2<CustomerInfoFeed> getCustomerInfo() {
        final String _sql = "SELECT * FROM CustomerInfoFeed";
        final d_2 statement = d_2.k(_sql, 0);

        return cd.h_2.c(new Callable<CustomerInfoFeed>() {
            @Override
            public CustomerInfoFeed call() throws Exception {
                final Cursor cursor = database.q(statement);
                try {
                    return cursor.moveToFirst() ? cursorToFeed(cursor) : null;
                } finally {
                    cursor.close();
                }
            }

            // Releases the pooled query once the callable is collected.
            @Override
            protected void finalize() {
                statement.r();
            }
        });
    }

}
