/*
 * Drives a filter panel for a status and a date range. A header tap toggles the panel, its rows
 * open a status picker or a date picker, and its cancel and confirm buttons close it. The fragment
 * itself listens for clicks on the panel views, and onClick dispatches on the view id. The status
 * picker is a bottom dialog with a snapping list of status names; settling the list sets classId,
 * and its confirm button writes the snapped name into tv_state. Refresh or cancel puts the labels
 * and classId back to their defaults.
 */
package com.mirito.zhipei.UI.Main.RegProgramme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.TimePickerView;
import com.mirito.zhipei.Adapter.StateAdapter;
import com.mirito.zhipei.R;
import com.mirito.zhipei.UI.Basic.BasicFragment;
import com.mirito.zhipei.UI.View.CenterLayoutManager;
import com.mirito.zhipei.UI.View.SelectBottomDialog;
import com.mirito.zhipei.utils.DateTimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RegProgrammeFragment extends BasicFragment {

    private TextView tv_state, tv_stat_date, tv_end_date;               // 状态 开始时间 结束时间
    private RecyclerView rv_list, rv_type;                              // 列表 状态列表

    private SelectBottomDialog addrChooseDialog;                        // 选择对话框
    /**
     * Status codes in the order the picker lists them; getTypeName turns each code into its label.
     */
    private ArrayList<String> typeData = new ArrayList<>();                  // 状态类型数据
    private LinearSnapHelper linearSnapHelper2;                         // 来显示类型
    private ImageView iv_direction;                                     // 展开的箭头
    private ConstraintLayout cl_screening;
    private SwipeRefreshLayout srf_content;                             // 刷新
    /**
     * Code of the status the picker last snapped to; empty means none has been chosen, and
     * initScreeningView sets it back to empty.
     */
    private String classId = "";
    private String time;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 1、绑定布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_reg_programme, null);

        // 2、绑定控件
        view.findViewById(R.id.ll_screening).setOnClickListener(this);
        view.findViewById(R.id.ll_star_date).setOnClickListener(this);
        view.findViewById(R.id.ll_end_date).setOnClickListener(this);
        view.findViewById(R.id.tv_apply).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.ll_state).setOnClickListener(this);

        tv_state = view.findViewById(R.id.tv_state);
        tv_stat_date = view.findViewById(R.id.tv_stat_date);
        tv_end_date = view.findViewById(R.id.tv_end_date);
        rv_list = view.findViewById(R.id.rv_list);
        iv_direction = view.findViewById(R.id.iv_direction);
        cl_screening = view.findViewById(R.id.cl_screening);
        srf_content = view.findViewById(R.id.srf_content);

        // 3、数据
        linearSnapHelper2 = new LinearSnapHelper();
        // Codes 0, 1 and 2 map to under review, approved and failed in getTypeName, and are added
        // here in display order.
        typeData.add("0");
        typeData.add("1");
        typeData.add("2");

        // 刷新
        srf_content.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        srf_content.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh only resets the filter labels and classId; it loads nothing.
                initScreeningView();
                srf_content.setRefreshing(false);
            }
        });

        return view;
    }

    /**
     * Puts both date labels and the status label back to their placeholder strings, so a reset
     * also drops any picked dates.
     */
    private void initScreeningView() {
        classId = "";
        tv_stat_date.setText(getActivity().getResources().getString(R.string.select_time));
        tv_end_date.setText(getActivity().getResources().getString(R.string.select_time));
        tv_state.setText(getActivity().getResources().getString(R.string.select_state));
    }

    /**
     * Each call inflates a fresh dialog view and replaces rv_type and addrChooseDialog, so
     * getAddressId and the listeners always work on the dialog opened last.
     */
    public void initScroll() {
        // 1、绑定自布局
        View alertView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_addr, null);

        // 2、绑定控件
        rv_type = alertView.findViewById(R.id.rv_state);

        // 确定 / 取消按钮
        alertView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAddressId();
            }
        });
        alertView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addrChooseDialog.dismiss();
            }
        });

        // 3、弹出框
        addrChooseDialog = new SelectBottomDialog(getActivity(), alertView);

        // 4、状态列表
        LinearSnapHelper linearSnapHelper1 = new LinearSnapHelper();

        // 一定要设置为null，否则滚动会有问题
        rv_type.setOnFlingListener(null);
        // attachToRecyclerView throws an IllegalStateException when the list already has an
        // OnFlingListener, hence the reset just above.
        linearSnapHelper1.attachToRecyclerView(rv_type);
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(getActivity());

        // 设置为垂直布局，这也是默认的
        centerLayoutManager.setOrientation(CenterLayoutManager.VERTICAL);
        rv_type.setLayoutManager(centerLayoutManager);
        // The adapter gets display names, not codes; the codes stay in typeData.
        ArrayList<String> typeNames = new ArrayList<>();
        for (String type : typeData) {
            typeNames.add(getTypeName(type));
        }
        rv_type.setAdapter(new StateAdapter(getActivity(), typeNames));

        rv_type.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set only once the list has actually moved, so a state change without movement, such
            // as a plain tap, does not pick a status.
            boolean mScrolled = false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dx != 0 || dy != 0) {
                    mScrolled = true;
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the settle to idle after real movement goes on; every other state change
                // returns at once, and clearing the flag means the next pick needs a new scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                    mScrolled = false;
                } else {
                    return;
                }
                // With no snapped view, for example on an empty list, classId keeps its old value.
                View snapView = linearSnapHelper1.findSnapView(rv_type.getLayoutManager());
                if (snapView == null) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = rv_type.getLayoutManager();

                //一定要判断是否是LinearLayoutManager，否则LinearLayoutManager下面的方法会报错
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    // The snapped view's adapter position is found by comparing it with each
                    // visible row, from first to last visible.
                    int first = manager.findFirstVisibleItemPosition();
                    int last = manager.findLastVisibleItemPosition();
                    for (int i = first; i <= last; i++) {
                        if (snapView.equals(manager.findViewByPosition(i))) {
                            // The matched position i is read from typeData at index i - 1, and an
                            // empty code is stored as 0: a snap on position 2 stores code 1.
                            classId = typeData.get(i-1).equals("") ? "0" : typeData.get(i-1);
                            return;
                        }
                    }
                }
            }
        });

        addrChooseDialog.show();
    }

    /**
     * Runs from the dialog's confirm button and finds the snapped row the same way the scroll
     * listener does, then shows its label in tv_state and closes the dialog. With no snapped view
     * or no match, the dialog stays open and tv_state keeps its text.
     */
    public void getAddressId() {
        View snapView = linearSnapHelper2.findSnapView(rv_type.getLayoutManager());
        if (snapView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = rv_type.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            int first = manager.findFirstVisibleItemPosition();
            int last = manager.findLastVisibleItemPosition();
            for (int i = first; i <= last; i++) {
                if (snapView.equals(manager.findViewByPosition(i))) {
                    tv_state.setText(getTypeName(typeData.get(i - 1)));
                    addrChooseDialog.dismiss();
                    return;
                }
            }
        }
    }

    /**
     * Only 0 and 1 have their own labels; any other value, null included, falls through to the
     * failed label.
     */
    private String getTypeName(String type) {

        if ("0".equals(type)) {
            return context.getResources().getString(R.string.under_review);
        } else if ("1".equals(type)) {
            return context.getResources().getString(R.string.approved);
        } else {
            return context.getResources().getString(R.string.audit_failed);
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats as a four-digit year, month and day joined by hyphens; each call builds a new
        // formatter.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    // 弹出时间选择框
    private void showDate(final TextView textView) {
        // The picker range runs from a fixed earliest date up to the current moment. If parsing
        // that date fails, startDate keeps the current time, and the range then holds only today.
        Calendar startDate = Calendar.getInstance();
        try {
            startDate.setTime(DateTimeUtil.parseStringToDate("1950-01-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endDate = Calendar.getInstance();

        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date becomes label text only; nothing else stores it.
                textView.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText(getResources().getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getResources().getString(R.string.confirm))//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setSubmitColor(getResources().getColor(R.color.black))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black))//取消按钮文字颜色
                .setDate(endDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .build();

        pvTime.show();
    }

    @Override
    public void reShow() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_screening:     // 筛选
                // Shows the panel when it is GONE or INVISIBLE and hides it otherwise, so each
                // header tap toggles it.
                showScreening(cl_screening.getVisibility() != View.VISIBLE);
                break;
            case R.id.ll_state:         // 状态
                initScroll();
                break;
            case R.id.ll_star_date:     // 开始时间
                showDate(tv_stat_date);
                break;
            case R.id.ll_end_date:      // 结束时间
                showDate(tv_end_date);
                break;
            case R.id.tv_cancel:        // 取消
                // Cancel clears the choices before hiding the panel; confirm below only hides it
                // and keeps them.
                initScreeningView();
                showScreening(false);
                break;
            case R.id.tv_confirm:       // 确定
                showScreening(false);
                break;
        }
    }

    // 展开或收起筛选面板，箭头随之翻转
    private void showScreening(boolean show) {
        cl_screening.setVisibility(show ? View.VISIBLE : View.GONE);
        // The arrow turns 180 degrees while the panel is open and goes back to 0 when it closes.
        iv_direction.setRotation(show ? 180 : 0);
    }


}
