/*
 * Prepares the Robolectric device for the status saver tests and supplies small helpers for them.
 * setUp must run before file, saved or grant, because all of these resolve paths against the
 * external storage folder that setUp chooses. Tests then create files with chosen modification
 * times, store a folder grant, and use idleUntil to wait for background work.
 */
package statussaver.statussaverforwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import com.android.externalstorage.DeviceStorageProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * The device as the status saver's tests need it, set up as a device would hold it: a primary
 * storage volume, its storage providers, WhatsApp installed, and files on external storage.
 */
public class Device {
    /**
     * The Android/media statuses path, relative to the external storage root.
     */
    public static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /**
     * The document-tree URI of STATUSES on the primary volume, with its colon and slashes
     * percent-encoded.
     */
    public static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The folder that the saves write into and the saved-files screen lists. */
    public static File saved() {
        return new File(Environment.getExternalStorageDirectory(), "DCIM/DescargadorWP");
    }

    public static void setUp() {
        // Robolectric resets the external storage folder after a test, so a thread that the last
        // test left behind could set it back to that test's folder; each test takes its own.
        ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getTempDirectory().createIfNotExists("external-cache"));
        // Registers one provider class under both the documents authority and the media authority,
        // so URIs with either authority resolve in tests.
        Robolectric.setupContentProvider(DeviceStorageProvider.class, DeviceStorageProvider.DOCUMENTS_AUTHORITY);
        Robolectric.setupContentProvider(DeviceStorageProvider.class, MediaStore.AUTHORITY);
        // A primary, emulated, mounted volume rooted at the folder just chosen, so storage lookups
        // find the same root the test files use.
        shadowOf(context().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("emulated", Environment.getExternalStorageDirectory(), "Internal storage",
                        Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        // Registers WhatsApp's launcher activity so that main and launcher intents for
        // com.whatsapp resolve.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(whatsApp, launcher);
    }

    /** Stores the folder grant as the info screen's picker result does. */
    public static void grant() {
        AdPrefs.putBoolPref(context(), AdPrefs.keyPermissionGranted, true);
        AdPrefs.putStringPref(context(), AdPrefs.keyUriOfFolder, TREE);
    }

    /**
     * Writes "bytes of <path>", so every file has a nonzero length that differs from path to path.
     */
    public static File file(String path, long lastModified) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("bytes of " + path).getBytes());
        }
        // Modification times are in milliseconds and set the newest-first order: a file at 3000
        // lists before one at 1000.
        file.setLastModified(lastModified);
        return file;
    }

    /** Runs the main looper until the condition holds, while background tasks finish. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Tries at most 500 rounds of idling plus a 10 ms sleep, about five seconds, then returns
        // even if the condition is still false; the caller must assert it.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs main-thread work posted by a background task that finished just as
        // the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
