package com.brimero.yinthecatlite;

import com.brimero.engine.entity.scene.Scene;

/**
 * Creates the settings button from region 20, positions it from stored settings, and each frame
 * reports a release through Status.mOnSettingButton.
 */
public class SceneButtons {

	public ButtonSprite mSpriteSettingsButton;

	private float mSSButtonSCale = 1.0f;
	private int mPulseUp = 1;

	public void AddToScene(Scene pScene) {

		// Button
		mSpriteSettingsButton = new ButtonSprite(10, 50,
				LiveWallpaper.mTexRegionList1.get(20), pScene);

	}

	public void SetButtons() {
		// Settings Button
		mSpriteSettingsButton.setVisible(Settings.mSettingsShortcut);

		// Subtracting the scene's offset keeps the button at x 5 and y mButtonPlacement on screen
		// wherever the scene sits.
		mSpriteSettingsButton.setButtonPosition(
				5 - LiveWallpaper.mScene.getX(), Settings.mButtonPlacement - LiveWallpaper.mScene.getY());
	}

	private void ssButtonPulsing() {
		// Make Settings button pulsing
		if (mSSButtonSCale > 1.1f)
			mPulseUp = -1;
		if (mSSButtonSCale < 0.9f)
			mPulseUp = 1;

		// The scale swings between about 0.9 and 1.1, changing by mFPSFactor per frame, so it can
		// overshoot either bound by one step.
		mSSButtonSCale += LiveWallpaper.mFPSFactor * mPulseUp;

		mSpriteSettingsButton.setScale(mSSButtonSCale);
	}

	public void Manage() {
		// Cleared each frame so the flag is true only on the frame of a release.
		Status.mOnSettingButton = false;
		
		// make button pulsate
		if(Settings.mCurAppVersion !=  133 )ssButtonPulsing();
		
		if (mSpriteSettingsButton.OnButtonUp()) {
			Status.mOnSettingButton = true;
		}

	}

}
