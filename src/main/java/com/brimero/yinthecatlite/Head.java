/*
 * Sets up the head as two empty container entities that share the pivot (245, 500) and sit on
 * scene layers 2 and 3. The head and whisker sprites are attached to the second container. Eyes
 * hangs its eye sprites on mHeadDummy and its closed-eye sprite on mHeadDummy2, so this must run
 * before Eyes.AddToScene.
 */
package com.brimero.yinthecatlite;

import com.brimero.engine.entity.Entity;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

public class Head {
	public Sprite spriteHead;
	private Sprite spriteWhiskers;
	public Sprite mUpWhiskersSprite;
	
	static float Y = 0;
	
	public Entity mHeadDummy;
	public Entity mHeadDummy2;
	
	
	private SmoothSwing mSmoothSwing;
	
	
	public void AddToScene(Scene pScene) {
		mHeadDummy = new Entity(0f, 0f);
		
		mHeadDummy.setRotationCenter(245f, 500f);
		pScene.getChild(2).attachChild(mHeadDummy);
		
		mHeadDummy2 = new Entity(0f, 0f);
		mHeadDummy2.setRotationCenter(245f, 500f);
		pScene.getChild(3).attachChild(mHeadDummy2);
		
		spriteHead = new Sprite(47f, 215f, LiveWallpaper.mTexRegionList1.get(9));
		mHeadDummy2.attachChild(spriteHead);

		spriteWhiskers = new Sprite(36, 429, LiveWallpaper.mTexRegionList1.get(17));
		mHeadDummy2.attachChild(spriteWhiskers);
		
		mUpWhiskersSprite = new Sprite(116f, 163f, LiveWallpaper.mTexRegionList1.get(16));
		mHeadDummy2.attachChild(mUpWhiskersSprite);
	
		mSmoothSwing = new SmoothSwing();
	}


	
	
	class SmoothSwing {
	}




	
	
	
	
}
