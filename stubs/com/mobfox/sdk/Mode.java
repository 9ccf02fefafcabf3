/* Stand-in for the MobFox ad SDK's Mode. */
package com.mobfox.sdk;

public enum Mode {
	LIVE
}
