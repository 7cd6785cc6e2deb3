/*
 * Keeps one Room database per process, stored under the name "pdc-database", and hands out a data
 * access object for each feed the app caches. Callers get it only through getInstance, which
 * builds it on first use and returns the same object afterwards. The abstract accessors are filled
 * in by the implementation Room builds. Because the builder sets fallbackToDestructiveMigration, a
 * schema version change with no migration wipes and recreates the tables, so cached feed data must
 * be treated as disposable.
 */
package tv.pdc.pdclib.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.BettingFeedDao;
import app.dao.CustomerInfoFeedDao;
import app.dao.EventFeedDao;
import app.dao.LogInDao;
import app.dao.NewsFeedDao;
import app.dao.OrderOfMeritDao;
import app.dao.PlayerFeedDao;
import app.dao.PromosFeedDao;
import app.dao.ProtourOrderOfMeritDao;
import app.dao.QuizzesFeedDao;
import app.dao.SeasonSummariesDao;
import app.dao.SplashscreenFeedDao;
import app.dao.SportEventTimelineDao;
import app.dao.StreamCalendarFeedDao;
import app.dao.TournamentDao;
import app.dao.TournamentNewsFeedDao;
import app.dao.TvSectionsDao;
import app.dao.UserDetailsDao;

public abstract class PdcDatabase extends RoomDatabase {
    /**
     * Volatile so that a thread that sees a non-null value outside the lock also sees the fully
     * built database.
     */
    private static volatile PdcDatabase instance;

    public static PdcDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (PdcDatabase.class) {
                // This second check, made inside the lock, stops two threads that both passed the
                // first check from building two databases.
                if (instance == null) {
                    // Passing the application context keeps the singleton from holding on to
                    // whatever context the first caller supplied.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            PdcDatabase.class, "pdc-database").fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }

    public abstract NewsFeedDao getNewsFeedDao();
    public abstract PlayerFeedDao getPlayerFeedDao();
    public abstract ProtourOrderOfMeritDao getProtourOrderOfMeritDao();
    public abstract PromosFeedDao getPromosFeedDao();
    public abstract QuizzesFeedDao getQuizzesFeedDao();
    public abstract SeasonSummariesDao getSeasonSummariesDao();
    public abstract SplashscreenFeedDao getSplashscreenFeedDao();
    public abstract UserDetailsDao getUserDetailsDao();
    public abstract TvSectionsDao getTvSectionsDao();
    public abstract StreamCalendarFeedDao getStreamCalendarFeedDao();
    public abstract TournamentNewsFeedDao getTournamentNewsFeedDao();
    public abstract TournamentDao getTournamentDao();
    public abstract OrderOfMeritDao getOrderOfMeritDao();
    public abstract BettingFeedDao getBettingFeedDao();
    public abstract SportEventTimelineDao getSportEventTimelineDao();
    public abstract CustomerInfoFeedDao getCustomerInfoFeedDao();
    public abstract EventFeedDao getEventFeedDao();
    public abstract LogInDao getLogInDao();
}
