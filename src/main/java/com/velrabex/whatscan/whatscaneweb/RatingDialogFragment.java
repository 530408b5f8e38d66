/*
 * Shows a rating dialog in which the star choice changes the dialog's own text and image and then
 * reports a whole-number rating to the hosting activity. Once the view is built, a rotating bar is
 * animated to five stars and then swapped for the interactive scale bar. Each change on the scale
 * bar updates the emoji, the messages and the button label, and stores the value in the rating
 * field. The rate button either switches to a feedback layout for ratings 1 to 3 or submits, while
 * the cancel and submit texts always submit the stored rating through OnRatingListener. The dialog
 * title comes from the argument bundle that newInstance builds.
 */
package com.velrabex.whatscan.whatscaneweb;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.whatscan.velrabex.whatsscanweb.app.R;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.RotationRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

public class RatingDialogFragment extends DialogFragment {
    /**
     * Host activity, cast in onViewCreated; each submit path calls onRatingSubmit on it.
     */
    OnRatingListener listener;
    TextView  appreciateText,likeText, rateText, cancelText, submitText,workingText;
    ScaleRatingBar scaleRatingBar;
    RotationRatingBar rotationRatingBar;
    LinearLayout rateDialogLayout,feedbackDialogLayout;
    public RelativeLayout rateButton ;
    ImageView emojiImage;
    /**
     * Last whole-star value from the scale bar, 0 until the user picks one; the float is
     * truncated, so 3.5 would be stored as 3.
     */
    int rating= 0;


    /**
     * Create the dialog through this factory so that onViewCreated finds an argument bundle;
     * without one, getArguments() there returns null.
     */
    public static RatingDialogFragment newInstance(String title) {
        RatingDialogFragment frag = new RatingDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);
        return frag;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout's own drawing visible
        // around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final View v = inflater.inflate(R.layout.custom_dialog, container);


        return v;
    }

    @Override
    public void onResume() {
        // Sizes the window on every resume to 90% of the display width, with height set by the
        // content; for example, a 1080-pixel-wide display gives 972.
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = (int) (size.x * 0.9);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        super.onResume();
    }
    @Override
    public void onStart() {
        super.onStart();
        // With no dialog there is no window to animate, so setup stops here.
        if (getDialog() == null) {

            return;

        }

        getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);

    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rateButton = view.findViewById(R.id.btnRate);
         emojiImage = view.findViewById(R.id.img_emoji);
         workingText = view.findViewById(R.id.text_working);
         likeText= view.findViewById(R.id.text_like);
         rateText= view.findViewById(R.id.text_rate);
         cancelText= view.findViewById(R.id.text_cancel);
         submitText= view.findViewById(R.id.text_submit);
         appreciateText= view.findViewById(R.id.text_appreciate);
         rateDialogLayout= view.findViewById(R.id.rate_dialog);
         feedbackDialogLayout= view.findViewById(R.id.feedback_dialog);

        // Throws ClassCastException unless the host activity implements OnRatingListener, so any
        // activity that shows this dialog must implement it.
        listener = (OnRatingListener) getActivity();


        rotationRatingBar= view.findViewById(R.id.animateRatingBar);
        // After 700 ms the rotation bar fills to five stars, and 1000 ms later it is hidden and
        // the interactive scale bar is shown. scaleRatingBar is only assigned further down this
        // method, which finishes before either delayed step runs, so the inner runnable sees it
        // set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rotationRatingBar.setRating(5);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotationRatingBar.setVisibility(View.GONE);
                        scaleRatingBar.setVisibility(View.VISIBLE);
                    }
                },1000);
            }
        },700);

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ratings 1 to 3 swap the rate layout for the feedback layout instead of
                // submitting. 0, 4 and 5 go straight to the listener, so pressing rate without
                // choosing a star submits 0.
                if (rating>=1 && rating<=3){
                    rateDialogLayout.setVisibility(View.GONE);
                    feedbackDialogLayout.setVisibility(View.VISIBLE);

                }else {
                    listener.onRatingSubmit(rating);
                }

            }
        });
        // Cancel and submit both pass on the stored rating unchanged, so leaving from the feedback
        // layout after picking 2 still reports 2.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRatingSubmit(rating);
            }
        });
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onRatingSubmit(rating);

            }
        });


        scaleRatingBar = view.findViewById(R.id.simpleRatingBar);
        scaleRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float newRating, boolean fromUser) {
                // Called when selected star has changed
                int rrating=(int) newRating;
                // Each branch sets the emoji, headline, prompt and rate label for one star count.
                // 4 and 5 differ only in emoji and label, and 1 to 3 differ only in emoji.
                if (rrating==5){
                    emojiImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_smile_5));
                    likeText.setText("We like you too!");
                    appreciateText.setText("Thanks for your feedback.");
                    appreciateText.setTextSize(15f);
                    workingText.setVisibility(View.GONE);
                    likeText.setVisibility(View.VISIBLE);
                    rateText.setText("Rate on Google play");

                }
                else if (rrating==4){
                    emojiImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_smile_4));
                    likeText.setText("We like you too!");
                    appreciateText.setText("Thanks for your feedback.");
                    appreciateText.setTextSize(15f);
                    workingText.setVisibility(View.GONE);
                    likeText.setVisibility(View.VISIBLE);
                    rateText.setText("Rate");
                }   else if (rrating==3){
                    emojiImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_smile_3));
                    likeText.setText("Oh, no!");
                    appreciateText.setText("Please leave us some feedback.");
                    appreciateText.setTextSize(15f);
                    workingText.setVisibility(View.GONE);
                    likeText.setVisibility(View.VISIBLE);
                    rateText.setText("Rate");
                }   else if (rrating==2){
                    emojiImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_smile_2));
                    likeText.setText("Oh, no!");
                    appreciateText.setText("Please leave us some feedback.");
                    appreciateText.setTextSize(15f);
                    workingText.setVisibility(View.GONE);
                    likeText.setVisibility(View.VISIBLE);
                    rateText.setText("Rate");
                }   else if (rrating==1){
                    emojiImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_smile_1));
                    likeText.setText("Oh, no!");
                    appreciateText.setText("Please leave us some feedback.");
                    appreciateText.setTextSize(15f);
                    workingText.setVisibility(View.GONE);
                    likeText.setVisibility(View.VISIBLE);
                    rateText.setText("Rate");
                }   else if (rrating==0){
                    emojiImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_smile));
                    appreciateText.setText("We'd greatly appreciate if you can rate us.");
                    appreciateText.setTextSize(18f);
                    workingText.setVisibility(View.VISIBLE);
                    likeText.setVisibility(View.GONE);
                    rateText.setText("Rate");

                }

                // Stored after the UI update; the rate button reads this value when clicked.
                rating=rrating;
            }
        });




        // Falls back to "Enter Name" when the bundle has no "title" key.
        String strtitle = getArguments().getString("title", "Enter Name");
        getDialog().setTitle(strtitle);

    }

    /**
     * Implemented by the host activity, which receives the stored rating from the rate, cancel and
     * submit actions.
     */
    public interface OnRatingListener {
        public void onRatingSubmit(int rating);

    }


}
