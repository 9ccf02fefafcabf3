/* Stand-in for AndEngine's TouchOptions (GLES1). Touches and updates both run on the main thread
 * here, so touches always run on the update thread. */
package org.anddev.andengine.engine.options;

public class TouchOptions {
	public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
		return this;
	}
}
