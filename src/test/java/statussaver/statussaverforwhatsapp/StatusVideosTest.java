package statussaver.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 7: the status videos tab of the status home lists the granted folder's .mp4 files and opens
 * one in the video details screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusVideosTest {
    @Test
    public void listsTheGrantedMp4FilesAndOpensOne() throws Exception {
        Device.setUp();
        Device.context().getSharedPreferences(AdPrefs.prefsTag, 0).edit().putBoolean("AppIntro", false).commit();
        Device.grant();
        Device.file(Device.STATUSES + "/clip.mp4", 1000);
        Device.file(Device.STATUSES + "/photo.jpg", 2000);
        Device.file(Device.STATUSES + "/old.3gp", 3000);
        Activity home = Robolectric.buildActivity(StatusSaverMainActivity.class).setup().get();
        RecyclerView grid = StatusImagesTest.grid(home, R.id.video_recycler_view);
        assertEquals(1, grid.getAdapter().getItemCount());

        grid.getChildAt(0).findViewById(R.id.PicVideo).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(StatusSaverVideoDetailsNew.class.getName(), details.getComponent().getClassName());
        assertEquals("StatusSaverMainActivity", details.getStringExtra("activity"));
        assertEquals("primary:" + Device.STATUSES + "/clip.mp4", Uri.parse(details.getStringExtra("File")).getLastPathSegment());
    }
}
