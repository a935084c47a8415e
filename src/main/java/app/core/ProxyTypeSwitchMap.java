/*
 * Lookup table that maps each Proxy.Type ordinal to a case number: 1 for DIRECT, 2 for HTTP and 0
 * for every other type, since new int arrays start at zero. This lets a switch over a proxy type
 * branch on a plain int. Each entry is wrapped in a NoSuchFieldError catch, so the table still
 * loads on a runtime whose enum lacks one of the constants.
 */
package app.core;

import java.net.Proxy;

public abstract class ProxyTypeSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] ordinals = new int[Proxy.Type.values().length];
        try {
            ordinals[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = ordinals;
    }
}
