// Stand-in for Google's consent SDK (no registry here serves it, and there is no consent server):
// the user's choice.
package com.google.ads.consent;

public enum ConsentStatus {
	UNKNOWN, PERSONALIZED, NON_PERSONALIZED
}
