// Stand-in for the master SDK, the host program that loads this channel plug-in.
package com.sp.sdk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The master SDK's tip dialog: a tip text over the cancel, other and confirm buttons. */
public class MainDialog extends Dialog {
    private final TextView tip;
    public final Button cancel;
    public final Button other;
    public final Button confirm;

    public MainDialog(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        tip = new TextView(activity);
        cancel = new Button(activity);
        other = new Button(activity);
        confirm = new Button(activity);
        layout.addView(tip);
        layout.addView(cancel);
        layout.addView(other);
        layout.addView(confirm);
        setContentView(layout);
    }

    public void setCancelIsGone(boolean gone) {
        cancel.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public void setTipText(String text) {
        tip.setText(text);
    }

    public void setCancelText(String text) {
        cancel.setText(text);
    }

    public void setOtherText(String text) {
        other.setText(text);
    }

    public void setConfimText(String text) {
        confirm.setText(text);
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }

    public void setOnOhterListener(View.OnClickListener listener) {
        other.setOnClickListener(listener);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
    }
}
