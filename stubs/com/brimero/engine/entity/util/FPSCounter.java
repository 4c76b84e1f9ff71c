// Stand-in for the 2D engine (not to be had here): counts frames and the time they took.
package com.brimero.engine.entity.util;

import com.brimero.engine.engine.handler.IUpdateHandler;

public class FPSCounter implements IUpdateHandler {
	private int mFrames;
	private float mSecondsElapsed;

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mFrames++;
		mSecondsElapsed += pSecondsElapsed;
	}
}
