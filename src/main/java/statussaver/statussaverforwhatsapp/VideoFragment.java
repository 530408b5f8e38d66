/*
 * Lists .mp4 and .3gp files from DCIM/DescargadorWP in a three-column grid, newest first. When
 * there are none, it shows an empty-state container instead. onCreateView only finds the views and
 * sets the layout manager. Each onResume clears the shared list and rebuilds both the list and a
 * fresh FileVideoAdapter, so files saved on other screens appear on return.
 */
package statussaver.statussaverforwhatsapp;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class VideoFragment extends Fragment {

    RecyclerView.Adapter adapter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RelativeLayout emptyContainer;
    TextView emptyText;

    /**
     * loadVideos only appends to this list, so onResume clears it before every load.
     */
    private List<File> videoFiles = new ArrayList<>();


    public void loadVideos() {
        File directory = Environment.getExternalStoragePublicDirectory("DCIM/DescargadorWP");
        // listFiles returns null when the folder is missing or cannot be read; that case goes
        // straight to the empty state.
        File listAllFile[] = directory.listFiles();
        if (listAllFile != null) {
            for (int i = 0; i < listAllFile.length; i++) {
                Log.d("Pre sorted", "File last modified @ : " + new Date(listAllFile[i].lastModified()).toString());
            }
            // Sorts by last-modified time, oldest first. Times 100, 300, 200 become 100, 200, 300,
            // and the reverse below turns them into 300, 200, 100.
            Arrays.sort(listAllFile, new Comparator<File>() {
                @Override
                public int compare(File file, File t1) {
                    return Long.compare(file.lastModified(), t1.lastModified());
                }
            });

            Log.d("sorted", "----------------------------------------");

            for (int i = 0; i < listAllFile.length; i++) {
                // The suffix match is case-sensitive, so a file named CLIP.MP4 is left out.
                if (listAllFile[i].getName().endsWith(".mp4") || listAllFile[i].getName().endsWith(".3gp")) {
                    videoFiles.add(listAllFile[i]);
                    Log.d("Pro sorted", "File last modified @ : " + new Date(listAllFile[i].lastModified()).toString());

                }
            }
        }
        // Reversing after filtering puts the newest video first.
        Collections.reverse(videoFiles);
        // A new adapter is built on every load over the same list object.
        adapter = new FileVideoAdapter(getContext(), videoFiles);
        recyclerView.setAdapter(adapter);
        if (videoFiles.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // In the empty state the container shows but its prompt text stays hidden.
            emptyText.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video, container, false);
        recyclerView = rootView.findViewById(R.id.video_recycler_view);
        emptyContainer = rootView.findViewById(R.id.emptyContainer);
        emptyText = rootView.findViewById(R.id.textclick);


        layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);



        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        videoFiles.clear();
        loadVideos();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
