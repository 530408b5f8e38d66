/*
 * Checks the help screen: its title, its three question groups, that expanding one shows its
 * answer under it, and that close, Up and Back each finish the screen.
 */
package com.velrabex.whatscan.whatscaneweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.whatscan.velrabex.whatsscanweb.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 12: the FAQ's three questions expand to their answers; close, Up and Back end the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqTest {
    static AppCompatActivity faq() {
        return Robolectric.buildActivity(VelraBexHelpActivity.class).setup().get();
    }

    @Test
    public void questionsExpandToTheirAnswers() {
        AppCompatActivity faq = faq();
        assertEquals("FAQs", faq.getSupportActionBar().getTitle());
        ExpandableListView list = faq.findViewById(R.id.lvExp);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        // Laying the list out after expanding group 1 creates four rows: question 0, question 1,
        // its single answer, and question 2. That is why children 1 and 2 are the question and its
        // answer.
        list.expandGroup(1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(4, list.getChildCount());
        assertEquals("Why sometimes it take too much time?", ((TextView) list.getChildAt(1)).getText());
        assertEquals("Because it is totaly depending on your internet speed.", ((TextView) list.getChildAt(2)).getText());
    }

    @Test
    public void closeUpAndBackEndTheScreen() {
        AppCompatActivity faq = faq();
        faq.findViewById(R.id.closeButton).performClick();
        assertTrue(faq.isFinishing());
        // Each check builds a new activity, because the previous one is already finishing.
        faq = faq();
        shadowOf(faq).clickMenuItem(android.R.id.home);
        assertTrue(faq.isFinishing());
        faq = faq();
        faq.onBackPressed();
        assertTrue(faq.isFinishing());
    }
}
