package statussaver.statussaverforwhatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 8: the image details screens save and share a status, and delete a saved one only when
 * opened from the saved-files screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageDetailsTest {
    File status;

    @Before
    public void setUp() throws Exception {
        Device.setUp();
        status = Device.file(Device.STATUSES + "/photo.jpg", 1000);
    }

    static Menu menu(Activity details) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) details.findViewById(R.id.my_toolbar)).getMenu();
    }

    static Uri statusUri(String name) {
        return DocumentsContract.buildDocumentUriUsingTree(Uri.parse(Device.TREE), "primary:" + Device.STATUSES + "/" + name);
    }

    static <T extends Activity> T open(Class<T> screen, String file, String from) {
        Intent intent = new Intent(Device.context(), screen).putExtra("File", file).putExtra("activity", from);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void statusGivenAsUriIsSavedAsPngAndShared() {
        Activity details = open(ImageDetailNew.class, statusUri("photo.jpg").toString(), "StatusSaverMainActivity");
        Menu menu = menu(details);
        assertFalse(menu.findItem(R.id.deleteDMenu).isVisible());
        menu.performIdentifierAction(R.id.downloadMenu, 0);
        assertTrue(Device.saved().list()[0].endsWith(".png"));

        menu.performIdentifierAction(R.id.shareMenu, 0);
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(statusUri("photo.jpg"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/*", share.getType());
    }

    @Test
    public void statusThatCannotBeDecodedIsNotSavedAndSaysSo() {
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Activity details = open(ImageDetailNew.class, statusUri("photo.jpg").toString(), "StatusSaverMainActivity");
        menu(details).performIdentifierAction(R.id.downloadMenu, 0);
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
        assertNull(Device.saved().list());
    }

    @Test
    public void statusGivenAsFileIsCopiedAndOnlyASavedOneDeleted() throws Exception {
        Activity details = open(ImageDetails.class, new Gson().toJson(status), "StatusSaverMainActivity");
        Menu menu = menu(details);
        assertFalse(menu.findItem(R.id.deleteDMenu).isVisible());
        menu.performIdentifierAction(R.id.downloadMenu, 0);
        File saved = new File(Device.saved(), "photo.jpg");
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(saved.toPath()));
        menu.performIdentifierAction(R.id.shareMenu, 0);
        assertEquals("image/*", shadowOf(details).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());

        details = open(ImageDetails.class, new Gson().toJson(saved), "StatusSavedFileFolderActiviy");
        menu = menu(details);
        assertFalse(menu.findItem(R.id.downloadMenu).isVisible());
        assertTrue(menu.findItem(R.id.deleteDMenu).isVisible());
        menu.performIdentifierAction(R.id.deleteDMenu, 0);
        assertFalse(saved.exists());
        assertTrue(details.isFinishing());
    }
}
