/*
 * Gives the saved-files pager two pages: ImagesFragment at position 0 and VideoFragment at
 * position 1, titled "Images" and "Videos".
 */
package statussaver.statussaverforwhatsapp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The saved-files screen's two tabs: saved images, then saved videos.
 */
public class StatusPagerAdapter extends FragmentPagerAdapter {
    public StatusPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the video page; getCount keeps the positions to 0 and 1.
        return position == 0 ? new ImagesFragment() : new VideoFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Images" : "Videos";
    }
}
