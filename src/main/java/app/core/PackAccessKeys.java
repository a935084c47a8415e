package app.core;

public abstract class PackAccessKeys {

    /**
     * Pairs each pack kind, "skill" and "workflow", with its access key name.
     */
    public static final Object ACCESS_KEYS = MapUtils.mapOf(
        new AuthCallbackResult("skill", "skill_pack_access"),
        new AuthCallbackResult("workflow", "workflow_pack_access")
    );
}
