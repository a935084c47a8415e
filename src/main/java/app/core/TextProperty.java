/*
 * Modifier node holding a mutable text string, which G hands to the given writer's c method under
 * the key SettingKeys.TEXT.
 */
package app.core;

import androidx.compose.ui.Modifier;

import app.core.Xa1;
import app.core.ib1;

public final class TextProperty extends Modifier.Node implements Xa1 {
    public String text;

    @Override
    public final void G(ib1 writer) {
        String fontUrl = this.text;
        Tagged4[] tagged = TextPropertyKeys.properties;
        Tagged4 property = TextPropertyKeys.properties[14];
        writer.c(SettingKeys.TEXT, fontUrl);
    }
}
