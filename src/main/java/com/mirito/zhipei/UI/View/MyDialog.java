/*
 * Hides the negative button, so confirm is the only button. builder is overridden to return
 * MyDialog, which lets setIcon chain, but only before the parent's setters.
 */
package com.mirito.zhipei.UI.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Notice dialog with an optional icon and a single confirm button.
 */
public class MyDialog extends MyCancelDialog {

    public MyDialog(Context context) {
        super(context);
    }

    @Override
    public MyDialog builder() {
        super.builder();
        tv_negative.setVisibility(View.GONE);
        return this;
    }

    public MyDialog setIcon(Drawable icon) {
        iv_icon.setImageDrawable(icon);
        iv_icon.setVisibility(View.VISIBLE);
        return this;
    }
}
