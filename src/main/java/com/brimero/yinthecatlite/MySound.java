/*
 * Wraps the purr MediaPlayer, which is created in Load and started or paused only when
 * Settings.mSound is on.
 */
package com.brimero.yinthecatlite;

import android.content.Context;
import android.media.MediaPlayer;

public class MySound {
	
	public MediaPlayer mPurrSound;
	public MediaPlayer[] mMewSound = new MediaPlayer[1];
	
	static boolean readyForTrill = false;

	public void Load(Context pContext){
		mPurrSound = MediaPlayer.create(pContext, R.raw.cat_purr);
		this.SetVolume(1.0f);
	}

	public void SetVolume(final float pVolume) {
		if (mPurrSound != null) {
			 mPurrSound.setVolume(pVolume, pVolume);
		}
	}

	public void PlayPurringgSound(){
		if (Settings.mSound && mPurrSound != null && !mPurrSound.isPlaying()) {
			mPurrSound.start();
		}
	}
	
	public void PauseAndResetPurringSound(){
		if (Settings.mSound && mPurrSound != null && mPurrSound.isPlaying()) {
			mPurrSound.pause();
			// Rewinding after the pause makes the next start play from the beginning.
			this.mPurrSound.seekTo(0);
		}
	}
	
}
