/*
 * Drives the live wallpaper through WallpaperHost the way an Android host would: it creates and
 * shows the engine, advances the main looper by a number of milliseconds and feeds it MotionEvents
 * in screen pixels. Each test then checks the scene through LiveWallpaper's static fields and
 * Status.mStatus. Settings are written to the "ytclpreffile" preferences before a host is built,
 * so that host's start reads them. Some tests hide one host and build a second, to compare how a
 * fresh start treats a different stored value.
 */
package com.brimero.yinthecatlite;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.brimero.engine.entity.Entity;
import com.brimero.engine.entity.sprite.BaseSprite;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class LiveWallpaperTest {
	private WallpaperHost host;

	/**
	 * Booleans take the boolean branch and every other value is cast to Integer, so callers pass
	 * only ints and booleans.
	 */
	private static void store(String key, Object value) {
		android.content.SharedPreferences.Editor editor = org.robolectric.RuntimeEnvironment.getApplication()
				.getSharedPreferences("ytclpreffile", 0).edit();
		if (value instanceof Boolean)
			editor.putBoolean(key, (Boolean) value);
		else
			editor.putInt(key, (Integer) value);
		// commit() writes synchronously, so the value is on disk before the next WallpaperHost is
		// created.
		editor.commit();
	}

	/**
	 * The tests follow the gaze through the left pupil alone.
	 */
	private static float pupilX() {
		return LiveWallpaper.mEyes.mLeftPupilSprite.getX();
	}

	private static float pupilY() {
		return LiveWallpaper.mEyes.mLeftPupilSprite.getY();
	}

	/** The heart sprites (32x32) of layer 4 that are on screen. */
	private static int heartsOnScreen() {
		// Every child of layer 4 must be a BaseSprite, or the cast below throws.
		int count = 0;
		// Layer 4 also holds other sprites. A sprite therefore counts only if it is 32 px high and
		// its Y lies in (0, 200]; one at Y 0 or below, or above 200, is left out.
		Entity layer = LiveWallpaper.mScene.getChild(4);
		for (int i = 0; i < layer.getChildCount(); i++) {
			BaseSprite sprite = (BaseSprite) layer.getChild(i);
			if (sprite.getHeight() == 32f && sprite.getY() > 0 && sprite.getY() <= 200)
				count++;
		}
		return count;
	}

	@After
	public void stop() {
		// Hiding makes the wallpaper stop and rewind its purr and empty
		// LiveWallpaper.mTexRegionList1 (see hidingPausesThePurrAndShowingGoesOn), which leaves
		// the static state ready for the next test's start.
		host.hide();
	}

	@Test
	public void startsFromTheAtlas() throws Exception {
		host = new WallpaperHost();
		// The test expects one texture region per line of yin.txt, so the line count must equal
		// the region list size.
		BufferedReader atlas = new BufferedReader(new InputStreamReader(host.service.getAssets().open("yin.txt")));
		assertEquals(atlas.lines().count(), LiveWallpaper.mTexRegionList1.size());
		// Five layers are expected: 0 holds the background, 1 the body, 3 the head and 4 the
		// settings button; layer 2 is not checked here.
		assertEquals(5, LiveWallpaper.mScene.getLayerCount());
		assertSame(LiveWallpaper.mBackgroundsAndBody.mBackgroundSprite, LiveWallpaper.mScene.getChild(0).getChild(0));
		assertSame(LiveWallpaper.mBackgroundsAndBody.spriteBody, LiveWallpaper.mScene.getChild(1).getChild(0));
		// The head sits one level deeper: layer 3's first child is a container whose first child
		// is the head sprite.
		Entity head = LiveWallpaper.mScene.getChild(3).getChild(0);
		assertSame(LiveWallpaper.mHead.spriteHead, head.getChild(0));
		// The settings button must be the last child of layer 4, so it is attached after every
		// other sprite of that layer.
		assertSame(LiveWallpaper.mSceneButtons.mSpriteSettingsButton, LiveWallpaper.mScene.getChild(4).getChild(LiveWallpaper.mScene.getChild(4).getChildCount() - 1));
		// The body region (176x180) drawn at twice its size.
		assertEquals(352f, LiveWallpaper.mBackgroundsAndBody.spriteBody.getWidth(), 0.01f);
	}

	@Test
	public void startAppliesStoredSettings() {
		// These values are stored before the host exists so that its start picks them up.
		store("sCurrentHat", 0);
		store("sButtonPlacement", 370);
		store("sSettingsShortcut", false);
		store("sCurAppVersion", 133);
		host = new WallpaperHost();
		ButtonSprite button = LiveWallpaper.mSceneButtons.mSpriteSettingsButton;
		// Wearing hat 0 goes with the left ear being hidden, as the next assertion expects.
		assertTrue(LiveWallpaper.mAccessories.sprite_Hat[0].isVisible());
		assertFalse(LiveWallpaper.mEars.sprite_earLeft.isVisible());
		// The shortcut is stored off, so the button is hidden, yet it still takes the stored
		// placement 370 as its Y.
		assertFalse(button.isVisible());
		assertEquals(370f, button.getY(), 0f);
		// A full second of frames gives any pulse a chance to change the scale before it is
		// checked.
		host.frames(1000);
		// At version 133 the button no longer pulses and the "new" badge (layer 4, second) hides.
		assertEquals(1f, button.getScaleX(), 0f);
		assertFalse(LiveWallpaper.mScene.getChild(4).getChild(1).isVisible());

		// Another stored version shows the button even when the shortcut is off.
		host.hide();
		// Only the version changes and the shortcut is still stored off, so the button showing
		// comes from the version alone.
		store("sCurAppVersion", 120);
		host = new WallpaperHost();
		assertTrue(LiveWallpaper.mSceneButtons.mSpriteSettingsButton.isVisible());
	}

	@Test
	public void idleLifeMovesFirefliesEarsAndEyes() {
		host = new WallpaperHost();
		FireFlies.FireFly fly = FireFlies.mFF[0];
		// Starting values of the first firefly; after the loop both its Y and its alpha must
		// differ from these.
		float startY = fly.Y, startAlpha = fly.sprite.getAlpha();
		// Twitches, blinks and looks happen only at some frames, so each flag is OR-ed over the
		// whole loop.
		boolean earTwitched = false, eyesBlinked = false, followedFirefly = false;
		// The pupil's place before any look, used as the base for the distance and direction
		// checks.
		float idleX = pupilX(), idleY = pupilY();
		// 900 steps of 33 ms make about 30 s of frames.
		for (int frame = 0; frame < 900; frame++) {
			host.frames(33);
			earTwitched |= LiveWallpaper.mEars.sprite_earLeft.getRotation() != 0 || LiveWallpaper.mEars.sprite_earRight.getRotation() != 0;
			eyesBlinked |= LiveWallpaper.mEyes.mEyesClosedSprite.isVisible();
			int index = LiveWallpaper.mEyes.mSeeAtFireFlyIndex;
			// mSeeAtFireFlyIndex is -1 while no firefly is followed; a move of more than 9 px from
			// the idle place counts as a look.
			if (index > -1 && Eyes.GetDistanceBetweenTwoPoints(pupilX(), pupilY(), idleX, idleY) > 9) {
				// The pupil has moved 10 towards the firefly that it follows.
				FireFlies.FireFly followed = FireFlies.mFF[index];
				// This is the vector from the pupil's idle place, shifted by the pupil correction,
				// to the firefly. A positive dot product with the pupil's move means it moved
				// towards the firefly: a firefly 100 px to the right and a pupil moved 10 px right
				// give 10*100 > 0.
				float towardsX = followed.X - (idleX + LiveWallpaper.mEyes.mPupilCorrectionX);
				float towardsY = followed.Y - (idleY + LiveWallpaper.mEyes.mPupilCorrectionY);
				followedFirefly |= (pupilX() - idleX) * towardsX + (pupilY() - idleY) * towardsY > 0;
			}
		}
		assertNotEquals(startY, fly.Y, 0f);
		assertNotEquals(startAlpha, fly.sprite.getAlpha(), 0f);
		// 30 s at 30 px/s or more is past the screen's 800 px: each firefly has wrapped round.
		for (FireFlies.FireFly each : FireFlies.mFF)
			assertTrue(each.Y >= -each.Size - 40 && each.Y <= 840);
		assertTrue(earTwitched);
		assertTrue(eyesBlinked);
		assertTrue(followedFirefly);
	}

	@Test
	public void eyesFollowTheFingerAndKeepLookingAfterItLifts() {
		host = new WallpaperHost();
		// A down and then a move, each followed by a frame, so the wallpaper sees a finger that
		// moved to (10, 10) near the top-left corner.
		host.touch(MotionEvent.ACTION_DOWN, 20, 20);
		host.frames(33);
		host.touch(MotionEvent.ACTION_MOVE, 10, 10);
		host.frames(33);
		float lookX = pupilX(), lookY = pupilY();
		// A look towards the top-left corner must take the pupil left of x 156 and above y 345.
		assertTrue(lookX < 156f && lookY < 345f);
		host.touch(MotionEvent.ACTION_UP, 10, 10);
		// A second after the lift the pupil must not have moved at all; the comparisons below
		// allow no tolerance.
		host.frames(1000);
		assertEquals(lookX, pupilX(), 0f);
		assertEquals(lookY, pupilY(), 0f);
	}

	@Test
	public void strokingTheBodyPurrsUntilItStops() {
		host = new WallpaperHost();
		// 1.5 s of moves alternating each 33 ms frame between (240, 350) and (260, 350), then a
		// lift.
		host.stroke(240, 350, 1500);
		assertEquals(1, Status.mStatus);
		assertTrue(LiveWallpaper.mMySound.mPurrSound.isPlaying());
		// While purring the ears turn opposite ways: the left one negative, the right one
		// positive.
		assertTrue(LiveWallpaper.mEars.sprite_earLeft.getRotation() < 0 && LiveWallpaper.mEars.sprite_earRight.getRotation() > 0);
		// Raised 57 above their idle place while steady, the lids slide down while purring.
		assertTrue(LiveWallpaper.mEyes.sprite_EyeLids.getY() > Eyes.mEyeLidIdleY - 57f);
		assertTrue(heartsOnScreen() > 0);

		// 3 s without touch lets status fall back to 0; the purr must then be stopped and rewound
		// to position 0.
		host.frames(3000);
		assertEquals(0, Status.mStatus);
		assertFalse(LiveWallpaper.mMySound.mPurrSound.isPlaying());
		assertEquals(0, LiveWallpaper.mMySound.mPurrSound.getCurrentPosition());
	}

	@Test
	public void tappingAPawLiftsItForASecond() {
		host = new WallpaperHost();
		Paws paws = LiveWallpaper.mPaws;
		// A tap at (150, 620) hits the left paw and sets status 5.
		host.tap(150, 620);
		assertEquals(5, Status.mStatus);
		// The eyes look down at the paw.
		assertTrue(pupilY() > 345f);
		host.frames(500);
		// Half a second in, the left paw is raised more than 45 above its rest Y of 572, while the
		// right paw stays at its rest Y of 574.
		assertTrue(paws.mLeftPawSprite.getY() < 572f - 45f);
		assertEquals(574f, paws.mRightPawSprite.getY(), 0f);
		host.frames(2000);
		// After 2.5 s in all, the left paw is back at 572 within 4 and status is 0 again.
		assertEquals(572f, paws.mLeftPawSprite.getY(), 4f);
		assertEquals(0, Status.mStatus);
	}

	@Test
	public void settingsButtonPulsesAndOpensSettings() {
		host = new WallpaperHost();
		ButtonSprite button = LiveWallpaper.mSceneButtons.mSpriteSettingsButton;
		// The first child of layer 4 shows at start and must hide once the button is pressed.
		Entity popup = LiveWallpaper.mScene.getChild(4).getChild(0);
		// 200 ms of frames is enough for the pulse to move the scale away from 1.
		host.frames(200);
		assertNotEquals(1f, button.getScaleX(), 0f);
		assertTrue(popup.isVisible());
		// (40, 80) lies on the settings button.
		host.touch(MotionEvent.ACTION_DOWN, 40, 80);
		host.frames(33);
		assertFalse(popup.isVisible());
		// A press alone starts nothing; the activity starts only after the release.
		assertNull(shadowOf(host.service).getNextStartedActivity());
		host.touch(MotionEvent.ACTION_UP, 40, 80);
		host.frames(33);
		Intent started = shadowOf(host.service).getNextStartedActivity();
		assertEquals(Settings.class.getName(), started.getComponent().getClassName());
		// The start comes from a service rather than an activity, which Android allows only with
		// FLAG_ACTIVITY_NEW_TASK.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void touchOffIgnoresTouchesAndSoundOffPurrsSilently() {
		// With touch off, neither the stroke nor the paw tap may change status, and the paw stays
		// at 572.
		store("sTouch", false);
		host = new WallpaperHost();
		host.stroke(240, 350, 1500);
		host.tap(150, 620);
		host.frames(100);
		assertEquals(0, Status.mStatus);
		assertEquals(572f, LiveWallpaper.mPaws.mLeftPawSprite.getY(), 0f);
		host.hide();

		// With touch back on and sound off, purring still starts but the purr sound never plays.
		store("sTouch", true);
		store("sSound", false);
		host = new WallpaperHost();
		host.stroke(240, 350, 1500);
		assertEquals(1, Status.mStatus);
		assertFalse(LiveWallpaper.mMySound.mPurrSound.isPlaying());
		// Lets the purr wind down before the host is hidden.
		host.frames(3000);
	}

	@Test
	public void hidingPausesThePurrAndShowingGoesOn() {
		host = new WallpaperHost();
		host.stroke(240, 350, 1500);
		assertTrue(LiveWallpaper.mMySound.mPurrSound.isPlaying());
		host.hide();
		host.frames(33); // the rewind completes on the main looper
		assertFalse(LiveWallpaper.mMySound.mPurrSound.isPlaying());
		assertEquals(0, LiveWallpaper.mMySound.mPurrSound.getCurrentPosition());
		// Hiding also empties the texture region list.
		assertTrue(LiveWallpaper.mTexRegionList1.isEmpty());

		// -1 is never an hour, so the check below proves that showing the wallpaper again sets
		// mTime to the current hour of day.
		LiveWallpaper.mTime = -1;
		float flyY = FireFlies.mFF[0].Y;
		// The same engine is shown again, without building a new WallpaperHost.
		host.engine.onVisibilityChanged(true);
		assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), LiveWallpaper.mTime);
		host.frames(500);
		// The first firefly moving after half a second shows that frames resumed.
		assertNotEquals(flyY, FireFlies.mFF[0].Y, 0f);
		host.frames(3000);
	}
}
