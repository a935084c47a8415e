// Members of AppHelpers (app/core/AppHelpers.kt) that wait for files still out of the build. They belong to
// AppHelpers and move back there, bodies unchanged but for name joins, once what they wait for compiles:
// - baseDimension: ProcessUtils;
// - text-selection helpers getSelectionBounds, getTextOffsetAt, getSelectionRange, isCursorAtWordBoundary:
//   ScreenState.java (out) and its layoutProxy/coordinates members, TextStyle2, SelectionSpan, SpanPacking,
//   PackedOffset, TouchConfig, TextLayoutState;
// - handleCoroutineException, invokeOnCancellation: DiagnosticException, the handler list, CompletionNode, JobCore;
// - Compose members ActionButton, ContentBox, EditableContentCard, RecordCard, RecordEditor (StoreEditorScreen is in MountDetailScreen.kt),
//   RevokeResultDialog, ConfirmDialog, SaveToast, SectionTitle: LocalThemeColors, AppPalette, MountedFolder,
//   RevokeResult, MemoryRecordDetails, MemoryRecordToolResult and their lost content lambdas (ActionButtonContent,
//   MountedFolderCardContent, StoreEditor*, RevokeResult*, ConfirmDialog*);
// - ProvideScopedStateRegistry, ProvideOwners, ProvideViewModel: ScopedStateRegistry, ScopedRegistryContent,
//   ScreenEntry, StateKeyViewModel (SaveableStateViewModel.java, out);
// - collectVisibleIndices: LazyItemProvider.java (out), PinnedItemList, BeyondBoundsInfo, IndexInterval.
@file:JvmName("AppHelpers")
@file:JvmMultifileClass

package app.core

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.text.Layout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.priviren.app.R
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import org.json.JSONObject

/**
 * The value is read from ProcessUtils on every access and is not cached here.
 */
val baseDimension: Float
    get() = ProcessUtils.baseDimension

/**
 * Returns the text range covered by rect at the given granularity, packed into a Long. It returns
 * SelectionSpan.ZERO when either the layout result or the coordinates is unavailable.
 */
fun getSelectionBounds(state: ScreenState, rect: Rect2, granularity: Int): Long {
    val mode = TextStyle2.MODE
    val paragraphs = state.layoutProxy()?.result?.paragraphs
    val coordinates = state.coordinates()
    return if (paragraphs != null && coordinates != null) {
        // The local position of packed offset 0 becomes the shift applied to rect before the
        // paragraphs are queried.
        val origin = coordinates.toLocal(0L)
        paragraphs.rangeForRect(rect.translate(origin), granularity, mode)
    } else {
        SelectionSpan.ZERO
    }
}

/**
 * Each handler in handlers gets the exception in turn, and a handler that throws does not stop the
 * loop. Its failure goes to the current thread's uncaught-exception handler. After the loop, the
 * original exception is also passed to that handler.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    for (handler in handlers) {
        try {
            handler.handleException(context, exception)
        } catch (handlerException: Throwable) {
            // The check is by identity. If the handler rethrew the very same exception, it is
            // reported as is, because wrapping it would make it suppressed inside a wrapper around
            // itself.
            val toReport = if (exception === handlerException) {
                exception
            } else {
                RuntimeException("Exception while trying to handle coroutine exception", handlerException).also {
                    it.addSuppressed(exception)
                }
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, toReport)
        }
    }
    // A DiagnosticException carrying the context is attached as suppressed. Anything thrown while
    // building or attaching it is swallowed, so the report below still runs.
    try {
        exception.addSuppressed(DiagnosticException(context))
    } catch (ignored: Throwable) {
    }
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
}

/**
 * Registers node for job completion. A JobCore takes the node directly through attachNode. Any
 * other Job gets node.invoke as a completion handler, and node.onCancelling decides whether the
 * handler already fires when cancellation starts. Disposing the returned handle unregisters the
 * node.
 */
@OptIn(InternalCoroutinesApi::class)
fun invokeOnCancellation(job: Job, invokeImmediately: Boolean, node: CompletionNode): DisposableHandle {
    return if (job is JobCore) {
        job.attachNode(invokeImmediately, node)
    } else {
        job.invokeOnCompletion(node.onCancelling, invokeImmediately, node::invoke)
    }
}

/**
 * The click handler sits on the full-width Surface and does not read enabled. Icon, tint, label
 * and enabled go only to ActionButtonContent.
 */
@Composable
fun ActionButton(icon: ImageVector, tint: Long, label: String, enabled: Boolean = false, onClick: () -> Unit) {
    val background = LocalThemeColors.current.cardBackground
    val shape = RoundedCornerShape(12.dp)
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = shape,
        color = background
    ) {
        ActionButtonContent(icon, tint, label, enabled)
    }
}

/**
 * Uses the same 12 dp rounded card and theme background as ActionButton, with no click handling.
 * The folder is drawn by MountedFolderCardContent.
 */
@Composable
fun ContentBox(folder: MountedFolder) {
    val background = LocalThemeColors.current.cardBackground
    val shape = RoundedCornerShape(12.dp)
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        color = background
    ) {
        MountedFolderCardContent(folder)
    }
}

/**
 * Installs a ScopedStateRegistry as LocalSaveableStateRegistry for content, chained to the
 * registry that was current on entry. rememberSaveable is keyed on parentRegistry, so a different
 * parent creates a fresh registry. On save, the Saver stores performSave's map of keys to value
 * lists. On restore, it rebuilds the registry from that map with the same parent and state holder.
 */
@Composable
fun ProvideScopedStateRegistry(content: @Composable () -> Unit) {
    val parentRegistry = LocalSaveableStateRegistry.current
    val stateHolder = rememberSaveableStateHolder()
    val registry = rememberSaveable(
        parentRegistry,
        saver = Saver<ScopedStateRegistry, Map<String, List<Any?>>>(
            save = { it.performSave() },
            restore = { restored -> ScopedStateRegistry(parentRegistry, stateHolder, restored) }
        )
    ) {
        ScopedStateRegistry(parentRegistry, stateHolder)
    }
    CompositionLocalProvider(LocalSaveableStateRegistry provides registry) {
        ScopedRegistryContent(content, registry)
    }
}

/**
 * Makes entry the ViewModelStoreOwner, LifecycleOwner and SavedStateRegistryOwner for content.
 * ProvideViewModel must run inside this provider, because it reads LocalViewModelStoreOwner back.
 * Outside it, ProvideViewModel would find an outer owner or none.
 */
@Composable
fun ProvideOwners(entry: ScreenEntry, stateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides entry,
        LocalLifecycleOwner provides entry,
        LocalSavedStateRegistryOwner provides entry
    ) {
        ProvideViewModel(stateHolder, content)
    }
}

/**
 * In edit mode it shows a monospace field bound to editedContent that reports each change through
 * onEditedContentChange, and initialContent is not shown. Otherwise it shows initialContent
 * read-only but selectable. The save toast is laid over the bottom centre while isSaving is true.
 */
@Composable
fun EditableContentCard(initialContent: String, editable: Boolean, editedContent: String, onEditedContentChange: (String) -> Unit, isSaving: Boolean) {
    Box(modifier = Modifier.fillMaxSize()) {
        if (editable) {
            val textStyle = LocalTextStyle.current.copy(
                color = AppPalette.colors().contentText,
                fontSize = 12.sp,
                fontFamily = FontFamily.Monospace
            )
            BasicTextField(
                value = editedContent,
                onValueChange = onEditedContentChange,
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 12.dp),
                textStyle = textStyle,
                cursorBrush = SolidColor(LocalThemeColors.current.accent)
            )
        } else {
            // verticalScroll comes before padding, so the padding lies inside the scrolled content
            // and moves with the text.
            SelectionContainer(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Text(text = initialContent)
            }
        }
        if (isSaving) {
            SaveToast(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}

/**
 * Shows a header row with icon and output only when record.output is neither null nor empty. The
 * selectable MemoryRecordDetails follows, all in one scrolling column with 12 dp gaps.
 */
@Composable
fun RecordCard(record: MemoryToolRecord) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        val output = record.output
        if (!output.isNullOrEmpty()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = NodeUtils.recordHeaderIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = AppPalette.colors().secondaryText
                )
                Text(
                    text = output,
                    color = AppPalette.colors().contentText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        SelectionContainer {
            MemoryRecordDetails(record)
        }
    }
}

/**
 * Edit mode matches EditableContentCard. In read mode, writtenContent (empty when null) gets its
 * own titled section only when it is non-empty, and the tool-result section is shown in every
 * case.
 */
@Composable
fun RecordEditor(record: MemoryToolRecord, editable: Boolean, editedContent: String, onEditedContentChange: (String) -> Unit, isSaving: Boolean) {
    val contentStr = record.writtenContent ?: ""
    Box(modifier = Modifier.fillMaxSize()) {
        if (editable) {
            val textStyle = LocalTextStyle.current.copy(
                color = AppPalette.colors().contentText,
                fontSize = 12.sp,
                fontFamily = FontFamily.Monospace
            )
            BasicTextField(
                value = editedContent,
                onValueChange = onEditedContentChange,
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 12.dp),
                textStyle = textStyle,
                cursorBrush = SolidColor(LocalThemeColors.current.accent)
            )
        } else {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                if (contentStr.isNotEmpty()) {
                    SectionTitle(stringResource(R.string.memory_section_written_content))
                    SelectionContainer {
                        Text(text = contentStr)
                    }
                }
                SectionTitle(stringResource(R.string.memory_section_tool_result))
                SelectionContainer {
                    MemoryRecordToolResult(record)
                }
            }
        }
        if (isSaving) {
            SaveToast(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}

@Composable
fun RevokeResultDialog(result: RevokeResult, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Because this when is used as an expression with no else branch, it must cover every
    // RevokeResult subtype. Removed fills in the removed name and IoError fills in the error
    // message.
    val text: String = when (result) {
        is RevokeResultRemoved -> context.getString(
            R.string.memory_revoke_result_removed,
            result.name
        )
        is RevokeResultNotFound -> context.getString(R.string.memory_revoke_result_not_found)
        is RevokeResultIoError -> context.getString(
            R.string.memory_revoke_result_io_error,
            result.message
        )
    }
    // Both a dismiss request and the confirm button lead to onDismiss. The dialog has no separate
    // confirm action.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { RevokeResultConfirmButton(onDismiss) },
        text = { Text(text) }
    )
}

/**
 * Only the confirm button calls onConfirm; the dismiss button and a dismiss request both call
 * onDismiss. The dialog stays up for as long as the caller keeps composing it.
 */
@Composable
fun ConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ConfirmDialogConfirmButton(onConfirm) },
        dismissButton = { ConfirmDialogDismissButton(onDismiss) },
        title = { ConfirmDialogTitle() },
        text = { ConfirmDialogText() }
    )
}

/**
 * The caller's modifier is applied first, so its alignment places the whole pill. The outer
 * padding lifts it 12 dp off the edge. The background uses a fully rounded shape, with 50 percent
 * corners, and the inner padding sits inside that background.
 */
@Composable
fun SaveToast(modifier: Modifier) {
    val colors = LocalThemeColors.current
    Box(
        modifier = modifier.padding(bottom = 12.dp)
            .background(colors.toastBackground, RoundedCornerShape(50))
            .padding(horizontal = 14.dp, vertical = 6.dp)
    ) {
        Text(
            text = stringResource(R.string.memory_save_toast),
            color = LocalThemeColors.current.toastContent,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * The title passes through sectionLabel before display. Secondary colour, 11 sp size and extra
 * letter spacing set it apart from body text.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = sectionLabel(title),
        color = AppPalette.colors().secondaryText,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.5.sp
    )
}

/**
 * Throws IllegalStateException when no ViewModelStoreOwner is provided. Otherwise it fetches the
 * StateKeyViewModel scoped to that owner. It passes the owner's default creation extras when the
 * owner has a default factory, and empty extras otherwise. Content is then wrapped in a
 * SaveableStateProvider keyed by the view model's id, so content's saveable state is stored in
 * stateHolder under that id.
 */
@Composable
fun ProvideViewModel(stateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val stateKeyViewModel = viewModel(StateKeyViewModel::class, owner, null, null, extras)
    // A ViewModel can outlive the composition, so it holds the state holder only weakly. The
    // reference is replaced on every recomposition.
    stateKeyViewModel.holderRef = WeakReference(stateHolder)
    stateHolder.SaveableStateProvider(stateKeyViewModel.id, content)
}

/**
 * Returns the character offset under a packed position, or -1 when there is no layout, no
 * coordinates, or no line found within the tolerance.
 */
fun getTextOffsetAt(state: ScreenState, position: Long, tolerance: TouchConfig?): Int {
    val proxy = state.layoutProxy() ?: return -1
    val paragraphs = proxy.result.paragraphs
    val coordinates = state.coordinates() ?: return -1
    val localPosition = coordinates.toLocal(position)
    val lineIndex = getLineIndexAt(paragraphs, localPosition, tolerance)
    if (lineIndex == -1) return -1
    // midY is the middle of the found line. For example, a line from y 20 to 40 gives 30, which is
    // packed together with the local position for the offset lookup.
    val midY = (paragraphs.lineBottom(lineIndex) + paragraphs.lineTop(lineIndex)) / 2f
    val offsetPacked = PackedOffset.withDefaults(midY, 1, localPosition)
    return paragraphs.offsetForPosition(offsetPacked)
}

/**
 * Joins two rectangle selections into one packed range, taking the start from the high 32 bits of
 * the first span and the end from the low 32 bits of the second. If either span is collapsed, it
 * returns SelectionSpan.ZERO, and the second lookup is skipped when the first span is collapsed.
 */
fun getSelectionRange(state: ScreenState, startRect: Rect2, endRect: Rect2, granularity: Int): Long {
    val sel1 = getSelectionBounds(state, startRect, granularity)
    if (SelectionSpan.isCollapsed(sel1)) return SelectionSpan.ZERO
    val sel2 = getSelectionBounds(state, endRect, granularity)
    if (SelectionSpan.isCollapsed(sel2)) return SelectionSpan.ZERO

    // For example, sel1 = (5 shl 32) or 9 and sel2 = (12 shl 32) or 20 give start 5 and end 20, so
    // the result spans 5 to 20.
    val start1 = (sel1 shr 32).toInt()
    val end2 = (sel2 and 0xFFFFFFFFL).toInt()

    return SpanPacking.pack(Math.min(start1, start1), Math.max(end2, end2))
}

/**
 * Returns true when offset sits where the bidi direction changes. Inside a line, it compares the
 * run at offset with the run of the previous character. At the line's start or end, it compares
 * the run direction with the paragraph direction instead, so offset - 1 is read only when the
 * offset is past the line start.
 */
fun isCursorAtWordBoundary(layoutState: TextLayoutState, offset: Int): Boolean {
    val paragraphs = layoutState.paragraphs
    val line = paragraphs.lineForOffset(offset)
    return if (offset != layoutState.lineStart(line) && offset != paragraphs.lineEnd(line, false)) {
        layoutState.bidiRunDirection(offset) != layoutState.bidiRunDirection(offset - 1)
    } else {
        layoutState.paragraphDirection(offset) != layoutState.bidiRunDirection(offset)
    }
}

/**
 * Collects item indices in this order: pinned items that lie outside the beyond-bounds range, then
 * every index in that range. It returns an empty list when there are no intervals and no pinned
 * items. For example, intervals 3..5 and 8..10 with 9 items give the range 3..8. A pinned item at
 * 1 then yields [1, 3, 4, 5, 6, 7, 8], while a pinned item at 4 is not added twice.
 */
fun collectVisibleIndices(itemProvider: LazyItemProvider, pinnedItems: PinnedItemList, beyondBoundsInfo: BeyondBoundsInfo): List<Int> {
    // With no intervals, the range is IntRange.EMPTY, so only pinned items can contribute.
    if (beyondBoundsInfo.intervals.size != 0 || !pinnedItems.items.isEmpty()) {
        val itemIndices = ArrayList<Int>()
        val intervals = beyondBoundsInfo.intervals
        val boundsRange: IntRange = if (intervals.size != 0) {
            val minCount = intervals.size
            if (minCount == 0) {
                throw NoSuchElementException("MutableVector is empty.")
            }
            val minContent = intervals.content
            var minIndex = (minContent[0] as IndexInterval).start
            for (i in 0 until minCount) {
                val start = (minContent[i] as IndexInterval).start
                if (start < minIndex) {
                    minIndex = start
                }
            }
            if (minIndex < 0) {
                Preconditions.throwIllegalArgument("negative minIndex")
            }
            val maxCount = intervals.size
            if (maxCount == 0) {
                throw NoSuchElementException("MutableVector is empty.")
            }
            val maxContent = intervals.content
            var maxIndex = (maxContent[0] as IndexInterval).end
            for (i in 0 until maxCount) {
                val end = (maxContent[i] as IndexInterval).end
                if (end > maxIndex) {
                    maxIndex = end
                }
            }
            // If itemCount is 0, the end becomes -1. The range is then empty for any non-negative
            // minIndex.
            IntRange(minIndex, Math.min(maxIndex, itemProvider.itemCount() - 1))
        } else {
            IntRange.EMPTY
        }

        for (i in 0 until pinnedItems.items.size) {
            val pinned = pinnedItems[i]
            // findIndexByKey resolves the pinned item's index from its stored index and key. The
            // result is kept only if it falls within 0 until itemCount.
            val lineIndex = findIndexByKey(pinned.index, itemProvider, pinned.key)
            // Pinned items inside the range are skipped here because the loop below adds the whole
            // range.
            val outOfBounds = lineIndex > boundsRange.last || boundsRange.first > lineIndex
            if (outOfBounds && lineIndex >= 0 && lineIndex < itemProvider.itemCount()) {
                itemIndices.add(lineIndex)
            }
        }
        for (index in boundsRange.first..boundsRange.last) {
            itemIndices.add(index)
        }
        return itemIndices
    }
    return emptyList()
}
