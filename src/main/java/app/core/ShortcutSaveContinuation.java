/*
 * Keeps the suspended state of WebAppShortcutRepository.insertShortcut, holding the
 * WebAppShortcutEntity in progress with the resume value and label.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.WebAppShortcutEntity;

public final class ShortcutSaveContinuation extends ContinuationImpl {
    public WebAppShortcutEntity entity;
    public Object result;
    public int label;
    public final WebAppShortcutRepository owner;

    public ShortcutSaveContinuation(WebAppShortcutRepository speechAdapter, Continuation completion) {
        super(completion);
        this.owner = speechAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit, then re-enters insertShortcut with six nulls and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.insertShortcut(null, null, null, null, null, null, this);
    }
}
