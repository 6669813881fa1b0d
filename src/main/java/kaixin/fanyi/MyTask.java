/*
 * Fetches a URL's text on a background thread and reports to a Handler. doInBackground collects
 * the body into a StringBuffer, and onPostExecute then posts it with what 0. An IOException
 * instead sends an empty message -1 and yields null, so no success message follows.
 */
package kaixin.fanyi;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/** 下载线程 */
public class MyTask extends AsyncTask<String, Integer, StringBuffer> {

	private Handler mHandler;
	private StringBuffer sbHTML;

	public MyTask(Handler handler) {
		mHandler = handler;
		sbHTML = new StringBuffer();
	}

	@Override
	/*
	 *  执行 http 访问并返回 StringBuffer 型的 html 文件
	 */
	protected StringBuffer doInBackground(final String... strUrl) {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		// Only the first argument is used, so execute must be given at least one URL.
		HttpGet httpGet = new HttpGet(strUrl[0]);

		try {
			HttpResponse response = httpClient.execute(httpGet);  		//返回数据
			HttpEntity entity = response.getEntity();  					//实体对象
			final BufferedReader reader = new BufferedReader(
					new InputStreamReader(entity.getContent()));  		//获取流对象
			String code;
			sbHTML = new StringBuffer();
			while ((code = reader.readLine()) != null) {  					//读行
				// readLine strips line endings, so each line, including the last, gets one '\n'.
				sbHTML.append(code).append('\n');  
			}

		} catch (IOException e) {
			mHandler.sendEmptyMessage(-1);
			return null;
		} finally {
			// Runs on both the success and failure paths, closing the client's connections.
			httpClient.getConnectionManager().shutdown();
		}
		return sbHTML;
	}

	@Override
	protected void onPostExecute(StringBuffer result) {

		if (result != null) {
			Message msg = mHandler.obtainMessage();
			msg.what = 0;
			msg.obj = result;
			mHandler.sendMessage(msg);
		}

		super.onPostExecute(result);
	}

}
