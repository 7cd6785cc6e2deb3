/*
 * Contract to store, read and delete TV sections keyed by a tournament id.
 */
package app.dao;

import tv.pdc.pdclib.database.entities.streamAmg.TvSections;

public interface TvSectionsDao {
    io.reactivex.Maybe<TvSections> getSections(String tournamentId);

    void deleteById(String tournamentId);

    void insert(TvSections tvSections);
}
