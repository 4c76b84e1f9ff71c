/*
 * Places the lower pane and both paw sprites in scene layer 3 and animates a paw tap each frame. A
 * touch on either paw (Status.mOnKitty 2 or 3) restarts that paw's timer. For one second the paw's
 * Y offset moves upward, then it falls back to its idle Y.
 */
package com.brimero.yinthecatlite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.BaseSprite;
import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

public class Paws {

	public Sprite mLowrPaneSprite;
	public Sprite mLeftPawSprite;
	public Sprite mRightPawSprite;

	private long mTimerLeft;
	private long mTimerRight;

	private float mPawLeftIdleY;
	private float mPawRightIdleY;

	/**
	 * Upward offsets from each paw's idle Y; negative values raise the paw.
	 */
	static float mDeltaYLeft;
	static float mDeltaYRight;
	private boolean mMoveLeftPaw;
	private boolean mMoveRightPaw;

	private Random mRandom = new Random();

	public void AddToScene(Scene pScene) {

		// lower pane to hide the paws when sleeping
		mLowrPaneSprite = new Sprite(0, 626, LiveWallpaper.mTexRegionList1.get(12));
		
		// Scales the pane to four times its region size in each dimension, e.g. 100x30 becomes
		// 400x120.
		ResizeSpriteSize(mLowrPaneSprite, 4f);
		
		pScene.getChild(3).attachChild(mLowrPaneSprite);

		mLeftPawSprite = new Sprite(94, 572, LiveWallpaper.mTexRegionList1.get(11));
		pScene.getChild(3).attachChild(mLeftPawSprite);

		mRightPawSprite = new Sprite(246, 574, LiveWallpaper.mTexRegionList1.get(15));
		pScene.getChild(3).attachChild(mRightPawSprite);

		// The starting Y values are kept as the rest positions that offsets are added to.
		mPawLeftIdleY = mLeftPawSprite.getY();
		mPawRightIdleY = mRightPawSprite.getY();
	}

	private void MovePawsOnTouch() {
		// Paws move only while Status.mStatus is 5; otherwise any tap in progress freezes where it
		// is.
		if (Status.mStatus == 5) {

			// Touch the left paw
			if (Status.mOnKitty == 2) {
				mTimerLeft = System.currentTimeMillis();
				mMoveLeftPaw = true;
			}
			// Touch the right paw
			if (Status.mOnKitty == 3) {
				mTimerRight = System.currentTimeMillis();
				mMoveRightPaw = true;
			}

			if (mMoveLeftPaw) {
				// Fast Paw tapping
				if ((mDeltaYLeft > -50)
						&& (System.currentTimeMillis() - mTimerLeft < 1000)) {
					// Example at mFPSFactor 0.05: each frame subtracts 12.5, reaching -50 after
					// four frames. Because the test precedes the step, a larger factor can pass
					// -50, e.g. -45 - 15 = -60.
					mDeltaYLeft -= 250 * LiveWallpaper.mFPSFactor;
				}

				// Slow down
				if ((mDeltaYLeft < 0)
						&& (System.currentTimeMillis() - mTimerLeft > 1000)) {
					// After one second, each frame adds 100 per second of frame time, e.g. 5 at
					// 0.05, until the offset is at or above zero.
					mDeltaYLeft += 100 * LiveWallpaper.mFPSFactor;
				}

				// Stop paw tapping
				if (mDeltaYLeft>=0)  mMoveLeftPaw = false;

				mLeftPawSprite.setPosition(mLeftPawSprite.getX(), mPawLeftIdleY
						+ mDeltaYLeft);

			}

			if (mMoveRightPaw) {
				// Fast Paw tapping
				if ((mDeltaYRight > -50)
						&& (System.currentTimeMillis() - mTimerRight < 1000)) {
					mDeltaYRight -= 250 * LiveWallpaper.mFPSFactor;
				}

				// Slow down
				if ((mDeltaYRight < 0)
						&& (System.currentTimeMillis() - mTimerRight > 1000)) {
					mDeltaYRight += 100 * LiveWallpaper.mFPSFactor;
				}

				// Stop paw tapping
				if (mDeltaYRight>=0) mMoveRightPaw = false;
				
				mRightPawSprite.setPosition(mRightPawSprite.getX(),
						mPawRightIdleY + mDeltaYRight);
			}
		}

	}
	
	public void Reset() {
		mDeltaYRight = 0;
		mDeltaYLeft = 0;
		// Returns both paws to their rest Y, but leaves the mMoveLeftPaw and mMoveRightPaw flags
		// unchanged.
		mLeftPawSprite.setPosition(mLeftPawSprite.getX(), mPawLeftIdleY + mDeltaYLeft);
		mRightPawSprite.setPosition(mRightPawSprite.getX(), mPawRightIdleY + mDeltaYRight);
	}

	public void Manage() {
		MovePawsOnTouch();
	}

	private void ResizeSpriteSize(BaseSprite pSprite, float Size){
		pSprite.setWidth(pSprite.getWidth() * Size);
		pSprite.setHeight(pSprite.getHeight() * Size);
	}
}
