/*
 * Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): fields of
 * McpBridge's companion (held in McpBridgeOther.kt), moved here unchanged. R8 moved these static values of
 * material3-adaptive-layout (1.2.0, on the class path) into the app's class; no file reads them, and the real library
 * serves them:
 * - EXPANDED, HIDDEN: PaneAdaptedValue.Expanded and PaneAdaptedValue.Hidden (PanelState is PaneAdaptedValue's Simple
 *   form); evidence: the library's companion builds exactly PaneAdaptedValue.Simple("Expanded") and Simple("Hidden").
 * - NO_MOTION ... EXIT_AS_MODAL: PaneMotion.NoMotion ... PaneMotion.ExitAsModal (MotionSpec is PaneMotion.DefaultImpl);
 *   evidence: the twelve names and their order are those of PaneMotion.Companion, and each type int is the library's
 *   PaneMotion.Type (Hidden 0, Exiting 1, Entering 2, Shown 3, ExitingModal 5, EnteringModal 6).
 */
package app.core

object McpBridgeLibraryCopies {
        @JvmField val EXPANDED = PanelState("Expanded")
        @JvmField val HIDDEN = PanelState("Hidden")
        @JvmField val NO_MOTION = MotionSpec("NoMotion", 0)
        @JvmField val ANIMATE_BOUNDS = MotionSpec("AnimateBounds", 3)
        @JvmField val ENTER_FROM_LEFT = MotionSpec("EnterFromLeft", 2)
        @JvmField val ENTER_FROM_RIGHT = MotionSpec("EnterFromRight", 2)
        @JvmField val ENTER_FROM_LEFT_DELAYED = MotionSpec("EnterFromLeftDelayed", 2)
        @JvmField val ENTER_FROM_RIGHT_DELAYED = MotionSpec("EnterFromRightDelayed", 2)
        @JvmField val EXIT_TO_LEFT = MotionSpec("ExitToLeft", 1)
        @JvmField val EXIT_TO_RIGHT = MotionSpec("ExitToRight", 1)
        @JvmField val ENTER_WITH_EXPAND = MotionSpec("EnterWithExpand", 2)
        @JvmField val EXIT_WITH_SHRINK = MotionSpec("ExitWithShrink", 1)
        @JvmField val ENTER_AS_MODAL = MotionSpec("EnterAsModal", 6)
        @JvmField val EXIT_AS_MODAL = MotionSpec("ExitAsModal", 5)
}
