/*
 * Supplies the list header and footer views to the refresh library. The header is a centred
 * spinner-and-text row, built lazily once and cached in the library's mRefreshHeaderView. The
 * library's state callbacks then switch its text and spinner visibility. The footer methods act on
 * the library's own footer fields: they only change its text and its animation.
 */
package com.talnemex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

/**
 * Refresh views of the paged lists: a pull-to-refresh header built in code (a progress spinner
 * and a status text), and the library's load-more footer (a spinning image and a text).
 * setRefreshViewHolder creates the footer, so the footer methods here are called after it.
 */
public class DefineBAGRefreshWithLoadView extends BGARefreshViewHolder {

    /**
     * When false, no header view is supplied, so the library gets null and pull-to-refresh has no
     * header.
     */
    private boolean mIsRefreshEnabled;
    /**
     * The two header widgets exist only after getRefreshHeaderView has built the row; every
     * changeTo method dereferences them.
     */
    private TextView mHeaderStatusTv;
    private ProgressBar mHeaderProgress;

    /**
     * @param isLoadingMoreEnabled 是否有上拉加载更多
     * @param isRefreshEnabled     是否有下拉刷新
     */
    public DefineBAGRefreshWithLoadView(Context context, boolean isLoadingMoreEnabled, boolean isRefreshEnabled) {
        super(context, isLoadingMoreEnabled);
        mIsRefreshEnabled = isRefreshEnabled;
    }

    @Override
    public View getRefreshHeaderView() {
        if (!mIsRefreshEnabled) {
            return null;
        }
        // The header is built only on the first call; later calls return the cached row.
        if (mRefreshHeaderView == null) {
            mHeaderProgress = new ProgressBar(mContext);
            mHeaderStatusTv = new TextView(mContext);
            mRefreshHeaderView = buildRow(mHeaderProgress, mHeaderStatusTv);
            // Sets the starting text and hides the spinner before the row is first shown.
            changeToIdle();
        }
        return mRefreshHeaderView;
    }

    /**
     * 头部：进度圈 + 文字，居中
     */
    private LinearLayout buildRow(ProgressBar progressBar, TextView textView) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                mContext.getResources().getDisplayMetrics());
        // The spinner is a square twice the padding: 10dp padding gives a 20dp spinner, which is
        // 30px and 60px at a density of 3.
        int progressSize = padding * 2;
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(progressBar, new LinearLayout.LayoutParams(progressSize, progressSize));
        textView.setTextColor(Color.GRAY);
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);
        return layout;
    }

    /**
     * 设置加载更多的文字
     */
    public void updateLoadingMoreText(String text) {
        // setLoadingMoreText stores the text for the library's later footer updates; the direct
        // setText changes the footer already on screen.
        setLoadingMoreText(text);
        mFooterStatusTv.setText(text);
    }

    /**
     * 显示加载更多的图片
     */
    public void showLoadingMoreImg() {
        mFooterChrysanthemumIv.setVisibility(View.VISIBLE);
        mFooterChrysanthemumAd.start();
    }

    /**
     * 隐藏加载更多的图片
     */
    public void hideLoadingMoreImg() {
        // The animation is stopped before the image is hidden, so it does not keep running while
        // invisible.
        mFooterChrysanthemumAd.stop();
        mFooterChrysanthemumIv.setVisibility(View.GONE);
    }

    /**
     * Left empty, so the header does not scale or animate with the pull distance.
     */
    @Override
    public void handleScale(float scale, int moveYDistance) {
    }

    @Override
    public void changeToIdle() {
        mHeaderStatusTv.setText("下拉刷新");
        mHeaderProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void changeToPullDown() {
        mHeaderStatusTv.setText("下拉刷新");
        mHeaderProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void changeToReleaseRefresh() {
        // Only the text changes; the spinner stays as pull-down left it, hidden.
        mHeaderStatusTv.setText("释放更新");
    }

    @Override
    public void changeToRefreshing() {
        mHeaderStatusTv.setText("加载中...");
        mHeaderProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEndRefreshing() {
        // Puts the header back to its idle text with the spinner hidden, ready for the next pull.
        changeToIdle();
    }
}
