/*
 * Draws a white 270-degree arc whose start angle follows the uptime clock, so each frame shows the
 * arc turned further, and schedules another frame about 16 ms later for as long as the view is
 * shown.
 */
package tv.pdc.pdclib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small turning arc, shown on a video item while its stream is looked up.
 */
public class CircularProgressBar extends View {

    /**
     * The start angle goes once from 0 to 360 degrees over this many milliseconds.
     */
    private static final long TURN_MILLIS = 1000L;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircularProgressBar(Context context) {
        super(context);
        init();
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are inset by the stroke width on each side so the stroke, drawn centred on
        // the arc, stays inside the view: at density 2 a 64 px view with a 6 px stroke gets bounds
        // from 6 to 58.
        float inset = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + inset;
        float top = (getHeight() - size) / 2f + inset;
        bounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        // An uptime of 1250 ms leaves 250 ms into the turn, which gives a start of 90 degrees.
        float start = 360f * (SystemClock.uptimeMillis() % TURN_MILLIS) / TURN_MILLIS;
        canvas.drawArc(bounds, start, 270f, false, arcPaint);
        // Once the view is not shown, no further frame is scheduled from here.
        if (isShown()) {
            postInvalidateDelayed(16);
        }
    }
}
