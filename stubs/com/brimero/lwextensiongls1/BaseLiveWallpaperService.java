// Stand-in for the 2D engine's live-wallpaper host (not to be had here). On create it loads the
// engine, resources and scene; its wallpaper engine turns touches into mTouchX/mTouchY (raw screen
// pixels) and mTouchStatus, calls onResume/onPause when shown/hidden and, while shown, runs about
// 30 frames a second on the main looper. Nothing is drawn.
package com.brimero.lwextensiongls1;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.brimero.engine.entity.scene.Scene;

public abstract class BaseLiveWallpaperService extends WallpaperService {
	private static final long FRAME_MILLIS = 33;

	public static float mTouchX;
	public static float mTouchY;
	public static String mTouchStatus = "none";

	protected com.brimero.engine.engine.Engine mEngine;

	public abstract com.brimero.engine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = onLoadEngine();
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	public void onResume() {
	}

	protected void onPause() {
	}

	@Override
	public Engine onCreateEngine() {
		return new BaseWallpaperEngine();
	}

	protected class BaseWallpaperEngine extends Engine {
		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private long mLastFrame;

		private final Runnable mFrame = new Runnable() {
			@Override
			public void run() {
				long now = SystemClock.uptimeMillis();
				mEngine.onUpdate((now - mLastFrame) / 1000f);
				mLastFrame = now;
				mHandler.postDelayed(this, FRAME_MILLIS);
			}
		};

		@Override
		public void onCreate(android.view.SurfaceHolder pSurfaceHolder) {
			super.onCreate(pSurfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			mHandler.removeCallbacks(mFrame);
			if (pVisible) {
				onResume();
				mLastFrame = SystemClock.uptimeMillis();
				mHandler.postDelayed(mFrame, FRAME_MILLIS);
			} else {
				onPause();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent pEvent) {
			mTouchX = pEvent.getX();
			mTouchY = pEvent.getY();
			switch (pEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mTouchStatus = "down";
				break;
			case MotionEvent.ACTION_MOVE:
				mTouchStatus = "move";
				break;
			case MotionEvent.ACTION_UP:
				mTouchStatus = "up";
				break;
			}
		}

		@Override
		public void onDestroy() {
			mHandler.removeCallbacks(mFrame);
			super.onDestroy();
		}
	}
}
