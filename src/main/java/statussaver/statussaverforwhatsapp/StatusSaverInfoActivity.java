/*
 * Explains the need for folder access and requests it before the main screen can be used. If
 * AdPrefs already records access as granted, the get-it button opens StatusSaverMainActivity
 * directly. Otherwise, on Android 10 and later, it opens the system folder picker with a preset
 * starting folder. When the picker returns a folder, the activity takes persistable read and write
 * permission on it, stores the flag and the tree URI in AdPrefs, then opens the main screen and
 * finishes.
 */
package statussaver.statussaverforwhatsapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class StatusSaverInfoActivity extends AppCompatActivity {
    public void requestFolderAccess() {
        // Below Android 10 (Q) nothing happens here, so the button does nothing when access is not
        // yet recorded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StorageManager sm = (StorageManager) getApplicationContext().getSystemService(STORAGE_SERVICE);
            StorageVolume volume = sm.getPrimaryStorageVolume();
            // The primary volume's open-tree intent carries an initial URI for the volume root.
            // Replacing "/root/" with "/document/" and appending an encoded path turns it into a
            // document URI inside that volume, which is put back as the picker's start point.
            Intent intent = volume.createOpenDocumentTreeIntent();
            Uri startDir = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
            String scheme = startDir.toString();
            // Point the folder picker at the WhatsApp status folder
            scheme = scheme.replace("/root/", "/document/");
           String uriString = scheme+ "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
           Uri uri = Uri.parse(uriString);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            startActivityForResult(intent, 2302);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // 2302 matches the request code passed in requestFolderAccess.
        if (requestCode == 2302 && resultCode == Activity.RESULT_OK) {
            if (resultData != null) {
                Uri treeUri = resultData.getData();
                int takeFlags = resultData.getFlags();
                // Only the read and write bits of the returned flags are kept, because
                // takePersistableUriPermission accepts only those.
                takeFlags &= Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                getApplicationContext().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                AdPrefs.putBoolPref(getApplicationContext(), AdPrefs.keyPermissionGranted, true);
                // Stores the flag checked by the button in onCreate, together with the granted
                // tree URI as a string.
                AdPrefs.putStringPref(getApplicationContext(), AdPrefs.keyUriOfFolder, treeUri.toString());
            }
            // With RESULT_OK but null data, nothing is stored, yet the main screen still opens.
            startActivity(new Intent(this, StatusSaverMainActivity.class));
            finish();
        }
        else
            Toast.makeText(getApplicationContext(), "Please allow the permission to save status", Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_saver_info);
        findViewById(R.id.btngetit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read on every tap, so a grant stored by onActivityResult takes
                // effect without restarting this screen.
                if (AdPrefs.getBoolPref(getApplicationContext(), AdPrefs.keyPermissionGranted, false))
                    startActivity(new Intent(StatusSaverInfoActivity.this,StatusSaverMainActivity.class));
                else
                    requestFolderAccess();
            }
        });
        findViewById(R.id.btnclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
