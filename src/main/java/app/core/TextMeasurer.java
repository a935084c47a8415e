/*
 * Lazily measures a CharSequence for a given paint and text direction, caching each result on
 * first use. getWidth asks getMetrics for a boring-layout width and falls back to the desired
 * width of getDisplayText, which drops spans that do not change metrics. Nothing invalidates the
 * caches, so the text and paint must stay unchanged for the life of an instance.
 */
package app.core;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurer {
    public BoringLayout.Metrics metrics;
    /**
     * Separates a computed null result from one not yet computed, so text that is not boring is
     * not measured again.
     */
    public boolean metricsComputed;
    public CharSequence displayText;
    public final CharSequence text;
    public final TextPaint paint;
    public final int textDirection;
    /**
     * NaN marks the width as not yet computed; any other value, including 0, is returned from the
     * cache.
     */
    public float width;

    public float desiredWidth;

    public TextMeasurer(CharSequence text, TextPaint paint, int textDir) {
        this.text = text;
        this.paint = paint;
        this.textDirection = textDir;
        this.width = Float.NaN;
        this.desiredWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getMetrics() {
        if (!this.metricsComputed) {
            TextDirectionHeuristic heuristic = TextDirections.fromDirection(this.textDirection);
            // On API 33 and later, MetricsCompat handles every direction. Earlier, text the
            // heuristic judges right-to-left gets null metrics, and the rest goes through
            // BoringLayout.isBoring, which can itself return null.
            if (Build.VERSION.SDK_INT >= 33) {
                metrics = MetricsCompat.computeMetrics(this.text, this.paint, heuristic);
            } else {
                metrics = (!heuristic.isRtl(this.text, 0, this.text.length()))
                        ? BoringLayout.isBoring(this.text, this.paint, null) : null;
            }
            metricsComputed = true;
        }
        return metrics;
    }

    public final CharSequence getDisplayText() {
        CharSequence value = displayText;
        if (value == null) {
            value = text;
            if (value instanceof Spanned) {
                Spanned spanned = (Spanned) value;
                if (AetherUiKt.hasSpan(spanned, CharacterStyle.class)) {
                    CharacterStyle[] spans = spanned.getSpans(0, value.length(), CharacterStyle.class);
                    if (spans != null && spans.length != 0) {
                        // Drop spans that do not affect text metrics.
                        ElementIterator elementIterator = ColorConverter2.iteratorOf(spans);
                        // The copy is made only when the first span to remove is found, so text
                        // carrying only metric-affecting spans is returned as the original object.
                        SpannableString stripped = null;
                        while (elementIterator.hasNext()) {
                            Object next = elementIterator.next();
                            CharacterStyle characterStyle = (CharacterStyle) next;
                            if (!(characterStyle instanceof MetricAffectingSpan)) {
                                if (stripped == null) {
                                    stripped = new SpannableString(value);
                                }
                                stripped.removeSpan(characterStyle);
                            }
                        }
                        if (stripped != null) {
                            value = stripped;
                        }
                    }
                }
            }
            displayText = value;
        }
        return value;
    }

    public final float getWidth() {
        if (!Float.isNaN(width)) {
            return width;
        }
        BoringLayout.Metrics metrics = this.getMetrics();
        // Null metrics become -1, which triggers the fallback: the desired width of the display
        // text rounded up, so 41.2 becomes 42.
        float width = (float) (metrics == null ? -1 : metrics.width);
        final TextPaint paint = this.paint;
        if (width < 0.0f) {
            int length = this.getDisplayText().length();
            width = (float) Math.ceil((double) Layout.getDesiredWidth(this.getDisplayText(), 0, length, paint));
        }
        // Letter spacing needs half a pixel of extra room.
        if (width != 0.0f) {
            if (this.text instanceof Spanned
                    && (AetherUiKt.hasSpan((Spanned) this.text, LetterSpacingSpan2.class)
                            || AetherUiKt.hasSpan((Spanned) this.text, LetterSpacingSpan.class))) {
                width += 0.5f;
            } else if (paint.getLetterSpacing() != 0.0f) {
                width += 0.5f;
            }
        }
        this.width = width;
        return this.width;
    }
}
