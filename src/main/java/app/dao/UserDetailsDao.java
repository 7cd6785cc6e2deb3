package app.dao;

import cd.h_2;
import tv.pdc.pdclib.database.entities.sso.UserDetails;

public interface UserDetailsDao {

    void insert(UserDetails userDetails);

    /**
     * Yields at most one UserDetails, taken from the first row read.
     */
    h_2<UserDetails> findUser();
}
