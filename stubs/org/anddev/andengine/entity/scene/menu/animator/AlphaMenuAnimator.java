/* Stand-in for AndEngine's AlphaMenuAnimator (GLES1): the stand-in draws nothing, so it fades
 * nothing in. */
package org.anddev.andengine.entity.scene.menu.animator;

public class AlphaMenuAnimator {
	public AlphaMenuAnimator(final float pMenuItemSpacing) {
	}
}
