/*
 * Fills a LazyColumn with the audio output routes the user can choose from, and hides sections
 * that fail the filter text held in deviceType. invoke emits items in a fixed order: a group card
 * with its footer, a card of system audio-output models, one row per enabled provider instance
 * that has matching models, and a bottom spacer. Every section gets the same timestamp,
 * routeState, onSelect and onChange, so a choice made in any section is handled by the same
 * callbacks. LazyListScope needs item keys to be unique within the list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.core.Ll0;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function3;

public final class AudioRoutesContent implements UnaryFunction {
    public final MutableState actions;
    public final long timestamp;
    public final MutableState deviceType;
    public final MutableState extras;
    public final MutableState footer;
    public final ModelGroup filterKey;
    public final String label;
    public final RouteState routeState;
    public final Thunk selectedRoute;
    public final UnaryFunction onSelect;
    public final Thunk onChange;
    public final String title;
    public final String subtitle;
    public final MutableState trailing;
    public final MutableState primaryItems;
    public final MutableState secondaryItems;

    /**
     * Stores every argument as given. The MutableState fields are passed on to the item
     * composables, and only primaryItems is read directly inside invoke.
     */
    public AudioRoutesContent(ModelGroup filterKey,
                              String label,
                              MutableState deviceType,
                              long timestamp,
                              RouteState routeState,
                              Thunk selectedRoute,
                              UnaryFunction onSelect,
                              Thunk onChange,
                              String title,
                              MutableState primaryItems,
                              MutableState secondaryItems,
                              String subtitle,
                              MutableState extras,
                              MutableState trailing,
                              MutableState footer,
                              MutableState actions) {
        ModelCapability inputCapability = ModelCapability.AUDIO_INPUT;
        this.filterKey = filterKey;
        this.label = label;
        this.deviceType = deviceType;
        this.timestamp = timestamp;
        this.routeState = routeState;
        this.selectedRoute = selectedRoute;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.title = title;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.subtitle = subtitle;
        this.extras = extras;
        this.trailing = trailing;
        this.footer = footer;
        this.actions = actions;
    }

    @Override
    public Object invoke(Object receiver) {
        // The receiver must be the LazyListScope of a LazyColumn, because the cast throws
        // ClassCastException for anything else.
        LazyListScope lazyListScope = (LazyListScope) receiver;
        Ll0.x(lazyListScope, "$this$LazyColumn");
        ModelGroup localFilterKey = this.filterKey;
        MutableState localDeviceType = this.deviceType;
        long localTimestamp = this.timestamp;
        RouteState localRouteState = this.routeState;
        Thunk localSelectedRoute = this.selectedRoute;
        UnaryFunction localOnSelect = this.onSelect;
        Thunk localOnChange = this.onChange;
        MutableState localPrimaryItems = this.primaryItems;
        MutableState localSecondaryItems = this.secondaryItems;
        String localSubtitle = this.subtitle;

        // The group section appears only when a filterKey exists and the label passes the
        // deviceType filter. A null label is still checked, as an empty string, and is not
        // skipped.
        if (localFilterKey != null && ComposeSupport.isBlankOrMatches(localDeviceType, this.label == null ? "" : this.label)) {
            lazyListScope.item("group_card", null, (Function3) new ComposableLambdaImpl(237061769, true, new ModelGroupCard(
                    localTimestamp,
                    localRouteState,
                    localSelectedRoute,
                    localOnSelect,
                    localOnChange,
                    localFilterKey,
                    this.title,
                    this.label,
                    localPrimaryItems,
                    localSecondaryItems,
                    localSubtitle)));
            lazyListScope.item("group_footer", null, (Function3) AudioRoutesLambdas.groupFooter);
        }

        // System models from AUDIO_OUTPUT.systemModels() are kept when their spec name passes the
        // filter. The card is left out when none remain, so a filter with no matches hides the
        // section rather than showing it empty.
        Iterable iterable = ModelCapability.AUDIO_OUTPUT.systemModels();
        List list = new ArrayList();
        for (Object o2 : iterable) {
            if (ComposeSupport.isBlankOrMatches(localDeviceType, ((ModelEntry3) o2).spec().name)) list.add(o2);
        }
        if (!list.isEmpty()) {
            lazyListScope.item("system_card", null, (Function3) new ComposableLambdaImpl(-2024917966, true, new VoiceInputItem(
                    localTimestamp,
                    localRouteState,
                    list,
                    localOnSelect,
                    localOnChange,
                    this.title,
                    localSubtitle,
                    this.extras,
                    this.trailing,
                    localDeviceType)));
        }

        // primaryItems must hold a ProviderConfig. Disabled instances are dropped before any model
        // entry is examined.
        Iterable iterable2 = ((ProviderConfig) localPrimaryItems.getValue()).instances;
        List list2 = new ArrayList();
        for (Object o2 : iterable2) {
            if (((ProviderInstance) o2).enabled) {
                list2.add(o2);
            }
        }
        List list3 = new ArrayList();
        for (Object o2 : list2) {
            ProviderInstance instance = (ProviderInstance) o2;
            // The config is read again for each instance, and every entry is scanned once per
            // enabled instance, so the work grows with instances times entries.
            Iterable iterable3 = ((ProviderConfig) localPrimaryItems.getValue()).modelEntries;
            List list4 = new ArrayList();
            for (Object o3 : iterable3) {
                ModelEntry3 entry = (ModelEntry3) o3;
                // An entry belongs to this row when its id equals the instance id, it is not
                // hidden, its spec supports AUDIO_OUTPUT, and the filter matches either the spec
                // name or the spec id.
                if (Intrinsics.areEqual(entry.id, instance.id)
                        && !entry.hidden
                        && ModelCapability.AUDIO_OUTPUT.supports(entry.spec())
                        && (ComposeSupport.isBlankOrMatches(localDeviceType, entry.spec().name) || ComposeSupport.isBlankOrMatches(localDeviceType, entry.spec().id))) {
                    list4.add(o3);
                }
            }
            Pair entry2 = null;
            // A Pair is made only for instances with at least one matching entry, so providers
            // with nothing to show get no row. Example: with A and B enabled, where A has only a
            // hidden entry and B has one visible output model, the result is a single row keyed
            // "p_B".
            if (!list4.isEmpty()) {
                entry2 = new Pair(o2, list4);
            }
            if (entry2 != null) {
                list3.add(entry2);
            }
        }
        for (Object o2 : list3) {
            Pair pair = (Pair) o2;
            ProviderInstance instance = (ProviderInstance) pair.getFirst();
            List list4 = (List) pair.getSecond();
            // The "p_" prefix keeps provider keys apart from the fixed section keys. Two instances
            // with the same id would produce duplicate keys.
            lazyListScope.item(Strings.concat("p_", instance.id), null, (Function3) new ComposableLambdaImpl(-465149651, true, new ProviderGroupRow(
                    instance,
                    localTimestamp,
                    localRouteState,
                    this.footer,
                    list4,
                    localOnSelect,
                    localOnChange,
                    this.title,
                    this.actions)));
        }
        // The padding item is always added last, even when every other section was filtered out.
        lazyListScope.item("bottom_pad", null, (Function3) AudioRoutesLambdas.bottomPad);
        return Unit.INSTANCE;
    }
}
