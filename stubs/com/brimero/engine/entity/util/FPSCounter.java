// Stand-in for the 2D engine (not to be had here): a frame counter that nothing reads.
package com.brimero.engine.entity.util;

import com.brimero.engine.engine.handler.IUpdateHandler;

public class FPSCounter implements IUpdateHandler {
	@Override
	public void onUpdate(float pSecondsElapsed) {
	}
}
