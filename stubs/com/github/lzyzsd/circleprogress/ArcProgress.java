// Stand-in for lzyzsd circleprogress's ArcProgress: an open arc filled in
// proportion to progress out of 100, the progress as "n%" in the middle and the bottom text under it.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {

    private static final float ARC_ANGLE = 270f;
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private String bottomText;

    /**
     * Reads none of the arc attributes a layout may set, such as progress or bottom text, unlike
     * the library's ArcProgress, which takes them from the attribute set; only the setters change
     * what is drawn.
     */
    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = Math.min(progress, MAX);
        invalidate();
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        float start = 90f + (360f - ARC_ANGLE) / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, start, ARC_ANGLE, false, paint);
        paint.setColor(Color.rgb(66, 165, 245));
        canvas.drawArc(oval, start, ARC_ANGLE * Math.max(progress, 0) / MAX, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTextSize(size / 5f);
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3f, paint);
        if (bottomText != null) {
            paint.setTextSize(size / 12f);
            canvas.drawText(bottomText, getWidth() / 2f, oval.bottom - stroke, paint);
        }
    }
}
