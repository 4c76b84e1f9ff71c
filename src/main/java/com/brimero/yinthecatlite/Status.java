/*
 * Runs once per call with the current touch point and turns the wallpaper's touch string into
 * one-call flags, as long as touch is enabled in Settings. It hit-tests the cat's body and paws as
 * fractions of the screen size, shifted by Head.Y and the paw offsets. A pet timer scaled by
 * LiveWallpaper.mFPSFactor moves mStatus between 0 (steady), 1 (purring) and 5 (paw touched). The
 * flags and mStatus are static, so other classes see the latest result.
 */
package com.brimero.yinthecatlite;

import java.util.Random;

public class Status 
{						
    static boolean mOnFingerMove; 
    static boolean mOnTouch;        //onFingerDown
    static boolean mOnTouchUp;
    static boolean mOnSettingButton;
    static boolean mOnShake;
    static int mOnKitty;
    static int mStatus = 0;

    public float mPetTimer;
    static float mGoingToSleepTimer = 0;  
     
    @SuppressWarnings("unused")
	private String mTouchStatus = new String();
	
	private float mCuteEyeTimer = 0;
	
	private Random mRandom = new Random();    
	
	
	public void Manage(float pTouchX, float pTouchY)
	{
		
		mTouchStatus = LiveWallpaper.mTouchStatus;		
		
		// Each flag is cleared on every call, so it is true for one call only, and it stays false
		// whenever Settings.mTouch is off.
		mOnFingerMove = false;
		if (Settings.mTouch)
			if (LiveWallpaper.mTouchStatus.equals("move"))
				mOnFingerMove = true;
		
		mOnTouch = false;
		if (Settings.mTouch)
			if (LiveWallpaper.mTouchStatus.equals("down"))
				mOnTouch = true;
		
		mOnTouchUp = false;
		if (Settings.mTouch)
			if (LiveWallpaper.mTouchStatus.equals("up"))
				mOnTouchUp = true;
		
		 
		//IF ON TOUCH ON KITTY AREA (1 = body, 2 = left paw, 3 = right paw)
		mOnKitty = 0;
		// Body box example: on a 1000×2000 screen with Head.Y = 0, a hit needs x between 180 and
		// 830 and y between 640 and 1240.
		if (Settings.mTouch)
			 if (pTouchX > LiveWallpaper.mRealScreenWidth*0.18f && pTouchX < LiveWallpaper.mRealScreenWidth*0.83f 
			 && pTouchY > LiveWallpaper.mRealScreenHeight*0.32f + Head.Y &&  pTouchY < LiveWallpaper.mRealScreenHeight*0.62f + Head.Y)
					mOnKitty = 1; 
		 
				// A paw hit needs a "down" touch and both paw offsets above -5. It overwrites a
				// body hit, and the right-paw test that follows can overwrite it in turn.
				if (Settings.mTouch)
				 if (Paws.mDeltaYLeft > -5)
					 if (mOnTouch) 
						 if (Paws.mDeltaYRight > - 5)
							 if (pTouchX > LiveWallpaper.mRealScreenWidth*0.20f && pTouchX < LiveWallpaper.mRealScreenWidth*0.45f 
							 && pTouchY > LiveWallpaper.mRealScreenHeight*0.72f + Paws.mDeltaYLeft &&  pTouchY < LiveWallpaper.mRealScreenHeight*0.84f + Paws.mDeltaYLeft)
								 mOnKitty = 2; 

						if (Settings.mTouch)
						 if (Paws.mDeltaYRight > -5)
							 if (mOnTouch)
								 if (Paws.mDeltaYLeft > -5)
									 if (pTouchX > LiveWallpaper.mRealScreenWidth*0.53f && pTouchX < LiveWallpaper.mRealScreenWidth*0.78f 
										 && pTouchY > LiveWallpaper.mRealScreenHeight*0.72f + Paws.mDeltaYRight &&  pTouchY < LiveWallpaper.mRealScreenHeight*0.84f + Paws.mDeltaYRight) 
								 mOnKitty = 3;
			 
		// status 1 = purring, 0 = steady
		if (mStatus == 1)
			if (mPetTimer < 0.2)
			{
				mStatus = 0;
				LiveWallpaper.mMySound.PauseAndResetPurringSound();
			}
		
		//SET STATUS ISPURRING
		if ((mStatus == 0 || mStatus == 1 || mStatus == 2) && mOnKitty == 1 && mOnFingerMove)
		{
			if (mPetTimer < 1f)
				mPetTimer += LiveWallpaper.mFPSFactor;
		}
		
		if (mOnFingerMove == false)
			if (mPetTimer > 0)
				mPetTimer -= LiveWallpaper.mFPSFactor * 0.5f;
		
		if (mPetTimer > 1)
		{
			mStatus = 1;
			LiveWallpaper.mMySound.PlayPurringgSound();
		}

		
		// Status 5 returns to steady only once both paw offsets are back at or above zero.
		if (mStatus == 5)
		if (Paws.mDeltaYLeft >= 0 )
			if (Paws.mDeltaYRight >= 0 )
				mStatus = 0;

		
		// a paw touch while steady switches to status 5
		if ((mStatus == 0))
		{    
			if (mOnKitty == 2 || mOnKitty == 3)
			{	
				mStatus = 5;
			}
		}
	   	    
	}
}
