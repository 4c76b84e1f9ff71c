// Stand-in for Google's mobile ads SDK (no registry here serves it, and there is no ad server):
// nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	public static void initialize(Context context, String applicationCode) {
	}
}
