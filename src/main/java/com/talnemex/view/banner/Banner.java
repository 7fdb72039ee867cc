/*
 * Shows a swipeable row of images from a URL array, with a dot row laid over the bottom of the
 * pager. The adapter reads the imageUrls field at the time of each call. setImages therefore swaps
 * the array, makes the pager rebuild every page, and recolours the dots. Each page change and each
 * style change rebuilds the dot row from scratch, colouring the current item.
 */
package com.talnemex.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.xutils.x;

/**
 * Image banner: a ViewPager of the images set by setImages (URLs loaded with xUtils), with a row
 * of dots for the current page.
 */
public class Banner extends FrameLayout {

    /**
     * 指示器样式：圆点（其他值不显示）
     */
    private static final int CIRCLE_INDICATOR = 1;
    /**
     * 指示器位置：左、右（其他值，如6，居中）
     */
    private static final int LEFT = 5;
    private static final int RIGHT = 7;

    private ViewPager viewPager;
    private LinearLayout indicator;
    /**
     * An empty array by default, so the adapter count and the dot loop are both 0 before
     * setImages.
     */
    private String[] imageUrls = new String[0];
    private int bannerStyle = CIRCLE_INDICATOR;
    /**
     * One 6dp value serves as the dot diameter, the row padding and, halved, the margins; at a
     * density of 3 it is 18px.
     */
    private int dotSize;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotSize = (int) (6 * context.getResources().getDisplayMetrics().density);

        viewPager = new ViewPager(context);
        viewPager.setAdapter(new BannerAdapter());
        // Every page selection rebuilds the dots so the white one follows the current item.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        // The pager is added first, so the FrameLayout draws the indicator row above it.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setPadding(dotSize, dotSize, dotSize, dotSize);
        // Starts at the bottom centre, the same gravity setIndicatorGravity gives for values other
        // than LEFT and RIGHT.
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * 设置指示器样式：CIRCLE_INDICATOR显示圆点，其他值不显示
     */
    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        updateIndicator();
    }

    /**
     * 设置指示器位置：LEFT、RIGHT，其他值居中
     */
    public void setIndicatorGravity(int indicatorGravity) {
        int horizontal;
        if (indicatorGravity == LEFT) {
            horizontal = Gravity.LEFT;
        } else if (indicatorGravity == RIGHT) {
            horizontal = Gravity.RIGHT;
        } else {
            horizontal = Gravity.CENTER_HORIZONTAL;
        }
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        indicator.requestLayout();
    }

    /**
     * 设置图片地址；数组中还未填入的项（null）不加载
     */
    public void setImages(String[] imageUrls) {
        // The caller's array itself is kept, not a copy.
        this.imageUrls = imageUrls;
        // Because getItemPosition returns POSITION_NONE, this drops and re-creates every page,
        // including the ones already shown.
        viewPager.getAdapter().notifyDataSetChanged();
        updateIndicator();
    }

    private void updateIndicator() {
        // The row is emptied before the style check, so any style other than CIRCLE_INDICATOR
        // leaves no dots.
        indicator.removeAllViews();
        if (bannerStyle != CIRCLE_INDICATOR) {
            return;
        }
        for (int i = 0; i < imageUrls.length; i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // With 3 URLs and page 1 current, the dots are grey, white, grey.
            circle.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : Color.GRAY);
            dot.setBackground(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            // Half a diameter on each side leaves one full dot diameter between neighbouring dots.
            params.leftMargin = dotSize / 2;
            params.rightMargin = dotSize / 2;
            indicator.addView(dot, params);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A null entry still gets a page, an empty ImageView, so page positions stay aligned
            // with array indexes.
            if (imageUrls[position] != null) {
                x.image().bind(imageView, imageUrls[position]);
            }
            // The page is added to the container and returned as its own key, which is what
            // isViewFromObject compares.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // 图片地址变化后重建所有页
            return POSITION_NONE;
        }
    }
}
