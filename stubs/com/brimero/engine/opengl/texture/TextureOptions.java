// Stand-in for the 2D engine (not to be had here): texture filtering options.
package com.brimero.engine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
