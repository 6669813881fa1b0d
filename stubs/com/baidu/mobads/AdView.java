// Stand-in for Baidu's ad SDK (com.baidu.mobads), an ad service that is not rebuilt here:
// the banner shows no ad, and once attached it tells its listener that no ad service answered.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private AdViewListener listener;

	public AdView(Context context, String adPlaceId) {
		super(context);
	}

	public static void setAppSid(Context context, String appSid) {
	}

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null) {
			listener.onAdFailed("no ad service here");
		}
	}

	public void destroy() {
		listener = null;
	}
}
