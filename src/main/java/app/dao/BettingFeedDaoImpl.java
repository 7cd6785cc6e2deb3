package app.dao;

import android.database.Cursor;

import androidx.room.h_2;

import java.util.concurrent.Callable;

import bettingconverters.BannersConverter;
import bettingconverters.OddsConverter;
import tv.pdc.pdclib.database.entities.betting.BettingBannersFeed;
import tv.pdc.pdclib.database.entities.betting.BettingOddsFeed;
import u0.b_2;
import u0.d_2;
import u0.e_2;
import y0.f_2;

/**
 * Odds rows are written and deleted one id at a time, while banners can only be cleared as a
 * whole. Every write sits between c and s, with g in finally, so s runs only after a successful
 * statement.
 */
@SuppressWarnings("unchecked")
public class BettingFeedDaoImpl implements BettingFeedDao {
    private final h_2 database;
    private final b_2<BettingOddsFeed> oddsInsertAdapter;
    private final b_2<BettingBannersFeed> bannersInsertAdapter;
    private final OddsConverter oddsConverter = new OddsConverter();
    private final BannersConverter bannersConverter = new BannersConverter();
    private final e_2 oddsDeleteAdapter;
    private final e_2 bannersDeleteAdapter;

    public BettingFeedDaoImpl(h_2 database) {
        this.database = database;
        this.oddsInsertAdapter = new b_2<BettingOddsFeed>(database) {
            @Override
            public String d() {
                // Placeholders match by position: 1 id, 2 generatedAt, 3 odds, the same indexes
                // bound in g. A row with a clashing key is replaced, not rejected.
                return "INSERT OR REPLACE INTO `BettingOddsFeed`(`id`,`generatedAt`,`odds`) VALUES (?,?,?)";
            }

            @Override
            public void g(f_2 statement, BettingOddsFeed entity) {
                if (entity.getId() == null) {
                    statement.X(1);
                } else {
                    statement.u(1, entity.getId());
                }

                if (entity.getGeneratedAt() == null) {
                    statement.X(2);
                } else {
                    statement.u(2, entity.getGeneratedAt());
                }

                // The odds list is stored as one string column; a null from the converter takes
                // the same X path as a null id.
                String stringOdds = oddsConverter.toDatabaseValue(entity.getOdds());

                if (stringOdds == null) {
                    statement.X(3);
                } else {
                    statement.u(3, stringOdds);
                }
            }
        };

        this.bannersInsertAdapter = new b_2<BettingBannersFeed>(database) {
            @Override
            public String d() {
                // Same layout as the odds adapter, with banners as the third column, read back
                // through the same bannersConverter in cursorToBannersFeed.
                return "INSERT OR REPLACE INTO `BettingBannersFeed`(`id`,`generatedAt`,`banners`) VALUES (?,?,?)";
            }

            @Override
            public void g(f_2 statement, BettingBannersFeed entity) {
                if (entity.getId() == null) {
                    statement.X(1);
                } else {
                    statement.u(1, entity.getId());
                }

                if (entity.getGeneratedAt() == null) {
                    statement.X(2);
                } else {
                    statement.u(2, entity.getGeneratedAt());
                }

                String stringBanner = bannersConverter.toDatabaseValue(entity.getBanners());

                if (stringBanner == null) {
                    statement.X(3);
                } else {
                    statement.u(3, stringBanner);
                }
            }
        };

        this.oddsDeleteAdapter = new e_2(database) {
            @Override
            public String d() {
                // Only the row with the bound id is removed; other odds feeds stay.
                return "DELETE  FROM BettingOddsFeed WHERE id = (?)";
            }
        };

        this.bannersDeleteAdapter = new e_2(database) {
            @Override
            public String d() {
                // No WHERE clause, so every banner row is removed.
                return "DELETE  FROM BettingBannersFeed";
            }
        };
    }

    @Override
    public cd.h_2<BettingBannersFeed> getBannersFeed() {
        final String _sql = "SELECT * FROM BettingBannersFeed ";
        final d_2 _statement = d_2.k(_sql, 0);
        return cd.h_2.c(new Callable<BettingBannersFeed>() {
            @Override
            public BettingBannersFeed call() throws Exception {
                final Cursor cursor = database.q(_statement);
                try {
                    return cursor.moveToFirst() ? cursorToBannersFeed(cursor) : null;
                } finally {
                    cursor.close();
                }
            }

            // Releases the pooled query once the callable is collected.
            @Override
            protected void finalize() {
                _statement.r();
            }
        });
    }

    /**
     * The id is bound now, when getOddsFeed is called, so every later run of call() uses the
     * eventId passed at that moment. The SQL has one placeholder, hence the count of 1 and index
     * 1.
     */
    @Override
    public cd.h_2<BettingOddsFeed> getOddsFeed(String eventId) {
        final String _sql = "SELECT * FROM BettingOddsFeed WHERE id = (?)";
        final d_2 _statement = d_2.k(_sql, 1);
        int _argIndex = 1;

        if (eventId == null) {
            _statement.X(_argIndex);
        } else {
            _statement.u(_argIndex, eventId);
        }

        return cd.h_2.c(new Callable<BettingOddsFeed>() {
            @Override
            public BettingOddsFeed call() throws Exception {
                final Cursor cursor = database.q(_statement);
                try {
                    // Only the first matching row is mapped; no match returns null.
                    return cursor.moveToFirst() ? cursorToOddsFeed(cursor) : null;
                } finally {
                    cursor.close();
                }
            }

            // Releases the pooled query once the callable is collected.
            @Override
            protected void finalize() {
                _statement.r();
            }
        });
    }

    @Override
    public void deleteAllBanners() {
        final f_2 stmt = bannersDeleteAdapter.a();
        database.c();
        try {
            stmt.v();
            database.s();
        } finally {
            database.g();
            bannersDeleteAdapter.f(stmt);
        }
    }

    @Override
    public void insertOddsFeed(BettingOddsFeed bettingOddsFeed) {
        database.c();
        try {
            oddsInsertAdapter.i(bettingOddsFeed);
            database.s();
        } finally {
            database.g();
        }
    }

    /**
     * The id is bound inside the try, so a failing bind still reaches g and f.
     */
    @Override
    public void deleteOddsFeed(String id) {
        final f_2 stmt = oddsDeleteAdapter.a();
        database.c();
        try {
            if (id == null) {
                stmt.X(1);
            } else {
                stmt.u(1, id);
            }

            stmt.v();
            database.s();
        } finally {
            database.g();
            oddsDeleteAdapter.f(stmt);
        }
    }

    @Override
    public void insertBannersFeed(BettingBannersFeed bettingBannersFeed) {
        database.c();
        try {
            bannersInsertAdapter.i(bettingBannersFeed);
            database.s();
        } finally {
            database.g();
        }
    }

    /**
     * Each column is read only if present; an absent column leaves that field unset rather than
     * throwing.
     */
    private BettingBannersFeed cursorToBannersFeed(Cursor cursor) {
        final int idColumnIndex = cursor.getColumnIndex("id");
        final int generatedAtColumnIndex = cursor.getColumnIndex("generatedAt");
        final int bannersColumnIndex = cursor.getColumnIndex("banners");

        final BettingBannersFeed item = new BettingBannersFeed();

        if (idColumnIndex != -1) {
            item.setId(cursor.getString(idColumnIndex));
        }

        if (generatedAtColumnIndex != -1) {
            item.setGeneratedAt(cursor.getString(generatedAtColumnIndex));
        }

        if (bannersColumnIndex != -1) {
            final String bannersString = cursor.getString(bannersColumnIndex);
            item.setBanners(bannersConverter.fromDatabaseValue(bannersString));
        }

        return item;
    }

    /**
     * The odds string passes through the same oddsConverter that wrote it, so both directions must
     * use one format.
     */
    private BettingOddsFeed cursorToOddsFeed(Cursor cursor) {
        final int idColumnIndex = cursor.getColumnIndex("id");
        final int generatedAtColumnIndex = cursor.getColumnIndex("generatedAt");
        final int oddsColumnIndex = cursor.getColumnIndex("odds");

        final BettingOddsFeed item = new BettingOddsFeed();

        if (idColumnIndex != -1) {
            item.setId(cursor.getString(idColumnIndex));
        }

        if (generatedAtColumnIndex != -1) {
            item.setGeneratedAt(cursor.getString(generatedAtColumnIndex));
        }

        if (oddsColumnIndex != -1) {
            final String oddsString = cursor.getString(oddsColumnIndex);
            item.setOdds(oddsConverter.fromDatabaseValue(oddsString));
        }

        return item;
    }
}
