/*
 * Draws a circle and two hands from the hour and minute kept by setTime, all in the colour set by
 * setTintColor, which init starts at a grey; each setter asks for a redraw.
 */
package tv.pdc.pdclib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.threeten.bp.ZonedDateTime;

/**
 * A small clock face whose hands show the time it is given, drawn in the tint colour.
 */
public class DynamicWatch extends View {

    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both start at 0, so the hands point to twelve until a time arrives.
     */
    private int hour = 0;
    private int minute = 0;

    public DynamicWatch(Context context) {
        super(context);
        init();
    }

    public DynamicWatch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DynamicWatch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        facePaint.setStyle(Paint.Style.STROKE);
        facePaint.setStrokeWidth(1.5f * density);
        handPaint.setStyle(Paint.Style.STROKE);
        handPaint.setStrokeWidth(1.5f * density);
        handPaint.setStrokeCap(Paint.Cap.ROUND);
        setTintColor(0xFF888888);
    }

    /**
     * A null time leaves the hands where they are.
     */
    public void setTime(ZonedDateTime time) {
        if (time == null) {
            return;
        }
        hour = time.getHour();
        minute = time.getMinute();
        invalidate();
    }

    public void setTintColor(int color) {
        facePaint.setColor(color);
        handPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius leaves a stroke width of margin so the face's stroke stays inside the view.
        float radius = Math.min(cx, cy) - facePaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, facePaint);
        // Canvas angles start at three o'clock and turn clockwise because y grows downward, so 90
        // degrees are taken off to start at twelve; each minute is 6 degrees.
        double minuteAngle = Math.toRadians(minute * 6 - 90);
        // Each hour is 30 degrees plus half a degree per minute: at 3:30 the hour hand sits 15
        // degrees past three o'clock while the minute hand points straight down.
        double hourAngle = Math.toRadians((hour % 12) * 30 + minute / 2f - 90);
        // The minute hand reaches 80% of the radius and the hour hand 50%.
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(minuteAngle) * radius * 0.8), cy + (float) (Math.sin(minuteAngle) * radius * 0.8), handPaint);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(hourAngle) * radius * 0.5), cy + (float) (Math.sin(hourAngle) * radius * 0.5), handPaint);
    }
}
