// Stand-in for the 2D engine (not to be had here): a texture atlas; nothing is drawn.
package com.brimero.engine.opengl.texture;

import com.brimero.engine.opengl.texture.source.AssetTextureSource;

public class Texture {
	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}

	public void addTextureSource(AssetTextureSource pTextureSource, int pTexturePositionX, int pTexturePositionY) {
	}
}
