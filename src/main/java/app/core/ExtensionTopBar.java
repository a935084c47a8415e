/*
 * Fills the top bar slot of an extension detail page by drawing ExtensionParts.topBar with the
 * title and back callback captured at construction.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The extension page's top bar (AppHelpers3.ExtensionDetailScreen's topBar slot), kind 0: its title and back. */
public final class ExtensionTopBar implements Function2 {
    public final String title;
    public final Thunk onBack;
    public final int kind;

    public ExtensionTopBar(String title, Thunk onBack, int kind) {
        this.title = title;
        this.onBack = onBack;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed flags are dropped and 0 is passed, so topBar compares title and
        // onBack itself.
        ExtensionParts.topBar(title, onBack, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
