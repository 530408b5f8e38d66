/*
 * Lists the regular files of one folder as checkable rows, newest first, and deletes the checked
 * files when the delete button is pressed. The "tabName" argument chooses the folder. onCreateView
 * builds the adapter over the shared items list and then fills it through loadItems, so the list
 * and the adapter always refer to the same items. A check box writes its state straight into its
 * CacheItem, and the delete handler reads those flags back before it lists the folder again.
 */
package com.meldavel.cleaner_for_whatsapp.tabs;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.meldavel.cleaner_for_whatsapp.model.CacheItem;
import com.whatscan.velrabex.whatsscanweb.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One cleaner tab: the files of its folder, newest first, each with a check box, and a button that
 * deletes the checked ones. "Download Files" lists the status saver's folder; any other tab lists
 * the WhatsApp statuses folder.
 */
public class TabFragmentFactory extends Fragment {
    /**
     * This list backs the adapter, so loadItems clears and refills it in place instead of
     * replacing it.
     */
    private final List<CacheItem> items = new ArrayList<>();
    /**
     * Stays null until onCreateView runs, and loadItems calls notifyDataSetChanged on it, so
     * loadItems must only run after the view has been created.
     */
    private ArrayAdapter<CacheItem> adapter;

    /**
     * Only tabName is stored in the arguments, and only tabName is read back, by folder().
     */
    public static TabFragmentFactory newInstance(String category, String tabName) {
        TabFragmentFactory fragment = new TabFragmentFactory();
        Bundle args = new Bundle();
        args.putString("tabName", tabName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the arguments that newInstance sets. "Download Files" maps to the DCIM/DescargadorWP
     * public directory, and every other name maps to the WhatsApp statuses folder.
     */
    private File folder() {
        if ("Download Files".equals(getArguments().getString("tabName"))) {
            return Environment.getExternalStoragePublicDirectory("DCIM/DescargadorWP");
        }
        // Below API level Q the statuses folder is WhatsApp/Media/.Statuses at the storage root;
        // from Q onward it lives under Android/media/com.whatsapp.
        return new File(Environment.getExternalStorageDirectory(), Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                ? "WhatsApp/Media/.Statuses" : "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
    }

    private void loadItems() {
        items.clear();
        // listFiles returns null when the folder is missing or unreadable, and that leaves the tab
        // empty.
        File[] files = folder().listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders are skipped, so deleting can only remove plain files.
                if (file.isFile()) {
                    CacheItem item = new CacheItem();
                    item.setTitle(file.getName());
                    item.setFilePath(file.getAbsolutePath());
                    item.setSizeBytes(file.length());
                    item.setTimestamp(file.lastModified());
                    items.add(item);
                }
            }
        }
        // The comparator compares second to first, so the order is descending: timestamps 1000,
        // 2000 and 3000 are listed as 3000, 2000, 1000.
        Collections.sort(items, new Comparator<CacheItem>() {
            @Override
            public int compare(CacheItem first, CacheItem second) {
                return second.getTimestamp().compareTo(first.getTimestamp());
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cache, container, false);
        // Each row's layout root has to be a CheckBox, because getView casts the inflated or
        // recycled view to one.
        adapter = new ArrayAdapter<CacheItem>(getContext(), R.layout.item_cache, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final CacheItem item = getItem(position);
                CheckBox checkBox = (CheckBox) (convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_cache, parent, false));
                // Clears the listener of a recycled row before setChecked, so restoring the check
                // state cannot write into the CacheItem that row showed before.
                checkBox.setOnCheckedChangeListener(null);
                // The row text is the file name, a line break, then the short size, which is why
                // CleanerTest matches rows on "name\n".
                checkBox.setText(item.getTitle() + "\n" + Formatter.formatShortFileSize(getContext(), item.getSizeBytes()));
                checkBox.setChecked(item.isSelected());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        item.setSelected(isChecked);
                    }
                });
                return checkBox;
            }
        };
        ListView list = view.findViewById(R.id.cacheList);
        list.setAdapter(adapter);
        list.setEmptyView(view.findViewById(R.id.cacheEmpty));
        // Goes through every item but deletes only those whose check box set them as selected.
        view.findViewById(R.id.cacheDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (CacheItem item : items) {
                    if (item.isSelected()) {
                        new File(item.getFilePath()).delete();
                    }
                }
                // Listing the folder again shows only the files that still exist and resets every
                // selection, because new CacheItems are built.
                loadItems();
            }
        });
        // Fills the list once the adapter exists, as loadItems needs.
        loadItems();
        return view;
    }
}
