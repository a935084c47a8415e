// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import org.json.JSONObject;

public final class JsonObjectExtensions {
    private JsonObjectExtensions() {
    }

    /** The string under key, or "" when the key is missing or JSON null. */
    public static String optStringOrEmpty(String key, JSONObject json) {
        return json.isNull(key) ? "" : json.optString(key, "");
    }
}
