/*
 * Reports a layout node's semantics changes to each entry in the pending-entry list, comparing the
 * node's previous config (passed in as sev) with its current one. Editable text appearing or
 * disappearing becomes a visibility notification. Changed text on a field typed as text becomes a
 * value-change notification to the platform AutofillManager. Gaining or losing the autofill action
 * adds or removes the node's semantics id in the entry's tracked set. createRequest separately
 * builds a fresh request around the stored callback and root node.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.node.LayoutNode;

import androidx.compose.ui.autofill.ContentDataType;

import androidx.compose.ui.autofill.AutofillCallback;

import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

public final class AutofillTreeSync {
    public final AutofillCallback callback;
    public final LayoutNode rootNode;
    public final MapTable bridge;
    public final ObjectPool2 pendingNodes;

    public AutofillTreeSync(LayoutNode depthNode,
                            AutofillCallback callback, MapTable mapTableVar) {
        this.rootNode = depthNode;
        this.callback = callback;
        this.bridge = mapTableVar;
        // Nothing in this class adds entries to this list, so notifyAutofillChanges does nothing
        // until other code fills it.
        this.pendingNodes = new ObjectPool2(2);
    }

    /**
     * Nothing is cached: each call wraps the callback and root node in a new request, with a new
     * ConfigHolder and the flag set to false.
     */
    public final AutofillRequest createRequest() {
        ConfigHolder config = new ConfigHolder();

        final AutofillRequest request = new
                AutofillRequest(this.callback, false, this.rootNode, config);
        return request;
    }

    public final void notifyAutofillChanges(LayoutNode depthNode,
                                            ConfigHolder sev) {
        ObjectPool2 pending = this.pendingNodes;
        Object[] objArr = pending.items;
        int size = pending.count;
        for (int i = 0; i < size; i++) {
            AutofillEntry entry = (AutofillEntry) objArr[i];
            entry.getClass();
            // The current config and semantics id depend only on the node, so every entry in the
            // loop receives the same id and the same comparison.
            ConfigHolder currentConfig = depthNode.getSemanticsConfig();
            int semanticsId = depthNode.semanticsId;
            // A null sev means the node had no previous config, so previousText stays null and any
            // current text counts as newly appeared.
            String previousText = null;
            if (sev != null) {
                AnnotatedString text = (AnnotatedString) sev.props.get(AutofillKeys.editableText);
                if (text != null) {
                    previousText = text.getText();
                }
            }
            String currentText = null;
            if (currentConfig != null) {
                AnnotatedString text = (AnnotatedString) currentConfig.props.get(AutofillKeys.editableText);
                if (text != null) {
                    currentText = text.getText();
                }
            }
            // Identity check: only react when the text instance itself changed
            if (previousText != currentText) {
                ComposeHostView hostView = entry.hostView;
                AutofillManagerWrapper manager = entry.manager;
                // The branches are tried in order. A null previous value means the field became
                // visible, and a null current value means it disappeared. When both are non-null,
                // a value change is sent only if the content data type equals textDataType; for
                // example, a changed text whose type is anything else sends nothing.
                if (previousText == null) {
                    manager.notifyVisibilityChanged(hostView, semanticsId, true);
                } else if (currentText == null) {
                    manager.notifyVisibilityChanged(hostView, semanticsId, false);
                } else if (AppUtilsKt2.objectsEqual(
                        (ContentDataType) ConfigLookup.getOrNull(currentConfig, AutofillKeys.contentDataType),
                        ImageDecoder.textDataType)) {
                    AutofillValue value = AutofillValue.forText(currentText.toString());
                    ((AutofillManager) manager.platformManager).notifyValueChanged(hostView, semanticsId, value);
                }
            }
            // Only a change in whether autofillAction is present touches the tracked set: false to
            // true adds the id, true to false removes it, and an unchanged state leaves the set
            // alone.
            boolean wasAutofillable = sev != null && sev.props.contains(AutofillKeys.autofillAction);
            boolean isAutofillable = currentConfig != null
                    && currentConfig.props.contains(AutofillKeys.autofillAction);
            if (wasAutofillable != isAutofillable) {
                IdSet trackedIds = entry.trackedIds;
                if (isAutofillable) {
                    trackedIds.add(semanticsId);
                } else {
                    trackedIds.remove(semanticsId);
                }
            }
        }
    }
}
