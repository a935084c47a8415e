package app.core;
import androidx.compose.runtime.Composer;

/*
 * The tail of ConnectorsScreenLambda case 2 (the providers list), between the card loop and the footer, moved here
 * unchanged: the voice services section. It keeps the enabled, configured providers that give a voice provider
 * (WorkflowHelpers.createVoiceProvider, in WorkflowHelpersOther with the TTS providers in no file), groups them by
 * normalised base URL, picks one per group (ChainedComparator kind 2, SwitchComparator kinds 14 and 15 in
 * SwitchComparatorOther), collects its vision and audio models (ModelCapabilities.isVisionCapable/isAudioCapable,
 * ModelEntry3.capabilities()), sorts the groups (the comparators the caller names ByteCounter 26 and 27, in no file)
 * and shows them under "voice_services_section" (ProviderGroup, VoiceServiceListContent kind 1), with a hint when two
 * providers share a base URL. It waits for those names and for SettingsStore.providers/refresh/isConfigured/isDisabled/
 * getConfig, in no file (the providers route lists the cards without it).
 * The statements run inside ConnectorsScreenLambda.invoke case 2 (this = the lambda, settingsStore2 = its store).
 */
final class ConnectorsScreenLambdaVoiceOther {
    static void voiceServicesSection(ConnectorsScreenLambda self, SettingsStore settingsStore2, Composer composerStartRestartGroup3) {
                    ProviderConfig verifiedSnapshot = (ProviderConfig) this.verifiedState.getValue();
                    composerStartRestartGroup3.startReplaceGroup(1672262467);
                    // The grouped list is recomputed only when verifiedSnapshot changes or O()
                    // returns the MM.a sentinel. The content comes from settingsStore2.providers,
                    // not from verifiedSnapshot, which only serves as the trigger. refresh() runs
                    // only on this path, before providers is read.
                    boolean zChanged5 = composerStartRestartGroup3.changed(verifiedSnapshot);
                    Object rememberedValue4 = composerStartRestartGroup3.rememberedValue();
                    StateFlow providers = settingsStore2.providers;
                    if (zChanged5 || rememberedValue4 == MM.a) {
                        settingsStore2.refresh();
                        ProviderConfig snapshot = (ProviderConfig) providers.getValue();
                        Iterable instances = CollectionUtils.toList(snapshot.instances);
                        ArrayList arrayList3 = new ArrayList<>();
                        for (Object next2 : instances) {
                            ProviderInstance providerInstance = (ProviderInstance) next2;
                            // A provider is kept only if it is enabled, configured, not disabled,
                            // and createVoiceProvider returns non-null for it with its config.
                            // Each test runs only if the previous one passes.
                            if (providerInstance.isEnabled) {
                                String str2 = providerInstance.id;
                                if (settingsStore2.isConfigured(str2) && !settingsStore2.isDisabled(str2) && WorkflowHelpers.createVoiceProvider(providerInstance, settingsStore2.getConfig(str2)) != null) {
                                    arrayList3.add(next2);
                                }
                            }
                        }
                        // Group providers by normalised base URL (lower-case, no trailing "/" or "/v1"); providers without one are keyed by id.
                        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                        for (Object next3 : arrayList3) {
                            ProviderInstance providerInstance2 = (ProviderInstance) next3;
                            String str3 = providerInstance2.customBaseURL;
                            String trimmed;
                            String strL1;
                            if (str3 != null && (trimmed = StringUtil.trimText(str3).toString()) != null) {
                                strL1 = trimmed.toLowerCase(Locale.ROOT);
                                AppUtilsKt2.checkExpressionNotNull(strL1, "toLowerCase(...)");
                                while (StringUtils.endsWith(strL1, "/", false)) {
                                    strL1 = StringUtil.dropLastChars(1, strL1);
                                }
                                if (StringUtils.endsWith(strL1, "/v1", false)) {
                                    strL1 = StringUtil.dropLastChars(3, strL1);
                                }
                                while (StringUtils.endsWith(strL1, "/", false)) {
                                    strL1 = StringUtil.dropLastChars(1, strL1);
                                }
                            } else {
                                strL1 = "";
                            }
                            // A URL that is null, blank or empties out after stripping (such as
                            // "/v1/") falls back to an "id:" key, so such providers never share a
                            // group with each other.
                            if (strL1.length() == 0) {
                                strL1 = "id:" + providerInstance2.id;
                            }
                            Object arrayList4 = linkedHashMap.get(strL1);
                            if (arrayList4 == null) {
                                arrayList4 = new ArrayList<>();
                                linkedHashMap.put(strL1, arrayList4);
                            }
                            ((List) arrayList4).add(next3);
                        }
                        Iterable groups = (Iterable) linkedHashMap.values();
                        ArrayList arrayList5 = new ArrayList<>(CollectionSizes.sizeOrDefault(groups, 10));
                        for (List group : (Iterable<List>) groups) {
                            SortComparator sortComparator = new SortComparator(28);
                            ChainedComparator chainedComparator = new ChainedComparator(sortComparator, snapshot, 2);
                            SwitchComparator switchComparator = new SwitchComparator(14, chainedComparator);
                            // One representative per group is picked: the first element after
                            // sorting with the comparator chain built on snapshot. A group is
                            // never empty, because a key is only added together with its first
                            // provider.
                            ProviderInstance providerInstance3 = (ProviderInstance) CollectionUtils.first(CollectionUtils.sortWith(group, new SwitchComparator(15, switchComparator)));
                            ArrayList arrayList6 = new ArrayList<>();
                            Iterator it5 = snapshot.modelEntries.iterator();
                            while (it5.hasNext()) {
                                Object next4 = it5.next();
                                // Only model entries whose id equals the representative's id are
                                // collected. Models of the other group members are not looked at.
                                if (AppUtilsKt2.objectsEqual(((ModelEntry3) next4).id, providerInstance3.id)) {
                                    arrayList6.add(next4);
                                }
                            }
                            String str4 = providerInstance3.id;
                            ArrayList arrayList7 = new ArrayList<>();
                            for (Object next5 : arrayList6) {
                                // The vision and audio lists are filtered separately, so a model
                                // can appear in both. A group whose lists are both empty is still
                                // added.
                                if (ModelCapabilities.isVisionCapable(((ModelEntry3) next5).capabilities())) {
                                    arrayList7.add(next5);
                                }
                            }
                            ArrayList arrayList8 = new ArrayList<>();
                            for (Object next6 : arrayList6) {
                                if (ModelCapabilities.isAudioCapable(((ModelEntry3) next6).capabilities())) {
                                    arrayList8.add(next6);
                                }
                            }
                            arrayList5.add(new ProviderGroup(str4, providerInstance3.label, arrayList7, arrayList8));
                        }
                        // The final order comes from the combined ByteCounter comparators, so the
                        // first-seen key order of the LinkedHashMap does not reach the screen.
                        rememberedValue4 = CollectionUtils.sortWith(arrayList5, AppUtils5.combine(new ByteCounter(26), new ByteCounter(27)));
                        composerStartRestartGroup3.updateRememberedValue(rememberedValue4);
                    }
                    List list6 = (List) rememberedValue4;
                    composerStartRestartGroup3.endReplaceGroup();
                    composerStartRestartGroup3.startReplaceGroup(1672265817);
                    // The whole voice services section, including the duplicate check, is skipped
                    // when no group was built.
                    if (!list6.isEmpty()) {
                        String stringRes2 = AppUiHelpers.getStringRes(R.string.voice_services_section, composerStartRestartGroup3);
                        composerStartRestartGroup3.startReplaceGroup(1672269865);
                        Set seenBaseUrls = new LinkedHashSet<>();
                        // This scan reads the current providers value and only checks isEnabled
                        // and isConfigured. Unlike the grouping above, it does not check
                        // isDisabled or createVoiceProvider, and it skips empty URLs instead of
                        // keying them by id. So the hint can be raised by providers that do not
                        // appear in the grouped list.
                        Iterator it8 = CollectionUtils.toList(((ProviderConfig) providers.getValue()).instances).iterator();
                        String stringRes;
                        // Show a hint as soon as two enabled, configured providers share the same normalised base URL.
                        while (true) {
                            if (!it8.hasNext()) {
                                stringRes = null;
                                break;
                            }
                            ProviderInstance providerInstance4 = (ProviderInstance) it8.next();
                            if (!providerInstance4.isEnabled || !settingsStore2.isConfigured(providerInstance4.id)) {
                                continue;
                            }
                            String str5 = providerInstance4.customBaseURL;
                            String trimmed2;
                            String strL12;
                            if (str5 != null && (trimmed2 = StringUtil.trimText(str5).toString()) != null) {
                                strL12 = trimmed2.toLowerCase(Locale.ROOT);
                                AppUtilsKt2.checkExpressionNotNull(strL12, "toLowerCase(...)");
                                while (StringUtils.endsWith(strL12, "/", false)) {
                                    strL12 = StringUtil.dropLastChars(1, strL12);
                                }
                                if (StringUtils.endsWith(strL12, "/v1", false)) {
                                    strL12 = StringUtil.dropLastChars(3, strL12);
                                }
                                while (StringUtils.endsWith(strL12, "/", false)) {
                                    strL12 = StringUtil.dropLastChars(1, strL12);
                                }
                            } else {
                                strL12 = "";
                            }
                            // LinkedHashSet.add returns false for a URL already seen, so the first
                            // repeat stops the scan. With no repeat, stringRes stays null and
                            // InfoRow gets no hint.
                            if (strL12.length() != 0 && !seenBaseUrls.add(strL12)) {
                                stringRes = AppUiHelpers.getStringRes(R.string.voice_services_duplicate_hint, composerStartRestartGroup3);
                                break;
                            }
                        }
                        composerStartRestartGroup3.endReplaceGroup();
                        UnaryFunction onOpen = (UnaryFunction) this.navigator;
                        SettingsWidgets.InfoRow(stringRes2, stringRes, null, null, ComposableLambdas.composableLambda(482021715, new VoiceServiceListContent(list6, onOpen, 1), composerStartRestartGroup3), composerStartRestartGroup3, 24576, 12);
                    }
                    composerStartRestartGroup3.endReplaceGroup();
    }
}
