/*
 * Lets the user pick at most one hat, one necklace and one other accessory with checkboxes, and
 * shows the picked items as sprites on the wallpaper scene. The click handlers write the chosen
 * index, or -1 for none, into Settings.mCurrentHat, mCurrentNecklace and mCurOtherItem.
 * SetAccesories later reads those fields and shows only the chosen sprite in each group.
 * AddToScene must run before SetAccesories, because it fills the sprite arrays that the visibility
 * methods index into. The checkbox fields are static so that the static UnSelect methods can set
 * them from the mSelected arrays.
 */
package com.brimero.yinthecatlite;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.BaseSprite;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.region.TextureRegion;

public class Accessories extends Activity {
	// Checkboxes
	private static CheckBox mCB_Hat0;
	private static CheckBox mCB_Necklace2;
	private static CheckBox mCB_Necklace5;
	private static CheckBox mCB_Other3;
	
	// Counts
	static int HAT_COUNT = 1;
	static int NECKLES_COUNT = 2;
	static int OTHERS_COUNT = 1;
	
	// Selected items
	static boolean[] mSelectedHats = new boolean[HAT_COUNT];
	/**
	 * These arrays are sized once from the counts when the class loads, so a later change to a
	 * count leaves them at their old length.
	 */
	static boolean[] mSelectedNecklace = new boolean[NECKLES_COUNT];
	static boolean[] mSelectedOthers = new boolean[OTHERS_COUNT];
	
	/**
	 * Unlike the hat and necklace sprites, this array is static and shared by every Accessories
	 * instance, and each AddToScene call overwrites slot 0.
	 */
	static Sprite[] sprite_Others = new Sprite[OTHERS_COUNT];
	
	public Sprite[] sprite_Hat;
	private TextureRegion[] texReg_Hat;
	public Sprite[] sprite_Neckles;
	private TextureRegion[] texReg_Neckles;
	private TextureRegion[] texReg_Others;
	
	/**
	 * Only the arrays are allocated here; the sprites are created in AddToScene, so the visibility
	 * methods must not run before it.
	 */
	public Accessories() {
		
		sprite_Hat = new Sprite[HAT_COUNT];
		texReg_Hat = new TextureRegion[HAT_COUNT];
		
		sprite_Neckles = new Sprite[NECKLES_COUNT];
		texReg_Neckles = new TextureRegion[NECKLES_COUNT];
		
		texReg_Others = new TextureRegion[OTHERS_COUNT];
	}
	
	/**
	 * Builds each sprite from a fixed index into LiveWallpaper.mTexRegionList1 and hides it. Hats
	 * go on the head's mHeadDummy2 so they follow the head, necklaces go on scene layer 1, and the
	 * other item goes on layer 4.
	 */
	public void AddToScene(Scene mScene) {

		//---HATS---//
		// Hat 0
		sprite_Hat[0] = new Sprite(44, 93, LiveWallpaper.mTexRegionList1.get(2));
		for(int i = 0; i < HAT_COUNT; i++) {
			LiveWallpaper.mHead.mHeadDummy2.attachChild(sprite_Hat[i]);
			// Doubles the size, so a 60×40 region becomes 120×80; the necklaces keep their region
			// size.
			ResizeSpriteSize(sprite_Hat[i], 2.0f);
			sprite_Hat[i].setVisible(false);
		}
		
		
		//---NECKLES---//
		// Neck 0
		sprite_Neckles[0] = new Sprite(202, 501, LiveWallpaper.mTexRegionList1.get(18));
		// Neck 1
		sprite_Neckles[1] = new Sprite(200, 499, LiveWallpaper.mTexRegionList1.get(23));
		for(int i = 0; i < NECKLES_COUNT; i++) {
			mScene.getChild(1).attachChild(sprite_Neckles[i]);
			sprite_Neckles[i].setVisible(false);
		}

		
		
		//---OTHERS---//
		// 0
		sprite_Others[0] = new Sprite(22, 578, LiveWallpaper.mTexRegionList1.get(25));
		for(int i = 0; i < OTHERS_COUNT; i++) {
			mScene.getChild(4).attachChild(sprite_Others[i]);
			sprite_Others[i].setWidth(sprite_Others[i].getWidth()*2.0f);
			sprite_Others[i].setHeight(sprite_Others[i].getHeight()*2.0f);
			sprite_Others[i].setVisible(false);
		}
		
		
	}
	
	// Hats
	private void SetCurHatVisibility() {
		// Hides every hat, then shows the one at Settings.mCurrentHat; -1 leaves them all hidden,
		// and any other value must lie in 0..HAT_COUNT-1.
		for(int i = 0; i < HAT_COUNT; i++)
			sprite_Hat[i].setVisible(false);
			
		if (Settings.mCurrentHat != -1) 
			sprite_Hat[Settings.mCurrentHat].setVisible(true);
	}
	
	// Necklés
	private void SetCurNecklesVisibility() {
		// Uses the same hide-all-then-show-one pattern, driven by Settings.mCurrentNecklace.
		for(int i = 0; i < NECKLES_COUNT; i++)
			sprite_Neckles[i].setVisible(false);
			
		if (Settings.mCurrentNecklace != -1) 
			sprite_Neckles[Settings.mCurrentNecklace].setVisible(true);
	}
	
	// Others
	private void SetCurOthersVisibility() {
		for(int i = 0; i < OTHERS_COUNT; i++)
			sprite_Others[i].setVisible(false);
			
		if (Settings.mCurOtherItem != -1) 
			sprite_Others[Settings.mCurOtherItem].setVisible(true);
	}
	
	@Override   
	  public void onCreate(Bundle savedInstanceState)
	  {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.accessories);
	      
	      // Find view by ID and enable click listener
	      mCB_Hat0 = (CheckBox) findViewById(R.id.checkBoxHat0);
	      // Pre-checks the box when Settings already selects hat 0.
	      mCB_Hat0.setChecked(Settings.mCurrentHat == 0 ? true : false);
	      mCB_Hat0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checking the box stores index 0 and calls UnSelectHats to sync the boxes;
				// unchecking it stores -1 for no hat.
				if (mCB_Hat0.isChecked()) {
					Settings.mCurrentHat = 0;
					UnSelectHats();
				} else
					Settings.mCurrentHat = -1;
			}
		});
	 
	      
	      mCB_Necklace2 = (CheckBox) findViewById(R.id.checkBoxNeck2);
	      // Necklace2 maps to index 0 and Necklace5 to index 1, matching the sprite_Neckles slots
	      // built in AddToScene.
	      mCB_Necklace2.setChecked(Settings.mCurrentNecklace == 0 ? true : false);
	      mCB_Necklace2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCB_Necklace2.isChecked()) {
					Settings.mCurrentNecklace = 0;
					// For example, with Necklace5 checked, ticking Necklace2 stores 0, and
					// UnSelectNeckles then unchecks Necklace5.
					UnSelectNeckles();
				} else
					Settings.mCurrentNecklace = -1;
			}
		});
	      
	      mCB_Necklace5 = (CheckBox) findViewById(R.id.checkBoxNeck5);
	      mCB_Necklace5.setChecked(Settings.mCurrentNecklace == 1 ? true : false);
	      mCB_Necklace5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCB_Necklace5.isChecked()) {
					Settings.mCurrentNecklace = 1;
					UnSelectNeckles();
				} else
					Settings.mCurrentNecklace = -1;
			}
		});
	      
	      mCB_Other3 = (CheckBox) findViewById(R.id.checkBoxOthers3);
	      // The single "other" box maps to index 0 of sprite_Others.
	      mCB_Other3.setChecked(Settings.mCurOtherItem == 0 ? true : false);
	      mCB_Other3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCB_Other3.isChecked()) {
					Settings.mCurOtherItem = 0;
					UnSelectOthers();
				} else
					Settings.mCurOtherItem = -1;
			}
		});
	      
	  }
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}
	
	// Unselect hats
	public static void UnSelectHats() {
		// Marks only the current hat as selected and pushes that state to the checkbox. The
		// current hat must already be a valid index, which the click handler sets just before the
		// call.
		for(int i = 0; i < HAT_COUNT; i++) mSelectedHats[i] = false;
		mSelectedHats[Settings.mCurrentHat] = true;
		mCB_Hat0.setChecked(mSelectedHats[0]);
	}
	// Unselect necklas
	public static void UnSelectNeckles() {
		// For example, with current necklace 1 the array becomes {false, true}, so Necklace2 is
		// unchecked and Necklace5 stays checked.
		for(int i = 0; i < NECKLES_COUNT; i++) mSelectedNecklace[i] = false;
		mSelectedNecklace[Settings.mCurrentNecklace] = true;
		mCB_Necklace2.setChecked(mSelectedNecklace[0]);
		mCB_Necklace5.setChecked(mSelectedNecklace[1]);
	}
	// Unselect others
	public static void UnSelectOthers() {
		for(int i = 0; i < OTHERS_COUNT; i++) mSelectedOthers[i] = false;
		mSelectedOthers[Settings.mCurOtherItem] = true;
		mCB_Other3.setChecked(mSelectedOthers[0]);
	}
	
	
	// Set Accesories
	public void SetAccesories() {
		// Applies all three selections, then hides the ears when any hat is shown and shows them
		// when none is.
		SetCurHatVisibility();
		SetCurNecklesVisibility();
		SetCurOthersVisibility();
		// If Hat selected on Ears
		if (Settings.mCurrentHat == -1) LiveWallpaper.mEars.SetVisibility(true);
		if (Settings.mCurrentHat != -1) LiveWallpaper.mEars.SetVisibility(false);
	}
	
	/**
	 * Scales the sprite's current size in place, so repeated calls compound: a factor of 2.0
	 * applied twice gives four times the size.
	 */
	private void ResizeSpriteSize(BaseSprite pSprite, float Size) {
		pSprite.setWidth(pSprite.getWidth()*Size);
		pSprite.setHeight(pSprite.getHeight()*Size);
	}
	
}
