/*
 * Holds one fixed, ordered list of seven pairs, each joining a dotted component name to a single
 * action word.
 */
package app.core;

import java.util.List;
import kotlin.Pair;

public abstract class BootStages {
    public static final List bootSteps = ListFactory.asList(new Pair[]{new Pair("aether.core", "boot"), new Pair("sandbox.alpine", "mount"), new Pair("tools.registry", "load"), new Pair("memory.vault", "unseal"), new Pair("device.mesh", "link"), new Pair("provider.link", "handshake"), new Pair("ui.ignition", "render")});
}
