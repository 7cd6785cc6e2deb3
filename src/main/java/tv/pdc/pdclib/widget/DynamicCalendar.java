/*
 * Paints a white rounded page with a red band across its top, the month in the band and the day
 * below it. setTime fills both strings and asks for a redraw, and onDraw scales every size from
 * the view's current width and height.
 */
package tv.pdc.pdclib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.TextStyle;

import java.util.Locale;

/**
 * A small calendar page: the month's short name in a red band over the day of the month.
 */
public class DynamicCalendar extends View {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint monthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF page = new RectF();
    /**
     * Both strings start empty, so until setTime gets a time the page and band are drawn with no
     * text.
     */
    private String month = "";
    private String day = "";

    public DynamicCalendar(Context context) {
        super(context);
        init();
    }

    public DynamicCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DynamicCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        pagePaint.setColor(0xFFFFFFFF);
        bandPaint.setColor(0xFFE2001A);
        monthPaint.setColor(0xFFFFFFFF);
        monthPaint.setTextAlign(Paint.Align.CENTER);
        monthPaint.setFakeBoldText(true);
        dayPaint.setColor(0xFF222222);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setFakeBoldText(true);
    }

    /**
     * A null time leaves the page as it is.
     */
    public void setTime(ZonedDateTime time) {
        if (time == null) {
            return;
        }
        // The short month name follows the default locale and is upper-cased in it, for example
        // MAR in English; the day has no leading zero.
        month = time.getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault()).toUpperCase(Locale.getDefault());
        day = String.valueOf(time.getDayOfMonth());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float corner = Math.min(width, height) / 8f;
        page.set(0, 0, width, height);
        canvas.drawRoundRect(page, corner, corner, pagePaint);
        float band = height * 0.3f;
        // The band is a plain rectangle over the rounded page, so the top corners come out square
        // and red.
        canvas.drawRect(0, 0, width, band, bandPaint);
        monthPaint.setTextSize(band * 0.8f);
        // Sizes and baselines are fractions of the height: at 56 px the band is 16.8 px and the
        // month's text size and baseline are both 13.44 px, while the day gets 27.44 px text on a
        // baseline near 47.4 px; centre alignment makes width / 2 the middle of each text.
        canvas.drawText(month, width / 2f, band * 0.8f, monthPaint);
        dayPaint.setTextSize((height - band) * 0.7f);
        canvas.drawText(day, width / 2f, band + (height - band) * 0.78f, dayPaint);
    }
}
