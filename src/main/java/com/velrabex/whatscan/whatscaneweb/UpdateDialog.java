/*
 * Shows a title-less update prompt whose update button calls the supplied OnUpdateClickListener
 * and whose close image only closes it. onCreate wires both views to the dialog's own onClick, and
 * every click ends by dismissing the dialog.
 */
package com.velrabex.whatscan.whatscaneweb;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.whatscan.velrabex.whatsscanweb.app.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    public RelativeLayout updateButton ;
    ImageView closeButton;
    OnUpdateClickListener listener;
    public UpdateDialog(Activity activity,OnUpdateClickListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnupdate:
                listener.onUpdate();
                break;
            case R.id.btnCloseupdate:
                dismiss();
                break;

            default:

        }
        // Runs after the switch for any clicked view, so the dialog also closes once onUpdate
        // returns.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_update_dialog);
        updateButton = findViewById(R.id.btnupdate);
        closeButton = findViewById(R.id.btnCloseupdate);
        updateButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }
    public interface OnUpdateClickListener {
        public void onUpdate();

    }
}
