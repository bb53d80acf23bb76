/*
 * Wraps an Android Dialog built from the dialog_alert layout and filled through chained setters.
 * builder must run first, because it inflates the views and creates the dialog that every setter
 * and show use; before it those fields are null. Each setter returns this, so calls chain into
 * show.
 */
package com.mirito.zhipei.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirito.zhipei.R;

/**
 * Message dialog with a cancel and a confirm button. Either button runs its listener, when one is
 * given, and closes the dialog.
 */
public class MyCancelDialog {

    protected Context context;
    protected Dialog dialog;
    protected TextView tv_title, tv_msg, tv_negative, tv_positive;
    protected ImageView iv_icon;

    public MyCancelDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a new layout and replaces the dialog, so anything set before a second
     * builder call is lost.
     */
    public MyCancelDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_msg = view.findViewById(R.id.tv_msg);
        tv_negative = view.findViewById(R.id.tv_negative);
        tv_positive = view.findViewById(R.id.tv_positive);
        iv_icon = view.findViewById(R.id.iv_icon);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    public MyCancelDialog setTitle(String title) {
        tv_title.setText(title);
        // Visibility is set only here, so without setTitle the title keeps whatever visibility the
        // layout gives it.
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    public MyCancelDialog setMsg(String msg, int color) {
        tv_msg.setText(msg);
        // color is a colour resource id, not a colour value. getColor resolves it, and throws for
        // an id that is not a colour resource.
        tv_msg.setTextColor(context.getResources().getColor(color));
        return this;
    }

    public MyCancelDialog setNegativeButton(String text, int color, View.OnClickListener listener) {
        setButton(tv_negative, text, color, listener);
        return this;
    }

    public MyCancelDialog setPositiveButton(String text, int color, View.OnClickListener listener) {
        setButton(tv_positive, text, color, listener);
        return this;
    }

    public MyCancelDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * The listener runs before dismiss, so it can still read the dialog's views. A null listener
     * makes the button a plain close.
     */
    private void setButton(TextView button, String text, int color, final View.OnClickListener listener) {
        button.setText(text);
        button.setTextColor(context.getResources().getColor(color));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
