package statussaver.statussaverforwhatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 9: the video details screens play a status, save it from the button and the menu, share
 * it, and delete a saved one only when opened from the saved-files screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsTest {
    File status;

    @Before
    public void setUp() throws Exception {
        Device.setUp();
        status = Device.file(Device.STATUSES + "/clip.mp4", 1000);
    }

    @Test
    public void statusGivenAsUriIsSavedAsMp4AndShared() throws Exception {
        Activity details = ImageDetailsTest.open(StatusSaverVideoDetailsNew.class, ImageDetailsTest.statusUri("clip.mp4").toString(), "StatusSaverMainActivity");
        details.findViewById(R.id.download_button).performClick();
        ImageDetailsTest.menu(details).performIdentifierAction(R.id.downloadMenu, 0);
        File[] saved = Device.saved().listFiles();
        assertEquals(2, saved.length);
        for (File file : saved) {
            assertTrue(file.getName().endsWith(".mp4"));
            assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(file.toPath()));
        }

        details.findViewById(R.id.share_button).performClick();
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(ImageDetailsTest.statusUri("clip.mp4"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("video/*", share.getType());

        details = ImageDetailsTest.open(StatusSaverVideoDetailsNew.class, Uri.fromFile(saved[0]).toString(), "StatusSavedFileFolderActiviy");
        ImageDetailsTest.menu(details).performIdentifierAction(R.id.deleteDMenu, 0);
        assertFalse(saved[0].exists());
        assertTrue(details.isFinishing());
    }

    @Test
    public void statusGivenAsFileIsCopiedAndOnlyASavedOneDeleted() throws Exception {
        Activity details = ImageDetailsTest.open(StatusSaverVideoDetails.class, new Gson().toJson(status), "StatusSaverMainActivity");
        VideoView player = (VideoView) ((ViewGroup) details.findViewById(R.id.video_view)).getChildAt(0);
        assertEquals(status.getAbsolutePath(), shadowOf(player).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
        assertFalse(ImageDetailsTest.menu(details).findItem(R.id.deleteDMenu).isVisible());
        details.findViewById(R.id.download_button).performClick();
        File saved = new File(Device.saved(), "clip.mp4");
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(saved.toPath()));
        details.findViewById(R.id.share_button).performClick();
        assertEquals("video/*", shadowOf(details).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());

        details = ImageDetailsTest.open(StatusSaverVideoDetails.class, new Gson().toJson(saved), "StatusSavedFileFolderActiviy");
        details.findViewById(R.id.download_button).performClick();
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(saved.toPath()));
        Menu menu = ImageDetailsTest.menu(details);
        assertFalse(menu.findItem(R.id.downloadMenu).isVisible());
        menu.performIdentifierAction(R.id.deleteDMenu, 0);
        assertFalse(saved.exists());
        assertTrue(details.isFinishing());
    }
}
