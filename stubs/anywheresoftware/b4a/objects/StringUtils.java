// Stands in for this part of the B4A runtime, which no registry serves: text measuring.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    /**
     * The height in pixels of text laid out with the view's paint at the view's width less its
     * padding, with line spacing 1 and no extra: callers apply their own multiplier.
     */
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width)
                .setLineSpacing(0, 1)
                .setIncludePad(view.getIncludeFontPadding())
                .build().getHeight();
    }
}
