/*
 * Runs the app's screens (Settings, Accessories, AppRedirection) as Robolectric activities and
 * checks what they start, store and change on a running wallpaper. Where a screen must affect the
 * wallpaper, a WallpaperHost is built first so that LiveWallpaper's static scene exists. Those
 * changes are checked after the Settings controller is paused, the point at which these tests
 * expect them applied. Started activities are read back in order from the application shadow's
 * queue through nextStarted, and dialogs through the latest-dialog shadows. Each test that builds
 * a host hides it at its end.
 */
package com.brimero.yinthecatlite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.Preference;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ScreensTest {

	/**
	 * setup() runs Settings through create, start, resume and visible, so its preference list is
	 * ready to click.
	 */
	private static ActivityController<Settings> openSettings() {
		return Robolectric.buildActivity(Settings.class).setup();
	}

	/** A click on the entry, as the settings list delivers it. */
	private static void click(Settings settings, String key) {
		// The row position passed is the entry's index on the top-level preference screen, so the
		// list must show the top-level entries in that order; an entry nested in a sub-screen is
		// never matched.
		for (int i = 0; i < settings.getPreferenceScreen().getPreferenceCount(); i++)
			if (key.equals(settings.getPreferenceScreen().getPreference(i).getKey()))
				settings.getListView().performItemClick(null, i, 0);
	}

	/**
	 * Pops the next activity started through the application; each call consumes one, so calls
	 * must follow the order of the starts.
	 */
	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void settingsChangeTheRunningWallpaperOnPause() {
		WallpaperHost host = new WallpaperHost();
		// A paw tap puts the wallpaper in status 5 first, so the assertions after the pause can
		// show it back at rest.
		host.tap(150, 620);
		ActivityController<Settings> controller = openSettings();
		Settings settings = controller.get();
		// Both boxes start checked (the defaults read later are true), so one click turns each
		// off.
		click(settings, "checkBoxTouch");
		click(settings, "checkBoxSound");
		assertFalse(Settings.mTouch);
		assertFalse(Settings.mSound);

		// Picks the second placement in the buttons dialog; after the pause the wallpaper's button
		// sits at Y 370.
		click(settings, "lp_buttons");
		AlertDialog placements = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(placements).clickOnItem(1);
		// The list posts its dismissal to the dialog's window, which Robolectric leaves unattached.
		placements.dismiss();
		// Runs the work the dismissal posted, so the placement choice is settled before the next
		// dialog opens.
		shadowOf(Looper.getMainLooper()).idle();
		click(settings, "checkBoxSettingsInfo");
		// The shortcut box in the info dialog starts checked; clicking it turns the shortcut off.
		CheckBox shortcut = ShadowDialog.getLatestDialog().findViewById(R.id.checkbox012);
		assertTrue(shortcut.isChecked());
		shortcut.performClick();
		// Pausing Settings is the step after which the values are expected both saved and applied
		// to the running wallpaper.
		controller.pause();

		android.content.SharedPreferences stored = settings.getSharedPreferences("ytclpreffile", 0);
		assertFalse(stored.getBoolean("sTouch", true));
		assertFalse(stored.getBoolean("sSound", true));
		assertFalse(stored.getBoolean("sSettingsShortcut", true));
		ButtonSprite button = LiveWallpaper.mSceneButtons.mSpriteSettingsButton;
		// The button takes the chosen placement and is hidden with the shortcut off, and the
		// lifted paw and the status are back at rest.
		assertEquals(370f, button.getY(), 0f);
		assertFalse(button.isVisible());
		assertEquals(0, Status.mStatus);
		assertEquals(572f, LiveWallpaper.mPaws.mLeftPawSprite.getY(), 0f);
		host.hide();
	}

	@Test
	public void accessoriesShowOnTheWallpaperAfterSettingsPause() {
		WallpaperHost host = new WallpaperHost();
		ActivityController<Settings> controller = openSettings();
		// The themes entry starts the Accessories screen rather than opening a dialog, and its
		// intent is reused to build that activity.
		click(controller.get(), "pre_screen_themes");
		Intent themes = nextStarted();
		assertEquals(Accessories.class.getName(), themes.getComponent().getClassName());
		// Settings is paused here so that the later resume().pause() pairs can apply the accessory
		// choices.
		controller.pause();

		Accessories accessories = Robolectric.buildActivity(Accessories.class, themes).setup().get();
		CheckBox hat = accessories.findViewById(R.id.checkBoxHat0);
		CheckBox necklace0 = accessories.findViewById(R.id.checkBoxNeck2);
		CheckBox necklace1 = accessories.findViewById(R.id.checkBoxNeck5);
		// The box ids are taken as they stand: checkBoxNeck2 acts as necklace 0 and checkBoxNeck5
		// as necklace 1, as the later asserts show.
		CheckBox other = accessories.findViewById(R.id.checkBoxOthers3);
		// The wallpaper's first start wears necklace 1.
		assertTrue(necklace1.isChecked());
		hat.performClick();
		necklace0.performClick();
		// Necklaces form one choice: checking necklace 0 unchecks necklace 1.
		assertFalse(necklace1.isChecked());
		// Two clicks turn the other item on and then off, which leaves -1, no item.
		other.performClick();
		other.performClick();
		assertEquals(0, Settings.mCurrentHat);
		assertEquals(0, Settings.mCurrentNecklace);
		assertEquals(-1, Settings.mCurOtherItem);

		// Each resume().pause() of Settings pushes the current accessory choices to the wallpaper.
		controller.resume().pause();
		assertTrue(LiveWallpaper.mAccessories.sprite_Hat[0].isVisible());
		assertFalse(LiveWallpaper.mEars.sprite_earLeft.isVisible());
		assertTrue(LiveWallpaper.mAccessories.sprite_Neckles[0].isVisible());
		assertFalse(LiveWallpaper.mAccessories.sprite_Neckles[1].isVisible());
		assertFalse(Accessories.sprite_Others[0].isVisible());

		// Clicking the checked necklace again clears it to -1, and clearing the hat brings the
		// left ear back.
		necklace0.performClick();
		hat.performClick();
		controller.resume().pause();
		assertEquals(-1, Settings.mCurrentNecklace);
		assertTrue(LiveWallpaper.mEars.sprite_earLeft.isVisible());
		assertFalse(LiveWallpaper.mAccessories.sprite_Neckles[0].isVisible());
		host.hide();
	}

	@Test
	public void settingsEntriesShareAboutAndInfoDialogs() {
		// Opened from the wallpaper picker, with the wallpaper's preview running.
		WallpaperHost host = new WallpaperHost();
		// Share starts a chooser that wraps an ACTION_SEND whose text ends with the app's store
		// id.
		Settings settings = openSettings().get();
		click(settings, "cbp_share");
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.brimero.yinthecatlite"));

		// As in a process where the wallpaper has not run yet.
		LiveWallpaper.mAppVersion = null;
		// The about dialog must show the version even with LiveWallpaper.mAppVersion unset.
		click(settings, "aboutapofiss");
		Dialog about = ShadowDialog.getLatestDialog();
		assertEquals("app version 1.3.3", ((TextView) about.findViewById(R.id.appVersion)).getText().toString());
		String[] urls = { "youtube.com", "twitter.com", "facebook.com" };
		int[] buttons = { R.id.ImageButton01, R.id.ImageButton02, R.id.ImageButton03 };
		// Each of the three image buttons opens an ACTION_VIEW whose data contains the matching
		// site.
		for (int i = 0; i < 3; i++) {
			about.findViewById(buttons[i]).performClick();
			Intent view = nextStarted();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertTrue(view.getDataString().contains(urls[i]));
		}

		String[] keys = { "soundInfo", "features_info", "fullversion" };
		String[] titles = { "Sound volume", "Extra Features in FULL version", "What's in full version" };
		// Each info entry opens a dialog that is showing and carries its own title.
		for (int i = 0; i < 3; i++) {
			click(settings, keys[i]);
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			assertEquals(titles[i], shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
		}
		// Each of these two entry titles carries exactly one foreground colour span.
		for (String key : new String[] { "fullversion", "pre_screen_themes" }) {
			Spanned title = (Spanned) settings.findPreference(key).getTitle();
			assertEquals(1, title.getSpans(0, title.length(), ForegroundColorSpan.class).length);
		}
		host.hide();
	}

	@Test
	public void consentAndAdEntries() {
		// This test builds no host, since these entries do not need the wallpaper.
		Settings settings = openSettings().get();
		assertNotNull(settings.findPreference("pref_main_ad"));
		click(settings, "ps_gdpr");
		assertEquals("Consent", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// Once a package with this name is installed, a freshly built Settings has no ad entry.
		PackageInfo other = new PackageInfo();
		other.packageName = "com.brimero.twentypounds";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
		assertNull(openSettings().get().findPreference("pref_main_ad"));
	}

	@Test
	public void bannerFollowsTheScreenAndBackShowsTheInterstitial() {
		// The banner's state follows the activity: loaded on resume, paused on pause and destroyed
		// on destroy.
		ActivityController<Settings> controller = openSettings();
		AdView banner = controller.get().findViewById(R.id.adView);
		assertEquals("loaded", banner.getState());
		controller.pause();
		assertEquals("paused", banner.getState());
		controller.resume();
		assertEquals("loaded", banner.getState());
		assertEquals(View.VISIBLE, banner.getVisibility());

		// Back starts AppRedirection, hides the banner and finishes Settings.
		controller.get().onBackPressed();
		assertEquals(AppRedirection.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals(View.GONE, banner.getVisibility());
		assertTrue(controller.get().isFinishing());
		controller.pause().destroy();
		assertEquals("destroyed", banner.getState());
	}

	@Test
	public void welcomeScreenSetsTheWallpaperOrOpensSettings() {
		AppRedirection welcome = Robolectric.buildActivity(AppRedirection.class).setup().get();
		assertTrue(((TextView) welcome.findViewById(R.id.simpletext)).getText().toString()
				.contains(welcome.getString(R.string.app_name)));
		// The first button asks the system to set this wallpaper directly, naming LiveWallpaper as
		// the component, and closes the screen.
		welcome.findViewById(R.id.button1).performClick();
		Intent set = nextStarted();
		assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", set.getAction());
		assertEquals(new ComponentName(welcome, LiveWallpaper.class),
				set.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(welcome.isFinishing());

		// A fresh welcome screen is built, since the first one is finishing.
		welcome = Robolectric.buildActivity(AppRedirection.class).setup().get();
		// The second button opens Settings in a new task and also closes the screen.
		welcome.findViewById(R.id.button2).performClick();
		Intent settings = nextStarted();
		assertEquals(Settings.class.getName(), settings.getComponent().getClassName());
		assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void welcomeScreenFallsBackToTheChooser() {
		// With checkActivities on, only intents that resolve can start. The only one registered is
		// the live-wallpaper chooser, so the first button has to fall back to it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo chooser = new ResolveInfo();
		chooser.activityInfo = new android.content.pm.ActivityInfo();
		chooser.activityInfo.packageName = "android";
		chooser.activityInfo.name = "Chooser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"), chooser);
		AppRedirection welcome = Robolectric.buildActivity(AppRedirection.class).setup().get();
		welcome.findViewById(R.id.button1).performClick();
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", nextStarted().getAction());
		assertTrue(welcome.isFinishing());
	}
}
