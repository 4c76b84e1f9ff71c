// Stand-in for Google's mobile ads SDK (no registry here serves it, and there is no ad server):
// what an ad tells its owner.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdOpened() {
	}
}
