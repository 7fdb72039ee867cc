/*
 * Draws a fixed 51x31dp track with a round thumb in place of the CompoundButton's own drawable and
 * background. The checked state picks the track colour and the thumb side. CompoundButton's click
 * handling toggles the state through setChecked, which here also repaints.
 */
package com.talnemex.view.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An iOS-style switch: a rounded track with a round thumb, on the right and coloured when checked.
 * A click toggles it and calls the OnCheckedChangeListener.
 */
public class SwitchButton extends CompoundButton {

    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private float density;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setClickable(true);
        setFocusable(true);
        // The default button drawable and background are removed, so only what onDraw paints is
        // visible.
        setButtonDrawable(null);
        setBackground(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is the track size plus padding; resolveSize then fits it to the parent's
        // constraints.
        int width = (int) (51 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (31 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void setChecked(boolean checked) {
        // The repaint makes the colour and thumb follow both clicks and calls from code.
        super.setChecked(checked);
        invalidate();
    }

    /**
     * super.onDraw is not called, so any text set on the button is not drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 开关靠右画在控件内
        float height = 31 * density;
        float width = 51 * density;
        float right = getWidth() - getPaddingRight();
        // The track is centred vertically in the whole view height, without regard to top and
        // bottom padding, and aligned to the right padding edge.
        float top = (getHeight() - height) / 2;
        rect.set(right - width, top, right, top + height);

        paint.setColor(isChecked() ? COLOR_ON : COLOR_OFF);
        // The corner radius is half the height, so both ends are semicircles: 31px at a density of
        // 2, on a 102x62px track.
        canvas.drawRoundRect(rect, height / 2, height / 2, paint);

        // The thumb is 2dp smaller in radius than the track's half-height, leaving a 2dp rim: 27px
        // at a density of 2.
        float radius = height / 2 - 2 * density;
        // The thumb centre sits half a height in from the track's right end when checked and from
        // its left end when unchecked.
        float cx = isChecked() ? rect.right - height / 2 : rect.left + height / 2;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, rect.centerY(), radius, paint);
    }
}
