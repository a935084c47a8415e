/*
 * Contract for a question source: an id, start, refresh and cancel calls, a readiness check, the
 * pending list and locale changes.
 */
package app.core;

import java.util.List;
import java.util.Locale;

public interface QuestionSource {
    String getId();

    void refresh();

    boolean isReady();

    void start();

    List getPending();

    void cancel();

    void applyLocale(Locale locale, SpeechCallback animationBoundsPair);
}
