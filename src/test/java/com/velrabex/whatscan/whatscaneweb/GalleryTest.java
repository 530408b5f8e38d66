/*
 * Checks the gallery against video files made in WhatsApp's received-videos folder. It expects the
 * non-video file to be left out, the newest video first, and a tap to send a view intent with a
 * content URI, a MIME type and a read grant. A second test expects the empty state when the folder
 * has no videos.
 */
package com.velrabex.whatscan.whatscaneweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.whatscan.velrabex.whatsscanweb.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import statussaver.statussaverforwhatsapp.Device;

/**
 * Job 11: the gallery lists WhatsApp's received videos newest first and hands a tapped one to an
 * outside viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Relative to the external storage root. The space in "WhatsApp Video" is percent-encoded in
     * the expected URI.
     */
    static final String VIDEOS = "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/";

    @Before
    public void setUp() {
        Device.setUp();
    }

    @Test
    public void listsVideosNewestFirstAndOpensOneOutside() throws Exception {
        Device.file(VIDEOS + "old.mp4", 1000);
        Device.file(VIDEOS + "new.3gp", 3000);
        // This is the newest file but a .jpg, so only old.mp4 and new.3gp should be listed.
        Device.file(VIDEOS + "photo.jpg", 5000);
        Activity gallery = Robolectric.buildActivity(VelraBexGalleryActivity.class).setup().get();
        assertEquals("WhatsApp Videos", ((TabLayout) gallery.findViewById(R.id.tabsgallery)).getTabAt(0).getText());
        RecyclerView grid = gallery.findViewById(R.id.video_recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Two items, photo.jpg left out; new.3gp (3000) comes before old.mp4 (1000).
        assertEquals(2, grid.getAdapter().getItemCount());

        // Row 0 is new.3gp, so the intent checked below is for that file.
        grid.getChildAt(0).findViewById(R.id.PicVideo).performClick();
        Intent view = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The content URI is built from the app's provider authority, an "external" root and the
        // file's relative path.
        assertEquals("content://com.whatscan.velrabex.whatsscanweb.app.my.package.name.provider/external/"
                + VIDEOS.replace(" ", "%20") + "new.3gp", view.getData().toString());
        assertEquals("video/3gpp", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        gallery.findViewById(R.id.closeButton).performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void noVideosShowsTheEmptyState() {
        Activity gallery = Robolectric.buildActivity(VelraBexGalleryActivity.class).setup().get();
        // With no files the empty container is shown and the grid is hidden.
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.emptyContainer).getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.video_recycler_view).getVisibility());
    }
}
