/* Stand-in for AndEngine's MenuScene (GLES1): its items are touch areas; a touch down selects an
 * item, a touch up unselects it and hands it to the click listener. It draws nothing. */
package org.anddev.andengine.entity.scene.menu;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.animator.AlphaMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(final Camera pCamera) {
	}

	/** Nothing is drawn, so there is nothing to animate or to hide behind a background. */
	public void setMenuAnimator(final AlphaMenuAnimator pMenuAnimator) {
	}

	public void buildAnimations() {
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
	}

	public void addMenuItem(final SpriteMenuItem pMenuItem) {
		this.attachChild(pMenuItem);
		this.registerTouchArea(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	protected boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Sprite pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final IMenuItem menuItem = (IMenuItem) pTouchArea;
		if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) {
			if (this.mSelectedMenuItem != menuItem) {
				this.unselect();
				this.mSelectedMenuItem = menuItem;
				menuItem.onSelected();
			}
			return true;
		}
		this.unselect();
		return this.mOnMenuItemClickListener != null
				&& this.mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	private void unselect() {
		if (this.mSelectedMenuItem != null) {
			this.mSelectedMenuItem.onUnselected();
			this.mSelectedMenuItem = null;
		}
	}
}
