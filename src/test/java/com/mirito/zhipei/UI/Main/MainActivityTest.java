/*
 * Drives MainActivity as a user would: the tab bar, the home page's banner and lists, the
 * publication list, and the screening panel. Each test starts with frames paused and the window
 * marked visible, so animated views move only as the test advances the clock. The helpers find the
 * single visible page, read a row of a four-row list, read view text, and take the next started
 * intent. The tests assert on what those return.
 */
package com.mirito.zhipei.UI.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirito.zhipei.R;
import com.mirito.zhipei.Screens;
import com.mirito.zhipei.UI.Main.Home.ChangChuInfoActivity;
import com.mirito.zhipei.UI.Main.Home.ChangCunActivity;
import com.mirito.zhipei.UI.Main.Home.CheYuanActivity;
import com.mirito.zhipei.UI.Main.Home.HomeFragment;
import com.mirito.zhipei.UI.Main.Publication.PublicationFragment;
import com.mirito.zhipei.UI.Main.RegProgramme.RegProgrammeFragment;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // Frames are paused before the activity is built, so every animation waits on the test
        // clock from its first frame.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this the window stays hidden and the banner does not start flipping.
        Screens.appVisible(activity);
    }

    /**
     * Fails if two fragments are visible at once, so each call also checks that showTab hid the
     * other pages. Returns null if none is visible.
     */
    private Fragment shown() {
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull(visible);
                visible = fragment;
            }
        }
        return visible;
    }

    /**
     * The idle lets the scheduled fragment commit run before the visible page is looked up.
     */
    private View page(int tab) {
        activity.findViewById(tab).performClick();
        Screens.idle(16);
        return shown().getView();
    }

    /**
     * Each home list used here holds exactly four rows, and the count is checked before a row is
     * read.
     */
    private View row(int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        assertEquals(4, rv.getAdapter().getItemCount());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Removes and returns the oldest started intent not yet read, or null, so each call sees one
     * start.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensOnHomeAndTheTabsSwitchPages() {
        assertTrue(shown() instanceof HomeFragment);
        assertTrue(activity.findViewById(R.id.tv_home).isSelected());
        activity.findViewById(R.id.tv_publication).performClick();
        Screens.idle(16);
        assertTrue(shown() instanceof PublicationFragment);
        activity.findViewById(R.id.tv_reg_programme).performClick();
        Screens.idle(16);
        assertTrue(shown() instanceof RegProgrammeFragment);
        // Home loses its selected state while another tab is shown, since showTab sets the flag on
        // every bar view.
        assertFalse(activity.findViewById(R.id.tv_home).isSelected());
        activity.findViewById(R.id.tv_home).performClick();
        Screens.idle(16);
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void bannerShowsThreeImagesAndMovesOnEverySixSeconds() {
        Banner banner = activity.findViewById(R.id.banner);
        assertEquals(3, banner.getChildCount());
        assertTrue(banner.getChildAt(2) instanceof ImageView);
        assertEquals(0, banner.getDisplayedChild());
        // After setUp's 32 ms the first flip comes at about 6 s. At 5932 ms child 0 still shows,
        // at 6032 ms child 1, and about 6 s later child 2.
        Screens.idle(5900);
        assertEquals(0, banner.getDisplayedChild());
        Screens.idle(100);
        assertEquals(1, banner.getDisplayedChild());
        Screens.idle(6000);
        assertEquals(2, banner.getDisplayedChild());
    }

    @Test
    public void warehouseRowOpensItsDetail() {
        View row = row(R.id.rv_cang_ku, 2);
        assertEquals("广州黄埔仓库", text(row, R.id.tv_title));
        assertEquals("服务介绍:包装，打包，打托盘，地面存储", text(row, R.id.tv_author_name));
        row.performClick();
        Intent next = started();
        assertEquals(ChangChuInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("广州黄埔仓库", next.getStringExtra("name"));
        // Only part of the picture address is checked, not the whole string.
        assertTrue(next.getStringExtra("pic").contains("a.img.youboy.com"));
    }

    @Test
    public void vehicleRowOpensItsDriverAndTheImageDialsOnlyOnConfirm() {
        View row = row(R.id.rv_che_yuan, 1);
        assertEquals("李师傅", text(row, R.id.tv_name));
        assertEquals("冀ER8996", text(row, R.id.tv_che_pai));
        assertEquals("平板车", text(row, R.id.tv_lei_bie));
        // The cl_tiyu area opens the driver detail, while the image in the same row opens a dial
        // prompt.
        row.findViewById(R.id.cl_tiyu).performClick();
        Intent next = started();
        assertEquals(CheYuanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("李师傅", next.getStringExtra("name"));
        assertEquals("冀ER8996", next.getStringExtra("chepai"));

        row.findViewById(R.id.iv_img).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否拨打： 150000000", text(dialog.getWindow().getDecorView(), R.id.tv_msg));
        // Cancel closes the prompt and starts nothing, so started then returns null.
        dialog.findViewById(R.id.tv_negative).performClick();
        assertFalse(dialog.isShowing());
        assertNull(started());

        row.findViewById(R.id.iv_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:150000000", dial.getDataString());
    }

    @Test
    public void panelsAndSideButtonsOpenTheListings() {
        // The three arrays are parallel. The side buttons open the same listing as the panel
        // beside them; for example, tv_right_btn_2 sends index 2, and the listing titles itself
        // 车源大厅.
        int[] views = {R.id.ll_cang_cun, R.id.tv_right_btn_1, R.id.ll_che_yuan, R.id.tv_right_btn_2, R.id.ll_gong_ying};
        String[] index = {"1", "1", "2", "2", "3"};
        String[] title = {"仓储配送", "仓储配送", "车源大厅", "车源大厅", "供应链"};
        for (int i = 0; i < views.length; i++) {
            activity.findViewById(views[i]).performClick();
            Intent next = started();
            assertEquals(ChangCunActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(index[i], next.getStringExtra("index"));
            // The listing is built from the captured intent itself, so its title depends only on
            // the index extra.
            ChangCunActivity listing = Robolectric.buildActivity(ChangCunActivity.class, next).setup().get();
            assertEquals(title[i], text(listing.getWindow().getDecorView(), R.id.tv_title));
        }
    }

    @Test
    public void publicationAppendsEachTimeTheBottomIsReached() throws Exception {
        View page = page(R.id.tv_publication);
        RecyclerView rv = page.findViewById(R.id.rv_content);
        // The page loads seven rows, and each drag at the bottom adds seven more: 7, then 14, then
        // 21.
        assertEquals(7, rv.getAdapter().getItemCount());
        Screens.dragUp(rv);
        assertEquals(14, rv.getAdapter().getItemCount());
        // The list must sit at its last row, 13, before the second drag, or the drag would not
        // reach the bottom and append.
        rv.scrollToPosition(13);
        Screens.idle(16);
        Screens.dragUp(rv);
        assertEquals(21, rv.getAdapter().getItemCount());

        // After three batches the refresh is checked only by its toast, not by the row count.
        Screens.pullToRefresh(page.findViewById(R.id.srf_content));
        assertEquals("已刷新", ShadowToast.getTextOfLatestToast());

        // Position 9 is the third row of the second batch, and its click opens the driver detail
        // with that row's name.
        rv.scrollToPosition(9);
        Screens.idle(16);
        View row = rv.findViewHolderForAdapterPosition(9).itemView;
        row.findViewById(R.id.cl_tiyu).performClick();
        Intent next = started();
        assertEquals(CheYuanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("张师傅", next.getStringExtra("name"));
        row.findViewById(R.id.iv_img).performClick();
        assertEquals("是否拨打： 150000000", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_msg));
    }

    @Test
    public void screeningPanelPicksStateAndDatesAndResets() throws Exception {
        View page = page(R.id.tv_reg_programme);
        View panel = page.findViewById(R.id.cl_screening);
        // The panel starts hidden. Each tap on ll_screening toggles it, and the arrow is rotated
        // to 180 while it is open.
        assertEquals(View.GONE, panel.getVisibility());
        page.findViewById(R.id.ll_screening).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(180f, page.findViewById(R.id.iv_direction).getRotation(), 0f);
        page.findViewById(R.id.ll_screening).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        page.findViewById(R.id.ll_screening).performClick();

        page.findViewById(R.id.ll_state).performClick();
        Dialog states = ShadowDialog.getLatestDialog();
        Screens.idle(16);
        RecyclerView rv = states.findViewById(R.id.rv_state);
        // Five rows means three states plus a blank row at each end, so adapter position 1 is the
        // first state.
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("审核中", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.tv_state));
        // Scrolling by one row height centres the second state. Confirm takes the centred state
        // and closes the dialog.
        rv.scrollBy(0, rv.getChildAt(0).getHeight());
        Screens.idle(16);
        states.findViewById(R.id.tv_confirm).performClick();
        assertFalse(states.isShowing());
        assertEquals("已通过", text(page, R.id.tv_state));

        page.findViewById(R.id.ll_star_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The picker allows dates from 1950-01-01 up to today. Both limits are compared as day
        // strings, so the time of day does not matter.
        assertEquals(day.format(new Date()), day.format(new Date(picker.getDatePicker().getMaxDate())));
        assertEquals("1950-01-01", day.format(new Date(picker.getDatePicker().getMinDate())));
        // Months are zero-based here: 8 is September, so the field reads 2020-09-04.
        picker.updateDate(2020, 8, 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(16);
        assertEquals("2020-09-04", text(page, R.id.tv_stat_date));
        // Picking a start date leaves the end date on its prompt text.
        assertEquals("请选择时间", text(page, R.id.tv_end_date));

        // Cancel hides the panel and sets the state and start date back to their prompts.
        page.findViewById(R.id.tv_cancel).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("请选择时间", text(page, R.id.tv_stat_date));
        assertEquals("请选择状态", text(page, R.id.tv_state));

        page.findViewById(R.id.ll_end_date).performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2021, 0, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(16);
        assertEquals("2021-01-31", text(page, R.id.tv_end_date));
        // A pull to refresh also sets a chosen end date back to the prompt.
        Screens.pullToRefresh(page.findViewById(R.id.srf_content));
        assertEquals("请选择时间", text(page, R.id.tv_end_date));
    }
}
