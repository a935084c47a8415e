/*
 * Immutable voice input selection: an optional offline preference, an optional Pair entry and a
 * required EngineKind.
 */
package app.core;
import kotlin.Pair;

public final class VoiceInputChoice {
    public final Boolean systemPreferOffline;
    public final Pair entry;
    public final EngineKind engineKind;

    /**
     * Only engineKind is checked for null; systemPreferOffline and entry may be null.
     */
    public VoiceInputChoice(Boolean bool, Pair authCallbackResult, EngineKind engineKind) {
        AppUtilsKt2.checkParameterNotNull(engineKind, "engineKind");
        this.systemPreferOffline = bool;
        this.entry = authCallbackResult;
        this.engineKind = engineKind;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceInputChoice)) {
            return false;
        }
        VoiceInputChoice voiceInputChoice = (VoiceInputChoice) obj;
        // The two nullable fields compare through objectsEqual; engineKind compares by reference.
        return AppUtilsKt2.objectsEqual(this.systemPreferOffline, voiceInputChoice.systemPreferOffline) && AppUtilsKt2.objectsEqual(this.entry, voiceInputChoice.entry) && this.engineKind == voiceInputChoice.engineKind;
    }

    /**
     * Null fields contribute 0, giving hash = (h(pref) * 31 + h(entry)) * 31 + h(engineKind). With
     * both nullable fields null, it equals engineKind.hashCode().
     */
    public final int hashCode() {
        Boolean bool = this.systemPreferOffline;
        int hash = (bool == null ? 0 : bool.hashCode()) * 31;
        Pair authCallbackResult = this.entry;
        return this.engineKind.hashCode() + ((hash + (authCallbackResult != null ? authCallbackResult.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "VoiceInputChoice(systemPreferOffline=" + this.systemPreferOffline + ", entry=" + this.entry + ", engineKind=" + this.engineKind + ")";
    }
}
