/*
 * Shows one warehouse's detail page, taking the title text and picture URL from the "name" and
 * "pic" intent extras and loading the picture with Glide. Taps on the registered views all go to
 * onClick: the back icon closes the page, and the sign-up text opens a confirmation dialog.
 */
package com.mirito.zhipei.UI.Main.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirito.zhipei.R;
import com.mirito.zhipei.UI.Basic.BasicActivity;
import com.mirito.zhipei.UI.View.MyDialog;

/**
 * Detail page that shows the warehouse name and image from the starting intent and offers a sign-up
 * action.
 */
public class ChangChuInfoActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // The activity itself is the listener for these views, so each tap is routed to onClick
        // below and told apart there by view id.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.cl_shopping).setOnClickListener(this);
        findViewById(R.id.tv_baoming).setOnClickListener(this);

        // Both values are the extras that HomeFragment's warehouse list puts on the starting
        // intent.
        String title = getIntent().getStringExtra("name");
        String pic = getIntent().getStringExtra("pic");
        TextView tv_titles = findViewById(R.id.tv_titles);
        ImageView iv_pic = findViewById(R.id.iv_pic);
        tv_titles.setText(title);
        Glide.with(this).load(pic).into(iv_pic);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_baoming:
                // setCancelable(false) means the dialog can only be left through its confirm
                // button, which also finishes this activity and returns the user to the previous
                // screen.
                new MyDialog(this).builder()
                        .setIcon(getDrawable(R.mipmap.fail))
                        .setMsg("工作人员会与您联系，请保持电话畅通", R.color.black)
                        .setPositiveButton(getResources().getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        }).setCancelable(false)
                        .show();
                break;
        }
    }
}
