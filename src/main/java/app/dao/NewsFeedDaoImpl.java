/*
 * Stores and reads NewsFeed and TrendingNewsFeed rows, which share the same eleven columns in two
 * separate tables. Writes go through per-table insert adapters and shared DELETE statements, each
 * wrapped in a database transaction. Reads return RxJava Maybe values. The SQL is prepared and its
 * id bound when the method is called, but the query runs on whatever thread subscribes, each time
 * the Maybe is subscribed. Rows become objects through the two private cursor mappers at the end.
 * A lookup by id that finds no row completes the Maybe empty, while the list queries emit a list
 * that is empty when the table has no rows.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.TrendingNewsFeed;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public class NewsFeedDaoImpl implements NewsFeedDao {
  // Shared by every statement and query below.
  private final RoomDatabase __db;

  // Binds a NewsFeed to eleven placeholders; both insertNews and insertNewsList use it.
  private final EntityInsertionAdapter<NewsFeed> __insertionAdapterOfNewsFeed;

  // Same binding for TrendingNewsFeed; only insertTrendingNews uses it.
  private final EntityInsertionAdapter<TrendingNewsFeed> __insertionAdapterOfTrendingNewsFeed;

  // Parameterless DELETE of every NewsFeed row, acquired and released by deleteNews.
  private final SharedSQLiteStatement __deletionAdapterOfNewsFeed;

  // Parameterless DELETE of every TrendingNewsFeed row, acquired and released by
  // deleteTrendingNews.
  private final SharedSQLiteStatement __deletionAdapterOfTrendingNewsFeed;

  public NewsFeedDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsFeed = new EntityInsertionAdapter<NewsFeed>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with an existing key or unique constraint is replaced rather than
        // failing the insert, so inserting an item that is already stored overwrites it. The
        // column order here fixes bind positions 1 to 11 below.
        return "INSERT OR REPLACE INTO `NewsFeed`(`newsId`,`headline`,`tagline`,`category`,`date`,`image`,`field_news_teaser_image`,`webUrl`,`htmlContent`,`fieldTrendingNewsWeight`,`sport_radar_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, NewsFeed value) {
        if (value.getNewsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNewsId());
        }
        if (value.getHeadline() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHeadline());
        }
        // The Boolean tagline is stored as an integer: true binds 1, false binds 0, and null binds
        // NULL.
        final Integer _tmp;
        if (value.getTagline() == null) {
          _tmp = null;
        } else {
          _tmp = value.getTagline() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getField_news_teaser_image() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getField_news_teaser_image());
        }
        if (value.getWebUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWebUrl());
        }
        if (value.getHtmlContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHtmlContent());
        }
        if (value.getFieldTrendingNewsWeight() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFieldTrendingNewsWeight());
        }
        if (value.getSport_radar_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSport_radar_id());
        }
      }
    };
    this.__insertionAdapterOfTrendingNewsFeed = new EntityInsertionAdapter<TrendingNewsFeed>(__db) {
      @Override
      public String createQuery() {
        // Uses the same eleven columns and conflict rule as the NewsFeed insert, but writes to the
        // TrendingNewsFeed table, so an item with the same newsId can sit in both tables
        // independently.
        return "INSERT OR REPLACE INTO `TrendingNewsFeed`(`newsId`,`headline`,`tagline`,`category`,`date`,`image`,`field_news_teaser_image`,`webUrl`,`htmlContent`,`fieldTrendingNewsWeight`,`sport_radar_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // This binding is identical to the NewsFeed one. Both must change together if a column is
      // added, because the two cursor mappers read the same column names.
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, TrendingNewsFeed value) {
        if (value.getNewsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNewsId());
        }
        if (value.getHeadline() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHeadline());
        }
        final Integer _tmp;
        if (value.getTagline() == null) {
          _tmp = null;
        } else {
          _tmp = value.getTagline() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getField_news_teaser_image() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getField_news_teaser_image());
        }
        if (value.getWebUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWebUrl());
        }
        if (value.getHtmlContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHtmlContent());
        }
        if (value.getFieldTrendingNewsWeight() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFieldTrendingNewsWeight());
        }
        if (value.getSport_radar_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSport_radar_id());
        }
      }
    };
    this.__deletionAdapterOfNewsFeed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE  FROM NewsFeed";
      }
    };
    this.__deletionAdapterOfTrendingNewsFeed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE  FROM TrendingNewsFeed";
      }
    };
  }

  // Inserts the whole list inside one transaction. Either every item is written or, on an
  // exception, none are. An empty list writes nothing and still commits.
  @Override
  public void insertTrendingNews(List<TrendingNewsFeed> trendingNews) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrendingNewsFeed.insert(trendingNews);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public io.reactivex.Maybe<TrendingNewsFeed> getTrendingNews(final String newsId) {
    // fromCallable defers the query to subscription time and turns a null return into an empty
    // completion.
    return io.reactivex.Maybe.fromCallable(new Callable<TrendingNewsFeed>() {
      private final androidx.room.RoomSQLiteQuery _statement;

      {
        // The statement is acquired and bound now, when getTrendingNews is called, not at
        // subscription. The SQL's newsid matches the newsId column because SQLite column names
        // ignore case. A null newsId binds NULL, and since = never matches NULL, the Maybe then
        // completes empty.
        this._statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM TrendingNewsFeed WHERE newsid = (?)", 1);
        if (newsId == null) {
          this._statement.bindNull(1);
        } else {
          this._statement.bindString(1, newsId);
        }
      }

      @Override
      public TrendingNewsFeed call() throws Exception {
        // Runs on each subscription with the same bound statement. The cursor is closed in finally
        // whether mapping succeeds or throws.
        final Cursor cursor= __db.query(_statement);
        try {
          // Only the first matching row is mapped; if several rows share the id, the rest are
          // ignored. When no row matches, null is returned and the Maybe completes empty.
          if(cursor.moveToFirst()) {
            return cursorToTrendingNews(cursor);
          }
          return null;
        } finally {
          cursor.close();
        }
      }

      // Every subscription reuses this statement, so it goes back to the pool only when the
      // callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Inserts or replaces a single NewsFeed in its own transaction. An exception skips
  // setTransactionSuccessful, so endTransaction rolls the insert back.
  @Override
  public void insertNews(NewsFeed news) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsFeed.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public io.reactivex.Maybe<List<NewsFeed>> getAllNews() {
    return io.reactivex.Maybe.fromCallable(new Callable<List<NewsFeed>>() {
      private final androidx.room.RoomSQLiteQuery _statement;

      {
        // The query takes no parameters, hence the argument count of 0.
        this._statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM NewsFeed", 0);
      }

      @Override
      public List<NewsFeed> call() throws Exception {
        final Cursor cursor= __db.query(_statement);
        try {
          // The list is pre-sized to the row count. moveToNext starts before the first row, so the
          // loop visits each row once. An empty table yields an empty list, never an empty Maybe.
          final List<NewsFeed> _result = new ArrayList<NewsFeed>(cursor.getCount());
          while(cursor.moveToNext()) {
            final NewsFeed _item;
            // cursorToNews looks up the column indexes again for each row.
            _item = cursorToNews(cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Follows the same pattern as getTrendingNews, but against the NewsFeed table.
  @Override
  public io.reactivex.Maybe<NewsFeed> getNews(final String newsId) {
    return io.reactivex.Maybe.fromCallable(new Callable<NewsFeed>() {
      private final androidx.room.RoomSQLiteQuery _statement;

      {
        // Bound once at call time; a null id binds NULL and matches no row.
        this._statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM NewsFeed WHERE newsid = (?)", 1);
        if (newsId == null) {
          this._statement.bindNull(1);
        } else {
          this._statement.bindString(1, newsId);
        }
      }

      @Override
      public NewsFeed call() throws Exception {
        final Cursor cursor= __db.query(_statement);
        try {
          if(cursor.moveToFirst()) {
            return cursorToNews(cursor);
          }
          return null;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Maybe<List<TrendingNewsFeed>> getAllTrendingNews() {
    // Mirrors getAllNews for the TrendingNewsFeed table and emits an empty list when that table
    // has no rows.
    return io.reactivex.Maybe.fromCallable(new Callable<List<TrendingNewsFeed>>() {
      private final androidx.room.RoomSQLiteQuery _statement;

      {
        this._statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM TrendingNewsFeed", 0);
      }

      @Override
      public List<TrendingNewsFeed> call() throws Exception {
        final Cursor cursor= __db.query(_statement);
        try {
          final List<TrendingNewsFeed> _result = new ArrayList<TrendingNewsFeed>(cursor.getCount());
          while(cursor.moveToNext()) {
            final TrendingNewsFeed _item;
            _item = cursorToTrendingNews(cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Removes every TrendingNewsFeed row in a transaction and leaves NewsFeed untouched. The
  // statement is released in finally, so the next delete can acquire it even if this one failed.
  @Override
  public void deleteTrendingNews() {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__deletionAdapterOfTrendingNewsFeed.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deletionAdapterOfTrendingNewsFeed.release(_stmt);
    }
  }

  // All items are written in one transaction, so if any insert throws, none of the list is kept.
  @Override
  public void insertNewsList(List<NewsFeed> news) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsFeed.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears only the NewsFeed table; trending items stay until deleteTrendingNews runs.
  @Override
  public void deleteNews() {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__deletionAdapterOfNewsFeed.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deletionAdapterOfNewsFeed.release(_stmt);
    }
  }

  // Maps the cursor's current row into a new NewsFeed; the caller must already have positioned it
  // with moveToFirst or moveToNext. Each column is looked up by name. getColumnIndex gives -1 when
  // the query did not return that column, and the matching setter is then skipped, so the field
  // keeps whatever the NewsFeed constructor left.
  private NewsFeed cursorToNews(Cursor cursor) {
    final int _cursorIndexOfNewsId = cursor.getColumnIndex("newsId");
    final int _cursorIndexOfHeadline = cursor.getColumnIndex("headline");
    final int _cursorIndexOfTagline = cursor.getColumnIndex("tagline");
    final int _cursorIndexOfCategory = cursor.getColumnIndex("category");
    final int _cursorIndexOfDate = cursor.getColumnIndex("date");
    final int _cursorIndexOfImage = cursor.getColumnIndex("image");
    final int _cursorIndexOfFieldNewsTeaserImage = cursor.getColumnIndex("field_news_teaser_image");
    final int _cursorIndexOfWebUrl = cursor.getColumnIndex("webUrl");
    final int _cursorIndexOfHtmlContent = cursor.getColumnIndex("htmlContent");
    final int _cursorIndexOfFieldTrendingNewsWeight = cursor.getColumnIndex("fieldTrendingNewsWeight");
    final int _cursorIndexOfObraRiaId = cursor.getColumnIndex("sport_radar_id");
    final NewsFeed _item;
    _item = new NewsFeed();
    if (_cursorIndexOfNewsId != -1) {
      final String _tmpNewsId;
      _tmpNewsId = cursor.getString(_cursorIndexOfNewsId);
      _item.setNewsId(_tmpNewsId);
    }
    if (_cursorIndexOfHeadline != -1) {
      final String _tmpHeadline;
      _tmpHeadline = cursor.getString(_cursorIndexOfHeadline);
      _item.setHeadline(_tmpHeadline);
    }
    if (_cursorIndexOfTagline != -1) {
      final Boolean _tmpTagline;
      final Integer _tmp;
      // isNull is checked first so a NULL tagline stays null instead of being read as a number.
      // Any other value maps to a Boolean: 0 gives false, and 1 or 7 gives true.
      if (cursor.isNull(_cursorIndexOfTagline)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfTagline);
      }
      _tmpTagline = _tmp == null ? null : _tmp != 0;
      _item.setTagline(_tmpTagline);
    }
    if (_cursorIndexOfCategory != -1) {
      final String _tmpCategory;
      _tmpCategory = cursor.getString(_cursorIndexOfCategory);
      _item.setCategory(_tmpCategory);
    }
    if (_cursorIndexOfDate != -1) {
      final String _tmpDate;
      _tmpDate = cursor.getString(_cursorIndexOfDate);
      _item.setDate(_tmpDate);
    }
    if (_cursorIndexOfImage != -1) {
      final String _tmpImage;
      _tmpImage = cursor.getString(_cursorIndexOfImage);
      _item.setImage(_tmpImage);
    }
    if (_cursorIndexOfFieldNewsTeaserImage != -1) {
      final String _tmpField_news_teaser_image;
      _tmpField_news_teaser_image = cursor.getString(_cursorIndexOfFieldNewsTeaserImage);
      _item.setField_news_teaser_image(_tmpField_news_teaser_image);
    }
    if (_cursorIndexOfWebUrl != -1) {
      final String _tmpWebUrl;
      _tmpWebUrl = cursor.getString(_cursorIndexOfWebUrl);
      _item.setWebUrl(_tmpWebUrl);
    }
    if (_cursorIndexOfHtmlContent != -1) {
      final String _tmpHtmlContent;
      _tmpHtmlContent = cursor.getString(_cursorIndexOfHtmlContent);
      _item.setHtmlContent(_tmpHtmlContent);
    }
    if (_cursorIndexOfFieldTrendingNewsWeight != -1) {
      final String _tmpFieldTrendingNewsWeight;
      _tmpFieldTrendingNewsWeight = cursor.getString(_cursorIndexOfFieldTrendingNewsWeight);
      _item.setFieldTrendingNewsWeight(_tmpFieldTrendingNewsWeight);
    }
    if (_cursorIndexOfObraRiaId != -1) {
      final String _tmpSport_radar_id;
      _tmpSport_radar_id = cursor.getString(_cursorIndexOfObraRiaId);
      _item.setSport_radar_id(_tmpSport_radar_id);
    }
    return _item;
  }

  // Performs the same mapping as cursorToNews, but into a TrendingNewsFeed. Both mappers read
  // identical column names, so both tables must keep those names for every field to be filled.
  private TrendingNewsFeed cursorToTrendingNews(Cursor cursor) {
    final int _cursorIndexOfNewsId = cursor.getColumnIndex("newsId");
    final int _cursorIndexOfHeadline = cursor.getColumnIndex("headline");
    final int _cursorIndexOfTagline = cursor.getColumnIndex("tagline");
    final int _cursorIndexOfCategory = cursor.getColumnIndex("category");
    final int _cursorIndexOfDate = cursor.getColumnIndex("date");
    final int _cursorIndexOfImage = cursor.getColumnIndex("image");
    final int _cursorIndexOfFieldNewsTeaserImage = cursor.getColumnIndex("field_news_teaser_image");
    final int _cursorIndexOfWebUrl = cursor.getColumnIndex("webUrl");
    final int _cursorIndexOfHtmlContent = cursor.getColumnIndex("htmlContent");
    final int _cursorIndexOfFieldTrendingNewsWeight = cursor.getColumnIndex("fieldTrendingNewsWeight");
    final int _cursorIndexOfObraRiaId = cursor.getColumnIndex("sport_radar_id");
    final TrendingNewsFeed _item;
    _item = new TrendingNewsFeed();
    if (_cursorIndexOfNewsId != -1) {
      final String _tmpNewsId;
      _tmpNewsId = cursor.getString(_cursorIndexOfNewsId);
      _item.setNewsId(_tmpNewsId);
    }
    if (_cursorIndexOfHeadline != -1) {
      final String _tmpHeadline;
      _tmpHeadline = cursor.getString(_cursorIndexOfHeadline);
      _item.setHeadline(_tmpHeadline);
    }
    if (_cursorIndexOfTagline != -1) {
      final Boolean _tmpTagline;
      final Integer _tmp;
      // Reads tagline the same NULL-preserving way as cursorToNews.
      if (cursor.isNull(_cursorIndexOfTagline)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfTagline);
      }
      _tmpTagline = _tmp == null ? null : _tmp != 0;
      _item.setTagline(_tmpTagline);
    }
    if (_cursorIndexOfCategory != -1) {
      final String _tmpCategory;
      _tmpCategory = cursor.getString(_cursorIndexOfCategory);
      _item.setCategory(_tmpCategory);
    }
    if (_cursorIndexOfDate != -1) {
      final String _tmpDate;
      _tmpDate = cursor.getString(_cursorIndexOfDate);
      _item.setDate(_tmpDate);
    }
    if (_cursorIndexOfImage != -1) {
      final String _tmpImage;
      _tmpImage = cursor.getString(_cursorIndexOfImage);
      _item.setImage(_tmpImage);
    }
    if (_cursorIndexOfFieldNewsTeaserImage != -1) {
      final String _tmpField_news_teaser_image;
      _tmpField_news_teaser_image = cursor.getString(_cursorIndexOfFieldNewsTeaserImage);
      _item.setField_news_teaser_image(_tmpField_news_teaser_image);
    }
    if (_cursorIndexOfWebUrl != -1) {
      final String _tmpWebUrl;
      _tmpWebUrl = cursor.getString(_cursorIndexOfWebUrl);
      _item.setWebUrl(_tmpWebUrl);
    }
    if (_cursorIndexOfHtmlContent != -1) {
      final String _tmpHtmlContent;
      _tmpHtmlContent = cursor.getString(_cursorIndexOfHtmlContent);
      _item.setHtmlContent(_tmpHtmlContent);
    }
    if (_cursorIndexOfFieldTrendingNewsWeight != -1) {
      final String _tmpFieldTrendingNewsWeight;
      _tmpFieldTrendingNewsWeight = cursor.getString(_cursorIndexOfFieldTrendingNewsWeight);
      _item.setFieldTrendingNewsWeight(_tmpFieldTrendingNewsWeight);
    }
    if (_cursorIndexOfObraRiaId != -1) {
      final String _tmpSport_radar_id;
      _tmpSport_radar_id = cursor.getString(_cursorIndexOfObraRiaId);
      _item.setSport_radar_id(_tmpSport_radar_id);
    }
    return _item;
  }
}
