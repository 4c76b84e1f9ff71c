/*
 * Animates the cat's eyes. AddToScene builds the eye fill, pupil, reflection, glow, lid and
 * closed-eye sprites on the head containers and records their idle positions. Manage is called
 * once per update to steer the pupils and lids. It picks a target in this order: a moving finger,
 * then, after a short release delay and only in status 0, a firefly on a near layer that is within
 * reach. In status 5 fixed paw points override both. FollowEyes turns a target into pupil
 * coordinates, and both pupil sprites are placed at the end from one shared position, the right
 * one 120 pixels further along.
 */
package com.brimero.yinthecatlite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

public class Eyes {
	
	public Sprite mRightPupilSprite;
	public Sprite sprite_EyeLids;
	public Sprite sprite_EyeGlow;
	public Sprite mEyesClosedSprite;
	public Sprite mLeftPupilSprite;
	public Sprite mEyeReflectionSprite;
	protected final int EYE_COUNT = 1;
	Random mRandom = new Random();
	
	public Sprite[] mEyeFillSprite = new Sprite[EYE_COUNT];
	
	/**
	 * These fields are static, so the idle pupil size and the lid positions are shared by all Eyes
	 * instances and are overwritten by each AddToScene call.
	 */
	static float mPupilsIdleWidth;
	static float mPupilsIdleHeight;
	static long timer02 = System.currentTimeMillis();
	public float mEyeGlowIdleX;
	public float mEyeGlowIdleY;
	public float mPupilCorrectionX;
	public float mPupilCorrectionY;
	static float mEyeLidIdleX;
	static float mEyeLidIdleY;
	static float mEyeLidX;
	static float mEyeLidY;
	private float mPupilsX;
	private float mPupilsY;
	private float mRightPupilX;
	private float mRightPupilY;
	/**
	 * Counts down by mFPSFactor. It is set to 2 while a finger moves, and firefly tracking resumes
	 * only once it drops below 0.
	 */
	public float mTouchReleaseTimer = -1;
	
	/**
	 * Index into FireFlies.mFF of the firefly being watched, or -1 to search for a new one. It
	 * starts at 0, so firefly 0 is followed first until it moves away.
	 */
	public int mSeeAtFireFlyIndex = 0;
	public int mSeeAtSnowFlakeIndex = 0;
	
	private float pupilIdleX;
	private float pupilIdleY;

	private float mRightPupilIdleX;

	private float mRightPupilIdleY;
	
	private float blinkTimer;
	private float eyesCloseTimer;
	private boolean blinking = false;
	private boolean eyesOpen = true;
	private boolean eyeLidsVisible;
	
	private int watchRndTime = 3;
	private float twitchTimer = 0;
	private int twich = 0;
	
	
	/**
	 * Must run after the head's AddToScene, because every sprite is attached to mHeadDummy or
	 * mHeadDummy2. The idle positions read back at the end are the starting points for all later
	 * movement.
	 */
	public void AddToScene(Scene pScene) {
		for (int e = 0; e < EYE_COUNT; e++) {
			mEyeFillSprite[e] = new Sprite(115f, 296f, LiveWallpaper.mTexRegionList1.get(3));
			ResizeSpriteSize(mEyeFillSprite[e], 2f);
			LiveWallpaper.mHead.mHeadDummy.attachChild(mEyeFillSprite[e]);
		}
		
		mLeftPupilSprite = new Sprite(156f, 345f, LiveWallpaper.mTexRegionList1.get(13));
		LiveWallpaper.mHead.mHeadDummy.attachChild(mLeftPupilSprite);
		
		mRightPupilSprite = new Sprite(276f, 345f, LiveWallpaper.mTexRegionList1.get(13));
		LiveWallpaper.mHead.mHeadDummy.attachChild(mRightPupilSprite);
		
		mEyeReflectionSprite = new Sprite(153f, 341f, LiveWallpaper.mTexRegionList1.get(6));
		LiveWallpaper.mHead.mHeadDummy.attachChild(mEyeReflectionSprite);
		
		sprite_EyeGlow = new Sprite(160f, 357f, LiveWallpaper.mTexRegionList1.get(4));
		LiveWallpaper.mHead.mHeadDummy.attachChild(sprite_EyeGlow);
		
		sprite_EyeLids = new Sprite(131f, 340f, LiveWallpaper.mTexRegionList1.get(5));
		ResizeSpriteSize(sprite_EyeLids, 2f);
		LiveWallpaper.mHead.mHeadDummy.attachChild(sprite_EyeLids);
		
		
		mEyesClosedSprite = new Sprite(113f, 289f, LiveWallpaper.mTexRegionList1.get(7));
		mEyesClosedSprite.setVisible(false);
		LiveWallpaper.mHead.mHeadDummy2.attachChild(mEyesClosedSprite);
		
		
		mEyeGlowIdleX = sprite_EyeGlow.getX();
		mEyeGlowIdleY = sprite_EyeGlow.getY();
		
		mEyeLidX = sprite_EyeLids.getX();
		mEyeLidY = sprite_EyeLids.getY();
		mEyeLidIdleX = mEyeLidX;
		mEyeLidIdleY = mEyeLidY;
		
		
		pupilIdleX = mLeftPupilSprite.getX();
		pupilIdleY = mLeftPupilSprite.getY();
		mPupilsX = pupilIdleX;
		mPupilsY = pupilIdleY;
		
		mRightPupilIdleX = mRightPupilSprite.getX();
		mRightPupilIdleY = mRightPupilSprite.getY();
		mRightPupilX = mRightPupilIdleX;
		mRightPupilY = mRightPupilIdleY;
		
		// X uses a fixed 91, and Y uses half the pupil height. FollowEyes subtracts these to map
		// the eye centre back to the sprite position.
		mPupilCorrectionX = 91f;
		mPupilCorrectionY = mLeftPupilSprite.getHeight() * 0.5f;
		
		mPupilsIdleWidth = mLeftPupilSprite.getWidth();
		mPupilsIdleHeight = mLeftPupilSprite.getHeight();
		tmpW = mPupilsIdleWidth;
		tmpH = mPupilsIdleHeight;
	}
	
	public static float GetDistanceBetweenTwoPoints(float fromX, float fromY, float x, float y) {
		float dx = fromX - x;
		float dy = fromY - y;
		return (float) Math.sqrt((dx * dx) + (dy * dy));
	}
	
	/**
	 * Places the pupil radius pixels from the eye centre along the direction to the target, then
	 * subtracts the correction to get a sprite position. Example: eye centre (247, c) and target
	 * (347, c) give x = 100 and distance 100, so mPupilsX = 247 + 10 - 91 = 166, ten pixels right
	 * of idle.
	 */
	public void FollowEyes(float EyeX, float EyeY, float TargetX, float TargetY, int radius) {
		
		float x =  TargetX - EyeX;
		float y =  TargetY - EyeY;
		
		float distance = (float) Math.sqrt(x * x + y * y);
		
	    mPupilsX = EyeX + radius * x / distance  - mPupilCorrectionX;
	    mPupilsY = EyeY + radius * y / distance  - mPupilCorrectionY;
	}
	
	private float tmpW = 0;
	private float tmpH = 0;
	
	/**
	 * When no firefly is watched, scans all of them and keeps the last one within 190 of the idle
	 * pupil position on a non-zero layer. The watched firefly is dropped once it is more than 150
	 * from the new pupil position, so the next call searches again.
	 */
	private void FollowNearestFF() {
		{
			
			if(mSeeAtFireFlyIndex == -1 ){
				
				// Resetting first means a frame with no firefly in reach leaves the pupils at
				// rest.
				mPupilsX = pupilIdleX;
				mPupilsY = pupilIdleY;
				
				for (int i =0; i < FireFlies.mFF.length; i++) {
					if(GetDistanceBetweenTwoPoints( mPupilsX, mPupilsY, FireFlies.mFF[i].X, FireFlies.mFF[i].Y) < 190f
					&& FireFlies.mFF[i].Layer != 0 ) {
						mSeeAtFireFlyIndex = i;
					}
				}
			}
		}
		
		
		if (mSeeAtFireFlyIndex > -1) {
			
			float tempX = FireFlies.mFF[mSeeAtFireFlyIndex].X;
			float tempY = FireFlies.mFF[mSeeAtFireFlyIndex].Y;
			
			FollowEyes(pupilIdleX + mPupilCorrectionX, pupilIdleY + mPupilCorrectionY, tempX, tempY, 10);
			
			
			float distance = GetDistanceBetweenTwoPoints(mPupilsX, mPupilsY, tempX, tempY);
		
			
			// stop following a firefly once it has moved too far away
			if ( distance > 150f) {
				mSeeAtFireFlyIndex = -1;
			}
		}
		
	}
	
	/**
	 * Waits until blinkTimer passes a threshold that is redrawn each call from 5 to 14. It then
	 * shows the closed-eye sprite while eyesCloseTimer accumulates up to 0.2; the call that passes
	 * 0.2 hides the sprite again and resets the state in the same step.
	 */
	private void BlinkEyes() {
		if (blinkTimer < mRandom.nextInt(10) + 5) {
			blinkTimer += LiveWallpaper.mFPSFactor;
		} else {
			blinking = true;
		}
		
		if (blinking) {
			if (eyesOpen && eyesCloseTimer < 0.2) {
				mEyesClosedSprite.setVisible(true);
				eyesCloseTimer += LiveWallpaper.mFPSFactor;
			} else {
				eyesOpen = false;
				eyesCloseTimer = 0;
			}
			
			if (!eyesOpen) {
				mEyesClosedSprite.setVisible(false);
				eyesOpen = true;
				blinking = false;
				blinkTimer = 0;
			}
		}
		
	}
	
	/**
	 * Outside status 1 the lids snap up to 57 above idle whenever they sit lower than 50 above
	 * idle. In status 1 the pupils rest, and the lids slide down by 5 per unit of mFPSFactor until
	 * they are within 20 of idle. Example: idle Y 340 gives a raised lid at 283, which slides down
	 * in status 1 until it reaches at least 320.
	 */
	private void CloseEyesHalfway() {
		
		if (Status.mStatus != 1 ) {
			if (sprite_EyeLids.getY() > mEyeLidIdleY - 50f ) {
				mEyeLidY = mEyeLidIdleY -57f ;
				sprite_EyeLids.setPosition(mEyeLidIdleX, mEyeLidY);
			}
		}
		
		if (Status.mStatus == 1) {
			mPupilsX = pupilIdleX;
			mPupilsY = pupilIdleY;
			
			eyeLidsVisible = true;

			if (sprite_EyeLids.getY() < mEyeLidIdleY - 20f ) {
				mEyeLidY += 5f * LiveWallpaper.mFPSFactor ;
				sprite_EyeLids.setPosition(mEyeLidIdleX, mEyeLidY);
			}
		}		

	}
	

	/**
	 * In status 5, aims the pupils at (130, 650) for mOnKitty 2 and at (320, 650) for mOnKitty 3,
	 * with a wider radius of 15.
	 */
	private void WatchOnPaws() {
		//stade 5
		if (Status.mStatus == 5) {
			if (Status.mOnKitty == 2) {
				FollowEyes(pupilIdleX + mPupilCorrectionX, pupilIdleY + mPupilCorrectionY, 130f, 650f, 15);
			}
			
			if (Status.mOnKitty == 3) {
				FollowEyes(pupilIdleX + mPupilCorrectionX, pupilIdleY + mPupilCorrectionY, 320f, 650f, 15);
			}
		}
	
	}
			
			
	/**
	 * Order matters: touch and firefly tracking set the pupil position first, CloseEyesHalfway and
	 * WatchOnPaws may then overwrite it, and only the final value is applied to the sprites.
	 */
	public void Manage(float TouchX, float TouchY, String TouchStatus) {
		if (mTouchReleaseTimer > 0) {
			mTouchReleaseTimer -= LiveWallpaper.mFPSFactor;
		}
		
		if ( Status.mOnFingerMove ) {
			mTouchReleaseTimer = 2;
			FollowEyes(pupilIdleX + mPupilCorrectionX, pupilIdleY + mPupilCorrectionY, TouchX, TouchY, 10);	
		}
		
		if (!Status.mOnFingerMove && mTouchReleaseTimer < 0) {
			if (Status.mStatus == 0) {
				FollowNearestFF();
			}
		}
		
		CloseEyesHalfway();
		
		if (Status.mStatus == 0) {
			BlinkEyes();
		}
		
		WatchOnPaws();
		
		// tmpW and tmpH start equal to the idle size, so this centring offset is zero unless they
		// differ.
		mLeftPupilSprite.setPosition(mPupilsX + ((mPupilsIdleWidth - tmpW) * 0.5f), mPupilsY +((mPupilsIdleHeight - tmpH)*0.5f));
		mRightPupilSprite.setPosition(mPupilsX + ((mPupilsIdleWidth - tmpW) * 0.5f)+ 120f, mPupilsY +((mPupilsIdleHeight - tmpH)*0.5f));
	}

	
	private void ResizeSpriteSize(Sprite pSprite, float Size) {
		pSprite.setWidth(pSprite.getWidth() * Size);
		pSprite.setHeight(pSprite.getHeight() * Size);
	}
	
	
	
	
	
}
