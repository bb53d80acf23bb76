/*
 * Checks the listing screen opened with an index extra of 1, 2 or 3. Frames are paused and the
 * clock is moved by hand, so each assert sees a known moment. Ten placeholder rows come first,
 * then the real batch about 3 s later, then a doubled batch after a drag at the bottom. Finally a
 * detail screen opens from an appended row.
 */
package com.mirito.zhipei.UI.Main.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirito.zhipei.R;
import com.mirito.zhipei.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangCunActivityTest {

    @Before
    public void pauseFrames() {
        // The skeleton's shimmer animates for ever; frames then run only as the test moves the
        // clock, as they would on a device.
        ShadowChoreographer.setPaused(true);
    }

    /** Opens the listing with the intent HomeFragment builds, and draws its first frame. */
    static ChangCunActivity open(String index) {
        // setup runs create, start and resume. The 16 ms idle lays out the first frame before
        // anything is asserted.
        ChangCunActivity activity = Robolectric.buildActivity(ChangCunActivity.class,
                new Intent().putExtra("index", index)).setup().get();
        Screens.idle(16);
        return activity;
    }

    @Test
    public void eachListingShowsSkeletonThenRowsAndAppendsOnBottom() {
        String[] titles = {"仓储配送", "车源大厅", "供应链"};
        // These are the real row counts per index. They differ from the 10 placeholder rows, so
        // the count shows which phase is on screen.
        int[] batch = {7, 7, 8};
        Class<?>[] opens = {ChangChuInfoActivity.class, CheYuanActivity.class, GongYongActivity.class};
        String[] appendedName = {"广州黄埔仓库", "张师傅", "广州大可龙物流供应链有限公司"};
        for (int i = 0; i < 3; i++) {
            ChangCunActivity activity = open(String.valueOf(i + 1));
            RecyclerView rv = activity.findViewById(R.id.rv_content);
            assertEquals(titles[i], ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            // At 2916 ms after opening the placeholders are still there; 100 ms later the real
            // rows have replaced them.
            Screens.idle(2900);
            assertEquals(10, rv.getAdapter().getItemCount());
            Screens.idle(100);
            assertEquals(batch[i], rv.getAdapter().getItemCount());

            Screens.dragUp(rv);
            // One drag at the bottom appends exactly one more batch and toasts 已刷新. Example: for
            // index 3, 8 rows become 16.
            assertEquals(2 * batch[i], rv.getAdapter().getItemCount());
            assertEquals("已刷新", ShadowToast.getTextOfLatestToast());

            // batch + 2 falls inside the appended batch, so the click shows that appended rows
            // carry their own data and click handling. For index 1 this is row 9.
            int row = batch[i] + 2;
            // A row must be on screen and laid out before findViewHolderForAdapterPosition returns
            // a holder for it.
            rv.scrollToPosition(row);
            Screens.idle(16);
            rv.findViewHolderForAdapterPosition(row).itemView.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(opens[i].getName(), next.getComponent().getClassName());
            assertEquals(appendedName[i], next.getStringExtra("name"));
        }
    }

    @Test
    public void refreshReloadsTheSameRowsAndTheImageAsksToDial() throws Exception {
        ChangCunActivity activity = open("2");
        RecyclerView rv = activity.findViewById(R.id.rv_content);
        Screens.idle(3000);
        Screens.pullToRefresh(activity.findViewById(R.id.srf_content));
        assertEquals("已刷新", ShadowToast.getTextOfLatestToast());
        // The refresh brings back the ten placeholder rows at once and reloads the same seven rows
        // 3 s later.
        assertEquals(10, rv.getAdapter().getItemCount());
        Screens.idle(3000);
        assertEquals(7, rv.getAdapter().getItemCount());

        Screens.idle(16);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_img).performClick();
        // Tapping the image only asks; ACTION_DIAL starts only from the confirm button of that
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:150000000", dial.getDataString());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
