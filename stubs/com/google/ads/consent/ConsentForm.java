// Stand-in for Google's consent SDK (no registry here serves it, and there is no consent server):
// load() tells the listener the form loaded; show() opens a plain dialog and tells it so.
package com.google.ads.consent;

import android.app.Dialog;
import android.content.Context;

import java.net.URL;

public class ConsentForm {
	private final Context mContext;
	private final ConsentFormListener mListener;

	private ConsentForm(Builder builder) {
		mContext = builder.mContext;
		mListener = builder.mListener;
	}

	public void load() {
		if (mListener != null)
			mListener.onConsentFormLoaded();
	}

	public void show() {
		Dialog dialog = new Dialog(mContext);
		dialog.setTitle("Consent");
		dialog.show();
		if (mListener != null)
			mListener.onConsentFormOpened();
	}

	public static class Builder {
		private final Context mContext;
		private ConsentFormListener mListener;

		public Builder(Context context, URL privacyUrl) {
			mContext = context;
		}

		public Builder withListener(ConsentFormListener listener) {
			mListener = listener;
			return this;
		}

		public Builder withPersonalizedAdsOption() {
			return this;
		}

		public Builder withNonPersonalizedAdsOption() {
			return this;
		}

		public ConsentForm build() {
			return new ConsentForm(this);
		}
	}
}
