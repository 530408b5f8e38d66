/*
 * Follows the launch path as a chain of activities, feeding each captured intent into the next
 * activity, and checks the main menu it arrives at. SplashScreen starts the splash activity, and
 * the splash opens StatusSaverMainMenuActivity after its delay.
 */
package com.velrabex.whatscan.whatscaneweb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.whatscan.velrabex.whatsscanweb.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import statussaver.statussaverforwhatsapp.StatusSaverMainMenuActivity;

/**
 * The launcher as a user starts it: splash, then the main menu. Prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherReachesTheMainMenu() {
        Activity launcher = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // SplashScreen starts the splash activity during setup, so its intent can be read straight
        // away.
        Intent splashIntent = next(launcher);
        assertEquals(VelraBexSplashActivity.class.getName(), splashIntent.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(VelraBexSplashActivity.class, splashIntent).setup().get();
        // Two simulated seconds go beyond the splash's 1500 ms delay, so its posted start has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent menuIntent = next(splash);
        assertEquals(StatusSaverMainMenuActivity.class.getName(), menuIntent.getComponent().getClassName());

        Activity menu = Robolectric.buildActivity(StatusSaverMainMenuActivity.class, menuIntent).setup().get();
        RecyclerView items = menu.findViewById(R.id.Main_recycler_view);
        items.measure(0, 0);
        items.layout(0, 0, 1080, 1920);
        // Builds "ClassName: title" and then " | label" for each laid-out menu row, in order.
        StringBuilder screen = new StringBuilder(menu.getClass().getSimpleName() + ": "
                + ((TextView) menu.findViewById(R.id.titleName)).getText());
        for (int i = 0; i < items.getChildCount(); i++) {
            screen.append(" | ").append(((TextView) items.getChildAt(i).findViewById(R.id.Name)).getText());
        }
        System.out.println(screen);
        // The printed screen has to match exactly, so any change to the menu labels or their order
        // changes this string.
        assertEquals("StatusSaverMainMenuActivity: Status Saver | Descargados | WhatsApp | Compartir | Acerca de nosotros", screen.toString());
    }
}
