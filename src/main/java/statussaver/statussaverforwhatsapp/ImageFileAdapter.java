package statussaver.statussaverforwhatsapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

public class ImageFileAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<File> files;
    Activity activity;
    /**
     * Target of downloads; ImagesFragment lists this same public folder, so saved files show up
     * there.
     */
    File saveDirectory =new File(Environment.getExternalStoragePublicDirectory("DCIM/DescargadorWP").toString());
    /**
     * Gson instance that turns the tapped File into JSON for the ImageDetails intent extra.
     */
    Gson fileHelper = new Gson();


    public ImageFileAdapter(Context act, List<File> files)  {
        activity= (Activity) context;
        this.context = act;

        this.files = files;
    }

    private void shareFile(File file) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Uri uri = Uri.fromFile(file);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_SUBJECT, "");
        share.putExtra(Intent.EXTRA_TEXT, "");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(share, "Compartir con"));
    }

    /**
     * Copies an input file to an output file. A file that is already its own output is left as it
     * is.
     */
    private static void copyFileContents(File inputFile, File outputFile) throws IOException {
        // Comparing canonical paths catches the same file reached through different paths, e.g.
        // "/a/./x.jpg" and "/a/x.jpg"; copying a file onto itself would truncate it through the
        // output stream before anything is read.
        if (inputFile.getCanonicalFile().equals(outputFile.getCanonicalFile())) {
            return;
        }
        // Copy the input file to the output file, creating it if it doesn't exist

        if (!outputFile.getParentFile().exists()) {
            outputFile.getParentFile().mkdirs();
        }
        if (!outputFile.exists()) {
            outputFile.createNewFile();
        }
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(inputFile).getChannel();
            // FileOutputStream truncates an existing output, so a longer old file is fully
            // replaced rather than partly overwritten.
            outChannel = new FileOutputStream(outputFile).getChannel();
            // transferFrom copies up to inChannel.size() bytes into the output, starting at
            // position 0.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            // Both channels are closed here whether or not the transfer threw; the IOException
            // itself still reaches the caller.
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }

        }
    }


    /**
     * Entry used by the download button; returns true when everything under inputPath landed in
     * outputPath. For example, copying "/b/x.jpg" to "/b" hits the same-file check and is a no-op
     * that still returns true.
     */
    static boolean copyToDirectory(String inputPath, String outputPath) {
        return copyRecursively(inputPath, outputPath);
    }

    /**
     * Copies src into outputPath under its own name, e.g. "/a/x.jpg" to "/b" gives "/b/x.jpg".
     * Directories recurse and rebuild their tree under the target. Returns whether all of it was
     * copied.
     */
    private static boolean copyRecursively(String inputPath, String outputPath) {
        try {
            File src = new File(inputPath);
            File target = new File(outputPath, src.getName());

            boolean copied = true;
            // For a directory, target becomes outputPath/dirName and each child copies into it. An
            // empty directory returns true without creating anything. An unreadable one gives a
            // null list, whose NullPointerException is caught below as false.
            if (src.isDirectory()) {
                for (String child : src.list()) {
                    // &= keeps visiting the remaining children after one fails, so the result is
                    // false if any single child failed.
                    copied &= copyRecursively(new File(src, child).getPath(), target.getPath());
                }
            } else {

                copyFileContents(src, target);
            }
            return copied;
        } catch (Exception exception) {
            // Errors are printed, never rethrown; the result tells the caller of them.
            exception.printStackTrace();
            return false;
        }

    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same list_image_item layout as UriImageAdapter, with Pic, share_button and
        // download_button views.
        View view = LayoutInflater.from(context).inflate(R.layout.list_image_item, null);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Captured as final so the click listeners below act on the file bound at this position.
        final File imageFile = files.get(position);

        Glide.with(context)
                .load(new File(imageFile.getAbsolutePath()))
                .into(((ImageViewHolder) holder).picture);


        ((ImageViewHolder) holder).picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From VelraBexGalleryActivity the file opens in an external viewer. Any other host opens
                // the in-app detail screen.
                if(context.getClass().getSimpleName().equals("VelraBexGalleryActivity"))
                {
                    File file=(files.get(position));
                    // Content Uri from a FileProvider whose authority is the package name plus
                    // ".my.package.name.provider"; that authority must match a declared provider.
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    String mimetype= mime.hasExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString())) ? mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString())) : "*/*";
                    try{
                        Log.e("Mime",mimetype);

                        intent.setDataAndType(uri,mimetype);
                        // Without this read grant the receiving viewer could not open the content
                        // Uri.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);

                    }catch (ActivityNotFoundException ex){
                        Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Intent intent = new Intent(context, ImageDetails.class);

                    intent.putExtra("File", fileHelper.toJson(imageFile));
                    intent.putExtra("activity", context.getClass().getSimpleName());

                    // Shared-element transition from the tapped picture, named "foto"; the cast
                    // requires the adapter's context to be an Activity.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            (Activity)context,
                            ((ImageViewHolder) holder).picture,"foto");

                    context.startActivity(intent,options.toBundle());

                }
            }
        });

        ((ImageViewHolder) holder).shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share Fucntion
                shareFile(imageFile);
            }
        });


        ((ImageViewHolder) holder).downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies into saveDirectory under the file's own name; either outcome shows a
                // toast, while the error itself is only printed.
                if (copyToDirectory(imageFile.getAbsolutePath(), saveDirectory.toString())) {
                    Toast.makeText(context, "File Saved In Gallery", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "File Not Saved", Toast.LENGTH_SHORT).show();
                }


            }
        });


    }


    /**
     * Non-static inner holder that caches the three views of one list_image_item cell so binding
     * doesn't look them up again.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView picture;
        ImageButton shareButton;
        ImageButton downloadButton;

        ImageViewHolder(View itemView) {
            super(itemView);

            downloadButton = itemView.findViewById(R.id.download_button);
            picture = itemView.findViewById(R.id.Pic);
            shareButton = itemView.findViewById(R.id.share_button);
        }
    }
}
