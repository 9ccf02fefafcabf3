/* Stand-in for the MobFox ad SDK's banner view: a view that the app places, resumes, pauses, shows
 * and hides. It fetches and shows no ad. */
package com.mobfox.sdk;

import android.content.Context;
import android.view.View;

public class MobFoxView extends View {
	public MobFoxView(final Context pContext, final String pPublisherId, final Mode pMode, final boolean pIncludeLocation, final boolean pAnimation) {
		super(pContext);
	}

	public void resume() {
	}

	public void pause() {
	}
}
