/*
 * Draws, in one pass, a faint full ring, a red 90-degree arc whose start angle follows the uptime
 * clock, and a filled green centre disc, then schedules the next frame about 16 ms later while the
 * view is shown.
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
 * The loading indicator of the lists: a dartboard-like ring with a turning arc, drawn while the
 * view is shown.
 */
public class DartsProgressBar extends View {

    /**
     * One full turn of the arc every 1.2 s: an uptime 300 ms past a whole turn gives a start of 90
     * degrees.
     */
    private static final long TURN_MILLIS = 1200L;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centrePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public DartsProgressBar(Context context) {
        super(context);
        init();
    }

    public DartsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DartsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(0x55FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFFE2001A);
        centrePaint.setStyle(Paint.Style.FILL);
        centrePaint.setColor(0xFF1A9E3F);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 48 dp square; resolveSize yields to a smaller or exact size the
        // parent imposes.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + inset;
        float top = (getHeight() - size) / 2f + inset;
        // Ring and arc share these bounds, inset by the stroke width so their strokes stay inside
        // the view: a 96 px view with a 6 px stroke gets bounds from 6 to 90.
        bounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawOval(bounds, ringPaint);
        float start = 360f * (SystemClock.uptimeMillis() % TURN_MILLIS) / TURN_MILLIS;
        canvas.drawArc(bounds, start, 90f, false, arcPaint);
        // The disc radius comes from the full side, not the inset bounds, so a 96 px view gets a
        // 9.6 px disc.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), size / 10f, centrePaint);
        if (isShown()) {
            postInvalidateDelayed(16);
        }
    }
}
