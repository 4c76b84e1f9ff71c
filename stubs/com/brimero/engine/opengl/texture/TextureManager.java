// Stand-in for the 2D engine (not to be had here): keeps the loaded textures.
package com.brimero.engine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<Texture> mTextures = new ArrayList<Texture>();

	public boolean loadTexture(Texture pTexture) {
		return mTextures.add(pTexture);
	}
}
