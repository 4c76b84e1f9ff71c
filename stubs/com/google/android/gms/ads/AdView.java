// Stand-in for Google's mobile ads SDK (no registry here serves it, and there is no ad server):
// a banner view from the layout. A request fills at once with a blank ad; getState() tells
// "empty", "loaded", "paused" or "destroyed".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private String mState = "empty";

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		mState = "loaded";
	}

	public void pause() {
		if (mState.equals("loaded"))
			mState = "paused";
	}

	public void resume() {
		if (mState.equals("paused"))
			mState = "loaded";
	}

	public void destroy() {
		mState = "destroyed";
	}

	public String getState() {
		return mState;
	}
}
