package com.dalvilia.arminkh;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Plays the host app: an activity whose panel holds one label, and smartstring initialized on its BA. */
class Host {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final FrameLayout panel = new FrameLayout(activity);
    final ActivityWrapper activityPanel = new ActivityWrapper();
    final TextView label = new TextView(activity);
    final smartstring ss = new smartstring();

    /** A label of that size in pixels, holding that text. */
    Host(int width, int height, String text) throws Exception {
        activity.setContentView(panel);
        panel.addView(label, new FrameLayout.LayoutParams(width, height));
        label.setText(text);
        relayout();
        activityPanel.setObject(panel);
        ss._initialize(new BA(activity, panel));
    }

    /** Lays the views out again, as the next frame would. */
    void relayout() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Whether the label's text, laid out again at its size, fits: its one-line width within the
     * label's width times lines, its line count within lines and its height within the label's.
     */
    boolean fits(int lines) {
        relayout();
        return label.getPaint().measureText(label.getText().toString()) <= label.getWidth() * lines
                && label.getLineCount() <= lines && label.getLayout().getHeight() <= label.getHeight();
    }

    /** Whether the text, a little larger (5%, beyond the searches' last steps), no longer fits. */
    boolean fitsNoLarger(int lines) {
        label.setTextSize(sp() * 1.05f);
        return !fits(lines);
    }

    /** The label's text size in sp, the unit that smartstring takes. */
    float sp() {
        return label.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity;
    }
}
