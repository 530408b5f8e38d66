/*
 * Lists .mp4 and .3gp files from the WhatsApp Video media folder in a three-column grid, newest
 * first, and can show a banner ad. onCreateView finds the grid and empty-state views and sets up
 * the ad unless the stored ad flag is true. onResume clears the shared videoFiles list and calls
 * loadVideos, which picks the folder by Android version, fills the list, attaches a new
 * FileVideoAdapter and switches between the grid and the empty view. setupAd builds a personalized
 * or non-personalized request based on a stored preference.
 */
package com.velrabex.whatscan.whatscaneweb;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.whatscan.velrabex.whatsscanweb.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import statussaver.statussaverforwhatsapp.AdPrefs;
import statussaver.statussaverforwhatsapp.FileVideoAdapter;

public class WhatsAppVideoFragment extends Fragment {

    /**
     * Shared by onResume and loadVideos. loadVideos only appends, so the list must be cleared
     * before each load.
     */
    private List<File> videoFiles = new ArrayList<>();
    RelativeLayout emptyContainer;
    TextView emptyText;
    RecyclerView.Adapter adapter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_video, container, false);

        recyclerView = view.findViewById(R.id.video_recycler_view);
        emptyContainer= view.findViewById(R.id.emptyContainer);
        emptyText= view.findViewById(R.id.textclick);

        // Three columns, vertical scrolling, not reversed.
        layoutManager = new GridLayoutManager(getContext(),3,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        // The banner is set up only while the no-ads flag is false; an unset flag counts as
        // false.
        if (!AdPrefs.getBoolPref(getContext(), AdPrefs.keyBooleanAd,false))
            setupAd(view);

        return view;
    }
    public void loadVideos(){


        // Below Android 10 (Q) the folder is read under the shared storage root; from Q on it is
        // read under the Android/media path instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            File file = Environment.getExternalStoragePublicDirectory("/WhatsApp/Media/" + "WhatsApp Video");

            // listFiles returns null when the directory is missing or unreadable; then nothing is
            // added and the empty state is shown.
            File[] videos = file.listFiles();
            if (videos != null) {
                for (int i = 0; i < videos.length; i++) {
                    Log.d("Pre sorted", "File last modified @ : " + new Date(videos[i].lastModified()).toString());

                }
                // Sorts in ascending order of last-modified time; with the reverse below, the
                // newest file ends up first, so times 10, 30, 20 become 30, 20, 10.
                Arrays.sort(videos, new Comparator<File>() {
                    public int compare(File object1, File object2) {
                        return Long.compare(object1.lastModified(), object2.lastModified());
                    }
                });
                Log.d("sorted", "----------------------------------------");

                for (int i = 0; i < videos.length; i++) {
                    // Keeps only names ending exactly in lowercase .mp4 or .3gp, so a file named
                    // clip.MP4 is skipped.
                    if (videos[i].getName().endsWith(".mp4") || videos[i].getName().endsWith(".3gp")) {
                        videoFiles.add(videos[i]);
                        Log.d("Pro sorted", "File last modified @ : " + new Date(videos[i].lastModified()).toString());
                    }


                }
            }

            Collections.reverse(videoFiles);
            // A new adapter is built on each load, so the grid always shows the list just filled.
            adapter = new FileVideoAdapter(getContext(), videoFiles);
            recyclerView.setAdapter(adapter);
            if (videoFiles.size()==0) {
                recyclerView.setVisibility(View.GONE);
                emptyContainer.setVisibility(View.VISIBLE);
                // For an empty list the grid is hidden and the empty container shown, with its
                // textclick view hidden.
                emptyText.setVisibility(View.GONE);

            }
            else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyContainer.setVisibility(View.GONE);

            }


        } else {
            // Same steps as the branch above; only the folder differs.
            File file = Environment.getExternalStoragePublicDirectory("/Android/media/com.whatsapp//WhatsApp/Media/" + "WhatsApp Video");

            File[] videos = file.listFiles();
            if (videos != null) {
                for (int i = 0; i < videos.length; i++) {
                    Log.d("Pre sorted", "File last modified @ : " + new Date(videos[i].lastModified()).toString());

                }
                Arrays.sort(videos, new Comparator<File>() {
                    public int compare(File object1, File object2) {
                        return Long.compare(object1.lastModified(), object2.lastModified());
                    }
                });
                Log.d("sorted", "----------------------------------------");

                for (int i = 0; i < videos.length; i++) {
                    if (videos[i].getName().endsWith(".mp4") || videos[i].getName().endsWith(".3gp")) {
                        videoFiles.add(videos[i]);
                        Log.d("Pro sorted", "File last modified @ : " + new Date(videos[i].lastModified()).toString());
                    }


                }
            }

            Collections.reverse(videoFiles);
            adapter = new FileVideoAdapter(getContext(), videoFiles);
            recyclerView.setAdapter(adapter);
            if (videoFiles.size()==0) {
                recyclerView.setVisibility(View.GONE);
                emptyContainer.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
            }

            else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyContainer.setVisibility(View.GONE);

            }


        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps repeated resumes from adding the same files twice.
        videoFiles.clear();
        loadVideos();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    public void setupAd(View v){
        AdView mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = null;


        // Personalized ads are the default when the preference is unset.
        if(AdPrefs.getBoolPref(getContext(),AdPrefs.keyPersonalizedAds,true)){
            adRequest = new AdRequest.Builder()
                    .build();
        }
        else{
            Bundle extras = new Bundle();
            // The "npa" extra set to "1" asks AdMob for non-personalized ads.
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }

        mAdView.loadAd(adRequest);
        // The banner is made visible only once an ad has loaded.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }


}
