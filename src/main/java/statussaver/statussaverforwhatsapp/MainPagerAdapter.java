/*
 * Gives the status home pager two pages: ImagesFragment2 at position 0 and VideosFragment at
 * position 1, titled "Images" and "Videos".
 */
package statussaver.statussaverforwhatsapp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The status home's two tabs: status images, then status videos.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the videos page; getCount keeps the positions to 0 and
        // 1.
        return position == 0 ? new ImagesFragment2() : new VideosFragment();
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
