/*
 * Drives NewsAdapter, News4Adapter and News5Adapter under Robolectric with no RecyclerView or
 * screen. Each test makes a holder through row, binds one position, and reads the bound text back
 * through text. The tests therefore check what binding writes, not layout or scrolling.
 */
package com.mirito.zhipei.Adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirito.zhipei.NetWork.respond.GetNewsData;
import com.mirito.zhipei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** The adapters that no screen uses yet, as a caller would use them. */
@RunWith(RobolectricTestRunner.class)
public class UnusedAdaptersTest {

    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /**
     * createViewHolder and bindViewHolder are the public calls that reach the adapter's
     * onCreateViewHolder and onBindViewHolder. View type 0 is passed, since no other type is
     * requested here.
     */
    private <VH extends RecyclerView.ViewHolder> VH row(RecyclerView.Adapter<VH> adapter, int position) {
        VH holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void shippingRowsPrefixTheContactAndReportClicks() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fahuo", "成都");
        map.put("shouhuo", "广州");
        map.put("lianxiren", "张三");
        // The same map is added twice, so position 1 has real data. The click then must report 1,
        // the position, not anything taken from the map.
        ArrayList<HashMap<String, Object>> data = new ArrayList<>(Arrays.asList(map, map));
        final int[] clicked = {-1};
        NewsAdapter adapter = new NewsAdapter(parent.getContext(), data, new NewsAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, View view) {
                clicked[0] = pos;
            }
        });
        RecyclerView.ViewHolder holder = row(adapter, 1);
        assertEquals("成都", text(holder, R.id.tv_fahuo));
        assertEquals("联系人: 张三", text(holder, R.id.tv_lianxiren));
        // The map has no beizhu entry, and the row then shows the text null rather than an empty
        // field.
        assertEquals("null", text(holder, R.id.tv_beizhu));
        holder.itemView.findViewById(R.id.cl_fahuo).performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void onlyTheFirstChatRowShowsTheWelcome() {
        // With a null listener and data given later through SetData, this test covers binding
        // only.
        News4Adapter adapter = new News4Adapter(parent.getContext(), null);
        adapter.SetData(new ArrayList<>(Arrays.asList("您好", "我要发货")));
        RecyclerView.ViewHolder first = row(adapter, 0);
        RecyclerView.ViewHolder second = row(adapter, 1);
        assertEquals("您好", text(first, R.id.tv_text));
        // Position 0 shows the welcome block and hides the user block, and position 1 does the
        // reverse. In both cases the text is the list entry at the same index.
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.ll_huanying).getVisibility());
        assertEquals(View.GONE, first.itemView.findViewById(R.id.ll_benren).getVisibility());
        assertEquals("我要发货", text(second, R.id.tv_text));
        assertEquals(View.GONE, second.itemView.findViewById(R.id.ll_huanying).getVisibility());
        assertEquals(View.VISIBLE, second.itemView.findViewById(R.id.ll_benren).getVisibility());
    }

    @Test
    public void newsRowsShowTitleDateAndAuthor() {
        GetNewsData.DataBean news = new GetNewsData.DataBean();
        news.setTitle("物流新闻");
        news.setDate("2020-09-14");
        news.setAuthor_name("新华社");
        // An empty picture address is given. Only the three text fields are asserted, not the
        // image.
        news.setThumbnail_pic_s("");
        News5Adapter adapter = new News5Adapter(parent.getContext(), new ArrayList<>(Arrays.asList(news)), null);
        assertEquals(1, adapter.getItemCount());
        RecyclerView.ViewHolder holder = row(adapter, 0);
        assertEquals("物流新闻", text(holder, R.id.tv_title));
        assertEquals("2020-09-14", text(holder, R.id.tv_date));
        assertEquals("新华社", text(holder, R.id.tv_author_name));
    }
}
