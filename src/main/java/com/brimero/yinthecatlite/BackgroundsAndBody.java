/*
 * Creates the fixed scene sprites: a full-screen background, the cat body, a popup hint and a
 * "new" badge. AddToScene must run first. After that, set places the two hints relative to the
 * settings button in LiveWallpaper.mSceneButtons. Manage hides the badge when
 * Settings.mCurAppVersion equals 133, and hides the popup on a touch down or move.
 */
package com.brimero.yinthecatlite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.util.GLHelper;

import javax.microedition.khronos.opengles.GL10;

public class BackgroundsAndBody {
	public Sprite mBackgroundSprite;
	private Sprite mSpritePopup;
	private Sprite mSpriteNew;
	public Sprite spriteBody;

	public void AddToScene(Scene mScene) {
		 // Background Sprite
		mBackgroundSprite = new Sprite(0, 0, LiveWallpaper.mTexRegionList1.get(0)) {
			@Override
			protected void onInitDraw(final GL10 pGL) {
				super.onInitDraw(pGL);
				// Turns on texturing, texture coordinates and dithering before this sprite draws.
				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);
			}
			// For Fading effects
			@Override
			public void setAlpha(final float pAlpha) {
				// Copies alpha into RGB, so fading also darkens the sprite toward black; for
				// example, alpha 0.5 draws at half brightness.
				super.setAlpha(pAlpha);
				super.setColor(pAlpha, pAlpha, pAlpha);
			}
		};
		// Forces a fixed 480×800 size whatever the texture's own size is.
		mBackgroundSprite.setWidth(480);
		mBackgroundSprite.setHeight(800);
		mScene.getChild(0).attachChild(mBackgroundSprite);
		
		// Body Sprite
		spriteBody = new Sprite(67, 443, LiveWallpaper.mTexRegionList1.get(1));
		mScene.getChild(1).attachChild(spriteBody);
		ResizeSpriteSize(spriteBody, 2.0f);
		
		
		// Popup
		mSpritePopup = new Sprite(80, 60, LiveWallpaper.mTexRegionList1.get(22));
		mSpritePopup.setVisible(true);
		// Scales by 1.26, so 200×100 becomes 252×126.
		ResizeSpriteSize(mSpritePopup, 1.26f);
		mScene.getChild(4).attachChild(mSpritePopup);

		// New
		mSpriteNew = new Sprite(10, 110, LiveWallpaper.mTexRegionList1.get(24));
		mSpriteNew.setVisible(true);
		mScene.getChild(4).attachChild(mSpriteNew);
	}
	
	public void set() {
		// The popup is offset 80 on x and 10 on y from the settings button, and the badge is
		// offset 60 on y from the button's x.
		mSpritePopup.setPosition(LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getX() + 80, LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getY() + 10);
		mSpriteNew.setPosition(LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getX(), LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getY() + 60);
	}
	
	public void Manage() {
		if (Settings.mCurAppVersion == 133) mSpriteNew.setVisible(false);
		
		if (LiveWallpaper.mTouchStatus.equals("down") || LiveWallpaper.mTouchStatus.equals("move")) mSpritePopup.setVisible(false);
	}
	
	private void ResizeSpriteSize(Sprite pSprite, float Size) {
		pSprite.setWidth(pSprite.getWidth()*Size);
		pSprite.setHeight(pSprite.getHeight()*Size);
	}
}
