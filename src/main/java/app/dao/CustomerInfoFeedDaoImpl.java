/*
 * Caches customer account details in SQLite: the email address and first and last name as plain
 * text, and the custom fields and subscriptions as text produced by two converters. insert
 * replaces a clashing row, deleteAll clears the table, and getCustomerInfo returns a lazy Maybe
 * that maps the first row through cursorToFeed. Each write runs in its own transaction, and the
 * shared delete statement is built once and reused across calls.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import streamconverters.CustomFieldsConverter;
import streamconverters.SubscriptionsConverter;
import tv.pdc.pdclib.database.entities.streamAmg.customer_info.CustomerInfoFeed;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public class CustomerInfoFeedDaoImpl implements CustomerInfoFeedDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<CustomerInfoFeed> insertAdapter;
    private final CustomFieldsConverter customFieldsConverter = new CustomFieldsConverter();
    private final SubscriptionsConverter subscriptionsConverter = new SubscriptionsConverter();
    private final SharedSQLiteStatement deleteAdapter;

    public CustomerInfoFeedDaoImpl(RoomDatabase database) {
        this.database = database;
        // The insert lists no id column, so the table's unique or primary key decides which stored
        // row a new one replaces under OR REPLACE; placeholders 1 to 5 follow the column order in
        // the SQL.
        this.insertAdapter = new EntityInsertionAdapter<CustomerInfoFeed>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CustomerInfoFeed`(`emailAddress`,`firstName`,`lastName`,`customFields`,`subscriptions`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CustomerInfoFeed entity) {
                if (entity.getEmailAddress() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getEmailAddress());
                }

                if (entity.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFirstName());
                }

                if (entity.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastName());
                }

                // Each converter's output is bound as text, or as NULL when the converter returns
                // null.
                String _tmp = customFieldsConverter.toDatabaseValue(entity.getCustomFields());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }

                String _tmp2 = subscriptionsConverter.toDatabaseValue(entity.getSubscriptions());
                if (_tmp2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp2);
                }

            }
        };
        // There is no WHERE clause, so running this empties the table.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE  FROM CustomerInfoFeed";
            }
        };
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released after it, in finally, so
        // the shared statement goes back even when the delete fails; a delete that throws skips
        // setTransactionSuccessful and is rolled back.
        final SupportSQLiteStatement stmt = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(stmt);
        }
    }

    @Override
    public void insert(CustomerInfoFeed feed) {
        // setTransactionSuccessful is reached only when the insert succeeds; otherwise
        // endTransaction rolls the insert back.
        database.beginTransaction();
        try {
            insertAdapter.insert(feed);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Maps the current row by column name; a name that is not in the result gives -1, and that
     * field keeps the new object's default.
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

        // The stored text is parsed back by the same converter instance that wrote it.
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

    @Override
    public io.reactivex.Maybe<CustomerInfoFeed> getCustomerInfo() {
        final String _sql = "SELECT * FROM CustomerInfoFeed";
        // The query is taken when the method is called; the SQL has no parameters, so nothing is
        // bound.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);

        return io.reactivex.Maybe.fromCallable(new Callable<CustomerInfoFeed>() {
            @Override
            public CustomerInfoFeed call() throws Exception {
                // The query runs on subscription, on the subscriber's thread, and again for each
                // new subscription.
                final Cursor cursor = database.query(statement);
                try {
                    // Only the first row is mapped, and with no ORDER BY that row is not fixed if
                    // several exist; an empty table gives null, so the Maybe completes with no
                    // value.
                    return cursor.moveToFirst() ? cursorToFeed(cursor) : null;
                } finally {
                    cursor.close();
                }
            }

            // Releases the pooled query once the callable is collected.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

}
