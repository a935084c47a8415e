/*
 * Handles touches on a floating overlay root whose window position lives in the shared
 * LayoutParams. Down records the raw touch point and window origin into mutable boxes held by
 * reference. Move turns the raw offset into a new window position once it passes the slop, and up
 * either saves the position to SharedPreferences or treats the gesture as a tap. The boxes persist
 * between events, so each gesture depends on its down event arriving first.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.priviren.app.MainActivity;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.functions.Function0;

// Drags the overlay window; a tap without dragging brings the app to the foreground and dismisses the overlay.
public final class OverlayDragListener implements View.OnTouchListener {
    /**
     * Raw screen coordinates of the last down event; raw values keep the offset stable while the
     * window itself moves under the finger.
     */
    public final FloatRef downX;
    public final FloatRef downY;
    /**
     * Window x captured at down, the base each move offset is added to; startY plays the same role
     * for y.
     */
    public final MutableInt startX;
    public final WindowManager.LayoutParams params;
    public final MutableInt startY;
    public final BooleanBox dragging;
    /**
     * Pixel distance an offset must exceed on either axis before a drag starts.
     */
    public final int touchSlop;
    public final DismissablePanel controller;
    public final LinearLayout root;

    public OverlayDragListener(FloatRef floatRef, FloatRef floatRef2, MutableInt mutableInt, WindowManager.LayoutParams layoutParams, MutableInt mutableInt2, BooleanBox booleanBox, int i, DismissablePanel toolOverlayController, LinearLayout linearLayout) {
        this.downX = floatRef;
        this.downY = floatRef2;
        this.startX = mutableInt;
        this.params = layoutParams;
        this.startY = mutableInt2;
        this.dragging = booleanBox;
        this.touchSlop = i;
        this.controller = toolOverlayController;
        this.root = linearLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intent mainIntent;
        LinearLayout root = this.root;
        switch (motionEvent.getAction()) {
            case 2:
                int dx = (int) (motionEvent.getRawX() - this.downX.element);
                int dy = (int) (motionEvent.getRawY() - this.downY.element);
                // Once set, dragging stays true until the next down or cancel. With touchSlop 8, a
                // 5 px move does nothing; at 10 px dragging starts and the window shifts the full
                // 10 px, since the offset is measured from the down point.
                if (!this.dragging.value && (Math.abs(dx) > this.touchSlop || Math.abs(dy) > this.touchSlop)) {
                    this.dragging.value = true;
                }
                if (this.dragging.value) {
                    this.params.x = this.startX.value + dx;
                    this.params.y = this.startY.value + dy;
                    try {
                        // Layout failures are only logged, so the move is still consumed.
                        this.controller.windowManager.updateViewLayout(root, this.params);
                    } catch (Throwable error) {
                        ComposerUtils.logError("updateViewLayout failed: ", error.getMessage(), "ToolOverlayController");
                    }
                }
                return true;
            case 1:
                if (this.dragging.value) {
                    // Only a finished drag persists the position, under the X and Y keys; apply
                    // writes asynchronously.
                    PreferenceStore prefs = this.controller.prefs;
                    int x = this.params.x;
                    int y = this.params.y;
                    ((SharedPreferences) prefs.handle).edit().putInt("backgroundOverlayX", x).putInt("backgroundOverlayY", y)
                            .apply();
                } else {
                    DismissablePanel controller = this.controller;
                    Context context = controller.context;
                    try {
                        String sessionId = controller.sessionId;
                        int i = MainActivity.stable;
                        mainIntent = new Intent(context, MainActivity.class);
                        // A non-blank session id is attached as a session URI on the intent; a
                        // null or blank id sends the plain intent.
                        if (sessionId != null && !StringUtils2Blank.isBlank(sessionId)) {
                            mainIntent.setData(Uri.parse("aether://session/" + sessionId));
                        }
                        mainIntent.setFlags(872415232);
                        context.startActivity(mainIntent);
                    } catch (Throwable error) {
                        ComposerUtils.logError("tap-to-foreground failed: ", error.getMessage(), "ToolOverlayController");
                    }
                    try {
                        // onTap runs after the launch attempt and its exceptions are swallowed, so
                        // dismiss is reached even when the launch or the callback throws.
                        Function0 once = controller.onTap;
                        if (once != null) {
                            once.invoke();
                        }
                    } catch (Throwable error) {
                    }
                    controller.dismiss();
                }
                return true;
            case 3:
                // Cancel clears the drag flag without saving, leaving the window where the last
                // move put it.
                this.dragging.value = false;
                return true;
            case 0:
                this.downX.element = motionEvent.getRawX();
                this.downY.element = motionEvent.getRawY();
                this.startX.value = this.params.x;
                this.startY.value = this.params.y;
                this.dragging.value = false;
                return true;
            default:
                // Any other action, such as secondary pointer events, is not consumed.
                return false;
        }
    }
}
