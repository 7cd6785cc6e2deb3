/*
 * Runs on the login activity's handler after LoginManager reports a result. It stores the entered
 * credentials with SharedPrefs.putSecureString, hides both error icons, then finishes the activity
 * with RESULT_OK.
 */
package tv.pdc.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.support.SharedPrefs;

class LoginSuccessRunnable implements Runnable {

    final LoginCallback callback;

    LoginSuccessRunnable(LoginCallback paramLoginCallback) {
        this.callback = paramLoginCallback;
    }

    @Override
    public void run() {

        // Save username and password to shared prefs
        // for use other portions of app
        SharedPrefs.putSecureString(this.callback.activity.context, "username", this.callback.username);
        SharedPrefs.putSecureString(this.callback.activity.context, "password", this.callback.password);

        callback.activity.passwordErrorIcon.setVisibility(View.INVISIBLE);
        callback.activity.emailErrorIcon.setVisibility(View.INVISIBLE);

        // The result intent carries no extras; the credentials exist only in the prefs written
        // above.
        Intent localIntent = new Intent();
        this.callback.activity.setResult(Activity.RESULT_OK, localIntent);
        this.callback.activity.finish();
    }
}
