package com.mirito.zhipei.UI.View;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The state list's layout manager; LinearSnapHelper keeps the chosen row in the centre.
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }
}
