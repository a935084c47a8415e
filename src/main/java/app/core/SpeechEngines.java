/*
 * Defines four built-in speech entries, all grouped under the same builtin speech key, and a
 * lookup over them. Three are recognition entries, with "audio" in the ninth ModelConfig argument.
 * One is a voice entry, with "audio" in the tenth. ALL_ENGINES fixes their search order, and
 * findById returns the first entry whose uuid equals the given id.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

public abstract class SpeechEngines {
    /**
     * The sixth argument is the group key joined to the model id with '/'. The other entries
     * follow the same pattern.
     */
    public static final ModelEntry3 SYSTEM_ASR_ONLINE = new ModelEntry3("__builtin_system_speech__",
            new ModelConfig("system-asr-online", "System Recognition (Online)", "system", null, null, null, null,
            null, CollectionFactory.of("audio"), null), null, false, true, "__builtin_system_speech__/system-asr-online", null, 76);
    public static final ModelEntry3 SYSTEM_ASR_OFFLINE = new ModelEntry3("__builtin_system_speech__",
            new ModelConfig("system-asr-offline", "System Recognition (Offline)", "system", null, null, null, null,
            null, CollectionFactory.of("audio"), null), null, false, true, "__builtin_system_speech__/system-asr-offline", null, 76);
    public static final ModelEntry3 LOCAL_ASR = new ModelEntry3("__builtin_system_speech__",
            new ModelConfig("local-asr", "Local Recognition (Offline)", "system", null, null, null, null,
            null, CollectionFactory.of("audio"), null), null, false, true, "__builtin_system_speech__/local-asr", null, 76);
    /**
     * Unlike the recognition entries, this one places "audio" in the tenth ModelConfig argument
     * and leaves the ninth null.
     */
    public static final ModelEntry3 SYSTEM_TTS = new ModelEntry3("__builtin_system_speech__",
            new ModelConfig("system-tts", "System Voice (Auto)", "system", null, null, null, null,
            null, null, CollectionFactory.of("audio")), null, false, true, "__builtin_system_speech__/system-tts", null, 76);
    /**
     * Order here is the order findById checks, so if two entries shared a uuid, the earlier one
     * would win.
     */
    public static final List ALL_ENGINES = ArrayUtils.asList(new ModelEntry3[]{SpeechEngines.SYSTEM_ASR_ONLINE,
            SpeechEngines.SYSTEM_ASR_OFFLINE, SpeechEngines.LOCAL_ASR, SpeechEngines.SYSTEM_TTS});

    // Returns the built-in speech engine with the given member id, or null if none matches.
    public static ModelEntry3 findById(String memberId) {
        // A null id is rejected here instead of simply matching nothing.
        AppUtilsKt2.checkParameterNotNull(memberId, "memberId");
        Iterator iterator = ALL_ENGINES.iterator();
        while (iterator.hasNext()) {
            Object engine = iterator.next();
            if (AppUtilsKt2.objectsEqual(((ModelEntry3) engine).uuid, memberId)) {
                return (ModelEntry3) engine;
            }
        }
        // Returns null when no built-in entry matches. This includes every non-empty id that
        // belongs to a user-defined model.
        return null;
    }
}
