/* Stand-in for AndEngine's IUpdateHandler (GLES1): called once a frame with its seconds. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
