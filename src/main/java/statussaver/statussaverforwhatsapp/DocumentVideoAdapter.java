/*
 * Shows video status files held as DocumentFile entries in a RecyclerView grid, one thumbnail per
 * entry. Each bind loads a still frame from the entry's content URI with Glide and puts a click
 * listener on the thumbnail. A tap does one of two things, chosen by the simple class name of the
 * host context. It either hands the URI to an external viewer through ACTION_VIEW, or opens
 * StatusSaverVideoDetailsNew with a shared-element transition. The list is stored as given, so the
 * caller owns its order and contents.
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
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class DocumentVideoAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows and to start activities. The non-gallery branch casts it to Activity,
     * so it has to be an Activity there.
     */
    private Context context;
    private List<DocumentFile> items;

    public DocumentVideoAdapter(Context mContext, List<DocumentFile> videoFiles) {
        context = mContext;
        this.items=videoFiles;
    }

    @Override
    public int getItemCount() {
        // Follows the list reference passed to the constructor, so later changes to that list show
        // only after a notify call.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v=LayoutInflater.from(context).inflate(R.layout.item_video_list,null);
        return new DocumentVideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DocumentFile item= items.get(position);
        final Uri fileUri=item.getUri();
        // asBitmap makes Glide decode one still image from the video URI. DiskCacheStrategy.NONE
        // keeps it out of the disk cache, so each bind reads the URI again unless the memory cache
        // holds it.
        Glide.with(context).asBitmap().load(fileUri).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(((DocumentVideoViewHolder)holder).thumbnail);
        ((DocumentVideoViewHolder)holder).thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a host whose simple class name is exactly VelraBexGalleryActivity takes the
                // external-viewer branch. Every other host gets the details screen, including a
                // subclass with another name.
                if (context.getClass().getSimpleName().equals("VelraBexGalleryActivity")){
                    Uri videoUri = item.getUri();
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
                        // The viewer can read this content URI only through this flag. Without it
                        // the other app could not open the document.
                        imgIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(imgIntent);
                    } catch (ActivityNotFoundException e) {
                        // startActivity throws ActivityNotFoundException when no installed app
                        // accepts the type and URI, and the toast takes the place of a crash.
                        Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Intent videoIntent = new Intent(context, StatusSaverVideoDetailsNew.class);
                    // The details screen gets the URI as a string under File and the host's simple
                    // class name under activity, so it can tell which screen started it.
                    videoIntent.putExtra("File", fileUri.toString());
                    videoIntent.putExtra("activity", context.getClass().getSimpleName());
                    // The thumbnail is the shared element, named videoViewT. The receiving layout
                    // needs a view with that transition name for the animation to connect.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(((Activity) context), ((DocumentVideoViewHolder) holder).thumbnail, "videoViewT");
                    context.startActivity(videoIntent, options.toBundle());
                }
            }
        });
    }
    /**
     * Holds the row's views, looked up once at creation so that binding does not search the layout
     * again.
     */
    public class DocumentVideoViewHolder extends RecyclerView.ViewHolder{
        ImageView thumbnail;
        ImageButton playButton;
        DocumentVideoViewHolder(View v){
            super(v);
            thumbnail=v.findViewById(R.id.PicVideo);
            playButton=v.findViewById(R.id.play_button);
        }
    }
}
