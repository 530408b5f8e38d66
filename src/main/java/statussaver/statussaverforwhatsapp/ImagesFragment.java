/*
 * Lists the images saved in DCIM/DescargadorWP in a three-column grid, newest first. Each onResume
 * clears imageFiles and reloads it, picking .jpg files below Android Q and .png files on Q and
 * later, and onStop clears the list again. A load sorts the folder by modification time, keeps the
 * matching files and reverses them. It then hands them to a fresh ImageFileAdapter and switches
 * between the grid and the empty view. onCreateView must run first, because the load methods use
 * the views it finds.
 */
package statussaver.statussaverforwhatsapp;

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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ImagesFragment extends Fragment {

    RecyclerView.Adapter adapter;
    /**
     * Held here and shared with the adapter; each load appends to it, so it must be cleared
     * beforehand, as onResume does.
     */
    private List<File> imageFiles = new ArrayList<>();
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RelativeLayout emptyContainer;
    TextView emptyText;

    public void loadJpgImages() {
        File targetDirectory = Environment.getExternalStoragePublicDirectory("DCIM/DescargadorWP");
        // listFiles returns null when the folder is missing or unreadable; the list then stays
        // empty and the empty view shows.
        File[] f = targetDirectory.listFiles();

        if (!(f == null)) {
            for (int i = 0; i < f.length; i++)
                Log.d("Pre sorted", "File last modified @ : " + new Date(f[i].lastModified()).toString());

            // Sorts ascending by last-modified time, so the reverse below gives newest first:
            // times 100, 300, 200 sort to 100, 200, 300 and display as 300, 200, 100.
            Arrays.sort(f, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    return Long.compare(f1.lastModified(), f2.lastModified());
                }
            });

            Log.d("sorted", "----------------------------------------");

            for (int i = 0; i < f.length; i++) {
                // Only names ending in exactly ".jpg" count; ".JPG" or ".jpeg" files are skipped.
                if (f[i].getName().endsWith(".jpg")) {
                    imageFiles.add(f[i]);
                    Log.d("Pro sorted", "File last modified @ : " + new Date(f[i].lastModified()).toString());
                }
            }
        }

        // Reverses the whole list, which is why it must hold only this load's entries.
        Collections.reverse(imageFiles);
        adapter = new ImageFileAdapter(getContext(), imageFiles);
        recyclerView.setAdapter(adapter);

        // With nothing to show, the grid is hidden and emptyContainer is shown, while emptyText
        // stays hidden.
        if (imageFiles.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }


    }

    /**
     * Same steps as loadJpgImages, filtering on ".png" instead.
     */
    public void loadPngImages() {
        File targetDirectory = Environment.getExternalStoragePublicDirectory("DCIM/DescargadorWP");
        File[] f = targetDirectory.listFiles();


        if (!(f == null)) {
            for (int i = 0; i < f.length; i++)
                Log.d("Pre sorted", "File last modified @ : " + new Date(f[i].lastModified()).toString());

            Arrays.sort(f, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    return Long.compare(f1.lastModified(), f2.lastModified());
                }
            });

            Log.d("sorted", "----------------------------------------");

            for (int i = 0; i < f.length; i++) {
                if (f[i].getName().endsWith(".png")) {
                    imageFiles.add(f[i]);
                    Log.d("Pro sorted", "File last modified @ : " + new Date(f[i].lastModified()).toString());
                }
            }
        }

        Collections.reverse(imageFiles);
        adapter = new ImageFileAdapter(getContext(), imageFiles);
        recyclerView.setAdapter(adapter);

        if (imageFiles.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_images, container, false);

        recyclerView = view.findViewById(R.id.image_recycler_view);
        emptyContainer=view.findViewById(R.id.emptyimageContainer);
        emptyText = view.findViewById(R.id.textclickempty);

        layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        imageFiles.clear();
        // Which files appear depends on the platform version: before Q only .jpg files, from Q on
        // only .png files.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q)
        {
            loadJpgImages();
        }
        else {
            loadPngImages();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        imageFiles.clear();
    }
}
