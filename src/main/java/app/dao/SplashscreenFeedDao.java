/*
 * Contract to store, clear and lazily read the cached splashscreen feed.
 */
package app.dao;

import tv.pdc.pdclib.database.entities.othermedia.splashscreen.SplashscreenFeed;

public interface SplashscreenFeedDao {

    void insert(SplashscreenFeed feed);

    io.reactivex.Maybe<SplashscreenFeed> getSplashscreenFeed();

    void deleteAll();
}
