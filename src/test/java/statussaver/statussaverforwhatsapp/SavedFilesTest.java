package statussaver.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 10: the saved-files screen lists what the saves wrote, newest first, in its two tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedFilesTest {
    @Before
    public void setUp() {
        Device.setUp();
    }

    static File opened(Activity screen, RecyclerView grid, int position, int thumbnail) {
        grid.getChildAt(position).findViewById(thumbnail).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals("StatusSavedFileFolderActiviy", details.getStringExtra("activity"));
        return new Gson().fromJson(details.getStringExtra("File"), File.class);
    }

    @Test
    public void listsSavedImagesAndVideosNewestFirst() throws Exception {
        Device.file("DCIM/DescargadorWP/old.png", 1000);
        File newest = Device.file("DCIM/DescargadorWP/new.png", 3000);
        Device.file("DCIM/DescargadorWP/other.jpg", 2000);
        Device.file("DCIM/DescargadorWP/first.mp4", 1000);
        Device.file("DCIM/DescargadorWP/second.3gp", 3000);
        Device.file("DCIM/DescargadorWP/notes.txt", 4000);
        Activity screen = Robolectric.buildActivity(StatusSavedFileFolderActiviy.class).setup().get();

        RecyclerView images = StatusImagesTest.grid(screen, R.id.image_recycler_view);
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals("new.png", opened(screen, images, 0, R.id.Pic).getName());
        assertEquals("old.png", opened(screen, images, 1, R.id.Pic).getName());
        images.getChildAt(0).findViewById(R.id.download_button).performClick();
        assertEquals("bytes of DCIM/DescargadorWP/new.png", new String(Files.readAllBytes(newest.toPath())));
        assertEquals("File Saved In Gallery", ShadowToast.getTextOfLatestToast());

        RecyclerView videos = StatusImagesTest.grid(screen, R.id.video_recycler_view);
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals("second.3gp", opened(screen, videos, 0, R.id.PicVideo).getName());
        assertEquals("first.mp4", opened(screen, videos, 1, R.id.PicVideo).getName());
    }

    @Test
    public void nothingSavedShowsTheEmptyStates() throws Exception {
        Activity screen = Robolectric.buildActivity(StatusSavedFileFolderActiviy.class).setup().get();
        assertEquals(View.GONE, StatusImagesTest.grid(screen, R.id.image_recycler_view).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyimageContainer).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyContainer).getVisibility());
    }
}
