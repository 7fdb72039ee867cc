/*
 * Draws a centred row of page dots and one selected dot whose x position is interpolated from a
 * fractional page position. setNum fixes the count and the measured size; move updates the
 * position and repaints. Sizes come from the screen density: a 4dp radius with 12dp gaps.
 */
package com.talnemex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The guide pages' dots: setNum(n) draws n grey dots, and the white dot follows the pager through
 * move(position, offset).
 */
public class GuideIndicator extends View {

    /**
     * Dot count; 0 gives a padding-only width, and onDraw draws nothing.
     */
    private int num;
    /**
     * 当前位置：页码加滑动比例
     */
    private float position;
    /**
     * Radius and gap between dot edges in pixels; with density 2 they are 8 and 24.
     */
    private float radius;
    private float spacing;
    private Paint normalPaint;
    private Paint selectedPaint;

    public GuideIndicator(Context context) {
        this(context, null);
    }

    public GuideIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 12 * density;
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(Color.LTGRAY);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(Color.DKGRAY);
    }

    /**
     * 设置圆点个数
     */
    public void setNum(int num) {
        this.num = num;
        invalidate();
    }

    /**
     * 移动选中的圆点
     *
     * @param position 当前页
     * @param offset   向下一页滑动的比例，0到1
     */
    public void move(int position, float offset) {
        // Page plus offset gives a fraction. Page 1 with an offset of 0.5 gives 1.5, so the
        // selected dot sits halfway between dots 1 and 2.
        this.position = position + offset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants num diameters plus num-1 gaps: with 3 dots at density 2 this is 48 + 48 = 96px
        // plus padding. The height wants two diameters, 32px.
        int width = (int) (getPaddingLeft() + getPaddingRight() + num * 2 * radius + Math.max(num - 1, 0) * spacing);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 4 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (num == 0) {
            return;
        }
        float step = 2 * radius + spacing;
        // Centres the row in the view's actual width. The row spans num*step - spacing, which is
        // 96 for 3 dots, and adding radius moves to the first centre. A 96px width puts the
        // centres at 8, 48 and 88.
        float startX = (getWidth() - (num * step - spacing)) / 2 + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < num; i++) {
            canvas.drawCircle(startX + i * step, cy, radius, normalPaint);
        }
        // The selected dot is drawn last, over the normal dots, at startX + position*step:
        // position 1.5 gives 8 + 60 = 68.
        canvas.drawCircle(startX + position * step, cy, radius, selectedPaint);
    }
}
