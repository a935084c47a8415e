/*
 * Parses markdown text into content blocks and prewarms the parse cache with the given colors
 * before returning those blocks.
 */
package app.core

internal suspend fun loadPhotoList(
    textToRender: String,
    contentColor: MarkdownColors,
): List<ContentBlock> {
    val blocks = parseMarkdownBlocks(textToRender)
    MarkdownParseCache.prewarm(blocks, contentColor)
    return blocks
}
