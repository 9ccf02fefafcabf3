/* Stand-in for AndEngine's RatioResolutionPolicy (GLES1): the stand-in draws nothing, so there is
 * no surface for it to size. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
