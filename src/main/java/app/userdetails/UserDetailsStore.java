/*
 * A single process-wide instance keeps the selected row and the first and last visible positions,
 * so the values outlive any one view of the tab.
 */
package app.userdetails;

import android.content.Context;

import java.util.List;

import app.content.ScheduleManager;
import app.data.model.FeedEntry;

/**
 * Keeps the tournaments tab's list state: the rows shown, the selected row (the first section
 * header after the past section, as ScheduleManager finds it) and the visible range.
 */
public class UserDetailsStore {

    private static UserDetailsStore instance;

    private final Context context;
    /**
     * All three start at 0 until set.
     */
    private int selectedIndex = 0;
    private int firstVisible = 0;
    private int lastVisible = 0;

    private UserDetailsStore(Context context) {
        this.context = context;
    }

    /**
     * Later calls ignore their context and return the first instance.
     */
    public static UserDetailsStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the singleton holds no
            // activity.
            instance = new UserDetailsStore(context.getApplicationContext());
        }
        return instance;
    }

    public void setItems(List<FeedEntry> items) {
        // Only the index is derived and stored; the list itself is not kept.
        selectedIndex = ScheduleManager.getInstance(context).findFirstUpcomingIndex(items);
    }

    public int selectedIndex() {
        return selectedIndex;
    }

    public void setFirstVisible(int index) {
        firstVisible = index;
    }

    public void setLastVisible(int index) {
        lastVisible = index;
    }

    public int getFirstVisible() {
        return firstVisible;
    }

    public int getLastVisible() {
        return lastVisible;
    }
}
