package app.events;

/**
 * Posted on the default EventBus by RefreshTimer when its countdown ends; the hub, the tournament
 * lists, the match centre and the TV lists reload on it.
 */
public class DataRefreshEvent {
}
