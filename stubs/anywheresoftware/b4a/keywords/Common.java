// Stands in for this part of the B4A runtime, which no registry serves: the keywords that
// generated code reaches through its __c field.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    /** The screen's density, set when the host app makes its root BA. */
    public static float Density = 1;

    public static long Round(double d) {
        return Math.round(d);
    }

    /** That percentage of the activity panel's width, in pixels. */
    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (ba.activityPanel.getWidth() * percentage / 100);
    }

    /** That percentage of the activity panel's height, in pixels. */
    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (ba.activityPanel.getHeight() * percentage / 100);
    }
}
