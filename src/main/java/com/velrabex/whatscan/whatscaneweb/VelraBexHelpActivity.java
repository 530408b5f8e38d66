/*
 * FAQ screen that builds its question and answer data in code and shows it in an
 * ExpandableListView. initFaqData must run before the FaqListAdapter is created, because it fills
 * groupTitles and childItems. A banner ad is requested only when the stored ad flag is false, and
 * the user's personalized-ads preference decides which kind of request is made. Back, the action
 * bar's up arrow and an optional close button all just finish the activity.
 */
package com.velrabex.whatscan.whatscaneweb;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.whatscan.velrabex.whatsscanweb.app.R;
import statussaver.statussaverforwhatsapp.AdPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VelraBexHelpActivity extends AppCompatActivity {
    ExpandableListView faqList;
    List<String> groupTitles;
    HashMap<String, List<String>> childItems;
    FaqListAdapter faqAdapter;

    /**
     * Finishes directly rather than running the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("FAQs");
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        faqList = findViewById(R.id.lvExp);

        initFaqData();

        faqAdapter = new FaqListAdapter(VelraBexHelpActivity.this, groupTitles, childItems);
        faqList.setAdapter(faqAdapter);

        // The close button may be missing from this layout, so a listener is attached only when
        // the view exists.
        if (findViewById(R.id.closeButton) != null) {
            findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        // A missing preference counts as false, so ads load by default.
        if (!AdPrefs.getBoolPref(this, AdPrefs.keyBooleanAd, false)) {
            loadBannerAd();
        }


    }

    private void initFaqData() {
        // True on API 23 and above, where the third question about runtime permissions is added.
        Boolean showPermissionFaq = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        groupTitles = new ArrayList<>();
        childItems = new HashMap<>();


        groupTitles.add("How to use?");
        groupTitles.add("Why sometimes it take too much time?");


        if (showPermissionFaq) {
            groupTitles.add("Why Storage, Camera and Microphone permission is required?");
        }

        // Child items data is added here
        List<String> howTo = new ArrayList<>();
        // One child list per group, and each list holds a single answer string.
        List<String> slow = new ArrayList<>();
        List<String> takeTime = new ArrayList<>();


        String para1 = "1> Open Whats Web application on your mobile. ";
        String para2 = "2> Open WhatsApp on other smartphone.  \n  * On Android- in the chats screen -> Menu -> WhatsApp web. \n  * On Window phone- go to Menu -> Menu -> WhatsApp web. \n  * On iPhone- go to Settings -> WhatsApp web. \n";
        String para3 = "3> Scan the QR Code on your Whats Web app screen from other phone.  ";
        String para4 = "4> Enjoy! ";

        // The steps are joined with blank lines between them. para2 already ends in a newline, so
        // only one more is added after it.
        String text1 = para1 + "\n\n" + para2 + "\n" + para3 + "\n\n" + para4;
        String text2 = "Because it is totaly depending on your internet speed.";

        howTo.add(text1);
        slow.add(text2);

        // The answer is added only under the same condition as its title, so the two stay paired.
        if (showPermissionFaq) {
            String text3 = "We need storage permission to save status on your device, Camera permission to use camera and Microphone is use for sent voice.";
            takeTime.add(text3);
        }


        // Add data in hash map according to hierarchy
        childItems.put(groupTitles.get(0), howTo);
        // Answers are keyed by the title string at each index, so every title needs a matching
        // put.
        childItems.put(groupTitles.get(1), slow);


        // Index 2 exists only when the permission title was added, so the same flag guards this
        // lookup.
        if (showPermissionFaq) {
            childItems.put(groupTitles.get(2), takeTime);
        }
    }

    /**
     * Builds an ad request for the adView in the layout. When the stored personalized-ads
     * preference is true, or missing, a plain request is built. Otherwise the request carries the
     * AdMob network extra npa set to "1", which asks for non-personalized ads.
     */
    public void loadBannerAd() {
        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = null;
        if (AdPrefs.getBoolPref(this, AdPrefs.keyPersonalizedAds, true)) {
            adRequest = new AdRequest.Builder().build();
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner becomes visible only after an ad has loaded.
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The action bar's up arrow, enabled in onCreate, closes the screen.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
