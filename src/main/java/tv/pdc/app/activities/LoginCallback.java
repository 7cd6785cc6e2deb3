/*
 * Receives the LoginManager outcome and posts a success or error runnable to the login activity's
 * handler, carrying the entered username and password for the success path.
 */
package tv.pdc.app.activities;

import app.content.LoginManager;

class LoginCallback implements LoginManager.LoginCallback {

    final String password;
    final String username;
    final LoginActivity activity;

    LoginCallback(LoginActivity paramLoginActivity, String paramString1, String paramString2) {
        this.activity = paramLoginActivity;
        this.username = paramString1;
        this.password = paramString2;
    }

    @Override
    public void onResult(boolean paramBoolean) {
        // The boolean is not checked: any call to onResult, true or false, posts the success
        // runnable.
        this.activity.handler.post(new LoginSuccessRunnable(this));
    }

    @Override
    public void onError(String errorCode) {
        this.activity.handler.post(new LoginErrorRunnable(this, errorCode));
    }
}
