package com.brimero.yinthecatlite;

import static org.junit.Assert.*;

import com.brimero.engine.entity.Entity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class LiveWallpaperTest {
	private WallpaperHost host;

	@After
	public void stop() {
		host.hide();
	}

	@Test
	public void startsFromTheAtlas() throws Exception {
		host = new WallpaperHost();
		BufferedReader atlas = new BufferedReader(new InputStreamReader(host.service.getAssets().open("yin.txt")));
		assertEquals(atlas.lines().count(), LiveWallpaper.mTexRegionList1.size());
		assertEquals(5, LiveWallpaper.mScene.getLayerCount());
		assertSame(LiveWallpaper.mBackgroundsAndBody.mBackgroundSprite, LiveWallpaper.mScene.getChild(0).getChild(0));
		assertSame(LiveWallpaper.mBackgroundsAndBody.spriteBody, LiveWallpaper.mScene.getChild(1).getChild(0));
		Entity head = LiveWallpaper.mScene.getChild(3).getChild(0);
		assertSame(LiveWallpaper.mHead.spriteHead, head.getChild(0));
		assertSame(LiveWallpaper.mSceneButtons.mSpriteSettingsButton, LiveWallpaper.mScene.getChild(4).getChild(LiveWallpaper.mScene.getChild(4).getChildCount() - 1));
		// The body region (176x180) drawn at twice its size.
		assertEquals(352f, LiveWallpaper.mBackgroundsAndBody.spriteBody.getWidth(), 0.01f);
	}
}
