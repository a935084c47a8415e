package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ActionMode
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent

/**
 * The terminal view's gestures (TerminalView's gesture detector; in no file in the first commit): a tap clears the
 * selection and calls the view's onUpdate (the screen focuses the keyboard), a vertical drag scrolls through the
 * history line by line, and a long press selects the word under the finger (TerminalView.isWordChar) and offers to
 * copy it in an action mode.
 */
class TerminalGestureListener(private val view: TerminalView) : GestureDetector.SimpleOnGestureListener() {
    private var pendingScroll = 0f

    override fun onDown(e: MotionEvent): Boolean {
        pendingScroll = 0f
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        view.emulator?.clearSelection()
        view.actionMode?.finish()
        view.onUpdate.invoke()
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val emulator = view.emulator ?: return false
        // Dragging down (a negative distance) shows older lines, which is a larger offset.
        pendingScroll += distanceY
        val lines = (pendingScroll / view.lineHeight).toInt()
        if (lines != 0) {
            pendingScroll -= lines * view.lineHeight
            emulator.setScrollOffset(emulator.scrollOffset - lines)
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        val emulator = view.emulator ?: return
        val row = (e.y / view.lineHeight).toInt()
        val column = (e.x / view.charWidth).toInt()
        @Suppress("UNCHECKED_CAST")
        val cells = (emulator.visibleLines.getOrNull(row) as Array<Cell>?) ?: return
        if (column !in cells.indices || !TerminalView.isWordChar(cells[column].codePoint)) return
        var start = column
        var end = column
        while (start > 0 && TerminalView.isWordChar(cells[start - 1].codePoint)) start--
        while (end < cells.size - 1 && TerminalView.isWordChar(cells[end + 1].codePoint)) end++
        emulator.setSelection(start, row, end, row)
        val word = (start..end).joinToString("") { String(Character.toChars(cells[it].codePoint)) }
        view.actionMode = view.startActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                menu.add(Menu.NONE, android.R.id.copy, Menu.NONE, android.R.string.copy)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("terminal", word))
                mode.finish()
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode) {
                emulator.clearSelection()
                view.actionMode = null
            }
        })
    }
}
