package com.brimero.yinthecatlite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Hearts {
	private Random mRandom = new Random();
	/**
	 * Static pool of 20 hearts that are reused rather than created.
	 */
	public static particleClass[] mHeatClass = new particleClass[20];
	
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
		for (int i = 0; i < mHeatClass.length; i++) {
			mHeatClass[i] = new particleClass();
			mHeatClass[i].sprite = new Sprite( 0, -50, LiveWallpaper.mTexRegionList1.get(19));
			pScene.getChild(4).attachChild(mHeatClass[i].sprite);
			mHeatClass[i].sprite.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
			mHeatClass[i].sprite.setAlpha(1.0f);
			
			mHeatClass[i].rotSpeed = mRandom.nextFloat() * 10;
			mHeatClass[i].rotAngle = mRandom.nextInt(10)-5;
			
			mHeatClass[i].moveSpeed = mRandom.nextInt(10) + 30;
			// Sideways speed is one of -25 to 20 in steps of 5.
			mHeatClass[i].moveSideSpeed = (mRandom.nextInt(10)-5) * 5f;
			
		}
	}
	
	/**
	 * Respawns only when no heart sits below the spawn line (heartY greater than 200 minus its
	 * height). Otherwise h is left in place and retried on the next call. A new heart starts at y
	 * 200, x 200 to 229, scale 0.5 and alpha 0.35.
	 */
	private void reset(particleClass h) {
		//ensure space
		boolean freePlace = true;
		for (int i = 0; i < mHeatClass.length; i++) {
			float distance = (200f) - mHeatClass[i].sprite.getHeight() - 0 ;
			if (mHeatClass[i].heartY > distance) {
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
		for (int i = 0; i < mHeatClass.length; i++) {
			// A heart is recycled only after rising more than 15 past its own height above the
			// top, and only in status 1.
			if ( mHeatClass[i].heartY < -mHeatClass[i].sprite.getHeight() - 15f
					&& Status.mStatus == 1) {
				reset(mHeatClass[i]);
			}
			
			// While on screen, a heart rises, grows by 0.05 and fades by 0.06 per unit. Alpha is
			// held at 0.01 instead of going negative.
			if ( mHeatClass[i].heartY > -mHeatClass[i].sprite.getHeight() - 15f) {
				
				mHeatClass[i].heartX -= LiveWallpaper.mFPSFactor * mHeatClass[i].moveSideSpeed;
				mHeatClass[i].heartY -= LiveWallpaper.mFPSFactor * mHeatClass[i].moveSpeed;
				mHeatClass[i].scale += 0.05 * LiveWallpaper.mFPSFactor;
				mHeatClass[i].alpha -= 0.06 * LiveWallpaper.mFPSFactor;
				
				if ( mHeatClass[i].alpha < 0.00) {
					mHeatClass[i].alpha = 0.01f;
				}
				
				mHeatClass[i].sprite.setScale(mHeatClass[i].scale);
				mHeatClass[i].sprite.setAlpha(mHeatClass[i].alpha);
				
				mHeatClass[i].sprite.setPosition(mHeatClass[i].heartX, mHeatClass[i].heartY);
				
				
			}
		}	
	}
	
	
	
}
