/*
 * Gathers ad consent through the Google consent SDK. The constructor stores in Settings whether
 * the user is in the EEA or of unknown location, starts an asynchronous consent status request for
 * the publisher id from resources, and prepares a form listener. loadForm must be called
 * afterwards to build the form on the UI thread and load it. The listener shows the form once it
 * has loaded, so a successful load displays it without further calls.
 */
package com.brimero.yinthecatlite;

import android.app.Activity;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class GDPR {

    private ConsentForm consentForm = null;
    private Activity activity;
    /**
     * Created in the constructor and handed to the form builder in loadForm.
     */
    private ConsentFormListener consentFormListener;

    public GDPR(final Activity activity) {

        this.activity = activity;

        Settings.userIsLocatedInEuropeUnion = ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown();
        showToast("userIsLocatedInEuropeUnion " + Settings.userIsLocatedInEuropeUnion, Toast.LENGTH_LONG);

        ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
        String[] publisherIds = {activity.getString(R.string.admob_publisher_is)};
        // The status arrives later through this callback, so Settings.userConsentStatus keeps its
        // previous value until then and also after a failure.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                showToast("consentStatus " + consentStatus, Toast.LENGTH_SHORT);
                Settings.userConsentStatus = consentStatus;

            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
                showToast("consent status failed to update !!!" + errorDescription, Toast.LENGTH_LONG);
            }
        });

        consentFormListener = new ConsentFormListener() {

            @Override
            public void onConsentFormLoaded() {
                // Consent form loaded successfully.
                // try to show consent form only if Activity is not finishing
                if (!activity.isFinishing()) {
                    // To be able to show the consent form
                    try {

                        consentForm.show();

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onConsentFormOpened() {
            }

            @Override
            public void onConsentFormClosed(
                    ConsentStatus consentStatus, Boolean userPrefersAdFree) {
            }

            @Override
            public void onConsentFormError(String errorDescription) {
                showToast("ERROR onConsentFormError..." + errorDescription, Toast.LENGTH_LONG);
            }
        };
    }

    /**
     * Builds the form with both personalized and non-personalized options and the privacy page
     * URL. load() finishes in onConsentFormLoaded, which calls show, and consentForm is assigned
     * before load, so that callback sees the built form.
     */
    public void loadForm() {
        try {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    URL privacyUrl = null;
                    try {
                        privacyUrl = new URL("http://studio.example/p/privacy.html");
                    } catch (MalformedURLException e) {
                        e.printStackTrace();

                        showToast("ERROR geting privacy page url...", Toast.LENGTH_SHORT);
                    }
                    // A malformed URL leaves privacyUrl null, and then no form is built or loaded.
                    if (privacyUrl != null) {
                        consentForm = new ConsentForm.Builder(activity, privacyUrl)
                                .withListener(consentFormListener)
                                .withPersonalizedAdsOption()
                                .withNonPersonalizedAdsOption()
                                .build();

                        consentForm.load();
                    }


                }

            });
        } catch (Exception ex) {
            showToast("Error! " + ex.toString(), Toast.LENGTH_LONG);
        }
    }

    public void showToast(final CharSequence toastMessage, final int toastDuration) {
    }
}
