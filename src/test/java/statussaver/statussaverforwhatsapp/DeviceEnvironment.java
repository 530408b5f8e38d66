package statussaver.statussaverforwhatsapp;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * External storage as a device lays it out: a public folder is the subfolder of that name under
 * external storage (Robolectric keeps public folders elsewhere, and drops the root before a name
 * that starts with "/").
 */
@Implements(Environment.class)
public class DeviceEnvironment extends ShadowEnvironment {
    @Implementation
    protected static File getExternalStoragePublicDirectory(String type) {
        return new File(Environment.getExternalStorageDirectory(), type);
    }
}
