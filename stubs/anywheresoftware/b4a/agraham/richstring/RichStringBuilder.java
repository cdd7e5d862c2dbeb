// Stands in for this part of the B4A runtime, which no registry serves: rich text built on Android's
// spans.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

public class RichStringBuilder {
    private SpannableStringBuilder builder;

    public void Initialize() {
        builder = new SpannableStringBuilder();
    }

    public void Append(CharSequence text) {
        builder.append(text);
    }

    public CharSequence getObject() {
        return builder;
    }

    /** Text with spans, each over count characters from start. */
    public static class RichString {
        private SpannableStringBuilder text;

        public void Initialize(CharSequence text) {
            this.text = new SpannableStringBuilder(text);
        }

        public CharSequence getObject() {
            return text;
        }

        public void Underscore(int start, int count) {
            span(new UnderlineSpan(), start, count);
        }

        public void Strikethrough(int start, int count) {
            span(new StrikethroughSpan(), start, count);
        }

        public void Subscript(int start, int count) {
            span(new SubscriptSpan(), start, count);
        }

        public void Superscript(int start, int count) {
            span(new SuperscriptSpan(), start, count);
        }

        public void RelativeSize(float proportion, int start, int count) {
            span(new RelativeSizeSpan(proportion), start, count);
        }

        public void ScaleX(float proportion, int start, int count) {
            span(new ScaleXSpan(proportion), start, count);
        }

        public void Color(int color, int start, int count) {
            span(new ForegroundColorSpan(color), start, count);
        }

        public void BackColor(int color, int start, int count) {
            span(new BackgroundColorSpan(color), start, count);
        }

        /** style is one of Typeface's style constants, such as Typeface.BOLD. */
        public void Style(int style, int start, int count) {
            span(new StyleSpan(style), start, count);
        }

        public void Typeface(String family, int start, int count) {
            span(new TypefaceSpan(family), start, count);
        }

        private void span(Object what, int start, int count) {
            text.setSpan(what, start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
