/*
 * Main menu activity. The engine gets a 720 by 480 landscape camera, the background and the play
 * and exit images are loaded into texture atlases, and a scene is built whose child is a menu
 * scene holding the two sprite items. Clicks reach onMenuItemClicked, which opens the Okalimotxo
 * game activity and finishes this one, or exits the process. onLoadResources must run before
 * onLoadScene, since the background and menu items use its texture regions.
 */
package com.lanmelin.Okalimotxo;

import javax.microedition.khronos.opengles.GL10;

import android.content.Intent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.AlphaMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Main extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener{
	
	  /**
	   * Item IDs matched in onMenuItemClicked; they must stay distinct.
	   */
	  protected static final int MENU_START = 0;
	  protected static final int MENU_QUIT = MENU_START + 1;
	  
	  private static final int CAMERA_WIDTH = 720;
	  private static final int CAMERA_HEIGHT = 480;
	  private TextureRegion mExitTextureRegion;
	  private TextureRegion mBgTextureRegion;
	  private TextureRegion mStartGameTextureRegion;
	  protected MenuScene mMenuScene;
	  private Camera mCamera;
	  private BitmapTextureAtlas mBgTexture, mStartGameTexture;
	  private Scene mMainScene;

	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument requests full screen, and RatioResolutionPolicy keeps the 720:480
		// aspect ratio when scaling to the display.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera));

	}

	@Override
	public void onLoadResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(""); // Okalimotxo leaves it at "gfx/".
		// The background has its own 1024 by 512 atlas with premultiplied-alpha filtering.
		this.mBgTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBgTexture, this, "gfx/MainMenuBG.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBgTexture);
		
		this.mStartGameTexture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR);
        this.mStartGameTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mStartGameTexture, this, "gfx/Jugar.png", 0, 0);
        // Both button images share one atlas; the exit image starts at y = 75, so the play image
        // must be no taller than 75 pixels or the two overlap.
        this.mExitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mStartGameTexture, this, "gfx/salida.jpg", 0, 75);
        this.mEngine.getTextureManager().loadTextures(this.mStartGameTexture);
	}

	@Override
	public Scene onLoadScene() {
		this.createMenuScene();
        this.mMainScene = new Scene();
        // The last two flags make the menu modal for updates and touches, so input goes to the
        // menu while it is shown.
        this.mMainScene.setChildScene(this.mMenuScene, false, true, true);
        this.mMainScene.setBackground(new SpriteBackground(new Sprite(0, 0, mBgTextureRegion)));
	    return this.mMainScene;
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		// True means the click was handled; an unknown item ID reaches default and returns false.
		boolean res = true;
		switch (pMenuItem.getID()) {
			case MENU_START:
				/* Start the game activity and close the menu. */
				final Intent intent = new Intent();
				intent.setClass(getApplicationContext(),Okalimotxo.class);
				startActivity(intent);
				// Finishing removes the menu from the back stack, so Back from the game does not
				// return here.
				finish();
				break;
			case MENU_QUIT:
				/* End the process. */
				System.exit(0);
				break;
			default:
				res = false;
		}
		return res;
	}
	
	private void createMenuScene()
	{
        this.mMenuScene = new MenuScene(this.mCamera);
        this.mMenuScene.setMenuAnimator(new AlphaMenuAnimator(5));
        this.mMenuScene.buildAnimations();

        // Each item grows to 1.3 times its size while selected and returns to normal when
        // unselected.
        final SpriteMenuItem playMenuItem = new SpriteMenuItem(MENU_START, this.mStartGameTextureRegion){
			@Override
			public void onSelected() {
				this.setScale(1.3f);
			}
			@Override
			public void onUnselected() {
				this.setScale(1.0f);
			}};
        
        // Centres the play button horizontally with its top 160 pixels above the bottom: an item
        // 200 wide lands at x = 360 - 100 = 260, y = 320.
        float startX = CAMERA_WIDTH / 2f - playMenuItem.getWidth()/2f;
        playMenuItem.setPosition(startX, CAMERA_HEIGHT-160);
        // Standard alpha blending, so transparent parts of the image show what is behind.
        playMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        this.mMenuScene.addMenuItem(playMenuItem);
        
        final SpriteMenuItem quitMenuItem = new SpriteMenuItem(MENU_QUIT, this.mExitTextureRegion){
			@Override
			public void onSelected() {
				this.setScale(1.3f);
			}
			@Override
			public void onUnselected() {
				this.setScale(1.0f);
			}};
        quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // Anchors the exit button to the bottom-right corner by subtracting its own width and
        // height from the camera size.
        quitMenuItem.setPosition(CAMERA_WIDTH-quitMenuItem.getWidth(), CAMERA_HEIGHT-quitMenuItem.getHeight());
        this.mMenuScene.addMenuItem(quitMenuItem);
        
        // Disabling the menu's own background lets the main scene's sprite background show behind
        // the items.
        this.mMenuScene.setBackgroundEnabled(false);
        // Routes clicks on both items to onMenuItemClicked.
        this.mMenuScene.setOnMenuItemClickListener(this);
	}
}
