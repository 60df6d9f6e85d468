/*
 * Stand-in for me.tankery.lib.circularseekbar.CircularSeekBar (the circularSeekBar library, not
 * served here): a view holding a progress out of a max, drawn as a ring with the progress as an
 * arc from the top, clockwise. Only the members the app calls.
 */
package me.tankery.lib.circularseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * There is no touch handling, so unlike the library's seek bar the user cannot drag it; only
 * setProgress moves it.
 */
public class CircularSeekBar extends View {
    private float progress;
    private float max = 100f;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke and colours are fixed, and attributes in attrs, which the library reads, are
        // ignored.
        float stroke = 8 * context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    /** Sets the progress, kept between 0 and max, and redraws. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    /** Sets the max (ignored unless positive); a progress above it is cut to it. */
    public void setMax(float max) {
        if (max > 0f) {
            this.max = max;
            if (progress > max) {
                progress = max;
            }
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(bounds, ringPaint);
        canvas.drawArc(bounds, -90f, 360f * progress / max, false, arcPaint);
    }
}
