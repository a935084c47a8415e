/*
 * Lets lazy-layout measurement compose items on demand while forwarding every density,
 * unit-conversion, layout-direction, lookahead and layout call unchanged to the wrapped
 * MeasureScopeDelegate. The constructor reads the item provider once from the factory's
 * itemProviderSource. itemPlaceables then uses that provider's key and content type, together with
 * the factory's content, to subcompose an item through the delegate. It stores the resulting list
 * in a per-instance MapTable keyed by index, so a second request for the same index in the same
 * scope reuses the earlier list instead of subcomposing again.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import java.util.List;
import java.util.Map;

public final class DelegatingMeasureScope implements LayoutMeasurer2 {

    public final MeasureScopeDelegate delegate;

    /**
     * Index-to-placeables cache filled only by itemPlaceables; it belongs to this scope instance,
     * so a new scope always starts with an empty cache.
     */
    public final MapTable cache;

    public final LazyItemProvider itemProvider;

    public final LazyLayoutFactory factory;

    public DelegatingMeasureScope(LazyLayoutFactory lazyLayoutFactory, MeasureScopeDelegate measureScopeDelegate) {
        this.factory = lazyLayoutFactory;
        this.delegate = measureScopeDelegate;
        // The provider is read once here, and itemPlaceables takes keys and content types from
        // this stored provider rather than invoking the source again.
        this.itemProvider = (LazyItemProvider) lazyLayoutFactory.itemProviderSource.invoke();
        FactoryHolder.create();
        this.cache = new MapTable();
    }

    @Override
    public final long dpSizeToSize(long j) {
        return this.delegate.dpSizeToSize(j);
    }

    @Override
    public final float dpToPx(float f) {
        return this.delegate.dpToPx(f);
    }

    @Override
    public final float pxIntToDp(int i) {
        return this.delegate.pxIntToDp(i);
    }

    @Override
    public final float pxToDp(float f) {
        return this.delegate.pxToDp(f);
    }

    @Override
    public final MeasureResult layout(int i, int i2, Map map, UnaryFunction unaryFunction) {
        return this.delegate.layout(i, i2, map, unaryFunction);
    }

    @Override
    public final int roundSpToPx(long j) {
        return this.delegate.roundSpToPx(j);
    }

    @Override
    public final float spToDp(long j) {
        return this.delegate.spToDp(j);
    }

    @Override
    public final float getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public final int roundDpToPx(float f) {
        return this.delegate.roundDpToPx(f);
    }

    @Override
    public final UiLayoutDirection getLayoutDirection() {
        return this.delegate.getLayoutDirection();
    }

    @Override
    public final MeasureResult layoutWithRulers(int i, int i2, Map map, UnaryFunction unaryFunction, UnaryFunction unaryFunction2) {
        return this.delegate.layoutWithRulers(i, i2, map, unaryFunction, unaryFunction2);
    }

    @Override
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override
    public final long sizeToDpSize(long j) {
        return this.delegate.sizeToDpSize(j);
    }

    @Override
    public final float spToPx(long j) {
        return this.delegate.spToPx(j);
    }

    @Override
    public final boolean isLookingAhead() {
        return this.delegate.isLookingAhead();
    }

    @Override
    public final long dpToSp(float f) {
        return this.delegate.dpToSp(f);
    }

    @Override
    public final long pxToSp(float f) {
        return this.delegate.pxToSp(f);
    }

    /** Returns the cached result for the item at the index, composing and caching it on first use. */
    public final List itemPlaceables(int i) {
        MapTable mapTable = this.cache;
        // A non-null cached list returns before the key, content type or subcomposition are
        // computed.
        List list = (List) mapTable.get(i);
        if (list != null) {
            return list;
        }
        LazyItemProvider lazyItemProvider = this.itemProvider;
        Object key = lazyItemProvider.getKey(i);
        Object contentType = lazyItemProvider.getContentType(i);
        // The item's key is passed both to the factory's getContent and as the subcompose slot id,
        // so the composed content is tied to the key rather than to the index.
        List placeables = this.delegate.subcompose(this.factory.getContent(key, i, contentType), key);
        // Cached by index: requesting index 3 twice subcomposes once, and the second call returns
        // this same list.
        mapTable.put(i, placeables);
        return placeables;
    }
}
