// Stand-in for the 2D engine (not to be had here): a per-frame callback.
package com.brimero.engine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
