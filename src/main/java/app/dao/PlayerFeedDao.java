package app.dao;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;

public interface PlayerFeedDao {
    void insert(PlayerFeed entity);

    Flowable<List<PlayerFeed>> getAll();

    /**
     * Completes empty when no row matches. getByObrariaId instead fails with
     * EmptyResultSetException.
     */
    Maybe<PlayerFeed> getById(String playerId);

    Single<PlayerFeed> getByObrariaId(String obraria);

    void insertAll(List<PlayerFeed> contents);

    void deleteAll();
}
