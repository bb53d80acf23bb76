package com.mirito.zhipei.UI.Basic;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of every screen: each one is its own click listener.
 */
public abstract class BasicActivity extends FragmentActivity implements View.OnClickListener {

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public String getResourcesString(int id) {
        return getResources().getString(id);
    }
}
