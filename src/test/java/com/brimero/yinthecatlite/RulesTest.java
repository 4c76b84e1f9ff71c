package com.brimero.yinthecatlite;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.opengl.texture.region.TextureRegion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/** A context whose assets hold one file with the given text. */
	private static Context assets(String name, String text) throws Exception {
		File apk = File.createTempFile("assets", ".apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("assets/" + name));
			zip.write(text.getBytes(StandardCharsets.UTF_8));
		}
		final AssetManager assets = new AssetManager();
		assets.addAssetPath(apk.getPath());
		return new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		};
	}

	@Test
	public void textureMapFileReadsRectanglesInOrder() throws Exception {
		TextureMapFile map = new TextureMapFile();
		map.ReadFile(assets("map.txt", "body = 1 2 30 40\n# no equals sign\nhat = 5 6\ncont = 70 80\n"), "map.txt");
		assertEquals(2, map.GetSize());
		assertEquals(30, map.GetValue(0).Width);
		assertEquals(40, map.GetValue(0).Height);
		// "hat" has two numbers: its width and height come from the next line.
		assertEquals(5, map.GetValue(1).X);
		assertEquals(6, map.GetValue(1).Y);
		assertEquals(70, map.GetValue(1).Width);
		assertEquals(80, map.GetValue(1).Height);
		// A missing file adds nothing and keeps what was read.
		map.ReadFile(RuntimeEnvironment.getApplication(), "missing.txt");
		assertEquals(2, map.GetSize());
	}

	@After
	public void steady() {
		Status.mStatus = 0;
		LiveWallpaper.mTouchStatus = "none";
		Paws.mDeltaYLeft = 0;
		Settings.mTouch = true;
	}

	/** One frame of Status with a touch of the given kind at (x, y) on a 1000x1000 screen. */
	private static int kitty(Status status, String touch, float x, float y) {
		LiveWallpaper.mRealScreenWidth = 1000;
		LiveWallpaper.mRealScreenHeight = 1000;
		LiveWallpaper.mTouchStatus = touch;
		status.Manage(x, y);
		return Status.mOnKitty;
	}

	@Test
	public void statusHitBoxes() {
		Status status = new Status();
		Settings.mTouch = true;
		assertEquals(1, kitty(status, "move", 500, 400));
		assertEquals(0, kitty(status, "move", 170, 400));
		assertEquals(0, kitty(status, "move", 500, 630));
		// Paws count only on a finger down.
		assertEquals(0, kitty(status, "move", 300, 780));
		assertEquals(2, kitty(status, "down", 300, 780));
		assertEquals(5, Status.mStatus);
		assertEquals(3, kitty(status, "down", 600, 780));
		// Not while a paw is lifted.
		Paws.mDeltaYLeft = -10;
		assertEquals(0, kitty(status, "down", 600, 780));
		Paws.mDeltaYLeft = 0;
		Settings.mTouch = false;
		assertEquals(0, kitty(status, "move", 500, 400));
		assertFalse(Status.mOnFingerMove);
	}

	@Test
	public void purringStartsAboveOneAndStopsBelowPointTwo() {
		Status status = new Status();
		Settings.mTouch = true;
		Settings.mSound = false;
		LiveWallpaper.mFPSFactor = 0.1f;
		for (int i = 0; i < 9; i++)
			kitty(status, "move", 500, 400);
		assertEquals(0, Status.mStatus);
		kitty(status, "move", 500, 400);
		kitty(status, "move", 500, 400);
		assertEquals(1, Status.mStatus);
		// A paw tap does not interrupt purring.
		kitty(status, "down", 300, 780);
		assertEquals(1, Status.mStatus);
		for (int i = 0; i < 12; i++)
			kitty(status, "none", 0, 0);
		assertEquals(1, Status.mStatus);
		for (int i = 0; i < 6; i++)
			kitty(status, "none", 0, 0);
		assertEquals(0, Status.mStatus);
	}

	@Test
	public void buttonFiresOnReleaseAfterAPressOnIt() {
		Scene scene = new Scene(5);
		ButtonSprite button = new ButtonSprite(10, 50, new TextureRegion(null, 0, 0, 64, 64), scene);
		assertSame(button, scene.getChild(4).getChild(0));
		// A 960x1600 screen: touches are halved into the 480x800 camera.
		LiveWallpaper.mTouchXFactor = 0.5f;
		LiveWallpaper.mTouchYFactor = 0.5f;
		assertFalse(press(button, "down", 80, 160));
		assertEquals(12f, button.getX(), 0f);
		// The release fires anywhere, once.
		assertTrue(press(button, "up", 900, 1500));
		assertEquals(10f, button.getX(), 0f);
		assertFalse(press(button, "up", 80, 160));
		// A press beside it, or on it while hidden, does nothing.
		press(button, "down", 10, 160);
		assertFalse(press(button, "up", 80, 160));
		button.setVisible(false);
		press(button, "down", 80, 160);
		assertFalse(press(button, "up", 80, 160));
		// It is hit where it was moved to.
		button.setVisible(true);
		button.setButtonPosition(100, 300);
		press(button, "down", 240, 660);
		assertTrue(press(button, "up", 240, 660));
	}

	private static boolean press(ButtonSprite button, String touch, float x, float y) {
		LiveWallpaper.mTouchX = x;
		LiveWallpaper.mTouchY = y;
		LiveWallpaper.mTouchStatus = touch;
		return button.OnButtonUp();
	}
}
