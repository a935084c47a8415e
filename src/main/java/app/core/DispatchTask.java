package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

/**
 * One callback type for many unrelated jobs. taskId picks the case, and payload must be the type
 * that case casts to, or invoke throws ClassCastException.
 * Only task 27 (SystemSpeechEngine's list of recognizer locales) is in the build; the other tasks, the default
 * and the (QuestionGate, ViewModelState) constructor, which no file in the build constructs, wait in DispatchTaskOther.java
 * (the library code R8 merged in, tasks 4, 7, 12, 19, 20, 22, 25 and the default, in DispatchTaskLibraryCopies.java).
 */
public final class DispatchTask implements kotlin.jvm.functions.Function0 {
    public final int taskId;
    public final Object payload;

    public DispatchTask(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.taskId) {
                case 27:
                    {
                        Locale[] locales = new Locale[18];
                        Locale locale = Locale.getDefault();
                        AppUtilsKt2.checkNotNullExpressionValue(locale, "getDefault(...)");
                        // The device locale goes first so it wins when it matches a fixed entry.
                        // For example, a default of en-US appears once, at index 0.
                        locales[0] = Locale.forLanguageTag(SystemSpeechEngine.toRecognizerLocale(locale));
                        locales[1] = Locale.forLanguageTag("en-US");
                        locales[2] = Locale.forLanguageTag("zh-CN");
                        locales[3] = Locale.forLanguageTag("zh-TW");
                        locales[4] = Locale.forLanguageTag("ja-JP");
                        locales[5] = Locale.forLanguageTag("ko-KR");
                        locales[6] = Locale.forLanguageTag("es-ES");
                        locales[7] = Locale.forLanguageTag("fr-FR");
                        locales[8] = Locale.forLanguageTag("de-DE");
                        locales[9] = Locale.forLanguageTag("it-IT");
                        locales[10] = Locale.forLanguageTag("pt-BR");
                        locales[11] = Locale.forLanguageTag("ru-RU");
                        locales[12] = Locale.forLanguageTag("ar-SA");
                        locales[13] = Locale.forLanguageTag("hi-IN");
                        locales[14] = Locale.forLanguageTag("id-ID");
                        locales[15] = Locale.forLanguageTag("th-TH");
                        locales[16] = Locale.forLanguageTag("vi-VN");
                        locales[17] = Locale.forLanguageTag("tr-TR");
                        Iterable iterable = ListCalls.t0(locales);
                        HashSet<String> seen = new HashSet<>();
                        ArrayList<Object> distinct = new ArrayList<>();
                        for (Object element : iterable) {
                            // Deduplicates by language tag and keeps the first occurrence, so list
                            // order is preserved.
                            if (seen.add(((Locale) element).toLanguageTag())) {
                                distinct.add(element);
                            }
                        }
                        return distinct;
                    }
            }
            throw new IllegalStateException("DispatchTask task " + this.taskId + " is in DispatchTaskOther or DispatchTaskLibraryCopies");
        } catch (Throwable thrown) {
            // Checked exceptions pass through unchanged rather than being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
