/*
 * Compose content for the session-defaults section of a model group's detail screen. Kind 0 draws
 * the section body, and any other kind draws a lazy-list item with a SettingsSection whose body is
 * a new kind-0 instance holding the same states. The body shows a reasoning switch, an effort
 * options card while reasoning is on, a context-window switch and a limit field while a limit is
 * set. reasoningEffortState holds the chosen Provider or null, contextLimitState holds an Integer
 * or null, and sessionDefaultsState holds the ModelState whose items are searched by id. Each
 * change callback is a ModelGroupSessionCallbacks instance kept in the composer and rebuilt only
 * when one of its inputs changes.
 */
package app.chat;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import kotlin.enums.EnumEntries;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;
import com.priviren.app.data.model.ModelEntry;
import app.core.ModelGroup;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.SwitchKt;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;

import com.priviren.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ModelGroupDetailSections implements ThreeArgFunction {
    public final int kind;
    /**
     * Null means reasoning is off; any Provider turns the switch on and shows the effort card.
     */
    public final MutableState reasoningEffortState;
    public final ModelRepository callbackState;
    public final ModelGroup sessionCallbacks;
    /**
     * Null means no context limit; an Integer turns the switch on and is shown in the limit field.
     */
    public final MutableState contextLimitState;
    /**
     * Holds a ModelState whose items supply each model's reasoning settings.
     */
    public final MutableState sessionDefaultsState;

    public ModelGroupDetailSections(MutableState mutableState, ModelRepository callbackState, ModelGroup modelGroup, MutableState mutableState2, MutableState mutableState3, int kind) {
        this.kind = kind;
        this.reasoningEffortState = mutableState;
        this.callbackState = callbackState;
        this.sessionCallbacks = modelGroup;
        this.contextLimitState = mutableState2;
        this.sessionDefaultsState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                SettingsSectionScope settingsSection = (SettingsSectionScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(settingsSection, "$this$SettingsSection");
                // Skips the body when the change bits report nothing new and the composer allows
                // skipping.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List inputOptions = ModelGroupInputs.OPTIONS;
                    MutableState mutableState = this.reasoningEffortState;
                    boolean z = ((Provider) mutableState.getValue()) != null;
                    String title = StringResources.stringResource(R.string.model_group_detail_enable_reasoning, composer);
                    // Each remembered value sits in a replaceable group with a fixed key, so slot
                    // positions stay stable between compositions; every start is paired with an
                    // end call.
                    composer.startReplaceableGroup(817832100);
                    boolean changedInstance = composer.changed(mutableState) | composer.changedInstance(this.callbackState) | composer.changedInstance(this.sessionCallbacks);
                    Object rememberedValue = composer.rememberedValue();
                    // The callback is rebuilt only when the state, repository or group instance
                    // changes, or when nothing is remembered yet.
                    if (changedInstance || rememberedValue == ComposerDefaults.EMPTY) {
                        rememberedValue = new ModelGroupSessionCallbacks(this.callbackState, this.sessionCallbacks, mutableState, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 onReasoningChange = (Function1) rememberedValue;
                    composer.endReplaceableGroup();
                    ImageVector imageVector = ComposeUtils.reasoningIcon();
                    SwitchKt.Switch(196608, 66, androidx.compose.ui.graphics.ColorKt.Color(4287117807L), composer, onReasoningChange, imageVector, title, null, z, false, z);
                    composer.startReplaceableGroup(817856944);
                    if (z) {
                        MutableState modelsState = this.sessionDefaultsState;
                        List list = ((ModelState) modelsState.getValue()).items;
                        composer.startReplaceableGroup(817895070);
                        Iterable modelIds = this.sessionCallbacks.modelIds;
                        // The highest effort is cached and recomputed only when the group's model
                        // ids or the items list change.
                        boolean idsChanged = composer.changed(modelIds);
                        boolean listChanged = composer.changed(list) | idsChanged;
                        Object maxEffort = composer.rememberedValue();
                        if (listChanged || maxEffort == ComposerDefaults.EMPTY) {
                            // Highest reasoning effort among the group's models, XHIGH when none is known
                            ArrayList efforts = new ArrayList();
                            // For each id the first entry with that id is used. Its own reasoning
                            // effort wins, otherwise ComposeUtils.defaultReasoningEffort of its
                            // model info is used, and an id with no entry adds nothing.
                            for (String modelId : (Iterable<String>) modelIds) {
                                Iterator it = ((ModelState) modelsState.getValue()).items.iterator();
                                Object found = null;
                                while (it.hasNext()) {
                                    Object candidate = it.next();
                                    if (Intrinsics.areEqual(((ModelEntry) candidate).id, modelId)) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                ModelEntry entry = (ModelEntry) found;
                                Provider effort;
                                if (entry != null) {
                                    effort = entry.settings.reasoningEffort;
                                    if (effort == null) {
                                        effort = ComposeUtils.defaultReasoningEffort(entry.modelInfo());
                                    }
                                } else {
                                    effort = null;
                                }
                                if (effort != null) {
                                    efforts.add(effort);
                                }
                            }
                            // OFF is dropped, so a model with reasoning off never raises the
                            // maximum.
                            ArrayList enabledEfforts = new ArrayList();
                            for (Object effort : efforts) {
                                if ((Provider) effort != Provider.OFF) {
                                    enabledEfforts.add(effort);
                                }
                            }
                            // Keeps the effort with the highest ordinal, and on ties the earlier
                            // one; for example efforts with ordinals 2, 4 and 4 yield the first
                            // with ordinal 4.
                            Iterator it = enabledEfforts.iterator();
                            Object next;
                            if (!it.hasNext()) {
                                next = null;
                            } else {
                                next = it.next();
                                if (it.hasNext()) {
                                    int selectedItem = ((Provider) next).ordinal();
                                    do {
                                        Object next2 = it.next();
                                        int ordinal = ((Provider) next2).ordinal();
                                        if (selectedItem < ordinal) {
                                            next = next2;
                                            selectedItem = ordinal;
                                        }
                                    } while (it.hasNext());
                                }
                            }
                            Provider provider = (Provider) next;
                            if (provider == null) {
                                // With no known effort left, every level up to XHIGH is offered.
                                maxEffort = Provider.XHIGH;
                            } else {
                                maxEffort = provider;
                            }
                            composer.updateRememberedValue(maxEffort);
                        }
                        Provider maxProvider = (Provider) maxEffort;
                        composer.endReplaceableGroup();
                        EffortLabel effortLabel = EffortLabel.INSTANCE;
                        composer.startReplaceableGroup(817954355);
                        EnumEntries iterable = Provider.ENTRIES;
                        ArrayList destination = new ArrayList();
                        // Offers each Provider except OFF whose ordinal is at most the maximum, in
                        // declaration order; a maximum of ordinal 3 gives the non-OFF entries with
                        // ordinals 0 to 3.
                        for (Object element : iterable) {
                            Provider it2 = (Provider) element;
                            if (it2 != Provider.OFF && it2.ordinal() <= maxProvider.ordinal()) {
                                destination.add(element);
                            }
                        }
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(destination, 10));
                        for (Provider pa2 : (ArrayList<Provider>) destination) {
                            // Each label is resolved in composition through EffortLabel and paired
                            // with its Provider.
                            Object label = effortLabel.invoke(pa2, composer, 0);
                            arrayList.add(new ProviderChoice(pa2, label));
                        }
                        composer.endReplaceableGroup();
                        // The card body gets the choices and the same state, repository and group,
                        // so a pick writes to reasoningEffortState through those callbacks.
                        SwitchKt.OptionsCard(null, ComposableLambdasKt.composableLambda(-259113494, new EffortOptionsContent(arrayList, mutableState, this.callbackState, this.sessionCallbacks, 1), composer), composer, 48);
                    }
                    composer.endReplaceableGroup();
                    MutableState mutableState3 = this.contextLimitState;
                    boolean enabled = ((Integer) mutableState3.getValue()) != null;
                    String name = StringResources.stringResource(R.string.model_group_detail_limit_context_window, composer);
                    composer.startReplaceableGroup(818039587);
                    boolean changed2 = composer.changedInstance(this.sessionCallbacks) | composer.changed(mutableState3) | composer.changedInstance(this.callbackState);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerDefaults.EMPTY) {
                        // This callback uses the three-argument constructor with the group first,
                        // unlike the other two, which pass a kind number.
                        rememberedValue2 = new ModelGroupSessionCallbacks(this.sessionCallbacks, this.callbackState, mutableState3);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function1 onCheckedChange = (Function1) rememberedValue2;
                    composer.endReplaceableGroup();
                    ImageVector icon = ModelGroupIcons.contextWindowIcon();
                    SwitchKt.Switch(196608, 66, androidx.compose.ui.graphics.ColorKt.Color(4285695997L), composer, onCheckedChange, icon, name, null, enabled, false, enabled);
                    // The limit field is shown only while a limit is set; its value and change
                    // callback both work on contextLimitState.
                    if (enabled) {
                        Integer maxTokens = (Integer) mutableState3.getValue();
                        String noLimitText = StringResources.stringResource(R.string.model_group_detail_unlimited, composer);
                        String maxTokensLabel = StringResources.stringResource(R.string.model_group_detail_max_context, composer);
                        composer.startReplaceableGroup(818106352);
                        boolean changedInstance2 = composer.changed(mutableState3) | composer.changedInstance(this.callbackState) | composer.changedInstance(this.sessionCallbacks);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changedInstance2 || rememberedValue3 == ComposerDefaults.EMPTY) {
                            rememberedValue3 = new ModelGroupSessionCallbacks(this.callbackState, this.sessionCallbacks, mutableState3, 2);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        Function1 onMaxTokensChange = (Function1) rememberedValue3;
                        composer.endReplaceableGroup();
                        ModelGroupInputs.ContextLimitField(maxTokens, noLimitText, maxTokensLabel, onMaxTokensChange, composer, 0);
                    }
                }
                return unit;
            }
            default: {
                LazyItemScope item = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((changed3 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String title = StringResources.stringResource(R.string.model_group_detail_session_defaults, composer2);
                    String footer = StringResources.stringResource(R.string.model_group_detail_session_defaults_footer, composer2);
                    // The nested kind-0 instance gets the same five references, so the item and
                    // its body share state and callbacks.
                    SwitchKt.SettingsSection(title, footer, null, ComposableLambdasKt.composableLambda(1268243825, new ModelGroupDetailSections(this.reasoningEffortState, this.callbackState, this.sessionCallbacks, this.contextLimitState, this.sessionDefaultsState, 0), composer2), composer2, 3072, 4);
                }
                return unit;
            }
        }
    }
}
