/*
 * Runs a three-slide AppIntro walkthrough with the skip button hidden. Pressing Done writes false
 * to "AppIntro" in the AdPrefs.prefsTag preferences. StatusSaverMainActivity reads that flag to
 * decide whether to launch this intro, so the intro shows only until it has been completed once.
 */
package statussaver.statussaverforwhatsapp;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

public class StatusSaverIntroActivity extends AppIntro {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSlide(AppIntroFragment.newInstance("How to use status saver feature?", "STEP 1 : Click on whatsapp icon, it will open the whatsapp", DrawableIds.waintro1, Color.parseColor("#0B9A5F")));
        addSlide(AppIntroFragment.newInstance("How to use status saver feature?", "STEP 2: Look at the recent states and then return back to this app.", DrawableIds.waintro2, Color.parseColor("#02854F")));
        addSlide(AppIntroFragment.newInstance("Click On DONE To Start", " Download or direct share the status you want ",DrawableIds.waintro3, Color.parseColor("#037345")));
        showSkipButton(false);
    }
    @Override
    public void onDonePressed(Fragment currentFragment) {
        SharedPreferences.Editor editor=getSharedPreferences(AdPrefs.prefsTag, MODE_PRIVATE).edit();
        // Must use the same key and preferences file as shouldShowIntro in
        // StatusSaverMainActivity, or the intro would keep reappearing.
        editor.putBoolean("AppIntro", false);
        // commit writes synchronously, so the flag is stored before finish returns to the main
        // screen.
        editor.commit();
        finish();
    }
    /**
     * Left empty because showSkipButton(false) hides the skip button.
     */
    @Override
    public void onSkipPressed(Fragment currentFragment) {
    }
    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }

}
