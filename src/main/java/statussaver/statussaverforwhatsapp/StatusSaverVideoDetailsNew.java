/*
 * Plays a video given as a URI string in the "File" extra and wires save, share and delete to
 * buttons and an options menu. A save streams the URI's content through the ContentResolver into
 * DCIM/DescargadorWP under a random UUID name. From API 29 this goes through a new MediaStore row;
 * below that it writes a file directly. A share sends the same URI unchanged through an
 * ACTION_SEND chooser. Delete acts on videoFile, which onCreate derives from the URI with
 * UriPathResolver. onPrepareOptionsMenu sets the visible items from the "activity" extra.
 */
package statussaver.statussaverforwhatsapp;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.PlayerListener;
import tcking.github.com.giraffeplayer2.VideoView;
import tv.danmaku.ijk.media.player.IjkTimedText;

public class StatusSaverVideoDetailsNew extends AppCompatActivity {
    /**
     * Only the delete item reads it.
     */
    File videoFile;
    String activityName;
    String filePath;
    ImageButton downloadButton, shareButton;
    /**
     * Parsed from the extra in onCreate. Playback, save and share all use this URI rather than
     * videoFile.
     */
    Uri videoUri;
    private Vibrator vibrator;

    private void shareUri(Uri videoUri) {
        // The empty VmPolicy stops StrictMode from throwing FileUriExposedException if the URI
        // uses the file scheme.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        sendIntent.setType("video/*");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "");
        sendIntent.putExtra(Intent.EXTRA_STREAM, videoUri);


        startActivity(Intent.createChooser(sendIntent, "Compartir con"));
    }

    /**
     * Copies the content behind videoUri into DCIM/DescargadorWP. On API 29 and later, a
     * MediaStore row with RELATIVE_PATH is inserted and written through the resolver. Below that,
     * the file is written directly as <title>.mp4. If a read or write throws, both streams are
     * still closed and the IOException propagates.
     */
    private void saveVideo(Uri videoUri, String originalVideoTitle) throws IOException {
        ContentResolver contentResolver = getContentResolver();
        // The resolver opens content, file and android.resource URIs alike, so the source need not
        // be a MediaStore item.
        InputStream inStream = contentResolver.openInputStream(videoUri);
        OutputStream outStream = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getApplicationContext()
                    .getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, originalVideoTitle);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            // With DIRECTORY_DCIM this gives DCIM/DescargadorWP, the same folder the pre-29 branch
            // writes to and VideoFragment lists.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + "DescargadorWP");

            // The row is created before any byte is copied. If the copy then throws, the row is
            // left in place.
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);

            outStream = resolver.openOutputStream(uri);
        } else {
            // Builds the same folder through the older public-directory API; this branch runs only
            // below API 29.
            String videoFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "DescargadorWP";

            File folder = new File(videoFilePath);
            if (!folder.exists()) {
                // mkdir makes only the last level, so this relies on DCIM already existing.
                folder.mkdir();
            }

            // The .mp4 suffix is added only in this branch; the MediaStore branch passes the bare
            // title as the display name.
            File outFile = new File(videoFilePath, originalVideoTitle + ".mp4");
            outStream = new FileOutputStream(outFile);

        }

        // Copy the bits from inputstream to outputstream
        byte[] buffer = new byte[1024];
        int length;

        try {
            // Each read returns up to 1024 bytes, and only length of them is written. A final read
            // of 300 bytes therefore writes exactly 300.
            while ((length = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, length);
            }
            outStream.flush();
        } finally {
            inStream.close();
            outStream.close();
        }

        // Reached only when the copy and the closes did not throw, since an IOException leaves the
        // method before this line.
        Toast.makeText(StatusSaverVideoDetailsNew.this, "Video Saved", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);

        vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        if(toolbar!=null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        AdPrefs.gridColumns = 3;

        downloadButton = findViewById(R.id.download_button);
        shareButton = findViewById(R.id.share_button);

        filePath = getIntent().getStringExtra("File");
        activityName = getIntent().getStringExtra("activity");
        // Uri.parse throws on a missing extra but accepts any other string as it is.
        videoUri = Uri.parse(filePath);
        try {
            // A local path is needed only for delete; if resolving fails, videoFile stays unset.
            videoFile = new File(UriPathResolver.resolvePath(this, videoUri));
        } catch (Exception ex) {
            ex.printStackTrace();
        }



        VideoView videoView = findViewById(R.id.video_view);
        // The player gets the URI string, not videoFile, so playback does not depend on path
        // resolution.
        videoView.setVideoPath(videoUri.toString());
        videoView.getPlayer().start();


        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uses the same random-name save as the menu item, and a failure shows the
                    // same toast.
                    saveVideo(videoUri, UUID.randomUUID().toString());
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(StatusSaverVideoDetailsNew.this, "Video Not Saved", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On devices with a vibrator, this gives a 200 ms buzz before the chooser opens.
                if(vibrator.hasVibrator())
                    vibrator.vibrate(200);
                shareUri(videoUri);

            }
        });

        // Every callback is empty, and onInfo and onError return false, reporting those events as
        // not handled here.
        videoView.setPlayerListener(new PlayerListener() {
             @Override
             public boolean onInfo(GiraffePlayer giraffePlayer, int what, int extra) {
                 return false;
             }

             @Override
             public boolean onError(GiraffePlayer giraffePlayer, int what, int extra) {
                 return false;
             }

             @Override
             public void onCompletion(GiraffePlayer giraffePlayer) {

             }

             @Override
             public void onPrepared(GiraffePlayer giraffePlayer) {

             }

             @Override
             public void onSeekComplete(GiraffePlayer giraffePlayer) {

             }

             @Override
             public void onPause(GiraffePlayer giraffePlayer) {

             }

             @Override
             public void onTimedText(GiraffePlayer giraffePlayer, IjkTimedText text) {

             }

             @Override
             public void onDisplayModelChange(int oldModel, int newModel) {

             }

             @Override
             public void onTargetStateChange(int oldState, int newState) {

             }

             @Override
             public void onCurrentStateChange(int oldState, int newState) {

             }

             @Override
             public void onRelease(GiraffePlayer giraffePlayer) {

             }

             @Override
             public void onStart(GiraffePlayer giraffePlayer) {

             }

             @Override
             public void onPreparing(GiraffePlayer giraffePlayer) {

             }

             @Override
             public void onLazyLoadProgress(GiraffePlayer giraffePlayer, int progress) {

             }

             @Override
             public void onBufferingUpdate(GiraffePlayer giraffePlayer, int percent) {

             }

             @Override
             public void onLazyLoadError(GiraffePlayer giraffePlayer, String message) {

             }
         });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.download, menu);
        // Which items are visible is decided afresh on each open, in onPrepareOptionsMenu.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.downloadMenu) {
            try {
                // A random UUID names each save, so repeated saves of the same video do not
                // overwrite each other. An IOException is printed and told in a toast, and the
                // event is still reported as handled.
                saveVideo(videoUri, UUID.randomUUID().toString());
            } catch (IOException e) {

                e.printStackTrace();
                Toast.makeText(this, "Video Not Saved", Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        if (id == R.id.shareMenu) {
            shareUri(videoUri);
            return true;
        }

        if (id == R.id.deleteDMenu) {
            // Deletes through the resolved path, not through the URI. The toast and finish follow
            // whatever delete returns.
            videoFile.delete();
            Toast.makeText(this, "File Deleted", Toast.LENGTH_SHORT).show();
            finish();
            return true;
        }

        if (id == R.id.homeAsUp) {
            onBackPressed();
            return true;
        }

        // Any other item returns false without passing it to super.
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // activityName comes from the "activity" extra and must be non-null here. Only the exact
        // string "StatusSavedFileFolderActiviy" turns on delete and hides download.
        if (activityName.equals("StatusSavedFileFolderActiviy")) {
            menu.findItem(R.id.deleteDMenu).setVisible(true);
            menu.findItem(R.id.shareMenu).setVisible(true);
            menu.findItem(R.id.downloadMenu).setVisible(false);

        } else {
            menu.findItem(R.id.deleteDMenu).setVisible(false);
            menu.findItem(R.id.downloadMenu).setVisible(true);
            menu.findItem(R.id.shareMenu).setVisible(true);

        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like back and returns to whichever screen opened this one.
        onBackPressed();
        return true;
    }
}
