/*
 * Runs a cat live wallpaper on a fixed 480x800 camera. onLoadEngine measures the real screen and
 * sets the touch scaling, and onLoadResources cuts one 1024x1024 texture into the regions listed
 * in yin.txt. onLoadScene then lets each part attach sprites by region index, so regions must be
 * loaded before it runs; after that it reads the stored settings. A per-frame update handler
 * computes mFPSFactor from the frame gap and calls each part's Manage. The parts share state
 * through static fields such as mFPSFactor, mTexRegionList1 and the Status and Settings flags.
 */
package com.brimero.yinthecatlite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.brimero.engine.engine.camera.Camera;
import com.brimero.engine.engine.handler.IUpdateHandler;
import com.brimero.engine.engine.options.EngineOptions;
import com.brimero.engine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.util.FPSCounter;
import com.brimero.engine.opengl.texture.Texture;
import com.brimero.engine.opengl.texture.TextureOptions;
import com.brimero.engine.opengl.texture.region.TextureRegion;
import com.brimero.engine.opengl.texture.source.AssetTextureSource;
import com.brimero.lwextensiongls1.BaseLiveWallpaperService;

import java.util.ArrayList;
import java.util.Calendar;

public class LiveWallpaper extends BaseLiveWallpaperService {

	private Hearts mHearts = new Hearts();

	public static String mAppVersion;
	static FPSCounter fpsCounter;

	public static int adCounter = 0;
	
	/**
	 * Holds a wall-clock stamp in ms that the update handler turns into the last frame's length.
	 * It is first set at construction, so the first gap includes all loading time.
	 */
	private long time = System.currentTimeMillis();
	static int mTime;

	/**
	 * Frame length in seconds that parts multiply their speeds by; it stays 0.1 until the first
	 * update.
	 */
	static float mFPSFactor = 0.1f;

	static int mRealScreenWidth;
	static int mRealScreenHeight;
	// mTouchYFactor and mTouchXFactor required since we still set the camera at
	// 480x800
	static float mTouchXFactor;
	static float mTouchYFactor;

	public static Scene mScene;

	static ArrayList<TextureRegion> mTexRegionList1 = new ArrayList<TextureRegion>();
	public TextureMapFile mTextureMapFile1 = new TextureMapFile();

	static BackgroundsAndBody mBackgroundsAndBody = new BackgroundsAndBody();
	static Head mHead = new Head();
	static Ears mEars = new Ears();
	static Eyes mEyes = new Eyes();
	static Paws mPaws = new Paws();
	static Status mStatus = new Status();
	static FireFlies mFireFlies = new FireFlies();
	static Accessories mAccessories = new Accessories();
	static MySound mMySound = new MySound();
	static SceneButtons mSceneButtons = new SceneButtons();

	private Texture mMainTexture1;
	private Globals globals = Globals.getInst();

	@Override
	public com.brimero.engine.engine.Engine onLoadEngine() {
		try {
			mAppVersion = getPackageManager().getPackageInfo(getPackageName(),
					0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.v(">>>>>>>>>>>>", e.getMessage());
		}

		// Get the real size of the screen
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		mRealScreenWidth = display.getWidth();
		mRealScreenHeight = display.getHeight();
		// Example: a 720-pixel-wide screen gives 480/720 = 0.667, so a touch at x = 360 maps to
		// 240 in camera space.
		mTouchXFactor = 480f / mRealScreenWidth;
		mTouchYFactor = 800f / mRealScreenHeight;

		final Camera mCamera = new Camera(0, 0, 480, 800);
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(480, 800), mCamera)
				.setNeedsSound(true).setNeedsMusic(true);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		return new com.brimero.engine.engine.Engine(engineOptions);
	};

	@Override
	public void onLoadResources() {
		// Cat and Background textures
		this.mMainTexture1 = new Texture(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTextureMapFile1.ReadFile(this, "yin.txt");
		this.mMainTexture1.addTextureSource(new AssetTextureSource(this,
				"yin.png"), 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mMainTexture1);

		// PLace Texture Regions Here
		for (int i = 0; i < mTextureMapFile1.GetSize(); i++) {
			// Region i comes from the i-th entry of yin.txt, so indices the parts use, such as 12
			// or 20, depend on that file's order.
			TextureMapFile.Map mMap = mTextureMapFile1.GetValue(i);
			mTexRegionList1.add(new TextureRegion(mMainTexture1, mMap.X, mMap.Y, mMap.Width, mMap.Height));
		}

		// Loading Sound
		mMySound.Load(this);

		// resource loading done
	}

	@Override
	public Scene onLoadScene() {
		// Set up update handler for the scene
		fpsCounter = new FPSCounter();
		mEngine.registerUpdateHandler(fpsCounter);

		// Scene With 5 Layers
		mScene = new Scene(5);
		// Every part reads mTexRegionList1 here, so it relies on onLoadResources having filled it.
		mBackgroundsAndBody.AddToScene(mScene);
		mHead.AddToScene(mScene);
		mEars.AddToScene(mScene);
		mEyes.AddToScene(mScene);
		mPaws.AddToScene(mScene);
		mFireFlies.AddToScene(mScene);
		mHearts.AddToScene(mScene);
		mAccessories.AddToScene(mScene);
		mSceneButtons.AddToScene(mScene);

		createUpdateHandler(mScene); // Registers the update handler

		// Reading settings from the Settings Activity
        SharedPreferences pref = getSharedPreferences("ytclpreffile", Context.MODE_PRIVATE);
        // These defaults apply until the settings screen has saved values to this preference file.
        Settings.mTouch = pref.getBoolean("sTouch", true);
        Settings.mSound = pref.getBoolean("sSound", true);
        Settings.mCurrentHat = pref.getInt("sCurrentHat", -1);
        Settings.mCurrentNecklace = pref.getInt("sCurrentNecklace", 1);
        Settings.mCurOtherItem = pref.getInt("sCurOtherItem", -1);
        Settings.mSettingsShortcut = pref.getBoolean("sSettingsShortcut", true);
        Settings.mCurAppVersion = pref.getInt("sCurAppVersion", 0);
        Settings.mButtonPlacement = pref.getInt("sButtonPlacement", 50);
        
        // Show the settings button whenever the stored app version
        // differs from the current one
        if (Settings.mCurAppVersion !=  133){
        	Settings.mSettingsShortcut = true;
        }
        
        // These read the Settings values loaded just above, so they must come after the preference
        // reads.
        mAccessories.SetAccesories();
        mSceneButtons.SetButtons();
        mBackgroundsAndBody.set();
		return mScene;
 
	}

	private void createUpdateHandler(Scene sceneIn) {
		// The Scene calls the onUpdate(pSecondsElapsed) method every screen
		// redraw/refresh
		sceneIn.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// Turns the previous end-of-frame stamp into elapsed ms. Example: a 50 ms gap
				// gives mFPSFactor 0.05, while 800 ms gives 0.8, which exceeds 0.7 and is replaced
				// by 0.04 so a long stall does not make parts jump; a 0 ms gap keeps the previous
				// factor.
				time = System.currentTimeMillis() - time;
				
				if (time > 0) mFPSFactor = time*0.001f;
				if (mFPSFactor >0.7) mFPSFactor = 0.04f;
				
				mSceneButtons.Manage();
				// Status receives raw screen coordinates, while Eyes below receives them scaled
				// into the 480x800 camera.
				mStatus.Manage(mTouchX, mTouchY);
				// SceneButtons.Manage above sets this flag only on the frame the button is
				// released.
				if (Status.mOnSettingButton){
					// Click on the settings Icon that will bring up the settings activity
			        startActivity(Settings.class);
				}
					
				
				mEyes.Manage(mTouchX * mTouchXFactor, mTouchY * mTouchYFactor,
						mTouchStatus);
				mEars.Manage();
				mFireFlies.Manage();
				mPaws.Manage();
				mHearts.Manage();
				mBackgroundsAndBody.Manage();
				
				
				// Reset shake and touch after the update loop initiate 
				Status.mOnShake = false;
				// Cleared after every part has run, so each shake or touch event is seen by all
				// parts for exactly one frame.
				mTouchStatus="none";

				// Restamped after all the frame's work, so the next gap is measured from the end
				// of this frame.
				time = System.currentTimeMillis();
			}
		});
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	public void onResume() {
		Log.i(">>>>>>>>>>>>>>>", "onResume()");
		super.onResume();
		// Hour of day from 0 to 23, refreshed on every resume.
		mTime = GetTime();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// mTexRegionList1 is static and onLoadResources appends to it, so clearing it makes a
		// later load start again at index 0.
		mTexRegionList1.clear();
		mTextureMapFile1.Clear();
		// Stops the purr and rewinds it, so it does not keep playing while paused.
		mMySound.PauseAndResetPurringSound();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The purr player is made anew by the next service's onLoadResources.
		if (mMySound.mPurrSound != null) mMySound.mPurrSound.release();
		mMySound.mPurrSound = null;
	}

	public int GetTime() {
		Log.i(">>>>>>>>>>>>>>>", "GetTime()");
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	public void startActivity(Class pClass) {
		Intent i = new Intent(getBaseContext(), Settings.class);
		// An activity started from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
	}

}
