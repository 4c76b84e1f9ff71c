// Stand-in for the 2D engine (not to be had here): GL state switches; nothing is drawn.
package com.brimero.engine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void enableTextures(GL10 pGL) {
	}

	public static void enableTexCoordArray(GL10 pGL) {
	}

	public static void enableDither(GL10 pGL) {
	}
}
