/*
 * One-argument function whose behavior is fixed by the id given at construction. The handled ids
 * cover null and blank tests, integer negation, removing the "package:" prefix, filtering files,
 * ranking names, returning locale tags, and setting up a graphics layer and a content transition.
 * Several ids share a behavior, such as 14 and 17, or 15, 18 and 23. Any id without a case throws
 * IllegalStateException when invoked.
 */
package app.core;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.animation.AnimatedContentTransitionScope;

import java.io.File;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import org.acra.plugins.Plugin;
import org.acra.plugins.ServicePluginLoader;
import kotlin.Unit;

public final class LambdaFunction implements UnaryFunction {
    public final int id;

    public LambdaFunction(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (this.id) {
            case 2:
                // Id 2 returns true only for a null argument.
                return Boolean.valueOf(obj == null);
            case 7:
                // Id 7 accepts every argument.
                return Boolean.TRUE;
            case 9:
                String str2 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(str2, "it");
                // Id 9 returns true for any non-empty string: "" gives false, and " " gives true.
                return Boolean.valueOf(str2.length() > 0);
            case 10:
                // Ids 10 and 11 negate an Integer, so 5 becomes -5. Integer.MIN_VALUE overflows
                // and comes back unchanged.
                return Integer.valueOf(-((Integer) obj).intValue());
            case 11:
                return Integer.valueOf(-((Integer) obj).intValue());
            case 12:
                // Id 12 only checks for null and returns Unit.
                AppUtilsKt2.checkParameterNotNull((String) obj, "it");
                return unit;
            case 14:
                String str3 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(str3, "it");
                // Ids 14 and 17 remove a leading "package:", so "package:abc" becomes "abc".
                return StringUtils.removePrefix(str3, "package:");
            case 15:
                String str4 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(str4, "it");
                // Ids 15, 18 and 23 return true when the string has at least one non-whitespace
                // character.
                return Boolean.valueOf(!StringUtils.isBlank(str4));
            case 17:
                String str5 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(str5, "it");
                return StringUtils.removePrefix(str5, "package:");
            case 18:
                String str6 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(str6, "it");
                return Boolean.valueOf(!StringUtils.isBlank(str6));
            case 20:
                File file = (File) obj;
                AppUtilsKt2.checkParameterNotNull(file, "it");
                // Id 20 accepts only regular files whose name does not start with ".". Directories
                // and dot-files give false.
                if (file.isFile()) {
                    String name = file.getName();
                    AppUtilsKt2.requireNonNullNamed(name, "getName(...)");
                    if (!StringUtils2.startsWithPrefix(name, ".", false)) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 21:
                String str7 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(str7, "it");
                // Id 21 is a ranking key: 0 for "SKILL.md" in any letter case and 1 for every
                // other name, so ascending order puts that file first.
                return Integer.valueOf(str7.equalsIgnoreCase("SKILL.md") ? 0 : 1);
            case 22:
                String str8 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(str8, "it");
                // Id 22 returns the string itself after the null check.
                return str8;
            case 23:
                String str9 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(str9, "it");
                return Boolean.valueOf(!StringUtils.isBlank(str9));
            case 24:
                DrawScope drawScope2 = (DrawScope) obj;
                // Id 24 draws nothing.
                return unit;
            case 25:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                AppUtilsKt2.checkParameterNotNull(layerScope, "$this$graphicsLayer");
                // Id 25 makes the graphics layer fully opaque.
                layerScope.setAlpha(1.0f);
                return unit;
            case 26:
                Locale locale = (Locale) obj;
                AppUtilsKt2.checkParameterNotNull(locale, "it");
                // Id 26 returns the locale's language tag, for example Locale.US gives "en-US".
                String languageTag = locale.toLanguageTag();
                AppUtilsKt2.requireNonNullNamed(languageTag, "toLanguageTag(...)");
                return languageTag;
            case 27:
                AppUtilsKt2.checkParameterNotNull((AnimatedContentTransitionScope) obj, "$this$AnimatedContent");
                // Id 27: incoming content scales in from 0.6 while fading in, and outgoing content
                // scales out to 0.6 while fading out.
                return androidx.compose.animation.AnimatedContentKt.togetherWith(
                        TransitionFactories.scaleIn(null, 0.6f, 5).plus(TransitionFactories.fadeIn(null, 0.0f, 3)),
                        TransitionFactories.scaleOut(null, 0.6f, 5).plus(TransitionFactories.fadeOut(null, 3)));
            // Ids 0, 1, 3 to 6, 8, 13, 16, 19, 28 and 29 on (library code and classes that no file holds; no file
            // in the build constructs them) stand in LambdaFunctionOther.java.
            default:
                throw new IllegalStateException("LambdaFunction id " + this.id + " stands in LambdaFunctionOther");
        }
    }
}
