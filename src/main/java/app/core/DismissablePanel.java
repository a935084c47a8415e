package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priviren.app.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.FloatRef;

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

    /**
     * Shows the bubble for session sessionId, or moves a shown one to it: the app's name and a close button
     * (DismissClickListener) in a row that OverlayDragListener drags and taps, drawn over other apps at its saved
     * place. A failed add (no overlay permission) is only logged.
     */
    public final void show(String sessionId) {
        this.sessionId = sessionId;
        if (this.view != null) {
            return;
        }
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(0xE0263238);
        root.setPadding(24, 12, 12, 12);
        TextView label = new TextView(context);
        label.setText(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        label.setTextColor(0xFFFFFFFF);
        root.addView(label);
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setContentDescription(context.getString(R.string.cancel));
        close.setOnClickListener(new DismissClickListener(this));
        root.addView(close);
        // 2038 is TYPE_APPLICATION_OVERLAY; the bubble takes no keys, so the app below keeps them.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, 2038, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        SharedPreferences saved = (SharedPreferences) prefs.handle;
        params.x = saved.getInt("backgroundOverlayX", 0);
        params.y = saved.getInt("backgroundOverlayY", 200);
        root.setOnTouchListener(new OverlayDragListener(new FloatRef(), new FloatRef(), new MutableInt(), params, new MutableInt(),
                new BooleanBox(), ViewConfiguration.get(context).getScaledTouchSlop(), this, root));
        try {
            this.windowManager.addView(root, params);
            this.view = root;
        } catch (Throwable error) {
            ComposerUtils.logError("addView failed: ", error.getMessage(), "ToolOverlayController");
        }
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
