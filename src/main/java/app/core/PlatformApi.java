/*
 * Static one-line wrappers, each forwarding to a single Android framework call for content
 * capture, accessibility timeouts, insets, activity lifecycle callbacks or notification builder
 * options. None of these methods checks the running SDK level, so callers must do that before
 * calling. Apart from registerLifecycleCallbacks, none checks its arguments for null either.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.graphics.Insets;
import android.view.View;
import android.view.ViewStructure;
import android.view.accessibility.AccessibilityManager;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import kotlin.jvm.internal.Intrinsics;

/**
 * Direct calls to platform APIs from newer SDK levels, kept together in one class.
 */
public abstract class PlatformApi {
    /**
     * Returns the view's content capture session, which the framework may give as null when
     * content capture is not available for that view.
     */
    public static ContentCaptureSession contentCaptureSessionOf(View view) {
        return view.getContentCaptureSession();
    }

    /**
     * Passes the default timeout and content flags to the accessibility manager, which returns a
     * timeout adjusted to the user's accessibility settings.
     */
    public static int recommendedTimeoutMillis(AccessibilityManager am, int originalTimeout,
                                                       int uiContentFlags) {
        return am.getRecommendedTimeoutMillis(originalTimeout, uiContentFlags);
    }

    public static AutofillId newAutofillId(ContentCaptureSession session,
                                                   AutofillId hostId, long virtualId) {
        // Creates an id for a virtual child, identified by virtualId, under the host view's id.
        return session.newAutofillId(hostId, virtualId);
    }

    public static ViewStructure newVirtualViewStructure(ContentCaptureSession session,
                                                                AutofillId hostId, long virtualId) {
        // Builds the structure for such a virtual child; it is reported by passing it to
        // notifyViewAppeared.
        return session.newVirtualViewStructure(hostId, virtualId);
    }

    public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
        session.notifyViewAppeared(structure);
    }

    public static void notifyViewDisappeared(ContentCaptureSession session, AutofillId hostId) {
        // Reports one id as gone, whereas notifyViewsDisappeared reports several virtual children
        // of hostId in one call.
        session.notifyViewDisappeared(hostId);
    }

    public static void notifyViewTextChanged(ContentCaptureSession session,
                                                     AutofillId hostId, String newText) {
        // Reports the current text of the view that has this id.
        session.notifyViewTextChanged(hostId, newText);
    }

    public static void notifyViewsDisappeared(ContentCaptureSession session,
                                                      AutofillId hostId, long[] virtualIds) {
        session.notifyViewsDisappeared(hostId, virtualIds);
    }

    /** `Insets.of(left, top, right, bottom)`. */
    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    /** Registers activity lifecycle callbacks on the given activity. */
    public static final void registerLifecycleCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        // Only this method rejects null explicitly. The callbacks are registered on this one
        // activity, not on the whole application.
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.registerActivityLifecycleCallbacks(callbacks);
    }

    public static void setContextualActionsAllowed(Notification.Builder builder, boolean allow) {
        // Controls whether the system may attach its own generated contextual actions to this
        // notification.
        builder.setAllowSystemGeneratedContextualActions(allow);
    }

    /** Passing null clears the bubble metadata. */
    public static void clearBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }

    public static void setNotContextual(Notification.Action.Builder actionBuilder) {
        // Marks the action as an ordinary, non-contextual action.
        actionBuilder.setContextual(false);
    }
}
