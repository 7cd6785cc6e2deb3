/*
 * Stores TournamentNewsFeed rows through Room, grouped by the tag_Id column. insertAll upserts a
 * batch in one transaction, and deleteNewsFeeds removes the rows carrying a given tag.
 * getNewsFeedList and getNewsFeed return Maybe values that read by tag or by newsId when
 * subscribed, with query arguments bound at call time rather than at subscription. The tagline
 * flag is the only non-text column: it is written as 1, 0 or NULL, and entityFromCursor, which
 * both reads share, converts it back to a Boolean.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tv.pdc.pdclib.database.entities.pdczedcloud.TournamentNewsFeed;

public class TournamentNewsFeedDaoImpl implements TournamentNewsFeedDao {
    private final androidx.room.RoomDatabase database;

    /**
     * Upserts entities into 13 columns. The placeholder numbers in bind follow the column order of
     * its INSERT.
     */
    private final androidx.room.EntityInsertionAdapter<TournamentNewsFeed> insertionAdapter;

    private final androidx.room.SharedSQLiteStatement deleteStatement;

    public TournamentNewsFeedDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<TournamentNewsFeed>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE lets a re-delivered item with the same unique key overwrite
                // the stored copy instead of failing the batch.
                return "INSERT OR REPLACE INTO `TournamentNewsFeed`(`newsId`,`headline`,`tagline`,`category`,`date`,`image`,`field_news_teaser_image`,`webUrl`,`htmlContent`,`fieldTrendingNewsWeight`,`sport_radar_id`,`tag_Id`,`newsPublishTo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt,
                    TournamentNewsFeed entity) {
                if (entity.getNewsId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getNewsId());
                }
                if (entity.getHeadline() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getHeadline());
                }
                // The Boolean tagline is first turned into an Integer so that null, true and false
                // map to NULL, 1 and 0. For example, Boolean.FALSE binds the long 0.
                final Integer _tmp;
                if (entity.getTagline() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getTagline() ? 1 : 0;
                }
                // A null _tmp must take bindNull, because bindLong needs a primitive long and
                // unboxing null would throw.
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (entity.getCategory() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getCategory());
                }
                if (entity.getDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getDate());
                }
                if (entity.getImage() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getImage());
                }
                if (entity.getField_news_teaser_image() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getField_news_teaser_image());
                }
                if (entity.getWebUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getWebUrl());
                }
                if (entity.getHtmlContent() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getHtmlContent());
                }
                if (entity.getFieldTrendingNewsWeight() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getFieldTrendingNewsWeight());
                }
                if (entity.getSport_radar_id() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getSport_radar_id());
                }
                if (entity.getTag_Id() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getTag_Id());
                }
                // newsPublishTo is the 13th placeholder, matching the last column of the insert.
                if (entity.getNewsPublishTo() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getNewsPublishTo());
                }
            }
        };
        // Deletes by tag only. Its single placeholder is bound afresh each time deleteNewsFeeds
        // acquires the statement.
        this.deleteStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  FROM TournamentNewsFeed WHERE tag_Id = (?)";
                return _query;
            }
        };
    }

    /**
     * Binds tag_id immediately, then defers the SELECT until subscription, so each subscription
     * re-runs it with the same tag.
     */
    @Override
    public io.reactivex.Maybe<List<TournamentNewsFeed>> getNewsFeedList(String tag_id) {
        final String _sql = "SELECT * FROM TournamentNewsFeed WHERE tag_Id = (?)";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null tag binds NULL. Since tag_Id = NULL is never true in SQL, the list comes back
        // empty even for rows whose tag_Id is NULL.
        if (tag_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tag_id);
        }
        return io.reactivex.Maybe.fromCallable(new Callable<List<TournamentNewsFeed>>() {
            @Override
            public List<TournamentNewsFeed> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    // An unmatched tag gives an empty list, which the Maybe emits as a value
                    // rather than completing empty.
                    final List<TournamentNewsFeed> _result = new ArrayList<TournamentNewsFeed>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TournamentNewsFeed _item;
                        _item = entityFromCursor(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound query stays in use until the callable is collected, since every
            // subscription reads through it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The batch is all-or-nothing: a failing insert leaves setTransactionSuccessful unreached, so
     * endTransaction discards the rows already written in this call.
     */
    @Override
    public void insertAll(List<TournamentNewsFeed> tournamentNewsFeed) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(tournamentNewsFeed);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes only rows whose tag_Id equals tag_id, inside a transaction. A null tag matches
     * nothing, for the same reason as in getNewsFeedList.
     */
    @Override
    public void deleteNewsFeeds(String tag_id) {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            if (tag_id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, tag_id);
            }
            // The affected-row count is not used, so deleting a tag with no rows completes
            // normally.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released after endTransaction in finally, so it is returned even
            // when binding or the delete throws.
            deleteStatement.release(_stmt);
        }
    }

    /**
     * Looks up one item by newsId. Like getNewsFeedList, it binds now and queries on subscription.
     */
    @Override
    public io.reactivex.Maybe<TournamentNewsFeed> getNewsFeed(String newsId) {
        final String _sql = "SELECT * FROM TournamentNewsFeed WHERE newsId = (?)";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (newsId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, newsId);
        }
        return io.reactivex.Maybe.fromCallable(new Callable<TournamentNewsFeed>() {
            @Override
            public TournamentNewsFeed call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final TournamentNewsFeed _result;
                    // Only the first row is mapped. Without an ORDER BY, SQLite decides which of
                    // several rows with the same newsId comes first.
                    if (_cursor.moveToFirst()) {
                        _result = entityFromCursor(_cursor);
                    } else {
                        // Returning null from the callable makes Maybe.fromCallable complete
                        // without a value, so a missing newsId reaches subscribers as onComplete,
                        // not onSuccess.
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

    /**
     * Shared by both reads to turn the current row into an entity. The caller positions the cursor
     * and remains responsible for closing it. A column missing from the result gives index -1 and
     * leaves that field unset.
     */
    private TournamentNewsFeed entityFromCursor(
            Cursor cursor) {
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
        // This index belongs to the sport_radar_id column and is read into setSport_radar_id
        // below.
        final int _cursorIndexOfObraRiaId = cursor.getColumnIndex("sport_radar_id");
        final int _cursorIndexOfTagId = cursor.getColumnIndex("tag_Id");
        final int _cursorIndexOfNewsPublishTo = cursor.getColumnIndex("newsPublishTo");
        final TournamentNewsFeed _entity = new TournamentNewsFeed();
        if (_cursorIndexOfNewsId != -1) {
            final String _tmpNewsId = cursor.getString(_cursorIndexOfNewsId);
            _entity.setNewsId(_tmpNewsId);
        }
        if (_cursorIndexOfHeadline != -1) {
            final String _tmpHeadline = cursor.getString(_cursorIndexOfHeadline);
            _entity.setHeadline(_tmpHeadline);
        }
        if (_cursorIndexOfTagline != -1) {
            final Boolean _tmpTagline;
            final Integer _tmp;
            // isNull is checked first because getInt cannot return null, so a NULL column would
            // otherwise be read as a number. With the check, NULL stays null.
            if (cursor.isNull(_cursorIndexOfTagline)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(_cursorIndexOfTagline);
            }
            if(_tmp == null) {
                _tmpTagline = null;
            } else {
                // Any nonzero value counts as true, so a stored 1 or 5 both give true and only 0
                // gives false.
                _tmpTagline = _tmp != 0;
            }
            _entity.setTagline(_tmpTagline);
        }
        if (_cursorIndexOfCategory != -1) {
            final String _tmpCategory = cursor.getString(_cursorIndexOfCategory);
            _entity.setCategory(_tmpCategory);
        }
        if (_cursorIndexOfDate != -1) {
            final String _tmpDate = cursor.getString(_cursorIndexOfDate);
            _entity.setDate(_tmpDate);
        }
        if (_cursorIndexOfImage != -1) {
            final String _tmpImage = cursor.getString(_cursorIndexOfImage);
            _entity.setImage(_tmpImage);
        }
        if (_cursorIndexOfFieldNewsTeaserImage != -1) {
            final String _tmpField_news_teaser_image = cursor.getString(_cursorIndexOfFieldNewsTeaserImage);
            _entity.setField_news_teaser_image(_tmpField_news_teaser_image);
        }
        if (_cursorIndexOfWebUrl != -1) {
            final String _tmpWebUrl = cursor.getString(_cursorIndexOfWebUrl);
            _entity.setWebUrl(_tmpWebUrl);
        }
        if (_cursorIndexOfHtmlContent != -1) {
            final String _tmpHtmlContent = cursor.getString(_cursorIndexOfHtmlContent);
            _entity.setHtmlContent(_tmpHtmlContent);
        }
        if (_cursorIndexOfFieldTrendingNewsWeight != -1) {
            final String _tmpFieldTrendingNewsWeight = cursor.getString(_cursorIndexOfFieldTrendingNewsWeight);
            _entity.setFieldTrendingNewsWeight(_tmpFieldTrendingNewsWeight);
        }
        if (_cursorIndexOfObraRiaId != -1) {
            final String _tmpSport_radar_id = cursor.getString(_cursorIndexOfObraRiaId);
            _entity.setSport_radar_id(_tmpSport_radar_id);
        }
        if (_cursorIndexOfTagId != -1) {
            final String _tmpTag_Id = cursor.getString(_cursorIndexOfTagId);
            _entity.setTag_Id(_tmpTag_Id);
        }
        if (_cursorIndexOfNewsPublishTo != -1) {
            final String _tmpNewsPublishTo = cursor.getString(_cursorIndexOfNewsPublishTo);
            _entity.setNewsPublishTo(_tmpNewsPublishTo);
        }
        // Returns the entity without moving the cursor, so the loop in getNewsFeedList alone
        // controls row advancement.
        return _entity;
    }
}
