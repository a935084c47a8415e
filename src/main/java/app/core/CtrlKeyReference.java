/*
 * A callable reference to isCtrlPressed on SkillUiUtils, passing receiver, owner, name, signature
 * and flags unchanged to CtrlPressedProperty.
 */
package app.core;

import kotlin.jvm.internal.CallableReference;

public final class CtrlKeyReference
extends CtrlPressedProperty {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new CtrlKeyReference(CallableReference.NO_RECEIVER, SkillUiUtils.class, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);
    }

    public CtrlKeyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
