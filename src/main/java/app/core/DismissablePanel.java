package app.core;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import kotlin.jvm.functions.Function0;

/**
 * The floating tool overlay (ToolOverlayController): a view added to the window manager while an
 * agent works in the background. Dragging it moves it (positions saved as backgroundOverlayX/Y in
 * prefs); a tap opens the session sessionId and runs onTap; the close button runs onDismiss. Both
 * then dismiss the overlay.
 */
public final class DismissablePanel {
    public final Context context;
    public final WindowManager windowManager;
    public final PreferenceStore prefs;
    public String sessionId;
    public Function0 onTap;
    public Function0 onDismiss;
    /** The view currently added to the window manager, or null. */
    public View view;

    public DismissablePanel(Context context, PreferenceStore prefs) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.prefs = prefs;
    }

    /** Removes the overlay view if it is shown; a failed removal is only logged. */
    public final void dismiss() {
        View shown = this.view;
        this.view = null;
        if (shown == null) {
            return;
        }
        try {
            this.windowManager.removeView(shown);
        } catch (Throwable error) {
            ComposerUtils.logError("removeView failed: ", error.getMessage(), "ToolOverlayController");
        }
    }
}
