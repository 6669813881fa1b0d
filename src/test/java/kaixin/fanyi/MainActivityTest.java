/*
 * Drives MainActivity and AdActivity under Robolectric against a config page served from a
 * temporary folder by BlogServer, which also points the JVM's HTTP proxy properties at itself so
 * plain HTTP requests made through URL connections reach it. Each test calls launch, which writes
 * the page, starts the server, builds the activity through its full start-up and idles the main
 * looper until the WebView has loaded a URL, then stops the server. The tests then check window
 * flags, buttons and tabs set from the config, tab and menu clicks, orientation switching,
 * back-key handling, full-screen video, the error page, the wake lock and the ad banner.
 */
package kaixin.fanyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import blog.BlogServer;

import com.baidu.mobads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * As the assertions below read it: top height 70 and bottom height 50 in dp, the top and
	 * bottom texts split at the colon, a tab count of 2, then title and link pairs, all between
	 * the two marker strings.
	 */
	static final String TWO_TABS = "<p>翻译1软件开始1,70,1,50,顶部:底部,2,标题一,www.example.org,标题二,www.example.com翻译1软件结束</p>";

	/** Serves the page through the blog stand-in, starts the activity and waits until its WebView has a URL. */
	static <T extends MainActivity> ActivityController<T> launch(Class<T> type, String page) throws Exception {
		File folder = Files.createTempDirectory("blog").toFile();
		// BlogServer maps a request path straight to a file in the folder, so only requests naming
		// post-1.shtml get this page and any other path gets 404 with no body.
		Files.write(new File(folder, "post-1.shtml").toPath(), page.getBytes(StandardCharsets.UTF_8));
		HttpServer server = BlogServer.start(folder);
		try {
			ActivityController<T> controller = Robolectric.buildActivity(type).setup();
			awaitUrl(controller.get());
			return controller;
		} finally {
			// Runs even when setup throws, clearing the proxy properties and stopping the server;
			// by the time awaitUrl returns, the config read has normally finished.
			BlogServer.stop(server);
		}
	}

	/** Idles the main looper until the config thread's message has made the WebView load a URL. */
	static void awaitUrl(MainActivity activity) throws InterruptedException {
		// Polls at most 1000 times with 10 ms sleeps, about ten seconds, and returns quietly on
		// timeout, so a missing URL surfaces as the caller's assertion failing; sleeping lets the
		// background thread post, idling runs what it posted.
		for (int i = 0; i < 1000 && url(activity) == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static String url(MainActivity activity) {
		// Null until the WebView's first loadUrl, afterwards the most recent one.
		return shadowOf((WebView) activity.findViewById(R.id.video_webview)).getLastLoadedUrl();
	}

	static boolean back(MainActivity activity) {
		// Sends only the ACTION_DOWN event; true means the activity consumed the key.
		return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void startIsFullScreenWithBannerAndHidesButtonsUntilConfig() throws Exception {
		// A listener with backlog 1 that never accepts acts as the proxy, so the config request
		// connects but gets no answer while start-up state is checked.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			Window window = activity.getWindow();
			// Masking with both flags checks that each is set, ignoring any other window flags.
			int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			assertEquals(flags, window.getAttributes().flags & flags);
			assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
			assertNull(activity.getActionBar());

			// The layout root is expected to hold the container first and the ad banner second,
			// pinned to the parent's bottom.
			ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			assertSame(activity.findViewById(R.id.container), root.getChildAt(0));
			assertTrue(root.getChildAt(1) instanceof AdView);
			RelativeLayout.LayoutParams banner = (RelativeLayout.LayoutParams) root.getChildAt(1).getLayoutParams();
			assertEquals(RelativeLayout.TRUE, banner.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

			// With the config request pending, no URL is loaded and the top button, tab bar and
			// bottom button stay GONE.
			assertNull(url(activity));
			for (int id : new int[] { R.id.video_landport, R.id.top_bar, R.id.bottom_button }) {
				assertEquals(View.GONE, activity.findViewById(id).getVisibility());
			}
			// Closing the listener makes the pending request fail, after which the activity is
			// expected to fall back to the built-in site.
			silent.close();
			awaitUrl(activity);
			assertEquals("http://fanyi.baidu.com", url(activity));
		} finally {
			// Cleared so later tests in the same JVM do not route HTTP through the closed port.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	@Test
	public void configSetsPageButtonsAndTabs() throws Exception {
		MainActivity activity = launch(MainActivity.class, TWO_TABS).get();
		assertEquals("http://www.example.org", url(activity));
		TextView top = activity.findViewById(R.id.video_landport);
		TextView bottom = activity.findViewById(R.id.bottom_button);
		float density = activity.getResources().getDisplayMetrics().density;
		assertEquals("顶部", top.getText().toString());
		assertEquals(View.VISIBLE, top.getVisibility());
		// Config heights are dp, converted to pixels with rounding: at density 1.5, 70 gives (int)
		// (105 + 0.5) = 105 and 50 gives (int) 75.5 = 75.
		assertEquals((int) (70 * density + 0.5f), top.getLayoutParams().height);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.main_speak).getVisibility());
		assertEquals("底部", bottom.getText().toString());
		assertEquals(View.VISIBLE, bottom.getVisibility());
		assertEquals((int) (50 * density + 0.5f), bottom.getLayoutParams().height);

		LinearLayout tabs = activity.findViewById(R.id.main_title);
		assertEquals(2, tabs.getChildCount());
		assertEquals("标题二", ((TextView) tabs.getChildAt(1)).getText().toString());
		// The first tab starts selected, matching its link being the one loaded.
		assertTrue(tabs.getChildAt(0).isSelected());
		assertFalse(tabs.getChildAt(1).isSelected());
	}

	@Test
	public void configWithZeroFlagsHidesTopMenuAndBottom() throws Exception {
		MainActivity activity = launch(MainActivity.class,
				"翻译1软件开始0,70,0,50,顶部:底部,1,标题,www.example.org翻译1软件结束").get();
		assertEquals("http://www.example.org", url(activity));
		for (int id : new int[] { R.id.video_landport, R.id.main_speak, R.id.bottom_button }) {
			assertEquals(View.GONE, activity.findViewById(id).getVisibility());
		}
	}

	@Test
	public void pageWithoutConfigLoadsBuiltInSiteAndTexts() throws Exception {
		// Covers a page without the markers and markers with nothing between them; each round
		// launches a fresh server and activity.
		for (String page : new String[] { "<p>no config here</p>", "<p>翻译1软件开始翻译1软件结束</p>" }) {
			MainActivity activity = launch(MainActivity.class, page).get();
			assertEquals("http://fanyi.baidu.com", url(activity));
			TextView top = activity.findViewById(R.id.video_landport);
			TextView bottom = activity.findViewById(R.id.bottom_button);
			assertEquals("在线翻译", top.getText().toString());
			assertEquals(View.VISIBLE, top.getVisibility());
			assertEquals("欢迎进入在线翻译网", bottom.getText().toString());
			assertEquals(View.VISIBLE, bottom.getVisibility());
			assertEquals(0, ((LinearLayout) activity.findViewById(R.id.main_title)).getChildCount());
		}
	}

	@Test
	public void tappingTabSelectsItAloneAndLoadsItsLink() throws Exception {
		MainActivity activity = launch(MainActivity.class, TWO_TABS).get();
		LinearLayout tabs = activity.findViewById(R.id.main_title);
		// performClick runs the tab's listener synchronously, so selection and URL can be checked
		// right after.
		tabs.getChildAt(1).performClick();
		assertFalse(tabs.getChildAt(0).isSelected());
		assertTrue(tabs.getChildAt(1).isSelected());
		assertEquals("http://www.example.com", url(activity));
	}

	@Test
	public void menuDialogListsTitlesAndLoadsTappedLink() throws Exception {
		MainActivity activity = launch(MainActivity.class, TWO_TABS).get();
		activity.findViewById(R.id.main_speak).performClick();
		// getLatestDialog returns the most recently shown dialog, here the menu opened by
		// main_speak.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ListView list = dialog.findViewById(R.id.formcustomspinner_list);
		assertEquals(2, list.getAdapter().getCount());
		// getView builds a fresh row for the second entry; performItemClick at position 1 then
		// runs the list's item listener as a tap on it.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("标题二", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
		list.performItemClick(row, 1, 1);
		assertEquals("http://www.example.com", url(activity));
		// Picking an entry also dismisses the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void topButtonSwitchesOrientationBothWays() throws Exception {
		ActivityController<MainActivity> controller = launch(MainActivity.class, TWO_TABS);
		MainActivity activity = controller.get();
		TextView top = activity.findViewById(R.id.video_landport);
		// The first tap requests landscape and the button text flips to offer portrait.
		top.performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertEquals("点击切换竖屏", top.getText().toString());

		// After switching qualifiers to landscape and sending a configuration change, assertSame
		// shows the activity was kept rather than recreated, so the same top view is still live
		// for the second tap.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		assertSame(activity, controller.get());
		top.performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals("点击切换横屏", top.getText().toString());
	}

	@Test
	public void backKeyLeavesVideoThenGoesBackThenFinishes() throws Exception {
		MainActivity activity = launch(MainActivity.class, TWO_TABS).get();
		WebView web = activity.findViewById(R.id.video_webview);
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();
		boolean[] hidden = new boolean[1];
		// With a custom view shown, the first back press hides it through its callback and reports
		// the key consumed.
		chrome.onShowCustomView(new View(activity), () -> hidden[0] = true);
		assertTrue(back(activity));
		assertTrue(hidden[0]);

		// With history, back calls goBack once and the activity keeps running.
		shadowOf(web).setCanGoBack(true);
		assertTrue(back(activity));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(activity.isFinishing());

		// Without history, onKeyDown returns false after loading about:blank and finishing the
		// activity.
		shadowOf(web).setCanGoBack(false);
		assertFalse(back(activity));
		assertEquals("about:blank", url(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void fullScreenVideoShowsInFrameAndHidesAgain() throws Exception {
		MainActivity activity = launch(MainActivity.class, TWO_TABS).get();
		WebView web = activity.findViewById(R.id.video_webview);
		FrameLayout frame = activity.findViewById(R.id.video_view);
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();
		View video = new View(activity);
		// Showing a custom view hides the WebView, adds the view to the video frame and forces
		// landscape; hiding reverses each step and returns to portrait.
		chrome.onShowCustomView(video, () -> { });
		assertEquals(View.GONE, web.getVisibility());
		assertSame(frame, video.getParent());
		assertEquals(View.VISIBLE, frame.getVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

		chrome.onHideCustomView();
		assertEquals(View.VISIBLE, web.getVisibility());
		assertNull(video.getParent());
		assertEquals(View.GONE, frame.getVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

		// The chrome client also supplies a non-null poster and loading view, and copies received
		// page titles into the activity title.
		assertNotNull(chrome.getDefaultVideoPoster());
		assertNotNull(chrome.getVideoLoadingProgressView());
		chrome.onReceivedTitle(web, "页面标题");
		assertEquals("页面标题", activity.getTitle().toString());
	}

	@Test
	public void loadErrorShowsBundledErrorPage() throws Exception {
		MainActivity activity = launch(MainActivity.class, TWO_TABS).get();
		WebView web = activity.findViewById(R.id.video_webview);
		// A load error reported to the WebViewClient is expected to replace the page with
		// error.html from the app's assets, which must exist there.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", "http://www.example.org");
		assertEquals("file:///android_asset/error.html", url(activity));
		assertNotNull(activity.getAssets().open("error.html"));
	}

	@Test
	public void wakeLockIsHeldWhileResumed() throws Exception {
		ActivityController<MainActivity> controller = launch(MainActivity.class, TWO_TABS);
		// The latest wake lock is held after resume and released by pause.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void adActivityShowsConfiguredScreenWithItsBanner() throws Exception {
		ActivityController<AdActivity> controller = launch(AdActivity.class, TWO_TABS);
		AdActivity activity = controller.get();
		assertEquals("http://www.example.org", url(activity));
		assertEquals("顶部", ((TextView) activity.findViewById(R.id.video_landport)).getText().toString());
		// adView is read directly, so the field must stay visible to this package.
		assertSame(activity.findViewById(R.id.container), activity.adView.getParent());
		assertTrue(activity.adView.isAttachedToWindow());
		// AdView calls onAdFailed on its listener once attached; the activity's listener is
		// expected to log a message beginning with onAdFailed.
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("onAdFailed")));
		// Runs the rest of the lifecycle so the pause, stop and destroy paths also execute.
		controller.pause().stop().destroy();
	}
}
