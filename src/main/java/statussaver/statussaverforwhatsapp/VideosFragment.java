/*
 * Lists video statuses in a three-column grid with an empty view and an optional banner ad,
 * following the same two paths as the images screen. Below Q it reads the statuses folder with
 * File, keeps .mp4 and .3gp names and shows them newest first through FileVideoAdapter. From Q on
 * it uses a stored storage access framework tree URI. LoadVideosTask lists the .mp4 entries in the
 * background and DocumentVideoAdapter shows them. A stored grant that can no longer be read
 * reopens the picker, and the picker's result is saved in AdPrefs before loading. The task creates
 * progressDialog before it runs and the load listener dismisses it.
 */
package statussaver.statussaverforwhatsapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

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

public class VideosFragment extends Fragment {
    /**
     * Set by each load. onResume refreshes the latest one.
     */
    RecyclerView.Adapter adapter;

    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    RelativeLayout emptyContainer;
    File[] statusFiles;
    private List<File> files;

    /**
     * Static task that reaches the fragment only through a WeakReference and lists one tree URI
     * off the main thread. Each load makes a new instance, as an AsyncTask executes once.
     */
    private static class LoadVideosTask extends AsyncTask<String, Void, List<DocumentFile>> {

        private WeakReference<VideosFragment> fragmentRef;
        private List<DocumentFile> results = new ArrayList<>();
        private String uriString;
        private Context context;

        public interface OnVideosLoadedListener {
            void onLoaded(List<DocumentFile> videos);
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
        private OnVideosLoadedListener listener;
        LoadVideosTask(VideosFragment fragment, String uri, Context ctx, OnVideosLoadedListener callback) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.listener = callback;
            this.context = ctx;
            this.uriString = uri;
        }



        @Override
        protected List<DocumentFile> doInBackground(String... strings) {
            Uri folderUri = Uri.parse(uriString);
            // Opens the top of the granted tree from the stored URI string.
            DocumentFile documentFile = DocumentFile.fromTreeUri(context, folderUri);
            DocumentFile[] childFiles =documentFile.listFiles();
            if (childFiles!=null) {
                for (int i = 0; i < childFiles.length; i++) {
                    // Only lower-case .mp4 names are kept here, while the pre-Q path also takes
                    // .3gp. So a.3gp shows before Q but not from Q on.
                    if (childFiles[i].getName().endsWith(".mp4")){
                        results.add(childFiles[i]);
                    }
                }
            }
            // Flips the provider's listing order without any sort by time: a, b, c becomes c, b,
            // a.
            Collections.reverse(results);
            return  results;
        }

        @Override
        protected void onPostExecute(List<DocumentFile> result) {
            if (listener != null) {
                listener.onLoaded(result);
            }
        }
    }
    /**
     * Shared with LoadVideosTask: set in its onPreExecute and dismissed in the load listener.
     */
    private ProgressDialog progressDialog;
    private void loadVideosFromUri(String uriString) {
        new LoadVideosTask(this, uriString, getContext(), new LoadVideosTask.OnVideosLoadedListener() {
            @Override
            public void onLoaded(List<DocumentFile> videos) {
                // A fragment that left its activity meanwhile has no window or views to update.
                if (!isAdded()) {
                    return;
                }
                // Created by this load's onPreExecute before the background work began, so it is
                // set here.
                progressDialog.dismiss();
                showVideos(videos);
            }
        }).execute(uriString);
    }
    private void showVideos(List<DocumentFile> fileVideos) {
        // A new DocumentVideoAdapter for each result. It gets the host activity as context, which
        // it casts to Activity on a tap.
        adapter = new DocumentVideoAdapter(getContext(),fileVideos);
        recyclerView.setAdapter(adapter);
        // An empty result hides the grid and shows emptyContainer, and a non-empty one does the
        // reverse.
        if(fileVideos.size()==0){
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);

        }
    }

    /**
     * The system recreates fragments through this public no-argument constructor. files is made
     * once here and refilled by each folder load.
     */
    public VideosFragment(){
        files = new ArrayList<File>();
    }

    /**
     * Only delegates to requestFolderAccess, which does nothing below Q.
     */
    private void retryRequestAccess(){
        requestFolderAccess();

    }
    /**
     * Path used before Q. Ascending lastModified and then reversed gives newest first: times 5, 9,
     * 7 become 9, 7, 5. files is emptied first, so a second call lists the folder afresh.
     */
    public void loadVideosFromFolder(){
        files.clear();

        String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
        File fileDirectory = new File(videoPath);
        statusFiles = fileDirectory.listFiles();
        // A missing or unreadable folder gives null. files then stays empty and the empty view is
        // shown.
        if (statusFiles != null) {
            Arrays.sort( statusFiles, new Comparator<File>() {
                @Override
                public int compare(File lhs, File rhs) {
                    return Long.compare(lhs.lastModified(), rhs.lastModified());
                }
            } );


            for(int i=0;i< statusFiles.length;i++) {
                // Both .mp4 and .3gp names are kept, newest first once the reverse below has run.
                if (statusFiles[i].getName().endsWith(".mp4")||statusFiles[i].getName().endsWith(".3gp")) {
                    files.add(statusFiles[i]);
                }
            }
        }
        Collections.reverse(files);
        // FileVideoAdapter gets this same list object, so the next load's clear and refill change
        // what it shows.
        adapter = new FileVideoAdapter(getContext(),files);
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
     * The banner request is personalised by default. With that preference false, it carries npa=1
     * in the AdMob extras, and the view becomes visible only after onAdLoaded.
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
                adView.setVisibility(View.VISIBLE);
            }
        });

    }
    /**
     * Differs from the 2302 used by ImagesFragment2, so each fragment's handler recognises its own
     * picker result.
     */
    int REQUEST_CODE=2342;
    public void requestFolderAccess(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StorageManager storageManager = (StorageManager) getContext().getSystemService(Context.STORAGE_SERVICE);
            Intent intent2 = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            Uri uri = intent2.getParcelableExtra("android.provider.extra.INITIAL_URI");
            String schema = uri.toString();
            // /root/ becomes /document/, and the percent-encoded suffix points INITIAL_URI at the
            // WhatsApp statuses folder under Android/media, where the picker then opens.
            schema = schema.replace("/root/", "/document/");
            schema += "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
            uri = Uri.parse(schema);
            intent2.putExtra("android.provider.extra.INITIAL_URI", uri);
            // Asks for a persistable grant so that onActivityResult can keep the tree across
            // restarts.
            intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            startActivityForResult(intent2, REQUEST_CODE);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Anything other than an OK for 2342 shows the toast, cancellation included.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri treeUri = data.getData();
                // Persist access permissions.
                final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                this.getContext().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                // The saved flag and URI let the next onCreateView load without opening the
                // picker.
                AdPrefs.putBoolPref(getContext(),AdPrefs.keyPermissionGranted,true);
                AdPrefs.putStringPref(getContext(),AdPrefs.keyUriOfFolder,treeUri.toString());
                loadVideosFromUri(treeUri.toString());
            }
        }else {
            Toast.makeText(getContext(), "Please allow the permission for status", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v=inflater.inflate(R.layout.fragment_video,container,false);
        recyclerView=v.findViewById(R.id.video_recycler_view);
        emptyContainer=v.findViewById(R.id.emptyContainer);
        // Three columns, scrolling vertically.
        layoutManager=new GridLayoutManager(getContext(),3,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // A missing keyBooleanAd counts as false, so the ad is set up by default.
        if(AdPrefs.getBoolPref(getContext(),AdPrefs.keyBooleanAd,false)==false){
            setupAd(v);
        }
        // From Q on, a load happens only if there is a stored grant whose tree can still be read.
        // A revoked grant or a missing folder reopens the picker. With no stored grant, neither a load nor the picker is
        // started from here.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){
            loadVideosFromFolder();
        }else {
            if (AdPrefs.getBoolPref(getContext(),AdPrefs.keyPermissionGranted,false)==true){
                Uri uri=Uri.parse(AdPrefs.getStringPref(getContext(),AdPrefs.keyUriOfFolder));
                DocumentFile documentFile=DocumentFile.fromTreeUri(getContext(),uri);
                if (documentFile.canRead()){
                    loadVideosFromUri(AdPrefs.getStringPref(getContext(),AdPrefs.keyUriOfFolder));
                }else {
                    retryRequestAccess();
                }
            }
        }

        return v;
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

    }
}
