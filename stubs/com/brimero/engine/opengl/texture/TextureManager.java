// Stand-in for the 2D engine (not to be had here): loads textures; nothing is drawn.
package com.brimero.engine.opengl.texture;

public class TextureManager {
	public boolean loadTexture(Texture pTexture) {
		return true;
	}
}
