/*
 * A TypedMarker and TypedMapSource that forwards every interface call unchanged to delegate. Each
 * instance also carries config and two mutable states of its own: sizeState starts at
 * McpBridge.exitToLeft and visibleState starts false.
 */
package app.core;

import androidx.compose.animation.core.Transition;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.runtime.MutableState;

import java.util.Map;

public final class DelegatingStyle implements TypedMarker, TypedMapSource {
    public final TypedMarker delegate;
    public final Mode config;
    public final MutableState sizeState;
    public final MutableState visibleState;

    /**
     * Each instance gets fresh state holders, so two instances wrapping the same delegate do not
     * share size or visibility.
     */
    public DelegatingStyle(Mode config, TypedMarker delegate) {
        this.delegate = delegate;
        this.config = config;
        this.sizeState = ComposeSupport.mutableStateOf(McpBridge.exitToLeft);
        this.visibleState = ComposeSupport.mutableStateOf(Boolean.FALSE);
    }

    @Override
    public final Transition childState() {
        return this.delegate.childState();
    }

    @Override
    public final float scale() {
        return this.delegate.scale();
    }

    @Override
    public final ComposableRenderer3 renderer() {
        return this.delegate.renderer();
    }

    @Override
    public final LayerState layerState() {
        return this.delegate.layerState();
    }

    @Override
    public final LayoutCoordinates map(LayoutCoordinates alignment2) {
        return this.delegate.map(alignment2);
    }

    @Override
    public final LayoutCoordinates resolve(MeasureScope measureScope) {
        return this.delegate.resolve(measureScope);
    }

    /**
     * The coordinates and both flags are passed through untouched; the result is whatever the
     * delegate computes.
     */
    @Override
    public final long offsetBetween(LayoutCoordinates placed, LayoutCoordinates laidOut, long j, boolean z) {
        return this.delegate.offsetBetween(placed, laidOut, j, z);
    }

    @Override
    public final Map asMap() {
        return this.delegate.asMap();
    }
}
