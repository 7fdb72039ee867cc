package com.talnemex.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.talnemex.R;
import com.talnemex.base.BaseFragmentActivity;
import com.talnemex.frament.GuiderFragment;
import com.talnemex.view.GuideIndicator;

/**
 * 引导页面
 *
 */
public class GuideActivity extends BaseFragmentActivity {
    private ViewPager mPager;
    private GuideIndicator mGuideIndicator;
    private boolean isRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
                return new GuiderFragment();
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
}
