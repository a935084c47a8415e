/*
 * Keeps Base64 text values under string ids and turns them into raw bytes on request.
 */
package app.core;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;

public abstract class PackKeyStore {

    // Base64-encoded public keys, by key id.
    public static final Object keys = MapCalls.k0(
            new Pair("pack:dfd4a02f93667b88",
                    "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAELxRK4lEgbFt0FGIwTuQhRJ/pR9vuvfcaCUCBgeXj7tgqhdaZFJYhWZfB5G02YdZkCpdXVfPvVKVH+y7I3cv1NA=="),
            new Pair("pack:650d41e6902d8821",
                    "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEtprSzsfDpJU/xSLD13nciaRWW65Zvt8wvfpeMINQiPmkkCHdHPxjMauKVvzjv6OnOXWECg6XXkKakwfNDL1IlQ=="),
            new Pair("ent:c7e4205c7f18c451",
                    "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEvf1oCjlrFArTm4NchooLvQifOadW42HnI1mmnQQ4iqFzLnLbyM3kZFD+iaInkUcGhbmkktQvbIsc8aQJ3vEAGQ=="));

    /**
     * Builds a new LinkedHashMap sized by MapCalls.i0 for the entry count and puts each id with
     * its value run through the standard Base64 decoder. Each call decodes again and hands out
     * fresh arrays, and a value that is not valid Base64 makes the decoder throw
     * IllegalArgumentException.
     */
    public static LinkedHashMap decodeKeys() {
        Object map = keys;
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapCalls.i0(((Map) map).size()));
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) map).entrySet()) {
            Object key = entry.getKey();
            String value = (String) entry.getValue();
            linkedHashMap.put(key, Base64.getDecoder().decode(value));
        }
        return linkedHashMap;
    }
}
