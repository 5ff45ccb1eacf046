/*
 * Feeds a fixed list of already-inflated Views to a ViewPager, using each View itself as its page
 * object. instantiateItem adds the list entry to the container at index 0 and returns that same
 * View, so isViewFromObject can compare by identity.
 */
package com.elnera.sdk;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FindPwdActivity$MyViewPagerAdapter extends PagerAdapter {
	final FindPwdActivity activity;
	private List pages;

	public FindPwdActivity$MyViewPagerAdapter(FindPwdActivity activity, List pages) {
		this.activity = activity;
		this.pages = pages;
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) pages.get(position));
	}

	public int getCount() {
		return pages.size();
	}

	public Object instantiateItem(ViewGroup container, int position) {
		container.addView((View) pages.get(position), 0);
		return pages.get(position);
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
