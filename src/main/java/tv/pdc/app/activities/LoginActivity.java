/*
 * Shows a login form, checks that email and password are present, and hands them to LoginManager
 * together with a LoginCallback. The callback posts its outcome through this activity's Handler,
 * so LoginSuccessRunnable and LoginErrorRunnable change the views on the main thread, where
 * onCreate builds that handler. The login_type extra picks the badge and texts for paid or
 * registered access. The register and forgotten-password links open URLs taken from
 * ConfigRepository.
 */
package tv.pdc.app.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.Analytics;
import app.repository.ConfigRepository;
import app.content.LoginManager;

import tv.pdc.app.R;

public class LoginActivity extends AppCompatActivity {

    /**
     * Set to the activity itself in onCreate; the login runnables read it for prefs, and
     * showLoginError reads it for toasts.
     */
    Context context;
    LoginManager authManager;
    TextView loginButton;
    ImageView logoView;
    TextView descriptionView;
    TextView longDescriptionView;
    TextView registerButton;
    TextView forgotPasswordButton;
    EditText emailField;
    EditText passwordField;
    ImageView emailErrorIcon;
    ImageView passwordErrorIcon;

    /**
     * Defaults to "Paid" and may be replaced by the login_type extra; only "Paid" and "Registered"
     * change the badge.
     */
    String loginType;

    /**
     * Built in onCreate on the main thread; LoginCallback posts its runnables here, so it has to
     * exist before any login attempt.
     */
    Handler handler;

    public LoginActivity() {
        loginType = "Paid";
    }

    /**
     * Package-level entry point so LoginErrorRunnable can reach the private showLoginError.
     */
    static void postLoginError(LoginActivity activity, String errorCode) {
        activity.showLoginError(errorCode);
    }

    /**
     * "no_logged_in" marks both fields with error icons, "network_error" shows a network toast,
     * and any other code shows a generic error toast.
     */
    private void showLoginError(String errorCode) {
        // A null errorCode would throw here, since a switch on a String dereferences it.
        switch (errorCode) {
            case "no_logged_in":
                passwordErrorIcon.setVisibility(View.VISIBLE);
                emailErrorIcon.setVisibility(View.VISIBLE);
                break;
            case "network_error":
                Toast.makeText(context, context.getString(R.string.error_network), Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(context, context.getString(R.string.error_unknown), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void onLoginClicked(View view) {
        attemptLogin();
    }

    private void onRegisterClicked(View view) {

        Analytics.logEvent("Log In Action - Register");

        String url = ConfigRepository.getTvSubscribeUrl(context);
        openUrl(url);
    }

    private void onForgotPasswordClicked(View view) {

        Analytics.logEvent("Log In Action - Forgotten Password");

        String url = ConfigRepository.getTvForgottenPasswordUrl(context);
        openUrl(url);
    }

    /**
     * Trims both fields, hides icons left from earlier attempts, then either flags the form or
     * starts the login.
     */
    private void attemptLogin() {

        // Store values at the time of the login attempt.
        String email = emailField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();

        // Hide all past error icons
        passwordErrorIcon.setVisibility(View.INVISIBLE);
        emailErrorIcon.setVisibility(View.INVISIBLE);

        // A field that is empty after trimming, e.g. "   " as password, counts as missing and
        // never reaches LoginManager.
        if (email.isEmpty() || password.isEmpty()) {
            showLoginError("no_logged_in");
            return;
        }

        // The entered values travel with the callback so the success path can store them.
        authManager.login(email, password, new LoginCallback(this, email, password));
    }

    /**
     * Opens the URL in whichever app handles ACTION_VIEW; if no app does, startActivity throws
     * ActivityNotFoundException.
     */
    private void openUrl(String url) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
    }

    /**
     * Clears the logo first, so a type other than "Paid" or "Registered" leaves it empty and keeps
     * the layout's own texts.
     */
    private void updateLoginTypeBadge(String loginType) {

        logoView.setImageDrawable(null);

        Drawable flagDrawable = null;

        switch (loginType) {
            case "Paid":
                flagDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_premiumflag);
                logoView.setImageDrawable(flagDrawable);

                longDescriptionView.setText(R.string.login_premium_description);
                descriptionView.setText(R.string.premium_content);

                break;
            case "Registered":
                flagDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_memberflagandroid);
                logoView.setImageDrawable(flagDrawable);

                descriptionView.setText(R.string.member_content);
                longDescriptionView.setText(R.string.login_member_description);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        context = this;

        handler = new Handler();

        authManager = LoginManager.getInstance(this);

        // Get any parameters forwarded to the activity
        Intent intent = getIntent();

        // The default type is replaced only when the extra is present.
        if (intent.hasExtra("login_type")) {
            loginType = intent.getStringExtra("login_type");
        }

        logoView = findViewById(R.id.icon_logo);
        descriptionView = findViewById(R.id.description);
        longDescriptionView = findViewById(R.id.long_description);

        // Set up the login form
        emailField = (EditText) findViewById(R.id.et_email_address);
        passwordField = (EditText) findViewById(R.id.et_password);
        loginButton = (TextView) findViewById(R.id.login_button);

        emailErrorIcon = (ImageView) findViewById(R.id.ic_error_emailaddress);
        passwordErrorIcon = (ImageView) findViewById(R.id.ic_error_password);

        forgotPasswordButton = (TextView) findViewById(R.id.button_forgot_password);
        registerButton = (TextView) findViewById(R.id.button_register);

        // Click handlers are attached only after every view they use has been found.
        loginButton.setOnClickListener(view -> onLoginClicked(view));

        registerButton.setOnClickListener(view -> onRegisterClicked(view));

        forgotPasswordButton.setOnClickListener(view -> onForgotPasswordClicked(view));

        // Called last, because it writes into logoView and both description views found above.
        updateLoginTypeBadge(loginType);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The activity is about to become visible.
        Analytics.logScreenViewedFlagged("Login", null, true);
    }

    @Override
    public void onStop() {
        super.onStop();

        // The activity is no longer visible (it is now "stopped")
        Analytics.logScreenViewed("Login", null);
    }
}
