package eventstore;

/**
 * Describes methods for querying and storing events
 */
public interface EventStore<T>
{
    /**
     * Query the event store for the given event applying the filters
     *
     * @param columns the database columns to filter on
     * @param vals    the DB values to use for the filter query
     * @param grpBy   the group by statement for the SQL query
     * @param hav     the having statement for the SQL query
     * @param orderBy the sorting statement for the result
     * @param limit   extra filtering for the query
     * @return T
     */
    T query(String[] columns, String[] vals, String grpBy, String hav, String orderBy, String limit);

    /**
     * Insert the event in the event store
     *
     * @return the row id of the inserted event, or -1
     */
    Long insert(T event);
}
