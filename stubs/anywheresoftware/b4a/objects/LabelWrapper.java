// Stands in for this part of the B4A runtime, which no registry serves: a Label, wrapping a TextView.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class LabelWrapper {
    private TextView view;

    public void setObject(TextView view) {
        this.view = view;
    }

    public TextView getObject() {
        return view;
    }

    public String getText() {
        return view.getText().toString();
    }

    public void setText(CharSequence text) {
        view.setText(text);
    }

    /** In the units of TextView.setTextSize(float). */
    public void setTextSize(float size) {
        view.setTextSize(size);
    }

    /** In the units that setTextSize takes, not pixels, so that a size set reads back. */
    public float getTextSize() {
        return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
    }

    public Typeface getTypeface() {
        return view.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        view.setTypeface(typeface);
    }

    public int getWidth() {
        return view.getWidth();
    }

    public int getHeight() {
        return view.getHeight();
    }
}
