/*
 * Plays a frame animation for two seconds, then hands off to a runnable. start stores the
 * callback, the Context and animationType in static fields. onCreate loads the animation drawable.
 * Each time the window gains focus, the animation restarts and a runnable is scheduled 2000 ms
 * later: OpenLoginAfterAnimationRunnable when animationType is 1, AnimationFinishRunnable
 * otherwise.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class LoginAnimation extends Activity {
	private ImageView animationView;
	private AnimationDrawable animationDrawable;
	private final Handler handler = new Handler();
	static int animationType;
	static Context hostContext;
	public static ElneraSDKInterface sdkInterface;

	public static void start(Context context,
			int type, ElneraSDKInterface sdkInterface) {
		LoginAnimation.sdkInterface = sdkInterface;
		hostContext = context;
		animationType = type;
		context.startActivity(new Intent(context,
				LoginAnimation.class));
	}

	/**
	 * The override is empty, so Back does nothing while this screen is shown.
	 */
	public void onBackPressed() {

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (ElneraSDK.sStatus == 1)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		else if (ElneraSDK.sStatus == 2) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		if (!ElneraSDK.needStatus) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(MResource.getIdByName(getApplication(), "layout",
				"login_ani"));
		animationView = (ImageView) findViewById(MResource.getIdByName(
				getApplication(), "id", "login_animation"));
		animationView.setImageResource(MResource.getIdByName(getApplication(), "anim", "animation_list"));
		// The cast holds only if animation_list resolves to an animation-list drawable.
		animationDrawable = (AnimationDrawable) animationView.getDrawable();
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (animationType == 1) {
			if (hasFocus) {
				// stop() before start() makes the animation replay from its first frame rather
				// than carry on.
				this.animationDrawable.stop();
				this.animationDrawable.start();
				// Clearing pending callbacks first means a repeated focus gain reschedules the
				// two-second step instead of queuing a second runnable. The else branch does the
				// same.
				handler.removeCallbacksAndMessages(null);
				handler.postDelayed(new OpenLoginAfterAnimationRunnable(this), 2000L);
			}
		} else {
			if (hasFocus) {
				this.animationDrawable.stop();
				this.animationDrawable.start();
				handler.removeCallbacksAndMessages(null);
				handler.postDelayed(new AnimationFinishRunnable(this), 2000L);
			}
		}
	}
}
