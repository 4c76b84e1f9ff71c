/*
 * Runs a field of 35 fireflies that drift up or down a 480 by 800 area with a sideways sine or
 * cosine sway and a pulsing alpha. AddToScene randomises each one and attaches it to scene layer 0
 * or 4 by size. Manage then moves, wraps, fades and positions all of them on each update. Eyes
 * also reads the static mFF array and follows only fireflies on layer 4.
 */
package com.brimero.yinthecatlite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.region.TextureRegion;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class FireFlies {
	private Random mRandom = new Random();
	public static FireFly[] mFF = new FireFly[35];
	private TextureRegion textureRegion;
	
	
	class FireFly {
		float X;
		float Y;
		float Size;
		float Alpha;
		boolean alphaUp;
		float Speed;
		float Scale;
		int Layer;
		int startQuadrant;
		
		float mSideAmplitude;
		double mSinCounter;
		int mSideDir;
		
		Sprite sprite;
	}
	
	
	public void AddToScene(Scene pScene) {
		textureRegion = LiveWallpaper.mTexRegionList1.get(8);
		
		for (int i = 0; i < mFF.length; i++) {
			
			mFF[i] = new FireFly();
			mFF[i].X = mRandom.nextInt(480);
			mFF[i].Y = mRandom.nextInt(800);
			// Scale lies between 0.1 and 1.1, and speed is three times scale, so larger flies move
			// faster.
			mFF[i].Scale = mRandom.nextFloat() + 0.1f;
			mFF[i].Size = textureRegion.getWidth() * mFF[i].Scale;
			
			mFF[i].Speed = mFF[i].Scale * 3f;
			
			// alphaUp ends true only when the first draw is 0 and the second is not 1.
			if(mRandom.nextInt(2) == 0)
				mFF[i].alphaUp = true;
			if(mRandom.nextInt(2) == 1)
				mFF[i].alphaUp = false;
			
			mFF[i].Alpha = mRandom.nextFloat();
			
			mFF[i].startQuadrant = mRandom.nextInt(2);

			
			mFF[i].mSideAmplitude = mRandom.nextInt(20) * 0.5f;
			// The sway phase starts between 1.56 and 2.55 radians.
			mFF[i].mSinCounter =  1.56 + (mRandom.nextInt(100) * 0.01);
			// 0 - sideways motion follows sin, 1 - follows cos
			mFF[i].mSideDir = mRandom.nextInt(2);
			
			
			
			mFF[i].sprite = new Sprite(mFF[i].X, mFF[i].Y, textureRegion);
			mFF[i].sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			mFF[i].sprite.setScale(mFF[i].Scale);
			
			
			// Flies below half scale go to layer 0 and the rest to layer 4, the only layer Eyes
			// will follow.
			if ( mFF[i].Scale < 0.5f) {
				mFF[i].Layer = 0;
			} else {
				mFF[i].Layer = 4;
			}
			
			pScene.getChild(mFF[i].Layer).attachChild(mFF[i].sprite);
		
		}
	}
	
	
	/**
	 * Alpha ramps by mFPSFactor per update and reverses at 0 and 1, clamped so setAlpha always
	 * gets a value in that range.
	 */
	private void DynamicAlpha(FireFly FF) {
		
		if (FF.alphaUp) {
			FF.Alpha += LiveWallpaper.mFPSFactor ;
		}
		
		if (!FF.alphaUp) {
			FF.Alpha -= LiveWallpaper.mFPSFactor;
		}
		
		if (FF.Alpha > 1f) {
			FF.alphaUp = false;
			FF.Alpha = 1f;
		}
		
		if (FF.Alpha < 0f) {
			FF.alphaUp = true;
			FF.Alpha = 0f;
		}
		
		FF.sprite.setAlpha(FF.Alpha);
	}

	/**
	 * Moves Y by (Speed + 30) times mFPSFactor, down for startQuadrant 0 and up for 1, and
	 * advances the phase by a hundredth of that. Example: Scale 0.5 gives Speed 1.5, so 31.5 per
	 * unit of mFPSFactor.
	 */
	private void Move(FireFly p) {
		
		if ( p.startQuadrant == 0) {
			p.Y += LiveWallpaper.mFPSFactor * (p.Speed + 30);
		}
		
		if ( p.startQuadrant == 1) {
			p.Y -= LiveWallpaper.mFPSFactor * (p.Speed + 30);
		}


		p.mSinCounter += (LiveWallpaper.mFPSFactor * (p.Speed + 30) * 0.01);
		
		if (p.mSideDir == 0)
			p.X += Math.sin(p.mSinCounter) * p.mSideAmplitude *  LiveWallpaper.mFPSFactor * (p.Speed + 30) * 0.25;
		
		if (p.mSideDir == 1)
			p.X += Math.cos(p.mSinCounter) * p.mSideAmplitude * LiveWallpaper.mFPSFactor * (p.Speed + 30) * 0.25;
	}
	
	/**
	 * A fly that leaves the sides or passes its far edge re-enters just beyond the edge it started
	 * from, at a random X and with a fresh random alpha.
	 */
	private void CheckBoundary(FireFly p, float width, float height) {
		if (p.startQuadrant == 0) {
			if (p.X > 480f || p.X + width < 0
					|| p.Y > 800f) {
				p.X = mRandom.nextInt(480);
				p.Y = -p.Size;
				p.Alpha = mRandom.nextFloat();
			}
		}
	
		if (p.startQuadrant == 1) {
			if (p.X > 480f || p.X + width < 0
					|| p.Y + height < 0) {
				p.X = mRandom.nextInt(480);
				p.Y = 800f;
				p.Alpha = mRandom.nextFloat();
			}
		}
	}

	public void Manage() {
		for (int i = 0; i < mFF.length; i++) {
			Move(mFF[i]);
			CheckBoundary(mFF[i], mFF[i].Size, mFF[i].Size);
			DynamicAlpha(mFF[i]);
			mFF[i].sprite.setPosition(mFF[i].X, mFF[i].Y);
		}
		
	}

	
}
