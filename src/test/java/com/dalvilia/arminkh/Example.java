package com.dalvilia.arminkh;

import android.graphics.Color;
import android.text.Spanned;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: shows smartstring at work on a label as a host app uses it (Host opens the activity,
 * makes its root BA and initializes smartstring with it). Run: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {
    @Test
    public void run() throws Exception {
        Host host = new Host(300, 100, SmartStringTest.LONG);
        show("before", host);
        host.ss._fittexttobox(host.activityPanel, host.label, "", 40, 2, 0);
        host.ss._setmaxlinesandellipsize(host.label, 2, "end", 0);
        host.ss._applyrichcolor(host.label, 1, Color.RED, 4, 5);
        host.relayout();
        show("after", host);
    }

    static void show(String when, Host host) {
        TextView label = host.label;
        StringBuilder spans = new StringBuilder();
        if (label.getText() instanceof Spanned) {
            Spanned text = (Spanned) label.getText();
            for (Object span : text.getSpans(0, text.length(), Object.class))
                spans.append(span.getClass().getSimpleName()).append(" over ")
                        .append(text.getSpanStart(span)).append("-").append(text.getSpanEnd(span)).append(" ");
        }
        System.out.printf("%s: text size %.2f sp in a %dx%d px label, max lines %d, ellipsize %s, spans [%s]%n",
                when, host.sp(), label.getWidth(), label.getHeight(), label.getMaxLines(),
                label.getEllipsize(), spans.toString().trim());
    }
}
