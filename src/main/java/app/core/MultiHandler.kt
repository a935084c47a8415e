/*
 * Callback whose behavior is fixed by the integer kind given at construction. Kind 0 turns a
 * wrapped key event into a focus direction and, when the action-type check passes, tries three
 * ways in turn to move focus: inside the owner, out to a neighboring native view, then a general
 * move. Kind 1 runs a thunk on the owner's handler thread, and any other kind wraps the given
 * scope in a text input coroutine.
 */
package app.core

import kotlin.jvm.internal.Lambda

import androidx.compose.ui.focus.FocusDirection
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

/**
 * Callbacks of the owner view, selected by [kind]: 0 handles a key event as
 * focus navigation, 1 runs an action on the view's handler thread, anything
 * else opens a text input session in the given scope.
 */
public class MultiHandler(
    private val owner: Locals,
    private val kind: Int,
) : Lambda<Any?>(1), UnaryFunction<Any?, Any?> {
    override fun invoke(key: Any?): Any? = when (kind) {
        0 -> (key as KeyEventWrapper).event.let { nativeEvent ->
            val id = PackUtils2.toKeyId(nativeEvent)
            // Tab maps to code 2 with Shift held and 1 without, so Shift+Tab is treated like
            // navigatePrevious. Keys not listed give null.
            val direction = when {
                id == KeyIds.navigatePrevious -> FocusDirection(2)
                id == KeyIds.navigateNext -> FocusDirection(1)
                id == KeyIds.tab -> FocusDirection(
                    if (nativeEvent.isShiftPressed) 2 else 1,
                )
                id == KeyIds.directionRight -> FocusDirection(4)
                id == KeyIds.directionLeft -> FocusDirection(3)
                id == KeyIds.directionUp || id == KeyIds.pageUp -> FocusDirection(5)
                id == KeyIds.directionDown || id == KeyIds.pageDown -> FocusDirection(6)
                id == KeyIds.directionCenter ||
                    id == KeyIds.enter ||
                    id == KeyIds.numPadEnter -> FocusDirection(7)
                id == KeyIds.back || id == KeyIds.escape -> FocusDirection(8)
                else -> null
            }

            // Short-circuits to false, with no focus search, when no direction matched or the
            // action-type check fails.
            direction != null &&
                TrayWindow.hasModifier(PackUtils2.keyActionType(nativeEvent), 2) &&
                run searchFocusable@{
                    val code = direction.code
                    val nativeDirection = AppHelpers3.keyCodeToFocusDirection(code)
                    val root = owner
                    val rect = root.embeddedViewFocusRect
                    // A null search result counts as handled, so only an explicit false goes on to
                    // the native search.
                    if (root.focusOwner.search(code, rect, ElementMapper(direction, 1)) ?: true) {
                        return@searchFocusable true
                    }
                    if (!ResourceSource.canMoveFocusOut(code)) {
                        return@searchFocusable false
                    }

                    if (nativeDirection != null) {
                        // Throws if no finder is set for the current thread.
                        val finder = FocusFinderHolder.threadInstance.get()!!
                        // Skip candidates that lie inside the owner view itself.
                        var next: View? = root
                        // Each pass asks the finder for the next view, starting from the last
                        // candidate. Candidates nested inside root are skipped, and the loop stops
                        // at null, at root, or at a view outside root.
                        while (next != null) {
                            val currentRoot = root.rootView as ViewGroup
                            next = finder.find(nativeDirection, next, currentRoot)
                            if (next == null) break
                            if (next == root) break
                            var parent = next.parent
                            var skipNextCandidate = false
                            while (parent != null) {
                                if (parent === root) {
                                    skipNextCandidate = true
                                    break
                                }
                                parent = parent.parent
                            }
                            if (!skipNextCandidate) break
                        }
                        // Coming back to root means no focusable view was found outside it.
                        val finalNext = if (next == root) null else next
                        if (finalNext != null) {
                            val rootInset = rect?.let { AppUtils2.toAndroidRect(it) }
                                ?: throw IllegalStateException("Invalid rect")
                            val rootView = root.rootView as ViewGroup
                            // Maps the focused rect from root's coordinates into rootView's, then
                            // into the target's, so the target receives the area relative to
                            // itself.
                            rootView.offsetDescendantRectToMyCoords(root, rootInset)
                            rootView.offsetRectIntoDescendantCoords(finalNext, rootInset)
                            if (AppHelpers3.requestFocusInto(finalNext, nativeDirection, rootInset)) {
                                return@searchFocusable true
                            }
                        }
                    }
                    // Last fallback: true when moveFocus returns false. Otherwise the result of a
                    // second search, where null again counts as true.
                    !root.focusOwner.moveFocus(code, false, false) ||
                        (root.focusOwner.search(code, null, ElementMapper(direction, 0)) ?: true)
                }
        }
        1 -> (key as Thunk).let { action ->
            val handler = owner.handler
            // Runs the action inline when already on the handler's looper. Otherwise it is posted
            // to the handler.
            if (handler?.looper == Looper.myLooper()) {
                action()
            } else {
                owner.handler?.post { action() }
            }
            Unit
        }
        else -> (key as CoroutineScope).let { gate ->
            owner.let { TextInputCoroutine(it, it.textInputService, gate) }
        }
    }
}
