/*
 * Shows a three-page swipeable guide at launch, or skips it and moves on when
 * PreferencesUtils.getJumpGuide returns false. onCreate inflates the layout and then runs initUI,
 * initData and setListener in that order, because initData uses the pager and indicator that
 * initUI looks up. Scroll callbacks move the dot indicator and watch for a drag on the last page
 * that does not turn a page. That drag and the skip path both end in goOn, which writes false
 * through putJumpGuide and hands off to the login or main screen.
 */
package com.talnemex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.talnemex.R;
import com.talnemex.activity.login.LoginActivity;
import com.talnemex.base.BaseFragmentActivity;
import com.talnemex.frament.GuiderFragment;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.view.GuideIndicator;

/**
 * 引导页面
 *
 */
public class GuideActivity extends BaseFragmentActivity {
    private ViewPager mPager;
    private GuideIndicator mGuideIndicator;
    /**
     * True only while a drag is under way that has not yet started settling toward a page.
     */
    private boolean isRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning right after goOn leaves the layout uninflated, so none of the view setup below
        // runs when the guide is skipped.
        if (!PreferencesUtils.getJumpGuide(this)) {
            goOn();
            return;
        }
        setContentView(R.layout.activity_guide);

        initUI();

        initData();

        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        mPager = (ViewPager) findViewById(R.id.pager);
        mGuideIndicator = (GuideIndicator) findViewById(R.id.guide_pagerIndicator);
    }

    @Override
    public void initData() {
        super.initData();

        FragmentManager mFragments = getSupportFragmentManager();
        mPager.setAdapter(new FragmentPagerAdapter(mFragments) {
            @Override
            public int getCount() {
                //引导页个数
                return 3;
            }

            @Override
            public Fragment getItem(int position) {
                // Each page is a new GuiderFragment that gets its index, 0 to 2, under the
                // "position" argument key.
                GuiderFragment fragment = new GuiderFragment();
                Bundle args = new Bundle();
                args.putInt("position", position);
                fragment.setArguments(args);
                return fragment;
            }
        });

        //根据引导页个数，初始化小圆点
        mGuideIndicator.setNum(3);

        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 更新mGuideIndicator的值
                mGuideIndicator.move(position,positionOffset);

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                switch (state) {
                    //什么都没做。
                    case ViewPager.SCROLL_STATE_IDLE:
                        // 在最后一页继续滑动（没有翻页）：进入应用
                        if (isRun && mPager.getCurrentItem() == 2) {
                            goOn();
                        }
                        isRun = false;
                        break;
                    //开始滑动
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        isRun = true;
                        break;
                    //松手后自动滑向目标页
                    case ViewPager.SCROLL_STATE_SETTLING:
                        isRun = false;
                        break;
                }

            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * 引导页已看过：进入登录页，已登录时进入主页
     */
    private void goOn() {
        PreferencesUtils.putJumpGuide(this, false);
        // A true getIsFirstLogin leads to LoginActivity and false leads to MainActivity; finish
        // removes the guide from the back stack.
        startActivity(new Intent(this, PreferencesUtils.getIsFirstLogin(this) ? LoginActivity.class : MainActivity.class));
        finish();
    }
}
