/*
 * Declares reads and writes for tournaments, their standing feeds and tournament info. Reads
 * return io.reactivex Maybe values and writes return nothing. The per-tournament loads and deletes
 * are keyed by a tournament_id string, while tournaments as a whole are loaded and deleted without
 * a key.
 */
package app.dao;

import java.util.List;

import tv.pdc.pdclib.database.entities.obraria.StandingFeed;
import tv.pdc.pdclib.database.entities.obraria.Tournament;
import tv.pdc.pdclib.database.entities.obraria.TournamentInfo;

public interface TournamentDao
{
    // Tournament FEED list
    public io.reactivex.Maybe<List<Tournament>> loadTournaments();

    public void insertTournaments(List<Tournament> tournaments);


    // Tournament's Standing
    public io.reactivex.Maybe<StandingFeed> loadStandingFeed(String tournament_id);

    public void insertStandingFeed(StandingFeed standingFeeds);

    public void deleteAllTournaments();

    public void deleteTournamentInfoById(String tournament_id);

    public void deleteStandingFeedById(String tournament_id);

    // Tournament information
    public io.reactivex.Maybe<TournamentInfo> loadTournamentInfo(String tournament_id);

    public void insertTournamentInfo(TournamentInfo tournamentInfo);
}
