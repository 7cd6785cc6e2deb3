/*
 * Contract for storing SeasonSummaries, reading one back by id as a Maybe, and removing one by id.
 */
package app.dao;

import io.reactivex.Maybe;
import tv.pdc.pdclib.database.entities.obraria.SeasonSummaries;

public interface SeasonSummariesDao {

    void insert(final SeasonSummaries seasonSummaries);

    Maybe<SeasonSummaries> findSummaries(final String id);

    void deleteById(final String id);
}
