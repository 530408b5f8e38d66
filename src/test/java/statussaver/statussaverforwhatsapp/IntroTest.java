package statussaver.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5: the intro's three slides; Done stores that it was seen, and the next start skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    @Test
    public void doneEndsTheIntroForGood() {
        Device.setUp();
        Activity intro = Robolectric.buildActivity(StatusSaverIntroActivity.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, ((ViewPager) layout.getChildAt(0)).getAdapter().getCount());

        layout.getChildAt(1).performClick();
        assertFalse(intro.getSharedPreferences(AdPrefs.prefsTag, 0).getBoolean("AppIntro", true));
        assertTrue(intro.isFinishing());

        Activity home = Robolectric.buildActivity(StatusSaverMainActivity.class).setup().get();
        assertFalse(StatusHomeTest.started(home).contains(StatusSaverIntroActivity.class.getName()));
    }
}
