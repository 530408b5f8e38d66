package statussaver.statussaverforwhatsapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class ImageDetails extends AppCompatActivity {

    Toolbar toolbar;
    RelativeLayout mainLayout;
    ImageView imageView;
    String filePath;
    String sourceActivity;
    File downloadDir;
    File file;
    Gson helper=new Gson();
    private void shareFile(File file) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Uri filePathUri = Uri.fromFile(file);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_SUBJECT, "");
        share.putExtra(Intent.EXTRA_TEXT, "");
        share.putExtra(Intent.EXTRA_STREAM, filePathUri);
        startActivity(Intent.createChooser(share, "Compartir con"));
    }
    /**
     * Creates dst's parent folders and the file if they are absent, then transfers src's full
     * length from position 0 in a single transferFrom call. Opening the FileOutputStream truncates
     * an existing dst, so the copy replaces it. The toast and MediaScanNotifier run only when the
     * transfer returns without throwing. Whichever channels were opened are closed in finally.
     */
    private static void copyFile(File src, File dst, Context context) throws IOException {
        FileChannel outChannel = null;
        FileChannel inChannel = null;
        try {
            if (!dst.getParentFile().exists())
                dst.getParentFile().mkdirs();
            if (!dst.exists())
                dst.createNewFile();
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
            Toast.makeText(context,"Saved File",Toast.LENGTH_SHORT).show();
            new MediaScanNotifier(context, dst);
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }
    // Copies a file, or a folder recursively, into the target folder
    private static void copyPath( final String src, final String dst, Context context ) {
        String files[] = null;
        try {
            File src1 = new File( src );
            // The target keeps the source's name inside dst, so a folder src becomes a same-named
            // subfolder and its entries recurse into it. Example: src /a/x.jpg with dst
            // /DCIM/DescargadorWP gives /DCIM/DescargadorWP/x.jpg.
            File dst1 = new File( dst, src1.getName() );
            if ( src1.isDirectory() ) {
                // list() returns null for a folder it cannot read. The loop then throws, and the
                // catch below reports the failure for this entry.
                files = src1.list();
                for (String file : files) {
                    String src2 = new File(src1, file).getPath();
                    copyPath(src2, dst1.getPath(), context);
                }
            } else {
                copyFile( src1, dst1, context );
            }
        } catch ( Exception ex ) {
            // An exception stops only the entry that raised it, because every recursive call
            // catches its own, and a toast tells of it.
            ex.printStackTrace();
            Toast.makeText(context, "File Not Saved", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_details);
        toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        mainLayout =  findViewById(R.id.mainLayout);
        if (toolbar != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        imageView = findViewById(R.id.image);
        sourceActivity=getIntent().getStringExtra("activity");
        filePath=getIntent().getStringExtra("File");
        // filePath holds JSON rather than a plain path, and Gson rebuilds the File object from it.
        file=helper.fromJson(filePath,File.class);
        // The DCIM/DescargadorWP folder that the saved-files screen lists, which copyPath copies
        // the file directly into.
        downloadDir = new File(Environment.getExternalStoragePublicDirectory("DCIM/DescargadorWP").toString());
        // Glide loads the image straight from the filesystem path.
        Glide.with(ImageDetails.this).load(new File(file.getAbsolutePath())).into(imageView);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.download, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.downloadMenu) {
                                // The copy keeps the original file name, so saving the same image
                                // again overwrites the earlier copy through copyFile's truncating
                                // stream.
                                copyPath(file.getAbsolutePath(), downloadDir.toString(), this);
            return true;
        }
        if (id == R.id.shareMenu) {
            shareFile(file);
            return true;
        }
        if (id == R.id.deleteDMenu)
        {
                                // The toast reports delete's return value, and the screen closes
                                // either way.
                                Toast.makeText(this, file.delete() ? "File Deleted" : "File Not Deleted", Toast.LENGTH_SHORT).show();
                                finish();
            return true;
        }
        if (id == R.id.homeAsUp) {
            onBackPressed();
            return true;
        }
        return false;
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Same rule as the URI-based detail screen: callers from the saved-files screen get
        // delete, and all other callers get download. Share is always visible.
        if(sourceActivity.equals("StatusSavedFileFolderActiviy"))
        {
            menu.findItem(R.id.deleteDMenu).setVisible(true);
            menu.findItem(R.id.shareMenu).setVisible(true);
            menu.findItem(R.id.downloadMenu).setVisible(false);
        }
        else
        {
            menu.findItem(R.id.deleteDMenu).setVisible(false);
            menu.findItem(R.id.downloadMenu).setVisible(true);
            menu.findItem(R.id.shareMenu).setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
