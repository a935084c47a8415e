/*
 * Supplies the content slot of an extension detail page. Invoked with the scaffold's padding and
 * the current composer, it draws ExtensionParts.body from the repository, description and key
 * captured when it was built, and returns Unit.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The extension page's content (AppHelpers3.ExtensionDetailScreen's content slot), kind 6: ExtensionParts.body over
 * the skill repository, the kind's description and key.
 */
public final class ExtensionBody implements Function3 {
    public final int kind;
    public final EventBus skillRepository;
    public final String description;
    public final String key;
    public final boolean flag;

    public ExtensionBody(int kind, EventBus skillRepository, String description, String key, boolean flag) {
        this.kind = kind;
        this.skillRepository = skillRepository;
        this.description = description;
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        // The incoming changed flags are dropped and 0 is passed in their place, so body gets no
        // hints from this caller and compares its own arguments.
        ExtensionParts.body((PaddingValues) padding, skillRepository, description, key, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
