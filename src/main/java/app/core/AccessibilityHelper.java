package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Helper for accessing accessibility features of a {@link View} through a delegate.
 */
public abstract class AccessibilityHelper {

    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate delegate;
    public final AccessibilityBridge bridge;

    public AccessibilityHelper() {
        // Every instance shares one static stock delegate, so these calls get the platform's
        // default View behavior.
        delegate = DEFAULT_DELEGATE;
        bridge = new AccessibilityBridge(this);
    }

    /**
     * Gets the node info provider for the {@link View}.
     */
    public AppHub getNodeProvider(View host) {
        AccessibilityNodeProvider provider =  delegate.getAccessibilityNodeProvider(host);
        // A null provider is returned as null, not wrapped, so callers must check for null.
        return (provider != null) ? new AppHub(6, provider) : null;
    }

    /**
     * Initializes the node info wrapped by {@link ActionNames} for a View
     * @param host View whose node info will be changed
     * @param info node info to be reinitialized
     */
    public void initializeNodeInfo(View host,
            ActionNames info) {
        // Only the wrapped platform node info reaches the delegate.
        delegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    }

}
