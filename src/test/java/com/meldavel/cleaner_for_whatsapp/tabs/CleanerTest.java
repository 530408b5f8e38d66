/*
 * Checks the cleaner screen against real files made by Device. The first test lays out both tabs,
 * checks the tab titles, the newest-first order and that deleting removes only the checked files.
 * The second shows the empty view when the statuses folder holds nothing.
 */
package com.meldavel.cleaner_for_whatsapp.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.whatscan.velrabex.whatsscanweb.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import statussaver.statussaverforwhatsapp.Device;

/**
 * Job 15: the cleaner's two tabs list the statuses and the saved files, and delete those checked.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanerTest {
    @Before
    public void setUp() {
        Device.setUp();
    }

    /**
     * The ViewPager also creates the page next to the current one, so fragments 0 and 1 both have
     * views. Measuring and laying out the list makes it create its row children, which getChildAt
     * needs.
     */
    static View tab(FragmentActivity cleaner, int position) {
        View tab = ((Fragment) cleaner.getSupportFragmentManager().getFragments().get(position)).getView();
        ListView list = tab.findViewById(R.id.cacheList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return tab;
    }

    static String row(View tab, int position) {
        // Reads row text as "name\nsize", as the cleaner's getView builds it.
        return ((CheckBox) ((ListView) tab.findViewById(R.id.cacheList)).getChildAt(position)).getText().toString();
    }

    @Test
    public void listsBothFoldersAndDeletesTheCheckedFiles() throws Exception {
        // The modification times 1000, 2000 and 3000 ms fix the expected order: new.jpg, then
        // kept.mp4, then old.jpg.
        File old = Device.file(Device.STATUSES + "/old.jpg", 1000);
        File kept = Device.file(Device.STATUSES + "/kept.mp4", 2000);
        File recent = Device.file(Device.STATUSES + "/new.jpg", 3000);
        // This file goes into the folder the "Download Files" tab lists, which is fragment 1.
        Device.file("DCIM/DescargadorWP/saved.png", 1000);
        FragmentActivity cleaner = Robolectric.buildActivity(CleanerActivity.class).setup().get();
        TabLayout tabs = cleaner.findViewById(R.id.cleanerTabs);
        assertEquals("Cache Files", tabs.getTabAt(0).getText());
        assertEquals("Download Files", tabs.getTabAt(1).getText());
        assertTrue(row(tab(cleaner, 1), 0).startsWith("saved.png\n"));

        View statuses = tab(cleaner, 0);
        assertTrue(row(statuses, 0).startsWith("new.jpg\n"));
        assertTrue(row(statuses, 1).startsWith("kept.mp4\n"));
        assertTrue(row(statuses, 2).startsWith("old.jpg\n"));
        ListView list = statuses.findViewById(R.id.cacheList);
        // Clicking a CheckBox toggles it, and its listener marks the item selected. Rows 0 and 2
        // are new.jpg and old.jpg.
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        statuses.findViewById(R.id.cacheDelete).performClick();
        assertFalse(recent.exists());
        assertFalse(old.exists());
        assertTrue(kept.exists());
        // Only kept.mp4 survives the delete, and the list reloaded from the folder shows that one
        // file.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void emptyFolderShowsTheEmptyState() {
        // Device.setUp gives each test a fresh external storage folder, so the statuses folder has
        // no files here.
        View statuses = tab(Robolectric.buildActivity(CleanerActivity.class).setup().get(), 0);
        assertEquals(View.VISIBLE, statuses.findViewById(R.id.cacheEmpty).getVisibility());
    }
}
