// Ids 0, 1, 3 to 6, 8, 13, 16, 19, 28 and the default branch (29 on) of LambdaFunction (app/core/LambdaFunction.java,
// an R8-merged lambda class behind an id switch), which no file in the build constructs. Ids 3 to 6 are
// kotlinx.serialization's own lambdas (the class descriptor builders and the serializers cache) that R8 merged into the
// app's class; the build uses the real library's (they stand in LambdaFunctionLibraryCopies.java). The others wait for classes or members that no file holds:
// DurationValue2 (0), AppFlow (1), the R8 outline FormatUtils.formatPair (8), PackageEntry (13, built by
// CallbackAdapter), CheckItem (16), the key of an API-key entry (19: the first commit's ApiKeyEntry is a skill and has
// none), the recognizer's locale list ContextHolder2.preferredLocales/currentLocale (28, another version's voice
// recorder) and LayoutEntry (default). They belong to LambdaFunction and move back there, bodies unchanged, once these
// compile.
package app.core;

import java.util.List;
import java.util.Locale;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlin.Unit;

public final class LambdaFunctionOther implements UnaryFunction {
    public final int id;

    public LambdaFunctionOther(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                return new DurationValue2(((Long) obj).longValue());
            case 1:
                AppUtilsKt2.checkParameterNotNull(obj, "it");
                return AppFlow.provider.invoke();
            // Ids 3 to 6 (kotlinx.serialization's own lambdas) stand in LambdaFunctionLibraryCopies.java.
            case 8:
                String str = (String) obj;
                return FormatUtils.formatPair(str, "it", str);
            case 13:
                PackageEntry packageEntry = (PackageEntry) obj;
                AppUtilsKt2.checkParameterNotNull(packageEntry, "it");
                return packageEntry.packageName;
            case 16:
                CheckItem checkItem = (CheckItem) obj;
                AppUtilsKt2.checkParameterNotNull(checkItem, "it");
                return ComposerUtils.startBuilder(checkItem.checked ? "✓" : "✗", " ")
                        .append(checkItem.label)
                        .toString();
            case 19:
                ApiKeyEntry entry = (ApiKeyEntry) obj;
                AppUtilsKt2.checkParameterNotNull(entry, "it");
                return entry.key;
            case 28:
                List elements = (List) obj;
                AppUtilsKt2.checkParameterNotNull(elements, "locales");
                // The offered locales are stored first, even when the list is empty; the current
                // locale changes only for a non-empty list.
                ContextHolder2.preferredLocales.updateValue(null, elements);
                if (!elements.isEmpty()) {
                    StateHolder mutableState = ContextHolder2.currentLocale;
                    // the current locale stays while it is still offered
                    for (Object element : elements) {
                        // Matching is by full language tag, so en-US and en-GB count as different
                        // here.
                        if (AppUtilsKt2.objectsEqual(((Locale) element).toLanguageTag(),
                                ((Locale) mutableState.getValue()).toLanguageTag())) {
                            return unit;
                        }
                    }
                    // Fallback order is first locale with the device's language, else the first
                    // English one, else the first in the list; e.g. [fr, en] on a German device
                    // picks en.
                    Locale next = null;
                    for (Object element : elements) {
                        // Only the language part is compared here, so a device in de-AT matches an
                        // offered de-DE.
                        if (AppUtilsKt2.objectsEqual(((Locale) element).getLanguage(), Locale.getDefault().getLanguage())) {
                            next = (Locale) element;
                            break;
                        }
                    }
                    if (next == null) {
                        for (Object element : elements) {
                            if (AppUtilsKt2.objectsEqual(((Locale) element).getLanguage(), "en")) {
                                next = (Locale) element;
                                break;
                            }
                        }
                        if (next == null) {
                            next = (Locale) CollectionUtils.firstElement(elements);
                        }
                    }
                    mutableState.setValue(next);
                }
                return unit;
            default:
                LayoutEntry layoutEntry = (LayoutEntry) obj;
                return unit;
        }
    }
}
