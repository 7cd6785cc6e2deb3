/*
 * Signs a user in through the payments API and persists the resulting session as a side effect of
 * the returned stream. logIn maps each LogIn emitted by the service through processLogIn, which
 * stores the customer id in secure prefs, re-syncs the notification username and replaces the
 * stored LogIn row before the value reaches the subscriber. requestKsession and logOut pass their
 * tokens straight to the service and keep no local state. One shared instance is handed out by
 * getInstance.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import api.PaymentsApiClient;

import io.reactivex.Observable;

import app.content.NotificationPrefs;

import retrofit2.Response;

import app.support.SharedPrefs;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.streamAmg.authentication.KsessionRequest;
import tv.pdc.pdclib.database.entities.streamAmg.authentication.LogIn;

public class LoginRepository {

    private PdcDatabase database;
    private Context context;

    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * repository to other threads.
     */
    private static volatile LoginRepository instance;

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored once the
     * instance exists.
     */
    public static LoginRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (LoginRepository.class) {
                if (instance == null) {
                    instance = new LoginRepository(context);
                }
            }
        }

        return instance;
    }

    public LoginRepository(Context context) {
        this.context = context;
        database = PdcDatabase.getInstance(context);
    }

    @SuppressLint("CheckResult")
    public Observable<LogIn> logIn(final String username, final String password, final String uuiD) {
        Observable<LogIn> response;
        // A new service is built per call, and map runs processLogIn on every emitted LogIn, so
        // persistence finishes before subscribers receive the value.
        response = new PaymentsApiClient(context).createService()
                .logIn(username, password, uuiD)
                .map(this::processLogIn);

        return response;
    }

    private LogIn processLogIn(LogIn logIn) throws Exception {
        saveSession(logIn);
        return logIn;
    }

    private void saveSession(LogIn logIn) {

        if (logIn != null) {
            // The Runnable is invoked with run(), which executes it on the current thread; the
            // prefs and database writes complete synchronously inside map.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // The customer id is written only when both the session and its id are
                    // present; otherwise any previously stored id stays untouched.
                    if (logIn.getCurrentCustomerSession() != null) {
                        if (logIn.getCurrentCustomerSession().getCustomerId() != null) {
                            String customerId = logIn.getCurrentCustomerSession().getCustomerId();
                            SharedPrefs.putSecureString(context, "customer_id", customerId);

                            NotificationPrefs.syncUsername(context);
                        }
                    }

                    // The id is pinned to 0 and existing logins are cleared before the insert, so
                    // each successful login replaces the previously stored one.
                    logIn.setId(0);
                    database.getLogInDao().clearLogIns();
                    database.getLogInDao().insertLogIn(logIn);
                }
            }).run();
        }
    }

    public Observable<KsessionRequest> requestKsession(String userToken, String appToken) {
        return new PaymentsApiClient(context).createService()
                .requestSession(userToken, appToken);
    }

    /**
     * Only calls setCookie with the token; the stored customer id and LogIn row are left in place.
     */
    public Observable<Response<Void>> logOut(String userToken) {
        return new PaymentsApiClient(context).createService()
                .setCookie(userToken);
    }
}
