package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import tv.pdc.pdclib.database.entities.obraria.SportEventTimeline;

/**
 * The SportEventTimelineDao implementation that PdcDatabase_Impl builds under this name. Rows go
 * to the `SportEventTimeline` table. Its columns follow Room's embedded naming: a nested object's
 * fields are spread over columns named `<field>_<nested field>`; lists and other objects that are
 * no embedded group are stored as JSON text. The column list is read from the table itself, so a
 * column is written from, and read back into, the field its name resolves to.
 */
public class BettingBannersDaoImpl implements SportEventTimelineDao {
  private static final Gson GSON = new Gson();

  private final RoomDatabase __db;
  private final EntityInsertionAdapter<SportEventTimeline> __insertionAdapterOfSportEventTimeline;
  /**
   * Null until the first columns() call; after that the same list serves both the INSERT text and
   * bind, keeping placeholders and values in one order.
   */
  private List<String> columns;

  public BettingBannersDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportEventTimeline = new EntityInsertionAdapter<SportEventTimeline>(__db) {
      @Override
      public String createQuery() {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (String column : columns()) {
          // For columns id and status_name this builds `id`,`status_name` and ?,? for the values.
          names.append(names.length() == 0 ? "" : ",").append('`').append(column).append('`');
          marks.append(marks.length() == 0 ? "?" : ",?");
        }
        return "INSERT OR REPLACE INTO `SportEventTimeline`(" + names + ") VALUES (" + marks + ")";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEventTimeline value) {
        List<String> cols = columns();
        // Statement parameters are numbered from 1, hence i + 1.
        for (int i = 0; i < cols.size(); i++) {
          // A column that maps to no field, or whose path runs through a null object, reads as
          // null and is bound as NULL.
          Object v = read(value, SportEventTimeline.class, cols.get(i));
          if (v == null) {
            stmt.bindNull(i + 1);
          } else if (v instanceof Boolean) {
            // Stored as 1 or 0; write turns the integer back into a boolean.
            stmt.bindLong(i + 1, ((Boolean) v) ? 1 : 0);
          } else if (v instanceof Double || v instanceof Float) {
            stmt.bindDouble(i + 1, ((Number) v).doubleValue());
          } else if (v instanceof Number) {
            stmt.bindLong(i + 1, ((Number) v).longValue());
          } else if (v instanceof String) {
            stmt.bindString(i + 1, (String) v);
          } else {
            // Lists and any other object go into one text column as JSON.
            stmt.bindString(i + 1, GSON.toJson(v));
          }
        }
      }
    };
  }

  @Override
  public void insert(SportEventTimeline timeline) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportEventTimeline.insert(timeline);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<SportEventTimeline> getTimeline(final String eventId) {
    return Maybe.fromCallable(new Callable<SportEventTimeline>() {
      @Override
      public SportEventTimeline call() throws Exception {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SportEventTimeline WHERE id = (?)", 1);
        // A null id binds NULL, and id = NULL matches no row in SQL, so the Maybe completes empty.
        if (eventId == null) {
          _statement.bindNull(1);
        } else {
          _statement.bindString(1, eventId);
        }
        final Cursor cursor = __db.query(_statement);
        try {
          // Only the first row is used; returning null makes the Maybe complete without a value.
          if (!cursor.moveToFirst()) {
            return null;
          }
          SportEventTimeline item = new SportEventTimeline();
          for (int i = 0; i < cursor.getColumnCount(); i++) {
            // NULL columns are skipped, so those fields keep what the no-argument constructor gave
            // them.
            if (!cursor.isNull(i)) {
              write(item, cursor.getColumnName(i), cursor, i);
            }
          }
          return item;
        } finally {
          cursor.close();
          _statement.release();
        }
      }
    });
  }

  /**
   * Synchronized so concurrent first calls query the table once; the list is kept for this
   * object's lifetime, so columns added later aren't seen.
   */
  private synchronized List<String> columns() {
    if (columns == null) {
      List<String> list = new ArrayList<>();
      Cursor c = __db.query("PRAGMA table_info(`SportEventTimeline`)", null);
      try {
        while (c.moveToNext()) {
          list.add(c.getString(c.getColumnIndexOrThrow("name")));
        }
      } finally {
        c.close();
      }
      columns = list;
    }
    return columns;
  }

  /** The field a column (or the rest of one) starts with, or null. */
  private static Field fieldFor(Class<?> type, String column) {
    // A field matches when the column equals its name, starts with its name and an underscore, or,
    // for a name ending in s, starts with that name minus the s and an underscore; case is
    // ignored. The longest matching name wins, so with fields venue and venue_city the column
    // venue_city_name goes to venue_city.
    Field best = null;
    for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        if (Modifier.isStatic(f.getModifiers())) {
          continue;
        }
        String name = f.getName().toLowerCase();
        String col = column.toLowerCase();
        if (col.equals(name) || col.startsWith(name + "_")
                || (name.endsWith("s") && col.startsWith(name.substring(0, name.length() - 1) + "_"))) {
          if (best == null || f.getName().length() > best.getName().length()) {
            best = f;
          }
        }
      }
    }
    if (best != null) {
      best.setAccessible(true);
    }
    return best;
  }

  /**
   * The part of the column after the field's own name. Field venue and column venue_city give
   * city; field competitors and column competitor_id skip 11 characters and give id; an exact
   * match gives an empty string.
   */
  private static String rest(Field f, String column) {
    int len = column.equalsIgnoreCase(f.getName()) ? column.length()
            : column.toLowerCase().startsWith(f.getName().toLowerCase() + "_") ? f.getName().length() + 1
            : f.getName().length();
    return len >= column.length() ? "" : column.substring(len);
  }

  private static boolean isLeaf(Field f, String rest) {
    Class<?> t = f.getType();
    // A leaf takes one whole column: either nothing is left of the name, or the type can't be
    // descended into, lists included.
    return rest.isEmpty() || t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t)
            || t == Boolean.class || List.class.isAssignableFrom(t);
  }

  private static Object read(Object owner, Class<?> type, String column) {
    if (owner == null) {
      return null;
    }
    Field f = fieldFor(type, column);
    if (f == null) {
      return null;
    }
    try {
      Object v = f.get(owner);
      String rest = rest(f, column);
      // A leaf with part of the name left over maps no value and reads as null; otherwise the
      // remainder is resolved inside the nested value.
      return isLeaf(f, rest) ? (rest.isEmpty() ? v : null) : read(v, f.getType(), rest);
    } catch (IllegalAccessException e) {
      return null;
    }
  }

  private static void write(Object owner, String column, Cursor cursor, int index) throws Exception {
    Field f = fieldFor(owner.getClass(), column);
    if (f == null) {
      return;
    }
    String rest = rest(f, column);
    if (!isLeaf(f, rest)) {
      Object nested = f.get(owner);
      if (nested == null) {
        // Nested objects are created on demand with their no-argument constructor; a type without
        // one throws, and the exception fails the load.
        nested = f.getType().getDeclaredConstructor().newInstance();
        f.set(owner, nested);
      }
      write(nested, rest, cursor, index);
      return;
    }
    if (!rest.isEmpty()) {
      // A leaf with part of the name left over has no field for this column, so the value is
      // dropped.
      return;
    }
    Class<?> t = f.getType();
    Type generic = f.getGenericType();
    Object v;
    if (t == String.class) {
      v = cursor.getString(index);
    } else if (t == Integer.class || t == int.class) {
      v = cursor.getInt(index);
    } else if (t == Long.class || t == long.class) {
      v = cursor.getLong(index);
    } else if (t == Double.class || t == double.class) {
      v = cursor.getDouble(index);
    } else if (t == Float.class || t == float.class) {
      v = cursor.getFloat(index);
    } else if (t == Boolean.class || t == boolean.class) {
      v = cursor.getInt(index) != 0;
    } else {
      // The field's generic type is passed so a List keeps its element type when parsed.
      v = GSON.fromJson(cursor.getString(index), generic);
    }
    f.set(owner, v);
  }
}
