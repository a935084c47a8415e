/*
 * Maps the "skill" and "workflow" kinds to their pack access key strings.
 */
package app.core;
import kotlin.Pair;

public abstract class PackAccessKeys {

    public static final Object ACCESS_KEYS = MapUtils.mapOf(
        new Pair("skill", "skill_pack_access"),
        new Pair("workflow", "workflow_pack_access")
    );
}
