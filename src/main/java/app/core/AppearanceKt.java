package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.Typography;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;

import java.util.List;

public abstract class AppearanceKt {

    public static final float maxContentWidth = 192;
    public static final List fontSizeLabels;
    public static final List fontSizeSteps;
    public static final List fontScales;
    public static final List languageOptions;

    static {
        // The three lists are parallel and must stay the same length (six): index k of
        // fontSizeSteps pairs with fontSizeLabels[k] and fontScales[k]. For example, step 0 sits
        // at index 2, which gives "Default" and scale 1.0.
        fontSizeLabels = ListFactory.listOf(new String[]{"XS", "Small", "Default", "Medium", "Large", "XL"});
        fontSizeSteps = ListFactory.listOf(new Integer[]{-2, -1, 0, 1, 2, 3});
        fontScales = ListFactory.listOf(new Float[]{0.88F, 0.94F, 1.0F, 1.06F, 1.12F, 1.21F});
        // The first entry has an empty code, which matches the "app_language" default read in
        // AppearanceScreen when no language has been stored.
        languageOptions = ListFactory.listOf(new LanguageOption[]{
                new LanguageOption("", "\ud83c\udf10", ""),
                new LanguageOption("en", "\ud83c\uddfa\ud83c\uddf8", "English"),
                new LanguageOption("zh", "\ud83c\udde8\ud83c\uddf3", "\u7b80\u4f53\u4e2d\u6587"),
                new LanguageOption("zh-Hant", "\ud83c\udded\ud83c\uddf0", "\u7e41\u9ad4\u4e2d\u6587"),
                new LanguageOption("ja", "\ud83c\uddef\ud83c\uddf5", "\u65e5\u672c\u8a9e"),
                new LanguageOption("ko", "\ud83c\uddf0\ud83c\uddf7", "\ud55c\uad6d\uc5b4"),
                new LanguageOption("fr", "\ud83c\uddeb\ud83c\uddf7", "Fran\u00e7ais"),
                new LanguageOption("de", "\ud83c\udde9\ud83c\uddea", "Deutsch"),
                new LanguageOption("ru", "\ud83c\uddf7\ud83c\uddfa", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439"),
                new LanguageOption("es", "\ud83c\uddea\ud83c\uddf8", "Espa\u00f1ol"),
                new LanguageOption("id", "\ud83c\uddee\ud83c\udde9", "Bahasa Indonesia"),
                new LanguageOption("ms", "\ud83c\uddf2\ud83c\uddfe", "Bahasa Melayu"),
                new LanguageOption("fil", "\ud83c\uddf5\ud83c\udded", "Filipino"),
                new LanguageOption("th", "\ud83c\uddf9\ud83c\udded", "\u0e44\u0e17\u0e22"),
                new LanguageOption("tr", "\ud83c\uddf9\ud83c\uddf7", "T\u00fcrk\u00e7e"),
                new LanguageOption("pl", "\ud83c\uddf5\ud83c\uddf1", "Polski"),
                new LanguageOption("ro", "\ud83c\uddf7\ud83c\uddf4", "Rom\u00e2n\u0103"),
                new LanguageOption("pt-BR", "\ud83c\udde7\ud83c\uddf7", "Portugu\u00eas (Brasil)")
        });
    }

    /**
     * Uses the same key and the same true default as the appearance screen, so both report the
     * same value before anything is stored.
     */
    public static final boolean isAutoGroupingEnabled(Context context) {
        AppUtils.checkParameterNotNull(context, "context");
        return getAppearancePrefs(context).getBoolean("autoGroupingEnabled", true);
    }

    /**
     * All appearance settings share this one file, opened in private mode (0).
     */
    public static final SharedPreferences getAppearancePrefs(Context context) {
        AppUtils.checkParameterNotNull(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("appearance_prefs", 0);
        AppUtils.requireNonNullNamed(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }

    /**
     * Only a stored value of exactly 1 means newline. The default 0, and any other value, gives
     * false.
     */
    public static final boolean isReturnKeyNewline(Context context) {
        return getAppearancePrefs(context).getInt("returnKeyBehavior", 0) == 1;
    }

    /**
     * Maps a stored step to its text scale. Unknown steps fall back to index 0 (0.88), and step 1
     * gives index 3 (1.06). The clamp uses the size of fontScales, so it relies on the lists being
     * the same length.
     */
    public static final float fontScaleFor(int i) {
        List list = AppearanceKt.fontScales;
        return ((Number) list.get(AetherUiKt.coerceIn(AppearanceKt.fontSizeSteps.indexOf(Integer.valueOf(i)), 0, ListFactory.lastIndex(list)))).floatValue();
    }
}
