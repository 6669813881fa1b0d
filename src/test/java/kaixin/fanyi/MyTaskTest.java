/*
 * Checks what MyTask posts to its handler for a page served from a temporary folder by BlogServer,
 * and for a port with nothing listening.
 */
package kaixin.fanyi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import blog.BlogServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTaskTest {

	/** Runs MyTask to its end and returns what its handler got, as "what:obj" strings. */
	static List<String> download(String url) throws Exception {
		List<String> got = new ArrayList<String>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				got.add(msg.what + ":" + msg.obj);
			}
		};
		// get() blocks until the background work ends; the main looper only runs the posted
		// messages once idle is called.
		new MyTask(handler).execute(url).get();
		shadowOf(Looper.getMainLooper()).idle();
		return got;
	}

	@Test
	public void handsOnWholePageOrOnlyFailure() throws Exception {
		File folder = Files.createTempDirectory("page").toFile();
		Files.write(new File(folder, "page.html").toPath(), "first line\nsecond\n".getBytes(StandardCharsets.UTF_8));
		HttpServer server = BlogServer.start(folder);
		try {
			String page = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.html";
			// The whole body arrives as one what-0 message, line breaks included.
			assertEquals(List.of("0:first line\nsecond\n"), download(page));
		} finally {
			BlogServer.stop(server);
		}

		int closedPort;
		// Binding and closing a socket yields a port that is very likely free, so the connection
		// is refused and only what -1 with a null obj is posted.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		assertEquals(List.of("-1:null"), download("http://127.0.0.1:" + closedPort + "/"));
	}
}
