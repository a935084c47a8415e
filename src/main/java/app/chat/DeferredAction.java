/*
 * Runs one of two deferred UI actions when invoked, chosen by the mode that each constructor
 * fixes. Mode 0 reads trimmed text and a flag from Compose states and launches a provider save on
 * the view model's scope, unless a save is already in progress. Mode 1 either creates a skill or
 * writes one file into a skill folder, then clears the busy state and calls the completion
 * callback. The generic Object fields carry different types in each mode, so every cast in invoke
 * depends on which constructor built the instance.
 */
package app.chat;
import androidx.compose.runtime.MutableState;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Fields are typed Object because the two constructors store unrelated types in the same slots;
 * swapping arguments between constructors breaks the casts in invoke.
 */
public final class DeferredAction implements Function0 {
    public final int mode;
    public final Object target;
    public final Object source;
    public final Object subPath;
    public final Object extra;
    public final Object onDone;
    public final MutableState valueState;
    public final MutableState busyState;
    public final boolean skipNotify;

    /**
     * Builds mode 1: contentState is kept as valueState, openState as busyState, and skillDir and
     * fileName are kept as subPath and extra.
     */
    public DeferredAction(boolean skipNotify, SkillStore skillStore, NamedItem namedItem, String skillDir, String fileName, Function0 onDone, MutableState contentState, MutableState openState) {
        this.mode = 1;
        this.skipNotify = skipNotify;
        this.target = skillStore;
        this.source = namedItem;
        this.subPath = skillDir;
        this.extra = fileName;
        this.onDone = onDone;
        this.valueState = contentState;
        this.busyState = openState;
    }

    /**
     * Builds mode 0: formState goes to valueState, nameState to busyState, pathState to subPath
     * and flagState to extra.
     */
    public DeferredAction(ProviderFormViewModel providerFormViewModel, ProviderFormSource providerFormSource, boolean skipNotify, MutableState formState, MutableState nameState, MutableState pathState, MutableState flagState, Function1 onDone) {
        this.mode = 0;
        this.target = providerFormViewModel;
        this.source = providerFormSource;
        this.skipNotify = skipNotify;
        this.valueState = formState;
        this.busyState = nameState;
        this.subPath = pathState;
        this.extra = flagState;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                String selectedId = ((FormState) this.valueState.getValue()).id;
                String displayName = StringTools.trim((String) this.busyState.getValue()).toString();
                ValueSet valueSet = ((ProviderFormSource) this.source).current().values;
                String startPath = StringTools.trim((String) ((MutableState) this.subPath).getValue()).toString();
                boolean flag = ((Boolean) ((MutableState) this.extra).getValue()).booleanValue();
                ProviderFormViewModel providerFormViewModel = (ProviderFormViewModel) this.target;
                // With skipNotify set, no ActionRunner is built, so the save task receives null in
                // its place.
                ActionRunner actionRunner = this.skipNotify ? null : new ActionRunner(providerFormViewModel, 23, (Function1) this.onDone);
                StateFlowCell stateFlowCell = providerFormViewModel.saving;
                // only one save runs at a time
                if (!((Boolean) stateFlowCell.getValue()).booleanValue()) {
                    // The flag is raised before the task is launched; nothing in this method sets
                    // it back to false.
                    stateFlowCell.compareAndSet(Boolean.FALSE, Boolean.TRUE);
                    providerFormViewModel.status.clear(null);
                    CoroutineLauncher.launch(ScopeKt.viewModelScope(providerFormViewModel), null, null, new ProviderSaveTask(providerFormViewModel, flag, actionRunner, valueSet, selectedId, displayName, startPath, null), 3);
                }
                return unit;
            default:
                SkillStore skillStore = (SkillStore) this.target;
                // With skipNotify set, the content state's value and the item's name go to
                // createSkill and no file is written here.
                if (this.skipNotify) {
                    int marker = ProviderConstants.marker;
                    SkillStore.createSkill(skillStore, (String) this.valueState.getValue(), ((NamedItem) this.source).name, 4);
                } else {
                    int marker2 = ProviderConstants.marker;
                    String content = (String) this.valueState.getValue();
                    String skillDir = (String) this.subPath;
                    String fileName = (String) this.extra;
                    // file names that climb out of the skill folder are refused
                    if (!StringTools.contains(fileName, "..", false)) {
                        // The path resolves to skillsDir/skillDir/fileName, so a fileName such as
                        // "docs/x.md" makes mkdirs create the "docs" folder first.
                        File file = new File(new File(skillStore.skillsDir(), skillDir), fileName);
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        try {
                            FileTexts.writeText(file, content);
                            // Only a file named SKILL.md, in any letter case, triggers a refresh
                            // of that skill.
                            if (fileName.equalsIgnoreCase("SKILL.md")) {
                                skillStore.refreshSkill(skillDir);
                            }
                        } catch (Exception e) {
                            // write failures are ignored
                        }
                    }
                }
                int marker3 = ProviderConstants.marker;
                // This runs after either branch, even when the name was refused or the write
                // failed, so the busy state is always cleared and onDone always called.
                this.busyState.setValue(Boolean.FALSE);
                ((Function0) this.onDone).invoke();
                return unit;
        }
    }
}
