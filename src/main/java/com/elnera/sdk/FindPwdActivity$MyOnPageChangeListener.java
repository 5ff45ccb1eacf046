/*
 * Keeps FindPwdActivity.currentPage in step with the ViewPager and repaints both tab backgrounds.
 * onPageSelected only records the page, so the tabs are redrawn on the next scroll-state change.
 */
package com.elnera.sdk;

import android.support.v4.view.ViewPager;

public class FindPwdActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
	final FindPwdActivity activity;

	public FindPwdActivity$MyOnPageChangeListener(FindPwdActivity activity) {
		this.activity = activity;
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	public void onPageSelected(int position) {
		activity.currentPage = position;
	}

	public void onPageScrollStateChanged(int state) {
		// Page 1 marks the username tab selected. Page 0 and any other value fall to the default
		// branch and select the phone tab.
		switch (activity.currentPage) {
		case 1:
			activity.phoneTab.setBackgroundResource(MResource.getIdByName(
					activity, "drawable", "phone_unselected"));
			activity.usernameTab.setBackgroundResource(MResource.getIdByName(
					activity, "drawable", "username_selected"));
			break;
		default:
			activity.phoneTab.setBackgroundResource(MResource.getIdByName(
					activity, "drawable", "phone_selected"));
			activity.usernameTab.setBackgroundResource(MResource.getIdByName(
					activity, "drawable", "username_unselected"));
			break;
		}
	}
}
