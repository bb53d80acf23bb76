/*
 * Builds the home screen: an auto-playing image banner, a warehouse list, a vehicle list, and
 * entry links that open ChangCunActivity. initView wires the clicks and starts the banner, then
 * calls initAdapter, which binds each RecyclerView to one of the two row lists, and then getNews,
 * which fills those lists from the fixed parallel arrays. Tapping a warehouse row opens
 * ChangChuInfoActivity. Tapping a vehicle row opens CheYuanActivity, using the array values for
 * that position as extras. The call icon on a vehicle row shows a prompt that leads to the dialer.
 */
package com.mirito.zhipei.UI.Main.Home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.mirito.zhipei.Adapter.News2Adapter;
import com.mirito.zhipei.Adapter.News3Adapter;
import com.mirito.zhipei.R;
import com.mirito.zhipei.UI.Basic.BasicFragment;
import com.mirito.zhipei.UI.View.MyCancelDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragment extends BasicFragment {

    private Banner banner;
    private News3Adapter adapter;
    private News2Adapter adapter2;
    private RecyclerView rv_cang_ku, rv_che_yuan;
    private SwipeRefreshLayout srf_content;

    /**
     * Warehouse picture URLs. Index i pairs with name[i], both in getNews and in the warehouse
     * click handler, so the two arrays are kept the same length (seven entries each).
     */
    private String[] imgs = new String[]{ //仓库图片
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600074914491&di=a7a1931c53ab6cbbc247a53ff5eb9b91&imgtype=0&src=http%3A%2F%2Fimg3.imgtn.bdimg.com%2Fit%2Fu%3D3946008273%2C1846012299%26fm%3D214%26gp%3D0.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600074951142&di=738e74b873c711c0b6310901988ebfeb&imgtype=0&src=http%3A%2F%2Fimg1.wanguan.com%2Fimg%2F001%2F1%2F1507%2F1555af4dec84716.png",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600074913957&di=ad0b79ffdf1d37a02759a58b822a0575&imgtype=0&src=http%3A%2F%2Fa.img.youboy.com%2Fcoimg%2F2010%2F2%2F3%2Fg3_2271146.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600074913955&di=b3608aebe0e90c6e1e8ea49eef921853&imgtype=0&src=http%3A%2F%2Fimg011.hc360.cn%2Fg3%2FM05%2F8A%2F78%2FwKhQvFK0Bi6EIS33AAAAADcLN0g442.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600074913955&di=c5461595b9330238aaa24dfc9d3686e5&imgtype=0&src=http%3A%2F%2Fdpic.tiankong.com%2Fln%2Fi9%2FQJ6379153906.jpg%3Fx-oss-process%3Dstyle%2Fshow",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600074913955&di=9bbdd5f21e5c5900aaee7df33b145b04&imgtype=0&src=http%3A%2F%2Fmpic.tiankong.com%2Fd02%2Fc6a%2Fd02c6af0587ecebfdd2ad43a5ee52132%2F640.jpg%40%2521670w",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600074913955&di=e63515de4495130abe32181b941f3424&imgtype=0&src=http%3A%2F%2Fdpic.tiankong.com%2Ftz%2Fsa%2FQJ6990922167.jpg%3Fx-oss-process%3Dstyle%2Fshow"};
    private String[] name = new String[]{"物流存储", "成都润宝仓库", "广州黄埔仓库", "自用仓库", "黄石西路仓库", "青岛核心地段仓储", "普货仓"};
    /**
     * cheName, chepai and leibie are parallel arrays: vehicle row i uses element i of each.
     * getNews loops over cheName.length, so the other two arrays must be at least that long.
     */
    private String[] cheName = new String[]{"杨师傅", "李师傅", "张师傅", "王师傅", "周师傅", "赖师傅", "杜师傅"};
    private String[] chepai = new String[]{"晋K49388", "冀ER8996", "冀AQ332", "赣J27979", "冀D2G518", "冀D6C767", "赣J31748"};
    private String[] leibie = new String[]{"高栏车", "平板车", "罐车", "低栏车", "高栏车", "高栏车", "高低板"};
    /**
     * data backs the warehouse list and dataList backs the vehicle list; each row is a map keyed
     * as getNews builds it.
     */
    private ArrayList<HashMap<String, Object>> data = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> dataList = new ArrayList<>();


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        // All five entry views share this fragment's onClick, which maps each one to an "index"
        // value for ChangCunActivity.
        view.findViewById(R.id.ll_cang_cun).setOnClickListener(this);
        view.findViewById(R.id.tv_right_btn_1).setOnClickListener(this);
        view.findViewById(R.id.ll_che_yuan).setOnClickListener(this);
        view.findViewById(R.id.tv_right_btn_2).setOnClickListener(this);
        view.findViewById(R.id.ll_gong_ying).setOnClickListener(this);

        banner = view.findViewById(R.id.banner);
        rv_cang_ku = view.findViewById(R.id.rv_cang_ku);
        rv_che_yuan = view.findViewById(R.id.rv_che_yuan);

        ArrayList<String> imgaes = new ArrayList<>();
        imgaes.add("https://images.669pic.com/element_psd/88/68/85/82/950ad532da294cfdbd121a980f1c2594.jpg");
        imgaes.add("https://img-u-3.51miz.com/Templet/00/16/52/82/165282_ff342da9439b96238f9c04f756321115.jpg");
        imgaes.add("https://photo.16pic.com/00/88/19/16pic_8819709_b.jpg");
        // The three remote images are drawn by the GlideImageLoader below, and autoplay advances
        // the banner every 6000 ms, or 6 seconds.
        banner.setImages(imgaes);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(2);
        banner.isAutoPlay(true);
        banner.setDelayTime(6000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        // start() comes last, after the images, loader and options have been set.
        banner.start();

        // initAdapter hands the data and dataList objects to the adapters first. getNews then
        // clears and refills those same objects instead of replacing them, so the adapters keep
        // referring to the lists that hold the rows.
        initAdapter();
        getNews();

        return view;
    }

    private void initAdapter() {
        rv_cang_ku.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new News3Adapter(getActivity(), data, new News3Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // The picture and name come from the arrays, not from the row map. The fallback
                // takes the position modulo the array length; for example, position 9 with 7
                // entries gives index 2. The "content" extra reads the map's "contnet" key and is
                // concatenated with "", so a missing value becomes the text "null".
                startActivity(new Intent(getActivity(), ChangChuInfoActivity.class)
                        .putExtra("pic", position < imgs.length ? imgs[position] : imgs[position % imgs.length])
                        .putExtra("name", position < name.length ? name[position] : name[position % name.length])
                        .putExtra("content", data.get(position).get("contnet") + ""));
            }
        });
        rv_cang_ku.setAdapter(adapter);

        rv_che_yuan.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter2 = new News2Adapter(getActivity(), dataList, new News2Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // One listener serves both the whole row and its call icon, and the id of the
                // clicked view decides whether to open the detail page or the dial prompt.
                switch (view.getId()) {
                    case R.id.cl_tiyu: //车源详情

                        // The three vehicle arrays are indexed directly by row position, matching
                        // how getNews built dataList row by row.
                        startActivity(new Intent(getActivity(), CheYuanActivity.class)
                                .putExtra("name", cheName[position])
                                .putExtra("chepai", chepai[position])
                                .putExtra("leibie", leibie[position]));
                        break;
                    case R.id.iv_img: //点击打电话

                        // The negative button passes a null listener. The positive button calls
                        // CallPhone with the same number that the message shows.
                        new MyCancelDialog(getActivity()).builder()
                                .setTitle(getString(R.string.hint))
                                .setMsg("是否拨打： 150000000", R.color.black)
                                .setNegativeButton(getString(R.string.cancel), R.color.black, null)
                                .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        CallPhone("150000000");
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
        rv_che_yuan.setAdapter(adapter2);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call itself.
     * The "tel:" scheme is what makes the dialer treat the data as a phone number.
     */
    private void CallPhone(String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Both lists are cleared first, so calling this again rebuilds the rows instead of appending
     * duplicates. Each imgs entry becomes one warehouse row, holding its picture, its name and a
     * fixed service text under the "contnet" key.
     */
    private void getNews() {
        data.clear();
        dataList.clear();
        for (int i = 0; i < imgs.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pic", imgs[i]);
            map.put("name", name[i]);
            map.put("contnet", "服务介绍:包装，打包，打托盘，地面存储");
            data.add(map);
        }

        // Each cheName entry becomes one vehicle row, holding "name", "chepai" and "leibie" taken
        // from the same index of the three arrays.
        for (int i = 0; i < cheName.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", cheName[i]);
            map.put("chepai", chepai[i]);
            map.put("leibie", leibie[i]);
            dataList.add(map);
        }
    }

    /**
     * This is the banner's image hook: each path passed to setImages reaches displayImage, and
     * Glide loads it into the page's ImageView.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public void reShow() {

    }

    @Override
    public void onClick(View v) {
        // Each entry area and its paired right-hand button open ChangCunActivity with the same
        // "index" string. The value is "1" for ll_cang_cun and tv_right_btn_1, "2" for ll_che_yuan
        // and tv_right_btn_2, and "3" for ll_gong_ying.
        switch (v.getId()) {
            case R.id.ll_cang_cun: //仓库
            case R.id.tv_right_btn_1:
                startActivity(new Intent(getActivity(), ChangCunActivity.class).putExtra("index", "1"));
                break;
            case R.id.ll_che_yuan: //车源
            case R.id.tv_right_btn_2:
                startActivity(new Intent(getActivity(), ChangCunActivity.class).putExtra("index", "2"));
                break;
            case R.id.ll_gong_ying: //供应
                startActivity(new Intent(getActivity(), ChangCunActivity.class).putExtra("index", "3"));
                break;
        }
    }
}
