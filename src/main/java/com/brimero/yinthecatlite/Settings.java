/*
 * Hosts the wallpaper's settings screen: it binds preferences from an XML resource to a private
 * preferences file, attaches click handlers that open info dialogs or share the store link, and
 * sets up ad and consent helpers. User choices live in static fields that other wallpaper classes
 * read directly; Status, for example, checks mTouch on every call. Touch, sound and
 * button-placement changes reach those statics through onSharedPreferenceChanged. The shortcut
 * choice is set only from its dialog's checkbox. onPause writes all the statics back to the same
 * file, then rebuilds the live wallpaper's objects so the new values take effect.
 */
package com.brimero.yinthecatlite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.ads.consent.ConsentStatus;

public class Settings extends PreferenceActivity implements OnSharedPreferenceChangeListener {

	/**
	 * Defaults used until something assigns these statics; they persist for the whole process, not
	 * per activity, and onPause saves each one under a key with an "s" prefix.
	 */
	static int mCurrentHat = -1;
	static int mCurrentNecklace = 0;
	static int mCurOtherItem = 0;
	static boolean mSound = true;
	static boolean mTouch = true;
	static boolean mSettingsShortcut = true;
	/**
	 * The default of 50 matches the fallback string "50" used when "lp_buttons" is parsed in
	 * onSharedPreferenceChanged.
	 */
	static int mButtonPlacement = 50;

	private AdHelper adHelper;   
	private GDPR gdpr;
	/**
	 * Public statics read once in onCreate; their values must be set before this activity is
	 * created, because the GDPR entry is removed when the EU flag is false at that moment.
	 */
	public static ConsentStatus userConsentStatus = ConsentStatus.UNKNOWN;
	public static boolean userIsLocatedInEuropeUnion = false;
	
	static int mCurAppVersion;
	
	@SuppressWarnings("deprecation")
	@Override                                                       
    protected void  onCreate(Bundle icicle) {
		
		
	        setTheme(android.R.style.Theme_Black);
	        super.onCreate(icicle);
	        
	        // The file name must be set before addPreferencesFromResource so the XML preferences
	        // bind to "ytclpreffile", the same file onPause writes.
	        getPreferenceManager().setSharedPreferencesName("ytclpreffile");
	        addPreferencesFromResource(R.xml.wallpaper_settings);
	        
	        gdpr = new GDPR(this);
	        adHelper = new AdHelper(this);
	        
	        setContentView(R.layout.main);

	        // Registered after the preferences are loaded; onDestroy unregisters the same
	        // listener.
	        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	        
	        adHelper.initAdMob();
		 

	        Preference prefGDPR = findPreference("ps_gdpr");

	        // Outside the EU the consent entry is removed from the screen, and any exception from
	        // the removal is ignored.
	        if (userIsLocatedInEuropeUnion) {
	            prefGDPR.setOnPreferenceClickListener(new OnPreferenceClickListener() {

	                @Override
	                public boolean onPreferenceClick(Preference preference) {
	                    // GDPR
	                    gdpr.loadForm();
	                    return true;
	                }
	            });
	        }
	        else{
	            try{
	                getPreferenceScreen().removePreference(prefGDPR);}
	            catch(Exception e){}
	        }


	        // This value is only stored, as "sCurAppVersion" in onPause. The About dialog shows
	        // the package's versionName instead.
	        mCurAppVersion = 133;

	     final Preference preferenceShare = findPreference("cbp_share");
		 preferenceShare.setOnPreferenceClickListener(new OnPreferenceClickListener() {
		
		
				@Override
				public boolean onPreferenceClick(Preference preference) {

                    shareIt();

		            return true;
				}
			});

			// Pushes the current mTouch and mSound statics into their checkboxes so the screen
			// shows the in-memory values rather than only what the file holds.
			SetPrefState();

            Preference prefAd = findPreference("pref_main_ad");

            // The ad entry is hidden when the other package is installed, and a failed removal is
            // ignored.
            if (isPackageInstalled("com.brimero.twentypounds", this)) {
                try {
                    getPreferenceScreen().removePreference(prefAd);
                } catch (Exception e) {
                }
            }






		//More About
		 Preference more = findPreference("aboutapofiss");
	        // Each info preference builds a new Dialog on every click; getAttributes followed by
	        // setAttributes is what applies the full-width layout to the window.
	        more.setOnPreferenceClickListener(new OnPreferenceClickListener() {public boolean onPreferenceClick(Preference preference) {
            	
	        Dialog dialog = new Dialog(Settings.this);
			dialog.setContentView(R.layout.about);
			dialog.setTitle("About");
			dialog.setCancelable(true);
			android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			params.width = WindowManager.LayoutParams.FILL_PARENT;
			dialog.getWindow().setAttributes(params);

			TextView textViev = (TextView) dialog.findViewById(R.id.appVersion);
			// The shown version is the package's versionName, not mCurAppVersion.
			String appVersion = null;
			try {
				appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
			}
			// If the package lookup fails, appVersion stays null and the label reads "app version
			// null".
			textViev.setText("app version "+appVersion);
			
		    // Each social button opens its fixed URL with ACTION_VIEW, leaving the choice of app
		    // to the system.
		    ImageButton FacebookButton = (ImageButton) dialog.findViewById(R.id.ImageButton03);
		    FacebookButton.setOnClickListener(new View.OnClickListener() {
	       			
		    				 public void onClick(View v) 
		    				 {	String url = "http://www.facebook.com/ExamplePage";
		    					Intent i = new Intent(Intent.ACTION_VIEW);
		    					i.setData(Uri.parse(url));
		    					startActivity(i);
		    				 }
		    		  });
		    
		    ImageButton TwitterButton = (ImageButton) dialog.findViewById(R.id.ImageButton02);
		    TwitterButton.setOnClickListener(new View.OnClickListener() {
	       			
		    				 public void onClick(View v) 
		    				 {	String url = "http://twitter.com/#!/exampleuser";
		    					Intent i = new Intent(Intent.ACTION_VIEW);
		    					i.setData(Uri.parse(url));
		    					startActivity(i);
		    				 }
		    		});	

			
		    ImageButton YouTubeButton = (ImageButton) dialog.findViewById(R.id.ImageButton01);
		    YouTubeButton.setOnClickListener(new View.OnClickListener() {
	       			
		    				 public void onClick(View v) 
		    				 {	String url = "http://www.youtube.com/user/exampleuser";
		    					Intent i = new Intent(Intent.ACTION_VIEW);
		    					i.setData(Uri.parse(url));
		    					startActivity(i);
		    				 }
		    		});	

			
			dialog.show();

             return true;      
        }       
    });


		 //SOUND INFO
		 Preference soundPref = findPreference("soundInfo");
		 soundPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {public boolean onPreferenceClick(Preference preference) {
	            
	  Dialog dialog = new Dialog(Settings.this);
       dialog.setContentView(R.layout.sound_volume_info);
	  dialog.setTitle("Sound volume");
       dialog.setCancelable(true);
	  android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
	  params.width = WindowManager.LayoutParams.FILL_PARENT;
	  dialog.getWindow().setAttributes(params);
	  dialog.show();

             return true;      
        }       
    });


		 //FEATURES LIST
		Preference prefExtra = findPreference("features_info");
		prefExtra.setOnPreferenceClickListener(new OnPreferenceClickListener() {public boolean onPreferenceClick(Preference preference) {
				    
			Dialog dialog = new Dialog(Settings.this);
			dialog.setContentView(R.layout.feature_info);
			dialog.setTitle("Extra Features in FULL version");
			dialog.setCancelable(true);
			android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			params.width = WindowManager.LayoutParams.FILL_PARENT;
			dialog.getWindow().setAttributes(params);
			dialog.show();
			
			return true;      
		}       
	});
		
		
		Preference whatsinFullPref = findPreference("fullversion");
		// The color is a packed ARGB int passed straight to ForegroundColorSpan.
		setColorPreferencesTitle(whatsinFullPref, 0xFF98FB98);
		whatsinFullPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			
			
			public boolean onPreferenceClick(Preference preference) {
				
				Dialog dialog = new Dialog(Settings.this);
				dialog.setContentView(R.layout.whats_in_full_version);
				dialog.setTitle("What's in full version");
				dialog.setCancelable(true);
				android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
				params.width = WindowManager.LayoutParams.FILL_PARENT;
				dialog.getWindow().setAttributes(params);
				dialog.show();

				return true;      
			}       
		});

		
		 //SETTINGS SHORTCUTS INFO
		 Preference settingsShortcutPref = findPreference("checkBoxSettingsInfo");
		 settingsShortcutPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {public boolean onPreferenceClick(Preference preference) {
	            
	  Dialog dialog = new Dialog(Settings.this);
       dialog.setContentView(R.layout.layout_settings_shortcut);
	  dialog.setTitle("Info about settings shortcut");
       dialog.setCancelable(true);
	  android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
	  params.width = WindowManager.LayoutParams.FILL_PARENT;
	  dialog.getWindow().setAttributes(params);
	  
	  
	  // The checkbox starts from mSettingsShortcut and changes only that static. Nothing is
	  // written to preferences until onPause saves "sSettingsShortcut".
	  final CheckBox mCB_SC = (CheckBox) dialog.findViewById(R.id.checkbox012);
	  mCB_SC.setChecked(mSettingsShortcut);
	  mCB_SC.setOnClickListener(new CheckBox.OnClickListener() {
			public void onClick(View v) {
				
				if (mCB_SC.isChecked())
					mSettingsShortcut = true;
				else
					mSettingsShortcut = false;
			}
		});
	  
	  
	  dialog.show();

    return true;      
        }       
    });
		 
		 
		 //THEMES
		 Preference prefThemes = findPreference("pre_screen_themes");
		 setColorPreferencesTitle(prefThemes, 0xFFFFCC99);
		 
	}
	
	/**
	 * Copies the title to a plain String, which drops any existing spans, then colors its full
	 * length. A preference with no title would fail at cs.length().
	 */
	private void setColorPreferencesTitle(Preference textPref, int color) {
        final CharSequence cs = textPref.getTitle();
        final String plainTitle = cs.subSequence(0, cs.length()).toString();
        final Spannable coloredTitle = new SpannableString(plainTitle);
        coloredTitle.setSpan(new ForegroundColorSpan(color), 0, coloredTitle.length(), 0);
        textPref.setTitle(coloredTitle);
    }

	
	
	@Override
	protected boolean isValidFragment(String fragmentName) {
		// Rejects every fragment name, so no PreferenceFragment can be loaded into this activity
		// through an intent extra.
		return false;
	}
	
	protected void onPause()
	{
		// The ad helper is paused before the activity's own onPause runs, while onResume calls it
		// after super.
		adHelper.onPauseBefore();
		
		super.onPause();
		
		  // The file is private to the app and is the same one named in onCreate.
		  SharedPreferences settings = getSharedPreferences("ytclpreffile", Context.MODE_PRIVATE);
		  // commit writes synchronously, so the saved values are on disk before the wallpaper
		  // objects below are rebuilt.
		  SharedPreferences.Editor ed = settings.edit();
		  ed.putInt("sCurrentHat", mCurrentHat);
		  ed.putInt("sCurrentNecklace", mCurrentNecklace);
		  ed.putInt("sCurOtherItem", mCurOtherItem);
		  ed.putBoolean("sSound", mSound);
		  ed.putBoolean("sTouch", mTouch);
		  ed.putBoolean("sSettingsShortcut", mSettingsShortcut);
		  ed.putInt("sCurAppVersion", mCurAppVersion);
		  
		  ed.putInt("sButtonPlacement", mButtonPlacement);
	      ed.commit();

	    // The rebuild runs only once the wallpaper's background sprite exists. Status is reset to
	    // 0 first, and then paws, accessories, buttons and background are set in that order from
	    // the freshly saved statics.
	    if((LiveWallpaper.mBackgroundsAndBody.mBackgroundSprite != null))
	    	{
	    	 Status.mStatus = 0;
	    	 LiveWallpaper.mPaws.Reset(); 
	    	 LiveWallpaper.mAccessories.SetAccesories();
	    	 LiveWallpaper.mSceneButtons.SetButtons();
	    	 LiveWallpaper.mBackgroundsAndBody.set();
	    	}
	}

	protected void onDestroy()
	{
		adHelper.onDestroyBefore();
		
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
		 
	}

	public void onResume() {
		super.onResume();
		adHelper.onResumeAfter();

	}
	
	@Override
	public void onBackPressed() 
	{
	        // Back launches AppRedirection and shows an interstitial before super.onBackPressed
	        // finishes this activity.
	        Intent nextActivity = new Intent(Settings.this, AppRedirection.class);
			startActivity(nextActivity);

			adHelper.showInterstital();
	        super.onBackPressed ();

	}
	
	/**
	 * Updates only the statics tied to these three keys; other keys, such as the shortcut flag,
	 * are not handled here.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		
	        if (key.equals("checkBoxTouch"))
	        	mTouch = sharedPreferences.getBoolean("checkBoxTouch", true);
			
	        if (key.equals("checkBoxSound"))
	        	mSound = sharedPreferences.getBoolean("checkBoxSound", true);
	        
	        if (key.equals("lp_buttons"))
	        {
				// The list preference stores its value as a string. A value that isn't an integer
				// makes parseInt throw a NumberFormatException.
				mButtonPlacement = Integer.parseInt(sharedPreferences.getString("lp_buttons", "50"));
	        }

	}
	
	private void SetPrefState()
	{
		CheckBoxPreference cbp0 = (CheckBoxPreference) getPreferenceManager().findPreference("checkBoxTouch");
		cbp0.setChecked(mTouch);
		
		CheckBoxPreference cbp2 = (CheckBoxPreference) getPreferenceManager().findPreference("checkBoxSound");
		cbp2.setChecked(mSound);

	}
	
	/**
	 * Sends the store link as plain text through a chooser, so the user picks the target app each
	 * time.
	 */
	private void shareIt() {


		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "https://play.google.com/store/apps/details?id=com.brimero.yinthecatlite";
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Check out my new live wallpaper <3");
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }



	public boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			// getPackageInfo throws NameNotFoundException for a package it cannot find, which this
			// method maps to false.
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}
	
}
