/*
 * Stand-in for a map SDK's map view (no map SDK is served here, and a map renderer is not rebuilt):
 * a plain grid with a marker in the middle and the given coordinates written under it.
 */
package mapstub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class MapView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String label = "";

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Marks this position: the marker stands in the middle, the coordinates below it. */
    public void setLocation(double latitude, double longitude) {
        label = String.format(Locale.US, "%.6f, %.6f", latitude, longitude);
        setContentDescription(label);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getResources().getDisplayMetrics().density * 40;
        paint.setColor(Color.rgb(0xC8, 0xD4, 0xBE));
        for (float x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        canvas.drawCircle(cx, cy, step / 4, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(label, cx, cy + step, paint);
    }
}
