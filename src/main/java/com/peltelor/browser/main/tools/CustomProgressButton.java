/*
 * Draws a pill-shaped progress button by hand. A light rounded background goes down first, then
 * the same rounded shape in a darker fill, clipped to the progress share of the width, and centred
 * text on top. setProgress stores the state and invalidates, and onDraw paints from that state.
 */
package com.peltelor.browser.main.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download button of an app item in the feed: a rounded button whose fill shows the progress
 * (0..100) and whose text tells the state.
 */
public class CustomProgressButton extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress = 0;
    private String mText = "下载";

    public CustomProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(Color.parseColor("#DDE8FF"));
        mProgressPaint.setColor(Color.parseColor("#3388FF"));
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 13 scaled pixels, so the text follows the user's font-size setting.
        mTextPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Sets the progress (clamped to 0..100) and the text, e.g. "暂停", "安装", "打开". */
    public void setProgress(int progress, String text) {
        mProgress = Math.max(0, Math.min(100, progress));
        mText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Using half the height as the corner radius gives fully round ends.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        if (mProgress > 0) {
            canvas.save();
            // Clipping the full shape, rather than drawing a shorter one, keeps the fill's left
            // end round. For a 200 px wide button at 40 the fill stops at x = 80.
            canvas.clipRect(0, 0, getWidth() * mProgress / 100f, getHeight());
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
            canvas.restore();
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent centres the glyphs
        // vertically. For height 40, ascent -12 and descent 3, the baseline is at 20 + 4.5 = 24.5.
        canvas.drawText(mText, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
