/*
 * Draws one row of a reorderable list of model groups as a composable lambda. It counts how many
 * of the group's model ids the provider offers, picks a singular or plural label from that count,
 * then emits a column holding an optional divider and a box with the group header, whose modifier
 * depends on whether the row is first or last. The header gets a remembered action built from the
 * settings store and group, plus the drag handle from the reorder scope.
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ReorderableItemContent implements Lambda4 {
    public final ModelGroup group;
    public final ProviderConfig provider;
    public final int index;
    public final int count;
    public final SettingsStore settingsStore;

    public ReorderableItemContent(ModelGroup group, ProviderConfig provider, int index, int count, SettingsStore settingsStore) {
        this.group = group;
        this.provider = provider;
        this.index = index;
        this.count = count;
        this.settingsStore = settingsStore;
    }

    @Override
    public final Object invoke(Object scope, Object dragging, Object composerArg, Object changedArg) {
        ReorderScope reorderable = (ReorderScope) scope;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // When the caller left the scope bits unset, they are filled from composer.changed: 4 if
        // the scope changed, 2 if not.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(reorderable) ? 4 : 2;
        }
        // Work is skipped only when the masked flags equal 130 and the composer allows skipping;
        // otherwise the whole row is emitted again.
        if ((changedFlags & 0x83) == 130 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModelGroup group = this.group;
            List modelIds = group.modelIds;
            int modelCount;
            // An empty id list gives 0 at once, which picks the plural label.
            if (modelIds != null && modelIds.isEmpty()) {
                modelCount = 0;
            } else {
                // Count the group's model ids that the provider actually offers.
                Iterator iterator = modelIds.iterator();
                modelCount = 0;
                while (iterator.hasNext()) {
                    String modelId = (String) iterator.next();
                    List models = this.provider.models;
                    // An empty provider model list skips every id, so the count stays 0.
                    if (models != null && models.isEmpty()) {
                        continue;
                    }
                    Iterator modelIterator = models.iterator();
                    // The inner loop breaks on the first match, so each group id adds at most one
                    // even if the provider lists it twice, while a group id listed twice counts
                    // twice. Example: ids [a, b, c] against provider models [a, c, d] give 2.
                    while (modelIterator.hasNext()) {
                        if (Objects.equals(((ModelEntry) modelIterator.next()).id, modelId)) {
                            // The count is checked for int overflow after each increment and fails
                            // through CollectionErrors.throwCountOverflow.
                            if (++modelCount < 0) {
                                CollectionErrors.throwCountOverflow();
                                throw null;
                            }
                            break;
                        }
                    }
                }
            }
            String countLabel;
            // Exactly one match uses the singular string; 0, 2 and higher pass the number to the
            // plural format.
            if (modelCount == 1) {
                countLabel = StringBuilders.groupedString(composer, 1890024954, R.string.agent_loop_models_model_count_singular, composer, false);
            } else {
                composer.startReplaceGroup(1890133485);
                countLabel = AppUiHelpers.formattedStringResource(R.string.agent_loop_models_model_count_plural, new Object[]{modelCount}, composer);
                composer.endReplaceGroup();
            }
            Modifier.Companion modifierRoot = Modifier.Companion;
            MeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, modifierRoot);
            Function0 constructor = UiNodeSetters.constructor;
            // Node emission follows a fixed order: start the reusable node, create it when
            // inserting or reuse it, then set measure policy, locals, key hash and modifier; the
            // two endNode calls at the end close the box and then this column.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            ComposeUpdates.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = UiNodeSetters.setCompositionLocalMap;
            ComposeUpdates.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = UiNodeSetters.setCompositeKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), hashCode)) {
                ComposeOutlines.applyCompositeKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            Function2 setModifier = UiNodeSetters.setModifier;
            ComposeUpdates.set(composer, setModifier, columnModifier);
            composer.startReplaceGroup(1406659881);
            int index = this.index;
            // Only rows after the first get a divider above them.
            if (index != 0) {
                ModelUiKt.groupDivider(0, composer);
            }
            composer.endReplaceGroup();
            // For count 3, index 0 is first only, index 2 last only, and a single row (count 1) is
            // both.
            Modifier itemModifier = ModelUiKt.groupItemModifier(index == 0, index == this.count - 1, composer);
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false);
            int boxHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, itemModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdates.set(composer, setMeasurePolicy, boxPolicy);
            ComposeUpdates.set(composer, setLocalMap, boxLocalMap);
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), boxHashCode)) {
                ComposeOutlines.applyCompositeKeyHash(boxHashCode, composer, boxHashCode, setKeyHash);
            }
            ComposeUpdates.set(composer, setModifier, boxModifier);
            String groupName = group.name;
            String string = AppUiHelpers.stringResource(R.string.agent_loop_section_group_badge, composer);
            composer.startReplaceGroup(-1482730540);
            SettingsStore settingsStore = this.settingsStore;
            boolean changed = composer.changedInstance(settingsStore) | composer.changedInstance(group);
            Object remembered = composer.rememberedValue();
            // The action is rebuilt only when the settings store or group instance changed, or the
            // slot still holds ThemeDefaults2.defaultSpacing; otherwise the remembered instance is
            // reused across recompositions.
            if (changed || remembered == ThemeDefaults2.defaultSpacing) {
                remembered = new TaskRunnable(settingsStore, 15, group);
                composer.updateRememberedValue(remembered);
            }
            Function0 action = (Function0) remembered;
            composer.endReplaceGroup();
            ModelUiKt.groupHeader(groupName, countLabel, string, action, ComposeUpdates.reorderHandle(reorderable), composer, 0);
            composer.endNode();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
