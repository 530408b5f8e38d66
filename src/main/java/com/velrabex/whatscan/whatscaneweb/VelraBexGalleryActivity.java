/*
 * Shows a tabbed screen: a ViewPager filled by a TabPagerAdapter, a TabLayout linked to that
 * pager, and a close button that ends the activity.
 */
package com.velrabex.whatscan.whatscaneweb;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.whatscan.velrabex.whatsscanweb.app.R;

public class VelraBexGalleryActivity extends AppCompatActivity {

    ViewPager viewPager;
    ImageView closeButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gallery);



        closeButton = findViewById(R.id.closeButton);
        viewPager = findViewById(R.id.viewpagergallery);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabsgallery);
        // The adapter must already be set before this call, because the tabs are built from the
        // pager's adapter and its page titles.
        tabLayout.setupWithViewPager(viewPager);


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
}
