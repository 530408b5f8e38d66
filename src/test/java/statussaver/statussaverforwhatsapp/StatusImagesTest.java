package statussaver.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Job 6: the status images tab of the status home, from the granted tree.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusImagesTest {
    @Before
    public void setUp() {
        Device.setUp();
        Device.context().getSharedPreferences(AdPrefs.prefsTag, 0).edit().putBoolean("AppIntro", false).commit();
    }

    static RecyclerView grid(FragmentActivity home, int id) {
        RecyclerView grid = home.findViewById(id);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    @Test
    public void listsTheGrantedJpgFilesAndSavesOne() throws Exception {
        Device.grant();
        Device.file(Device.STATUSES + "/old.jpg", 1000);
        Device.file(Device.STATUSES + "/new.jpg", 3000);
        Device.file(Device.STATUSES + "/clip.mp4", 2000);
        FragmentActivity home = Robolectric.buildActivity(StatusSaverMainActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.image_recycler_view);
        Device.idleUntil(() -> grid.getAdapter() != null);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.getChildAt(0).findViewById(R.id.Pic).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageDetailNew.class.getName(), details.getComponent().getClassName());
        assertEquals("StatusSaverMainActivity", details.getStringExtra("activity"));
        String name = Uri.parse(details.getStringExtra("File")).getLastPathSegment();
        assertTrue(name, name.endsWith(".jpg"));

        grid.getChildAt(0).findViewById(R.id.download_button).performClick();
        System.out.println(Arrays.toString(Device.SAVED.list()));
        assertEquals(1, Device.SAVED.list().length);
    }
}
