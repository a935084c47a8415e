/*
 * Splits a chat string into words and chooses the segmenter by content: mostly-CJK text goes to
 * the JiebaEngine delegate of the ChatSessionService, and other text to AppUtils.splitWords. Blank
 * input returns the shared empty collection.
 */
package app.core;

import app.chat.DragCallback;
import com.priviren.app.shared.JiebaEngine;

import java.util.Collection;

public final class WordSegmentFunction implements DragCallback {
    /**
     * Mode 0 returns words for any non-blank text; any other mode returns terms only for
     * mostly-CJK text and an empty collection otherwise.
     */
    public final int mode;
    public final ChatSessionService segmenter;

    public WordSegmentFunction(ChatSessionService chatSessionService, int mode) {
        this.mode = mode;
        this.segmenter = chatSessionService;
    }

    @Override // app.core.DragCallback
    public final Object invoke(Object input) {
        Collection words;
        String str = (String) input;
        int mode = this.mode;
        ChatSessionService chatSessionService = this.segmenter;
        switch (mode) {
            case 0:
                Checks.checkParameterNotNull(str, "it");
                if (StringUtil.isBlank(str)) {
                    words = EmptyCollection.INSTANCE;
                } else if (AppHelpers5.isMostlyCjk(str)) {
                    Collection segmented = ((JiebaEngine) chatSessionService.delegate).segmentWords(str);
                    // An empty segmenter result is replaced by whatever splitWords returns for the
                    // same string.
                    words = segmented.isEmpty() ? AppUtils.splitWords(str) : segmented;
                } else {
                    words = AppUtils.splitWords(str);
                }
                return words;
            default:
                Checks.checkParameterNotNull(str, "it");
                return (StringUtil.isBlank(str) || !AppHelpers5.isMostlyCjk(str)) ? EmptyCollection.INSTANCE : ((JiebaEngine) chatSessionService.delegate).segmentTerms(str);
        }
    }
}
