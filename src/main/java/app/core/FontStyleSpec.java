// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.LineHeightStyle;

import com.priviren.app.compose.UiStyles;

/** TextStyle.copy$default under the name the callers use: a set bit of mask keeps the style's own value (see UiStyles.copyTextStyle). */
public final class FontStyleSpec {
    private FontStyleSpec() {}

    public static TextStyle copyOf(TextStyle style, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, int textAlign, long lineHeight, PlatformTextStyle platformStyle, LineHeightStyle lineHeightStyle, int mask) {
        return UiStyles.copyTextStyle(style, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, platformStyle, lineHeightStyle, mask);
    }
}
