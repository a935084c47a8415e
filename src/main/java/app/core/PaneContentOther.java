// Kept out of the build: PaneContent's second content, the folder list of the mount screen (state 1: progress bar,
// pick-folder button, empty state or folder count header and the folder rows), moved here unchanged with its
// constructor. Only MountUiOther (MountUi's mount screen, still out) builds it; it waits for MountUi's rows
// (ProgressIndicator, ActionButton, EmptyFoldersState, FolderCountHeader), ActionLambda5, ListCallbacks,
// ResourceSource.renderScaffold and the PaddingValues join of Colors. It moves back into PaneContent when those compile.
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

/**
 * Draws a full-size column of folder rows for the mount screen, as the three-argument content a
 * scaffold calls with its padding, the composer and the change flags. The constructor captures the
 * context, coroutine scope, activity-result launcher, expansion flag, folder list state, tool
 * state, a callback and a boolean state, and invoke reads them on each recomposition. The boolean
 * state decides whether the action button is drawn. The folder list's emptiness chooses between an
 * empty-state message and a counted header followed by the list that ResourceSource.renderScaffold
 * draws. The button's action and the list's item builder are cached in the composer and rebuilt
 * only when their inputs change.
 */
public final class PaneContentOther implements TripleFunction {
    public final CoroutineScope stateHolder;
    public final Object context;
    /**
     * Always 1 from the only constructor; invoke's switch has only a default branch, so the body
     * runs for any value.
     */
    public final int state;
    /**
     * Holds the activity-result launcher, which invoke casts back to build the button's action.
     */
    public final Object title;
    public final boolean expanded;
    public final MutableState items;
    /**
     * Holds the ToolState that is handed to ListCallbacks.
     */
    public final Object handler;
    public final Function2 optionalCallback;
    /**
     * Boolean state: while it is false the action button is drawn, and the same state object is
     * passed into that button's action.
     */
    public final MutableState selection;

    /**
     * The arguments land in fields under other names: ctx goes to title and selectionMode to
     * selection.
     */
    public PaneContentOther(Context context, CoroutineScope scope, ManagedActivityResultLauncher ctx, boolean expanded,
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

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Function2 optionalCallback = this.optionalCallback;
        Object handler = this.handler;
        Object title = this.title;
        Object context = this.context;
        // The composer's marker for a slot with nothing remembered yet; each remember block below
        // builds its value when it reads this.
        Object empty = ComposerDefaults.EMPTY;
        switch (this.state) {
            default: {
                Colors colors = (Colors) obj;
                Composer composer = (Composer) obj2;
                int i = ((Number) obj3).intValue();
                AppUtilsKt2.checkNotNullParameter(colors, "padding");
                // Skips when the padding is unchanged and the caller allows it. For example, flags
                // 16 with unchanged padding give 16|2 = 18, and 18&19 = 18, so it skips if the
                // composer is skipping; changed padding gives 16|4 = 20, and 20&19 = 16, so it
                // recomposes.
                if ((((i & 6) == 0 ? i | (composer.changed(colors) ? 4 : 2) : i) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This unpadded fill modifier is also reused for the list below, so the
                    // padding is applied once, at the column.
                    Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    Modifier modifier = PaddingKt.padding(fillElement, colors);
                    // Column layout with top vertical arrangement and start horizontal alignment.
                    MeasureResult measureResult = LayoutFactory.columnMeasurePolicy(Alignments.top, LayoutTokens.start, composer, 0);
                    int i2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    PersistentCompositionLocalMap component = composer.getCurrentCompositionLocalMap();
                    Modifier modifiers = ComposeUtils.rememberModifierScoped(composer, modifier);
                    Function0 managed = ComposeNodeSetters.Constructor;
                    // Creates the layout node on first composition and otherwise reuses the
                    // existing one; the setters below update it in place.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(managed);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.SetMeasurePolicy, measureResult);
                    Updater.set(composer, ComposeNodeSetters.SetNode, component);
                    Function2 setter = ComposeNodeSetters.SetReset;
                    // Writes the composite key hash into the node only on insertion or when it
                    // differs from the remembered value.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(i2))) {
                        ComposerUtils.initialize(i2, composer, i2, setter);
                    }
                    Updater.set(composer, ComposeNodeSetters.SetModifier, modifiers);
                    // The progress indicator is drawn first on every pass, before either branch.
                    MountUi.ProgressIndicator(0, composer);
                    // Replace groups keep the slot table aligned when the button appears or
                    // disappears between recompositions.
                    composer.startReplaceGroup(1776347579);
                    MutableState selection = this.selection;
                    boolean booleanValue = (Boolean) selection.getValue();
                    CoroutineScope stateHolder = this.stateHolder;
                    if (!booleanValue) {
                        composer.startReplaceGroup(1776349827);
                        Context appContext = (Context) context;
                        // The cached button action is rebuilt only when the context, scope or
                        // launcher instance changes. The selection state is not a key, because the
                        // same state object is captured.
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
                    // An empty list shows only the empty-state message; the header and list are
                    // skipped.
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
                        // The list builder is rebuilt when the items state, scope, tool state,
                        // callback or expanded flag changes.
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
                        // Receives the unpadded fill modifier, an 8 dp vertical spacing and the
                        // cached item builder.
                        ResourceSource.renderScaffold(fillElement, null, null, false, spacing, null, null, false, null, listCallbacks4216, composer, 24582, 494);
                        composer.endReplaceGroup();
                    }
                    // Closes the column node opened at startNode; this runs for both the empty and
                    // the non-empty branch.
                    composer.endNode();
                }
                return unit;
            }
        }
    }
}
