/*
 * Shows one image passed as a content URI string in the "File" extra and offers save, share or
 * delete, depending on which screen opened it. onCreate loads the image with Glide and also
 * resolves the URI to a filesystem path, which the delete action uses. onPrepareOptionsMenu reads
 * the "activity" extra to choose which menu items are visible. Saving runs loadBitmap then
 * saveBitmap, which re-encodes the image as a PNG under DCIM/DescargadorWP: through MediaStore on
 * Android 10 and later, and as a plain file below that. Sharing passes the original URI on
 * unchanged.
 */
package statussaver.statussaverforwhatsapp;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.MediaStore;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class ImageDetailNew extends AppCompatActivity {

    Toolbar toolbar;
    RelativeLayout mainLayout;
    ImageView imageView;
    Uri fileUri;
    File file;
    String sourceActivity;
    Gson helper=new Gson();
    /**
     * Sends the content URI itself as EXTRA_STREAM, with a wildcard image type, through a chooser.
     * Installing the policy of an empty StrictMode builder first removes any VM-level StrictMode
     * checks set earlier in the process.
     */
    private void shareFile(Uri file) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_SUBJECT, "");
        share.putExtra(Intent.EXTRA_TEXT, "");
        share.putExtra(Intent.EXTRA_STREAM, file);
        startActivity(Intent.createChooser(share, "Compartir con"));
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
        // The "activity" extra holds the caller's class name as a string, and onPrepareOptionsMenu
        // compares it, so callers must supply it.
        sourceActivity=getIntent().getStringExtra("activity");
        // Here the "File" extra is a URI string, unlike ImageDetails, where the same key carries a
        // Gson-encoded File.
        fileUri=Uri.parse(getIntent().getStringExtra("File"));
                                Glide.with(ImageDetailNew.this).load(fileUri).into(imageView);
        try {
            // The resolved path is needed only by the delete action. If resolving throws, the
            // trace is printed and file stays unset.
            String path= UriPathResolver.resolvePath( this, fileUri);
            file=new File(path);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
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
            // A random UUID becomes the display name, so saving the same image twice produces two
            // separate copies rather than a name clash.
            final String fileName = UUID.randomUUID().toString();
                                try {
                                    // Decodes the full image and then writes it. An IOException
                                    // from either step shows the "Image Not Saved" toast.
                                    saveBitmap(this, loadBitmap(this, fileUri),fileName);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(this, "Image Not Saved", Toast.LENGTH_SHORT).show();
                                }

            return true;
        }
        if (id == R.id.shareMenu) {
            shareFile(fileUri);
            return true;
        }
        if (id == R.id.deleteDMenu)
        {
                                // Deletes through the resolved filesystem path rather than the
                                // content URI, then closes the screen.
                                file.delete();
                                Toast.makeText(this, "File Deleted", Toast.LENGTH_SHORT).show();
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
        // Opened from the saved-files screen, the image is already saved, so delete takes the
        // place of download. From any other caller, download shows and delete is hidden. Share
        // shows in both cases.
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
    /**
     * Decodes the whole image at full size through the content resolver and closes the descriptor
     * afterwards. Data that BitmapFactory cannot decode throws an IOException.
     */
    static Bitmap loadBitmap(Context context, Uri uri) throws IOException {
        ParcelFileDescriptor pfDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        Bitmap bmp = BitmapFactory.decodeFileDescriptor(pfDescriptor.getFileDescriptor());
        // The descriptor is closed before the null check, so a decode that returns null still
        // releases it before the IOException is thrown.
        pfDescriptor.close();
        if (bmp == null) {
            throw new IOException("Cannot decode " + uri);
        }
        return bmp;
    }
    /**
     * Writes bmp as a PNG named fileName. On Q and later it inserts a MediaStore row with the
     * relative path DCIM/DescargadorWP and streams into the returned URI. On earlier versions it
     * builds the folder path under public DCIM and appends ".png" to the name itself. The "Image
     * Saved" toast appears only when compress reports success.
     */
    static void saveBitmap(Context context, Bitmap bmp, String fileName) throws IOException {
        boolean savedImage = false;
        OutputStream fos;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getApplicationContext().getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/DescargadorWP");
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(imageUri);
        } else {
            String imagesDir =Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "DescargadorWP";
            File dir = new File(imagesDir);
            if(!dir.exists()){
                // mkdir creates only the last folder level, so public DCIM must already exist.
                dir.mkdir();
            }
            File image = new File(imagesDir, fileName + ".png");
            fos = new FileOutputStream(image);
        }
        try {
            // PNG is lossless, so the quality value of 100 does not affect the output. The stream
            // is closed in finally even when compress or flush throws.
            savedImage = bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        if(savedImage)
        {
            Toast.makeText(context, "Image Saved", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts exactly like Back.
        onBackPressed();
        return true;
    }
}
