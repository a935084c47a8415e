/*
 * Holds one shared read-only set of six AgentAction constants, built once when the class loads.
 */
package app.core;

import kotlin.collections.SetsKt;


import java.util.Set;

public abstract class ActionSets {
    public static final Set DIRECT_ACTIONS = SetsKt.setOf(new AgentAction[]{AgentAction.DIRECT, AgentAction.THINK_MORE, AgentAction.OBSERVE_MORE, AgentAction.RETRIEVE_CAPABILITY, AgentAction.ASK_USER, AgentAction.ESCALATE_COMPUTE});
}
