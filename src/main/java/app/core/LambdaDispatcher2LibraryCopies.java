// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): two tags and the default branch of
// LambdaDispatcher2's tag switch (app/core/LambdaDispatcher2.java), moved here unchanged. R8 merged these Compose foundation
// lambdas into the app's Thunk class; no file constructs them, and the real foundation (1.9.4) serves them:
// - tag 13: foundation's BasicTextField(value: String, ...) SideEffect (EditorValue is TextFieldValue); evidence:
//   textFieldValueState is written with the new value only when its selection or its composition differs.
// - tag 14: foundation's BasicTextKt LayoutWithLinksAndInlineContent styled-text lambda,
//   { textScope?.applyAnnotators() ?: text } with TextLinkScope.applyAnnotators inlined (AttachmentListView is
//   TextLinkScope: staged its annotators, buffer its text; DualRef TextAnnotatorScope, pending its styledText;
//   ModifierSet AnnotatedString); evidence: each annotator runs on a TextAnnotatorScope of the current text and the
//   result replaces it, a null scope giving the plain text.
// - the default branch: foundation's DefaultTextContextMenuDropdownProvider_android OpenContextMenu position lambda
//   (OpenContextMenu$lambda$3$lambda$2), { dataProvider.position(anchorLayoutCoordinates()).round() } boxed as an IntOffset
//   (DataSource4 is TextContextMenuDataProvider: position, contentBounds, data; TextStyleValue LayoutCoordinates; IntPair2
//   IntOffset); evidence: the same calls in the library's bytecode, Function0.invoke cast to LayoutCoordinates, position,
//   IntOffsetKt.round, IntOffset.box.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

abstract class LambdaDispatcher2LibraryCopies {
    public final int tag;
    public final Object target;
    public final Object payload;

    public Object invoke() {
        switch (tag) {
            // tag 13 of LambdaDispatcher2.invoke: foundation's BasicTextField(String) selection SideEffect
            case 13: {
                EditorValue newSelection = (EditorValue) target;
                MutableState textValue = (MutableState) payload;
                long packedValue = ((EditorValue) textValue.getValue()).selection;
                // The state is written only when the selection or composition actually differs, so
                // an equal value triggers no update.
                if (!SelectionRange.equalsPacked(newSelection.selection, packedValue)
                        || !AppUtilsKt2.areEqual(newSelection.composition, ((EditorValue) textValue.getValue()).composition)) {
                    textValue.setValue(newSelection);
                }
                return Unit.INSTANCE;
            }
            // tag 14 of LambdaDispatcher2.invoke: foundation's BasicText styled-text lambda
            case 14: {
                AttachmentListView view = (AttachmentListView) target;
                ModifierSet base;
                if (view != null) {
                    // Staged functions run in order on a DualRef wrapping the current buffer, and
                    // the outcome replaces buffer. A null view or a null outcome falls back to
                    // payload.
                    if (view.staged.isEmpty()) {
                        base = view.buffer;
                    } else {
                        DualRef node = new DualRef(view.buffer);
                        int count = view.staged.size();
                        for (int index = 0; index < count; index++) {
                            ((Function1) view.staged.get(index)).invoke(node);
                        }
                        base = node.pending;
                    }
                    view.buffer = base;
                    if (base != null) {
                        return base;
                    }
                }
                return (ModifierSet) payload;
            }
            // default of LambdaDispatcher2.invoke: foundation's text context menu popup position lambda
            default: {
                TextStyleValue style = (TextStyleValue) ((Thunk) payload).invoke();
                long size = OffsetMath.roundToIntSize(((DataSource4) target).getSize(style));
                return new IntPair2(size);
            }
        }
        return null;
    }
}
