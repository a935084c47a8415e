package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** The model-group list before any group is chosen; RoutingPolicyAction reads it when a group is removed. */
public final class GroupListDefaults {
    private GroupListDefaults() {}
    public static final List ITEMS = CollectionsKt.emptyList();
}
