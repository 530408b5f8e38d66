/*
 * Main screen with tabs over a ViewPager filled by MainPagerAdapter, a toolbar menu, and a
 * floating action menu. onCreate wires the four buttons to onClick and launches
 * StatusSaverIntroActivity on top while the "AppIntro" preference is still true. The add button
 * toggles the other three open or closed with animations, tracked by isFabMenuOpen. The other
 * three share the app, open the saved-files screen, or launch com.whatsapp and finish this screen.
 * Toolbar items repeat those actions and add a scrollable privacy dialog.
 */
package statussaver.statussaverforwhatsapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class StatusSaverMainActivity extends AppCompatActivity implements View.OnClickListener {
    ViewPager viewPager;
    private FloatingActionButton whatsappFab, shareFab, folderFab, addFab;
    /**
     * Starts false to match the closed menu at launch. Only toggleFabMenu changes it.
     */
    private Boolean isFabMenuOpen = false;
    private Animation fabOpenAnim, fabCloseAnim, rotateForwardAnim, rotateBackwardAnim;
    private ImageView backButton;
    private boolean shouldShowIntro(StatusSaverMainActivity activity){
        // Defaults to true when the key is absent, so a first launch shows the intro until its
        // onDonePressed stores false.
        SharedPreferences pref = activity.getSharedPreferences(AdPrefs.prefsTag, MODE_PRIVATE);
        return pref.getBoolean("AppIntro", true);
    }
    private void shareApp() {
        // Shares plain text only, through a chooser, so the user picks the receiving app.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT,"Compartir");
        share.putExtra(Intent.EXTRA_TEXT, "You no longer have to ask me to send you the state, download it with -->> https://play.google.com/store/apps/details?id=com.example.placeholder");
        startActivity(Intent.createChooser(share, "Compartir con..."));
    }
    private void showPrivacyPolicy() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("PRIVACY POLICY");
        builder.setMessage(R.string.privacy_message);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setIcon(DrawableIds.info_vector);
        // The message view exists only after show(), so the scrolling setup is applied to the
        // returned dialog. A Scroller plus ScrollingMovementMethod let long policy text scroll
        // inside the dialog.
        AlertDialog alert = builder.show();
        TextView textView = alert.findViewById(android.R.id.message);
        textView.setScroller(new Scroller(this));
        textView.setVerticalScrollBarEnabled(true);
        textView.setMovementMethod(new ScrollingMovementMethod());
    }
    /**
     * Each branch plays all four animations and sets clickability on the three child buttons
     * together, so hidden buttons take no taps. The flag picks the direction: the first tap opens,
     * the second closes.
     */
    public void toggleFabMenu() {
        if (isFabMenuOpen) {
            addFab.startAnimation(rotateBackwardAnim);
            whatsappFab.startAnimation(fabCloseAnim);
            shareFab.startAnimation(fabCloseAnim);
            folderFab.startAnimation(fabCloseAnim);
            whatsappFab.setClickable(false);
            shareFab.setClickable(false);
            folderFab.setClickable(false);
            isFabMenuOpen = false;
            Log.d("Sam", "close");
        } else {
            addFab.startAnimation(rotateForwardAnim);
            whatsappFab.startAnimation(fabOpenAnim);
            shareFab.startAnimation(fabOpenAnim);
            folderFab.startAnimation(fabOpenAnim);
            whatsappFab.setClickable(true);
            shareFab.setClickable(true);
            folderFab.setClickable(true);
            isFabMenuOpen = true;
            Log.d("Sam", "open");
        }
    }
    /**
     * Converts 51 dp to pixels using the display density; for example, density 2.0 gives 102. If
     * reading the resources throws, it returns 105 instead.
     */
    public int getFabSize() {
        int fabSize = 105;
        try {
            float scale = getResources().getDisplayMetrics().density;
            fabSize = (int) (51 * scale);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fabSize;
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_fab) {
            toggleFabMenu();
        } else if (id == R.id.share_fab) {
            shareApp();
        } else if (id == R.id.folder_fab) {
            startActivity(new Intent(this, StatusSavedFileFolderActiviy.class));
        } else if (id == R.id.whatapp_fab) {
            // Launches the launcher activity of the com.whatsapp package and closes this screen.
            startActivity(getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_app);
        Toolbar myToolbar =  findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        addFab =  findViewById(R.id.add_fab);
        whatsappFab =  findViewById(R.id.whatapp_fab);
        shareFab =  findViewById(R.id.share_fab);
        folderFab =  findViewById(R.id.folder_fab);
        fabOpenAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        fabCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
        rotateForwardAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
        rotateBackwardAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);
        addFab.setOnClickListener(this);
        whatsappFab.setOnClickListener(this);
        shareFab.setOnClickListener(this);
        folderFab.setOnClickListener(this);
        // The intro starts on top while the rest of setup continues below, so the main screen is
        // ready once the intro finishes.
        if (shouldShowIntro(this)){
            startActivity(new Intent(StatusSaverMainActivity.this, StatusSaverIntroActivity.class));
        }
        viewPager =  findViewById(R.id.viewpager11);
        MainPagerAdapter pagerAdapter=new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout =  findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        getFabSize();
        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // These toolbar items repeat the floating buttons' actions: saved files, share, the
        // privacy dialog, and launching com.whatsapp.
        if (id == R.id.carpeta) {
            startActivity(new Intent(this, StatusSavedFileFolderActiviy.class));
            return true;
        }
        if (id == R.id.share_app) {
            shareApp();
            return true;
        }
        if (id == R.id.info) {
            showPrivacyPolicy();
            return true;
        }
        if (id == R.id.ic_whatapp) {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
            finish();
            return true;
        }
            // Returning false leaves any other item, including the up arrow, to default handling.
            return false;
    }
}
