package statussaver.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Job 6: the status images tab of the status home, from the granted statuses folder.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusImagesTest {
    @Before
    public void setUp() throws Exception {
        Device.setUp();
        Device.context().getSharedPreferences(AdPrefs.prefsTag, 0).edit().putBoolean("AppIntro", false).commit();
        Device.file(Device.STATUSES + "/clip.mp4", 2000);
    }

    /** The status home's grid, once its tab has listed the folder. */
    static RecyclerView grid(Activity home, int id) throws InterruptedException {
        RecyclerView grid = home.findViewById(id);
        Device.idleUntil(() -> grid.getAdapter() != null);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    static ShadowActivity.IntentForResult picker(Activity home) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(home).getNextStartedActivityForResult();
        } while (!Intent.ACTION_OPEN_DOCUMENT_TREE.equals(started.intent.getAction()));
        return started;
    }

    @Test
    public void listsTheGrantedJpgFilesOpensSharesAndSavesThem() throws Exception {
        Device.grant();
        Device.file(Device.STATUSES + "/old.jpg", 1000);
        Device.file(Device.STATUSES + "/new.jpg", 3000);
        Activity home = Robolectric.buildActivity(StatusSaverMainActivity.class).setup().get();
        RecyclerView grid = grid(home, R.id.image_recycler_view);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).findViewById(R.id.Pic).performClick();
            Intent details = shadowOf(home).getNextStartedActivity();
            assertEquals(ImageDetailNew.class.getName(), details.getComponent().getClassName());
            assertEquals("StatusSaverMainActivity", details.getStringExtra("activity"));
            names.add(Uri.parse(details.getStringExtra("File")).getLastPathSegment());
        }
        assertEquals(Set.of("primary:" + Device.STATUSES + "/old.jpg", "primary:" + Device.STATUSES + "/new.jpg"), names);

        grid.getChildAt(0).findViewById(R.id.share_button).performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(".jpg"));

        grid.getChildAt(0).findViewById(R.id.download_button).performClick();
        assertEquals(1, Device.saved().list().length);
        assertTrue(Device.saved().list()[0].endsWith(".png"));
    }

    @Test
    public void grantedFolderWithoutImagesShowsTheEmptyState() throws Exception {
        Device.grant();
        Activity home = Robolectric.buildActivity(StatusSaverMainActivity.class).setup().get();
        assertEquals(View.GONE, grid(home, R.id.image_recycler_view).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyimageContainer).getVisibility());
    }

    @Test
    public void grantedFolderThatIsGoneOpensThePickerForBothTabs() {
        Device.grant();
        new File(Environment.getExternalStorageDirectory(), Device.STATUSES + "/clip.mp4").delete();
        new File(Environment.getExternalStorageDirectory(), Device.STATUSES).delete();
        Activity home = Robolectric.buildActivity(StatusSaverMainActivity.class).setup().get();
        picker(home);
        picker(home);
    }

    @Test
    public void cancelledPickerShowsTheToast() {
        Activity home = Robolectric.buildActivity(StatusSaverMainActivity.class).setup().get();
        shadowOf(home).receiveResult(picker(home).intent, Activity.RESULT_CANCELED, null);
        assertEquals("Please allow the permission for status", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAGrantThePickersAnswerIsStoredAndListed() throws Exception {
        Device.file(Device.STATUSES + "/only.jpg", 1000);
        Activity home = Robolectric.buildActivity(StatusSaverMainActivity.class).setup().get();
        shadowOf(home).receiveResult(picker(home).intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(Device.TREE)));
        assertEquals(Device.TREE, AdPrefs.getStringPref(home, AdPrefs.keyUriOfFolder));
        assertEquals(1, grid(home, R.id.image_recycler_view).getAdapter().getItemCount());
    }
}
