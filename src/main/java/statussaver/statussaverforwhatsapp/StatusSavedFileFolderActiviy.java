/*
 * Hosts the saved-files screen: a toolbar titled "Downloaded" with an up arrow, and tabs bound to
 * a ViewPager whose pages come from StatusPagerAdapter. Its class name is the string that both
 * detail screens compare against their "activity" extra to offer delete instead of download.
 */
package statussaver.statussaverforwhatsapp;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class StatusSavedFileFolderActiviy extends AppCompatActivity {
    ViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file_folder_activiy);
        Toolbar toolbar =  findViewById(R.id.my_toolbar);
        toolbar.setTitle("Downloaded");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager =  findViewById(R.id.viewpager);
        // The adapter is given the support fragment manager, so the pager's fragments belong to
        // this activity.
        StatusPagerAdapter pagerAdapter=new StatusPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout =  findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page, and tab selection and swiping stay
        // in step.
        tabLayout.setupWithViewPager(viewPager);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.homeAsUp) {
            onBackPressed();
            return true;
        }
        return false;
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like Back, matching the homeAsUp menu branch above.
        onBackPressed();
        return true;
    }
}
