// Stand-in for Google's consent SDK (no registry here serves it, and there is no consent server):
// the answer to a consent update.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
	void onConsentInfoUpdated(ConsentStatus consentStatus);

	void onFailedToUpdateConsentInfo(String reason);
}
