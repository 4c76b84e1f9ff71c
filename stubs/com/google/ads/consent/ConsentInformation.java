// Stand-in for Google's consent SDK (no registry here serves it, and there is no consent server):
// every update fails, so the user's location stays unknown and counts as maybe in the EEA.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
	private static ConsentInformation instance;

	public static synchronized ConsentInformation getInstance(Context context) {
		if (instance == null)
			instance = new ConsentInformation();
		return instance;
	}

	public boolean isRequestLocationInEeaOrUnknown() {
		return true;
	}

	public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
		listener.onFailedToUpdateConsentInfo("No consent server");
	}
}
