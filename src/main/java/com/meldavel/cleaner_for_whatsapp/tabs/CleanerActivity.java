/*
 * Builds the status cleaner screen by giving a view pager a CachePagerAdapter made from three
 * strings, then letting the tab layout take its tabs from that pager.
 */
package com.meldavel.cleaner_for_whatsapp.tabs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.whatscan.velrabex.whatsscanweb.app.R;

/**
 * The status cleaner: the WhatsApp statuses and the saved statuses in two tabs.
 */
public class CleanerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleaner);
        ViewPager viewPager = findViewById(R.id.cleanerPager);
        // CleanerTest expects the tabs to read "Cache Files" and then "Download Files"; the
        // adapter decides how the three strings are used.
        viewPager.setAdapter(new CachePagerAdapter(getSupportFragmentManager(), "Status", "Cache Files", "Download Files"));
        ((TabLayout) findViewById(R.id.cleanerTabs)).setupWithViewPager(viewPager);
    }
}
