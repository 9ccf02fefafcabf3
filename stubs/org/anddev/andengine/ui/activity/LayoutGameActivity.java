/* Stand-in for AndEngine's LayoutGameActivity (GLES1): the content view is a layout that holds the
 * render surface. */
package org.anddev.andengine.ui.activity;

public abstract class LayoutGameActivity extends BaseGameActivity {
	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		this.setContentView(this.getLayoutID());
		this.mRenderSurfaceView = this.findViewById(this.getRenderSurfaceViewID());
	}
}
