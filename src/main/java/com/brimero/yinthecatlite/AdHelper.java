/*
 * Sets up a banner and an interstitial from the Google Mobile Ads SDK for the given activity, and
 * forwards the activity's pause, resume and destroy events to the banner. admob must run after the
 * activity's layout is set, because it finds the banner with findViewById. It must also run before
 * showInterstital, which uses the interstitial that admob creates. Both kinds of request follow
 * Settings.userConsentStatus, and a new interstitial is requested after each one closes.
 */
package com.brimero.yinthecatlite;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 *  Handles all admob initialisations.
 */
public class AdHelper {

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	Activity activity;

	/**admob**/
	private AdView adView = null;
	/**
	 * This is created in admob and is null until then, a case that isAdmobInterstitialAvailable
	 * checks.
	 */
	private InterstitialAd admobInterstitial = null;
	
	public static int interstitialIndex = 0;
	
	boolean admobRewardedAdAvailable = false;

	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------
	public AdHelper(Activity activity) {
		this.activity = activity;
	}

	// ---------------------------------------------
	// METHODS
	// ---------------------------------------------
	public void initAdMob() {


		admob();
	}


	/** admob */
	public void admob() {
		// Initialises the SDK with the app id string resource before any request is built.
		MobileAds.initialize(activity, activity.getString(R.string.admob_app_id));

		// Gets the ad view defined in layout
		adView = (AdView)activity.findViewById(R.id.adView);

		// Creating an ad request
		AdRequest adRequest;
		// Under non-personalised consent, the "npa"="1" network extra asks the adapter for
		// non-personalised ads; any other status sends a plain request.
		if (Settings.userConsentStatus == ConsentStatus.NON_PERSONALIZED) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
		} else {
			adRequest = new AdRequest.Builder().build();
		}

		// Load the adView with the ad request.
		adView.loadAd(adRequest);

		//Create interstitial
		admobInterstitial = new InterstitialAd(activity);
		admobInterstitial.setAdUnitId(activity.getString(R.string.admob_interstitial_id));
		// Closing an ad requests the next one, and opening an ad hides the banner.
		admobInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadAdmobInterstitial();
			}

			@Override
			public void onAdOpened() {
				hideAdmobBanner();
			}
		});
		loadAdmobInterstitial();
	}

	private void loadAdmobInterstitial() {
		// Skips the request while an ad is already loading or loaded, so repeated calls don't
		// stack requests.
		if (!admobInterstitial.isLoading() && !admobInterstitial.isLoaded()) {
			AdRequest adRequest;
			if (Settings.userConsentStatus == ConsentStatus.NON_PERSONALIZED) {
				Bundle extras = new Bundle();
				extras.putString("npa", "1");
				adRequest = new AdRequest.Builder()
						.addNetworkExtrasBundle(AdMobAdapter.class, extras)
						.build();
			} else {
				adRequest = new AdRequest.Builder().build();
			}
			admobInterstitial.loadAd(adRequest);
		}
	}
	/**
	 * Returns false before admob has run or while no ad has finished loading.
	 */
	private boolean isAdmobInterstitialAvailable() {
		return admobInterstitial != null &&  admobInterstitial.isLoaded();
	}

	/**
	 * This is a no-op until admob has set adView.
	 */
	public void onPauseBefore() {
		//--------------------------
		// admob - PAUSE
		//--------------------------
		if (adView != null)
			adView.pause();
	}

	public void onResumeAfter() {
		//--------------------------
		// admob - RESUME
		//--------------------------
		if (adView != null) {
			adView.resume();
		}
	}

	public void onDestroyBefore() {
		//--------------------------
		// admob - DESTROY
		//--------------------------
		if (adView != null) {
			adView.destroy();
		}
	}


	public void hideAdmobBanner() {
		if (adView != null) {
			try
			{
				// Runs on the UI thread, where view changes must happen; GONE also releases the
				// banner's layout space.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adView.setEnabled(false);
						adView.setVisibility(View.GONE);
					}
				});
			}
			catch (Exception e) { }

			showToast("hideAdmobBanner", Toast.LENGTH_LONG);
		}
	}

	public void showInterstital() {
		try
		{
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					// Shows an ad only if one has loaded, then requests another when none is
					// pending.
					if (isAdmobInterstitialAvailable())
						admobInterstitial.show();
					loadAdmobInterstitial();

				}
			});
		}
		catch (Exception e) { }
	}

	private void showToast(CharSequence toastMessage, int toastDuration) {
	}
}
