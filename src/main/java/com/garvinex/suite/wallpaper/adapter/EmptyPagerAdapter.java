/*
 * Pager adapter with no pages: getCount reports zero and getItem returns null for any position, so
 * a pager has nothing to show.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class EmptyPagerAdapter extends FragmentListPagerAdapter {
    public EmptyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
