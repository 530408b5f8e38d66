package statussaver.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 4: the status home on first run: the intro, the two tabs, the floating menu, the options
 * menu and the back button.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusHomeTest {
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    static List<String> started(Activity activity) {
        List<String> started = new ArrayList<>();
        while (shadowOf(activity).peekNextStartedActivity() != null) {
            started.add(next(activity));
        }
        return started;
    }

    @Test
    public void firstRunShowsTheIntroTabsAndMenus() {
        Device.setUp();
        Activity home = Robolectric.buildActivity(StatusSaverMainActivity.class).setup().get();
        // With no stored grant the images tab also opens the folder picker.
        List<String> started = started(home);
        assertTrue(started.toString(), started.contains(StatusSaverIntroActivity.class.getName()));
        assertTrue(started.toString(), started.contains(Intent.ACTION_OPEN_DOCUMENT_TREE));

        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Images", tabs.getTabAt(0).getText());
        assertEquals("Videos", tabs.getTabAt(1).getText());

        home.findViewById(R.id.add_fab).performClick();
        assertTrue(home.findViewById(R.id.folder_fab).isClickable());
        home.findViewById(R.id.add_fab).performClick();
        assertFalse(home.findViewById(R.id.folder_fab).isClickable());
        home.findViewById(R.id.folder_fab).performClick();
        assertEquals(StatusSavedFileFolderActiviy.class.getName(), next(home));
        home.findViewById(R.id.share_fab).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(home));

        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) home.findViewById(R.id.my_toolbar)).getMenu();
        menu.performIdentifierAction(R.id.carpeta, 0);
        assertEquals(StatusSavedFileFolderActiviy.class.getName(), next(home));
        menu.performIdentifierAction(R.id.share_app, 0);
        assertEquals(Intent.ACTION_CHOOSER, next(home));
        menu.performIdentifierAction(R.id.info, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        menu.performIdentifierAction(R.id.ic_whatapp, 0);
        assertEquals("com.whatsapp.Main", next(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backButtonEndsTheHome() {
        Device.setUp();
        Activity home = Robolectric.buildActivity(StatusSaverMainActivity.class).setup().get();
        home.findViewById(R.id.backButton).performClick();
        assertTrue(home.isFinishing());
    }
}
