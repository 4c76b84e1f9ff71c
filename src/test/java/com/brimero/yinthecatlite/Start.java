/*
 * Runs the app once under Robolectric and prints what it shows: the welcome text, then at three
 * moments the visible sprites per layer, the status and whether the purr plays. The wallpaper is
 * shown through WallpaperHost, 2 s of frames run, the body is stroked with one move per 33 ms
 * frame, and a last print follows 3 s after the finger lifts.
 */
package com.brimero.yinthecatlite;

import android.view.MotionEvent;
import android.widget.TextView;

import com.brimero.engine.entity.Entity;
import com.brimero.engine.entity.sprite.BaseSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start, not a test: Robolectric is the Android host. It launches the welcome screen as the
 * launcher does, then shows the wallpaper as the wallpaper host does and strokes the cat once.
 * Run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {
	@Test
	public void run() {
		AppRedirection welcome = Robolectric.buildActivity(AppRedirection.class).setup().get();
		System.out.println("Welcome screen: " + ((TextView) welcome.findViewById(R.id.simpletext)).getText());

		WallpaperHost host = new WallpaperHost();
		host.frames(2000);
		print("Wallpaper shown, 2 s of frames");

		// Touches are placed as fractions of the real screen size, so the same stroke lands in the
		// same place under any screen qualifier.
		float width = LiveWallpaper.mRealScreenWidth, height = LiveWallpaper.mRealScreenHeight;
		host.touch(MotionEvent.ACTION_DOWN, width * 0.25f, height * 0.45f);
		host.frames(33);
		// 46 moves whose X steps by 3.5% of the width and starts over every 15 moves, sweeping
		// from 25% to 74% (0.25 + 14*0.035).
		for (int i = 0; i <= 45; i++) {
			host.touch(MotionEvent.ACTION_MOVE, width * (0.25f + (i % 15) * 0.035f), height * 0.45f);
			host.frames(33);
		}
		print("Stroked across the body for 1.5 s");
		host.touch(MotionEvent.ACTION_UP, width * 0.75f, height * 0.45f);
		host.frames(3000);
		print("3 s after the stroke");
		host.hide();
	}

	private static void print(String title) {
		System.out.println(title + " (screen " + LiveWallpaper.mRealScreenWidth + "x" + LiveWallpaper.mRealScreenHeight + " px):");
		for (int i = 0; i < LiveWallpaper.mScene.getLayerCount(); i++)
			System.out.println("  layer " + i + ": " + visibleSprites(LiveWallpaper.mScene.getChild(i)) + " visible sprites");
		System.out.println("  Status.mStatus = " + Status.mStatus + ", purr playing: " + LiveWallpaper.mMySound.mPurrSound.isPlaying());
	}

	/**
	 * Counts visible BaseSprites recursively. A hidden entity removes its whole subtree from the
	 * count, and a container that is not a sprite adds only its children.
	 */
	private static int visibleSprites(Entity entity) {
		int count = 0;
		for (int i = 0; i < entity.getChildCount(); i++) {
			Entity child = entity.getChild(i);
			if (child.isVisible())
				count += (child instanceof BaseSprite ? 1 : 0) + visibleSprites(child);
		}
		return count;
	}
}
