/*
 * Drags the floating main button and opens its menu row. On a move, the button's centre follows
 * the finger, in coordinates that depend on its gravity. On release, the button snaps to the
 * nearer side and is clamped vertically, and FloatMenuManager.menuPosition is updated; a press
 * shorter than 200 ms then opens the row. Every path returns false, so the button still handles
 * each event itself.
 */
package com.elnera.sdk;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.elnera.debug.ZqDebug;

class MenuTouchListener implements View.OnTouchListener {

		private final Context ctx;

		MenuTouchListener(Context context) {
			this.ctx = context;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int width = FloatMenuManager.menuButton.getWidth();
			int height = FloatMenuManager.menuButton.getHeight();
			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				ZqDebug.debug("Move", "" + event.getRawX());
				
				// 处理超出屏幕的情况
				if (FloatMenuManager.menuLayoutParams.gravity == (Gravity.LEFT | Gravity.TOP)) { // 靠左侧的情况
					// With left gravity, x is the offset from the left edge: width 216 and rawX
					// 500 give x 392, centring the button on the finger; a rawX below 108 pins it
					// at 0.
					if (event.getRawX() < width / 2) {
						FloatMenuManager.menuLayoutParams.x = 0;
					} else {
						FloatMenuManager.menuLayoutParams.x = (int) event.getRawX() - width / 2;
					}
				} else { // 靠右侧的情况
					// With right gravity, x counts from the right edge: screenWidth 1080, width
					// 216 and rawX 900 give 1080 - (900 + 108) = 72; a rawX below 108 gives 864,
					// the left edge.
					if (event.getRawX() < width / 2) {
						FloatMenuManager.menuLayoutParams.x = FloatMenuManager.screenWidth - width;
					} else {
						FloatMenuManager.menuLayoutParams.x = FloatMenuManager.screenWidth
								- ((int) event.getRawX() + width / 2);
					}
				}
				
				ZqDebug.debug("Move param_menu.x", "" + FloatMenuManager.menuLayoutParams.x);
				FloatMenuManager.menuLayoutParams.y = (int) event.getRawY() - height / 2;
				FloatMenuManager.windowManager.updateViewLayout(FloatMenuManager.menuButton, FloatMenuManager.menuLayoutParams);
				break;
			case MotionEvent.ACTION_DOWN:
				ZqDebug.debug("Down", "" + event.getDownTime());
				ZqDebug.debug("======Down_mPosition", "" + FloatMenuManager.menuPosition);
				break;
			case MotionEvent.ACTION_UP:
				Long eTime = event.getEventTime();
				Long dTime = event.getDownTime();
				Long resultTime = eTime - dTime;
				ZqDebug.debug("Up_eTime", eTime + "");
				ZqDebug.debug("Up_dTime", dTime + "");
				ZqDebug.debug("Up_resultTime", resultTime + "");
				ZqDebug.debug("Up_resultTime", resultTime + "");
				ZqDebug.debug("======param_menu.x1111", "" + FloatMenuManager.menuLayoutParams.x);
				ZqDebug.debug("======param_menu.y1111", "" + FloatMenuManager.menuLayoutParams.y);
				// Snaps the button to the nearer side in its gravity's own terms: with screenWidth
				// 1080 and width 216, x 400 becomes 0 and x 600 becomes 864.
				FloatMenuManager.menuLayoutParams.x = 
						FloatMenuManager.menuLayoutParams.x < (FloatMenuManager.screenWidth >> 1) ? 
								0 : (FloatMenuManager.screenWidth - width);
				
				//处理超出屏幕的情况
				if (FloatMenuManager.menuLayoutParams.y < 0) {
					FloatMenuManager.menuLayoutParams.y = 0;
				} else if (FloatMenuManager.menuLayoutParams.y > (FloatMenuManager.screenHeight - height)){
					ZqDebug.debug("======screenHeight", "" + FloatMenuManager.screenHeight);
					FloatMenuManager.menuLayoutParams.y = FloatMenuManager.screenHeight - height;
				}
				ZqDebug.debug("======param_menu.x2222", "" + FloatMenuManager.menuLayoutParams.x);
				ZqDebug.debug("======param_menu.y2222", "" + FloatMenuManager.menuLayoutParams.y);
				
				// After the snap, x is 0 or screenWidth - width, so these cases map the side the
				// button is visible on to menuPosition: the left edge gives 0 and the right edge
				// gives 1, with either gravity.
				if (FloatMenuManager.menuLayoutParams.x == 0 && 
						FloatMenuManager.menuLayoutParams.gravity == (Gravity.LEFT | Gravity.TOP)) { //点击菜单图标在屏幕左侧
					FloatMenuManager.menuPosition = 0;
				} else if (FloatMenuManager.menuLayoutParams.x == FloatMenuManager.screenWidth - width && 
						FloatMenuManager.menuLayoutParams.gravity == (Gravity.RIGHT | Gravity.TOP)) {
					FloatMenuManager.menuPosition = 0;
				} else if (FloatMenuManager.menuLayoutParams.x == FloatMenuManager.screenWidth - width && 
						FloatMenuManager.menuLayoutParams.gravity == (Gravity.LEFT | Gravity.TOP)) {
					FloatMenuManager.menuPosition = 1;
				} else if (FloatMenuManager.menuLayoutParams.x == 0 && 
						FloatMenuManager.menuLayoutParams.gravity == (Gravity.RIGHT | Gravity.TOP)) {//点击菜单图标在屏幕右侧
					FloatMenuManager.menuPosition = 1;
				}
				ZqDebug.debug("======screenHeight", "" + FloatMenuManager.screenHeight);
				ZqDebug.debug("======menuBtnHeigh", "" + height);
				FloatMenuManager.windowManager.updateViewLayout(FloatMenuManager.menuButton, FloatMenuManager.menuLayoutParams);
				// Only a press shorter than 200 ms counts as a tap; longer presses are drags and
				// leave the row closed. The throttle shares its timestamp with hideMenuButtons, so
				// this tap also delays the row's first click.
				if (resultTime < 200) {
					// 如果两次的时间差小于800的话就退出
					if (ClickThrottle.isRapidClick()) {
						return false;
					}
					FloatMenuManager.menuButtonsShown = true;
					
					ZqDebug.debug("======mPosition", "" + FloatMenuManager.menuPosition);
					FloatMenuManager.showMenuButtons(this.ctx, FloatMenuManager.menuPosition, FloatMenuManager.menuLayoutParams.y);
				}
				break;
			}
			return false;

		}
	}
