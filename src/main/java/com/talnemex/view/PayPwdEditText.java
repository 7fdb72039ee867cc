/*
 * Turns an EditText into a fixed-length digit field. The real text is kept invisible, and onDraw
 * paints pwdLength-1 divider lines across the width plus one dot per typed character. initStyle
 * sets the cell count with a matching length filter, the colours and the dot size; until it runs,
 * the count is 6 and the dot radius 0. A TextWatcher repaints on every change and hands the text
 * to the listener when its length reaches the cell count.
 */
package com.talnemex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * Pay password box: takes digits from the soft keyboard and shows them as dots in a row of
 * bordered cells. When the given number of digits is typed, the OnTextFinishListener gets the text.
 */
public class PayPwdEditText extends EditText {

    /**
     * Cell count, shared by the finish check in the TextWatcher and the cell widths in onDraw;
     * initStyle replaces it.
     */
    private int pwdLength = 6;
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dotRadius;
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The numeric password input type keeps the soft keyboard on digits.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        // 输入的文字不显示，由onDraw画成圆点
        setTextColor(Color.TRANSPARENT);
        setFocusable(true);
        setFocusableInTouchMode(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The repaint comes first so the dot count follows the text. The callback fires
                // only when the length equals pwdLength exactly, so deleting or clearing never
                // reports.
                invalidate();
                if (s.length() == pwdLength && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * 设置样式
     *
     * @param bgRes        背景（边框）资源
     * @param length       密码位数
     * @param lineWidth    格子间分隔线的宽度（dp）
     * @param lineColorRes 分隔线颜色资源
     * @param textColorRes 圆点颜色资源
     * @param textSize     圆点大小（sp）
     */
    public void initStyle(int bgRes, int length, float lineWidth, int lineColorRes, int textColorRes, int textSize) {
        setBackgroundResource(bgRes);
        pwdLength = length;
        // The filter stops typing beyond the cell count, so the text can reach pwdLength and go no
        // further. Text that is already longer is not cut.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        linePaint.setColor(getResources().getColor(lineColorRes));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineWidth,
                getResources().getDisplayMetrics()));
        dotPaint.setColor(getResources().getColor(textColorRes));
        // The dot radius is a quarter of the size in pixels: 16sp at a scale of 2 is 32px, which
        // gives an 8px radius.
        dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics()) / 4;
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    /**
     * 清空输入
     */
    public void clearText() {
        // The empty text runs afterTextChanged, which repaints with no dots and skips the callback
        // because 0 differs from pwdLength.
        setText("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 600px width with 6 cells gives cells 100px wide. The dividers fall at x = 100 to 500,
        // with the outer edges left to the background, and dot i = 2 is centred at 250.
        float cellWidth = (float) getWidth() / pwdLength;
        float centerY = getHeight() / 2f;
        for (int i = 1; i < pwdLength; i++) {
            canvas.drawLine(cellWidth * i, 0, cellWidth * i, getHeight(), linePaint);
        }
        // The dot count is the current text length, which the length filter keeps at or below
        // pwdLength.
        int typed = getText().length();
        for (int i = 0; i < typed; i++) {
            canvas.drawCircle(cellWidth * i + cellWidth / 2, centerY, dotRadius, dotPaint);
        }
    }

    /**
     * 输入满位数时的回调
     */
    public interface OnTextFinishListener {
        void onFinish(String str);
    }
}
