/*
 * Launches the chosen activity on a config page read from disk, prints the URL it loaded and the
 * text and visibility of its buttons and tabs, then renders the window to a PNG. The page path
 * comes from the page system property, and only the exact value AdActivity in the activity
 * property picks AdActivity over MainActivity.
 */
package kaixin.fanyi;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start command: runs the app in Robolectric on a config page served by the blog stand-in (see README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		String page = new String(Files.readAllBytes(Paths.get(System.getProperty("page", "stubs/blog/post-1.shtml"))),
				StandardCharsets.UTF_8);
		Class<? extends MainActivity> type = "AdActivity".equals(System.getProperty("activity")) ? AdActivity.class
				: MainActivity.class;
		MainActivity activity = MainActivityTest.launch(type, page).get();
		System.out.println(type.getSimpleName() + " loaded " + MainActivityTest.url(activity));
		print(activity, "top button", R.id.video_landport);
		print(activity, "menu", R.id.main_speak);
		print(activity, "bottom button", R.id.bottom_button);
		ViewGroup tabs = activity.findViewById(R.id.main_title);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			System.out.println("tab " + i + ": " + ((TextView) tabs.getChildAt(i)).getText());
		}

		// Advances the main looper one second of virtual time so layout and posted work run before
		// drawing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View decor = activity.getWindow().getDecorView();
		// createBitmap needs a nonzero decor width and height, so the window must be laid out;
		// native graphics mode makes draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// FileOutputStream does not create the target folder, so it must already exist.
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screen.png");
	}

	static void print(MainActivity activity, String name, int id) {
		TextView view = activity.findViewById(id);
		// INVISIBLE and GONE both print as hidden.
		System.out.println(name + ": " + view.getText() + (view.getVisibility() == View.VISIBLE ? " (shown)" : " (hidden)"));
	}
}
