// Stand-in for the SplitEditTextView library (PIN input boxes, not served by any registry): an edit
// text drawn as a row of boxes, one per character, each filled box showing a dot. The box count is
// the layout's android:maxLength (4 when not given). The box borders are drawn with the private
// Paint mPaintBorder (callers recolour it). Every text change goes to
// OnInputListener.onInputChanged, and a full set of boxes to onInputFinished.
package com.al.open;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SplitEditTextView extends AppCompatEditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private Paint mPaintBorder;
    private Paint mPaintContent;
    private int contentNumber;
    private float spaceSize;
    private final RectF box = new RectF();
    private OnInputListener onInputListener;

    public SplitEditTextView(Context context) {
        this(context, null);
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        float density = getResources().getDisplayMetrics().density;
        contentNumber = attrs == null ? 4 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 4);
        spaceSize = 10 * density;
        mPaintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBorder.setStyle(Paint.Style.STROKE);
        mPaintBorder.setStrokeWidth(density);
        mPaintBorder.setColor(Color.BLACK);
        mPaintContent = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintContent.setStyle(Paint.Style.FILL);
        mPaintContent.setColor(getCurrentTextColor());
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(contentNumber)});
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onInputListener == null) {
            return;
        }
        String content = text.toString();
        onInputListener.onInputChanged(content);
        if (content.length() == contentNumber) {
            onInputListener.onInputFinished(content);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        float boxSize = (width - getPaddingLeft() - getPaddingRight() - spaceSize * (contentNumber - 1)) / contentNumber;
        int height = Math.round(boxSize) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && boxSize > 0) {
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mPaintBorder.getStrokeWidth();
        float left = getPaddingLeft();
        float top = getPaddingTop() + stroke / 2;
        float bottom = getHeight() - getPaddingBottom() - stroke / 2;
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - spaceSize * (contentNumber - 1)) / contentNumber;
        int filled = getText() == null ? 0 : getText().length();
        float dot = Math.min(boxWidth, bottom - top) / 8;
        for (int i = 0; i < contentNumber; i++) {
            box.set(left + stroke / 2, top, left + boxWidth - stroke / 2, bottom);
            canvas.drawRoundRect(box, stroke * 3, stroke * 3, mPaintBorder);
            if (i < filled) {
                canvas.drawCircle(box.centerX(), box.centerY(), dot, mPaintContent);
            }
            left += boxWidth + spaceSize;
        }
    }
}
