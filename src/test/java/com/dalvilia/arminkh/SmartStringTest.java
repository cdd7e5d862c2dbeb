/*
 * Robolectric tests that drive smartstring's label helpers through a Host (an activity, a panel
 * and one label) and assert the TextView state each helper leaves behind. They cover ellipsize
 * modes, line limits, spacing, padding, style copying, the text-fitting searches, screen-based
 * size scaling and rich-text spans. Each test builds its own Host, so no label state carries from
 * one test to the next. Fit tests check two things: Host.fits shows the result fits, and
 * Host.fitsNoLarger shows that 5% larger would not. Span checks go through span(), which demands
 * exactly one span of the asked type.
 */
package com.dalvilia.arminkh;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextUtils.TruncateAt;
import android.text.style.*;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Paint measuring and layouts use real font metrics, and the width and
 * height comparisons in the fit tests depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmartStringTest {
    /**
     * The fit tests assert that this text ends below their start sizes, so it must be long enough
     * to force shrinking in their boxes.
     */
    static final String LONG = "The quick brown fox jumps over the lazy dog, again and again, until the day is done.";

    @Test
    public void applyEllipsizeSetsTheModeItNames() throws Exception {
        Host h = new Host(300, 100, LONG);
        TextView l = h.label;
        // A fresh label, not h.label, so marquee is checked from a TextView's default state.
        TextView endless = new TextView(h.activity);
        h.ss._applyellipsize(endless, "marquee", 0);
        assertEquals(TruncateAt.MARQUEE, endless.getEllipsize());
        assertTrue(endless.isSingleLine());
        assertTrue(endless.isSelected());
        // A repeat argument of 0 is expected to give a limit of -1, while passing 3 below gives
        // exactly 3.
        assertEquals(-1, endless.getMarqueeRepeatLimit());
        h.ss._applyellipsize(l, "end", 0);
        assertEquals(TruncateAt.END, l.getEllipsize());
        // The mode names are matched regardless of case: "end", "Start" and "MIDDLE" all resolve.
        h.ss._applyellipsize(l, "Start", 0);
        assertEquals(TruncateAt.START, l.getEllipsize());
        h.ss._applyellipsize(l, "MIDDLE", 0);
        assertEquals(TruncateAt.MIDDLE, l.getEllipsize());
        // "fade" names no TruncateAt mode, and the label is expected to keep MIDDLE, the mode set
        // by the previous call.
        h.ss._applyellipsize(l, "fade", 0);
        assertEquals(TruncateAt.MIDDLE, l.getEllipsize());
        h.ss._applyellipsize(l, "MARQUEE", 3);
        assertEquals(TruncateAt.MARQUEE, l.getEllipsize());
        assertTrue(l.isSingleLine());
        assertTrue(l.isSelected());
        assertEquals(3, l.getMarqueeRepeatLimit());
    }

    @Test
    public void setMaxLinesAndEllipsizeSetsLinesAndMode() throws Exception {
        Host h = new Host(300, 100, LONG);
        TextView zero = new TextView(h.activity), one = new TextView(h.activity);
        TextView three = new TextView(h.activity), negative = new TextView(h.activity);
        // Both 0 and 1 lines are expected to give a single line, and an empty mode gives no
        // ellipsize at all.
        h.ss._setmaxlinesandellipsize(zero, 0, "", 0);
        h.ss._setmaxlinesandellipsize(one, 1, "end", 0);
        h.ss._setmaxlinesandellipsize(three, 3, "", 0);
        h.ss._setmaxlinesandellipsize(negative, -1, "", 0);
        assertTrue(zero.isSingleLine());
        assertNull(zero.getEllipsize());
        assertTrue(one.isSingleLine());
        assertEquals(TruncateAt.END, one.getEllipsize());
        assertFalse(three.isSingleLine());
        // Three lines set both the minimum and the maximum, so the label holds exactly three
        // lines.
        assertEquals(3, three.getMinLines());
        assertEquals(3, three.getMaxLines());
        assertFalse(negative.isSingleLine());
        // A negative count is expected to leave the maximum at a new TextView's default.
        assertEquals(new TextView(h.activity).getMaxLines(), negative.getMaxLines());
    }

    @Test
    public void applyLineSpacingSetsTheMultiplierAndClearsExtra() throws Exception {
        Host h = new Host(300, 100, LONG);
        // Extra spacing is set to 7 first, so a 0 at the end proves the helper cleared it rather
        // than leaving a default.
        h.label.setLineSpacing(7, 1);
        h.ss._applylinespacing(h.label, 1.5f);
        assertEquals(1.5f, h.ss._readlinespacingmultiplier(h.label), 0);
        assertEquals(1.5f, h.label.getLineSpacingMultiplier(), 0);
        assertEquals(0, h.ss._readlinespacingextra(h.label), 0);
        assertEquals(0, h.label.getLineSpacingExtra(), 0);
    }

    @Test
    public void applyPaddingSetsTheFourSidesInOrder() throws Exception {
        Host h = new Host(300, 100, LONG);
        // Four distinct values show the argument order: left, top, right, bottom.
        h.ss._applypadding(h.label, 1, 2, 3, 4);
        assertEquals(1, h.label.getPaddingLeft());
        assertEquals(2, h.label.getPaddingTop());
        assertEquals(3, h.label.getPaddingRight());
        assertEquals(4, h.label.getPaddingBottom());
    }

    @Test
    public void copyTextStyleCopiesSizeAndTypeface() throws Exception {
        Host h = new Host(300, 100, LONG);
        TextView source = new TextView(h.activity);
        source.setTextSize(23);
        source.setTypeface(Typeface.MONOSPACE);
        h.ss._copytextstyle(source, h.label);
        // Pixel sizes are compared, so the copy must carry the size exactly. assertSame then
        // requires the very same Typeface instance.
        assertEquals(source.getTextSize(), h.label.getTextSize(), 0);
        assertSame(Typeface.MONOSPACE, h.label.getTypeface());
    }

    @Test
    public void fitTextToBoxShrinksALongTextUntilItFits() throws Exception {
        Host h = new Host(300, 100, LONG);
        // Start size 40 sp, at most 2 lines, spacing multiplier 1.2.
        h.ss._fittexttobox(h.activityPanel, h.label, "", 40, 2, 1.2f);
        assertTrue(h.sp() < 40);
        assertEquals(1.2f, h.label.getLineSpacingMultiplier(), 0);
        assertTrue(h.fits(2));
        // fitsNoLarger resizes the label, so it comes last; it shows the search stopped near the
        // largest size that fits.
        assertTrue(h.fitsNoLarger(2));

        Host shortText = new Host(300, 100, "Hi");
        shortText.label.setLineSpacing(0, 1.3f);
        // "Hi" already fits at 20 sp, so the size stays 20. A spacing argument of 0 is expected to
        // keep the label's own 1.3.
        shortText.ss._fittexttobox(shortText.activityPanel, shortText.label, "", 20, 2, 0);
        assertEquals(20, shortText.sp(), 1e-4);
        assertEquals(1.3f, shortText.label.getLineSpacingMultiplier(), 0);
    }

    @Test
    public void fitTextHeightFitsTheHeightFromTheStartSizeOrFrom72() throws Exception {
        Host h = new Host(300, 60, LONG);
        h.ss._fittextheight(h.activityPanel, h.label, "", 40, false, 0);
        assertTrue(h.sp() < 40);
        // With 1000 lines the line-count and width checks in fits barely constrain, so in effect
        // only the height is tested.
        assertTrue(h.fits(1000));
        assertTrue(h.fitsNoLarger(1000));

        Host large = new Host(600, 400, "Hi");
        // With the flag true the search is expected to start from 72 instead of the 20 passed.
        // "Hi" fits in 600x400 at 72, so the size ends at exactly 72.
        large.ss._fittextheight(large.activityPanel, large.label, "", 20, true, 0);
        assertEquals(72, large.sp(), 1e-4);
    }

    @Test
    public void fitTextWidthKeepsTheWidthRatioAtTheFitRatio() throws Exception {
        String text = "Hello world";
        Host h = new Host(300, 100, text);
        TextView probe = new TextView(h.activity);
        probe.setTextSize(20);
        // fitRatio is the text's width at 20 sp over the 400 passed. The label is 300 px wide, so
        // the fitted width is 0.75 of the 20 sp width, which puts the size near 15 sp.
        float fitRatio = probe.getPaint().measureText(text) / 400;
        h.ss._fittextwidth(h.activityPanel, h.label, 400, "", 20);
        assertTrue(h.fits(1000));
        // the search's last step is at most 0.1 of a size unit: the fit ratio is crossed within it
        float size = h.sp();
        // 0.2 exceeds the search's last step, so the two sizes on either side of the result
        // straddle the ratio.
        h.label.setTextSize(size - 0.2f);
        assertTrue(h.label.getPaint().measureText(text) / 300 <= fitRatio);
        h.label.setTextSize(size + 0.2f);
        assertTrue(h.label.getPaint().measureText(text) / 300 > fitRatio);
    }

    @Test
    public void fitTextToBoundsEndsOnOneLineWithinTheLabel() throws Exception {
        Host h = new Host(300, 100, LONG);
        h.ss._fittexttobounds(h.activityPanel, h.label, "");
        // fits(1) demands one line whose measured width is within the label's width.
        assertTrue(h.fits(1));
        assertTrue(h.fitsNoLarger(1));
    }

    @Test
    public void autoScaleFontSizeScalesByTheScreenOverTheReference() throws Exception {
        Host h = new Host(300, 100, LONG);
        // The screen's width plus height, in pixels.
        int screen = h.panel.getWidth() + h.panel.getHeight();
        float density = h.activity.getResources().getDisplayMetrics().density;
        // A weight of 0 is expected to leave 14 sp whatever the screen.
        h.ss._autoscalefontsize(h.label, 320, 480, 1, "", 14, 0);
        assertEquals(14, h.sp(), 1e-4);
        // at the current density the reference sum is the dp sum itself
        h.ss._autoscalefontsize(h.label, h.panel.getWidth(), h.panel.getHeight(), density, "", 14, 1);
        assertEquals(14, h.sp(), 1e-4);
        h.ss._autoscalefontsize(h.label, 320, 480, 1, "", 14, 0.5);
        double reference = (320 + 480) / (density / 1.0);
        // The expected size blends by the weight: if screen/reference were 2, a weight of 0.5
        // gives 14 × 1.5 = 21 sp.
        assertEquals(14 * (1 + 0.5 * (screen / reference - 1)), h.sp(), 1e-4);
    }

    /** The label's one span of that type, checked to run over count characters from start. */
    static <T> T span(TextView label, Class<T> type, int start, int count) {
        Spanned text = (Spanned) label.getText();
        T[] spans = text.getSpans(0, text.length(), type);
        // Exactly one span of the type must exist, and it must end at start plus count.
        assertEquals(1, spans.length);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(start + count, text.getSpanEnd(spans[0]));
        return spans[0];
    }

    @Test
    public void applyRichDecorationAddsTheSpanOfItsKind() throws Exception {
        Host h = new Host(300, 100, LONG);
        Class<?>[] kinds = {UnderlineSpan.class, StrikethroughSpan.class, SubscriptSpan.class, SuperscriptSpan.class};
        // Each kind maps to a different span class, so the one-span check holds whether or not
        // earlier spans remain.
        for (int kind = 1; kind <= 4; kind++) {
            h.ss._applyrichdecoration(h.label, kind, 4, 5);
            span(h.label, kinds[kind - 1], 4, 5);
        }
        // Kind 5 is outside 1 to 4. Afterwards no character span remains on the label, not even
        // from the four calls before, and the text is unchanged.
        h.ss._applyrichdecoration(h.label, 5, 4, 5);
        Spanned text = (Spanned) h.label.getText();
        assertEquals(0, text.getSpans(0, text.length(), CharacterStyle.class).length);
        assertEquals(LONG, text.toString());
    }

    @Test
    public void applyRichSizeAddsRelativeSizeOrScale() throws Exception {
        Host h = new Host(300, 100, LONG);
        h.ss._applyrichsize(h.label, 1, 1.5, 2, 3);
        assertEquals(1.5f, span(h.label, RelativeSizeSpan.class, 2, 3).getSizeChange(), 0);
        // Kind 2 gives a horizontal scale, here over characters 6 to 10.
        h.ss._applyrichsize(h.label, 2, 0.5, 6, 4);
        assertEquals(0.5f, span(h.label, ScaleXSpan.class, 6, 4).getScaleX(), 0);
    }

    @Test
    public void applyRichColorAddsForegroundOrBackground() throws Exception {
        Host h = new Host(300, 100, LONG);
        h.ss._applyrichcolor(h.label, 1, Color.RED, 0, 3);
        assertEquals(Color.RED, span(h.label, ForegroundColorSpan.class, 0, 3).getForegroundColor());
        // Kind 2 gives a background color, here over characters 10 to 15.
        h.ss._applyrichcolor(h.label, 2, Color.BLUE, 10, 5);
        assertEquals(Color.BLUE, span(h.label, BackgroundColorSpan.class, 10, 5).getBackgroundColor());
    }

    @Test
    public void applyRichStyleAddsAStyleOrATypeface() throws Exception {
        Host h = new Host(300, 100, LONG);
        // Kind 1 parses its argument as a number, and "1" is Typeface.BOLD's value.
        h.ss._applyrichstyle(h.label, 1, "1", 4, 5);
        assertEquals(Typeface.BOLD, span(h.label, StyleSpan.class, 4, 5).getStyle());
        h.ss._applyrichstyle(h.label, 2, "MonoSpace", 4, 5);
        // Kind 2 takes a family name, and "MonoSpace" is expected to come out in lower case.
        assertEquals("monospace", span(h.label, TypefaceSpan.class, 4, 5).getFamily());
        // A style name instead of a number fails to parse under kind 1 and throws.
        assertThrows(NumberFormatException.class, () -> h.ss._applyrichstyle(h.label, 1, "bold", 4, 5));
    }
}
