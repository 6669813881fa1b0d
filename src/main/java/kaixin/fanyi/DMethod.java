/*
 * Fetches a page over HTTP, buffers its whole body, and returns the first capture group of the
 * first regex match, throwing IOException when nothing matches.
 */
package kaixin.fanyi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DMethod {

	/** 读取博客网页，返回正则表达式第一处匹配的第一组 */
	public static String getBlogNetDate(String blogUrl, String patternString) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(blogUrl).openConnection();
		ByteArrayOutputStream page = new ByteArrayOutputStream();
		try (InputStream in = conn.getInputStream()) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				page.write(buffer, 0, n);
			}
		} finally {
			conn.disconnect();
		}
		// Bytes are decoded as UTF-8 whatever charset the server declares.
		Matcher matcher = Pattern.compile(patternString).matcher(page.toString("UTF-8"));
		if (!matcher.find()) {
			throw new IOException("no match for " + patternString + " at " + blogUrl);
		}
		// group(1) needs a capturing group in the pattern, else it throws
		// IndexOutOfBoundsException.
		return matcher.group(1);
	}
}
