package com.brimero.yinthecatlite;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Does the Android wallpaper host's part: creates the service, creates and shows its wallpaper
 * engine, runs frames on the main looper and hands it touches as MotionEvents in screen pixels.
 */
class WallpaperHost {
	final LiveWallpaper service;
	final WallpaperService.Engine engine;

	WallpaperHost() {
		// Robolectric plays a sound only once its length (cat_purr.wav: 4 s) is registered.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.brimero.yinthecatlite/" + R.raw.cat_purr),
				new ShadowMediaPlayer.MediaInfo(4000, 0));
		service = Robolectric.setupService(LiveWallpaper.class);
		engine = service.onCreateEngine();
		engine.onCreate(null);
		engine.onVisibilityChanged(true);
	}

	void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		engine.onTouchEvent(event);
		event.recycle();
	}

	/** A finger put down at (x, y), moved there for the given time (a move each frame), and lifted. */
	void stroke(float x, float y, long millis) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(33);
		for (long t = 0; t < millis; t += 33) {
			touch(MotionEvent.ACTION_MOVE, x + (t / 33 % 2) * 20, y);
			frames(33);
		}
		touch(MotionEvent.ACTION_UP, x, y);
		frames(33);
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(33);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(33);
	}

	void hide() {
		engine.onVisibilityChanged(false);
	}
}
