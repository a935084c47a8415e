/*
 * Two UnaryFunction bodies bound to one LayoutNodeView and chosen by classId: id 0 detaches the
 * view from its owner, and any other id forwards a MotionEvent to it.
 */
package app.core;

import androidx.compose.ui.platform.AndroidComposeView;

import androidx.compose.ui.node.LayoutNode;

import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ViewHolderLambda extends Lambda implements UnaryFunction {
    public final int classId;
    public final LayoutNodeView layoutNode;

    public ViewHolderLambda(LayoutNodeView layoutNodeView, int i) {
        super(1);
        this.classId = i;
        this.layoutNode = layoutNodeView;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                LayoutOwner layoutOwner = (LayoutOwner) obj;
                // Owners that are not Locals skip the handler cleanup, but the view's children are
                // still removed below.
                AndroidComposeView locals = layoutOwner instanceof AndroidComposeView ? (AndroidComposeView) layoutOwner : null;
                LayoutNodeView androidViewHolder = this.layoutNode;
                if (locals != null) {
                    locals.getAndroidViewsHandler$ui_release().removeViewInLayout(androidViewHolder);
                    HashMap<LayoutNode, LayoutViewHolder> layoutNodeToHolder = locals.getAndroidViewsHandler$ui_release().getLayoutNodeToHolder();
                    // The holder-to-node entry is removed first because its returned value is the
                    // key needed to drop the matching node-to-holder entry.
                    Object objRemove = locals.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().remove(androidViewHolder);
                    ColorConverter2.asMutable(layoutNodeToHolder).remove(objRemove);
                    // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO.
                    androidViewHolder.setImportantForAccessibility(0);
                }
                androidViewHolder.removeAllViewsInLayout();
                return Unit.INSTANCE;
            default:
                MotionEvent motionEvent = (MotionEvent) obj;
                int actionMasked = motionEvent.getActionMasked();
                View view = this.layoutNode;
                // Action codes 0 to 6 (down through pointer up) go to dispatchTouchEvent; others,
                // such as 7 for hover move, go to dispatchGenericMotionEvent.
                return Boolean.valueOf(actionMasked != 0 && actionMasked != 1 && actionMasked != 2 && actionMasked != 3 && actionMasked != 4 && actionMasked != 5 && actionMasked != 6 ? view.dispatchGenericMotionEvent(motionEvent) : view.dispatchTouchEvent(motionEvent));
        }
    }
}
