/*
 * Draws an image through whichever inner painter the current load state carries, and keeps that
 * state in observable holders. Every new state goes through updateState. It applies transform and
 * publishes the state and its painter. If the painter changed while started, it calls onError on
 * the old inner painter and onStart on the new one, then notifies onStateChange. onStart creates a
 * coroutine scope on the main dispatcher and either resolves a drawable at once or launches a
 * collector; onStop and onError cancel that scope and set it to null. onDraw publishes the canvas
 * size to sizeState and draws the inner painter with the alpha and color filter set through
 * applyAlpha and applyColorFilter.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Trace;

public final class AsyncPainter extends BasePainter implements TaskListener {
    /**
     * Kind 2 returns its argument cast to ResourceProvider, so the default transform leaves every
     * state unchanged.
     */
    public static final LambdaDispatcher6 IDENTITY_TRANSFORM = new LambdaDispatcher6(2);
    /**
     * Optional callback that receives each transformed state at the end of updateState; when null,
     * no one is notified.
     */
    public UnaryFunction onStateChange;
    public BasePainter painter;
    /**
     * Non-null only between onStart and onStop or onError; updateState checks it to decide whether
     * lifecycle calls go to the inner painters.
     */
    public CoroutineScope2 scope;
    public ResourceProvider state;
    public UnaryFunction transform;
    public boolean useDrawable;
    /**
     * Starts at a zero SizeValue and is replaced with the canvas size on each draw.
     */
    public final ValueFlow sizeState = FlowFactory.mutableStateFlow(new SizeValue(0L));
    public final StateHolder painterState = ConnectorUi.createStateHolder(null);
    public final ParcelableFloatState alpha = new ParcelableFloatState(1.0f);
    public final StateHolder colorFilter = ConnectorUi.createStateHolder(null);
    public SizeMode sizeResolver = SizeModes.DEFAULT;
    /**
     * Read only by createPainter, which hands it to the bitmap painter.
     */
    public int filterQuality = 1;
    public final StateHolder stateFlow = ConnectorUi.createStateHolder(EmptyState.INSTANCE);
    public final StateHolder requestBuilder;
    public final StateHolder imageLoader;

    public AsyncPainter(ServiceConfig request, ServiceController loader) {
        EmptyState emptyState = EmptyState.INSTANCE;
        // Starting from EmptyState rather than null lets updateState call getPainter on the
        // previous state even on the very first update.
        this.state = emptyState;
        this.transform = IDENTITY_TRANSFORM;
        this.requestBuilder = ConnectorUi.createStateHolder(request);
        this.imageLoader = ConnectorUi.createStateHolder(loader);
    }

    /**
     * Bitmap drawables become a bitmap painter built with filterQuality; any other drawable is
     * wrapped after mutate(), so changes made through the painter, such as alpha, do not spread to
     * other drawables sharing its constant state.
     */
    public final BasePainter createPainter(Drawable drawable) {
        BasePainter painterNewBitmapRequest;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            painterNewBitmapRequest = ComparisonHelper.newBitmapRequest(new BitmapInfo(bitmap), this.filterQuality);
        } else {
            painterNewBitmapRequest = new MutableDrawablePainter(drawable.mutate());
        }
        return painterNewBitmapRequest;
    }

    public final void updateState(ResourceProvider resourceProvider) {
        // The previous state is kept before it is overwritten, so its painter can be compared with
        // the new one below.
        ResourceProvider resourceProvider2 = this.state;
        ResourceProvider resourceProvider3 = (ResourceProvider) this.transform.invoke(resourceProvider);
        this.state = resourceProvider3;
        this.stateFlow.setValue(resourceProvider3);
        AtomicLoadBuffer result;
        if (resourceProvider3 instanceof PainterSuccess) {
            result = ((PainterSuccess) resourceProvider3).result;
            // The getClass() call only dereferences listener, so a null listener throws
            // NullPointerException here.
            result.getRequest().listener.getClass();
        } else if (resourceProvider3 instanceof ErrorResult) {
            result = ((ErrorResult) resourceProvider3).result;
            result.getRequest().listener.getClass();
        }
        BasePainter painter = resourceProvider3.getPainter();
        this.painter = painter;
        // After this point the painter field and painterState hold the same painter; onDraw and
        // getIntrinsicSize read the holder, while the lifecycle methods read the field.
        this.painterState.setValue(painter);
        // Forwarding happens only while started (scope non-null) and only when the painter object
        // actually changed, so publishing a state with the same painter does not restart it.
        if (this.scope != null && resourceProvider2.getPainter() != resourceProvider3.getPainter()) {
            BasePainter painter2 = resourceProvider2.getPainter();
            TaskListener taskListener = painter2 instanceof TaskListener ? (TaskListener) painter2 : null;
            if (taskListener != null) {
                taskListener.onError();
            }
            BasePainter painter3 = resourceProvider3.getPainter();
            TaskListener taskListener2 = painter3 instanceof TaskListener ? (TaskListener) painter3 : null;
            if (taskListener2 != null) {
                taskListener2.onStart();
            }
        }
        // Called last, after the holders already show the new state and painter.
        UnaryFunction stateListener = this.onStateChange;
        if (stateListener != null) {
            stateListener.invoke(resourceProvider3);
        }
    }

    @Override
    public final boolean applyAlpha(float f) {
        this.alpha.updateValue(f);
        return true;
    }

    @Override
    public final boolean applyColorFilter(TintFilter tintFilter) {
        this.colorFilter.setValue(tintFilter);
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        BasePainter painter = (BasePainter) this.painterState.getValue();
        // With no inner painter yet, a fixed constant is returned in place of a real size.
        return painter != null ? painter.getIntrinsicSize() : 9205357640488583168L;
    }

    @Override
    public final void onDraw(DrawingScope drawScope) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawCommands = drawScope.canvas;
        long size = drawCommands.getSize();
        SizeValue sizeValue = new SizeValue(size);
        this.sizeState.getClass();
        // Publishing the size on every draw lets anything collecting sizeState follow layout
        // changes.
        this.sizeState.updateState(null, sizeValue);
        BasePainter painter = (BasePainter) this.painterState.getValue();
        if (painter != null) {
            // Size is read again from the canvas, and alpha and color filter come from their
            // holders, so later changes show on the next draw.
            painter.draw(drawScope, drawCommands.getSize(), this.alpha.readValue(), (TintFilter) this.colorFilter.getValue());
        }
    }

    @Override
    public final void onError() {
        CoroutineScope2 coroutineScope2 = this.scope;
        if (coroutineScope2 != null) {
            // Cancelling the scope stops any load coroutine launched in onStart; setting it to
            // null lets a later onStart create a fresh one.
            AnimationFactory.cancelScope(coroutineScope2, null);
        }
        this.scope = null;
        BasePainter painter = this.painter;
        TaskListener taskListener = painter instanceof TaskListener ? (TaskListener) painter : null;
        if (taskListener != null) {
            // The inner painter is told as well, just as updateState does for a painter that has
            // been replaced.
            taskListener.onError();
        }
    }

    @Override
    public final void onStart() {
        // The trace section wraps the whole start, and the finally block closes it even when a
        // step throws.
        Trace.beginSection("AsyncImagePainter.onRemembered");
        try {
            // A second onStart while a scope exists does nothing, so a load is never launched
            // twice.
            if (this.scope == null) {
                JobHandle job = AppUtils3.createEmptyState();
                DispatcherPool defaultPool = Dispatchers3.DEFAULT;
                CoroutineScope2 coroutineScopeCreateScope = AnimationFactory.createScope(CommonBase.plus(job, ((DispatcherHolder) MainDispatcherHolder.current).mainDispatcher));
                this.scope = coroutineScopeCreateScope;
                BasePainter painter = this.painter;
                TaskListener taskListener = painter instanceof TaskListener ? (TaskListener) painter : null;
                if (taskListener != null) {
                    // The inner painter is started before any new state arrives; if a later state
                    // replaces it, updateState calls onError on it.
                    taskListener.onStart();
                }
                if (this.useDrawable) {
                    // resolve the placeholder synchronously instead of launching a load
                    ServiceConfig serviceConfig = (ServiceConfig) this.requestBuilder.getValue();
                    ImageRequestBuilder imageRequestBuilderNewBuilder = ServiceConfig.newBuilder(serviceConfig);
                    // The request is rebuilt with the loader's engine as its defaults and
                    // fallbackScale cleared before build().
                    imageRequestBuilderNewBuilder.defaults = ((ServiceController) this.imageLoader.getValue()).engine;
                    imageRequestBuilderNewBuilder.fallbackScale = null;
                    Drawable drawable = imageRequestBuilderNewBuilder.build().loaded.drawable;
                    ImageState imageStateEMPTY = StateRules.EMPTY;
                    // A null drawable yields a LoadingState with no painter, so nothing is drawn
                    // and getIntrinsicSize falls back to its constant.
                    updateState(new LoadingState(drawable != null ? createPainter(drawable) : null));
                } else {
                    // The collector receives this painter and runs in the new scope, so cancelling
                    // the scope ends it.
                    CoroutineLauncher.launch(coroutineScopeCreateScope, null, null, new SharedFlowCollector(this, null), 3);
                }
            }
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final void onStop() {
        CoroutineScope2 coroutineScope2 = this.scope;
        if (coroutineScope2 != null) {
            AnimationFactory.cancelScope(coroutineScope2, null);
        }
        this.scope = null;
        BasePainter painter = this.painter;
        TaskListener taskListener = painter instanceof TaskListener ? (TaskListener) painter : null;
        if (taskListener != null) {
            // Same teardown as onError, except that the inner painter receives onStop.
            taskListener.onStop();
        }
    }
}
