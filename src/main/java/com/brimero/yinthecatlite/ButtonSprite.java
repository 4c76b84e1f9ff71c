/*
 * A sprite that acts as a push button. It attaches itself to the scene's top layer and hit-tests
 * LiveWallpaper's global touch point against its idle rectangle. On a touch down inside it,
 * OnButtonDown shifts the sprite 2 units. OnButtonUp also runs OnButtonDown, and on the next up
 * after a press it restores the sprite and returns true.
 */
package com.brimero.yinthecatlite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.region.TextureRegion;

public class ButtonSprite extends Sprite {

	/**
	 * The resting position; hit tests use it rather than the current position, so the 2-unit press
	 * offset doesn't move the hit area.
	 */
	private float mIdleX, mIdleY;
	private boolean mOnButton, mButtonPressed, mOnButtonDown, mOnButtonUp;
	private Scene mScene;

	public ButtonSprite(float pX, float pY, TextureRegion pTextureRegion, Scene pScene) {
		super(pX, pY, pTextureRegion);
		// The last layer (getLayerCount()-1) draws above the others.
		pScene.getChild(pScene.getLayerCount()-1).attachChild(this);
		mIdleX = pX;
		mIdleY = pY;
		mScene = pScene;
	}
	
	public void setButtonPosition(float pX, float pY) {
		setPosition(pX, pY);
		mIdleX = pX;
		mIdleY = pY;
	}

	private boolean OnButton() {
		mOnButton = false;
		if (isVisible()) {
			final float pTouchX = LiveWallpaper.mTouchX;
			final float pTouchY = LiveWallpaper.mTouchY;
			// Compares the touch point, scaled by the wallpaper's touch factors, with the bounds
			// scaled by the scene scale, with exclusive edges. For example, with idle x 100, width
			// 50 and both scales 1, a hit needs touch x strictly between 100 and 150.
			if((pTouchX*LiveWallpaper.mTouchXFactor) > (mIdleX*mScene.getScaleX()) && (pTouchX*LiveWallpaper.mTouchXFactor) < ((mIdleX + getWidth())*mScene.getScaleX())
					&& (pTouchY*LiveWallpaper.mTouchYFactor) > (mIdleY*mScene.getScaleY()) && (pTouchY*LiveWallpaper.mTouchYFactor) < ((mIdleY + getHeight())*mScene.getScaleY())) {
				mOnButton = true;
			}
		}
		return mOnButton;
	}

	public boolean OnButtonDown() {
		mOnButtonDown = false;
		if(LiveWallpaper.mTouchStatus.equals("down") && OnButton()) {
			mButtonPressed = true;
			setPosition(mIdleX + 2, mIdleY + 2);
			mOnButtonDown = true;
		}
		return mOnButtonDown;
	}

	public boolean OnButtonUp() {
		OnButtonDown();
		mOnButtonUp = false;
		// An up ends a press only if a down was seen inside the button first; the up itself may
		// land outside it.
		if(LiveWallpaper.mTouchStatus.equals("up") && mButtonPressed) {
			mButtonPressed = false;
			setPosition(mIdleX, mIdleY);
			mOnButtonUp = true;
		}
		return mOnButtonUp;
	}
}
