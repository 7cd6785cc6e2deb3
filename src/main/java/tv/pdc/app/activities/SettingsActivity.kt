/*
 * Shows the settings screen. onCreate binds each row view by id, then setupListeners wires click
 * handlers for feedback, external links, location permission, privacy consent and the account row.
 * The account row switches between a login and a logout state based on LoginManager.isLoggedIn.
 * Login runs through startActivityForResult with request code 1, and onActivityResult re-reads the
 * state; logout clears the session and refreshes at once. Location row visibility is rechecked on
 * every onResume, so a permission granted in system settings shows up on return. Most handlers
 * give a 10 ms haptic pulse first.
 */
package tv.pdc.app.activities

import app.analytics.Analytics
import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.content.AdManager
import app.content.LoginManager
import app.notification.NotificationSheets
import tv.pdc.app.R

class SettingsActivity : AppCompatActivity(), NotificationSheets {

    /**
     * These are assigned in onCreate, and most helpers dereference them with !!, so those helpers
     * must not run before onCreate has bound the views.
     */
    private var partnerContainer: View? = null
    private var studioContainer: View? = null
    private var homepageContainer: View? = null
    private var privacyPolicyContainer: View? = null
    private var tvAccountContainer: View? = null
    private var tvAccountDescription: TextView? = null
    private var feedbackContainer: View? = null
    private var notificationsContainer: View? = null
    private var gplayFeedbackContainer: View? = null
    private var privacyPolicyConsent: View? = null
    private var tvAppVersion: TextView? = null
    private var locationAccessContainer: View? = null
    private var accountDeletionContainer: View? = null

    private var vibrator: Vibrator? = null

    /**
     * This holds the LoginManager instance; it supplies isLoggedIn and clearSession for the
     * account row.
     */
    private var consentManager: LoginManager? = null

    private fun navigateToLogin() {
        Analytics.logEvent("Settings Action - Login")
        // Request code 1 is the only code onActivityResult reacts to.
        startActivityForResult(Intent(this, LoginActivity::class.java), 1)
    }

    private fun vibrateShort() {
        // This is a single 10 ms pulse at the device's default amplitude.
        val vibrationEffect = VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE)
        vibrator!!.vibrate(vibrationEffect)
    }

    private fun updateLocationVisibility() {
        val permission = Manifest.permission.ACCESS_COARSE_LOCATION
        val isPermissionGranted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

        // The row is shown only while coarse location is not granted, inviting the user to grant
        // it.
        locationAccessContainer!!.visibility = when (isPermissionGranted) {
            true -> View.GONE
            false -> View.VISIBLE
        }

        // The listener is re-set on every call, including from onResume, and replaces the previous
        // one.
        locationAccessContainer!!.setOnClickListener {
            val uri = Uri.fromParts("package", application.packageName, null)
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            // Request code 1001 gets no branch in onActivityResult; onResume re-running this
            // method is what picks up the change.
            startActivityForResult(intent, 1001)
        }
    }

    /**
     * Builds a string such as "Android SDK: 33 (13)", with a fixed fallback if reading the build
     * fields throws.
     */
    private fun getSdkVersionInfo(): String {
        return try {
            val os = Build.VERSION.RELEASE
            "Android SDK: ${Build.VERSION.SDK_INT} ($os)"
        } catch (exc: Exception) {
            "Android SDK:0(0)"
        }
    }

    /**
     * Returns an empty string when the package lookup fails, so callers always get a non-null
     * string to display.
     */
    private fun getAppVersionName(): String {
        try {
            return packageManager.getPackageInfo(packageName, 0).versionName
        } catch (exc: PackageManager.NameNotFoundException) {
            exc.printStackTrace()
        }
        return ""
    }

    /**
     * The code is wrapped in parentheses, so 42 becomes "(42)", and an empty string is returned on
     * lookup failure.
     */
    private fun getAppVersionCode(): String {
        try {
            return "(${packageManager.getPackageInfo(packageName, 0).versionCode})"
        } catch (exc: PackageManager.NameNotFoundException) {
            exc.printStackTrace()
        }
        return ""
    }

    private fun showConsentDialog() {
        // Consent handling is delegated to AdManager.initAds, passing this activity and true.
        AdManager.getInstance(this).initAds(this, true)
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun showLogoutDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.log_out))
        builder.setMessage(getString(R.string.dialog_logout_message))
        // The dialog is not cancelable, so only the two buttons close it.
        builder.setCancelable(false)
        val positiveBtnText = getString(R.string.log_out)
        val negativeBtnText = getString(R.string.dismiss)
        builder.setNegativeButton(negativeBtnText) { _, _ -> }
        builder.setPositiveButton(positiveBtnText) { _, _ ->
            vibrateShort()
            // The session is cleared before the refresh, so updateLoginState sees the logged-out
            // state and switches the row back to login.
            consentManager!!.clearSession()
            updateLoginState()
        }
        builder.show()
    }

    /**
     * The views must already be bound. updateLoginState also installs the account row's click
     * listener, so this call is what makes that row clickable.
     */
    private fun setupListeners() {
        setupFeedback()
        showAppVersion()
        updateLocationVisibility()
        setupGooglePlayFeedback()
        setupLinks()
        updateLoginState()
        setupPrivacyConsent()
    }

    private fun updateLoginState() {
        // A null consentManager counts as logged out, because `== true` turns null into false.
        when (consentManager?.isLoggedIn == true) {
            true -> showLogoutState()
            false -> showLoginState()
        }
    }

    private fun sendFeedback() {
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps.
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@northwind.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject_email))
            // The leading blank lines leave room for the user's message above the app version and
            // SDK line.
            intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\nNorthwind:${getAppVersionName()}\n" + getSdkVersionInfo())
            startActivity(Intent.createChooser(intent, getString(R.string.sent_feedback)))
        } catch (exc: ActivityNotFoundException) {
        }
    }

    private fun showAppVersion() {
        tvAppVersion!!.text = getAppVersionName()
        tvAppVersion!!.setOnLongClickListener {
            val string = "Build ver: ${getAppVersionName()} ${getAppVersionCode()}"
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.appversion))
            builder.setMessage(string)
            builder.setCancelable(false)
            val okBtnText = getString(R.string.dismiss)
            builder.setPositiveButton(okBtnText) { dialog, which -> }
            builder.show()
            // Returning false reports the long click as not consumed.
            return@setOnLongClickListener false
        }
    }

    private fun setupPrivacyConsent() {
        privacyPolicyConsent!!.setOnClickListener {
            showConsentDialog()
        }
    }

    /**
     * Clicking the account row here only opens the confirmation dialog; the session is cleared
     * from its positive button.
     */
    private fun showLogoutState() {
        tvAccountDescription!!.setText(R.string.log_out)
        tvAccountContainer!!.setOnClickListener {
            showLogoutDialog()
        }
        // The account deletion row is shown only in the logged-in state and opens the support page
        // in a browser.
        accountDeletionContainer?.visibility = View.VISIBLE
        accountDeletionContainer?.setOnClickListener {
            openUrl("https://support.northwind.example/support/tickets/new")
        }
    }

    private fun showLoginState() {
        // The deletion row is hidden again, so switching back from logout state removes it.
        accountDeletionContainer?.visibility = View.GONE
        tvAccountDescription!!.setText(R.string.tv_account_description)
        tvAccountContainer!!.setOnClickListener {
            Analytics.logEvent("Settings Action - Log out")
            vibrateShort()
            // The result comes back through onActivityResult with request code 1.
            navigateToLogin()
        }
    }

    private fun setupFeedback() {
        feedbackContainer!!.setOnClickListener {
            vibrateShort()
            sendFeedback()
        }
    }

    private fun setupGooglePlayFeedback() {
        gplayFeedbackContainer!!.setOnClickListener {
            vibrateShort()
            Analytics.logEvent("Settings Action - Google Play")
            val link = "https://play.google.com/store/apps/details?id=YOUR_APP_ID"
            openUrl(link)
        }
    }

    /**
     * Each row logs its own analytics event before opening its page in a browser.
     */
    private fun setupLinks() {
        partnerContainer!!.setOnClickListener {
            vibrateShort()
            Analytics.logEvent("Settings Action - Brightfield Website")
            val url = "https://brightfield.example/"
            openUrl(url)
        }
        studioContainer!!.setOnClickListener {
            vibrateShort()
            Analytics.logEvent("Settings Action - Bluepeak Website")
            val url = "https://bluepeak.example/"
            openUrl(url)
        }
        homepageContainer!!.setOnClickListener {
            vibrateShort()
            Analytics.logEvent("Settings Action - Northwind Website")
            val url = "https://www.northwind.example/"
            openUrl(url)
        }
        privacyPolicyContainer!!.setOnClickListener {
            vibrateShort()
            Analytics.logEvent("Settings Action - Privacy Policy")
            val url = "https://www.northwind.example/privacy-policy/"
            openUrl(url)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the login screen refreshes the account section
        when
            (requestCode) {
            1 -> {
                updateLoginState()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // supportActionBar is null under a theme without an action bar, so these !! calls would
        // crash there.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(R.string.settings)
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_settings)
        consentManager = LoginManager.getInstance(this)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        partnerContainer = findViewById(R.id.lagarder_container)
        studioContainer = findViewById(R.id.othermedia_container)
        homepageContainer = findViewById(R.id.pdc_container)
        feedbackContainer = findViewById(R.id.feedback_container)
        privacyPolicyContainer = findViewById(R.id.privacy_policy_container)
        tvAccountContainer = findViewById(R.id.tv_account_container)
        tvAccountDescription = findViewById(R.id.tv_account_description)
        notificationsContainer = findViewById(R.id.container_notifications)
        gplayFeedbackContainer = findViewById(R.id.gplayfeedback_container)
        privacyPolicyConsent = findViewById(R.id.privacy_policy_consent)
        tvAppVersion = findViewById<View>(R.id.tv_app_version) as TextView
        locationAccessContainer = findViewById(R.id.container_location_access)
        accountDeletionContainer = findViewById(R.id.container_account_deletion)
        // This must come after all views are bound, because the setup helpers dereference them
        // with !!.
        setupListeners()
        // This row uses a safe call, so a layout without it does not crash.
        notificationsContainer?.setOnClickListener {
            NotificationSheets.NotificationSheetLauncher.show(this, this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The action bar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // This re-checks the permission on return from the system app details screen opened by the
        // location row.
        updateLocationVisibility()
    }

    override fun onStart() {
        super.onStart()
        // Screen viewing is logged in pairs: the flagged variant with true on start, and the plain
        // variant on stop.
        Analytics.logScreenViewedFlagged("Settings Activity", null, true)
    }

    override fun onStop() {
        super.onStop()
        Analytics.logScreenViewed("Settings Activity", null)
    }

    companion object {
    }
}
