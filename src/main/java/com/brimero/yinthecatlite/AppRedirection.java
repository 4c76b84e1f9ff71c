/*
 * A landing screen with two buttons, each of which closes the screen: one opens the system live
 * wallpaper picker and the other opens Settings. Above API 15, the picker opens preset to
 * LiveWallpaper through EXTRA_LIVE_WALLPAPER_COMPONENT. Older levels get the generic chooser and a
 * toast asking the user to pick the app.
 */
package com.brimero.yinthecatlite;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Lets the user set the live wallpaper or open its settings.
 */
public class AppRedirection extends Activity {
    private Globals globals = Globals.getInst();
    private String appName;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_app_redirect);
        
        appName = getString(R.string.app_name);
        TextView text = (TextView) findViewById(R.id.simpletext);
        text.setText("Thank you for installing \'" + appName + "\' live wallpaper! \n\n" +
        	    "Tap 'Set Wallpaper' and select it from the following screen to use it or tap 'Settings' to customize your wallpaper.");
        
        Button button = (Button) findViewById(R.id.button1);
        button.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			Intent i = new Intent();
			 // CHANGE_LIVE_WALLPAPER with a component extra exists only from API 16, hence the
			 // strict check above ICE_CREAM_SANDWICH_MR1 (15).
			 if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			    i.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
			    // The package name and the canonical class name together form the ComponentName of
			    // the wallpaper service.
			    String p = com.brimero.yinthecatlite.LiveWallpaper.class.getPackage().getName();
			    String c = com.brimero.yinthecatlite.LiveWallpaper.class.getCanonicalName();
			    i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(p , c));
			} else {
			    i.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
			    Toast.makeText(getApplicationContext(), "Please select '"+appName + "'!", 10).show();		    
			    
			}
			// If no activity handles the action, the code retries with the generic chooser; if
			// that also fails, a toast asks for manual selection.
			try {
			    	startActivityForResult(i, 0);
			} catch (Exception e) {
				try {
				    	i.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
				    	startActivityForResult(i, 0);
				} catch (Exception e1) {
				    Toast.makeText(getApplicationContext(), "Please select '"+appName + "' manually!", Toast.LENGTH_LONG).show();
				}
			    	Toast.makeText(getApplicationContext(), "Please select '"+appName + "' manually!", Toast.LENGTH_LONG).show();

			}
			// Closes this screen whether or not a picker opened.
			finish();
		
        	}
        });
    	Button button2 = (Button) findViewById(R.id.button2);
    	button2.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			Intent intent = new Intent(getBaseContext(), Settings.class);
    			// Starts Settings in a new task, after which this activity finishes.
    			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    			startActivity(intent);
    			finish();
    		}
    	});
    }
}
