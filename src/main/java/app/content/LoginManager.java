package app.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import app.analytics.Analytics;
import app.network.ResponseCallback;
import app.repository.CustomerInfoRepository;
import app.repository.LoginRepository;
import app.support.NetworkUtils;
import app.support.SharedPrefs;

import okhttp3.Response;


import io.reactivex.functions.Consumer;

import tv.pdc.pdclib.database.entities.streamAmg.authentication.KsessionRequest;
import tv.pdc.pdclib.database.entities.streamAmg.authentication.LogIn;
import tv.pdc.pdclib.database.entities.streamAmg.customer_info.CustomerInfoFeed;

import io.reactivex.schedulers.Schedulers;

//Manages auto/manual login and session setup
public class LoginManager {

    /**
     * Created once by getInstance; the Context given on the first call is kept, and contexts
     * passed later are ignored.
     */
    private static volatile LoginManager instance;
  //login api
    private LoginRepository api;
    private CustomerInfoRepository customerApi;
    private Context context;

    //callback after loading customer info
    public interface CustomerInfoCallback {
        void onCustomerInfo(CustomerInfoFeed feed);
        void onFailure(int status_code);
    }

    //callback for session logins
    public interface KsessionCallback {
        void onKsession(String ksession);
        void onSessionError(int errorCode);
    }

    //callback for manual login
    public interface LoginCallback {
        void onResult(boolean success);
        void onError(String message);
    }

    //init with context and API instances
    public LoginManager(Context context) {
        this.context = context;
        api = LoginRepository.getInstance(context);
        customerApi = CustomerInfoRepository.getInstance(context);
    }
    //singleton instance getter
    public static LoginManager getInstance(Context con) {
        if (instance == null) {
            synchronized (LoginManager.class) {
                // Re-checked under the lock so a thread that waited finds the instance built by
                // the first caller.
                if (instance == null) {
                    instance = new LoginManager(con);
                }
            }
        }
        return instance;
    }

    //returns true if user is logged in
    public boolean isLoggedIn() {
        boolean isLoggedIn;
        String logged_in_status = SharedPrefs.getSecureString(context, "logged_in");

       // Only the exact value "ok" written by markLoggedIn counts. The cleared marker or any other
       // stored value reads as logged out.
       if (logged_in_status.equals("ok")) {
           isLoggedIn = true;
       } else {
           isLoggedIn = false;
       }
       return isLoggedIn;
    }

    //requests a ksession for the stored session, logging in again when needed
    @SuppressLint("CheckResult")
    private void fetchKsession(String partner_id, String username, String password, KsessionCallback callback) {
        String sesssion_id = SharedPrefs.getSecureString(context, "customer_session_id");

        // "none_1@" is the value clearSession writes, so it means there is no stored session. In
        // that case the ksession request is skipped and a full login runs instead.
        if (sesssion_id.equals("none_1@")) {
            loginForSession(partner_id, username, password, callback);
        } else {
            api.requestKsession(partner_id, sesssion_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(new Consumer<KsessionRequest>() {
                                   @Override
                                   public void accept(KsessionRequest kSession) throws Exception {
                                        String ksession_id = kSession.getKSession();
                                        int session_status = kSession.getStatus();

                                       // A ksession is accepted only when it is present and the
                                       // status is -1. Any other status leads to a full login
                                       // rather than an error.
                                       if ((ksession_id != null && session_status == -1)) {
                                           callback.onKsession(ksession_id);
                                       } else {
                                           loginForSession(partner_id, username, password, callback);
                                       }
                                   }
                               }
                            ,new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Request failures report 11, the same code
                                        // loginForSession uses for its own request failures.
                                        callback.onSessionError(11);
                                    }
                    });
        }
    }

    //logs in again and fetches a new ksession
    @SuppressLint("CheckResult")
    private void loginForSession(String partner_id, String username, String password, KsessionCallback callback) {
        
        // Three calls run in sequence. First a login without a cookie returns a token, then that
        // token is logged out, then a second login with the stored cookie_auth returns the
        // customer session id. Each call starts inside the previous call's result, which keeps
        // that order.
        api.logIn("", username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(logIn -> {
                        // A null token means the credentials were rejected. Stored session data is
                        // wiped and the caller gets 0, kept apart from the 11 used for request
                        // failures.
                        if (logIn.getAuthenticationToken() != null) {
                            //set login status
                            markLoggedIn();

                            api.logOut(logIn.getAuthenticationToken())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.computation())
                                    .subscribe(new Consumer<retrofit2.Response<Void>>() {
                                        @Override
                                        public void accept(retrofit2.Response<Void> response) throws Exception {
                                            // This value is read with getString2, unlike the
                                            // session values, which are read with getSecureString.
                                            String cookie_auth = SharedPrefs.getString2(context, "cookie_auth");
                                            if (!cookie_auth.equals("none_1@")) {
                                                api.logIn(cookie_auth, username, password)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(Schedulers.computation())
                                                        .map(customerSession_Id -> {
                                                                //customer session_id
                                                                String customer_session_id = customerSession_Id.getCurrentCustomerSession().getId();
                                                                //saving the customer session id
                                                                SharedPrefs.putSecureString(context, "customer_session_id", customer_session_id);
                                                                // The new session id is saved before the ksession
                                                                // request, so a later fetchKsession can reuse it
                                                                // even if this request fails.
                                                                api.requestKsession(partner_id, customer_session_id)
                                                                        .map(kSession -> {
                                                                                String ksession_id = kSession.getKSession();
                                                                                int session_status = kSession.getStatus();

                                                                                if ((ksession_id != null && session_status == -1)) {
                                                                                    callback.onKsession(ksession_id);

                                                                                } else {
                                                                                    // The server status itself is passed on here, so
                                                                                    // callers can receive codes other than 0, 10 and 11.
                                                                                    callback.onSessionError(session_status);
                                                                                }
                                                                                return kSession;
                                                                        })
                                                                        .subscribe(ks -> {}, error -> callback.onSessionError(11));
                                                                return customerSession_Id;
                                                        })
                                                        .subscribe(cs -> {}, error -> callback.onSessionError(11));
                                            } else {
                                                throw new Exception("no_cookie");
                                            }
                                        }
                                    }, throwable -> callback.onSessionError(11));

                        } else {
                            clearSession();
                            callback.onSessionError(0);
                        }
                        return logIn;
                })
                .subscribe(new Consumer<LogIn>() {
                               @Override
                               public void accept(LogIn logIn) throws Exception {

                               }
                           }
                        , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                    // Any failure of the first login clears the stored
                                    // credentials. After that, autoLogin and requestSession report
                                    // 0 until a new login stores credentials again.
                                    clearSession();
                                    callback.onSessionError(11);
                                }
                            });
    }
    //loads customer info or auto-login if session invalid
    @SuppressLint("CheckResult")
    private void loadCustomerInfo(String username, String password, CustomerInfoCallback callback) {

        String customer_session_Id = SharedPrefs.getSecureString(context, "customer_session_id");

        // With no saved session the feed request is skipped and a full login runs directly.
        if (customer_session_Id.equals("none_1@")) {
             performLogin(username, password, callback);
         } else {
            // Set once a non-200 status has started a new login, which then reports instead.
            final boolean[] loginStarted = {false};
            ResponseCallback responseCallback = new ResponseCallback() {
                @Override
                public void onResponse(Response apiResponse) {
                    //log in again if the session is not accepted
                    int code = apiResponse.code();
                    // Any status other than 200 starts a full login with the stored credentials.
                    // That login reports through the same callback.
                    if (code != 200) {
                        loginStarted[0] = true;
                        performLogin(username, password, callback);

                    }
                }
            };
            customerApi.loadFeed(customer_session_Id, responseCallback)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(new Consumer<CustomerInfoFeed>() {
                                @Override
                                public void accept(CustomerInfoFeed customerInfoFeed) throws Exception {

                                    callback.onCustomerInfo(customerInfoFeed);
                                }
                            },
                            new Consumer<Throwable>() {
                                // Feed errors report 11, unless the non-200 response path above
                                // has started a new login.
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (!loginStarted[0]) {
                                        callback.onFailure(11);
                                    }
                                }
                            }
                    );
        }
    }

    //clears stored session data
    public void clearSession() {
        //clear values
        SharedPrefs.putSecureString(context, "logged_in", "none_1@");
        // autoLogin and requestSession compare against this exact marker, so any other placeholder
        // would be read as a stored credential.
        SharedPrefs.putSecureString(context, "username", "none_1@");
        SharedPrefs.putSecureString(context, "password", "none_1@");

        SharedPrefs.putSecureString(context, "customer_session_id", "none_1@");
        SharedPrefs.putSecureString(context, "customer_id", "none_1@");
        // Called after the username key is reset, so it sees the cleared value.
        NotificationPrefs.syncUsername(context);
    }
    //logs in manually and handles result
    @SuppressLint("CheckResult")
    public void login(String username, String password, LoginCallback callback) {

        // When offline, the call fails at once with "network_error" and no request is made.
        boolean isConnected = NetworkUtils.isConnected(context);
        if (isConnected) {
            api.logIn("", username, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(logIn -> {

                                        // A response without a token counts as a rejected login.
                                        // Stored data is cleared and the error text is
                                        // "no_logged_in", not a server message.
                                        if (logIn.getAuthenticationToken() == null) {

                                            clearSession();
                                            callback.onError("no_logged_in");
                                        } else {

                                            markLoggedIn();
                                            callback.onResult(true);

                                        }
                                        // Logged as "true" whenever the request returns, even when
                                        // no token came back. "false" is logged only when an error
                                        // is thrown.
                                        Analytics.logSuccessEvent("StreamAMG Request","Login", "true");
                                },

                               throwable -> {
                                   Analytics.logSuccessEvent("StreamAMG Request","Login", "false");
                                    // The throwable's message is passed on as is and may be null.
                                    callback.onError(throwable.getMessage());
                                }
            );

        } else {
            callback.onError("network_error");
        }
    }

    //mark user as logged in
    public void markLoggedIn() {
        //set login status
        SharedPrefs.putSecureString(context, "logged_in", "ok");
    }
    //perform login using stored credentials
    @SuppressLint("CheckResult")
    private void performLogin(String username, String password, CustomerInfoCallback callback) {

        // Same three-step sequence as loginForSession, but it ends by loading the customer feed
        // instead of a ksession.
        api.logIn("", username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(logIn -> {
                        // Rejected credentials report 0, while request or session failures report
                        // 11.
                        if (logIn.getAuthenticationToken() == null) {
                            clearSession();
                            callback.onFailure(0);

                        } else {
                            //set login status
                            markLoggedIn();
                            //logout
                            api.logOut(logIn.getAuthenticationToken())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.computation())
                                    .subscribe(new Consumer<retrofit2.Response<Void>>() {
                                        @Override
                                        public void accept(retrofit2.Response<Void> voidResponse) throws Exception {
                                            String cookie_auth = SharedPrefs.getString2(context, "cookie_auth");
                                            if (!cookie_auth.equals("none_1@")) {
                                                api.logIn(cookie_auth, username, password)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(Schedulers.computation())
                                                        .map(customerSession_Id -> {
                                                                //customer session_id
                                                                String customer_session_id = customerSession_Id.getCurrentCustomerSession().getId();
                                                                //saving the customer session id
                                                                SharedPrefs.putSecureString(context, "customer_session_id", customer_session_id);
                                                                ResponseCallback responseCallback = new ResponseCallback() {
                                                                    @Override
                                                                    public void onResponse(Response apiResponse) {
                                                                        //report failure if the session is not accepted
                                                                        int code = apiResponse.code();
                                                                        // A non-200 feed response after a fresh login
                                                                        // reports 11 and does not log in again. This stops a
                                                                        // rejected new session from looping back through
                                                                        // loadCustomerInfo.
                                                                        if (code != 200) {
                                                                            callback.onFailure(11);

                                                                        }
                                                                    }
                                                                };
                                                                customerApi.loadFeed(customer_session_id, responseCallback)
                                                                        .map(customerInfoFeed -> {
                                                                                callback.onCustomerInfo(customerInfoFeed);
                                                                                return customerInfoFeed;
                                                                        }).subscribe(new Consumer<CustomerInfoFeed>() {
                                                                            @Override
                                                                            public void accept(CustomerInfoFeed customerInfoFeed) throws Exception {
                                                                            }
                                                                        }, new Consumer<Throwable>() {
                                                                            @Override
                                                                            public void accept(Throwable throwable) throws Exception {
                                                                                Log.d("aaa", "login throwable "+ throwable.getMessage());
                                                                                callback.onFailure(11);
                                                                            }
                                                                        });

                                                                return customerSession_Id;
                                                        })
                                                        .subscribe(cs -> {}, error -> callback.onFailure(11));
                                            } else {
                                                throw new Exception("no_cookie");
                                            }
                                        }
                                    }, throwable -> callback.onFailure(11));

                            }
                        return logIn;
                })
                .subscribe(new Consumer<LogIn>() {
                    @Override
                    public void accept(LogIn logIn) throws Exception {

                    }
                }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                // Any failure of the first login wipes the stored credentials
                                // before 11 is reported.
                                clearSession();
                                callback.onFailure(11);
                            }
                        });
    }

    //logs in with the stored credentials if a customer is saved
    public void autoLogin(CustomerInfoCallback callback) {

    //check stored credentials
        String customer_id_value = SharedPrefs.getSecureString(context, "customer_id");
        // Auto-login needs a saved customer_id as well as a username and password. If any of them
        // is missing, 0 is reported without a network call.
        if (customer_id_value.equals("none_1@")) {
            callback.onFailure(0);

        } else {
            String username = SharedPrefs.getSecureString(context, "username");
            String password = SharedPrefs.getSecureString(context, "password");

            if ((!username.equals("none_1@") && !password.equals("none_1@"))) {
                loadCustomerInfo(username, password, callback);

            } else {
                callback.onFailure(0);
            }
        }
   }

    //request session with connection check
    public void requestSession(String partnerId, KsessionCallback callback) {
        // Codes sent to onSessionError are 0 when no credentials are stored and 10 when offline.
        // The request paths add 11 and server statuses.
        int error = 0;
        if (NetworkUtils.isConnected(context)) {
            String username = SharedPrefs.getSecureString(context, "username");
            String password = SharedPrefs.getSecureString(context, "password");

            if ((!username.equals("none_1@") && !password.equals("none_1@"))) {
                fetchKsession(partnerId, username, password, callback);
            } else {
                callback.onSessionError(error);
            }
        } else {
            error = 10;
            callback.onSessionError(error);

        }

    }
}
