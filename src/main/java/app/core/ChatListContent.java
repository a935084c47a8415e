/*
 * Composes a reorderable chat list inside a host scope, then hands it to ReorderableList.render
 * with the list state and padding. It builds one modifier chain in order: width and height limits
 * with padding, a global-position callback, a reorder element tied to the controller and list
 * state, and a suspend pointer-input gesture handler. The position callback, gesture handler and
 * item content are remembered, and each is rebuilt only when one of its keyed inputs changes. All
 * shared state lives in the MutableState fields the caller passes to the constructor.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.foundation.layout.Arrangement;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

public final class ChatListContent implements TripleFunction {
    public final float paddingValue;
    public final AtomicBoolean isAnimating;
    public final LazyListState listState;
    public final String key;
    public final ListController controller;
    public final MutableState canScroll;
    public final MutableState canDrag;
    public final ChatViewModel viewModel;
    public final MutableState dismissible;
    public final MutableState isSwipeEnabled;
    public final MutableState visibleItem;
    public final MutableState hoverItem;
    public final MutableState dragOffset;
    public final MutableState scrollOffset;
    public final CoroutineScope onItemClick;
    public final Function4 contentPadding;
    public final MutableState draggingIndex;
    public final Map itemHeights;
    public final MutableState pendingScroll;
    public final MutableState anchor;
    public final long timeoutMillis;
    public final Context context;
    public final UnaryFunction onDragStart;
    public final UnaryFunction onDragEnd;
    public final UnaryFunction onDragCancel;
    public final MutableState isEditing;
    public final MutableState itemCount;
    public final MutableState selectedItems;
    public final MutableState lastTouch;
    public final DragHandler dragHandler;

    public ChatListContent(
            float paddingValue,
            AtomicBoolean isAnimating,
            LazyListState listState,
            String key,
            ListController controller,
            MutableState canScroll,
            MutableState canDrag,
            ChatViewModel viewModel,
            MutableState dismissible,
            MutableState isSwipeEnabled,
            MutableState visibleItem,
            MutableState hoverItem,
            MutableState dragOffset,
            MutableState scrollOffset,
            CoroutineScope onItemClick,
            Function4 contentPadding,
            MutableState draggingIndex,
            Map itemHeights,
            MutableState pendingScroll,
            MutableState anchor,
            long timeoutMillis,
            Context context,
            UnaryFunction onDragStart,
            UnaryFunction onDragEnd,
            UnaryFunction onDragCancel,
            MutableState isEditing,
            MutableState itemCount,
            MutableState selectedItems,
            MutableState lastTouch,
            DragHandler dragHandler
    ) {
        this.paddingValue = paddingValue;
        this.isAnimating = isAnimating;
        this.listState = listState;
        this.key = key;
        this.controller = controller;
        this.canScroll = canScroll;
        this.canDrag = canDrag;
        this.viewModel = viewModel;
        this.dismissible = dismissible;
        this.isSwipeEnabled = isSwipeEnabled;
        this.visibleItem = visibleItem;
        this.hoverItem = hoverItem;
        this.dragOffset = dragOffset;
        this.scrollOffset = scrollOffset;
        this.onItemClick = onItemClick;
        this.contentPadding = contentPadding;
        this.draggingIndex = draggingIndex;
        this.itemHeights = itemHeights;
        this.pendingScroll = pendingScroll;
        this.anchor = anchor;
        this.timeoutMillis = timeoutMillis;
        this.context = context;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.onDragCancel = onDragCancel;
        this.isEditing = isEditing;
        this.itemCount = itemCount;
        this.selectedItems = selectedItems;
        this.lastTouch = lastTouch;
        this.dragHandler = dragHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        HostScope scope = (HostScope) obj;
        Composer recomposer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // When the caller supplied no change bits for the scope (bits 2 and 4 both clear), the
        // scope is compared here: 4 if it changed, 2 if it is the same.
        if ((changed & 6) == 0) {
            changed |= recomposer.changed(scope) ? 4 : 2;
        }
        // Skipped only when the scope is reported unchanged, bit 16 is set and bit 1 is clear (19
        // masked gives 18), and the composer allows skipping.
        if ((changed & 19) == 18 && recomposer.getSkipping()) {
            recomposer.skipToGroupEnd();
        } else {
            float entryOffset = 0;
            float padding = this.paddingValue;
            // The fourth padding value is 12 when paddingValue equals 0 and paddingValue itself
            // otherwise. For example, 0 gives 12 and 24 gives 24.
            PaddingValues listPadding = UiCalls.paddingValues(0.0F, 4, 0.0F, DpUtils.isEqual(padding, entryOffset) ? 12 : padding, 5);
            // Fills the width, wraps content centered by the column alignment, caps size at
            // HeaderMetrics.maxListHeight and pads by 16.
            Modifier listModifier = UiCalls.padding(UiCalls.widthIn(UiCalls.wrapContentWidth(SizeKt.fillMaxWidth(Modifier.Companion,
                    1.0F), AlignmentDefaults.columnAlignment, 2), 0.0F, HeaderMetrics.maxListHeight, 1), 16, 0.0F, 2);
            recomposer.startReplaceableGroup(-1839475743);
            AtomicBoolean isAnimating = this.isAnimating;
            boolean animatingChanged = recomposer.changedInstance(isAnimating);
            LazyListState listState = this.listState;
            boolean stateChanged = animatingChanged | recomposer.changed(listState);
            String key = this.key;
            boolean result = stateChanged | recomposer.changed(key);
            Object rememberedValue = recomposer.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            MutableState itemCount = this.itemCount;
            // The position callback is rebuilt when the isAnimating instance, the list state or
            // the key changes. itemCount is captured but not checked, so it is read through its
            // state rather than used as a key.
            if (result || rememberedValue == empty) {
                rememberedValue = new PositionCallback(isAnimating, listState, key, itemCount, 8);
                recomposer.updateRememberedValue(rememberedValue);
            }
            UnaryFunction onPositioned = (UnaryFunction) rememberedValue;
            recomposer.endReplaceableGroup();
            Modifier positioned = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(listModifier, onPositioned);
            recomposer.startReplaceableGroup(-1839448508);
            Object rememberedValue2 = recomposer.rememberedValue();
            // Remembered once with no keys and passed to ReorderElement alongside the controller
            // and list state.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateAction(itemCount, 27);
                recomposer.updateRememberedValue(rememberedValue2);
            }
            Thunk rootCoordinates = (Thunk) rememberedValue2;
            recomposer.endReplaceableGroup();
            ReorderConfig reorderConfig = ReorderDefaults.config;
            IndexedAction scrollAction = new IndexedAction(4);
            ListController controller = this.controller;
            Modifier reorderable = ModifierUtils.attach(positioned, new ReorderElement(controller, listState, true, rootCoordinates, scrollAction, 0));
            State canScroll = this.canScroll;
            // The current canScroll and canDrag values become the pointer-input keys. A change in
            // either restarts the gesture handler coroutine.
            Boolean scrollKey = (Boolean) canScroll.getValue();
            MutableState canDrag = this.canDrag;
            Boolean dragKey = StateReads.booleanValue(canDrag);
            recomposer.startReplaceableGroup(-1839412981);
            boolean gestureChanged = recomposer.changed(canScroll) | recomposer.changed(canDrag);
            ChatViewModel viewModel = this.viewModel;
            boolean viewModelChanged = gestureChanged | recomposer.changedInstance(viewModel);
            MutableState dismissible = this.dismissible;
            boolean handlerChanged = viewModelChanged | recomposer.changed(dismissible);
            Object rememberedValue3 = recomposer.rememberedValue();
            // The gesture handler is rebuilt when either gesture state object, the view model
            // instance or the dismissible state changes.
            if (handlerChanged || rememberedValue3 == empty) {
                rememberedValue3 = new DragGestureHandler(1, canDrag, dismissible, canScroll, viewModel);
                recomposer.updateRememberedValue(rememberedValue3);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue3;
            recomposer.endReplaceableGroup();
            PointerKeySpec pointerKey = PointerInputDefaults.defaultKey;
            // Pointer input is added last, outside the reorder element and position callback
            // already in the chain.
            Modifier withPointerInput = reorderable.then(new SuspendPointerInputElement(scrollKey, dragKey, null, handler, 4));
            Arrangement.Horizontal horizontal = Arrangements.rowArrangement;
            ArrangementSpec arrangementSpec = new ArrangementSpec(1);
            Alignment8 verticalArrangement = new Alignment8(2, false, arrangementSpec);
            recomposer.startReplaceableGroup(-1839327139);
            MutableState isSwipeEnabled = this.isSwipeEnabled;
            boolean itemsChanged = recomposer.changed(isSwipeEnabled) | recomposer.changed(this.visibleItem) | recomposer.changedInstance(viewModel) | recomposer.changed(this.hoverItem);
            MutableState dragOffset = this.dragOffset;
            boolean offsetChanged = itemsChanged | recomposer.changed(dragOffset);
            MutableState scrollOffset = this.scrollOffset;
            boolean callbacksChanged = offsetChanged | recomposer.changed(scrollOffset) | recomposer.changedInstance(this.onItemClick) | recomposer.changedInstance(this.contentPadding);
            MutableState draggingIndex = this.draggingIndex;
            boolean dragChanged = callbacksChanged | recomposer.changed(draggingIndex) | recomposer.changed(key) | recomposer.changedInstance(this.itemHeights)
                    | recomposer.changed(this.pendingScroll) | recomposer.changed(this.anchor) | recomposer.changed(this.timeoutMillis);
            Context context = this.context;
            // The boolean named isEditing here is the combined result of every change check for
            // the item content, not the this.isEditing state.
            boolean isEditing = dragChanged | recomposer.changedInstance(context) | recomposer.changed(this.onDragStart) | recomposer.changed(this.onDragEnd)
                    | recomposer.changed(this.onDragCancel) | recomposer.changed(this.isEditing);
            Object rememberedValue4 = recomposer.rememberedValue();
            // ListContent is rebuilt when any checked input changes. selectedItems, lastTouch,
            // dragHandler and controller are passed in but are not among the checked values, so a
            // new instance of any of them alone does not rebuild it.
            if (isEditing || rememberedValue4 == empty) {
                rememberedValue4 = new ListContent(isSwipeEnabled, this.visibleItem, viewModel, this.hoverItem, dragOffset, scrollOffset, this.onItemClick, this.contentPadding,
                        this.selectedItems, draggingIndex, key, this.pendingScroll, this.anchor, this.timeoutMillis, context, this.itemHeights, this.onDragStart,
                        this.onDragEnd, this.onDragCancel, this.lastTouch, this.dragHandler, this.controller, this.isEditing);
                recomposer.updateRememberedValue(rememberedValue4);
            }
            UnaryFunction listContent = (UnaryFunction) rememberedValue4;
            recomposer.endReplaceableGroup();
            // The scope's change bits are shifted into bits 25–27 for render and combined with
            // 0x6c00. For example, changed 4 becomes 0x4000000, giving 0x4006c00.
            ReorderableList.render(withPointerInput, this.listState, listPadding, true, verticalArrangement, null, null, false, scope,
                    listContent, recomposer, changed << 24 & 0xe000000 | 0x6c00, 224);
        }
        // Returns Unit whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
