package app.core;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

public final class PaneContent implements TripleFunction {
    public final CoroutineScope stateHolder;
    public final Object context;

    public PaneContent(Context context, CoroutineScope scope, ContextState ctx, boolean expanded,
            MutableState2 items, ToolState handler, UnaryFunction optionalCallback,
            MutableState2 selectionMode) {
        this.state = 1;
        this.context = context;
        this.stateHolder = scope;
        this.title = ctx;
        this.expanded = expanded;
        this.items = items;
        this.handler = handler;
        this.optionalCallback = optionalCallback;
        this.selection = selectionMode;
    }

    // Selects which of the two constructors' content this instance renders.
    public final int state;
    public final Object title;
    public final boolean expanded;
    public final MutableState2 items;
    public final Object handler;
    public final Callback2 optionalCallback;
    public PaneContent(ComposableLambda4 context, boolean expanded, String sessionId, MutableState2 items, CoroutineScope stateHolder, Callbacks handler, Function4 optionalCallback, MutableState2 selection) {
        this.state = 0;
        this.context = context;
        this.expanded = expanded;
        this.title = sessionId;
        this.items = items;
        this.stateHolder = stateHolder;
        this.handler = handler;
        this.optionalCallback = optionalCallback;
        this.selection = selection;
    }

    public final MutableState2 selection;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Callback2 optionalCallback = this.optionalCallback;
        Object handler = this.handler;
        Object title = this.title;
        Object context = this.context;
        Object empty = ComposerDefaults.EMPTY;
        switch (this.state) {
            case 0: {
                ScopeInjectable scope = (ScopeInjectable) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                AppUtilsKt2.checkNotNullParameter(scope, "$this$AnimatedPane");
                composer.startGroup(469144043);
                String sessionId = (String) title;
                boolean expanded = this.expanded;
                final String str = expanded && sessionId != null ? ChatViewModelStore.rememberSessionId(sessionId, composer) : null;
                composer.endGroup(false);
                composer.startGroup(469161812);
                final String nullable = expanded && sessionId != null ? ChatViewModelStore.rememberSessionId(sessionId, composer) : null;
                boolean b = nullable != null && BaseGraphicsLayerScope.startsWith(nullable, "__new__", false);
                composer.endGroup(false);
                String newSessionId = b ? sessionId : null;
                composer.startGroup(469172084);
                MutableState2 items = this.items;
                boolean changed = composer.changed(items);
                CoroutineScope stateHolder = this.stateHolder;
                boolean instance = changed | composer.changedInstance(stateHolder);
                Callbacks callbacks = (Callbacks) handler;
                boolean ctx = instance | composer.changed(callbacks);
                Object rememberedValue = composer.rememberedValue();
                if (ctx || rememberedValue == empty) {
                    rememberedValue = new CallbackFactory(stateHolder, items, callbacks, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                UnaryFunction unaryFunction = (UnaryFunction) rememberedValue;
                composer.endGroup(false);
                composer.startGroup(469182361);
                Thunk thunk;
                if (!expanded && (Function4) optionalCallback != null) {
                    composer.startGroup(469184141);
                    MutableState2 selection = this.selection;
                    boolean ctx2 = composer.changed(selection);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (ctx2 || rememberedValue2 == empty) {
                        rememberedValue2 = new CallbackFactoryTwo(selection, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    thunk = (Thunk) rememberedValue2;
                    composer.endGroup(false);
                } else {
                    thunk = null;
                }
                composer.endGroup(false);
                ((ComposableLambda4) context).invoke(str, newSessionId, unaryFunction, thunk, composer, 0);
                return unit;
            }
            default: {
                Colors colors = (Colors) obj;
                Composer composer = (Composer) obj2;
                int i = ((Number) obj3).intValue();
                AppUtilsKt2.checkNotNullParameter(colors, "padding");
                if ((((i & 6) == 0 ? i | (composer.changed(colors) ? 4 : 2) : i) & 19) == 18 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FillElement fillElement = androidx.compose.foundation.layout.c.c;
                    Modifier2 modifier = androidx.compose.foundation.layout.a_2.m(fillElement, colors);
                    MeasureResult measureResult = LayoutFactory.columnMeasurePolicy(Alignments.top, LayoutTokens.start, composer, 0);
                    int i2 = Long.hashCode(composer.compoundKeyHash);
                    PersistentCompositionLocalMap component = composer.currentNode();
                    Modifier2 modifiers = ComposeUtils.rememberModifierScoped(composer, modifier);
                    ComposeNodeFactory managed = ComposeNodeSetters.Constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(managed);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.SetMeasurePolicy, measureResult);
                    Updater.set(composer, ComposeNodeSetters.SetNode, component);
                    NodeSetter setter = ComposeNodeSetters.SetReset;
                    if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(i2))) {
                        ComposerUtils.initialize(i2, composer, i2, setter);
                    }
                    Updater.set(composer, ComposeNodeSetters.SetModifier, modifiers);
                    MountUi.ProgressIndicator(0, composer);
                    composer.startGroup(1776347579);
                    MutableState2 selection = this.selection;
                    boolean booleanValue = (Boolean) selection.getValue();
                    CoroutineScope stateHolder = this.stateHolder;
                    if (!booleanValue) {
                        composer.startGroup(1776349827);
                        Context appContext = (Context) context;
                        boolean instance = composer.changedInstance(appContext) | composer.changedInstance(stateHolder);
                        ContextState contextState = (ContextState) title;
                        boolean instance2 = instance | composer.changedInstance(contextState);
                        Object ctx = composer.rememberedValue();
                        if (instance2 || ctx == empty) {
                            ctx = new ActionLambda5(24, appContext, stateHolder, selection, contextState, false);
                            composer.updateRememberedValue(ctx);
                        }
                        Thunk action = (Thunk) ctx;
                        composer.endGroup(false);
                        MountUi.ActionButton(action, composer, 0);
                    }
                    composer.endGroup(false);
                    MutableState2 items = this.items;
                    if (((List) items.getValue()).isEmpty()) {
                        composer.startGroup(-766722988);
                        MountUi.EmptyFoldersState(0, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-766585193);
                        int size = ((List) items.getValue()).size();
                        boolean expanded = this.expanded;
                        MountUi.FolderCountHeader(size, expanded, composer, 0);
                        SpacingSpec spacing = Alignments.spacing(8);
                        composer.startGroup(1776394468);
                        boolean instance = composer.changed(items) | composer.changedInstance(stateHolder);
                        ToolState toolState = (ToolState) handler;
                        boolean instance2 = instance | composer.changedInstance(toolState);
                        UnaryFunction callback = (UnaryFunction) optionalCallback;
                        boolean instance3 = instance2 | composer.changed(callback) | composer.changed(expanded);
                        Object block = composer.rememberedValue();
                        if (instance3 || block == empty) {
                            block = new ListCallbacks(expanded, items, stateHolder, toolState, callback);
                            composer.updateRememberedValue(block);
                        }
                        UnaryFunction listCallbacks4216 = (UnaryFunction) block;
                        composer.endGroup(false);
                        ResourceSource.renderScaffold(fillElement, null, null, false, spacing, null, null, false, null, listCallbacks4216, composer, 24582, 494);
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                }
                return unit;
            }
        }
    }
}
