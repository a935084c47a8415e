package app.core;

import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.activity.compose.ManagedActivityResultLauncher;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;


import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class PaneContent implements TripleFunction {
    public final CoroutineScope stateHolder;
    public final Object context;

    public PaneContent(Context context, CoroutineScope scope, ManagedActivityResultLauncher ctx, boolean expanded,
            MutableState items, ToolState handler, UnaryFunction optionalCallback,
            MutableState selectionMode) {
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
    public final MutableState items;
    public final Object handler;
    public final Function2 optionalCallback;
    public PaneContent(ComposableLambdaImpl context, boolean expanded, String sessionId, MutableState items, CoroutineScope stateHolder, Callbacks handler, Function4 optionalCallback, MutableState selection) {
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

    public final MutableState selection;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Function2 optionalCallback = this.optionalCallback;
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
                composer.startReplaceGroup(469144043);
                String sessionId = (String) title;
                boolean expanded = this.expanded;
                final String str = expanded && sessionId != null ? ChatViewModelStore.rememberSessionId(sessionId, composer) : null;
                composer.endReplaceGroup();
                composer.startReplaceGroup(469161812);
                final String nullable = expanded && sessionId != null ? ChatViewModelStore.rememberSessionId(sessionId, composer) : null;
                boolean b = nullable != null && BaseGraphicsLayerScope.startsWith(nullable, "__new__", false);
                composer.endReplaceGroup();
                String newSessionId = b ? sessionId : null;
                composer.startReplaceGroup(469172084);
                MutableState items = this.items;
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
                composer.endReplaceGroup();
                composer.startReplaceGroup(469182361);
                Thunk thunk;
                if (!expanded && (Function4) optionalCallback != null) {
                    composer.startReplaceGroup(469184141);
                    MutableState selection = this.selection;
                    boolean ctx2 = composer.changed(selection);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (ctx2 || rememberedValue2 == empty) {
                        rememberedValue2 = new CallbackFactoryTwo(selection, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    thunk = (Thunk) rememberedValue2;
                    composer.endReplaceGroup();
                } else {
                    thunk = null;
                }
                composer.endReplaceGroup();
                ((ComposableLambdaImpl) context).invoke(str, newSessionId, unaryFunction, thunk, composer, 0);
                return unit;
            }
            default: {
                Colors colors = (Colors) obj;
                Composer composer = (Composer) obj2;
                int i = ((Number) obj3).intValue();
                AppUtilsKt2.checkNotNullParameter(colors, "padding");
                if ((((i & 6) == 0 ? i | (composer.changed(colors) ? 4 : 2) : i) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    Modifier modifier = PaddingKt.padding(fillElement, colors);
                    MeasureResult measureResult = LayoutFactory.columnMeasurePolicy(Alignments.top, LayoutTokens.start, composer, 0);
                    int i2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    PersistentCompositionLocalMap component = composer.getCurrentCompositionLocalMap();
                    Modifier modifiers = ComposeUtils.rememberModifierScoped(composer, modifier);
                    Function0 managed = ComposeNodeSetters.Constructor;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(managed);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.SetMeasurePolicy, measureResult);
                    Updater.set(composer, ComposeNodeSetters.SetNode, component);
                    Function2 setter = ComposeNodeSetters.SetReset;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(i2))) {
                        ComposerUtils.initialize(i2, composer, i2, setter);
                    }
                    Updater.set(composer, ComposeNodeSetters.SetModifier, modifiers);
                    MountUi.ProgressIndicator(0, composer);
                    composer.startReplaceGroup(1776347579);
                    MutableState selection = this.selection;
                    boolean booleanValue = (Boolean) selection.getValue();
                    CoroutineScope stateHolder = this.stateHolder;
                    if (!booleanValue) {
                        composer.startReplaceGroup(1776349827);
                        Context appContext = (Context) context;
                        boolean instance = composer.changedInstance(appContext) | composer.changedInstance(stateHolder);
                        ManagedActivityResultLauncher contextState = (ManagedActivityResultLauncher) title;
                        boolean instance2 = instance | composer.changedInstance(contextState);
                        Object ctx = composer.rememberedValue();
                        if (instance2 || ctx == empty) {
                            ctx = new ActionLambda5(24, appContext, stateHolder, selection, contextState, false);
                            composer.updateRememberedValue(ctx);
                        }
                        Thunk action = (Thunk) ctx;
                        composer.endReplaceGroup();
                        MountUi.ActionButton(action, composer, 0);
                    }
                    composer.endReplaceGroup();
                    MutableState items = this.items;
                    if (((List) items.getValue()).isEmpty()) {
                        composer.startReplaceGroup(-766722988);
                        MountUi.EmptyFoldersState(0, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-766585193);
                        int size = ((List) items.getValue()).size();
                        boolean expanded = this.expanded;
                        MountUi.FolderCountHeader(size, expanded, composer, 0);
                        Arrangement.HorizontalOrVertical spacing = Alignments.spacing(8);
                        composer.startReplaceGroup(1776394468);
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
                        composer.endReplaceGroup();
                        ResourceSource.renderScaffold(fillElement, null, null, false, spacing, null, null, false, null, listCallbacks4216, composer, 24582, 494);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                }
                return unit;
            }
        }
    }
}
