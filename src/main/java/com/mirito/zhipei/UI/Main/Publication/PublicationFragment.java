/*
 * Shows a vertical list of vehicle-source rows built from three parallel fixed arrays, and adds
 * one more copy of those rows each time the user scrolls to the bottom. initView binds the views,
 * builds the adapter in initAdapter, fills it once through getNews and then hooks the
 * bottom-scroll listener. initAdapter must run before getNews, because getNews pushes rows into
 * newsAdapter. Tapping a row opens the detail screen with that row's values, and tapping its image
 * offers to open the dialer.
 */
package com.mirito.zhipei.UI.Main.Publication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirito.zhipei.Adapter.CheYuanAdapter;
import com.mirito.zhipei.R;
import com.mirito.zhipei.UI.Basic.BasicFragment;
import com.mirito.zhipei.UI.Main.Home.CheYuanActivity;
import com.mirito.zhipei.UI.View.MyCancelDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class PublicationFragment extends BasicFragment {

    /**
     * Rows handed to the adapter; each row maps the keys name, chepai and leibie to the entries at
     * one index of the three arrays below.
     */
    private ArrayList<HashMap<String, Object>> data = new ArrayList<>();
    /**
     * The three arrays are parallel and must keep the same length, since getNews indexes all of
     * them with one counter and the click handler wraps each by its own length.
     */
    private String[] cheName = new String[]{"杨师傅", "李师傅", "张师傅", "王师傅", "周师傅", "赖师傅", "杜师傅"};
    private String[] chepai = new String[]{"晋K49388", "冀ER8996", "冀AQ332", "赣J27979", "冀D2G518", "冀D6C767", "赣J31748"};
    private String[] leibie = new String[]{"高栏车", "平板车", "罐车", "低栏车", "高栏车", "高栏车", "高低板"};

    private CheYuanAdapter newsAdapter;          // 车源适配器
    private RecyclerView rv_content;            // 车源列表
    private SwipeRefreshLayout srf_content;     // 刷新

    private boolean loading;                   // 标记异步是否请求


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 绑定布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_publication, null);

        srf_content = view.findViewById(R.id.srf_content);
        rv_content = view.findViewById(R.id.rv_content);

        // 刷新
        srf_content.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Refresh changes no data; it only shows a toast and hides the spinner at once.
        srf_content.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showToast("已刷新");
                srf_content.setRefreshing(false);
            }
        });

        // 请求数据
        initAdapter();
        getNews();

        // 上拉加载
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!loading) {     // 没有正在刷新的情况下
                    // canScrollVertically(1) is false once no more content lies below, so rows are
                    // appended only when the list is at its end.
                    if (!recyclerView.canScrollVertically(1)) {  //  已滑动到底部
                        loading = true;
                        getNews();
                        // getNews already hands data to the adapter, so this call passes the same
                        // list a second time.
                        newsAdapter.setDatas(data);
                    }
                }
            }
        });

        return view;
    }

    private void CallPhone(final String phone) {
        Intent intent = new Intent();                  // 创建隐式意图对象
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed.
        intent.setAction(Intent.ACTION_DIAL);          // 设置动作
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   // 在新任务中启动
        intent.setData(Uri.parse("tel:" + phone));      // 设置数据
        startActivity(intent);                     // 打开拨号界面
    }

    private void initAdapter() {
        //  为RecyclerView设置布局管理器，默认格式为竖向
        rv_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsAdapter = new CheYuanAdapter(getActivity(), new CheYuanAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // Clicks are told apart by the id of the tapped child view: the row container
                // opens details, and the image asks before dialing.
                switch (view.getId()) {
                    case R.id.cl_tiyu:      // 跳转详情页
                        // Positions past the arrays wrap by modulo, matching how getNews repeats
                        // the same seven rows: position 9 gives 9 % 7 = 2, so it sends the third
                        // name, plate and type, the same values as position 2.
                        startActivity(new Intent(getActivity(), CheYuanActivity.class)
                                .putExtra("name", position < cheName.length ? cheName[position] : cheName[position % cheName.length])
                                .putExtra("chepai", position < chepai.length ? chepai[position] : chepai[position % chepai.length])
                                .putExtra("leibie", position < leibie.length ? leibie[position] : leibie[position % leibie.length]));

                        break;

                    case R.id.iv_img: // 拨打电话
                        // The dialog shows and dials one fixed number whichever row was tapped;
                        // the cancel button gets a null listener, so it only closes the dialog.
                        new MyCancelDialog(getActivity()).builder()
                                .setTitle(getString(R.string.hint))
                                .setMsg("是否拨打： 150000000", R.color.black)
                                .setNegativeButton(getString(R.string.cancel), R.color.black, null)
                                .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        CallPhone("150000000");
                                    }
                                }).show();
                        break;
                }

            }
        });

        //  将适配器设置给RecyclerView
        rv_content.setAdapter(newsAdapter);
    }

    /**
     * Appends and never clears, so every call adds cheName.length more rows to data. It resets
     * loading, so the next bottom scroll can append again.
     */
    private void getNews() {
        loading = false;

        for (int i = 0; i < cheName.length; i++) {
            HashMap<String, Object> itemData = new HashMap<>();

            itemData.put("name", cheName[i]);
            itemData.put("chepai", chepai[i]);
            itemData.put("leibie", leibie[i]);

            data.add(itemData);
        }
        newsAdapter.setDatas(data);
    }

    @Override
    public void reShow() {

    }

    @Override
    public void onClick(View view) {

    }
}
