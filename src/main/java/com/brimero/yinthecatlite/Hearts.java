/*
 * Emits rising, fading hearts from a pool of 20 sprites on scene layer 4. Manage advances every
 * heart whose Y is still above the height minus 15 cutoff. In status 1 it respawns parked hearts
 * through reset, which keeps a gap between consecutive hearts.
 */
package com.brimero.yinthecatlite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Hearts {
	private Random mRandom = new Random();
	public static particleClass[] mHeartClass = new particleClass[20];
	
	public class particleClass {
		private Sprite sprite;
		private float heartX;
		private float heartY;
		private float scale;
		private float alpha;
		
		private float rotAngle;
		private float rotSpeed;
		
		private float moveSpeed;
		private float moveSideSpeed;
		
	}

	public void AddToScene(Scene pScene) {
		for (int i = 0; i < mHeartClass.length; i++) {
			mHeartClass[i] = new particleClass();
			mHeartClass[i].sprite = new Sprite( 0, -50, LiveWallpaper.mTexRegionList1.get(19));
			pScene.getChild(4).attachChild(mHeartClass[i].sprite);
			mHeartClass[i].sprite.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
			mHeartClass[i].sprite.setAlpha(1.0f);
			
			mHeartClass[i].rotSpeed = mRandom.nextFloat() * 10;
			mHeartClass[i].rotAngle = mRandom.nextInt(10)-5;
			
			// Upward speed is 30 to 39 and sideways speed is -25 to 20, per unit of mFPSFactor.
			mHeartClass[i].moveSpeed = mRandom.nextInt(10) + 30;
			mHeartClass[i].moveSideSpeed = (mRandom.nextInt(10)-5) * 5f;
			
		}
	}
	
	/**
	 * Respawns h only if no heart has a Y greater than 200 minus its height, that is, none is
	 * still near the spawn line. Otherwise h stays parked and is retried on the next update.
	 * Example: with height 40, a new heart appears only after the previous one has risen past Y
	 * 160.
	 */
	private void reset(particleClass h) {
		//ensure space
		boolean freePlace = true;
		for (int i = 0; i < mHeartClass.length; i++) {
			if (mHeartClass[i].heartY > 200f - mHeartClass[i].sprite.getHeight()) {
				freePlace = false;
			}
			
		}
		
		if (freePlace == true) {
			h.heartX = mRandom.nextInt(30)+200f;
			h.heartY = 200f;
			
			h.scale = 0.5f;
			h.alpha = 0.35f;
		}
	}
	
	public void Manage() {
		for (int i = 0; i < mHeartClass.length; i++) {
			// Hearts below the cutoff are parked, and only status 1 brings them back.
			if ( mHeartClass[i].heartY < -mHeartClass[i].sprite.getHeight() - 15f
					&& Status.mStatus == 1) {
				reset(mHeartClass[i]);
			}
			
			if ( mHeartClass[i].heartY > -mHeartClass[i].sprite.getHeight() - 15f) {
				
				mHeartClass[i].heartX -= LiveWallpaper.mFPSFactor * mHeartClass[i].moveSideSpeed;
				mHeartClass[i].heartY -= LiveWallpaper.mFPSFactor * mHeartClass[i].moveSpeed;
				// A heart grows by 0.05 and fades by 0.06 per unit of mFPSFactor, so a respawned
				// heart at alpha 0.35 reaches the 0.01 floor after about 5.7 units.
				mHeartClass[i].scale += 0.05 * LiveWallpaper.mFPSFactor;
				mHeartClass[i].alpha -= 0.06 * LiveWallpaper.mFPSFactor;
				
				if ( mHeartClass[i].alpha < 0.00) {
					mHeartClass[i].alpha = 0.01f;
				}
				
				mHeartClass[i].sprite.setScale(mHeartClass[i].scale);
				mHeartClass[i].sprite.setAlpha(mHeartClass[i].alpha);
				
				mHeartClass[i].sprite.setPosition(mHeartClass[i].heartX, mHeartClass[i].heartY);
				
				
			}
		}	
	}
	
	
	
}
