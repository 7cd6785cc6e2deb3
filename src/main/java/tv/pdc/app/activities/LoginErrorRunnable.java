/*
 * Runnable that the login activity's handler runs to show the error for the stored code through
 * LoginActivity.postLoginError.
 */
package tv.pdc.app.activities;

class LoginErrorRunnable implements Runnable {

    final LoginCallback callback;
    final String message;

    LoginErrorRunnable(LoginCallback paramLoginCallback, String paramString) {
        this.callback = paramLoginCallback;
        this.message = paramString;
    }

    @Override
    public void run() {
        LoginActivity.postLoginError(this.callback.activity, this.message);
    }
}
