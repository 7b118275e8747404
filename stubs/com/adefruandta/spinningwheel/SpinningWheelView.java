/*
 * Stand-in for the spinning wheel library, which no registry here serves: a small working
 * replacement with only what the dashboard calls. It draws its items as equal sectors of plain
 * colours with a pointer at the top, and turns in shrinking steps to the item under the pointer.
 */
package com.adefruandta.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SpinningWheelView extends View {

    public interface OnRotationListener<T> {
        void onRotation();

        void onStopRotation(T item);
    }

    private static final int[] COLORS = {
            Color.rgb(239, 83, 80), Color.rgb(255, 202, 40), Color.rgb(102, 187, 106), Color.rgb(66, 165, 245),
            Color.rgb(206, 147, 216), Color.rgb(255, 138, 101), Color.rgb(38, 198, 218), Color.rgb(212, 225, 87)};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> items = Collections.emptyList();
    private OnRotationListener<String> onRotationListener;
    // How far the wheel has turned clockwise, in degrees from 0 to 360.
    private float angle;

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(int arrayRes) {
        items = Arrays.asList(getResources().getStringArray(arrayRes));
        invalidate();
    }

    public void setOnRotationListener(OnRotationListener<String> onRotationListener) {
        this.onRotationListener = onRotationListener;
    }

    /**
     * Turns the wheel every interval ms, by maxAngle at first and by less each time, for duration
     * ms; then reports the item under the pointer.
     */
    public void rotate(final float maxAngle, long duration, final long interval) {
        final long steps = Math.max(1, duration / interval);
        if (onRotationListener != null) {
            onRotationListener.onRotation();
        }
        handler.postDelayed(new Runnable() {
            long done;

            @Override
            public void run() {
                angle = (angle + maxAngle * (steps - done) / steps) % 360;
                invalidate();
                if (++done < steps) {
                    handler.postDelayed(this, interval);
                } else if (onRotationListener != null) {
                    onRotationListener.onStopRotation(itemAtPointer());
                }
            }
        }, interval);
    }

    // Sector i starts at i sectors clockwise from the top; the wheel has turned by angle, so the
    // pointer stands over the wheel's own angle 360 - angle.
    String itemAtPointer() {
        float sweep = 360f / items.size();
        return items.get((int) (((360 - angle) % 360) / sweep) % items.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2 - size / 20;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / Math.max(1, items.size());

        canvas.save();
        canvas.rotate(angle, cx, cy);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 6);
        for (int i = 0; i < items.size(); i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint);
            double middle = Math.toRadians(-90 + (i + 0.5) * sweep);
            paint.setColor(Color.BLACK);
            canvas.drawText(items.get(i), cx + (float) Math.cos(middle) * radius * 0.65f,
                    cy + (float) Math.sin(middle) * radius * 0.65f + paint.getTextSize() / 3, paint);
        }
        canvas.restore();

        Path pointer = new Path();
        pointer.moveTo(cx - size / 20, 0);
        pointer.lineTo(cx + size / 20, 0);
        pointer.lineTo(cx, size / 10);
        pointer.close();
        paint.setColor(Color.DKGRAY);
        canvas.drawPath(pointer, paint);
    }
}
