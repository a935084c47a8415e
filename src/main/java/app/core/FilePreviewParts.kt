package app.core

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.widget.MediaController
import android.widget.VideoView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.priviren.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/*
 * The parts FilePreview's screens call under names no file of the first commit holds: the list row (Rt0), the open
 * buttons' labels (pK), a padding (kO0), the office screen's overscroll (ScrollStateOwner), the dialog's top bar
 * (PreviewContent), the markdown body (TextBlock), the list rows of CSV, PDF and archive (ItemListLambda), the
 * metadata row texts (TextLambda), the image gallery (ImageGallery) and the audio and video players (MediaPreviews).
 */

/** material3 ListItem(headline, modifier, overline, supporting, leading, trailing, colors, elevations). */
object Rt0 {
    @JvmStatic
    @Composable
    fun a(
        headlineContent: Function2<Composer, Int, Any?>,
        modifier: Modifier? = null,
        overlineContent: Function2<Composer, Int, Any?>? = null,
        supportingContent: Function2<Composer, Int, Any?>? = null,
        leadingContent: Function2<Composer, Int, Any?>? = null,
        trailingContent: Function2<Composer, Int, Any?>? = null,
        colors: ListItemColors? = null,
        tonalElevation: Float = 0f,
        shadowElevation: Float = 0f,
    ) {
        ListItem(
            { headlineContent.invoke(currentComposer, 0) }, modifier ?: Modifier,
            overlineContent?.let { content -> @Composable { content.invoke(currentComposer, 0) } },
            supportingContent?.let { content -> @Composable { content.invoke(currentComposer, 0) } },
            leadingContent?.let { content -> @Composable { content.invoke(currentComposer, 0) } },
            trailingContent?.let { content -> @Composable { content.invoke(currentComposer, 0) } },
            colors ?: androidx.compose.material3.ListItemDefaults.colors(), tonalElevation.dp, shadowElevation.dp,
        )
    }
}

/** The labels of the preview screens' buttons: g the APK's install, h the office file's and f the PDF's open elsewhere. */
object pK {
    @JvmField val g: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.filepreview_apk_install)) }
    @JvmField val h: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.filepreview_open_externally)) }
    @JvmField val f: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.filepreview_open_externally)) }
}

/** PaddingValues(start, top, end, bottom) in dp. */
class kO0(start: Float, top: Float, end: Float, bottom: Float) : PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** The office screen's overscroll: no stretch or glow of its own, the scroll and fling pass through whole. */
class ScrollStateOwner(private val scope: CoroutineScope) : OverscrollEffect {
    override fun applyToScroll(delta: Offset, source: NestedScrollSource, performScroll: (Offset) -> Offset): Offset = performScroll(delta)
    override suspend fun applyToFling(velocity: Velocity, performFling: suspend (Velocity) -> Velocity) { performFling(velocity) }
    override val isInProgress: Boolean get() = false
}

/**
 * The top bar of the file_preview dialog: back, the file's name, and a menu (open in another app, save a copy through
 * the create-document launcher). toggleState holds whether the menu is open.
 */
class PreviewContent(
    private val item: FileItem,
    private val toggleState: MutableState<Boolean>,
    private val onBack: Function0<*>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val launcher: ManagedActivityResultLauncher<String, *>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val bar = (@Composable { PreviewTopBar() }) as Function2<Composer, Int, Unit>

    override fun invoke(composer: Composer, changed: Int) = bar.invoke(composer, changed)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun PreviewTopBar() {
        TopAppBar(
            title = { Text(item.name, maxLines = 1) },
            navigationIcon = { IconButton(onClick = { onBack.invoke() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) } },
            actions = {
                IconButton(onClick = { toggleState.value = !toggleState.value }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.model_group_detail_more_options)) }
                DropdownMenu(expanded = toggleState.value, onDismissRequest = { toggleState.value = false }) {
                    DropdownMenuItem(text = { Text(stringResource(R.string.filepreview_open_externally)) }, onClick = {
                        toggleState.value = false
                        FileActionTask(item, context).invoke()
                    })
                    DropdownMenuItem(text = { Text(stringResource(R.string.common_save)) }, onClick = {
                        toggleState.value = false
                        launcher.launch(item.name)
                    })
                }
            },
        )
    }
}

/** A markdown file's text drawn as markdown (MarkdownRenderer), scrolling, inside the given padding. */
object TextBlock {
    @JvmStatic
    @Composable
    fun render(text: String, modifier: Modifier, padding: PaddingValues) {
        Column(modifier.verticalScroll(rememberScrollState()).padding(padding)) {
            MarkdownRenderer.renderMarkdownText(text, false, null, null)
        }
    }
}

/** The rows of a preview list: 1 a CSV table's rows (lists of cells), 2 a PDF's rendered pages, 3 an archive's entries. */
class ItemListLambda(private val kind: Int, private val list: List<*>) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            1 -> scope.items(list) { row ->
                Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
                    (row as List<*>).forEach { cell -> Text(cell.toString(), Modifier.width(140.dp).padding(end = 8.dp), maxLines = 1, style = MaterialTheme.typography.bodySmall) }
                }
            }
            2 -> scope.items(list) { page ->
                Image((page as Bitmap).asImageBitmap(), null, Modifier.fillMaxWidth().background(Color.White))
            }
            else -> scope.items(list) { entry ->
                entry as FileEntry
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
                    Text(if (entry.isDirectory) entry.name + "/" else entry.name, Modifier.weight(1f), fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
                    if (!entry.isDirectory) Text(android.text.format.Formatter.formatFileSize(LocalContext.current, entry.size), style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}

/** A metadata row's text: 11 the value (the row's headline), 12 the label (its overline). */
class TextLambda(private val text: String, private val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val content = (@Composable {
        if (kind == 12) Text(text, style = MaterialTheme.typography.labelSmall) else Text(text)
    }) as Function2<Composer, Int, Unit>

    override fun invoke(composer: Composer, changed: Int) = content.invoke(composer, changed)
}

/** The image gallery of the file_preview dialog: the folder's images side by side, opened at startIndex, with back and the caption. */
object ImageGallery {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun show(items: List<ImageGalleryItem>, startIndex: Int, onBack: Function0<*>) {
        val pager = rememberPagerState(startIndex) { items.size }
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            HorizontalPager(pager, Modifier.fillMaxSize()) { page ->
                val item = items[page]
                val bitmap by produceState<Bitmap?>(null, item.model) {
                    value = withContext(Dispatchers.IO) { BitmapDecoder.decodeSampled(67108864L, 4096, (item.model as? File)?.absolutePath ?: item.model.toString()) }
                }
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    bitmap?.let { Image(it.asImageBitmap(), item.caption, Modifier.fillMaxWidth()) }
                }
            }
            TopAppBar(
                title = { Text(items.getOrNull(pager.currentPage)?.caption.orEmpty() + "  (" + (pager.currentPage + 1) + "/" + items.size + ")", color = Color.White, maxLines = 1) },
                navigationIcon = { IconButton(onClick = { onBack.invoke() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), tint = Color.White) } },
                colors = androidx.compose.material3.TopAppBarDefaults.topAppBarColors(containerColor = Color.Black.copy(alpha = 0.4f)),
            )
        }
    }
}

/** The audio and video players of the preview (AppHelpers3.PathHeader and FolderHeader call them). */
object MediaPreviews {
    /** Plays and pauses the audio file at path; the player is released when the screen goes. */
    @JvmStatic
    @Composable
    fun audio(path: String, modifier: Modifier?) {
        val player = remember(path) { MediaPlayer() }
        var playing by remember(path) { mutableStateOf(false) }
        var error by remember(path) { mutableStateOf<String?>(null) }
        DisposableEffect(player) {
            try { player.setDataSource(path); player.prepare() } catch (e: Exception) { error = e.message ?: e.toString() }
            player.setOnCompletionListener { playing = false }
            onDispose { player.release() }
        }
        Column(modifier ?: Modifier) {
            Text(File(path).name, style = MaterialTheme.typography.titleMedium)
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(enabled = error == null, onClick = {
                if (playing) player.pause() else player.start()
                playing = !playing
            }) { Text(if (playing) "\u23F8" else "\u25B6") }
        }
    }

    /** The video file at path in a VideoView with the platform's media controls. */
    @JvmStatic
    @Composable
    fun video(path: String, modifier: Modifier?) {
        AndroidView(factory = { ctx ->
            VideoView(ctx).apply {
                setVideoPath(path)
                setMediaController(MediaController(ctx).also { it.setAnchorView(this) })
            }
        }, modifier = (modifier ?: Modifier).fillMaxWidth().height(240.dp))
    }
}
