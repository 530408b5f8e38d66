package statussaver.statussaverforwhatsapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.PlayerListener;
import tcking.github.com.giraffeplayer2.VideoView;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * Plays a local video from the "File" extra and lets the user save or share it. Delete is offered
 * only when the caller passes "StatusSavedFileFolderActiviy" as the "activity" extra.
 */
public class StatusSaverVideoDetails extends AppCompatActivity {
    /**
     * Decoded in onCreate; save, share and delete all act on this one File.
     */
    File videoFile;
    String activityName;
    String filePath;
    ImageButton downloadButton, shareButton;
    /**
     * copyFileOrDirectory appends the source's own name to this directory, so a clip named a.mp4
     * lands at DescargadorWP/a.mp4.
     */
    File downloadDir;
       /**
        * Used only for the short buzz before sharing.
        */
       private Vibrator vibrator;



    /**
     * Used only to turn the "File" extra back into a File, so the extra must hold a JSON form of
     * File that Gson can read.
     */
    Gson jsonParser = new Gson();

    private void shareFile(File currentFile) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Uri u1 = Uri.fromFile(currentFile);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        // The wildcard video type lets any app that accepts video show up in the chooser.
        sendIntent.setType("video/*");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "");
        sendIntent.putExtra(Intent.EXTRA_STREAM, u1);


        // createChooser shows the app picker every time, even when a default handler is set.
        startActivity(Intent.createChooser(sendIntent, "Compartir con"));
    }

    /**
     * Creates missing parent directories and the destination file, then overwrites the destination
     * from offset 0; a file that is already its own destination is left as it is. The toast and
     * the media-scan notifier run only after the transfer returns without throwing. Both channels
     * are closed in finally, even when the copy throws.
     */
    private static void copyFile(File sourceFile, File destFile, Context context) throws IOException {
        // Canonical forms resolve relative parts and symlinks, so two spellings of one path are
        // caught here before the output stream opens; opening the output would truncate the very
        // file being read.
        if (sourceFile.getCanonicalFile().equals(destFile.getCanonicalFile())) {
            Toast.makeText(context, "File Saved In Gallery", Toast.LENGTH_LONG).show();
            return;
        }
        // getParentFile is not null here, because copyFileOrDirectory always builds destFile from
        // a directory and a name.
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            // Opening a FileOutputStream truncates any existing destination, so an earlier copy
            // with the same name is replaced.
            destination = new FileOutputStream(destFile).getChannel();
            // A freshly opened source channel is at position 0, so this asks for the whole file,
            // source.size() bytes, written into the destination from offset 0.
            destination.transferFrom(source, 0, source.size());
            Toast.makeText(context, "File Saved In Gallery", Toast.LENGTH_LONG).show();
            // The notifier is created only for what its constructor does; no reference to it is
            // kept.
            new MediaScanNotifier(context, destFile);

        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }

    }

    /**
     * Copies a file, or a whole directory tree, into dstDir under the source's own name, recursing
     * once per child. For example, /a/d containing clip.mp4 copied into /x ends up as
     * /x/d/clip.mp4. Every exception is printed and told in a toast, and a partly copied tree can
     * remain.
     */
    private static void copyFileOrDirectory(String srcDir, String dstDir, Context context) {

        try {
            File src = new File(srcDir);
            // With dstDir /x and source /a/d, dst is /x/d.
            File dst = new File(dstDir, src.getName());

            if (src.isDirectory()) {
                // list returns null for a directory that cannot be read; reading its length then
                // throws, and the catch below turns that into the "File Not Saved" toast.
                String files[] = src.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    String src1 = (new File(src, files[i]).getPath());
                    String dst1 = dst.getPath();
                    // Each child's target directory is dst itself, so the next level appends the
                    // child's own name beneath it.
                    copyFileOrDirectory(src1, dst1, context);
                }
            } else {
                copyFile(src, dst, context);
            }

        } catch (Exception e) {
            // Each recursive call has its own catch, so a failed child shows its own toast and its
            // siblings are still copied.
            e.printStackTrace();
            Toast.makeText(context, "File Not Saved", Toast.LENGTH_LONG).show();
        }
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

        // Sets the process-wide column count held in AdPrefs; the value stays after this screen
        // closes.
        AdPrefs.gridColumns = 3;

        downloadButton = findViewById(R.id.download_button);
        shareButton = findViewById(R.id.share_button);

        // The extra holds JSON rather than a plain path; it is parsed just below.
        filePath = getIntent().getStringExtra("File");
        activityName = getIntent().getStringExtra("activity");
        // If the extra is missing, fromJson returns null, and getAbsolutePath below then throws.
        videoFile = jsonParser.fromJson(filePath, File.class);
        // Copies land in DCIM/DescargadorWP, the folder that the saved-files screen lists.
        downloadDir = new File(Environment.getExternalStoragePublicDirectory("DCIM/DescargadorWP").toString());



        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(videoFile.getAbsolutePath());
        // Playback is started as soon as the path is set; the onPrepared callback below does
        // nothing.
        videoView.getPlayer().start();


        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same save path as the download menu item.
                copyFileOrDirectory(videoFile.getAbsolutePath(), downloadDir.toString(), StatusSaverVideoDetails.this);

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasVibrator skips devices without one; otherwise the device buzzes for 200 ms
                // before the chooser opens.
                if(vibrator.hasVibrator())
                    vibrator.vibrate(200);
                shareFile(videoFile);

            }
        });

        // Every callback is empty, and onInfo and onError return false, reporting those events as
        // not handled here.
        videoView.setPlayerListener(new PlayerListener() {
            @Override
            public boolean onInfo(GiraffePlayer giraffePlayer, int what, int extra) { return false; }

            @Override
            public boolean onError(GiraffePlayer giraffePlayer, int what, int extra) { return false; }

            @Override
            public void onCompletion(GiraffePlayer giraffePlayer) {}

            @Override
            public void onPrepared(GiraffePlayer giraffePlayer) {}

            @Override
            public void onSeekComplete(GiraffePlayer giraffePlayer) {}

            @Override
            public void onPause(GiraffePlayer giraffePlayer) {}

            @Override
            public void onTimedText(GiraffePlayer giraffePlayer, IjkTimedText text) {}

            @Override
            public void onDisplayModelChange(int oldModel, int newModel) {}

            @Override
            public void onTargetStateChange(int oldState, int newState) {}

            @Override
            public void onCurrentStateChange(int oldState, int newState) {}

            @Override
            public void onRelease(GiraffePlayer giraffePlayer) {}

            @Override
            public void onStart(GiraffePlayer giraffePlayer) {}

            @Override
            public void onPreparing(GiraffePlayer giraffePlayer) {}

            @Override
            public void onLazyLoadProgress(GiraffePlayer giraffePlayer, int progress) { }

            @Override
            public void onBufferingUpdate(GiraffePlayer giraffePlayer, int percent) {}

            @Override
            public void onLazyLoadError(GiraffePlayer giraffePlayer, String message) {}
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
            copyFileOrDirectory(videoFile.getAbsolutePath(), downloadDir.toString(), this);
            return true;
        }

        if (id == R.id.shareMenu) {
            shareFile(videoFile);
            return true;
        }

        if (id == R.id.deleteDMenu) {
            // The toast and finish happen whatever boolean delete returns.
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

    /**
     * activityName comes from the "activity" extra and must be non-null here. Only the exact
     * string "StatusSavedFileFolderActiviy" turns on delete and hides download.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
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
