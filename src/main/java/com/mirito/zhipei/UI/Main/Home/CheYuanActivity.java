/*
 * Detail screen for one vehicle: onCreate shows the name, plate and type passed as "name",
 * "chepai" and "leibie" extras by the vehicle list's item click. The bottom button asks for
 * confirmation before opening the dialer on a fixed number.
 */
package com.mirito.zhipei.UI.Main.Home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mirito.zhipei.R;
import com.mirito.zhipei.UI.Basic.BasicActivity;
import com.mirito.zhipei.UI.View.MyCancelDialog;

public class CheYuanActivity extends BasicActivity {
    private TextView tv_name;
    private TextView tv_che_pai;
    private TextView tv_lei_bie;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_che_yuan);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        tv_name = findViewById(R.id.tv_name);
        tv_che_pai = findViewById(R.id.tv_che_pai);
        tv_lei_bie = findViewById(R.id.tv_lei_bie);

        // Extras are read once at creation; getStringExtra returns null for any that is absent.
        String name = getIntent().getStringExtra("name");
        String chepai = getIntent().getStringExtra("chepai");
        String leibie = getIntent().getStringExtra("leibie");

        tv_name.setText(name);
        tv_che_pai.setText(chepai);
        tv_lei_bie.setText(leibie);

    }

    /**
     * Both the back icon and tv_login arrive here, because onCreate registers this activity as
     * their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                // Cancel has a null listener and only closes the dialog; confirm hands the fixed
                // number to CallPhone.
                new MyCancelDialog(CheYuanActivity.this).builder().setTitle(getString(R.string.hint))
                        .setMsg("是否拨打： 150000000", R.color.black)
                        .setNegativeButton(getString(R.string.cancel), R.color.black, null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CallPhone("150000000");
                                    }
                                }).show();
                break;

        }
    }

    /**
     * Opens the dialer pre-filled instead of placing the call, so no call starts without the user
     * pressing call.
     */
    private void CallPhone(String phone) {

        Intent intent = new Intent();

        // 设置动作
        intent.setAction(Intent.ACTION_DIAL);

        // FLAG_ACTIVITY_NEW_TASK：如果要开启的activity所在的task现在没有启动，就新建一个；否则使用已经存在的task
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Uri.parse("tel:")用于将电话号码转换成拨号界面识别的Uri格式。
        intent.setData(Uri.parse("tel:" + phone));//"tel:"+电话号码

        // 开启activity
        startActivity(intent);
    }
}
