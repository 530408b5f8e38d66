package statussaver.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 3: the status info screen asks for the statuses folder once, then goes straight on.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusInfoTest {
    Activity info;

    @Before
    public void setUp() {
        Device.setUp();
        info = Robolectric.buildActivity(StatusSaverInfoActivity.class).setup().get();
    }

    ShadowActivity.IntentForResult openPicker() {
        info.findViewById(R.id.btngetit).performClick();
        return shadowOf(info).getNextStartedActivityForResult();
    }

    @Test
    public void grantedFolderIsStoredAndOpensTheStatusHome() {
        ShadowActivity.IntentForResult picker = openPicker();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(2302, picker.requestCode);
        assertTrue(picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString()
                .endsWith("/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"));

        Intent result = new Intent().setData(Uri.parse(Device.TREE)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, result);
        assertTrue(AdPrefs.getBoolPref(info, AdPrefs.keyPermissionGranted, false));
        assertEquals(Device.TREE, AdPrefs.getStringPref(info, AdPrefs.keyUriOfFolder));
        assertEquals(StatusSaverMainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());
    }

    @Test
    public void storedGrantSkipsThePicker() {
        Device.grant();
        info.findViewById(R.id.btngetit).performClick();
        assertEquals(StatusSaverMainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledPickerShowsTheToastAndCloseEnds() {
        shadowOf(info).receiveResult(openPicker().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Please allow the permission to save status", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.btnclose).performClick();
        assertTrue(info.isFinishing());
    }
}
