package app.core;

import java.util.List;

public abstract class BootStages {
    /**
     * Seven name/action pairs. Anything iterating the list sees them in this order, from
     * aether.core first to ui.ignition last.
     */
    public static final List bootSteps = ListFactory.asList(new AuthCallbackResult[]{new AuthCallbackResult("aether.core", "boot"), new AuthCallbackResult("sandbox.alpine", "mount"), new AuthCallbackResult("tools.registry", "load"), new AuthCallbackResult("memory.vault", "unseal"), new AuthCallbackResult("device.mesh", "link"), new AuthCallbackResult("provider.link", "handshake"), new AuthCallbackResult("ui.ignition", "render")});
}
