/*
 * Checks the guide flow across two launches in one test. The first launch shows three pages, each
 * with its own image resource; a swipe past the last page finishes the guide and opens the login
 * screen. The second launch finishes at once and starts the login screen directly. swipeLeft
 * builds the drag from raw touch events.
 */
package com.talnemex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.login.LoginActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The first start shows the guide; leaving its last page opens the login; later starts skip it. */
public class GuideActivityTest extends BaseRobolectric {

    @Test
    public void firstStartShowsThreeGuidePagesThenLogin() throws Exception {
        grant(Manifest.permission.READ_PHONE_STATE);
        GuideActivity guide = launch(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());

        Set<Integer> images = new HashSet<>();
        // Pages are switched without animation, and each page's children are read because the
        // pager keeps several pages attached at once; the set removes duplicates, so a size of 3
        // shows that the three pages use three different drawables.
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            settle();
            for (int i = 0; i < pager.getChildCount(); i++) {
                ImageView img = (ImageView) pager.getChildAt(i).findViewById(R.id.img_guide1);
                images.add(shadowOf(img.getDrawable()).getCreatedFromResId());
            }
        }
        assertEquals(3, images.size());

        // The swipe starts while page 2, the last page, is current, since that is where the loop
        // above left the pager.
        swipeLeft(pager);
        LoginActivity login = launchNext(LoginActivity.class);
        assertTrue(guide.isFinishing());
        assertNotNull(login.findViewById(R.id.login_user_et));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_pwd_et).getVisibility());

        // This second launch in the same test sees the state left by the first run, so the guide
        // is expected to finish without being shown.
        GuideActivity again = launch(GuideActivity.class);
        assertTrue(again.isFinishing());
        waitForStarted(LoginActivity.class);
    }

    /** A finger dragging from right to left across the pager. */
    private void swipeLeft(View pager) throws Exception {
        // The drag starts at 80% of the width and moves 6% of the width every 10 ms, ten times;
        // for a 1000 px pager it goes 800, 740 … 200, and the up event lands at 200 at t + 200.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float x = pager.getWidth() * 0.8f;
        // Every event shares the down time t, so the pager treats them as one gesture.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * pager.getWidth() * 0.06f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - pager.getWidth() * 0.6f, y, 0));
        settle();
    }
}
