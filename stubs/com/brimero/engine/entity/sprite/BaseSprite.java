// Stand-in for the 2D engine (not to be had here): a sized entity; nothing is drawn, so the blend
// function is not kept and onInitDraw is never called.
package com.brimero.engine.entity.sprite;

import com.brimero.engine.entity.Entity;

import javax.microedition.khronos.opengles.GL10;

public class BaseSprite extends Entity {
	private float mWidth, mHeight;

	public BaseSprite(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
	}

	protected void onInitDraw(GL10 pGL) {
	}
}
