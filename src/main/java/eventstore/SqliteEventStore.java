package eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Event;

import utils.ImageLoaderKt;

/**
 * Event store implementation that works with Android's SQLite db
 */
public class SqliteEventStore implements EventStore<Event>
{
    private SQLiteOpenHelper dbHelper;

    public SqliteEventStore(SQLiteOpenHelper dbHelper)
    {
        this.dbHelper = dbHelper;
    }

    @Override
    public Event query(String[] column, String[] val, String grp, String hav, String orderBy, String limit)
    {
        // No match returns null; several matches return only the first, with a log line.
        List<Event> builds = findAll(column, val, grp, hav, orderBy, limit);
        if (builds == null || builds.size() == 0)
            return null;

        if (builds.size() != 1)
        {
            ImageLoaderKt.logMessage(String.format("More than one event was found for %s with value %s, only first " +
                    "will be returned", Arrays.toString(column), Arrays.toString(val)));
        }

        return builds.get(0);
    }

    /**
     * Build a WHERE clause based on the columns that are used for filtering
     *
     * @param columns names of columns
     * @return the where clause string
     */
    private String buildWhereClause(String[] columns)
    {
        StringBuilder whereClause = new StringBuilder();
        if (columns == null)
            return whereClause.toString();

        // Each column gets its own placeholder, so vals must match columns in count and order.
        for (String column : columns)
        {
            whereClause.append(column);
            whereClause.append(" = ? AND ");
        }
        // Null or empty columns give an empty clause, and Android then runs the query with no
        // WHERE and returns every row.
        if (whereClause.length() == 0)
            return whereClause.toString();

        // Example: {"uid", "offline_id"} gives "uid = ? AND offline_id = ?".
        return whereClause.toString().substring(0, whereClause.length() - " AND ".length());//get rid of the last AND
    }

    /**
     * Constructs the array of columns for the event table
     *
     * @return array of columns in the event table
     */
    private String[] getColumns()
    {
        return new String[]{"uid", "json_events", "date_update", "offline_id"};
    }

    /**
     * Finds all the events matching the filter parameters
     *
     * @param columns the database columns to filter on
     * @param vals    the DB values to use for the filter query
     * @param grpBy   the group by statement for the SQL query
     * @param hav     the having statement for the SQL query
     * @param orderBy the sorting statement for the result
     * @param limit   extra filtering for the query
     * @return list of matching events
     */
    public List<Event> findAll(String[] columns, String[] vals, String grpBy,
                               String hav, String orderBy, String limit)
    {
        List<Event> result = new ArrayList<>();
        SQLiteDatabase db = getReadableDb();
        // If the database cannot be opened, the result is an empty list, never null.
        if (db == null)
            return result;

        // The selected columns must include every name that readEvent looks up.
        Cursor cursor = db.query("Event", getColumns(), buildWhereClause(columns),
                vals, grpBy, hav, orderBy, limit);
        // Rows are read in cursor order, so orderBy decides which row query() returns first.
        while (cursor.moveToNext())
            result.add(readEvent(cursor));

        cursor.close();
        return result;
    }

    /**
     * Inserts all of the given events into the table
     *
     * @param events list of events to insert
     * @return the row id of the last inserted event, or -1
     */
    public synchronized Long insertAll(List<Event> events)
    {
        // An unopenable database returns -1 without touching the list.
        SQLiteDatabase db = getWritableDb();
        if (db == null)
            return (long) -1;

        // The result is the id of the last insert only; an empty list returns -1.
        long id = -1;
        for (Event evt : events)
        {
            ContentValues values = new ContentValues();
            values.put("json_events", evt.getJsonEvents());
            // Every event in one call gets its own timestamp at insert time; uid is not set here.
            values.put("date_update", System.currentTimeMillis());
            values.put("offline_id", evt.getOfflineId());
            id = db.insert("Event", null, values);
        }

        return id;
    }

    @Override
    public synchronized Long insert(Event event)
    {
        // This wraps the event in a list so single and bulk inserts follow the same path. Both
        // methods lock on this store, and the lock is reentrant.
        ArrayList<Event> arr = new ArrayList<>(1);
        arr.add(event);
        return insertAll(arr);
    }

    /**
     * Gets a readable database, or null if it could not be opened
     */
    public synchronized SQLiteDatabase getReadableDb()
    {
        SQLiteDatabase db = null;

        try
        {
            // Any failure while opening is logged and turned into null, which callers must check.
            db = this.dbHelper.getReadableDatabase();
        } catch (Exception e)
        {
            ImageLoaderKt.logMessage("Could not open database");
            ImageLoaderKt.logException(e);
        }

        return db;
    }

    /**
     * Gets a writable database, or null if it could not be opened
     */
    public synchronized SQLiteDatabase getWritableDb()
    {
        SQLiteDatabase db = null;

        try
        {
            //get a wriable database this will trigger an upgrade
            db = this.dbHelper.getWritableDatabase();
        } catch (Exception e)
        {
            ImageLoaderKt.logMessage("Could not open database");
            ImageLoaderKt.logException(e);
        }

        return db;
    }

    /**
     * Read the next event from the cursor
     */
    private Event readEvent(Cursor cursor)
    {
        // These defaults stay for any field after the first lookup that throws, so an event may
        // come back partly filled.
        int uid = 0;
        int offlineId = 0;
        String jsonEvent = "";
        long dateUpdate = 0;

        try
        {
            uid = cursor.getInt(cursor.getColumnIndexOrThrow("uid"));
            jsonEvent = cursor.getString(cursor.getColumnIndexOrThrow("json_events"));
            dateUpdate = cursor.getLong(cursor.getColumnIndexOrThrow("date_update"));
            offlineId = cursor.getInt(cursor.getColumnIndexOrThrow("offline_id"));
        } catch (Exception e)
        {
            ImageLoaderKt.logException(e);
        }

        return new Event(uid, jsonEvent, dateUpdate, offlineId);
    }
}
