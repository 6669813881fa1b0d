/*
 * Reuses the whole main screen from MainActivity and adds one more banner AdView, created with
 * placeholder app and placement ids, to the container layout, with layout params that ask for
 * bottom alignment. Each listener callback only logs a warning with an empty tag. The ad view is
 * destroyed before the inherited teardown runs.
 */
package kaixin.fanyi;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

public class AdActivity extends MainActivity {

	AdView adView;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// This call must come first, because MainActivity.onCreate sets the content view and
		// places container under its RelativeLayout root, so findViewById can only find container
		// after it.
		super.onCreate(savedInstanceState);

		LinearLayout container=(LinearLayout)findViewById(R.id.container);
		
		//baidu广告
		AdView.setAppSid(this, "YOUR_APP_SID");
		//创建一个包含广告视图的界面
		adView = new AdView(this, "YOUR_AD_PLACE_ID");
		adView.setListener(new AdViewListener() {

			public void onVideoStart() {

				Log.w("", "onVideoStart");
			}

			public void onVideoFinish() {

				Log.w("", "onVideoFinish");
			}

			@Override
			public void onAdSwitch() {

				Log.w("", "onAdSwitch");
			}

			@Override
			public void onAdShow(JSONObject info) {

				Log.w("", "onAdShow " + info.toString());
			}

			@Override
			public void onAdReady(com.baidu.mobads.AdView readyAdView) {

				Log.w("", "onAdReady " + readyAdView);
			}

			@Override
			public void onAdFailed(String reason) {

				Log.w("", "onAdFailed " + reason);
			}

			@Override
			public void onAdClick(JSONObject info) {
				
				Log.w("", "onAdClick " + info.toString());
			}
		});
		
		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		
		container.addView(adView, rllp);

	}
	
	@Override
	protected void onDestroy() {
		
		// adView is assigned in onCreate, so this relies on onCreate having completed, and the ad
		// is released before super.onDestroy while the activity is still intact.
		adView.destroy();		
		super.onDestroy();
		
	}

}
