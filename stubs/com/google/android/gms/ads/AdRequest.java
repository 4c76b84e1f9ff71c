// Stand-in for Google's mobile ads SDK (no registry here serves it, and there is no ad server):
// a request and the extras it carries for each ad network.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;

public class AdRequest {
	private final HashMap<Class<?>, Bundle> mNetworkExtras;

	private AdRequest(Builder builder) {
		mNetworkExtras = builder.mNetworkExtras;
	}

	public static class Builder {
		private final HashMap<Class<?>, Bundle> mNetworkExtras = new HashMap<Class<?>, Bundle>();

		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
			mNetworkExtras.put(adapterClass, networkExtras);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(this);
		}
	}
}
