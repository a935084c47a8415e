/*
 * Composable content lambda that lays out a provider's chat panel inside a top-start Box. It first
 * composes the chat list through ChatListContent, then draws the selection handle pair, the handle
 * actions and the handle overlay for the list controller. The constructor only captures the
 * panel's states, callbacks and controllers; invoke reads them on each composition. Objects that
 * must survive recomposition are cached as remembered values and rebuilt only when their keys
 * change. These are a nullable-float state, an AtomicBoolean keyed on providerId, and the click
 * and callback lambdas. The nullable-float state is handed to ChatListContent and to both
 * ClickAction lambdas, so they all act on one value.
 */
package app.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderPanel implements Function2 {
    /**
     * invoke only reads these fields. Most go unchanged into ChatListContent. modifier, onDismiss
     * and onRetry feed only the list binding and the handle callbacks, and callbacks feeds both
     * paths.
     */
    public final CoroutineScope colorScheme;
    public final Context context;
    public final UnaryFunction onClickA;
    public final UnaryFunction onClickB;
    public final UnaryFunction onClickC;
    public final MutableState enabledState;
    public final Map extras;
    public final DragHandler callbacks;
    public final MutableState visibleState;
    public final MutableState expandedState;
    public final long startTime;
    public final MutableState loadingState;
    public final MutableState scrollState;
    public final String providerId;
    public final ClipboardController modifier;
    public final ListController style;
    public final LazyListState shape;
    public final ConfigMarker2 onDismiss;
    public final ChatViewModel viewModel;
    public final DeferredTextSink onRetry;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final Function4 typography;
    public final MutableState settingsState;
    public final MutableState selectedState;
    public final MutableState errorState;
    public final MutableState stateH;
    public final MutableState stateI;
    public final MutableState animationState;
    public final MutableState stateJ;
    public final float padding;

    /**
     * Parameter order differs from field order; each argument is stored in the field of the same
     * name, with no checks.
     */
    public ProviderPanel(
            String providerId,
            ListController style,
            LazyListState shape,
            ClipboardController modifier,
            ChatViewModel viewModel,
            ConfigMarker2 onDismiss,
            DeferredTextSink onRetry,
            float padding,
            MutableState expandedState,
            MutableState loadingState,
            MutableState errorState,
            MutableState titleState,
            MutableState subtitleState,
            MutableState enabledState,
            MutableState selectedState,
            MutableState visibleState,
            CoroutineScope colorScheme,
            Function4 typography,
            MutableState settingsState,
            Map extras,
            MutableState scrollState,
            MutableState animationState,
            long startTime,
            Context context,
            UnaryFunction onClickA,
            UnaryFunction onClickB,
            UnaryFunction onClickC,
            MutableState stateH,
            MutableState stateI,
            MutableState stateJ,
            DragHandler callbacks
    ) {
        this.providerId = providerId;
        this.style = style;
        this.shape = shape;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.padding = padding;
        this.visibleState = visibleState;
        this.expandedState = expandedState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.enabledState = enabledState;
        this.selectedState = selectedState;
        this.colorScheme = colorScheme;
        this.typography = typography;
        this.settingsState = settingsState;
        this.extras = extras;
        this.scrollState = scrollState;
        this.animationState = animationState;
        this.startTime = startTime;
        this.context = context;
        this.onClickA = onClickA;
        this.onClickB = onClickB;
        this.onClickC = onClickC;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // The low two bits of the changed flags equal 2 when no input changed. If the composer
        // also allows skipping, the whole group is skipped and nothing is emitted. Example: flags
        // 6 (binary 110) give 6 & 3 = 2.
        if ((((Number) arg1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1179300420);
            // Each remember block below creates its object only when the remembered value is this
            // marker or when one of its keys changed. It then stores the object, so later
            // compositions reuse it.
            Object value = composer.rememberedValue();
            Object animSpec = ThemeDefaults2.defaultSpacing;
            if (value == animSpec) {
                value = ResultKt.mutableStateOf(null);
                composer.updateRememberedValue(value);
            }
            // Starts as null and is created once. The same state object goes to ChatListContent
            // and to both ClickAction lambdas, so they share one value.
            MutableState stateWithNullableFloat = (MutableState) value;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1179318076);
            String providerId = this.providerId;
            // A new AtomicBoolean(false) is made whenever providerId changes, so the flag starts
            // over for each provider.
            boolean same = composer.changed(providerId);
            Object extra = composer.rememberedValue();
            if (same || extra == animSpec) {
                extra = new AtomicBoolean(false);
                composer.updateRememberedValue(extra); // Cache the new object
            }
            AtomicBoolean atomicBoolean = (AtomicBoolean) extra;
            composer.endReplaceGroup();
            Modifier.Companion emptyModifier = Modifier.Companion;
            // The root is a Box aligned top-start with an empty modifier. Its key hash,
            // composition locals and materialized modifier are gathered before the node is opened.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, emptyModifier);
            ComposeHelpers.companion.getClass();
            Function0 composeNodeFactory = ComposeNodeKeys.nodeFactory;
            // The layout node is created when the composer is inserting and reused otherwise. The
            // setters that follow then update its measure policy, locals, key hash and modifier.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, ComposeNodeKeys.setMeasurePolicy, boxPolicy);
            ComposeUpdater.set(composer, ComposeNodeKeys.setLocalMap, localMap);
            Function2 setHash = ComposeNodeKeys.setKeyHash;
            // The key hash is written only on insertion or when the remembered value no longer
            // matches it, which avoids a redundant update on every recomposition.
            if (composer.getInserting() || !AppUtilsKt.objectsEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtils.updateKeyHash(keyHash, composer, keyHash, setHash);
            }
            ComposeUpdater.set(composer, ComposeNodeKeys.setModifier, materialized);
            // The chat list is composed inside the Box, through a remembered composable lambda,
            // before any of the handle drawing calls.
            ContentHost.render(null, ActionParser.rememberLambda(1213603017, new ChatListContent(
                    this.padding,
                    atomicBoolean,
                    this.shape,
                    providerId,
                    this.style,
                    this.expandedState,
                    this.loadingState,
                    this.viewModel,
                    this.errorState,
                    this.titleState,
                    this.subtitleState,
                    this.enabledState,
                    this.selectedState,
                    this.visibleState,
                    this.colorScheme,
                    this.typography,
                    this.settingsState,
                    this.extras,
                    this.scrollState,
                    this.animationState,
                    this.startTime,
                    this.context,
                    this.onClickA,
                    this.onClickB,
                    this.onClickC,
                    this.stateH,
                    stateWithNullableFloat,
                    this.stateI,
                    this.stateJ,
                    this.callbacks
            ), composer), composer, 48);
            composer.startReplaceGroup(1573472741);
            Object lambda = composer.rememberedValue();
            if (lambda == animSpec) {
                // This block has no keys because it only captures the state created once above.
                // ClickAction built with 25 here and with 26 further down are separate lambdas
                // over that same state.
                lambda = new ClickAction(stateWithNullableFloat, 25);
                composer.updateRememberedValue(lambda);
            }
            Thunk onClick = (Thunk) lambda;
            composer.endReplaceGroup();
            State selected = this.selectedState;
            // Draws the handle pair for the list controller and list state, with the cached
            // onClick as its click action.
            SelectionHandles.drawHandlePair(this.style, this.shape, onClick, true, composer, 3462);
            ListFactory2.bind(this.modifier, composer, 0);
            composer.startReplaceGroup(1573531771);
            Object handlerLambda = composer.rememberedValue();
            if (handlerLambda == animSpec) {
                // No key is checked, so this lambda keeps the style captured on first composition
                // for as long as the group stays.
                handlerLambda = new ViewModelGetter(this.style, 6);
                composer.updateRememberedValue(handlerLambda);
            }
            Thunk onClick2 = (Thunk) handlerLambda;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1573547484);
            ChatViewModel viewModel = this.viewModel;
            // Rebuilt when the view model instance or onDismiss changes. callbacks is captured but
            // is not a key, so a changed callbacks value alone keeps the earlier lambda.
            boolean viewModelChanged = composer.changedInstance(viewModel);
            ConfigMarker2 onDismiss = this.onDismiss;
            boolean thunkCall = viewModelChanged | composer.changed(onDismiss);
            Object handlerLambda2 = composer.rememberedValue();
            if (thunkCall || handlerLambda2 == animSpec) {
                handlerLambda2 = new SnippetCallback(viewModel, this.callbacks, onDismiss, 1);
                composer.updateRememberedValue(handlerLambda2);
            }
            UnaryFunction callback2 = (UnaryFunction) handlerLambda2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1573564096);
            DeferredTextSink onRetry = this.onRetry;
            // Rebuilt whenever onRetry is a different instance.
            boolean suspendCall = composer.changedInstance(onRetry);
            Object handlerLambda3 = composer.rememberedValue();
            if (suspendCall || handlerLambda3 == animSpec) {
                handlerLambda3 = new TextCallbackLambda(onRetry, 3);
                composer.updateRememberedValue(handlerLambda3);
            }
            UnaryFunction onSubmit2 = (UnaryFunction) handlerLambda3;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1573593621);
            float sheetMinWidth = ChatScreenKt.sheetMinWidth;
            UnaryFunction error;
            // When selectedState holds true, no error action is built and null is passed on.
            // Otherwise a second onRetry lambda, built with 4, is remembered.
            if ((Boolean) selected.getValue()) {
                error = null;
            } else {
                // The nested group gives this remember call its own slot, so switching
                // selectedState does not shift the slots of the remember calls after it.
                composer.startReplaceGroup(1573595362);
                boolean retryChanged = composer.changedInstance(onRetry);
                Object handlerLambda4 = composer.rememberedValue();
                if (retryChanged || handlerLambda4 == animSpec) {
                    handlerLambda4 = new TextCallbackLambda(onRetry, 4);
                    composer.updateRememberedValue(handlerLambda4);
                }
                error = (UnaryFunction) handlerLambda4;
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            // Bundles the four handle actions; error may be null as chosen above.
            HandleActions handleActions = new HandleActions(onClick2, callback2, onSubmit2, error);
            composer.startReplaceGroup(1573498868);
            Object addAction8 = composer.rememberedValue();
            if (addAction8 == animSpec) {
                addAction8 = new ClickAction(stateWithNullableFloat, 26);
                composer.updateRememberedValue(addAction8);
            }
            Thunk addAction10 = (Thunk) addAction8;
            composer.endReplaceGroup();
            SelectionHandles.drawHandleActions(this.style, handleActions, addAction10, composer, 390);
            SelectionHandles.drawHandleOverlay(this.style, this.shape, true, composer, 390);
            // Closes the root Box node opened before the chat list, after the actions and the
            // overlay have been drawn.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
