/*
 * Shows images held as DocumentFile Uris in the same grid cell layout as ImageFileAdapter:
 * thumbnail, share and download. Glide loads each thumbnail straight from its Uri. Tapping the
 * picture opens an external viewer when the host is VelraBexGalleryActivity and ImageDetailNew
 * otherwise. Share sends the Uri with a read grant. Download decodes the image with
 * ImageDetailNew.loadBitmap and stores it with ImageDetailNew.saveBitmap under a random UUID name.
 * Every intent starts from the constructor's context, which the picture handler casts to Activity.
 */
package statussaver.statussaverforwhatsapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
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
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class UriImageAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Document entries from the caller; adapter positions index straight into this list.
     */
    private List<DocumentFile> items;
    Activity activity;
    File saveDirectory =new File(Environment.getExternalStoragePublicDirectory("DCIM/DescargadorWP").toString());
    Gson fileHelper = new Gson();


    public UriImageAdapter(Context act, List<DocumentFile> items)  {
        activity= (Activity) context;
        this.context = act;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_image_item, null);
        return new UriImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // final so each listener acts on the document bound at this position.
        final DocumentFile item = items.get(position);

        Glide.with(context)
                .load(item.getUri())
                .into(((UriImageAdapter.UriImageViewHolder) holder).picture);


        ((UriImageAdapter.UriImageViewHolder) holder).picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From VelraBexGalleryActivity the Uri opens in an external viewer. Any other host opens
                // ImageDetailNew.
                if(context.getClass().getSimpleName().equals("VelraBexGalleryActivity"))
                {
                    // The document Uri is used as is, so unlike ImageFileAdapter no FileProvider
                    // step is needed.
                    Uri file=(items.get(position).getUri());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    String mimetype= mime.hasExtension(MimeTypeMap.getFileExtensionFromUrl(file.toString())) ? mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.toString())) : "*/*";
                    try{
                        Log.e("Mime",mimetype);

                        intent.setDataAndType(file,mimetype);
                        // Passes read access on the Uri to the chosen viewer so it can open the
                        // document.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);

                    }catch (ActivityNotFoundException ex){
                        Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Intent intent = new Intent(context, ImageDetailNew.class);

                    // The Uri goes in its string form under "File", next to the host's simple
                    // class name under "activity".
                    intent.putExtra("File", item.getUri().toString());
                    intent.putExtra("activity", context.getClass().getSimpleName());

                    // Shared-element transition named "foto" from the tapped picture; it needs the
                    // context to be an Activity.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            (Activity)context,
                            ((UriImageViewHolder) holder).picture,"foto");

                    context.startActivity(intent,options.toBundle());

                }
            }
        });

        ((UriImageViewHolder) holder).shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, item.getUri());
                // Without this flag the receiving app could not read the document Uri.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(share, "Compartir con"));
            }
        });


        ((UriImageAdapter.UriImageViewHolder) holder).downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved as ImageDetailNew saves, under a new random name.
                try {
                    // A fresh UUID string is passed as the name on every tap, so no two saves get
                    // the same name.
                    ImageDetailNew.saveBitmap(context, ImageDetailNew.loadBitmap(context, item.getUri()), UUID.randomUUID().toString());
                } catch (IOException e) {
                    e.printStackTrace();
                    // Only an IOException from loading or saving gives feedback here; this handler
                    // shows no toast on success.
                    Toast.makeText(context, "Image Not Saved", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


    /**
     * Inner holder caching one cell's picture, share and download views, found by the same ids as
     * ImageFileAdapter's holder.
     */
    public class UriImageViewHolder extends RecyclerView.ViewHolder {

        ImageView picture;
        ImageButton shareButton;
        ImageButton downloadButton;

        UriImageViewHolder(View itemView) {
            super(itemView);

            downloadButton = itemView.findViewById(R.id.download_button);
            picture = itemView.findViewById(R.id.Pic);
            shareButton = itemView.findViewById(R.id.share_button);
        }
    }
}
