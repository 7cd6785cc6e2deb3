/*
 * Contract for saving UserDetails and reading one back as a Maybe.
 */
package app.dao;

import io.reactivex.Maybe;
import tv.pdc.pdclib.database.entities.sso.UserDetails;

public interface UserDetailsDao {

    void insert(UserDetails userDetails);

    Maybe<UserDetails> findUser();
}
