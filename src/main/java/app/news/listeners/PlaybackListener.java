/*
 * Callback reporting a news item's current video position and orientation.
 */
package app.news.listeners;

import app.data.model.NewsListItem;

public interface PlaybackListener {
    void onUpdate(NewsListItem newsListItem, int videoPosition, int videoOrientation);
}
