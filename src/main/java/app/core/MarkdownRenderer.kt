package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.DisposableEffect
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.Modifier
import android.webkit.WebView
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import org.commonmark.ext.gfm.tables.TableCell
import org.commonmark.ext.gfm.tables.TablesExtension
import org.commonmark.node.Block
import org.commonmark.node.BlockQuote
import org.commonmark.node.BulletList
import org.commonmark.node.Code
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.HtmlBlock
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.Link
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.ThematicBreak
import org.commonmark.parser.IncludeSourceSpans
import org.commonmark.parser.Parser

// The blocks of a message that MarkdownParser and the renderer's callers build and read, besides those in their own
// files (Paragraph, HeadingNode, BlockquoteNode, MathBlock); written from MarkdownParser's constructors and fields.

/** A fenced or indented code block: its info string's language ("" for none) and its text. */
data class CodeBlock(@JvmField val language: String, @JvmField val code: String) : AbstractMediaElement()

/** A list item's inline markdown; [checked] is a task item's box, null for a plain item. */
data class ListItem2(@JvmField val content: String, @JvmField val checked: Boolean?)

data class ListBlock(@JvmField val items: List<ListItem2>) : AbstractMediaElement()

data class OrderedListBlock(@JvmField val items: List<ListItem2>, @JvmField val start: Int) : AbstractMediaElement()

object ThematicBreakBlock : AbstractMediaElement()

enum class ColumnAlignment { LEFT, CENTER, RIGHT }

/** A table: its header cells, each column's alignment and its rows of cells (inline markdown each). */
data class TableBlock(
    @JvmField val headers: List<String>,
    @JvmField val alignments: List<ColumnAlignment>,
    @JvmField val rows: List<List<String>>,
) : AbstractMediaElement()

/**
 * The markdown of a message as the chat draws it: [parseMarkdownBlocks] splits it into the blocks above (commonmark
 * does the parsing, with GFM tables), and [renderMarkdownText] draws each block as its own text, inline markdown
 * through [MarkdownParseCache.parseInline]. Math is left as its source text: its KaTeX page is not in the sources.
 */
object MarkdownRenderer {
    private val parser: Parser = Parser.builder()
        .extensions(listOf(TablesExtension.create()))
        .includeSourceSpans(IncludeSourceSpans.BLOCKS_AND_INLINES)
        .build()

    /** Display math, `$$…$$` or `\[…\]`: its `_` and `*` are LaTeX, not emphasis. */
    private val DISPLAY_MATH = Regex("""\$\$([\s\S]+?)\$\$|\\\[([\s\S]+?)\\]""")
    /** The placeholder a formula stands as while commonmark parses the rest (MarkdownParser.expandMathPlaceholders' form). */
    private val MATH_TOKEN = Regex("\uFFFCMATH(\\d+)\uFFFC")

    /**
     * Each display formula of [markdown] is taken out as a [MathSpan] before commonmark parses the rest, and comes
     * back as a [MathBlock] of its own where it stood in a paragraph, splitting the paragraph as
     * MarkdownParser.expandMathPlaceholders does (that parser stays out, its patterns hidden); elsewhere (a code
     * block, a heading, a list item, a table cell) its source stands again as it was.
     */
    @JvmStatic
    fun parseMarkdownBlocks(markdown: String): List<AbstractMediaElement> {
        val spans = ArrayList<Pair<MathSpan, String>>()
        val text = DISPLAY_MATH.replace(markdown) { match ->
            val token = "\uFFFCMATH${spans.size}\uFFFC"
            spans.add(MathSpan(token, (match.groups[1] ?: match.groups[2])!!.value.trim(), true) to match.value)
            token
        }
        return blocks(parser.parse(text), text).map { restore(it, spans) }.flatMap { split(it, spans) }
    }

    private fun source(text: String, spans: List<Pair<MathSpan, String>>): String =
        MATH_TOKEN.replace(text) { spans[it.groupValues[1].toInt()].second }

    private fun restore(block: AbstractMediaElement, spans: List<Pair<MathSpan, String>>): AbstractMediaElement = when {
        spans.isEmpty() -> block
        block is HeadingNode -> HeadingNode(block.level, source(block.content, spans))
        block is CodeBlock -> CodeBlock(block.language, source(block.code, spans))
        block is ListBlock -> ListBlock(block.items.map { ListItem2(source(it.content, spans), it.checked) })
        block is OrderedListBlock -> OrderedListBlock(block.items.map { ListItem2(source(it.content, spans), it.checked) }, block.start)
        block is TableBlock -> TableBlock(block.headers.map { source(it, spans) }, block.alignments, block.rows.map { row -> row.map { source(it, spans) } })
        block is BlockquoteNode -> BlockquoteNode(block.blocks.map { restore(it as AbstractMediaElement, spans) }.flatMap { split(it, spans) })
        else -> block
    }

    private fun split(block: AbstractMediaElement, spans: List<Pair<MathSpan, String>>): List<AbstractMediaElement> {
        if (block !is Paragraph || !block.content.contains('\uFFFC')) return listOf(block)
        val result = ArrayList<AbstractMediaElement>()
        var last = 0
        for (match in MATH_TOKEN.findAll(block.content)) {
            val before = block.content.substring(last, match.range.first).trimEnd()
            if (before.isNotBlank()) result.add(Paragraph(before))
            result.add(MathBlock(spans[match.groupValues[1].toInt()].first.latex))
            last = match.range.last + 1
        }
        val after = block.content.substring(last).trim()
        if (after.isNotBlank()) result.add(Paragraph(after))
        return result
    }

    private fun blocks(parent: Node, source: String): List<AbstractMediaElement> {
        val blocks = ArrayList<AbstractMediaElement>()
        var node = parent.firstChild
        while (node != null) {
            when (node) {
                is Heading -> blocks.add(HeadingNode(node.level, inlineSource(node, source)))
                is FencedCodeBlock -> blocks.add(CodeBlock(node.info.orEmpty().trim(), node.literal.removeSuffix("\n")))
                is IndentedCodeBlock -> blocks.add(CodeBlock("", node.literal.removeSuffix("\n")))
                is HtmlBlock -> blocks.add(CodeBlock("html", node.literal.removeSuffix("\n")))
                is BlockQuote -> blocks.add(BlockquoteNode(blocks(node, source)))
                is ThematicBreak -> blocks.add(ThematicBreakBlock)
                is BulletList -> blocks.add(ListBlock(items(node, source)))
                is OrderedList -> blocks.add(OrderedListBlock(items(node, source), node.markerStartNumber ?: 1))
                is org.commonmark.ext.gfm.tables.TableBlock -> blocks.add(table(node, source))
                else -> blocks.add(Paragraph(inlineSource(node, source)))
            }
            node = node.next
        }
        return blocks
    }

    private fun items(list: Node, source: String): List<ListItem2> =
        children(list).map { item -> ListItem2(children(item).joinToString("\n") { inlineSource(it, source) }, null) }

    private fun table(table: Node, source: String): TableBlock {
        val rows = children(table).flatMap { children(it) }.map { row -> children(row).map { it as TableCell } }
        val alignments = rows.first().map {
            when (it.alignment) {
                TableCell.Alignment.CENTER -> ColumnAlignment.CENTER
                TableCell.Alignment.RIGHT -> ColumnAlignment.RIGHT
                else -> ColumnAlignment.LEFT
            }
        }
        return TableBlock(rows.first().map { inlineSource(it, source) }, alignments, rows.drop(1).map { row -> row.map { inlineSource(it, source) } })
    }

    private fun children(node: Node): List<Node> = generateSequence(node.firstChild) { it.next }.toList()

    /** The markdown source of a block's inline content, line by line, without the block's own markers. */
    private fun inlineSource(node: Node, source: String): String {
        val spans = children(node).flatMap { it.sourceSpans }.groupBy { it.lineIndex }
        if (spans.isEmpty()) return node.sourceSpans.joinToString("\n") { source.substring(it.inputIndex, it.inputIndex + it.length) }
        return spans.values.joinToString("\n") { line ->
            source.substring(line.minOf { it.inputIndex }, line.maxOf { it.inputIndex + it.length })
        }
    }

    /** Draws [content]'s blocks one under the other; a streaming message is drawn the same way as it grows. */
    @JvmStatic
    @Composable
    fun renderMarkdownText(content: String, streaming: Boolean, modifier: Modifier?, shard: TextShardId?) {
        val blocks = remember(content) { parseMarkdownBlocks(content) }
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Each block's text is its own shard of the message's selection (LocalMarkdownSelector): mdblock:<section>:<block>.
            blocks.forEachIndexed { index, block ->
                Block(block, shard?.let { TextShardId(it.messageId, it.shardId.substringBeforeLast(':') + ":" + ((it.shardId.substringAfterLast(':').toIntOrNull() ?: 0) + index)) })
            }
        }
    }

    /** Draws [text] and, under a selection controller, keeps its layout, origin and size there as [shard]. */
    @Composable
    private fun ShardText(text: AnnotatedString, shard: TextShardId?, style: TextStyle = LocalTextStyle.current) {
        val selector = LocalMarkdownSelector.current
        if (shard == null || selector == null) return Text(text, style = style)
        val coordinates = remember { arrayOfNulls<LayoutCoordinates>(1) }
        DisposableEffect(selector, shard) { onDispose { selector.parts.remove(shard) } }
        Text(text, Modifier.onGloballyPositioned { coordinates[0] = it }, style = style, onTextLayout = { layout ->
            selector.parts[shard] = PlainTextPart(shard, text.text, layout, { coordinates[0]?.takeIf { it.isAttached }?.positionInRoot() ?: Offset.Zero }, { coordinates[0]?.size ?: IntSize.Zero }, false)
        })
    }

    @Composable
    private fun Block(block: AbstractMediaElement, shard: TextShardId? = null) {
        val link = MaterialTheme.colorScheme.primary
        val typography = MaterialTheme.typography
        when (block) {
            is Paragraph -> ShardText(MarkdownParseCache.parseInline(block.content, link), shard)
            is HeadingNode -> ShardText(
                MarkdownParseCache.parseInline(block.content, link), shard,
                style = when (block.level) { 1 -> typography.headlineSmall; 2 -> typography.titleLarge; 3 -> typography.titleMedium; else -> typography.titleSmall },
            )
            is CodeBlock -> Column(
                Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceContainerHighest, RoundedCornerShape(8.dp)).padding(8.dp),
            ) {
                if (block.language.isNotEmpty()) Text(block.language, style = typography.labelSmall)
                Text(block.code, fontFamily = FontFamily.Monospace, style = typography.bodySmall)
            }
            is ListBlock -> Column { for (item in block.items) ListRow(if (item.checked == null) "•" else if (item.checked) "☑" else "☐", item.content, link) }
            is OrderedListBlock -> Column { block.items.forEachIndexed { index, item -> ListRow("${block.start + index}.", item.content, link) } }
            is BlockquoteNode -> Row(Modifier.height(IntrinsicSize.Min)) {
                Box(Modifier.width(3.dp).fillMaxHeight().background(MaterialTheme.colorScheme.outline))
                Column(Modifier.padding(start = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    for (child in block.blocks) Block(child as AbstractMediaElement)
                }
            }
            is ThematicBreakBlock -> HorizontalDivider()
            is TableBlock -> Column {
                for (row in listOf(block.headers) + block.rows) {
                    Row(Modifier.fillMaxWidth()) {
                        for (cell in row) {
                            Text(
                                MarkdownParseCache.parseInline(cell, link),
                                Modifier.weight(1f).padding(4.dp),
                                fontWeight = if (row === block.headers) FontWeight.Bold else null,
                            )
                        }
                    }
                }
            }
            is MathBlock -> renderMathBlock(block.latex)
            else -> Text(block.toString())
        }
    }

    /**
     * A display formula (MathBlock; ComposeCallAdapter2 kind 17 calls this too), drawn as the code sets it up: a
     * KatexWebViewFactory WebView loads katex/katex-render.html, MathWebViewClient hands it the formula, and the page's
     * answer through KatexJsBridge brings the formula's picture, which MathBlockContent draws. Until then, and where
     * KaTeX refuses the formula, its LaTeX source shows on a line that scrolls sideways.
     */
    @JvmStatic
    @Composable
    fun renderMathBlock(latex: String) {
        val picture = remember(latex) { mutableStateOf<Any?>(null) }
        val error = remember(latex) { mutableStateOf<Any?>(null) }
        val ready = remember(latex) { mutableStateOf<Any?>(false) }
        val formula = remember(latex) { mutableStateOf<Any?>(null) }
        val shown = picture.value as? BitmapHolder
        if (shown != null && formula.value == latex) {
            val density = LocalDensity.current.density
            BoxWithConstraints { MathBlockContent(shown.bitmap.width / density, shown.bitmap.height / density, shown, latex).invoke(this, currentComposer, 0) }
            return
        }
        Box {
            if (error.value == null) {
                AndroidView(factory = { KatexWebViewFactory(latex, picture, latex, error, ready, formula, true, true).invoke(it) as WebView })
            }
            Text(latex, Modifier.horizontalScroll(rememberScrollState()), fontFamily = FontFamily.Monospace, softWrap = false)
        }
    }

    @Composable
    private fun ListRow(marker: String, content: String, link: Color) {
        Row {
            Text(marker, Modifier.padding(end = 6.dp))
            Text(MarkdownParseCache.parseInline(content, link))
        }
    }
}

/** Inline markdown (emphasis, strong, code spans, links, line breaks) as styled text; links open their address. */
object MarkdownParseCache {
    private val parser: Parser = Parser.builder().build()

    @JvmStatic
    fun parseInline(text: String, linkColor: Color): AnnotatedString = buildAnnotatedString {
        fun append(node: Node) {
            var child = node.firstChild
            while (child != null) {
                when (child) {
                    is org.commonmark.node.Text -> append(child.literal)
                    is Code -> withStyle(SpanStyle(fontFamily = FontFamily.Monospace, background = linkColor.copy(alpha = 0.12f))) { append(child.literal) }
                    is Emphasis -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { append(child) }
                    is StrongEmphasis -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(child) }
                    is Link -> withLink(LinkAnnotation.Url(child.destination, TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)))) { append(child) }
                    is SoftLineBreak, is HardLineBreak -> append("\n")
                    else -> {
                        if (child is Block && child.previous != null) append("\n")
                        append(child)
                    }
                }
                child = child.next
            }
        }
        append(parser.parse(text))
    }
}
