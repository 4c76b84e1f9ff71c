// Stand-in for the 2D engine (not to be had here): a camera; nothing is drawn.
package com.brimero.engine.engine.camera;

public class Camera {
	public Camera(float pX, float pY, float pWidth, float pHeight) {
	}
}
