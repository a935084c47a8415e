/*
 * Holds the skill detail screen's state holders and callbacks in fields so the scaffold can call
 * them as a three-argument content lambda. invoke casts the padding and composer and passes
 * everything on to SkillDetailParts.content, with the fields in their declared order.
 */
package app.core;

import android.content.Context;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/** The skill detail screen's content slot (SkillScreenKt.skillDetailScreen): SkillDetailParts.content within the scaffold's padding. */
public final class SkillDetailContent implements Function3 {
    public final ApiKeyEntry skill;
    public final MutableState nameState;
    public final MutableState showRenameDialog;
    public final String sourceLabel;
    /**
     * sheetState holds the ModalSheetState of an update from the skill's source. content both
     * shows it and sets it.
     */
    public final MutableState sheetState;
    public final Context context;
    public final CoroutineScope scope;
    public final EventBus skillRepository;
    /**
     * launcher is the file picker that Rescan opens for a skill whose source is not a URL.
     */
    public final ManagedActivityResultLauncher launcher;
    /**
     * onOpenFile is called with the skill's id and the tapped file's path.
     */
    public final Function2 onOpenFile;
    /**
     * showDeleteDialog is set to true by the Delete button. The dialog's confirm and Cancel set it
     * back to false.
     */
    public final MutableState showDeleteDialog;

    public SkillDetailContent(ApiKeyEntry skill, MutableState nameState, MutableState showRenameDialog, String sourceLabel, MutableState sheetState,
                              Context context, CoroutineScope scope, EventBus skillRepository, ManagedActivityResultLauncher launcher,
                              Function2 onOpenFile, MutableState showDeleteDialog) {
        this.skill = skill;
        this.nameState = nameState;
        this.showRenameDialog = showRenameDialog;
        this.sourceLabel = sourceLabel;
        this.sheetState = sheetState;
        this.context = context;
        this.scope = scope;
        this.skillRepository = skillRepository;
        this.launcher = launcher;
        this.onOpenFile = onOpenFile;
        this.showDeleteDialog = showDeleteDialog;
    }

    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        // The incoming changed value is ignored and 0 is passed on for both masks, so content
        // treats none of its arguments as known to be unchanged.
        SkillDetailParts.content((PaddingValues) padding, skill, nameState, showRenameDialog, sourceLabel, sheetState, context, scope,
                skillRepository, launcher, onOpenFile, showDeleteDialog, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
