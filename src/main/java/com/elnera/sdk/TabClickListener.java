/*
 * Moves the find-password ViewPager to the page index fixed at construction. For example, an
 * instance built with 1 shows the second page.
 */
package com.elnera.sdk;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final FindPwdActivity activity;

    private int tabIndex = 0;

    public TabClickListener(FindPwdActivity activity, int index) {
        this.activity = activity;
        tabIndex = index;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(tabIndex);

    }
}
