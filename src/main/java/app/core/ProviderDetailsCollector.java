/*
 * Gathers thinking settings for one provider instance in a single coroutine step with no
 * suspension. It loads the instance's custom and built-in id lists, then finds the instance in the
 * current provider config. From the instance's lowercased base URL it derives host flags and asks
 * ProviderFilter for candidate rules. It keeps the rules that apply to every model, or to at least
 * one model configured for the instance. It then takes the model config id of the first model
 * entry for the instance and returns all four results together in a LoadedThinkingRules value.
 */
package app.core;
import com.priviren.app.data.model.ThinkingLevel;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.collections.builders.ListBuilder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ProviderDetailsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SettingsStore store;
   public final ProviderInstance provider;

       public ProviderDetailsCollector(SettingsStore store, ProviderInstance provider, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.provider = provider;
    }


    @Override
    public final Continuation create(Object value, Continuation completion) {
        SettingsStore store = this.store;
        ProviderInstance provider = this.provider;
        return new ProviderDetailsCollector(store, provider, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation builds a fresh copy with the same store and provider and runs it at once
        // with Unit, returning whatever invokeSuspend produces.
        return ((ProviderDetailsCollector) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any store access.
        ComposeSupport.throwIfFailure(result);
        ProviderInstance provider = this.provider;
        SettingsStore store = this.store;
        String instanceId = provider.id;

        List primaryList = store.loadCustomIds(instanceId);
        List secondaryList = store.loadBuiltIns(instanceId);
        AppUtilsKt2.checkParameterNotNull(instanceId, "instanceId");
        store.refresh();
        MutableState configState = store.providersState;
        ProviderConfig config = (ProviderConfig) configState.getValue();

        // The first instance with an equal id wins; with no match the rule list below is empty.
        Iterator instanceIterator = config.instances.iterator();
        Object matchedInstanceObj;
        while (true) {
            if (!instanceIterator.hasNext()) {
                matchedInstanceObj = null;
                break;
            }
            matchedInstanceObj = instanceIterator.next();
            if (AppUtilsKt2.objectsEqual(((ProviderInstance) matchedInstanceObj).id, instanceId)) {
                break;
            }
        }

        ProviderInstance matchedInstance = (ProviderInstance) matchedInstanceObj;

        List filteredRules;
        if (matchedInstance != null) {
            String baseUrl = matchedInstance.resolveBaseUrl();
            // A missing base URL becomes an empty string, so every host check below is false.
            if (baseUrl == null) {
                baseUrl = "";
            }

            // Lowercasing with Locale.ROOT makes the case-sensitive substring checks below match
            // regardless of the URL's letter case or the device language.
            String lowerUrl = baseUrl.toLowerCase(Locale.ROOT);
            AppUtilsKt2.requireNonNullNamed(lowerUrl, "toLowerCase(...)");
            ThinkingLevel off = ThinkingLevel.OFF;
            // Each flag is a plain substring test on the lowercased URL, so a matching fragment
            // anywhere in it, including the path, sets the flag.
            boolean isOpenRouter = StringUtils.contains(lowerUrl, "openrouter.ai", false);
            boolean isVolcArk = StringUtils.contains(lowerUrl, "volces", false)
                    || StringUtils.contains(lowerUrl, "ark.", false)
                    || StringUtils.contains(lowerUrl, "venice.ai", false);
            boolean isMistral = StringUtils.contains(lowerUrl, "mistral.ai", false);
            boolean isDashScope = StringUtils.contains(lowerUrl, "dashscope", false);

            // The four host flags and the OFF level go into the state that ProviderFilter.select
            // uses to pick candidate rules.
            ProviderFilterState state = new ProviderFilterState(
                    "",
                    null,
                    null,
                    off,
                    0,
                    isOpenRouter,
                    isVolcArk,
                    isMistral,
                    isDashScope,
                    2066
            );

            List modelEntries = config.modelEntries;
            ArrayList matchingIds = new ArrayList();

            // Keeps only model entries whose instanceId equals this instance's id, then maps them
            // to their model config ids. For example, entries with ids a and b yield [a, b].
            Iterator colIterator = modelEntries.iterator();
            while (colIterator.hasNext()) {
                Object element = colIterator.next();
                if (AppUtilsKt2.objectsEqual(((ModelEntry3) element).instanceId, instanceId)) {
                    matchingIds.add(element);
                }
            }

            int capacity = CollectionSizes.collectionSizeOrDefault(matchingIds, 10);
            ArrayList entryIds = new ArrayList(capacity);
            Iterator entryIterator = matchingIds.iterator();
            while (entryIterator.hasNext()) {
                Object item = entryIterator.next();
                ModelEntry3 modelEntry = (ModelEntry3) item;
                entryIds.add(modelEntry.getModelConfig().id);
            }

            ProviderFilter filter = ProviderFilter.INSTANCE;

            ListBuilder rules = ProviderFilter.select(state);
            ListIterator iterator = rules.listIterator(0);
            ArrayList resultList = new ArrayList();

            filterLoop:
            while (iterator.hasNext()) {
                Object element = iterator.next();
                ThinkingRule rule = (ThinkingRule) element;
                StringPredicate scope = rule.scope;

                // AllModels rules are always kept. SpecificModels rules are kept when the instance
                // has no model ids, or when scope.isValid accepts at least one id. For example,
                // with ids [a, b], a scope accepting b keeps the rule, while one accepting neither
                // skips it via continue filterLoop. Any other scope type throws.
                if (scope instanceof AllModels) {
                    // always include
                } else if (scope instanceof SpecificModels) {
                    // With no configured models the rule is kept; otherwise one model must match
                    if (!entryIds.isEmpty()) {
                        Iterator modelIterator = entryIds.iterator();
                        while (true) {
                            if (!modelIterator.hasNext()) {
                                continue filterLoop;
                            }

                            String modelId = (String) modelIterator.next();
                            if (rule.scope.isValid(modelId)) {
                                break;
                            }
                        }
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }

                resultList.add(element);
            }

            filteredRules = resultList;
        } else {
            filteredRules = EmptyList.INSTANCE;
        }

        // The config is re-read after a second refresh instead of reusing the earlier value, so
        // the entry lookup sees the state as it stands after that call.
        AppUtilsKt2.checkParameterNotNull(instanceId, "instanceId");
        store.refresh();
        Iterator entryIterator = ((ProviderConfig) configState.getValue()).modelEntries.iterator();
        Object matchingEntry;
        while (true) {
            if (!entryIterator.hasNext()) {
                matchingEntry = null;
                break;
            }
            matchingEntry = entryIterator.next();
            if (AppUtilsKt2.objectsEqual(((ModelEntry3) matchingEntry).instanceId, instanceId)) {
                break;
            }
        }

        ModelEntry3 foundEntry = (ModelEntry3) matchingEntry;

        // entryId stays null when the instance has no model entry or its first entry has no model
        // config.
        String entryId = null;
        if (foundEntry != null) {
            ModelConfig modelConfig = foundEntry.getModelConfig();
            if (modelConfig != null) {
                entryId = modelConfig.id;
            }
        }

        return new LoadedThinkingRules(primaryList, secondaryList, filteredRules, entryId);
    }
}
