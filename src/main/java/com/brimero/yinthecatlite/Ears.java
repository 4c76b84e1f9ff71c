/*
 * Animates the cat's ears, which are attached to the head's mHeadDummy so they move with the head.
 * Manage reads Status.mStatus. In status 0 a random ear twitches outward now and then. In status 1
 * or 3 both ears tilt steadily outward. Every call then applies the angles to the sprites.
 * SetVisibility lets Accessories hide the ears under a hat.
 */
package com.brimero.yinthecatlite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

public class Ears  {
	public Sprite sprite_earLeft, sprite_earRight;
	private float rotAngleLeft, rotAngleRight;
	private boolean startPurring;
	Random mRandom = new Random();
	
	private boolean twiching, earUp;
	private float twichTimer, earDownTimer;
	private int twichingEar;
	
	public void AddToScene(Scene mScene) {
		sprite_earLeft = new Sprite(70, 184, LiveWallpaper.mTexRegionList1.get(10));
		// Puts the pivot at the bottom centre, so each ear rotates about its base.
		sprite_earLeft.setRotationCenter(sprite_earLeft.getWidth()*0.5f, sprite_earLeft.getHeight());
		LiveWallpaper.mHead.mHeadDummy.attachChild(sprite_earLeft);
		
		sprite_earRight = new Sprite(276, 187, LiveWallpaper.mTexRegionList1.get(14));
		sprite_earRight.setRotationCenter(sprite_earRight.getWidth()*0.5f, sprite_earRight.getHeight());
		LiveWallpaper.mHead.mHeadDummy.attachChild(sprite_earRight);
	}
	
	public void Manage() {
		if (Status.mStatus == 0) {
			TwichEars(5);
			startPurring = false;
		}

		if (Status.mStatus == 1 || Status.mStatus == 3) SlowlyLowerEars();
		
		sprite_earLeft.setRotation(rotAngleLeft);
		sprite_earRight.setRotation(rotAngleRight);
	}
	
	private void TwichEars(int interval) {
		// Clears any outward tilt left over from SlowlyLowerEars before twitching resumes.
		if (rotAngleLeft < 0) rotAngleLeft = 0;
		if (rotAngleRight > 0) rotAngleRight = 0;
		 
		// twichTimer grows by mFPSFactor on each call. Once it reaches interval (5), a twitch
		// starts on ear 0 (left) or ear 1 (right), chosen at random.
		if (twichTimer < interval) {
			twichTimer += LiveWallpaper.mFPSFactor;
		} else {
			twichTimer = 0.0f;
			twiching = true;
			earUp = true;
			twichingEar = mRandom.nextInt(2);
		}
		
		if (twiching) {
			if (!earUp) {
				if (twichingEar == 0) rotAngleLeft = 0.0f;
				if (twichingEar == 1) rotAngleRight = 0.0f;
				twiching = false;
			}
			
			// Holds the ear 10 degrees outward until earDownTimer passes 0.2; the next call then
			// returns it to 0 and ends the twitch.
			if (earUp) {
				if (twichingEar == 0) rotAngleLeft = -10.0f;
				if (twichingEar == 1)  rotAngleRight = 10.0f;
				if (earDownTimer < 0.2f) {
					earDownTimer += LiveWallpaper.mFPSFactor;
				} else {
					earDownTimer = 0.0f;
					earUp = false;
				}
			} 
		}
	}
	
	public void SetVisibility(boolean pVisible) {
		sprite_earLeft.setVisible(pVisible);
		sprite_earRight.setVisible(pVisible);
	}
	
	private void SlowlyLowerEars() {
		// The first call after status 0 snaps both ears to 0. Each later call moves them
		// 3×mFPSFactor outward until they pass 10 degrees. With mFPSFactor 1, the left ear goes 0,
		// -3, -6, -9, -12 and then stays.
		if (!startPurring) {
			rotAngleLeft = 0.0f;
			rotAngleRight = 0.0f;
			startPurring = true;
		}
		
		if (rotAngleLeft > -10) rotAngleLeft -= 3.0f*LiveWallpaper.mFPSFactor;
		if (rotAngleRight < 10) rotAngleRight += 3.0f*LiveWallpaper.mFPSFactor;
	}
}
