/*
 * Serves as a two-argument function whose kind selects one of fifteen bodies: 0 to 14, with any
 * other value handled by the toggle-bar branch. Most bodies are composable: the first argument is
 * the Composer and the second the changed bit mask. They skip when the composer allows it;
 * otherwise they emit a layout node (create or reuse, then set measure policy, locals, key hash
 * and modifier, run the child content, end the node) or delegate to another composable. Kind 1
 * records change events instead, and kind 12 draws a coordinator under snapshot read observation.
 * receiver and callback carry the per-kind objects and are cast on each call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.core

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.onSizeChanged
import androidx.navigation.compose.ComposeNavigator.Destination as ComposeDestination
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.Canvas
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Typography
import androidx.navigation.NavBackStackEntry
import androidx.compose.foundation.layout.PaddingValues as ContentPadding
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.changelist.Operations
import androidx.compose.material3.tokens.ShapeTokens
import androidx.compose.runtime.Composer

import com.priviren.app.compose.UiCalls

import androidx.compose.ui.Modifier

import com.priviren.app.R
import java.util.ArrayList

class ComposableContentLambda : Lambda<Any?>, (Any?, Any?) -> Any? {
    /**
     * Any value outside 0 to 14 reaches the toggle-bar branch rather than throwing.
     */
    @JvmField val kind: Int
    @JvmField val receiver: Any?
    @JvmField val callback: Any?

    constructor(receiver: Any?, kind: Int, callback: Any?) : super(2) {
        this.kind = kind
        this.receiver = receiver
        this.callback = callback
    }

    /**
     * Fixes kind 11, a column padded by the given insets that runs the given content; enabled is
     * not kept.
     */
    constructor(enabled: Boolean, insets: Insets, content: ComposableBlock) : super(2) {
        this.kind = 11
        this.receiver = insets
        this.callback = content
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        // Sentinel returned by rememberedValue when nothing has been stored yet; each remembered
        // block below is built when the slot holds it.
        val empty = ComposerMarkers.EMPTY
        val transparent = 0.0f
        val emptyModifier = EmptyModifier.INSTANCE
        val unit = Unit
        val callback = this.callback
        val receiver = this.receiver
        when (this.kind) {
            0 -> {
                val composer = first as Composer
                // The low two bits equal to 2 mark the parameters as unchanged. For example, a
                // mask of 2 gives 2 and 3 = 2, so the body is skipped if the composer is skipping,
                // while a mask of 0 always runs it.
                if ((((second as Number).toInt() and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The pane title comes from a string resource, and its semantics block is
                    // rebuilt only when the resolved title changes.
                    val title = StringResources.get(R.string.m3c_dialog, composer)
                    val minWidth = DialogWidths.min
                    val maxWidth = DialogWidths.max
                    // Constrains the dialog between the minimum and maximum dialog widths, with no
                    // minimum height.
                    val sized = UiCalls.sizeIn(receiver as Modifier, minWidth, 0.0f, maxWidth, 10)
                    val titleChanged = composer.changed(title)
                    var semanticsBlock = composer.rememberedValue()
                    if (titleChanged || semanticsBlock == empty) {
                        semanticsBlock = PaneTitleSetter(title, 0)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val modifier = sized.then(SemanticsModifiers.semantics(emptyModifier, false, semanticsBlock as UnaryFunction))
                    val policy = BoxPolicies.forAlignment(Alignments.boxDefault, true)
                    // Long.hashCode folds the 64-bit composite key into an int by XOR-ing its high
                    // and low halves.
                    val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierOps.materialize(composer, modifier)
                    val factory = NodeOps.create
                    // Node emission must keep this order: start the reusable node, create it on
                    // first insertion or reuse the existing one otherwise, apply the setters, run
                    // the child content, then end the node. Content run between start and end
                    // becomes the node's children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, NodeOps.setMeasurePolicy, policy)
                    NodeUpdater.set(composer, NodeOps.setLocals, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, so unchanged recompositions skip the update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, NodeOps.setModifier, materialized)
                    (callback as ComposableBlock).invoke(composer, 0)
                    composer.endNode()
                }
                return unit
            }
            1 -> {
                // Kind 1 is not composable: the first argument is an int and the second a change
                // event. Events whose key is in the filter's ignored set are dropped.
                val intValue = (first as Number).toInt()
                val event = second as ChangeEvent
                if (!(receiver as ChangeFilter).ignored.contains(event.key)) {
                    val collector = callback as ChangeCollector
                    // The event is recorded before the signal is sent, so anything woken by the
                    // signal finds the record present.
                    collector.record(intValue, event)
                    collector.signal.trySend(unit)
                }
                return unit
            }
            2 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                // The first argument is true when parameters changed; changed and 1 is passed as
                // the second, forcing bit. When shouldExecute says no, the whole group is skipped.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var clearBlock = composer.rememberedValue()
                    // The clearing semantics block has no inputs, so it is remembered once and
                    // never rebuilt.
                    if (clearBlock == empty) {
                        clearBlock = SemanticsDefaults.clear
                        composer.updateRememberedValue(clearBlock)
                    }
                    val cleared = SemanticsModifiers.semantics(emptyModifier, false, clearBlock as UnaryFunction)
                    val tracker = receiver as PositionTracker
                    val trackerChanged = composer.changedInstance(tracker)
                    var positionBlock = composer.rememberedValue()
                    // The size-change callback is rebuilt only when a different tracker instance
                    // arrives.
                    if (trackerChanged || positionBlock == empty) {
                        positionBlock = PositionCallback(tracker, 1)
                        composer.updateRememberedValue(positionBlock)
                    }
                    // Alpha is 1 once the tracker can calculate a position and 0 before that.
                    // Alpha affects drawing only, so the content is still measured and reports its
                    // size while hidden.
                    val modifier = GraphicsModifiers.alpha(cleared.onSizeChanged(positionBlock as (androidx.compose.ui.unit.IntSize) -> Unit), if (tracker.getCanCalculatePosition()) 1.0f else transparent)
                    // The content is read from a state on every run, so a new value there
                    // recomposes this body.
                    val content = (callback as MutableState<Any?>).value as (Any?, Any?) -> Any?
                    var policyValue = composer.rememberedValue()
                    if (policyValue == empty) {
                        // The pass-through measure policy depends on nothing and is remembered
                        // once.
                        policyValue = MeasurePolicies.passThrough
                        composer.updateRememberedValue(policyValue)
                    }
                    val policy = policyValue as MeasurePolicy
                    val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierOps.materialize(composer, modifier)
                    val factory = NodeOps.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, NodeOps.setMeasurePolicy, policy)
                    NodeUpdater.set(composer, NodeOps.setLocals, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, NodeOps.setModifier, materialized)
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val composer = first as Composer
                if ((((second as Number).toInt() and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = UiCalls.padding(
                        UiCalls.defaultMinSize(emptyModifier, ButtonSizes.minWidth, ButtonSizes.minHeight),
                        receiver as ContentPadding
                    )
                    // A row centred horizontally, sized at least to the button minimums and padded
                    // by the receiver's padding.
                    val policy = RowPolicies.forArrangement(Arrangements.center, Alignments.rowDefault, composer, 54)
                    // Here the key hash comes from a helper instead of the inline Long.hashCode
                    // used in kinds 0 and 2.
                    val keyHash = CoroutineHelpers.currentKeyHash(composer)
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierOps.materialize(composer, modifier)
                    val factory = NodeOps.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, NodeOps.setMeasurePolicy, policy)
                    NodeUpdater.set(composer, NodeOps.setLocals, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, NodeOps.setModifier, materialized)
                    (callback as ComposableContent).invoke(DefaultRowScope.INSTANCE, composer, 6)
                    composer.endNode()
                }
                return unit
            }
            4 -> {
                val composer = first as Composer
                if ((((second as Number).toInt() and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = receiver as String
                    // Both changed calls must run on every composition because each one occupies a
                    // slot; the non-short-circuit or guarantees that even when the text already
                    // changed. The semantics block is rebuilt when either string changes.
                    val textChanged = composer.changed(text)
                    val description = callback as String
                    val anyChanged = textChanged or composer.changed(description)
                    var semanticsBlock = composer.rememberedValue()
                    if (anyChanged || semanticsBlock == empty) {
                        semanticsBlock = TextSemantics(receiver as String, 12, description)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    // Shows the text with default styling and the rebuilt semantics applied.
                    TextViews.text(text, SemanticsModifiers.semantics(emptyModifier, false, semanticsBlock as UnaryFunction), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
                }
                return unit
            }
            5 -> {
                val composer = first as Composer
                if ((((second as Number).toInt() and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val header = DateHeader.INSTANCE
                    val selection = receiver as DateSelection
                    // The selected date and display mode are read from the selection on each run,
                    // and the header is padded by the header spacing.
                    val millis = selection.selectedMillis()
                    val mode = selection.displayMode()
                    val padded = UiCalls.padding(emptyModifier, DateSpacing.header)
                    header.show(millis, mode, callback as DateFormatter, padded, composer, 27648)
                }
                return unit
            }
            6 -> {
                val composer = first as Composer
                if ((((second as Number).toInt() and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 6 runs the navigation entry's content with the back stack entry as its
                    // argument.
                    val content = (receiver as NavEntryContent).content
                    content.invoke(callback as NavBackStackEntry, composer, 0)
                }
                return unit
            }
            7 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The content is shown only while active; otherwise its group is deactivated.
                    val activeValue = (receiver as ActiveFlag).active.value as Boolean
                    val active = activeValue
                    // The active value is passed as the group's key, so flipping it starts a
                    // different group.
                    composer.startReusableGroup(activeValue)
                    val activeChanged = composer.changed(active)
                    if (active) {
                        (callback as (Any?, Any?) -> Any?).invoke(composer, 0)
                    } else {
                        // Deactivation requires that this group has emitted no nodes yet.
                        if (composer.pendingNodeCount != 0) {
                            ComposerChecks.fail("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        // On first insertion there is nothing to deactivate. If the flag did not
                        // change, the group is already inactive and is skipped. If it just turned
                        // false, pending changes are flushed, a deactivate operation is pushed,
                        // invalidations inside the group's range are removed so they cannot
                        // recompose it, and the reader jumps to the group's end.
                        if (!composer.inserting) {
                            if (!activeChanged) {
                                composer.skipCurrentGroup()
                            } else {
                                val reader = composer.reader
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                val recorder = composer.changeRecorder
                                recorder.flush(false)
                                val buffer = recorder.buffer
                                buffer.operations.push(Operations.deactivate)
                                ComposerChecks.removeRange(composer.invalidations, start, end)
                                composer.reader.skipToEnd()
                            }
                        }
                    }
                    // Reuse mode ends when the reader leaves the group that started it; -1 marks
                    // no reusing group.
                    if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                        composer.reusingGroup = -1
                        composer.reusing = false
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            8 -> {
                val composer = first as Composer
                if ((((second as Number).toInt() and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typeScale = receiver as Typography
                    // Kind 8 provides the typography's body style to the content.
                    TextViews.provideStyle(typeScale.body, callback as ComposableBlock, composer, 0)
                }
                return unit
            }
            9 -> {
                val composer = first as Composer
                if ((((second as Number).toInt() and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 9 provides the receiver's font family to the content.
                    FontProviders.provide(receiver as FontFamilyHolder, callback as ComposableBlock, composer, 0)
                }
                return unit
            }
            10 -> {
                val composer = first as Composer
                if ((((second as Number).toInt() and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = receiver as NavBackStackEntry
                    // Kind 10 renders the entry's destination content inside the supplied animated
                    // visibility scope.
                    val destination = entry.destination as ComposeDestination
                    destination.content.render(callback as AnimatedVisibilityScope, entry, composer, 0)
                }
                return unit
            }
            11 -> {
                val composer = first as Composer
                if ((((second as Number).toInt() and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The panel is bounded by the panel minimum and maximum widths and then padded
                    // by the receiver's insets.
                    val modifier = ModifierOps.insetsPadding(UiCalls.sizeIn(emptyModifier, PanelWidths.min, 0.0f, PanelLimits.max, 10).then(emptyModifier), receiver as Insets)
                    val policy = ColumnPolicies.forArrangement(Arrangements.top, Alignments.columnDefault, composer, 0)
                    val keyHash = CoroutineHelpers.currentKeyHash(composer)
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierOps.materialize(composer, modifier)
                    val factory = NodeOps.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, NodeOps.setMeasurePolicy, policy)
                    NodeUpdater.set(composer, NodeOps.setLocals, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, NodeOps.setModifier, materialized)
                    (callback as ComposableBlock).invoke(DefaultColumnScope.INSTANCE, composer, 6)
                    composer.endNode()
                }
                return unit
            }
            12 -> {
                // Kind 12 is a draw call, not a composition: the first argument is the canvas and
                // the second the graphics layer.
                val canvas = first as Canvas
                val layer = second as GraphicsLayer
                val coordinator = receiver as Coordinator
                // Drawing happens only while the node is attached. The canvas and layer are stored
                // first so the draw block can use them, and state read during the block is
                // observed with the layer-commit invalidator as its change callback. A detached
                // node records the draw as skipped instead.
                if (coordinator.node.isAttached()) {
                    coordinator.drawCanvas = canvas
                    coordinator.drawLayer = layer
                    (Owners.requireOwner(coordinator.node) as ComposeHostView).getSnapshotObserver().observeReads(coordinator, Invalidators.onLayerCommit, callback as DrawBlock)
                    coordinator.drawSkipped = false
                } else {
                    coordinator.drawSkipped = true
                }
                return unit
            }
            13 -> {
                val composer = first as Composer
                if ((((second as Number).toInt() and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kinds 13 and 14 pass the callback object as the first argument to the
                    // receiver's content.
                    val content = callback as ContentState
                    (receiver as ComposableContent).invoke(content, composer, 0)
                }
                return unit
            }
            14 -> {
                val composer = first as Composer
                if ((((second as Number).toInt() and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val arrayList = callback as ArrayList<*>
                    (receiver as ComposableContent).invoke(arrayList, composer, 0)
                }
                return unit
            }
            else -> {
                val composer = first as Composer
                if ((((second as Number).toInt() and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The fallback kind shows the toggle bar with the large shape token, using the
                    // receiver's interaction source and the callback's colours.
                    val shape = ShapeResolver.resolve(ShapeTokens.large, composer)
                    val interactions = receiver as MutableInteractionSource
                    val colors = callback as ItemColors
                    ToggleBar.INSTANCE.show(true, false, interactions, null, colors, shape, 0.0f, 0.0f, composer, 100663734, 200)
                }
                return unit
            }
        }
    }
}
