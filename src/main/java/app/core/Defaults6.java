/*
 * Shared constants: AppServices3 instances for kinds 11 to 14, the Compose Fit content scale, and
 * a FixedScale of 1.0 that draws content at its own size.
 */
package app.core;

import androidx.compose.ui.layout.ContentScale;

import androidx.compose.ui.layout.FixedScale;
public final class Defaults6 {
    public static final AppServices3 kind11 = new AppServices3(11);
    public static final AppServices3 kind13 = new AppServices3(13);
    public static final AppServices3 kind12 = new AppServices3(12);
    public static final AppServices3 kind14 = new AppServices3(14);
    public static final ContentScale fit = ContentScale.Companion.getFit();
    public static final FixedScale noopSink = new FixedScale(1.0f);
}
