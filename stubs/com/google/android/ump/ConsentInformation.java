// Stand-in for Google's User Messaging Platform ConsentInformation
// (com.google.android.ump.ConsentInformation); UserMessagingPlatform's stand-in answers it.
package com.google.android.ump;

import android.app.Activity;

/**
 * Declares the consent calls the app uses; ConsentStatus here lacks the library's UNKNOWN and
 * OBTAINED constants.
 */
public interface ConsentInformation {
    int getConsentStatus();

    boolean isConsentFormAvailable();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    /** The platform's status values. */
    final class ConsentStatus {
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;

        private ConsentStatus() {
        }
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
