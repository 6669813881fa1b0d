/*
 * Runs a full-screen WebView browser whose bars, tabs and start page come from a remote
 * configuration text. onCreate builds the widgets, wraps the content in a RelativeLayout with a
 * bottom banner, and starts ThreadStart, which fetches and splits the config into list on a
 * background thread. The result comes back through handlerone, which loads either the configured
 * link or the default url and then calls init_allvalue to size and show the bars and build the
 * title tabs. Tabs and the dialog list both load links from the title, link pairs in title_list,
 * and xWebChromeClient swaps the WebView for a full-screen video container.
 */
package kaixin.fanyi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.text.TextPaint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebChromeClient.CustomViewCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import baidu.baidusdk;

import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity{

	private LinearLayout mLinearLayout;

	Handler handlerone;

	/**
	 * The lock is acquired in onResume and released in onPause, so it is held only while the
	 * activity is in front.
	 */
	WakeLock mWakeLock;

	InterstitialAd interAd;

	TextView speak;
	AdView adView1;
	private Button videolandport;
	private WebView videowebview;
	
	private View xCustomView;
	private CustomViewCallback xCustomViewCallback;

	/**
	 * Receives the messages posted from the timer thread. The tick case splits allTimerCount into
	 * minutes and seconds, for example 125 gives 2 and 5, and any other what, including
	 * MSG_WHAT_TIME_IS_UP, falls through to default.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_WHAT_TIME_TICK:
				int minute = allTimerCount / 60 % 60;
				int second = allTimerCount % 60;
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * True while the screen is portrait. onConfigurationChanged keeps it current, and the landport
	 * button reads it.
	 */
	private Boolean islandport = true;
	
	private FrameLayout videoview;
	private xWebChromeClient xwebchromeclient;
	
	Button mButton;

	private AlertDialog.Builder builder;
	private AlertDialog alertDialog;
	/**
	 * initTitle fills this list in step with listtitle_dialog, so entry i here is the link for
	 * title i there.
	 */
	private List<String> listlianjie_dialog = new ArrayList<String>();
	private List<String> listtitle_dialog = new ArrayList<String>();
	private List<String> list_dialog = new ArrayList<String>();
	private TextView button1, button2, button3, button4, button5;
	
	
	private static final int MSG_WHAT_TIME_IS_UP = 1;
	private static final int MSG_WHAT_TIME_TICK = 2;

	/**
	 * Seconds left on the countdown, 5 * 60 = 300, reset each time startTimer schedules a new
	 * task.
	 */
	private int allTimerCount = 5 * 60;

	//主页面相关参数
	String httpurl=null;
	ArrayList<String> list = new ArrayList<String>(); // 创建另外一个ArrayList对象。
	ArrayList<String> title_list = new ArrayList<String>();
	private String getstr;
	private String[] parameter;
	String[] arrayOfString = new String[1];
	
	/**
	 * These defaults hold until init_allvalue overwrites them from the config. A flag of 0 hides
	 * the bar, and heights are in dp.
	 */
	private int top_showturnoff = 0;
	private int button_showturnoff=0;
	private int top_hight = 70;
	private int bottomhight = 0;
	private LinearLayout titleLayout = null;

	/**
	 * ThreadStart fetches this page, and REGEX picks the config text out of it.
	 */
	final String CSDNURL = "http://config.example/post-1.shtml";
	/**
	 * Fallback page, loaded when the config fetch fails or a link cannot be extracted.
	 */
	private String url = "http://fanyi.baidu.com";
	private String bottombutton_str="欢迎进入在线翻译网";
	private String top_str="在线翻译";
	String[] bottontop_str=new String[2];
	private int showAd_timer=5;
	
	

	
	
	/**
	 * Only messages with what 0 are handled, and their obj text goes to handleStr, which chooses
	 * the page to load.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {

			if (msg.what == 0) {

				Log.e("----------------", msg.obj.toString());
				handleStr(msg.obj.toString());

			}

		}
	};

	/**
	 * MyTask is given mHandler, the handler that passes incoming text to handleStr.
	 */
	private void getHtmlSource() {

		MyTask mTask = new MyTask(mHandler);
		String mUrl = "http://blog.example/s/blog_config.html";
		mTask.execute(mUrl);

	}

	private void handleStr(String str) {
		try{
			int start = str.indexOf("\u7b11\u8bdd1\u8f6f\u4ef6\ufffd??????????????????????\ufffd??????????????????????");
			int end = str.indexOf("笑话1软件结束");
			String web = str.substring(start + "\u7b11\u8bdd1\u8f6f\u4ef6\ufffd??????????????????????\ufffd??????????????????????".length(), end);
			
			videowebview.loadUrl("http://" + web);
		}catch(Exception e){
			videowebview.loadUrl(url);
		}
		
	}
	/**
	 * The group is non-greedy, so it stops at the first end marker after the start marker.
	 */
	final String REGEX="翻译1软件开始(.*?)翻译1软件结束";
	private void handleStr2(String str) {
		str.indexOf("\u7b11\u8bdd1\u200b\ufffd??");
		
	}
	
	
	private void initListener() {

		videolandport.setOnClickListener(new Listener());
	}

	/**
	 * Reads title_list as title, link pairs, with even indices as titles and odd indices as links.
	 * Integer division drops an unpaired last entry, so a size of 5 gives 2 pairs. Each call
	 * appends to the dialog lists and to the tab layout rather than replacing them.
	 */
	private void initTitle() {
		// 创建tab
		getResources();

		
		ArrayList<String> tabTitles = new ArrayList<String>();
		int lowtitle=0;
		for (int i = 0; i < title_list.size()/2; i++) {
			// 取出主标题，即标签的显示名称
			
			tabTitles.add(title_list.get(lowtitle));
			lowtitle=lowtitle+2;
		}
		
		int listtitle=0;
		for (int i = 0; i < title_list.size()/2; i++) {
			// 取出主标题，即标签的显示名称
			
			listtitle_dialog.add(title_list.get(listtitle));
			listtitle=listtitle+2;
		}
		listtitle=1;
		for (int i = 0; i < title_list.size()/2; i++) {
			// 取出对应的链接
			
			listlianjie_dialog.add(title_list.get(listtitle));
			listtitle=listtitle+2;
		}
		
		
		
		Log.d("InterstitialAd", "InterstitialAd"+ tabTitles.size());

		// Tab index i is stored on the view so titleClick can find its link at i*2+1. The first
		// tab starts selected.
		for (int i = 0; i < tabTitles.size(); i++) {

			TitleView titleView = new TitleView(MainActivity.this);
			titleView.setText(tabTitles.get(i));
			titleView.setTextSize(17);
			TextPaint tp = titleView.getPaint();
			tp.setFakeBoldText(true);
			titleView.setIndex(i);
			if (i == 0)

			{
				titleView.setSelectedState(1); // 设置首项为选中
			}
			titleView.setOnClickListener(titleClick);
			// 添加到水平布局并加载到页面上
			titleLayout.addView(titleView);
		}

		

	}

	/**
	 * Compares each child's stored index with selectedIndex, marking the match selected and
	 * clearing every other tab, so one tab stays highlighted.
	 */
	private void changeTitleState(int selectedIndex) {
		for (int i = 0; i < titleLayout.getChildCount(); i++) {
			TitleView titleView = (TitleView) titleLayout.getChildAt(i);
			if (selectedIndex == titleView.getIndex()) {
				// 设置选中
				titleView.setSelectedState(1);
			} else {
				// 设置未选中
				titleView.setSelectedState(0);
			}

		}

	}

	OnClickListener titleClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			TitleView titleview = (TitleView) v;

			changeTitleState(titleview.getIndex());

			// A tab index of 2 loads title_list entry 5, which is the link paired with title entry
			// 4.
			videowebview.loadUrl("http://"+title_list.get(titleview.getIndex()*2+1));
		
			Log.d("InterstitialAd", "InterstitialAd"+ titleview.getIndex());

			
		}
	};

	/**
	 * Builds a new dialog on each call that lists the titles. Picking row i loads
	 * listlianjie_dialog entry i, and the two line up because initTitle fills both lists with the
	 * same loop count. alertDialog is assigned before any click can arrive, so the dismiss check
	 * finds it.
	 */
	public void ShowDialog() {

		LayoutInflater layoutinflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutinflater.inflate(R.layout.formcommonlist,
				null);

		ListView myListView = (ListView) view
				.findViewById(R.id.formcustomspinner_list);

		MyAdapter adapter = new MyAdapter(MainActivity.this,
				listtitle_dialog);


		myListView.setAdapter(adapter);
		
		myListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			    
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int positon,
							long id) {
						
						videowebview.loadUrl("http://"+listlianjie_dialog.get(positon));
						if (alertDialog!= null) {

							alertDialog.dismiss();

						}
						
					}
		});

		builder = new AlertDialog.Builder(MainActivity.this);
		builder.setView(view);

		alertDialog = builder.create();
		alertDialog.show();

	}

	/**
	 * 初始化控件
	 */
	private void initwidget() {
		
		videoview = (FrameLayout) findViewById(R.id.video_view);
		videolandport = (Button) findViewById(R.id.video_landport);
		videowebview = (WebView) findViewById(R.id.video_webview);
		mLinearLayout = (LinearLayout) findViewById(R.id.top_bar);
		titleLayout = (LinearLayout) findViewById(R.id.main_title);
		speak=(TextView)findViewById(R.id.main_speak);
		// Tapping the speak text opens the title list dialog.
		speak.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ShowDialog();
			}
		});
		
	
		// JavaScript, DOM storage and geolocation, with its database in the app files dir, are
		// enabled so pages that use them can run inside this WebView.
		WebSettings xwebsettings = videowebview.getSettings();
		xwebsettings.setBuiltInZoomControls(true);
		
		xwebsettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//调整布局
		xwebsettings.setUseWideViewPort(true);//调整到一个合适的位置
		xwebsettings.setLoadWithOverviewMode(true);
		
		xwebsettings.setSavePassword(true);//保存密码
		xwebsettings.setSaveFormData(true);//保存表单数据
		
		xwebsettings.setJavaScriptEnabled(true);// web与js连接
		
		xwebsettings.setGeolocationEnabled(true); // 地理位置定位
		xwebsettings
				.setGeolocationDatabasePath(getFilesDir().getPath()); // 定位
		
		xwebsettings.setDomStorageEnabled(true);// 本地存储

		
		xwebchromeclient = new xWebChromeClient();
		videowebview.setWebChromeClient(xwebchromeclient);
		
	
		// Any load error replaces the page with the bundled error.html asset.
		videowebview.setWebViewClient(new xWebViewClient(){
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				videowebview.loadUrl("file:///android_asset/error.html");
				
			}
			
		
		});

		
	}
	private Timer timer = new Timer();
	private TimerTask timerTask = null;
	/**
	 * Does nothing while a task is already scheduled. Otherwise it resets the count to 300 and
	 * ticks once a second after a 1 second delay. The task runs on the Timer thread, so it reaches
	 * the UI only through handler messages, and it stops itself when the count reaches 0.
	 */
	private void startTimer() {
		if (null == timerTask) {
			allTimerCount = 5 * 60;
			timerTask = new TimerTask() {
				@Override
				public void run() {
					allTimerCount = allTimerCount - 1;
					MainActivity.this.handler.sendEmptyMessage(MainActivity.MSG_WHAT_TIME_TICK);
					if (allTimerCount <= 0) {
						MainActivity.this.handler.sendEmptyMessage(MainActivity.MSG_WHAT_TIME_IS_UP);
						stopTimer();
					}
				}
			};
			this.timer.schedule(timerTask, 1000l, 1000l);
		}
		
	};
	
	/**
	 * Clearing timerTask lets a later startTimer schedule a fresh task on the same Timer.
	 */
	private void stopTimer() {
		if (null != timerTask) {
			timerTask.cancel();
			timerTask = null;
		}
	};
	public void hideCustomView(){
		xwebchromeclient.onHideCustomView();
	}
	/**
	 * A non-null xCustomView means full-screen video is showing.
	 */
	public boolean inCustomView() {
		return (xCustomView != null);
	}
	/**
	 * Rounds to the nearest pixel, so 70 dp at density 1.5 gives 105 + 0.5 = 105.5, which the cast
	 * turns into 105.
	 */
	public int Dp2Px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;

		return (int) (dp * scale + 0.5f);
	}

	// 给主界面赋值
	public void init_allvalue() {
		
		

		// Config layout in list: 0 is the top bar flag, 1 the top height in dp, 2 the bottom
		// button flag, 3 the bottom height in dp, 4 the top and bottom texts joined by a colon,
		// and 5 the tab count N, followed by 2N title, link entries from index 6. A malformed
		// number or a short list throws, and getHandler catches that before retrying with an empty
		// list.
		if(list.size()>0){
			top_showturnoff = Integer.parseInt(list.get(0));
			button_showturnoff=Integer.parseInt(list.get(2));
			
			top_hight = Integer.parseInt(list.get(1));
			bottomhight = Integer.parseInt(list.get(3));

			// The text before the colon labels the top button and the text after it labels the
			// bottom button. Without a colon, index 1 throws.
			bottontop_str=list.get(4).split(":");
			bottombutton_str=bottontop_str[1];
			top_str=bottontop_str[0];

			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mButton
					.getLayoutParams();
			lp.height = Dp2Px(this.getApplication(), bottomhight);
			mButton.setLayoutParams(lp);
			RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) videolandport
					.getLayoutParams();
			lp1.height = Dp2Px(this.getApplication(), top_hight);
			videolandport.setLayoutParams(lp1);
			
			RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) mLinearLayout
					.getLayoutParams();
			lp2.height = Dp2Px(this.getApplication(), top_hight);
			mLinearLayout.setLayoutParams(lp2);
			
			
			// With N = 2 this copies entries 6 through 9, which are two title, link pairs.
			for (int i = 6; i < Integer.parseInt(list.get(5)) * 2 +6; i++) {

				title_list.add(list.get(i));
				
			}
			

			if (mLinearLayout != null) {

				// A flag of 0 hides the whole top row. Otherwise the speak text and the
				// orientation button show, while top_bar itself stays hidden.
				if (top_showturnoff == 0) {

					mLinearLayout.setVisibility(View.GONE);
					speak.setVisibility(View.GONE);
					videolandport.setVisibility(View.GONE);
					
				} else {
					speak.setVisibility(View.VISIBLE);
					mLinearLayout.setVisibility(View.GONE);
					videolandport.setVisibility(View.VISIBLE);
					videolandport.setText(top_str);
				}

			}
			if(mButton != null){
				if (button_showturnoff == 0) {

					mButton.setVisibility(View.GONE);
					
				} else {
					mButton.setVisibility(View.VISIBLE);
					mButton.setText(bottombutton_str);
				}
			}
			initTitle();
		}else {
			
			// With no config, the bottom button and the orientation button show with the default
			// texts set in onCreate.
			mButton.setVisibility(View.VISIBLE);
			mLinearLayout.setVisibility(View.GONE);
			videolandport.setVisibility(View.VISIBLE);
		}
		
	}

	// 字符串拆分
	public void StringSplit(String source, String[] sArray, String split) {
		// split takes a regex, and every piece is appended to list, so a second call would add its
		// pieces after the first config.
		String[] strArrays = source.split(split); // 分割字符串，把字符串内容依次赋给strArrays
		for (int i = 0; i < strArrays.length; i++) {
			list.add(strArrays[i]);
			System.out.println(strArrays[i]);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// 去标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);


		// This layout supplies every view that initwidget and the lines below look up.
		setContentView(R.layout.activity_main);
		
	
		initwidget();
		initListener();
		
		mButton = (Button) findViewById(R.id.bottom_button);

		mButton.setText(bottombutton_str);
		videolandport.setText(top_str);

		// Everything starts hidden until the config arrives and init_allvalue decides what to
		// show.
		mButton.setVisibility(ViewGroup.GONE);
		mLinearLayout.setVisibility(ViewGroup.GONE);
		videolandport.setVisibility(ViewGroup.GONE);
		
		PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
		// The immediate release balances this acquire, so the reference that onResume takes later
		// is the only one held.
		mWakeLock.acquire();
		mWakeLock.release();
		//baidu广告
		//创建一个包含广告视图的界面;
		AdView adView1 = new AdView(this, baidusdk.bannerid);
		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		//创建加载Banner图片的RelativeLayout布局
		RelativeLayout rll = new RelativeLayout(this);
		
		//取得布局中的container对象
		LinearLayout container = (LinearLayout)findViewById(R.id.container);
		// The new RelativeLayout becomes the root, with container added first and the banner
		// aligned to the bottom over it.
		setContentView(rll);
		
		//往rll中先后添加内容布局和广告视图
		rll.addView(container);
		rll.addView(adView1, rllp);
		
		
		

		// handlerone is created on the main thread before the worker starts, so the worker's
		// message is handled on the main thread.
		handlerone = getHandler();
		ThreadStart();

		
	}

	@Override
	protected void onResume() {
		super.onResume();
		mWakeLock.acquire();
	}
	@Override
	protected void onPause() {
		super.onPause();
		mWakeLock.release();
	}
	

	/**
	 * Fetches the config off the main thread. Index 7 is the link of the first title pair, since
	 * index 6 is its title. A list of 7 or fewer entries makes get(7) throw, which is caught and
	 * sent as what -1 so the default url loads.
	 */
	private void ThreadStart() {

		new Thread() {

			public void run() {

				Message msg = new Message();
				try {

					getstr = DMethod.getBlogNetDate(CSDNURL, REGEX);

					StringSplit(getstr, parameter, ","); // 字符串拆分函数

					if (list.get(7) != null) {

						httpurl = list.get(7);

					}


					if (httpurl == null) {
						msg.what = -1;
					} else {

						msg.what = 0;
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg.what = -1;
				}

				handlerone.sendMessage(msg);
			}
		}.start();

	}

	/**
	 * Runs on the main thread. It loads the configured link or the default url, then applies the
	 * config, and if that throws it clears list so init_allvalue takes its empty-config branch.
	 */
	private Handler getHandler() {
		return new Handler() {

			public void handleMessage(Message msg) {
				
				if (msg.what < 0) {

					videowebview.loadUrl(url);
					
				} else {

					Log.i("webviewtest",  "shouldOverrideUrlLoading: " + httpurl);
					videowebview.loadUrl("http://" + httpurl);
				}

				try {
					init_allvalue();
				} catch (Exception e) {
					// 配置不全或格式不对时按无配置处理
					list.clear();
					init_allvalue();
				}

				
			}

		};
	}

	private void initListview() {

	}

	
	/**
	 * Back first leaves full-screen video, then steps back in history, and only then blanks the
	 * page and finishes. That last case and every other key return false, so the system's default
	 * handling still runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(inCustomView())
			{
				hideCustomView();
				return true;
			}
			else if(videowebview.canGoBack())
			{
				videowebview.goBack();
				return true;
			}
			else
			{
				videowebview.loadUrl("about:blank");
				this.finish();

				Log.i("testwebview","===>>>2");


			}
		}
		return false;
	}
	

	/**
	 * 屏幕翻转时被调用
	 * */
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		Log.i("testwebview","=====<<<  onConfigurationChanged  >>>=====");
		super.onConfigurationChanged(newConfig);
		// Only records the new orientation in islandport, where the landport button reads it.
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
			Log.i("webview","   \u73b0\u5728\u662f\u6a2a\ufffd??????????????????????1");
			islandport = false;
		}
		else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
			Log.i("webview","   \u73b0\u5728\u662f\u7ad6\ufffd??????????????????????1");  
			islandport = true;		
		}	
	}

	/**
	 * Reuses each row view through the ViewHolder tag, so findViewById runs once per row view.
	 * getView reads its text from listtitle_dialog, the same list that ShowDialog passes in as
	 * mlist.
	 */
	class MyAdapter extends BaseAdapter {

		private Context mContext;
		private List<String> mlist = new ArrayList<String>();

		public MyAdapter(Context context, List<String> list) {
			mContext = context;
			mlist = list;
		}

		@Override
		public int getCount() {

			return mlist.size();
		}

		@Override
		public Object getItem(int position) {

			return mlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			ViewHolder p = null;
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.rtu_item, null);
				p = new ViewHolder();
				p.name = (TextView) view.findViewById(R.id.tv_name);
				view.setTag(p);
			} else {
				p = (ViewHolder) view.getTag();
			}
			p.name.setText(listtitle_dialog.get(position));

			return view;
		}

		class ViewHolder {
			TextView name;
		}
	}
	/**
	 * Toggles orientation based on islandport: portrait requests landscape and relabels the button
	 * for switching back, and landscape does the reverse. islandport itself changes later, in
	 * onConfigurationChanged.
	 */
	class Listener implements OnClickListener {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {

			case R.id.video_landport:
				if (islandport) {

					Log.i("testwebview", "\u7ad6\u5c4f\u5207\u6362\u5230\u6a2a\ufffd??????????????????????");
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					videolandport.setText("点击切换竖屏");
				} else {

					Log.i("testwebview", "\u6a2a\u5c4f\u5207\u6362\u5230\u7ad6\ufffd??????????????????????");
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					videolandport.setText("点击切换横屏");

				}
				break;
			default:
				break;
			}

		}
		
		
	}
	
	/**
	 * Shows the page's full-screen video in videoview in place of the WebView and restores the
	 * WebView on exit. xCustomView and xCustomViewCallback hold the active full-screen state.
	 */
	public class xWebChromeClient extends WebChromeClient
	{				
		private Bitmap xdefaltvideo;
		private View xprogressvideo;
		
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback)
		/*
		 * 进入
		 * */
		{
			
			/*
			 * 横竖屏切换
			 * */
			if(islandport)
			{
				// Both branches request landscape, so full-screen video always starts in
				// landscape.
				MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}else {
				MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
			}
			videowebview.setVisibility(View.GONE);
			
			//如果一个视图已经存在，那么立刻终止

			if (xCustomView != null)
			{
				// A second request while one view is showing is refused at once by telling its
				// callback that the view is hidden.
				callback.onCustomViewHidden();
				return;
			}
			
			videoview.addView(view);
			xCustomView = view;
			xCustomViewCallback = callback;
			videoview.setVisibility(View.VISIBLE);
		}

		
		@Override
		public void onHideCustomView()
		/*
		 * 退出
		 * */
		{
			
			//不是全屏播放状态
			if(xCustomView == null)
				return;
				
			// Returns to portrait and undoes onShowCustomView. xCustomView is cleared before the
			// callback runs, so inCustomView is already false by then.
			MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
			//隐藏并移除全屏中的视频视图
			xCustomView.setVisibility(View.GONE);
			videoview.removeView(xCustomView);
			xCustomView = null;
			videoview.setVisibility(View.GONE);
			xCustomViewCallback.onCustomViewHidden();
			//显示webview视图
			videowebview.setVisibility(View.VISIBLE);
		}
		
		
		@Override
		public Bitmap getDefaultVideoPoster()
		{
			// The poster bitmap and the loading view are built on first request and reused
			// afterwards.
			if (xdefaltvideo == null)
			{
					xdefaltvideo = BitmapFactory.decodeResource(getResources(), R.drawable.videoicon);
			}
				return xdefaltvideo;
		}
				
		@Override
		public View getVideoLoadingProgressView()
		{
			if (xprogressvideo == null)
			{
				LayoutInflater inflate = LayoutInflater.from(MainActivity.this);
				xprogressvideo = inflate.inflate(R.layout.video_loading_progress, null);
			}
				
			return xprogressvideo;
		}
			
		@Override
		public void onReceivedTitle(WebView view, String title)
		/*
		 * 收到网页标题时调用
		 * */
		{
				MainActivity.this.setTitle(title);
		}
		
	}

	public class xWebViewClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			Log.i("webviewtest",  "shouldOverrideUrlLoading: " + url);
			// Returning false lets this WebView load the URL itself.
			return false;
		}
	}
	
}
