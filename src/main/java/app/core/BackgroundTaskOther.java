// Kinds of BackgroundTask (app/core/BackgroundTask.java, an R8-merged Runnable class behind a kind switch) that no file
// constructs, moved here unchanged with the class's fields and constructor (kept out of the build, build/excluded.txt).
// They wait for: 0 GestureCallback; 1 FloatingToolbar, ActionModeCallbackWrapper, ToolbarCallback, ToolbarSession;
// 2 BrowserUseManager, CompletableResult, NavigationRequest, DeferredJob; 3 EmojiInitializer, EmojiLoadCallback,
// EmojiConfig, FontMetadataLoader, LoadCallbackAdapter; 6 ShellProcessHandle (and ShellSession.activeHandle/onExit);
// default SystemSpeechEngine (out of the build). They move back into BackgroundTask.run once these compile.
package app.core;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.util.Log;
import android.view.ActionMode;

import com.priviren.app.accessibility.AetherAccessibilityService;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * Runnable whose run branches on kind and reads first, second and third differently for each kind.
 * A constructor call must pass objects of the types that its kind casts them to, or run throws
 * ClassCastException.
 */
public final class BackgroundTaskOther implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Note the argument order: the three payload objects come first and the kind comes last.
     */
    public BackgroundTaskOther(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AetherAccessibilityService aetherAccessibilityService = AetherAccessibilityService.instance;
                // The service comes from first, the gesture from second and the callback from
                // third. With a null handler, Android calls the callback on the service's main
                // thread.
                AccessibilityService service = (AetherAccessibilityService) this.first;
                GestureCallback gestureCallback = (GestureCallback) this.third;
                service.dispatchGesture((GestureDescription) this.second, gestureCallback, null);
                return;
            case 1:
                FloatingToolbar pf = (FloatingToolbar) this.first;
                // Mode type 1 is ActionMode.TYPE_FLOATING. If the view refuses to start the mode
                // and returns null, the toolbar session in third is closed.
                ActionMode actionModeStartActionMode = pf.view.startActionMode(new ActionModeCallbackWrapper((ToolbarCallback) this.second), 1);
                KotlinChecks.areEqual(pf.actionMode, actionModeStartActionMode);
                if (actionModeStartActionMode == null) {
                    ((ToolbarSession) this.third).close();
                    return;
                }
                return;
            case 2:
                BrowserUseManager browserUseManager = (BrowserUseManager) this.first;
                CompletableResult completableResult = (CompletableResult) this.second;
                // Acts as a navigation timeout and only fires if the same result object is still
                // pending. In that case it stops the loading state, completes the waiting job with
                // Unit and clears pendingNavigation. If the navigation has already finished or
                // been replaced, nothing happens.
                if (browserUseManager.pendingNavigation == completableResult) {
                    Log.w("BrowserUseManager", "Navigation timed out for " + ((NavigationRequest) this.third).url);
                    browserUseManager.loadingState.updateState(null, Boolean.FALSE);
                    ((DeferredJob) completableResult).complete(Unit.INSTANCE);
                    browserUseManager.pendingNavigation = null;
                    return;
                }
                return;
            case 3:
                EmojiInitializer emojiInitializer = (EmojiInitializer) this.first;
                EmojiLoadCallback loadCallback = (EmojiLoadCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                emojiInitializer.getClass();
                try {
                    // A null config means no emoji font provider exists, and that case goes to the
                    // catch below like any other failure. On failure the callback's onFailed is
                    // called and the pool is shut down.
                    EmojiConfig emojiConfig = MountUi.createDefaultEmojiConfig(emojiInitializer.context);
                    if (emojiConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader fontMetadataLoader = (FontMetadataLoader) emojiConfig.store;
                    // The loader's executor is set under its lock before load starts, so loading
                    // runs on the pool passed in third.
                    synchronized (fontMetadataLoader.lock) {
                        fontMetadataLoader.executor = threadPoolExecutor;
                    }
                    emojiConfig.store.load(new LoadCallbackAdapter(loadCallback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    loadCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 6:
                ShellProcessHandle handle = (ShellProcessHandle) this.first;
                ShellSession shellSession = (ShellSession) this.second;
                Process process = (Process) this.third;
                // Polls every 50 ms. It stops silently once the handle is stopped or is no longer
                // the session's active handle, and it reports onExit once when the process dies.
                // For example, a process that exits at 120 ms is reported at roughly the 150 ms
                // check. An interrupt ends polling without any report.
                do {
                    if (((AtomicBoolean) handle.stopped).get() || shellSession.activeHandle != handle) {
                        return;
                    }
                    if (!process.isAlive()) {
                        shellSession.onExit(handle, ShellSession.exitResult(process));
                        return;
                    }
                    try {
                        Thread.sleep(50L);
                    } catch (InterruptedException interrupted) {
                        return;
                    }
                } while (!((AtomicBoolean) handle.stopped).get());
                return;
            default:
                SystemSpeechEngine systemSpeechEngine = (SystemSpeechEngine) this.first;
                // The engine's emptyResults list is passed, together with the flag from second and
                // the callback from third, to deliverOnce.
                List list = (List) systemSpeechEngine.emptyResults.getValue();
                SystemSpeechEngine.deliverOnce((AtomicBoolean) this.second, systemSpeechEngine, (LambdaFunction) this.third, list);
                return;
        }
    }
}
