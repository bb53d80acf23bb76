/*
 * Shows one of three list screens chosen by the "index" extra: "1" and "3" fill a ContentAdapter
 * from the warehouse or company arrays, and "2" fills a CheYuanAdapter from the driver arrays. All
 * three share the single data list. switchIndex binds a shimmering skeleton over the chosen
 * adapter and appends one batch of rows, then setData hands the list over and hides the skeleton 3
 * seconds later. Pull-to-refresh clears the list and repeats that path, while reaching the bottom
 * appends another batch straight into the visible adapter. Item clicks open detail screens,
 * passing values picked from the arrays by position modulo their length.
 */
package com.mirito.zhipei.UI.Main.Home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.mirito.zhipei.Adapter.CheYuanAdapter;
import com.mirito.zhipei.Adapter.ContentAdapter;
import com.mirito.zhipei.R;
import com.mirito.zhipei.UI.Basic.BasicActivity;
import com.mirito.zhipei.UI.View.MyCancelDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class ChangCunActivity extends BasicActivity {
    private SwipeRefreshLayout srf_content;
    private RecyclerView rv_content;
    private TextView tv_title;

    /**
     * Rows shared by both adapters, each map holding the keys written by getNews1/2/3; it grows by
     * one batch per bottom scroll and is emptied only by refresh.
     */
    private ArrayList<HashMap<String, Object>> data = new ArrayList<>();
    /**
     * Guards the bottom-scroll handler: set true before a load and reset to false inside each
     * getNews method, which run synchronously, so the guard only spans that call.
     */
    private boolean loading;
    private ContentAdapter adapter;
    private CheYuanAdapter adapter2;
    private RecyclerViewSkeletonScreen skeletonScreen;
    /**
     * Screen selector from the launching Intent; "1", "2" and "3" decide the list type, title and
     * click targets.
     */
    private String index;
    /**
     * Its length (7) sets the batch size of both getNews1 and getNews2, so name, cheName, chepai
     * and leibie must each have at least as many entries.
     */
    private String[] imgs = new String[]{"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600074914491&di=a7a1931c53ab6cbbc247a53ff5eb9b91&imgtype=0&src=http%3A%2F%2Fimg3.imgtn.bdimg.com%2Fit%2Fu%3D3946008273%2C1846012299%26fm%3D214%26gp%3D0.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600074951142&di=738e74b873c711c0b6310901988ebfeb&imgtype=0&src=http%3A%2F%2Fimg1.wanguan.com%2Fimg%2F001%2F1%2F1507%2F1555af4dec84716.png",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600074913957&di=ad0b79ffdf1d37a02759a58b822a0575&imgtype=0&src=http%3A%2F%2Fa.img.youboy.com%2Fcoimg%2F2010%2F2%2F3%2Fg3_2271146.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600074913955&di=b3608aebe0e90c6e1e8ea49eef921853&imgtype=0&src=http%3A%2F%2Fimg011.hc360.cn%2Fg3%2FM05%2F8A%2F78%2FwKhQvFK0Bi6EIS33AAAAADcLN0g442.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600074913955&di=c5461595b9330238aaa24dfc9d3686e5&imgtype=0&src=http%3A%2F%2Fdpic.tiankong.com%2Fln%2Fi9%2FQJ6379153906.jpg%3Fx-oss-process%3Dstyle%2Fshow",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600074913955&di=9bbdd5f21e5c5900aaee7df33b145b04&imgtype=0&src=http%3A%2F%2Fmpic.tiankong.com%2Fd02%2Fc6a%2Fd02c6af0587ecebfdd2ad43a5ee52132%2F640.jpg%40%2521670w",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600074913955&di=e63515de4495130abe32181b941f3424&imgtype=0&src=http%3A%2F%2Fdpic.tiankong.com%2Ftz%2Fsa%2FQJ6990922167.jpg%3Fx-oss-process%3Dstyle%2Fshow"};
    private String[] name = new String[]{"物流存储", "成都润宝仓库", "广州黄埔仓库", "自用仓库", "黄石西路仓库", "青岛核心地段仓储","普货仓"};
    private String[] cheName = new String[]{"杨师傅", "李师傅", "张师傅", "王师傅", "周师傅", "赖师傅","杜师傅"};
    private String[] chepai = new String[]{"晋K49388", "冀ER8996", "冀AQ332", "赣J27979", "冀D2G518", "冀D6C767", "赣J31748"};
    private String[] leibie = new String[]{"高栏车", "平板车", "罐车", "低栏车", "高栏车", "高栏车","高低板"};

    /**
     * Its length (8) sets the getNews3 batch size, and title is read at the same indexes, so the
     * two arrays must stay the same length.
     */
    private String[] pic = new String[]{"https://img.tianyancha.com/tmp/19051710/958188891013/edit_company503992.png@!fill_200x200",
            "https://img5.tianyancha.com/logo/lll/e1b941681af34d681682132623a44d19.png@!f_200x200",
            "https://img5.tianyancha.com/logo/lll/715a10081596006e8c0f2c99d932e666.png@!f_200x200",
            "",
            "https://img.tianyancha.com/tmp/19051710/958188891013/edit_company503992.png@!fill_200x200",
            "https://img5.tianyancha.com/logo/lll/e1b941681af34d681682132623a44d19.png@!f_200x200",
            "https://img5.tianyancha.com/logo/lll/715a10081596006e8c0f2c99d932e666.png@!f_200x200",
            ""};
    private String[] title = new String[]{"青岛中创物流供应链有限公司", "上海中远海运物流供应链管理有限公司", "广州大可龙物流供应链有限公司", "乌鲁木齐安铁快运供应链有限公司",
            "青岛中创物流供应链有限公司", "上海中远海运物流供应链管理有限公司", "广州大可龙物流供应链有限公司", "乌鲁木齐安铁快运供应链有限公司"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_cun);

        findViewById(R.id.iv_back).setOnClickListener(this);
        srf_content = findViewById(R.id.srf_content);
        rv_content = findViewById(R.id.rv_content);
        tv_title = findViewById(R.id.tv_title);

        index = getIntent().getStringExtra("index");


        // Adapters must exist before switchIndex runs, because the skeleton is bound to one of
        // them.
        initAdapter();
        switchIndex(index);

        tv_title.setText(switchTitle(index));

        srf_content.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        srf_content.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showToast("已刷新");
                // Refresh rebuilds from scratch: clear, rebind the skeleton and load one batch;
                // the adapter only receives the new list when setData's delayed task runs.
                data.clear();
                switchIndex(index);
                // The spinner stops at once, while the skeleton keeps covering the list until the
                // delayed task hides it.
                srf_content.setRefreshing(false);

            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the last row is reached; each such
                // scroll-state change appends one more batch, 7 rows for index "1" or "2" and 8
                // otherwise.
                if (!loading && !recyclerView.canScrollVertically(1)) {
                    loading = true;
                    showToast("已刷新");

                    if (index.equals("1")) {
                        getNews1();
                        // Unlike refresh, the grown list is handed over immediately, with no
                        // skeleton or delay.
                        adapter.setDatas(data);
                    } else if (index.equals("2")) {
                        getNews2();
                        adapter2.setDatas(data);
                    } else {
                        getNews3();
                        adapter.setDatas(data);
                    }
                }

            }
        });


    }

    /**
     * Any index other than "1", "2" or "3" gives an empty title.
     */
    private String switchTitle(String index) {
        switch (index) {
            case "1":
                return "仓储配送";
            case "2":
                return "车源大厅";
            case "3":
                return "供应链";
            default:
                return "";
        }
    }

    private void initAdapter() {
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContentAdapter(this, new ContentAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View v) {
                Class<?> cls;
                // Index "1" rows open ChangChuInfoActivity; any other index opens
                // GongYongActivity.
                if (index.equals("1"))
                    cls = ChangChuInfoActivity.class;
                else
                    cls = GongYongActivity.class;
                // Positions keep growing as batches are appended, so each array wraps: with 7
                // images, position 9 gives imgs[9 % 7] = imgs[2]. The position < length test picks
                // the same element the modulo would. Concatenating the "contnet" value with ""
                // always yields a String, "null" if the key is missing.
                startActivity(new Intent(ChangCunActivity.this, cls)
                        .putExtra("pic", (index.equals("1")) ? (position < imgs.length ? imgs[position] : imgs[position % imgs.length]) : (position < pic.length ? pic[position] : pic[position % pic.length]))
                        .putExtra("name", (index.equals("1")) ? (position < name.length ? name[position] : name[position % name.length]) : (position < title.length ? title[position] : title[position % title.length]))
                        .putExtra("content", data.get(position).get("contnet") + ""));
            }
        });

        // One listener serves several child views of a vehicle row, told apart by the clicked
        // view's id.
        adapter2 = new CheYuanAdapter(this, new CheYuanAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View v) {


                switch (v.getId()) {
                    case R.id.cl_tiyu:
                        // Same wrapping as above: with 7 drivers, position 8 gives cheName[1],
                        // chepai[1] and leibie[1].
                        startActivity(new Intent(ChangCunActivity.this, CheYuanActivity.class)
                                .putExtra("name", position < cheName.length ? cheName[position] : cheName[position % cheName.length])
                                .putExtra("chepai", position < chepai.length ? chepai[position] : chepai[position % chepai.length])
                                .putExtra("leibie", position < leibie.length ? leibie[position] : leibie[position % leibie.length]));
                        break;
                    case R.id.iv_img:
                        // Asks before dialing the fixed number; the negative button has a null
                        // listener, so it only closes the dialog.
                        new MyCancelDialog(ChangCunActivity.this).builder().setTitle(getString(R.string.hint))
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
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
     * call.
     */
    private void CallPhone(String phone) {

        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_DIAL);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The "tel:" scheme is what lets the dialer accept the Uri.
        intent.setData(Uri.parse("tel:" + phone));

        startActivity(intent);
    }

    /**
     * Appends, never clears, one row per imgs entry with keys "pic", "name" and "contnet"; callers
     * wanting a fresh list must clear data first, as refresh does.
     */
    private void getNews1() {
        loading = false;
        for (int i = 0; i < imgs.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pic", imgs[i]);
            map.put("name", name[i]);
            map.put("contnet", "服务介绍:包装，打包，打托盘，地面存储");
            data.add(map);
        }
    }

    /**
     * Vehicle rows carry "name", "chepai" and "leibie"; the count is bounded by imgs.length, not
     * by the driver arrays.
     */
    private void getNews2() {
        loading = false;
        for (int i = 0; i < imgs.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", cheName[i]);
            map.put("chepai", chepai[i]);
            map.put("leibie", leibie[i]);
            data.add(map);
        }
    }

    /**
     * Appends one row per pic entry, 8 in all, pairing each logo with the title at the same index.
     */
    private void getNews3() {
        loading = false;
        for (int i = 0; i < pic.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pic", pic[i]);
            map.put("name", title[i]);
            map.put("contnet", "服务介绍：国际货运代理，国内货运代理，无船承运业务，普通货运...");
            data.add(map);
        }
    }

    /**
     * Waits 3000 ms after posting, then gives the list to the adapter matching index and hides the
     * skeleton, which puts the real adapter back on the RecyclerView.
     */
    private void setData() {
        rv_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (index.equals("1"))
                    adapter.setDatas(data);
                else if (index.equals("2"))
                    adapter2.setDatas(data);
                else if (index.equals("3"))
                    adapter.setDatas(data);
                skeletonScreen.hide();
            }
        }, 3000);

    }

    /**
     * Each case covers the list with 10 placeholder rows in the matching "_ab" layout and blocks
     * scrolling while they show (frozen). It then loads a batch synchronously, so the rows are
     * already in data before setData's delayed task reveals them.
     */
    private void switchIndex(String index) {
        switch (index) {
            case "1":
                // duration is the shimmer cycle in milliseconds and angle is the tilt of the
                // shimmer band.
                skeletonScreen = Skeleton.bind(rv_content)
                        .shimmer(true) // 是否开启闪动效果
                        .count(10)  // 显示骨架屏样式item的个数
                        .adapter(adapter)
                        .load(R.layout.item_content_ab)
                        .duration(2500)
                        .color(R.color.f5)
                        .frozen(true)
                        .angle(30)
                        .show();
                getNews1();
                break;
            case "2":
                skeletonScreen = Skeleton.bind(rv_content)
                        .shimmer(true) // 是否开启闪动效果
                        .count(10)  // 显示骨架屏样式item的个数
                        .adapter(adapter2)
                        .load(R.layout.item_che_yuan_ab)
                        .duration(2500)
                        .color(R.color.f5)
                        .frozen(true)
                        .angle(30)
                        .show();
                getNews2();
                break;
            case "3":
                skeletonScreen = Skeleton.bind(rv_content)
                        .shimmer(true) // 是否开启闪动效果
                        .count(10)  // 显示骨架屏样式item的个数
                        .adapter(adapter)
                        .load(R.layout.item_content_ab)
                        .duration(2500)
                        .color(R.color.f5)
                        .frozen(true)
                        .angle(30)
                        .show();
                getNews3();
                break;
        }
        setData();
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, in onCreate.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
