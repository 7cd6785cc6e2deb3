package app.content;

//Used for rotating slot assignment
public interface PositionSupplier {
    /**
     * The returned counter value is the one before the increment. AdManager ignores it and calls
     * this only to advance the counter.
     */
    int nextIndex();
}
