// Stand-in for Google's mobile ads SDK (no registry here serves it, and there is no ad server):
// a request fills at once with a blank ad; show() spends it and tells the listener it opened.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public boolean isLoading() {
		return false;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void loadAd(AdRequest adRequest) {
		mLoaded = true;
	}

	public void show() {
		if (!mLoaded)
			return;
		mLoaded = false;
		if (mAdListener != null)
			mAdListener.onAdOpened();
	}
}
