// Stands in for this part of the B4A runtime, which no registry serves: a Canvas, used here only
// to measure strings.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

public class CanvasWrapper {
    private View view;

    public void Initialize(View view) {
        this.view = view;
    }

    /** The width in pixels of text on one line; size is in a label's text-size units. */
    public float MeasureStringWidth(String text, Typeface typeface, float size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(size * view.getResources().getDisplayMetrics().scaledDensity);
        return paint.measureText(text);
    }
}
