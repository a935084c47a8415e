/*
 * Lists the downloadable speech recognition models and answers two questions about them.
 * findModelForLocale picks the model for a locale by its language part alone, falling back to the
 * English model. sanitizeModelPath decides where an archive entry belongs under a model, accepting
 * only entries inside that model's top folder and rejecting dot segments.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class VoskModelCatalog {
    public static final LocalSpeechModel CHINESE_MODEL = new LocalSpeechModel(
            "vosk-model-small-cn-0.22",
            "Vosk Chinese small (zh)",
            "zh",
            "zh-CN",
            "vosk-model-small-cn-0.22.zip",
            "https://alphacephei.com/vosk/models/vosk-model-small-cn-0.22.zip",
            43898754L);
    public static final LocalSpeechModel DEFAULT_MODEL = new LocalSpeechModel(
            "vosk-model-small-en-us-0.15",
            "Vosk English small (en-US)",
            "en",
            "en-US",
            "vosk-model-small-en-us-0.15.zip",
            "https://alphacephei.com/vosk/models/vosk-model-small-en-us-0.15.zip",
            40000000L);
    public static final List MODELS;

    static {
        MODELS = ListFactory.of(new LocalSpeechModel[]{CHINESE_MODEL, DEFAULT_MODEL});
    }

    /**
     * Maps an archive entry path to a path under the model, or returns null. Backslashes become
     * slashes and empty segments are dropped. The first segment must equal modelId and is then
     * removed. Example: "vosk-model-small-en-us-0.15/am/final.mdl" becomes "am/final.mdl".
     */
    public static String sanitizeModelPath(String str, LocalSpeechModel localSpeechModel) {
        // Backslashes become slashes before trimming, then the path is split on slashes and empty
        // pieces are dropped, so doubled or leading slashes do no harm.
        Iterable parts = StringUtils.split(StringUtils.trim(StringUtils2.replace(str, '\\', '/')).toString(), new char[]{'/'}, 0, 6);
        ArrayList arrayList = new ArrayList();
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((String) next).length() > 0) {
                arrayList.add(next);
            }
        }
        // A blank path or one made only of slashes has no segments and is rejected.
        if (arrayList.isEmpty()) {
            return null;
        }
        if (!AppUtilsKt2.objectsEqual(CollectionUtils.first(arrayList), localSpeechModel.modelId)) {
            return null;
        }
        List list = CollectionUtils.drop(arrayList, 1);
        if (list.isEmpty()) {
            // The model's own top folder entry maps to null, as there is nothing under it.
            return null;
        }
        if (!list.isEmpty()) {
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                String str2 = (String) it2.next();
                // A single . or .. segment rejects the whole path, keeping extraction inside the
                // model folder; for example, "vosk-model-small-en-us-0.15/../x" yields null.
                if (AppUtilsKt2.objectsEqual(str2, "..") || AppUtilsKt2.objectsEqual(str2, ".")) {
                    return null;
                }
            }
        }
        return CollectionUtils.joinToString(list, "/", null, null, null, 62);
    }

    public static LocalSpeechModel findModelForLocale(Locale locale) {
        AppUtilsKt2.checkParameterNotNull(locale, "locale");
        Iterator it = MODELS.iterator();
        Object found;
        do {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
        } while (!((LocalSpeechModel) found).language.equals(locale.getLanguage()));
        LocalSpeechModel localSpeechModel = (LocalSpeechModel) found;
        return localSpeechModel == null ? DEFAULT_MODEL : localSpeechModel;
    }
}
