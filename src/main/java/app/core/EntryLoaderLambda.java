/*
 * Two unrelated callbacks share this class, and kind, which is fixed by the chosen constructor,
 * selects between them. Kind 0 receives a picked entry id. It resolves a MIME type from the
 * entry's modalities and either publishes a ModelEntry into result directly or falls back to
 * ChatViewModel selection, which stores the choice, clears loading and, on failure, launches a
 * ModelSelectionTask. Kind 1 fills a LazyColumn with one row per list element. Several fields hold
 * different types per kind, so each cast in invoke must match the constructor that filled that
 * field.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

public final class EntryLoaderLambda implements UnaryFunction {
    public final int kind;
    /**
     * In kind 0 this is a ChatViewModel; in kind 1 it is the List of rows.
     */
    public final Object source;
    public final CoroutineScope coroutineScope;
    public final MutableState entries;
    public final String imageMime;
    public final String audioMime;
    /**
     * In kind 0 this is the video MIME String; in kind 1 it holds a TeamRepository.
     */
    public final Object videoMime;
    public final MutableState result;
    /**
     * In kind 0 this is a SettingsStore; in kind 1 it is a UnaryFunction that is passed on to the
     * row content.
     */
    public final Object navigator;
    /**
     * In kind 0 this is a MutableState of Boolean that gets cleared after selection; in kind 1 it
     * is a Map.
     */
    public final Object loading;
    /**
     * In kind 0 this is a NameRepository used by the failure task; in kind 1 it is a second Map.
     */
    public final Object sink;

    /**
     * The kind 1 constructor. Its parameters land in fields whose names describe kind 0, for
     * example the Map goes into loading and the TeamRepository into videoMime.
     */
    public EntryLoaderLambda(List list, Map map, CoroutineScope scope, TeamRepository teamRepository, String imageMime, UnaryFunction navigator, String audioMime, Map sink, MutableState entries, MutableState result) {
        this.kind = 1;
        this.source = list;
        this.loading = map;
        this.coroutineScope = scope;
        this.videoMime = teamRepository;
        this.imageMime = imageMime;
        this.navigator = navigator;
        this.audioMime = audioMime;
        this.sink = sink;
        this.entries = entries;
        this.result = result;
    }

    /**
     * The kind 0 constructor.
     */
    public EntryLoaderLambda(ChatViewModel chatViewModel, CoroutineScope scope, MutableState entries, String imageMime, String audioMime, String videoMime, MutableState result, SettingsStore settingsStore, MutableState loading, NameRepository nameRepository) {
        this.kind = 0;
        this.source = chatViewModel;
        this.coroutineScope = scope;
        this.entries = entries;
        this.imageMime = imageMime;
        this.audioMime = audioMime;
        this.videoMime = videoMime;
        this.result = result;
        this.navigator = settingsStore;
        this.loading = loading;
        this.sink = nameRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState2 = this.entries;
        MutableState mutableState22 = this.result;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                AppUtilsKt2.checkParameterNotNull(str, "entryId");
                ModelEntry3 findEntryById = ModelPickerScreen.findEntryById(mutableState2, str);
                String str2 = null;
                if (findEntryById != null) {
                    ModelConfig config = findEntryById.getConfig();
                    if (config != null) {
                        Iterable modalities = config.modalities;
                        List map2;
                        if (modalities != null) {
                            // Lowercased copies are collected so that the contains checks below
                            // are case-insensitive.
                            ArrayList lowered = new ArrayList<>(CollectionSizes.collectionSize(modalities, 10));
                            map2 = lowered;
                            for (String modality : (Iterable<String>) modalities) {
                                // Locale.ROOT keeps lowercasing independent of the device locale,
                                // so for example "IMAGE" always becomes "image".
                                String lowerCase = modality.toLowerCase(Locale.ROOT);
                                AppUtilsKt2.requireNonNullNamed(lowerCase, "toLowerCase(...)");
                                lowered.add(lowerCase);
                            }
                        } else {
                            // A config without modalities behaves like an empty list, so no MIME
                            // type is chosen.
                            map2 = EmptyList.INSTANCE;
                        }
                        // The priority is image, then audio, then video. For example, modalities
                        // ["Audio","Image"] choose imageMime. If none of the three match, str2
                        // stays null.
                        if (map2.contains("image")) {
                            str2 = this.imageMime;
                        } else if (map2.contains("audio")) {
                            str2 = this.audioMime;
                        } else if (map2.contains("video")) {
                            str2 = (String) this.videoMime;
                        }
                    }
                }
                String str3 = str2;
                // The direct path needs both a known entry and a resolved MIME type. Otherwise
                // control falls back to the view model's selection.
                if (findEntryById != null && str3 != null) {
                    mutableState22.setValue(new ModelEntry(str, findEntryById.getConfig().displayName, str3));
                } else {
                    SelectResult selectResult = ((ChatViewModel) this.source).selectModelEntry(str);
                    MutableState loadingState = (MutableState) this.loading;
                    if (selectResult instanceof SelectSuccess) {
                        ModelEntry3 selectedEntry = ((SelectSuccess) selectResult).entry;
                        SettingsStore settingsStore = (SettingsStore) this.navigator;
                        // Looks up the entry by the id carried in SelectSuccess, not the requested
                        // id. The settings are only updated when that entry exists in the current
                        // state.
                        ModelEntry3 findEntryById2 = ModelPickerScreen.findEntryById(mutableState2, selectedEntry.entryId);
                        if (findEntryById2 != null) {
                            ModelSelection.selectEntry(settingsStore, ((ProviderConfig) mutableState2.getValue()).modelGroups, ((ProviderConfig) mutableState2.getValue()).defaultPrimaryGroupId, findEntryById2);
                        }
                        float offset = PickerMetrics.offset;
                        // loading is cleared on both the success and the failure branch.
                        loadingState.setValue(Boolean.FALSE);
                    } else {
                        // Any result other than SelectSuccess or SelectFailure throws, which
                        // mirrors an exhaustive when.
                        if (!(selectResult instanceof SelectFailure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        float offset = PickerMetrics.offset;
                        loadingState.setValue(Boolean.FALSE);
                        // The failure result and the NameRepository are handed to a
                        // ModelSelectionTask, which runs in the captured coroutine scope.
                        CoroutineLauncher.launch(this.coroutineScope, null, null, new ModelSelectionTask((NameRepository) this.sink, selectResult, null), 3);
                    }
                }
                return unit;
            default:
                LazyListScope lazyListScope = (LazyListScope) obj;
                AppUtilsKt2.checkParameterNotNull(lazyListScope, "$this$LazyColumn");
                ByteCounter byteCounter = new ByteCounter(20);
                List list = (List) this.source;
                // Emits list.size() items. The CancelHandler and LazyItemType built over the same
                // list are passed alongside. Each row's content is a tracked composable lambda
                // that receives every captured value, including both MutableStates.
                lazyListScope.items(list.size(), new CancelHandler(byteCounter, 5, list), new LazyItemType(23, list), new ComposableLambdaImpl(802480018, true, new TeamBotItemContent(list, (Map) this.loading, this.coroutineScope, (TeamRepository) this.videoMime, this.imageMime, (UnaryFunction) this.navigator, this.audioMime, (Map) this.sink, mutableState2, mutableState22)));
                return unit;
        }
    }
}
