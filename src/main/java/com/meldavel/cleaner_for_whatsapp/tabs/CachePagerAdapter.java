/*
 * Supplies a fixed pair of tabs to a FragmentPagerAdapter. Both tabs get their fragment from
 * TabFragmentFactory and differ only in the tag passed to it.
 */
package com.meldavel.cleaner_for_whatsapp.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CachePagerAdapter extends FragmentPagerAdapter {
    private String cacheTag, downloadTag, tabKey;

    /**
     * The tabKey passed in must not be null, because getItem switches on it and a Java switch on a
     * null String throws.
     */
    CachePagerAdapter(FragmentManager supportFragmentManager, String tabKey, String cacheTag, String downloadTag) {
        super(supportFragmentManager);
        this.tabKey = tabKey;
        this.cacheTag = cacheTag;
        this.downloadTag = downloadTag;
    }

    @Override
    public int getCount() {
        return 2;
    }


    @Override
    public Fragment getItem(int position) {
        switch (tabKey) {
            case "Status":
                break;
        }
        // Position 1 maps to downloadTag and any other position, in practice 0, maps to cacheTag.
        // This is the same order that getPageTitle uses.
        String tabName = (position == 1 ? downloadTag : cacheTag);
        return TabFragmentFactory.newInstance("Status", tabName);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Cache Files";
            case 1:
                return "Download Files";
        }
        // Reached only for positions outside the two that getCount reports.
        return "";
    }
}
