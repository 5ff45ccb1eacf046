/*
 * Shows an edit box with an optional picture and posts it to Tencent Weibo through WeiboAPI, or
 * builds a Sina Weibo share request in sendToWeibo. The static fields authType, shareInterface,
 * initialText, picPath, hasPic and location are read by onCreate, initViews, sendToWeibo and
 * postWeibo but are never assigned in this class. onCreate builds the Tencent account from
 * persisted values only when authType is 1, then wires the close, text-length and send listeners.
 * Tencent replies arrive in onResult(Object), which dismisses the progress dialog, reports 1 or 0
 * to shareInterface and closes the screen; onResult(int, String) and onError handle the SDK
 * response callback.
 */
package com.elnera.sdk.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;
import com.elnera.sdk.MResource;
import com.elnera.sdk.SdkException;
import com.elnera.sdk.ElneraSDK;
import com.elnera.sdk.net.ResponseCallback;

import java.util.Timer;

/**
 * Compose screen for a Weibo post; it also receives the Tencent HTTP callback (onResult) and the
 * SDK response callback (onResult, onError).
 */
public class EditContextActivity extends Activity implements HttpCallback, ResponseCallback{

	

	/**
	 * Application context set in onCreate and passed to every WeiboAPI call in postWeibo.
	 */
	private static Context context;
	
	
	/**
	 * Only the value 1 makes onCreate rebuild the Tencent account and create weiboApi.
	 */
	static int authType;

	/**
	 * Receives the Tencent outcome from onResult(Object): 1 when the ModelResult reports success,
	 * otherwise 0, including when the result is null.
	 */
	static ShareInterface shareInterface;

	/**
	 * Null until onCreate runs with authType 1; postWeibo calls it without a null check.
	 */
	private static WeiboAPI weiboApi;                  //腾讯微博sdk
	
	TextView limitText;
	private Button sendButton;
	EditText editText;				
	
	private ImageView backView;                        //关闭窗口图标
	private ImageView picView;
	private LinearLayout picLayout;	
	String defaultText = "";

	private Bitmap picBitmap = null;
	
	/**
	 * Recreated by each onCreate, so it points to the newest instance's dialog; shown while a
	 * Tencent request is pending and dismissed in onResult(Object).
	 */
	private static ProgressDialog progressDialog;       //正在发送
	
	/**
	 * When null, postWeibo sends longitude and latitude as 0.
	 */
	private static Location location;

	/**
	 * A non-empty path makes sendToWeibo send a multi-message whose image is decoded from this
	 * file.
	 */
	private static String picPath;

	/**
	 * Chooses addPic over addWeibo in postWeibo; it is read independently of picPath.
	 */
	private static boolean hasPic;
	
	   /**
	    * Copied into the edit box by initViews.
	    */
	   private static String initialText;                  //发送分享一开始显示的内容	                                                                                                                                                

	private IWeiboShareAPI weiboShareApi = null;
	
	 private PopupWindow popupWindow;
	 private String accessToken;
	 
	
	/**
	 * Views are looked up by resource name through MResource, so the layout must define back_view,
	 * pic_view, picview, text_limit, editview and send_btn; a missing id yields null and onCreate
	 * then fails when it attaches listeners.
	 */
	private void initViews() {
		
		backView = (ImageView) findViewById(MResource.getIdByName(getApplication(), "id", "back_view"));


		picLayout = (LinearLayout) findViewById(MResource.getIdByName(getApplication(), "id", "pic_view"));
		picView = (ImageView) findViewById(MResource.getIdByName(getApplication(), "id", "picview"));
		limitText = (TextView) findViewById(MResource.getIdByName(getApplicationContext(), "id", "text_limit"));
		editText = (EditText) findViewById(MResource.getIdByName(getApplicationContext(), "id", "editview"));
		sendButton = (Button) findViewById(MResource.getIdByName(getApplicationContext(), "id", "send_btn"));

		editText.setText(initialText);
		
	}
	
	  /**
	   * The request type follows picPath: a non-empty path gives a SendMultiMessageToWeiboRequest
	   * with text and image, while null or empty gives a SendMessageToWeiboRequest with text only.
	   * In both cases the transaction id is the current time in milliseconds.
	   */
	  final void sendToWeibo() {

			if (picPath != null && !"".equals(picPath)) {
				// 1. 初始化微博的分享消息
				WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
				weiboMessage.mediaObject = createTextObject();//带文字的分享
				weiboMessage.imageObject = createImageObject();//带图片的分享
				// 2. 初始化从第三方到微博的消息请求
				SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
				// 用transaction唯一标识一个请求
				request.transaction = String.valueOf(System.currentTimeMillis());
				request.multiMessage = weiboMessage;
				// 3. 发送请求消息到微博
				weiboShareApi.sendRequest(request);
			}else{
				
				// 1. 初始化微博的分享消息
				WeiboMessage weiboMessage = new WeiboMessage();
				weiboMessage.mediaObject = createTextObject();
		        // 2. 初始化从第三方到微博的消息请求
		        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
		        // 用transaction唯一标识一个请求
		        request.transaction = String.valueOf(System.currentTimeMillis());
		        request.message = weiboMessage;
		        
		        // 3. 发送请求消息到微博
		        weiboShareApi.sendRequest(request);
			}
      
      }
	  /**
	     * 创建文本消息对象。
	     *
	     * @return 文本消息对象。
	     */
	    private TextObject createTextObject() {
	        TextObject textObject = new TextObject();
	        textObject.text = editText.getText().toString();
	        return textObject;
	    }
	    
	    /**
	     * Decodes picPath at full size on the calling thread; BitmapFactory.decodeFile returns
	     * null for a missing or undecodable file.
	     */
	    private static ImageObject createImageObject() {
	        ImageObject imageObject = new ImageObject();
	        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
	        imageObject.setImageObject(bitmap);
	        return imageObject;
	    }
	    
	
	
	  /**
	   * Stops with a toast when the text is empty and the picture area is gone, or when the text
	   * is too long; otherwise it shows the progress dialog and calls addPic or addWeibo with this
	   * activity as the HttpCallback.
	   */
	  final void postWeibo() {
		String content = editText.getText().toString();
		if("".equals(content) && picLayout.getVisibility() == View.GONE ){
			Toast.makeText(EditContextActivity.this, "无内容发送", Toast.LENGTH_SHORT).show();
		}else{
			// Counts the characters in the edit box, so 140 passes and 141 is refused.
			if (editText.length() > 140) {
				Toast.makeText(this, "请重新输入少于140个字的内容", Toast.LENGTH_SHORT).show();
				
			} else {
				if (progressDialog != null && !progressDialog.isShowing()) {
					progressDialog.show();
				}
				
				double longitude = 0;
				double latitude = 0;
				if (location != null) {
					longitude = location.getLongitude();
					latitude = location.getLatitude();
				}
				if (hasPic) {
					weiboApi.addPic(context, content, "json",
							longitude, latitude, picBitmap, 0, 0, this, null, 4);
				} else {
					weiboApi.addWeibo(context, content, "json", longitude,
							latitude, 0, 0, this, null, 4);
				}
			}
		}
		
	}
	
	  
	/**
	 * 发布分享成功后
	 */
	@Override
	public void onResult(int networkStatus, String responseBody) {
		// The runnable is queued on the UI thread, but finish() is called right away on the
		// callback's thread.
		runOnUiThread(new SinaShareSuccessRunnable(this));
		finish();
	}
	
	/**
	 * 发布分享错误
	 */
	@Override
	public void onError(SdkException exception) {
		runOnUiThread(new SinaShareErrorRunnable(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(MResource.getIdByName(getApplicationContext(), "layout", "edit_context_activity"));
		context = getApplicationContext();
		// Replaces any dialog that an earlier instance stored in the static field.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在发送请稍后......");
		if (authType == 1) {
			// Rebuilds the Tencent account from persisted values; Long.valueOf throws
			// NumberFormatException if EXPIRES_IN is missing or not numeric.
			accessToken = Util.getSharePersistent(getApplicationContext(), "ACCESS_TOKEN");
			String expiresIn = Util.getSharePersistent(context, "EXPIRES_IN");
			String openID = Util.getSharePersistent(context, "OPEN_ID");
			String openKEY = Util.getSharePersistent(context, "OPEN_KEY");
			String refreshToken = Util.getSharePersistent(context, "REFRESH_TOKEN");
			String name = Util.getSharePersistent(context, "NAME");
			String nike = Util.getSharePersistent(context, "NICK");
			AccountModel account = new AccountModel(accessToken);
			account.setExpiresIn(Long.valueOf(expiresIn));
			account.setName(name);
			account.setOpenID(openID);
			account.setRefreshToken(refreshToken);
			account.setOpenKey(openKEY);
			account.setNike(nike);
			weiboApi = new WeiboAPI(account);
		}
		// Locks the screen to the orientation the SDK recorded, letting the sensor flip within it;
		// any other value leaves the default.
		if (ElneraSDK.sStatus == Configuration.ORIENTATION_PORTRAIT) {
			this.setRequestedOrientation(
					ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		} else if (ElneraSDK.sStatus == Configuration.ORIENTATION_LANDSCAPE) {
			this.setRequestedOrientation(
					ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		// Hides the status bar unless the SDK asks to keep it.
		if (ElneraSDK.needStatus == false) {
			Window win = getWindow();
			win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// Must run before the listeners below are attached, because it assigns backView, editText
		// and sendButton.
		initViews();										    //初始化窗口，包括正文部分editText等
		backView.setOnClickListener(new EditContextCloseListener(this));
		editText.addTextChangedListener(new ContentLengthWatcher(this));
		sendButton.setOnClickListener(new EditContextSubmitListener(this));
	}

	@Override
	public void onResult(Object object) {
		// Dismissed first so the dialog does not stay up after finish().
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (object != null) {
			// For an expired token only the server message is shown; the result is still reported
			// below by its isSuccess value.
			if (((ModelResult) object).isExpires()) {
				Toast.makeText(EditContextActivity.this, ((ModelResult) object).getError_message(), Toast.LENGTH_SHORT).show();
			} else {
				if (((ModelResult) object).isSuccess()) {
					Toast.makeText(EditContextActivity.this, "发送成功", Toast.LENGTH_LONG).show();
					Log.d("发送成功", object.toString());
				} else {
					Toast.makeText(EditContextActivity.this, ((ModelResult) object).getError_message(), Toast.LENGTH_LONG).show();
				}
			}
			// Success reports 1 and any other result reports 0, matching the null branch below.
			shareInterface.elneraSDK_TXShareFinish(((ModelResult) object).isSuccess() ? 1 : 0);
		} else {
			Log.e("---222---", "------------|" + object);
			Toast.makeText(EditContextActivity.this, "发送失败", Toast.LENGTH_LONG).show();

			shareInterface.elneraSDK_TXShareFinish(0);
		}
		// Reached on both branches, so the screen closes after each reply.
		finish();
	}
	  @Override
	protected void onResume() {
			super.onResume();
			final InputMethodManager inputMethodManager=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);	
			// With no popup showing, a Timer task opens the soft keyboard after 400 ms on the
			// Timer's own thread; otherwise the keyboard is hidden from the edit box.
			if(popupWindow == null || !popupWindow.isShowing()){
				Timer timer = new Timer();
				timer.schedule(new EditContextShowInputTask(this,inputMethodManager), 400);	
			} else {
				Log.d("mkl",inputMethodManager.isActive()+"");
				inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			}
			
		}
}
