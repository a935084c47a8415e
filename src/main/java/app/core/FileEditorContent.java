/*
 * Holds the editor's text state, the original text and the editing flag so the scaffold can call
 * it later with its padding, then hands them all to SkillFileParts.editor.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The skill file screen's content slot (SkillScreenKt.skillFileScreen): SkillFileParts.editor within the scaffold's padding. */
public final class FileEditorContent implements Function3 {
    public final MutableState textState;
    public final String original;
    public final MutableState editing;

    public FileEditorContent(MutableState textState, String original, MutableState editing) {
        this.textState = textState;
        this.original = original;
        this.editing = editing;
    }

    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        // The changed mask is passed as 0, so the editor gets no stability hints from this caller.
        SkillFileParts.editor((PaddingValues) padding, textState, original, editing, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
