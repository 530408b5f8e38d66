package statussaver.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 2: the main menu's four items, its floating button, and the items rebuilt on each resume.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    static Intent tap(Activity menu, int position) {
        RecyclerView items = menu.findViewById(R.id.Main_recycler_view);
        items.measure(0, 0);
        items.layout(0, 0, 1080, 1920);
        items.getChildAt(position).findViewById(R.id.icon_image_principal).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void eachItemRunsItsAction() {
        Device.setUp();
        ActivityController<StatusSaverMainMenuActivity> controller = Robolectric.buildActivity(StatusSaverMainMenuActivity.class).setup();
        Activity menu = controller.get();

        assertEquals(StatusSavedFileFolderActiviy.class.getName(), tap(menu, 0).getComponent().getClassName());
        assertEquals("com.whatsapp", tap(menu, 1).getComponent().getPackageName());
        Intent chooser = tap(menu, 2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        tap(menu, 3);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertEquals(menu.getString(R.string.privacy_message), ((TextView) privacy.findViewById(android.R.id.message)).getText().toString());

        menu.findViewById(R.id.floatingActionButton2).performClick();
        assertEquals(StatusSaverMainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        RecyclerView items = menu.findViewById(R.id.Main_recycler_view);
        controller.pause().resume();
        assertEquals(4, items.getAdapter().getItemCount());
        controller.pause().stop().restart().start().resume();
        assertEquals(4, items.getAdapter().getItemCount());
    }
}
