/*
 * Pairs a name string with a JsonElement value; the constructor takes the name first.
 */
package app.core;

import kotlinx.serialization.json.JsonElement;

public final class NamedJsonElement {
    public final JsonElement value;
    public final String name;

    public NamedJsonElement(String str, JsonElement jsonElement) {
        this.value = jsonElement;
        this.name = str;
    }
}
