// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;

/** material3's TextFieldDefaults and its colors() under the name the callers use (R8's argument order: changed, composer). */
public final class TextFieldDecorations {
    private TextFieldDecorations() {}

    public static final TextFieldDefaults INSTANCE = TextFieldDefaults.INSTANCE;

    public static TextFieldColors colors(int changed, Composer composer) { return TextFieldDefaults.INSTANCE.colors(composer, changed); }
}
