/*
 * Password recovery screen with a phone tab and a username tab, each backed by a page in one
 * ViewPager. start() puts the prefilled username, a source type and the caller's Context in static
 * fields before launching, and initPages reads username, so start must run first. onCreate builds
 * the dialogs, token keeper and resend timer, then calls initTabs and initPages, and only then
 * wires the listeners that need the views those two methods find. The package-visible fields are
 * shared with the listener classes, which receive this activity.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elnera.sdk.util.AccessTokenKeeper;
import com.elnera.sdk.util.CusProcessDialog;
import com.elnera.sdk.util.LoginHistoryAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FindPwdActivity extends Activity {
	private List pages;
	private View phonePage;
	private View usernamePage;
	private ListView accountList;
	/**
	 * Index of the page last selected in the pager, written by the page-change listener: 0 is the
	 * phone page, 1 the username page.
	 */
	int currentPage = 0;
	private ImageView backButton;
	TextView usernameTab;
	TextView phoneTab;
	Button sendCodeButton;
	private Button submitButton;
	static Context hostContext;
	EditText usernameInput;
	EditText phoneInput;
	TextView phoneCodeInput;
	AccessTokenKeeper tokenKeeper;
	static String username;
	static String pendingText;
	static int sourceType;
	CusProcessDialog fetchingDialog;
	CusProcessDialog verifyingDialog;
	ResendCodeCountDownTimer countDownTimer;
	ViewPager viewPager;

	/**
	 * A null text and an empty text both store the empty string, so usernameInput.setText gets a
	 * non-null value.
	 */
	public static void start(Context context, String text, int type) {
		if (text != null && !"".equals(text)) {
			username = text;
		} else {
			username = "";
		}
		sourceType = type;
		hostContext = context;
		context.startActivity(new Intent(context, FindPwdActivity.class));
	}

	/**
	 * Picks button1.png when active and buttondisable.png otherwise. If decoding yields null, the
	 * old background stays. An IOException from opening the asset is printed and the background is
	 * left unchanged.
	 */
	final void setSendCodeBackground(boolean active) {
		BitmapDrawable bitmapDrawable;
		try {
			String imageName;
			if (active) {
				imageName = "button1.png";
			} else
				imageName = "buttondisable.png";
			InputStream inputStream = getResources().getAssets()
					.open(imageName);
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			bitmapDrawable = new BitmapDrawable(bitmap);
			if (bitmap != null) {
				sendCodeButton.setBackgroundDrawable(bitmapDrawable);
			}
		} catch (IOException io) {
			io.printStackTrace();
		}
	}

	/**
	 * Inflates the phone page, sets an adapter over the list and looks up that page's inputs and
	 * buttons. The username page is inflated afterwards, with its ListView filled by
	 * LoginHistoryAdapter.
	 */
	private void initPages() {
		viewPager = (ViewPager) findViewById(MResource.getIdByName(
				getApplication(), "id", "vPager"));
		pages = new ArrayList();
		LayoutInflater inflater = getLayoutInflater();
		phonePage = inflater.inflate(MResource.getIdByName(getApplication(),
				"layout", "phone_getback"), null);
		pages.add(phonePage);
		// At this point the list holds only the phone page. setCurrentItem(0) and the page
		// listener are applied while the pager has one page.
		viewPager.setAdapter(new FindPwdActivity$MyViewPagerAdapter(this, pages));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new FindPwdActivity$MyOnPageChangeListener(this));
		usernameInput = (EditText) phonePage.findViewById(MResource.getIdByName(
				this, "id", "username"));
		usernameInput.setText(username);
		phoneInput = (EditText) phonePage.findViewById(MResource.getIdByName(
				getApplication(), "id", "phone_num"));
		phoneCodeInput = (EditText) phonePage.findViewById(MResource
				.getIdByName(getApplication(), "id", "phone_yzm"));
		sendCodeButton = (Button) phonePage.findViewById(MResource
				.getIdByName(getApplication(), "id", "yzm_btn"));
		submitButton = (Button) phonePage.findViewById(MResource
				.getIdByName(getApplication(), "id", "forgot_submit"));
		usernamePage = inflater.inflate(MResource.getIdByName(getApplication(),
				"layout", "uname_getback"), null);
		pages.add(usernamePage);
		// A new adapter over the same list, which now has two entries, makes the pager rebuild and
		// include the username page.
		viewPager.setAdapter(new FindPwdActivity$MyViewPagerAdapter(this, pages));
		accountList = (ListView) usernamePage.findViewById(MResource
				.getIdByName(getApplication(), "id", "listViewItem"));
		LoginHistoryAdapter historyAdapter = new LoginHistoryAdapter(this);
		accountList.setAdapter(historyAdapter);
	}

	/**
	 * The tabs pass fixed indexes, 0 for phone and 1 for username, which match the order in which
	 * initPages adds the pages.
	 */
	private void initTabs() {
		backButton = (ImageView) findViewById(MResource.getIdByName(this, "id",
				"goback"));
		phoneTab = (TextView) findViewById(MResource.getIdByName(this, "id",
				"phone_getback"));
		usernameTab = (TextView) findViewById(MResource.getIdByName(this, "id",
				"username_getback"));
		phoneTab.setOnClickListener(new TabClickListener(this, 0));
		usernameTab.setOnClickListener(new TabClickListener(this, 1));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// sStatus 1 requests sensor portrait and 2 sensor landscape. Any other value leaves the
		// orientation as declared.
		if (ElneraSDK.sStatus == 1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		} else if (ElneraSDK.sStatus == 2) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		setContentView(MResource.getIdByName(getApplication(), "layout",
				"findpwd_activity"));
		verifyingDialog = new CusProcessDialog(this, "验证中...", false);
		fetchingDialog = new CusProcessDialog(this, "获取中...", false);
		tokenKeeper = new AccessTokenKeeper(this);
		// 60000 ms in total with a 1000 ms tick, which gives 60 one-second ticks.
		countDownTimer = new ResendCodeCountDownTimer(this, 60000L, 1000L);
		initTabs();
		initPages();
		// These listeners come last because backButton is found in initTabs and the two buttons in
		// initPages. Before those calls the fields are null.
		backButton.setOnClickListener(new FindPwdBackClickListener(this));
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		submitButton.setOnClickListener(new VerifyCodeClickListener(this));
	}

}
