/*
 * Shows video status files from a java.io.File list in a RecyclerView grid, with a Glide thumbnail
 * per row. Binding loads the thumbnail from the local file and sets a tap listener. The tap either
 * opens the file in an external viewer through a FileProvider content URI, or starts
 * StatusSaverVideoDetails with a shared-element transition. In the second case the File goes along
 * as Gson JSON. The list reference is stored as given, so rows keep the order the caller built.
 */
package statussaver.statussaverforwhatsapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import java.util.List;

public class FileVideoAdapter extends RecyclerView.Adapter {
    /**
     * Inflates rows, builds FileProvider URIs and starts activities. The details branch casts it
     * to Activity, so it must be one there.
     */
    private Context context;
    private List<File> files;
    Activity activity;
    /**
     * Turns the tapped File into a JSON string for the File extra. DocumentVideoAdapter sends a
     * plain URI string under the same key instead.
     */
    Gson pathConverter=new Gson();
    public FileVideoAdapter(Context mContext,List<File> videoFiles ) {
        // context is not assigned yet here, so activity stays null
        activity=(Activity)context;
        context = mContext;
        this.files=videoFiles;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v=LayoutInflater.from(context).inflate(R.layout.item_video_list,null);
        return new FileVideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final File videoFile= files.get(position);
        // Glide decodes a frame from the local file with its default caching, keyed on that file.
        Glide.with(context).load(new File(videoFile.getAbsolutePath())).into(((FileVideoViewHolder)holder).thumbnail);
        ((FileVideoViewHolder)holder).thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on the simple class name of the host. In "VelraBexGalleryActivity" the file
                // opens in an external viewer. Anywhere else StatusSaverVideoDetails opens with a
                // shared-element transition. Renaming that activity changes which branch runs.
                if (context.getClass().getSimpleName().equals("VelraBexGalleryActivity")){
                    File videoFile=files.get(position);
                    // A plain file path cannot be handed to another app, so the file is wrapped in
                    // a content URI. The authority is the package name plus
                    // .my.package.name.provider and must match a FileProvider declared with that
                    // authority. getUriForFile throws IllegalArgumentException for a file outside
                    // the provider's configured paths.
                    Uri videoUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider",videoFile);
                    Intent imgIntent = new Intent(Intent.ACTION_VIEW);
                    String mimetype;
                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    if (mime.hasExtension(MimeTypeMap.getFileExtensionFromUrl(videoUri.toString()))) {
                        mimetype = mime.getMimeTypeFromExtension(
                                MimeTypeMap.getFileExtensionFromUrl(videoUri.toString()));
                    } else {

                        mimetype = "*/*";
                    }
                    try {
                        Log.e("Mime", mimetype); // will be simply "*/*" for unknown file external file types
                        imgIntent.setDataAndType(videoUri, mimetype);
                        // Without this flag the chosen viewer could not read the FileProvider URI.
                        imgIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(imgIntent);
                    } catch (ActivityNotFoundException e) {
                        // Raised when no app handles this type and URI, and the toast takes the
                        // place of a crash.
                        Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Intent videoIntent = new Intent(context, StatusSaverVideoDetails.class);
                    // The receiving screen gets the File as Gson JSON under File and the host's
                    // simple class name under activity.
                    videoIntent.putExtra("File", pathConverter.toJson(videoFile));
                    videoIntent.putExtra("activity", context.getClass().getSimpleName());
                    // The thumbnail is the shared element, named videoViewT. The target layout
                    // needs a view with the same transition name.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(((Activity) context), ((FileVideoViewHolder) holder).thumbnail, "videoViewT");
                    context.startActivity(videoIntent, options.toBundle());
                }
            }
        });
    }
    /**
     * Caches the thumbnail and play button lookups so binds can reuse them.
     */
    public class FileVideoViewHolder extends RecyclerView.ViewHolder{
        ImageView thumbnail;
        ImageButton playButton;
        FileVideoViewHolder(View v){
            super(v);
            thumbnail=v.findViewById(R.id.PicVideo);
            playButton=v.findViewById(R.id.play_button);
        }
    }
}
