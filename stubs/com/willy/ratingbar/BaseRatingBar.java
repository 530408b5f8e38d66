package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stand-in for the rating bar library (not served): five stars in a row. Tapping a star sets the
 * rating to its number, and the listener is told of each change.
 */
public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always five stars: the XML attributes, such as the star count, are ignored here, though
        // the library reads them.
        for (int i = 1; i <= 5; i++) {
            final int stars = i;
            ImageView star = new ImageView(context);
            star.setImageResource(android.R.drawable.btn_star_big_off);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeRating(stars, true);
                }
            });
            addView(star);
        }
    }

    public void setRating(float rating) {
        changeRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    private void changeRating(float newRating, boolean fromUser) {
        rating = newRating;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
    }
}
