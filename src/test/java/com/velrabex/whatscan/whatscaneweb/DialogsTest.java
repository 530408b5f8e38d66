/*
 * Drives the rating dialog through its three paths: submitting with no stars, a low rating that
 * goes through the feedback panel, and a high rating that submits at once. It then checks that the
 * update dialog's update button reaches the host and its close button does not. Each test starts
 * from a fresh host activity.
 */
package com.velrabex.whatscan.whatscaneweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.whatscan.velrabex.whatsscanweb.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Jobs 13 and 14: the rating dialog's branches reach the host's listener with the chosen rating,
 * and the update dialog's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    DialogHostActivity host;
    View rating;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(DialogHostActivity.class).setup().get();
    }

    void showRating() {
        host.showRating();
        // show() commits a fragment transaction that runs on the main looper, so the looper is
        // idled for two simulated seconds before the fragment's view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        rating = ((RatingDialogFragment) host.getSupportFragmentManager().findFragmentByTag("rating")).getView();
    }

    void tapStars(int stars) {
        ViewGroup bar = rating.findViewById(R.id.simpleRatingBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Star n is child n − 1 of the bar; tapStars(2) clicks child 1.
        bar.getChildAt(stars - 1).performClick();
    }

    int emoji() {
        // Compares the drawable resource the emoji image was created from, through Robolectric's
        // shadow.
        return shadowOf(((ImageView) rating.findViewById(R.id.img_emoji)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void noStarsSubmitsZero() {
        showRating();
        rating.findViewById(R.id.btnRate).performClick();
        // No star was tapped, so the rating reported is 0.
        assertEquals(Integer.valueOf(0), host.submittedRating);
    }

    @Test
    public void fewStarsAskForFeedbackBeforeSubmitting() {
        showRating();
        tapStars(2);
        assertEquals(R.drawable.ic_smile_2, emoji());
        assertEquals("Oh, no!", ((TextView) rating.findViewById(R.id.text_like)).getText());
        rating.findViewById(R.id.btnRate).performClick();
        // With two stars the rate button reports nothing yet; it swaps the rate panel for the
        // feedback panel, and only submitting there reports 2.
        assertNull(host.submittedRating);
        assertEquals(View.GONE, rating.findViewById(R.id.rate_dialog).getVisibility());
        assertEquals(View.VISIBLE, rating.findViewById(R.id.feedback_dialog).getVisibility());
        rating.findViewById(R.id.text_submit).performClick();
        assertEquals(Integer.valueOf(2), host.submittedRating);
    }

    @Test
    public void manyStarsSubmitAtOnceAndCancelReportsTheRating() {
        showRating();
        tapStars(5);
        assertEquals(R.drawable.ic_smile_5, emoji());
        assertEquals("Rate on Google play", ((TextView) rating.findViewById(R.id.text_rate)).getText());
        rating.findViewById(R.id.btnRate).performClick();
        assertEquals(Integer.valueOf(5), host.submittedRating);
        // The same dialog view is still in use after the five-star submit; cancelling after
        // choosing four reports 4.
        tapStars(4);
        rating.findViewById(R.id.text_cancel).performClick();
        assertEquals(Integer.valueOf(4), host.submittedRating);
    }

    @Test
    public void updateReachesTheListenerAndCloseOnlyCloses() {
        UpdateDialog update = host.showUpdate();
        update.findViewById(R.id.btnupdate).performClick();
        assertTrue(host.updateChosen);
        assertFalse(update.isShowing());

        // Reset so the second dialog's close button can be shown to leave the flag false.
        host.updateChosen = false;
        update = host.showUpdate();
        update.findViewById(R.id.btnCloseupdate).performClick();
        assertFalse(host.updateChosen);
        assertFalse(update.isShowing());
    }
}
