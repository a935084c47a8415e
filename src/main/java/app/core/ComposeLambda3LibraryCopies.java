// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): id 26 of
// ComposeLambda3's id switch (app/core/ComposeLambda3.java, R8-merged three-argument lambdas), moved here unchanged from
// ComposeLambda3Other.java with the imports of that file. R8 merged this library lambda into the app's class; no file in
// the build constructs id 26, and the real compose-foundation serves it:
// - id 26 (textStyleModifier): foundation's Modifier.textFieldMinSize(style) composed modifier (TextFieldSize.kt):
//   remembers resolveDefaults(style, layoutDirection), the typeface state from the font family resolver, and a
//   TextFieldSize cache (layoutDirection, density, fontFamilyResolver, resolvedStyle, typeface, minSize measured from
//   a sample text) updated in place, then Modifier.layout with the cached minimum size; evidence: those five compared
//   fields and the 65535/0 fallbacks of FontSynthesis.All and FontStyle.Normal are TextFieldSize's.
package app.core;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.DatePickerState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.foundation.layout.IntrinsicSize;
import app.chat.LayoutLambda;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.annotation.Target;
import androidx.compose.ui.text.TextLayoutCache;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.LayoutDirection;
import android.app.Activity;
import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.priviren.app.R;
import com.priviren.app.data.db.TeamArtifactVersionEntity;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;
import kotlin.collections.ReversedList;

/**
 * Holds the captured argument that this three-argument lambda body reads; each call builds a
 * Modifier inside the caller's running composition.
 */
abstract class ComposeLambda3LibraryCopies {
    public final int id;
    /**
     * Captured argument; textStyleModifier casts it to TextStyle, so a value of any other type
     * fails there with ClassCastException.
     */
    public final Object arg0;

    // id 26 of ComposeLambda3.invoke (moved from ComposeLambda3Other)
    private final Object textStyleModifier(Object p0, Object p1, Object p2) {
        // p1 must be the Composer of the running composition, since every remembered step below
        // goes through it.
        Modifier modifier = (Modifier) p0;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The replace group brackets the four remembered slots below; they must be read in this
        // same order on every composition, and endReplaceGroup before the return closes the group.
        composer.startReplaceGroup(1582736677);
        // Density, font resolver and layout direction come from composition locals, so a change in
        // any of them recomposes this body.
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        FontFamily.Resolver fontResolver = (FontFamily.Resolver) composer.consume(CompositionLocalsKt.getLocalFontFamilyResolver());
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        TextStyle style = (TextStyle) this.arg0;
        // The non-short-circuit | keeps both changed() calls running every time; skipping one
        // would shift the slot positions the composer compares against. Layout direction is
        // compared by its ordinal.
        boolean styleChanged = composer.changed(style) | composer.changed(layoutDirection.ordinal());
        Object resolvedValue = composer.rememberedValue();
        // Compared with each rememberedValue() result as the marker of a slot that holds nothing
        // yet.
        Object SENT = ThemeDefaults2.defaultSpacing;
        // For example, the first composition reads the marker, so resolveDefaults runs and its
        // result is stored; later it reruns only when the style or the direction changed.
        if (styleChanged || resolvedValue == SENT) {
            resolvedValue = AppUiHelpers.resolveDefaults(style, layoutDirection);
            composer.updateRememberedValue(resolvedValue);
        }
        TextStyle resolved = (TextStyle) resolvedValue;
        // Keyed on the resolved style, so a new resolveDefaults result also resolves the typeface
        // again.
        boolean fontChanged = composer.changed(fontResolver) | composer.changed(resolved);
        Object typefaceValue = composer.rememberedValue();
        if (fontChanged || typefaceValue == SENT) {
            SpanStyle2 spanStyle = resolved.spanStyle;
            FontFamily2 fontFamily = spanStyle.fontFamily;
            FontWeight weight = spanStyle.fontWeight;
            // A missing weight falls back to FontWeight Normal; a missing style or synthesis falls
            // back to 0 or 65535 just below.
            FontWeight fontWeight = weight == null ? FontWeight.Companion.getNormal() : weight;
            FontStyle2 fontStyle = spanStyle.fontStyle;
            int fontStyleValue = fontStyle != null ? fontStyle.value : 0;
            FontSynthesis2 fontSynthesis = spanStyle.fontSynthesis;
            int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.value : 65535;
            typefaceValue = ((FontResolverImpl) fontResolver).resolve(fontFamily, fontWeight, fontStyleValue,
                    fontSynthesisValue);
            composer.updateRememberedValue(typefaceValue);
        }
        // Only the State is remembered; getValue() is read again on each composition, so the cache
        // comparison below sees its current value.
        State2 typeface = (State2) typefaceValue;
        Object cacheValue = composer.rememberedValue();
        // The cache is created only once for this slot, with no keys; after that it is kept and
        // edited in place.
        if (cacheValue == SENT) {
            Object currentTypeface = typeface.getValue();
            TextLayoutCache cache = new TextLayoutCache();
            cacheValue = cache;
            cache.layoutDirection = layoutDirection;
            cache.density = density;
            cache.fontResolver = fontResolver;
            cache.style = style;
            cache.typeface = currentTypeface;
            // The first measurement uses the raw style argument with the current density and
            // resolver.
            cache.layoutSize = TextMeasures.measure(style, density, fontResolver);
            composer.updateRememberedValue(cacheValue);
        }
        TextLayoutCache cache = (TextLayoutCache) cacheValue;
        Object currentTypeface = typeface.getValue();
        // Any one of the five fields differing triggers a full refresh and a new measurement. For
        // example, switching to right-to-left changes layoutDirection, so every field takes its
        // new value and layoutSize is measured again with the resolved style.
        if (layoutDirection != cache.layoutDirection || !AppUtilsKt2.objectsEqual(density, cache.density)
                || !AppUtilsKt2.objectsEqual(fontResolver, cache.fontResolver)
                || !AppUtilsKt2.objectsEqual(resolved, cache.style)
                || !AppUtilsKt2.objectsEqual(currentTypeface, cache.typeface)) {
            cache.layoutDirection = layoutDirection;
            cache.density = density;
            cache.fontResolver = fontResolver;
            cache.style = resolved;
            cache.typeface = currentTypeface;
            cache.layoutSize = TextMeasures.measure(resolved, density, fontResolver);
        }
        Modifier.Companion emptyModifier = Modifier.Companion;
        // Because the cache instance never changes after it is created, changedInstance is
        // normally false and the same LayoutLambda is kept; that lambda holds the cache object
        // itself, so the in-place edits reach it.
        boolean cacheChanged = composer.changedInstance(cache);
        Object measureValue = composer.rememberedValue();
        if (cacheChanged || measureValue == SENT) {
            measureValue = new LayoutLambda(8, cache);
            composer.updateRememberedValue(measureValue);
        }
        // The layout is applied to the empty Modifier.Companion, so the returned Modifier contains
        // only this layout step.
        Modifier result = androidx.compose.ui.layout.LayoutModifierKt.layout(emptyModifier, (Function3) measureValue);
        // Must pair with startReplaceGroup before returning, or the composer's group stack is left
        // unbalanced.
        composer.endReplaceGroup();
        return result;
    }
}
