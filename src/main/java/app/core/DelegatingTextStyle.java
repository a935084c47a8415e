/*
 * Combines two providers and a value holder behind one object. Size, scale and measurer queries go
 * to the DensityProvider, while type capture, resolution and comparison go to the FontProvider.
 * getSource returns the held BundleSavedState, and asMap returns the map given at construction. No
 * state is kept beyond the four references, so results change only as the delegates do.
 */
package app.core;
import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.animation.core.Transition;

import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.Map;

public final class DelegatingTextStyle implements TypedMarker, DensityProvider, FontProvider, StyleHolder {
   public final BundleSavedState fontFamily;
   public final DensityProvider textMeasurer;
   public final FontProvider layoutCache;
   /**
    * Typed as Object, but the constructor only ever stores a Map here, so the cast in asMap cannot
    * fail.
    */
   public final Object styles;

    public DelegatingTextStyle(DensityProvider textMeasurer, FontProvider layoutCache, BundleSavedState fontFamily, Map map) {
        this.fontFamily = fontFamily;
        this.textMeasurer = textMeasurer;
        this.layoutCache = layoutCache;
        this.styles = map;
    }

    @Override
    public final Transition getSize() {
        return textMeasurer.getSize();
    }

    @Override
    public final float getScale() {
        return textMeasurer.getScale();
    }

    @Override
    public final ComposableRenderer3 getSource() {
        return fontFamily;
    }

    @Override
    public final LayerState getMeasurer() {
        return textMeasurer.getMeasurer();
    }

    @Override
    public final LayoutCoordinates captureType(LayoutCoordinates style) {
        return layoutCache.captureType(style);
    }

    @Override
    public final LayoutCoordinates resolveType(MeasureScope measureScope) {
        return layoutCache.resolveType(measureScope);
    }

    @Override
    public final LayoutCoordinates compareTypes(LayoutCoordinates style, LayoutCoordinates alignment, long size, boolean flag) {
        return layoutCache.compareTypes(style, alignment, size, flag);
    }

    @Override
    public final Map asMap() {
        return (Map) styles;
    }
}
