/*
 * Opens each detail screen directly with the extras its caller would send. Each test then checks
 * the bound text and the dialog flow behind the screen's main button. Dialogs are fetched with
 * ShadowDialog.getLatestDialog, so each lookup must come right after the click that shows it. A
 * page counts as closed once isFinishing is true, which holds as soon as finish is called.
 */
package com.mirito.zhipei.UI.Main.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mirito.zhipei.R;
import com.mirito.zhipei.UI.Main.Member.UserAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    /**
     * Runs the screen through create, start and resume with the given intent and returns the live
     * activity.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * This overload searches the dialog's own window, since dialog views are not part of the
     * activity's layout.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void warehouseDetailSignUpShowsANoticeThatOnlyConfirmCloses() {
        ChangChuInfoActivity activity = open(ChangChuInfoActivity.class, new Intent()
                .putExtra("pic", "https://example.invalid/a.jpg").putExtra("name", "成都润宝仓库"));
        assertEquals("成都润宝仓库", text(activity, R.id.tv_titles));

        activity.findViewById(R.id.tv_baoming).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog, R.id.tv_msg).startsWith("工作人员会与您联系"));
        // Back and outside taps cannot close this notice. Confirm is the only way out, and it both
        // dismisses the dialog and finishes the page.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.tv_positive).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vehicleDetailShowsTheEntryAndDialsOnConfirm() {
        CheYuanActivity activity = open(CheYuanActivity.class, new Intent()
                .putExtra("name", "李师傅").putExtra("chepai", "冀ER8996").putExtra("leibie", "平板车"));
        assertEquals("李师傅", text(activity, R.id.tv_name));
        assertEquals("冀ER8996", text(activity, R.id.tv_che_pai));
        assertEquals("平板车", text(activity, R.id.tv_lei_bie));

        activity.findViewById(R.id.tv_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The number in the prompt is the one the dial intent carries, as tel:150000000.
        assertEquals("是否拨打： 150000000", text(dialog, R.id.tv_msg));
        dialog.findViewById(R.id.tv_positive).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:150000000", dial.getDataString());
    }

    @Test
    public void supplyChainDetailNoticeConfirmClosesThePage() {
        GongYongActivity activity = open(GongYongActivity.class, new Intent()
                .putExtra("pic", "").putExtra("name", "广州大可龙物流供应链有限公司"));
        assertEquals("广州大可龙物流供应链有限公司", text(activity, R.id.tv_name));

        activity.findViewById(R.id.tv_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请保持电话畅通，工作人员将与您联系", text(dialog, R.id.tv_msg));
        dialog.findViewById(R.id.tv_positive).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userAgreementShowsThePolicyAndBackCloses() {
        UserAgreementActivity activity = open(UserAgreementActivity.class, new Intent());
        // The title is compared with the account_setting string resource rather than a literal, so
        // the test follows the resource text.
        assertEquals(activity.getString(R.string.account_setting), text(activity, R.id.tv_title));
        assertTrue(text(activity, R.id.tv_user_agreement).startsWith("本应用尊重并保护您的隐私。"));
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
