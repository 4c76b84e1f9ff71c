// Stand-in for Google's mobile ads SDK (no registry here serves it, and there is no ad server):
// a request; with no ad server, its network extras go nowhere.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
	public static class Builder {
		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
