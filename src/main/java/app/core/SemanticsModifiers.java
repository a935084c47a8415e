/*
 * Static helpers that append a semantics element to a Modifier chain; idCounter is a shared atomic
 * counter starting at zero.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.AppendedSemanticsElement;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

/** 语义修饰符的静态辅助方法。 */
public abstract class SemanticsModifiers {
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public static final Modifier clearAndSetSemantics(
            Modifier modifier, UnaryFunction properties) {
        // then places the element after the existing modifiers; the clear-and-set element replaces
        // descendants' semantics with the given properties.
        return modifier.then(new ClearAndSetSemanticsElement(properties));
    }

    public static final Modifier appendSemantics(
            Modifier modifier, boolean mergeDescendants, UnaryFunction properties) {
        return modifier.then(new AppendedSemanticsElement(mergeDescendants, properties));
    }
}
