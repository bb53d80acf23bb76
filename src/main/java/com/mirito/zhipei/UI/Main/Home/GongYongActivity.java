/*
 * Detail screen for a listed company or service: onCreate shows the logo and name passed as "pic"
 * and "name" extras by the list's item click, loading the image with Glide. The bottom button
 * shows a contact notice whose confirm button closes the screen.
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

public class GongYongActivity extends BasicActivity {
    private ImageView iv_pic;
    private TextView tv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_yong);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        iv_pic = findViewById(R.id.iv_pic);
        tv_name = findViewById(R.id.tv_name);

        String pic = getIntent().getStringExtra("pic");
        String name = getIntent().getStringExtra("name");
        String content = getIntent().getStringExtra("content");

        // Glide ties the request to this activity's lifecycle, so the load is dropped when the
        // screen is destroyed.
        Glide.with(this).load(pic).into(iv_pic);
        tv_name.setText(name);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                // No call or request is made here; confirming only finishes the activity and
                // returns to the list.
                new MyDialog(this).builder().setTitle(getString(R.string.hint))
                        .setMsg("请保持电话畅通，工作人员将与您联系", R.color.black)
                        .setPositiveButton(getString(R.string.confirm), R.color.white,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }).show();
                break;

        }
    }
}
