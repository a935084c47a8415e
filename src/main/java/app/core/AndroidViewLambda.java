/*
 * Runs one of three steps for an AndroidViewHolder and its LayoutNode, chosen by kind. Kind 0
 * attaches the holder to its Compose host, registering it in the handler's two lookup maps and
 * adding its wrapped view. Kind 1 places the holder at its node's offset. Any other kind also
 * places it, then re-dispatches window insets when its screen position or size has changed since
 * the last placement.
 */
package app.core;

import androidx.core.view.WindowInsetsCompat;
import androidx.compose.ui.platform.AndroidComposeView;

import androidx.compose.ui.node.LayoutNode;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

import androidx.compose.ui.unit.IntSize;
import androidx.compose.runtime.Composer;

import android.view.WindowInsets;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AndroidViewLambda extends Lambda implements UnaryFunction {
    public final int kind;
    public final AndroidViewHolder layoutNode;
    public final LayoutNode holder;

    /**
     * super(1) declares a one-argument lambda; kind must agree with the argument type invoke will
     * later receive.
     */
    public AndroidViewLambda(AndroidViewHolder androidViewHolder, LayoutNode depthNode, int kind) {
        super(1);
        this.kind = kind;
        this.layoutNode = androidViewHolder;
        this.holder = depthNode;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composeScope = (Composer) obj;
                // Registration with the host happens only when the composer is an
                // AndroidComposeView; otherwise only the wrapped view is attached below.
                AndroidComposeView locals = composeScope instanceof AndroidComposeView ? (AndroidComposeView) composeScope : null;
                AndroidViewHolder androidViewHolder = this.layoutNode;
                if (locals != null) {
                    Map holderToLayoutNode = locals.getAndroidViewsHandler$ui_release().getHolderToLayoutNode();
                    LayoutNode depthNode = this.holder;
                    // Both directions are recorded, holder to node and node to holder, so either
                    // can be found from the other; the detach listener receives the same view and
                    // node for later removal.
                    holderToLayoutNode.put(androidViewHolder, depthNode);
                    locals.getAndroidViewsHandler$ui_release().addView(androidViewHolder);
                    locals.getAndroidViewsHandler$ui_release().getLayoutNodeToHolder().put(depthNode, androidViewHolder);
                    // Value 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, so the holder is reported
                    // to accessibility services.
                    androidViewHolder.setImportantForAccessibility(1);
                    ViewDetachHelpers.doOnDetach(androidViewHolder, new ViewRemovalListener(locals, depthNode, locals));
                }
                // The parent check keeps the wrapped view from being added to the holder a second
                // time when this runs again.
                if (androidViewHolder.getView().getParent() != androidViewHolder) {
                    androidViewHolder.addView(androidViewHolder.getView());
                }
                return unit;
            case 1:
                MeasureScope measureScope = (MeasureScope) obj;
                // Positions the holder at the offset derived from its layout node; the measure
                // scope plays no part.
                AppUtilsKt2.placeAtOffset(this.layoutNode, this.holder);
                return unit;
            default:
                LayoutCoordinates placement = (LayoutCoordinates) obj;
                AndroidViewHolder viewHolder = this.layoutNode;
                AppUtilsKt2.placeAtOffset(viewHolder, this.holder);
                ((AndroidComposeView) viewHolder.owner).pendingLayout = true;
                int[] location = viewHolder.location;
                // The old coordinates are copied out first because getLocationOnScreen writes into
                // the same location array.
                int previousX = location[0];
                int previousY = location[1];
                viewHolder.getView().getLocationOnScreen(location);
                long previousSize = viewHolder.lastSize;
                // The packed size from the new coordinates replaces lastSize, while the previous
                // value is kept for the comparison below.
                long size = viewHolder.lastSize = placement.packedSize();
                WindowInsetsCompat lastInsets = viewHolder.lastInsets;
                // Re-dispatch insets when the view moved on screen or changed size
                if (lastInsets != null
                        && (previousX != location[0] || previousY != location[1] || !IntSize.areEqual(previousSize, size))) {
                    // Insets are recomputed from the last received ones; nothing is dispatched
                    // when none were ever received or when the platform conversion yields null.
                    WindowInsets insets = viewHolder.computeInsets(lastInsets).toPlatform();
                    if (insets != null) {
                        viewHolder.getView().dispatchApplyWindowInsets(insets);
                    }
                }
                return unit;
        }
    }
}
