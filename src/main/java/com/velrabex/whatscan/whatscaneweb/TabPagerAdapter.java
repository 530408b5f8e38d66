/*
 * Supplies the gallery pager with a single page holding the WhatsApp video fragment.
 */
package com.velrabex.whatscan.whatscaneweb;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The gallery's pages: one, the WhatsApp videos.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Every call makes a new fragment; getCount is 1, so only position 0 is asked for.
        return new WhatsAppVideoFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "WhatsApp Videos";
    }
}
