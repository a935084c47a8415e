package app.core;

import java.util.Map;

/**
 * Every TypedMarker and TypedMapSource call is forwarded to delegate unchanged. The constructor
 * also creates two states: sizeState starting at McpBridge.exitToLeft and visibleState starting at
 * false.
 */
public final class DelegatingStyle implements TypedMarker, TypedMapSource {
    public final TypedMarker delegate;
    public final Mode config;
    public final MutableState3 sizeState;
    public final MutableState3 visibleState;

    public DelegatingStyle(Mode config, TypedMarker delegate) {
        this.delegate = delegate;
        this.config = config;
        this.sizeState = ComposeSupport.mutableStateOf(McpBridge.exitToLeft);
        this.visibleState = ComposeSupport.mutableStateOf(Boolean.FALSE);
    }

    @Override
    public final ChildState childState() {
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
    public final Alignment2 map(Alignment2 alignment2) {
        return this.delegate.map(alignment2);
    }

    @Override
    public final Alignment2 resolve(MeasureScope measureScope) {
        return this.delegate.resolve(measureScope);
    }

    @Override
    public final long offsetBetween(Alignment2 placed, Alignment2 laidOut, long j, boolean z) {
        return this.delegate.offsetBetween(placed, laidOut, j, z);
    }

    @Override
    public final Map asMap() {
        return this.delegate.asMap();
    }
}
