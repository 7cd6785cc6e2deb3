// Stand-in for Google's User Messaging Platform (com.google.android.ump.UserMessagingPlatform), the
// consent platform, which is not served. It asks no server and shows no form: it reports the consent
// status and form availability that a run or test sets, and counts the form loads and shows so a
// run can read them back.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static int consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
    private static boolean formAvailable = false;
    private static int infoRequests = 0;
    private static int formsLoaded = 0;
    private static int formsShown = 0;

    private UserMessagingPlatform() {
    }

    /** Sets what the consent information reports from now on. */
    public static void setConsentState(int status, boolean consentFormAvailable) {
        consentStatus = status;
        formAvailable = consentFormAvailable;
    }

    /** Clears the counters and puts back the default state (consent not required, no form). */
    public static void reset() {
        setConsentState(ConsentInformation.ConsentStatus.NOT_REQUIRED, false);
        infoRequests = 0;
        formsLoaded = 0;
        formsShown = 0;
    }

    public static int getInfoRequestCount() {
        return infoRequests;
    }

    public static int getFormLoadCount() {
        return formsLoaded;
    }

    public static int getFormShowCount() {
        return formsShown;
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public int getConsentStatus() {
                return consentStatus;
            }

            @Override
            public boolean isConsentFormAvailable() {
                return formAvailable;
            }

            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                 OnConsentInfoUpdateSuccessListener onSuccess,
                                                 OnConsentInfoUpdateFailureListener onFailure) {
                infoRequests++;
                // Success is reported at once on the caller's thread and failure never; the
                // platform instead asks its server and answers later.
                onSuccess.onConsentInfoUpdateSuccess();
            }
        };
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        if (!formAvailable) {
            onFailure.onConsentFormLoadFailure(new FormError(1, "No consent form available"));
            return;
        }
        formsLoaded++;
        onSuccess.onConsentFormLoadSuccess((activity, dismissed) -> {
            formsShown++;
            // No form is drawn and dismissal is reported at once with no error, as if the user
            // closed the form straight away.
            dismissed.onConsentFormDismissed(null);
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
