package com.mirito.zhipei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;
import java.time.Duration;

/** What the tests do as a user would: let time pass and drag a list. */
public class Screens {

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Tells the window it is shown, as the window manager does on a device (Robolectric leaves it
     * hidden), after its first frame; views that run only while shown, such as a ViewFlipper, start.
     */
    public static void appVisible(Activity activity) {
        idle(16);
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
                "handleAppVisibility", ClassParameter.from(boolean.class, true));
        idle(16);
    }

    /** A slow finger drag of 160 px upwards, a frame between moves, held still before lifting. */
    public static void dragUp(View list) {
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int y = 280; y >= 140; y -= 20) {
            idle(16);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        idle(200);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, 140, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 140, 0));
        idle(16);
    }

    /** Lets go of a pull far enough to refresh: the layout hands that to its listener. */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
