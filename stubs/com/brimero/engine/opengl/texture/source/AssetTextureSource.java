// Stand-in for the 2D engine (not to be had here): an image from the assets. It opens the asset
// at once, so a missing file fails.
package com.brimero.engine.opengl.texture.source;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetTextureSource {
	public AssetTextureSource(Context pContext, String pAssetPath) {
		try {
			InputStream in = pContext.getAssets().open(pAssetPath);
			in.close();
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing asset: " + pAssetPath, e);
		}
	}
}
