/*
 * Declares inserting one LogIn record and clearing stored log-ins.
 */
package app.dao;

import tv.pdc.pdclib.database.entities.streamAmg.authentication.LogIn;

public interface LogInDao
{
    public void insertLogIn(final LogIn logIn);

    public void clearLogIns();
}
