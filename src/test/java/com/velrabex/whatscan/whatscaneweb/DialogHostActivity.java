/*
 * Hosts the rating and update dialogs so DialogsTest can open them and read what they report back.
 */
package com.velrabex.whatscan.whatscaneweb;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A host screen as the README's example shows it: it shows the two dialogs and keeps what they
 * report.
 */
public class DialogHostActivity extends AppCompatActivity implements RatingDialogFragment.OnRatingListener {
    /**
     * Stays null until the rating dialog reports, which lets tests tell "not reported" apart from
     * a rating of 0.
     */
    Integer submittedRating;
    boolean updateChosen;

    void showRating() {
        RatingDialogFragment.newInstance("Rate us").show(getSupportFragmentManager(), "rating");
    }

    UpdateDialog showUpdate() {
        // The lambda passed to the dialog sets updateChosen; the test resets the flag between
        // uses.
        UpdateDialog dialog = new UpdateDialog(this, () -> updateChosen = true);
        dialog.show();
        return dialog;
    }

    @Override
    public void onRatingSubmit(int rating) {
        submittedRating = rating;
    }
}
