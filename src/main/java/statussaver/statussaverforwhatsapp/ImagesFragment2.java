/*
 * Lists image statuses, meaning names ending in .jpg, in a three-column grid, with an empty view
 * when there are none and an optional banner ad. Below Android Q it reads a fixed folder under
 * external storage with File and shows the result through ImageFileAdapter. From Q on it works
 * through a storage access framework tree URI. A stored grant that can still be read is listed in
 * the background by LoadImagesTask. Otherwise the folder picker opens, and onActivityResult
 * persists the grant and stores it in AdPrefs before loading. The task creates progressDialog
 * before it runs and the load listener dismisses it, so the fragment and the task share that
 * field.
 */
package statussaver.statussaverforwhatsapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImagesFragment2 extends Fragment {

    /**
     * Replaced on every load. onResume and onStop refresh whichever adapter was set last.
     */
    RecyclerView.Adapter adapter;

    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    RelativeLayout emptyContainer;
    LinearLayout mainLayout;
    /**
     * Raw listing of the folder on the pre-Q path. It is sorted in place before the .jpg names are
     * copied into files.
     */
    File[] statusFiles;
    private List<File> files;
    /**
     * Created by LoadImagesTask.onPreExecute and dismissed by the load listener, so it is set only
     * once a URI load has started.
     */
    private ProgressDialog progressDialog;
    /**
     * Lists one tree URI off the main thread. It is static and reaches the fragment only through a
     * WeakReference. It does keep the Context it was given until it finishes.
     */
    private static class LoadImagesTask extends AsyncTask<String, Void, List<DocumentFile>> {

        private WeakReference<ImagesFragment2> fragmentRef;
        /**
         * Filled by a single run. An AsyncTask executes once, so every load makes a new task and
         * starts from an empty list.
         */
        private List<DocumentFile> results = new ArrayList<>();
        private String uriString;
        private Context context;

        /**
         * Receives the list on the main thread, from onPostExecute.
         */
        public interface OnImagesLoadedListener {
            void onLoaded(List<DocumentFile> images);
        }

        private OnImagesLoadedListener listener;

        LoadImagesTask(ImagesFragment2 fragment, String uri, Context ctx, OnImagesLoadedListener callback) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.listener = callback;
            this.context = ctx;
            this.uriString = uri;
        }
        @Override
        protected void onPreExecute(){
            fragmentRef.get().progressDialog = new ProgressDialog(fragmentRef.get().getContext());
            fragmentRef.get().progressDialog.setMessage("Please Wait");
            fragmentRef.get().progressDialog.setCancelable(false);
            if (!fragmentRef.get().progressDialog.isShowing()) {
                fragmentRef.get().progressDialog.show();
            }
        }
        @Override
        protected List<DocumentFile> doInBackground(String... strings) {
            // Turns the stored string back into the tree URI the picker granted. fromTreeUri opens
            // the top of that tree.
            Uri folderUri = Uri.parse(uriString);
            DocumentFile documentFile = DocumentFile.fromTreeUri(context, folderUri);
            DocumentFile[] childFiles = documentFile.listFiles();
            // With a null listing nothing is added, the empty list goes back and the grid shows
            // the empty view.
            if (childFiles!=null){
                for (int i = 0; i < childFiles.length; i++) {
                    // Only names ending in lower-case .jpg are kept: a.jpg shows, while a.JPG and
                    // a.png do not.
                    if (childFiles[i].getName().endsWith(".jpg")){
                        results.add(childFiles[i]);
                    }
                }
            }
            // No sort by time is done on this path. Reversing only flips the provider's listing
            // order, so a listing a, b, c shows as c, b, a.
            Collections.reverse(results);
            return results;
        }

        @Override
        protected void onPostExecute(List<DocumentFile> result) {
            // onPostExecute runs on the main thread, so the listener can touch views.
            if (listener != null) {
                listener.onLoaded(result);
            }
        }
    }

    private void loadImagesFromUri(String uriString) {
        // Starts a new task for the tree URI. The images arrive in the listener below, on the main
        // thread.
        new LoadImagesTask(this, uriString, getContext(), new LoadImagesTask.OnImagesLoadedListener() {
            @Override
            public void onLoaded(List<DocumentFile> images) {
                // A fragment that left its activity meanwhile has no window or views to update.
                if (!isAdded()) {
                    return;
                }
                // This load's onPreExecute created the dialog, so it is set by the time this runs.
                progressDialog.dismiss();
                showImages(images);

            }
        }).execute(uriString);
    }
    private void showImages(List<DocumentFile> fileImages) {
        // Builds a new UriImageAdapter for each result, and the previous adapter is dropped rather
        // than updated.
        adapter = new UriImageAdapter(getContext(),fileImages);
        recyclerView.setAdapter(adapter);
        // An empty list hides the grid and shows emptyContainer, and any other size does the
        // reverse, so after this exactly one of the two is visible.
        if(fileImages.size()==0){
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);

        }
    }
    /**
     * The system recreates fragments through a public no-argument constructor. files is created
     * here once and reused by every folder load.
     */
    public ImagesFragment2(){
    files=new ArrayList<File>();
    }

    /**
     * Path used before Q. Sorting by lastModified ascending and then reversing puts the newest
     * first: times 10, 30, 20 end up as 30, 20, 10. files is emptied first, so a second call
     * lists the folder afresh.
     */
    public void loadImagesFromFolder(){
        files.clear();
        String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
        File fileDirectory = new File(imagePath);
        statusFiles = fileDirectory.listFiles();
        // listFiles gives null when the folder is missing or unreadable. files then stays empty
        // and the empty view is shown.
        if ( statusFiles != null ) {
            Arrays.sort( statusFiles, new Comparator<File>() {
                @Override
                public int compare( File object1, File object2 ) {
                    return Long.compare( object1.lastModified(), object2.lastModified() );
                }
            } );

            Log.d("sorted","----------------------------------------");
            for(int i=0;i< statusFiles.length;i++) {

                // Only lower-case .jpg names are copied, and they keep the ascending time order
                // from the sort until the reverse below.
                if (statusFiles[i].getName().endsWith(".jpg")){
                    files.add(statusFiles[i]);
                }
            }
        }
        Collections.reverse(files);
        // The adapter gets this same files list, so a later loadImagesFromFolder clears and
        // refills the list it shows.
        adapter = new ImageFileAdapter( getContext(),files);
        recyclerView.setAdapter(adapter);
        if(files.size()==0){
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Requests a banner for the view's adView. Personalised ads are the default when the
     * preference is missing. With it set to false, the request carries npa=1 through the AdMob
     * extras bundle.
     */
    public void setupAd(View v) {
        final AdView adView = v.findViewById(R.id.adView);
        AdRequest adRequest;
        if(AdPrefs.getBoolPref(getContext(),AdPrefs.keyPersonalizedAds,true)==true){
            adRequest = new AdRequest.Builder().build();
        }else {
            Bundle extras = new Bundle();//non personalized ad
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner is made visible only once an ad has actually loaded.
                adView.setVisibility(View.VISIBLE);
            }
        });

    }
    /**
     * Tags the picker request so onActivityResult can recognise its result. VideosFragment uses
     * 2342 for its own picker.
     */
    int REQUEST_CODE=2302;
    public void requestFolderAccess(){
        // Below Q nothing happens here, since the pre-Q path reads the folder with File.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StorageManager storageManager = (StorageManager) getContext().getSystemService(Context.STORAGE_SERVICE);
            // createOpenDocumentTreeIntent on the primary volume gives a picker intent whose
            // INITIAL_URI points at the volume root.
            Intent intent2 = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            Uri uri = intent2.getParcelableExtra("android.provider.extra.INITIAL_URI");
            String schema = uri.toString();
            // Replacing /root/ with /document/ turns the root URI into a document URI. The suffix
            // is percent-encoded, with %3A for a colon and %2F for a slash, and names the WhatsApp
            // statuses folder under Android/media, so the picker opens there.
            schema = schema.replace("/root/", "/document/");
            schema += "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
            uri = Uri.parse(schema);
            intent2.putExtra("android.provider.extra.INITIAL_URI", uri);
            // The persistable flag allows the granted tree to be kept with
            // takePersistableUriPermission once the result returns.
            intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            startActivityForResult(intent2, REQUEST_CODE);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than an OK for REQUEST_CODE ends in the toast, cancelled picks
        // included.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri treeUri = data.getData();
                // Persist access permissions.
                final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                this.getContext().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                // onCreateView checks this flag and URI on the next start, to load without opening
                // the picker.
                AdPrefs.putBoolPref(getContext(),AdPrefs.keyPermissionGranted,true);
                AdPrefs.putStringPref(getContext(),AdPrefs.keyUriOfFolder,treeUri.toString());
                loadImagesFromUri(treeUri.toString());
            }
        }else {
            Toast.makeText(getContext(), "Please allow the permission for status", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v=inflater.inflate(R.layout.fragment_images,container,false);
        recyclerView=v.findViewById(R.id.image_recycler_view);
        emptyContainer =v.findViewById(R.id.emptyimageContainer);
        // Three columns, scrolling vertically.
        layoutManager=new GridLayoutManager(getContext(),3,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        mainLayout=v.findViewById(R.id.MainLinearLayout);
        // Only WRITE_EXTERNAL_STORAGE is requested, under code 71, from this fragment so that its
        // own handler gets the result. If the rationale check for READ returns true, nothing is
        // requested and only a log line is written.
        if (ContextCompat.checkSelfPermission(getContext(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getContext(),
                        android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        android.Manifest.permission.READ_EXTERNAL_STORAGE)) {

                    Log.d("Saber", "to tell why this is importan");

                } else {

                    // No explanation needed, we can request the permission.

                    requestPermissions(
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            71);
                }
            }
        }
        // The ad is set up unless keyBooleanAd is true, and a missing preference counts as false.
        if(AdPrefs.getBoolPref(getContext(),AdPrefs.keyBooleanAd,false)==false){
            setupAd(v);
        }
        // A stored grant is reused only if its tree can still be read. A revoked grant or a missing
        // folder opens the picker again.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){
            loadImagesFromFolder();
        }else {
            if (AdPrefs.getBoolPref(getContext(),AdPrefs.keyPermissionGranted,false)==true){
                // The tree URI saved by onActivityResult. canRead below tests whether that grant
                // still works.
                Uri uri=Uri.parse(AdPrefs.getStringPref(getContext(),AdPrefs.keyUriOfFolder));
                DocumentFile documentFile=DocumentFile.fromTreeUri(getContext(),uri);
                if (documentFile.canRead()){
                    loadImagesFromUri(AdPrefs.getStringPref(getContext(),AdPrefs.keyUriOfFolder));
                }else {
                    requestFolderAccess();
                }
            }else {
                 requestFolderAccess();
            }

                    }
       return v;
    }
    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only code 71 is handled. Before Q a grant reads the folder again, since the first read
        // ran without it. A denial, or a cancelled request with empty results, shows a warning
        // toast.
        switch (requestCode) {
            case 71: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // From Q on the list comes from the tree URI, so a storage grant does not
                    // trigger a reload there.
                    if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){
                        loadImagesFromFolder();
                    }

                } else {

                    // permission denied
                    Toast.makeText(getActivity(), "This may affect the operation of the App", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if(adapter!=null) {
            adapter.notifyDataSetChanged();
        }


    }
    @Override
    public void onStop() {
        super.onStop();
        if(adapter!=null) {
            adapter.notifyDataSetChanged();
        }
    }
}
