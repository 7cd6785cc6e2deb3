package app.dao;

import cd.h_2;
import tv.pdc.pdclib.database.entities.obraria.SeasonSummaries;

public interface SeasonSummariesDao {

    void insert(final SeasonSummaries seasonSummaries);

    h_2<SeasonSummaries> findSummaries(final String id);

    /**
     * Removes only rows whose id column equals the given id.
     */
    void deleteById(final String id);
}
