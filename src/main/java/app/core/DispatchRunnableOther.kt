// Kinds of DispatchRunnable (app/core/DispatchRunnable.kt, an R8-merged Runnable class behind a kind switch) that no
// file in the build constructs, moved here unchanged with their bodies (kept out of the build, build/excluded.txt).
// They wait for: 0, 2 FrameAction; 1 LayoutOwner; 3 SemanticsAccessibility; 4 ContentCaptureTracker, CaptureEvent;
// 5, 6 PendingAction; 7 RunnableSlot; 8 FragmentEffects; 9 FragmentOperation; 10 FontRequestWorker, EmojiMetadata;
// 11 LocalAsrEngine.bgPaused/stopAsr (another version's engine); 14 OutputDrainer; 16 AppLifecycleOwner (out of the
// build); 18 DeferredJob; 19 ScheduledCallback; 20 QueuedCallback; 22 ImeController, ImeCommand; else CounterHolder.
// They move back into DispatchRunnable.run once these compile.
package app.core

import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

import android.graphics.Typeface
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.View

/**
 * Runs one action chosen by kind on the single target, which each branch casts to the type it
 * needs, so a target of the wrong type throws ClassCastException only when run is called.
 */
private class DispatchRunnableOther(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Runnable {
    override fun run() {
        // Kinds 12, 13, 15, 17, 21 and any above 22 have no branch of their own and reach else,
        // treating target as a CounterHolder.
        when (kind) {
            0 -> (target as FrameAction).invoke()
            1 -> (target as LayoutOwner).sendHoverExit()
            2 -> (target as FrameAction).runOutOfFrame()
            3 -> (target as SemanticsAccessibility).checkSemantics()
            4 -> (target as ContentCaptureTracker).checkContentChanges()
            5 -> (target as PendingAction).invoke()
            6 -> (target as PendingAction).invoke()
            7 -> (target as RunnableSlot).runOnce()
            8 -> (target as FragmentEffects).executeSafely()
            9 -> FragmentOperation.complete(target as FragmentOperation)
            10 -> (target as FontRequestWorker).loadMetadata()
            11 -> (target as LocalAsrEngine).maybeShutdown()
            14 -> (target as OutputDrainer).flushAndClose()
            16 -> (target as AppLifecycleOwner).dispatchPauseStop()
            18 -> DeferredJob.execute(target as DeferredJob)
            19 -> (target as ScheduledCallback as ScheduledCallbackImpl).fire()
            20 -> (target as QueuedCallback as QueuedCallbackImpl).fire()
            22 -> (target as ImeController).processCommands()
            else -> (target as CounterHolder).advance()
        }
    }

    /**
     * hoverPending is cleared before the check, so it stays false even when the stored event is
     * null (the !! throws) or is not ACTION_HOVER_EXIT (IllegalStateException).
     */
    private fun LayoutOwner.sendHoverExit() {
        hoverPending = false
        val event = pendingHoverEvent!!
        if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
            throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
        }
        dispatchHoverEvent(event)
    }

    private fun FrameAction.runOutOfFrame() {
        Trace.beginSection("AndroidOwner:outOfFrameExecutor")
        try {
            invoke()
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Remeasuring first lets the semantics comparison see the current layout;
     * semanticsCheckPending is reset only after both steps return, so a throw from either leaves
     * it true.
     */
    private fun SemanticsAccessibility.checkSemantics() {
        Trace.beginSection("measureAndLayout")
        try {
            owner.remeasure(true)
        } finally {
            Trace.endSection()
        }
        Trace.beginSection("checkForSemanticsChanges")
        try {
            checkForSemanticsChanges()
        } finally {
            Trace.endSection()
        }
        semanticsCheckPending = false
    }

    /**
     * Does nothing unless hasChanges is true; otherwise it remeasures, reports vanished ids, sends
     * appear events from the root, then stores the current ids and flushes.
     */
    private fun ContentCaptureTracker.checkContentChanges() {
        val shouldProcess = hasChanges()
        val androidOwner = owner
        if (shouldProcess) {
            Trace.beginSection("ContentCapture:changeChecker")
            try {
                androidOwner.remeasure(true)

                // Walk the packed id set group by group; a slot byte below 0x80 marks a stored id.
                val previous = previousIds
                val keys = previous.keys
                val metadata = previous.metadata
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // The masked value equals the constant only when every byte has its high
                        // bit set and bit 0 clear; such a group holds no stored id and is skipped
                        // whole.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Each group before lastGroup scans eight slots and lastGroup scans
                            // seven: there group - lastGroup is 0, its inverse is -1, and ushr 31
                            // gives 1, so with lastGroup 2 group 2 scans seven and then breaks.
                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slots and 0xffL) < 128L) {
                                    val nodeId = keys[(group shl 3) + j]
                                    if (!currentIds().contains(nodeId)) {
                                        pendingEvents.add(CaptureEvent(nodeId, eventTime, CaptureEventType.VIEW_DISAPPEAR, null))
                                        changes.raise(Unit)
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }

                Trace.beginSection("ContentCapture:sendAppearEvents")
                try {
                    sendAppearEvents(androidOwner.semanticsOwner.rootNode(), previousRoot)
                } finally {
                    Trace.endSection()
                }

                // changeCheckPending is cleared only when everything before it returned without
                // throwing, and the stored ids change only after both passes.
                this.updateIds(currentIds())
                this.flushEvents()
                changeCheckPending = false
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * The slot is cleared only after run returns, so a throwing runnable stays stored; an empty
     * slot makes this a no-op.
     */
    private fun RunnableSlot.runOnce() {
        val pending = runnable
        if (pending != null) {
            pending.run()
            runnable = null
        }
    }

    // Failures raised once the fragment host is gone are ignored.
    private fun FragmentEffects.executeSafely() {
        // Only those two exact messages are swallowed; any other IllegalStateException or
        // NullPointerException, or any other exception type, propagates.
        try {
            FragmentEffects.execute(this)
        } catch (e: IllegalStateException) {
            if (e.message != "Can not perform this action after onSaveInstanceState") {
                throw e
            }
        } catch (e: NullPointerException) {
            if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                throw e
            }
        }
    }

    /**
     * Bails out if no callback is set on entry; a non-zero result code, a missing buffer or
     * typeface, or a parse failure reaches the catch and onFailed, and finish runs on both paths.
     */
    private fun FontRequestWorker.loadMetadata() {
        synchronized(lock) {
            if (callback == null) return
        }
        try {
            val fontResult = fetchFonts()
            val resultCode = fontResult.resultCode
            if (resultCode == 2) {
                synchronized(lock) {}
            }
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val result = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val fonts = arrayOf(fontResult)
                beginTraceSection("TypefaceCompat.createFromFontInfo")
                val typeface: Typeface? = try {
                    TypefaceLoader.implementation.createTypefaceFromFonts(context, fonts)
                } finally {
                    Trace.endSection()
                }
                val buffer = mapFileToBuffer(context, fontResult.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    EmojiMetadata(typeface, parseMetadata(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            synchronized(lock) {
                val cb = callback
                if (cb != null) {
                    cb.onLoaded(result)
                }
            }
            finish()
        } catch (e: Throwable) {
            synchronized(lock) {
                val cb = callback
                if (cb != null) {
                    cb.onFailed(e)
                }
            }
            finish()
        }
    }

    /**
     * Stops only if bgPaused is still true when this runs; a flag cleared before then leaves the
     * engine running.
     */
    private fun LocalAsrEngine.maybeShutdown() {
        if (bgPaused) {
            Log.i("LocalASR", "[LocalASR] backgrounded for 15000ms, stopping")
            stopAsr()
        }
    }

    /**
     * Polls every 25 ms while running, and an interrupt ends polling early; the read after the
     * loop catches late bytes, which are then written to sink once under lock before the reader is
     * closed and nulled.
     */
    private fun OutputDrainer.flushAndClose() {
        while (running) {
            readNewBytes()
            try {
                Thread.sleep(25)
            } catch (e: InterruptedException) {
                break
            }
        }
        readNewBytes()

        synchronized(lock) {
            val bytes = pending
            if (bytes.isNotEmpty()) {
                ShellSession.writeOutput(sink, bytes, bytes.size)
                pending = ByteArray(0)
            }
            try {
                reader?.close()
            } catch (e: Throwable) {
                ErrorHandler.handle(e)
            }
            reader = null
        }
    }

    /**
     * ON_STOP needs startedCount 0 and pauseSent, so this method never sends a stop without a
     * pause; with both counts 0 it sends pause then stop, and with resumed 0 and started 1 it
     * sends only pause.
     */
    private fun AppLifecycleOwner.dispatchPauseStop() {
        val resumed = resumedCount
        val lifecycle = registry
        if (resumed == 0) {
            pauseSent = true
            lifecycle.dispatch(LifecycleEvent.ON_PAUSE)
        }
        if (startedCount == 0 && pauseSent) {
            lifecycle.dispatch(LifecycleEvent.ON_STOP)
            stopSent = true
        }
    }

    /**
     * When this view is unfocused and another text editor in the window holds focus, the queued
     * commands are dropped without effect.
     */
    private fun ImeController.processCommands() {
        pendingRunnable = null
        val view = this.view
        val focused = view.isFocused
        val commands = commandQueue

        if (!focused) {
            val focusedChild = view.rootView.findFocus()
            if (focusedChild != null && focusedChild.onCheckIsTextEditor()) {
                commands.clear()
                return
            }
        }

        val content = commands.content
        val size = commands.size
        var startInput: Boolean? = null
        var showKeyboard: Boolean? = null

        // Commands fold in queue order: [StartInput, HideKeyboard] ends with startInput true and
        // showKeyboard false, while [StopInput, ShowKeyboard] keeps showKeyboard false, since
        // Show/Hide apply only while startInput is null or true.
        for (i in 0 until size) {
            val command = content[i] as ImeCommand
            when (command) {
                ImeCommand.StartInput -> {
                    showKeyboard = true
                    startInput = true
                }
                ImeCommand.StopInput -> {
                    showKeyboard = false
                    startInput = false
                }
                ImeCommand.ShowKeyboard, ImeCommand.HideKeyboard -> {
                    if (startInput != false) {
                        showKeyboard = command == ImeCommand.ShowKeyboard
                    }
                }
            }
        }
        commands.clear()

        // On a start the input is restarted before the keyboard is shown; on a stop it is
        // restarted after the keyboard is hidden.
        val restartFirst = startInput == true
        val host = imeHost
        if (restartFirst) {
            host.inputMethodManager.value.restartInput(host.view)
        }

        if (showKeyboard != null) {
            if (showKeyboard) {
                host.insetsController.impl.onShowKeyboard()
            } else {
                host.insetsController.impl.hideSoftwareKeyboard()
            }
        }

        if (startInput == false) {
            host.inputMethodManager.value.restartInput(host.view)
        }
    }

    /**
     * Completes once completed reaches items.size, and on every later call too because the test is
     * >=; with empty items the first call completes.
     */
    private fun CounterHolder.advance() {
        if (++completed >= items.size) {
            completion.complete(null, false)
        }
    }
}
